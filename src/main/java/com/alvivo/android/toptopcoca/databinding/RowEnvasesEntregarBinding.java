/*
 * Binds the views of the row_envases_entregar layout: a RelativeLayout root holding an
 * ImageButton, two Spinner fields, a divider view and a LinearLayout of fields. Both inflate
 * overloads end in bind, which finds each child once by id and keeps it in a public final field,
 * so callers reach the views without further searches. If any child is absent, bind throws before
 * an instance is built, so every field of a returned binding is non-null.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class RowEnvasesEntregarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAgregar;

  @NonNull
  public final Spinner cantidadField;

  @NonNull
  public final View div;

  @NonNull
  public final Spinner envaseField;

  @NonNull
  public final LinearLayout fields;

  private RowEnvasesEntregarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAgregar, @NonNull Spinner cantidadField, @NonNull View div,
      @NonNull Spinner envaseField, @NonNull LinearLayout fields) {
    this.rootView = rootView;
    this.btnAgregar = btnAgregar;
    this.cantidadField = cantidadField;
    this.div = div;
    this.envaseField = envaseField;
    this.fields = fields;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEnvasesEntregarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEnvasesEntregarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot stays false so the view is added
    // by hand below, and the same root reaches bind either way.
    View root = inflater.inflate(R.layout.row_envases_entregar, parent, false);
    // Passing true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEnvasesEntregarBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups follow field order: with btn_agregar found but cantidadField absent, id ends as
      // R.id.cantidadField and the exception names that entry.
      id = R.id.btn_agregar;
      ImageButton btnAgregar = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregar == null) {
        break missingId;
      }

      id = R.id.cantidadField;
      Spinner cantidadField = ViewBindings.findChildViewById(rootView, id);
      if (cantidadField == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.envaseField;
      Spinner envaseField = ViewBindings.findChildViewById(rootView, id);
      if (envaseField == null) {
        break missingId;
      }

      id = R.id.fields;
      LinearLayout fields = ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new RowEnvasesEntregarBinding((RelativeLayout) rootView, btnAgregar, cantidadField,
          div, envaseField, fields);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
