/*
 * Binds the fragment_facturar layout, whose RelativeLayout root holds two input rows of the same
 * shape, factura and monto, each made of an EditText, an ImageView, a TextView and a plain View,
 * plus a UrlImageView and a Button. inflate builds the tree and calls bind, which finds the ten
 * required children under the root one by one and either passes them to the private constructor or
 * throws with the first id not found. Callers read the views through the public final fields,
 * which never change after construction.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.UrlImageView;

public final class FragmentFacturarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UrlImageView contestLogo;

  @NonNull
  public final EditText facturaField;

  @NonNull
  public final ImageView facturaFieldBack;

  @NonNull
  public final TextView facturaLabel;

  /**
   * facturaView and montoView are typed as plain View, so a view of any class under those ids is
   * accepted.
   */
  @NonNull
  public final View facturaView;

  @NonNull
  public final Button facturarButton;

  @NonNull
  public final EditText montoField;

  @NonNull
  public final ImageView montoFieldBack;

  @NonNull
  public final TextView montoLabel;

  @NonNull
  public final View montoView;

  /**
   * The two rows have parallel parameters of the same types, such as facturaField and montoField,
   * so swapping them in the call from bind would still compile while wiring each row to the
   * other's views.
   */
  private FragmentFacturarBinding(@NonNull RelativeLayout rootView,
      @NonNull UrlImageView contestLogo, @NonNull EditText facturaField,
      @NonNull ImageView facturaFieldBack, @NonNull TextView facturaLabel,
      @NonNull View facturaView, @NonNull Button facturarButton, @NonNull EditText montoField,
      @NonNull ImageView montoFieldBack, @NonNull TextView montoLabel, @NonNull View montoView) {
    this.rootView = rootView;
    this.contestLogo = contestLogo;
    this.facturaField = facturaField;
    this.facturaFieldBack = facturaFieldBack;
    this.facturaLabel = facturaLabel;
    this.facturaView = facturaView;
    this.facturarButton = facturarButton;
    this.montoField = montoField;
    this.montoFieldBack = montoFieldBack;
    this.montoLabel = montoLabel;
    this.montoView = montoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static FragmentFacturarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacturarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater fit layout params to parent, while
    // the addView below attaches only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_facturar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacturarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // With contestLogo present and both facturaField and montoField missing, the message names
    // facturaField, since the lookups stop at the first null in this order.
    missingId: {
      id = R.id.contestLogo;
      UrlImageView contestLogo = ViewBindings.findChildViewById(rootView, id);
      if (contestLogo == null) {
        break missingId;
      }

      id = R.id.facturaField;
      EditText facturaField = ViewBindings.findChildViewById(rootView, id);
      if (facturaField == null) {
        break missingId;
      }

      id = R.id.facturaFieldBack;
      ImageView facturaFieldBack = ViewBindings.findChildViewById(rootView, id);
      if (facturaFieldBack == null) {
        break missingId;
      }

      id = R.id.facturaLabel;
      TextView facturaLabel = ViewBindings.findChildViewById(rootView, id);
      if (facturaLabel == null) {
        break missingId;
      }

      id = R.id.facturaView;
      View facturaView = ViewBindings.findChildViewById(rootView, id);
      if (facturaView == null) {
        break missingId;
      }

      id = R.id.facturarButton;
      Button facturarButton = ViewBindings.findChildViewById(rootView, id);
      if (facturarButton == null) {
        break missingId;
      }

      id = R.id.montoField;
      EditText montoField = ViewBindings.findChildViewById(rootView, id);
      if (montoField == null) {
        break missingId;
      }

      id = R.id.montoFieldBack;
      ImageView montoFieldBack = ViewBindings.findChildViewById(rootView, id);
      if (montoFieldBack == null) {
        break missingId;
      }

      id = R.id.montoLabel;
      TextView montoLabel = ViewBindings.findChildViewById(rootView, id);
      if (montoLabel == null) {
        break missingId;
      }

      id = R.id.montoView;
      View montoView = ViewBindings.findChildViewById(rootView, id);
      if (montoView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast needs the top view of the layout to be
      // a RelativeLayout.
      return new FragmentFacturarBinding((RelativeLayout) rootView, contestLogo, facturaField,
          facturaFieldBack, facturaLabel, facturaView, facturarButton, montoField, montoFieldBack,
          montoLabel, montoView);
    }
    // The name includes package and type, for example
    // "com.alvivo.android.toptopcoca:id/montoField".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
