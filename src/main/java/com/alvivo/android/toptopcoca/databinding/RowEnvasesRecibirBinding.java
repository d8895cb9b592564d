/*
 * Binds the views of the row_envases_recibir layout, whose root is a LinearLayout. The row holds
 * two RelativeLayout areas, envaseLayout and emptyLayout, a circulo image, a UrlImageView, two
 * labels and a LinearLayout with two image buttons. bind resolves the nine children by id in field
 * order and stores them in public final fields; the inflate overloads only create the view tree
 * and then defer to bind. A missing child makes bind throw a NullPointerException naming the first
 * absent id, so no partly filled binding is returned.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.UrlImageView;

public final class RowEnvasesRecibirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout botonesLayout;

  @NonNull
  public final ImageButton btnAceptar;

  @NonNull
  public final ImageButton btnRechazar;

  @NonNull
  public final ImageView circulo;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout envaseLayout;

  /**
   * Typed as UrlImageView, so the view found under R.id.imagen is assigned to that class; a plain
   * ImageView with that id would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final UrlImageView imagen;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  private RowEnvasesRecibirBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout botonesLayout, @NonNull ImageButton btnAceptar,
      @NonNull ImageButton btnRechazar, @NonNull ImageView circulo,
      @NonNull RelativeLayout emptyLayout, @NonNull RelativeLayout envaseLayout,
      @NonNull UrlImageView imagen, @NonNull TextView label1, @NonNull TextView label2) {
    this.rootView = rootView;
    this.botonesLayout = botonesLayout;
    this.btnAceptar = btnAceptar;
    this.btnRechazar = btnRechazar;
    this.circulo = circulo;
    this.emptyLayout = emptyLayout;
    this.envaseLayout = envaseLayout;
    this.imagen = imagen;
    this.label1 = label1;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEnvasesRecibirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEnvasesRecibirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself, not the parent; bind needs the
    // row root to find its children.
    View root = inflater.inflate(R.layout.row_envases_recibir, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEnvasesRecibirBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first view that was not found.
    int id;
    missingId: {
      // botonesLayout is looked up first, so if both it and imagen are absent the exception names
      // botonesLayout.
      id = R.id.botonesLayout;
      LinearLayout botonesLayout = ViewBindings.findChildViewById(rootView, id);
      if (botonesLayout == null) {
        break missingId;
      }

      id = R.id.btn_aceptar;
      ImageButton btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btn_rechazar;
      ImageButton btnRechazar = ViewBindings.findChildViewById(rootView, id);
      if (btnRechazar == null) {
        break missingId;
      }

      id = R.id.circulo;
      ImageView circulo = ViewBindings.findChildViewById(rootView, id);
      if (circulo == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.envaseLayout;
      RelativeLayout envaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (envaseLayout == null) {
        break missingId;
      }

      id = R.id.imagen;
      UrlImageView imagen = ViewBindings.findChildViewById(rootView, id);
      if (imagen == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      return new RowEnvasesRecibirBinding((LinearLayout) rootView, botonesLayout, btnAceptar,
          btnRechazar, circulo, emptyLayout, envaseLayout, imagen, label1, label2);
    }
    // The int id is turned into its resource name only on failure, which keeps this lookup off the
    // successful path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
