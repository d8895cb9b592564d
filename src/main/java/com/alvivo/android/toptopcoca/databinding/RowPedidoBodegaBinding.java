/*
 * Binds the row_pedido_bodega layout to its RelativeLayout root and 13 required child views. The
 * children are two Buttons, four TextViews, two plain Views, three RelativeLayouts, and the tbody
 * and theader LinearLayouts. Both inflate overloads end in bind, which resolves the ids in a fixed
 * order. bind throws at the first missing id and otherwise builds the binding through the private
 * constructor. Callers then read the public final fields.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class RowPedidoBodegaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bodegueroLabel;

  @NonNull
  public final Button btnAtender;

  @NonNull
  public final Button btnVer;

  @NonNull
  public final TextView clienteLabel;

  @NonNull
  public final View division2;

  @NonNull
  public final View division3;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView pedidoLabel;

  @NonNull
  public final RelativeLayout pedidoLayout;

  @NonNull
  public final LinearLayout tbody;

  @NonNull
  public final LinearLayout theader;

  @NonNull
  public final RelativeLayout tituloLayout;

  /**
   * Called only from bind once every child has been found. It stores each argument unchecked in
   * the field of the same name.
   */
  private RowPedidoBodegaBinding(@NonNull RelativeLayout rootView, @NonNull TextView bodegueroLabel,
      @NonNull Button btnAtender, @NonNull Button btnVer, @NonNull TextView clienteLabel,
      @NonNull View division2, @NonNull View division3, @NonNull RelativeLayout emptyLayout,
      @NonNull TextView label1, @NonNull TextView pedidoLabel, @NonNull RelativeLayout pedidoLayout,
      @NonNull LinearLayout tbody, @NonNull LinearLayout theader,
      @NonNull RelativeLayout tituloLayout) {
    this.rootView = rootView;
    this.bodegueroLabel = bodegueroLabel;
    this.btnAtender = btnAtender;
    this.btnVer = btnVer;
    this.clienteLabel = clienteLabel;
    this.division2 = division2;
    this.division3 = division3;
    this.emptyLayout = emptyLayout;
    this.label1 = label1;
    this.pedidoLabel = pedidoLabel;
    this.pedidoLayout = pedidoLayout;
    this.tbody = tbody;
    this.theader = theader;
    this.tituloLayout = tituloLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPedidoBodegaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPedidoBodegaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the new RelativeLayout rather than the parent; the
    // parent only supplies LayoutParams. When attachToParent is true, the row is added here and
    // parent must not be null.
    View root = inflater.inflate(R.layout.row_pedido_bodega, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPedidoBodegaBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // The lookup order decides which id is reported. If btnVer and tbody are both absent, only
    // btnVer is named, because it is checked third and the block is left there.
    missingId: {
      id = R.id.bodegueroLabel;
      TextView bodegueroLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodegueroLabel == null) {
        break missingId;
      }

      id = R.id.btnAtender;
      Button btnAtender = ViewBindings.findChildViewById(rootView, id);
      if (btnAtender == null) {
        break missingId;
      }

      id = R.id.btnVer;
      Button btnVer = ViewBindings.findChildViewById(rootView, id);
      if (btnVer == null) {
        break missingId;
      }

      id = R.id.clienteLabel;
      TextView clienteLabel = ViewBindings.findChildViewById(rootView, id);
      if (clienteLabel == null) {
        break missingId;
      }

      id = R.id.division2;
      // division2 and division3 are typed as View, so their layout elements may be of any view
      // class, but they must still exist.
      View division2 = ViewBindings.findChildViewById(rootView, id);
      if (division2 == null) {
        break missingId;
      }

      id = R.id.division3;
      View division3 = ViewBindings.findChildViewById(rootView, id);
      if (division3 == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.pedidoLabel;
      TextView pedidoLabel = ViewBindings.findChildViewById(rootView, id);
      if (pedidoLabel == null) {
        break missingId;
      }

      id = R.id.pedidoLayout;
      RelativeLayout pedidoLayout = ViewBindings.findChildViewById(rootView, id);
      if (pedidoLayout == null) {
        break missingId;
      }

      id = R.id.tbody;
      // tbody and theader must be LinearLayout or a subclass. A different class under these ids
      // fails with ClassCastException on assignment, not with the missing-view message.
      LinearLayout tbody = ViewBindings.findChildViewById(rootView, id);
      if (tbody == null) {
        break missingId;
      }

      id = R.id.theader;
      LinearLayout theader = ViewBindings.findChildViewById(rootView, id);
      if (theader == null) {
        break missingId;
      }

      id = R.id.tituloLayout;
      RelativeLayout tituloLayout = ViewBindings.findChildViewById(rootView, id);
      if (tituloLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all 13 children are found. A root of another
      // class therefore throws ClassCastException here.
      return new RowPedidoBodegaBinding((RelativeLayout) rootView, bodegueroLabel, btnAtender,
          btnVer, clienteLabel, division2, division3, emptyLayout, label1, pedidoLabel, pedidoLayout,
          tbody, theader, tituloLayout);
    }
    // Resolves the id left in id by the failed lookup into its package:id/entry name, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
