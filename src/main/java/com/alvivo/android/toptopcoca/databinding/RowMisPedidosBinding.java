/*
 * Binds the views of the row_mis_pedidos layout: a LinearLayout root with four TextViews, an
 * ImageView, an ImageButton and a divider view. bind looks up the seven children by id in field
 * order and keeps them in public final fields; the inflate overloads create the view tree and hand
 * its root to bind. If any child is absent, bind throws a NullPointerException naming the first
 * missing id, so a returned binding has every field set.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class RowMisPedidosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cambiosLbl;

  @NonNull
  public final View division1;

  /**
   * Declared and looked up as a TextView, not an image view, so the layout must give
   * R.id.estadoImg a TextView or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView estadoImg;

  @NonNull
  public final TextView fechaLabel;

  @NonNull
  public final TextView pedidoLabel;

  @NonNull
  public final ImageView recordatorioActivo;

  @NonNull
  public final ImageButton verRuta;

  private RowMisPedidosBinding(@NonNull LinearLayout rootView, @NonNull TextView cambiosLbl,
      @NonNull View division1, @NonNull TextView estadoImg, @NonNull TextView fechaLabel,
      @NonNull TextView pedidoLabel, @NonNull ImageView recordatorioActivo,
      @NonNull ImageButton verRuta) {
    this.rootView = rootView;
    this.cambiosLbl = cambiosLbl;
    this.division1 = division1;
    this.estadoImg = estadoImg;
    this.fechaLabel = fechaLabel;
    this.pedidoLabel = pedidoLabel;
    this.recordatorioActivo = recordatorioActivo;
    this.verRuta = verRuta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMisPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is returned detached and its layout
    // params are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMisPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the row itself. Returning the parent would make
    // bind search the wrong tree.
    View root = inflater.inflate(R.layout.row_mis_pedidos, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMisPedidosBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.cambiosLbl;
      TextView cambiosLbl = ViewBindings.findChildViewById(rootView, id);
      if (cambiosLbl == null) {
        break missingId;
      }

      id = R.id.division1;
      View division1 = ViewBindings.findChildViewById(rootView, id);
      if (division1 == null) {
        break missingId;
      }

      id = R.id.estadoImg;
      TextView estadoImg = ViewBindings.findChildViewById(rootView, id);
      if (estadoImg == null) {
        break missingId;
      }

      id = R.id.fechaLabel;
      TextView fechaLabel = ViewBindings.findChildViewById(rootView, id);
      if (fechaLabel == null) {
        break missingId;
      }

      id = R.id.pedidoLabel;
      TextView pedidoLabel = ViewBindings.findChildViewById(rootView, id);
      if (pedidoLabel == null) {
        break missingId;
      }

      // With every earlier view found and recordatorio_activo absent, id is
      // R.id.recordatorio_activo when the block is left, and verRuta is never searched.
      id = R.id.recordatorio_activo;
      ImageView recordatorioActivo = ViewBindings.findChildViewById(rootView, id);
      if (recordatorioActivo == null) {
        break missingId;
      }

      id = R.id.verRuta;
      ImageButton verRuta = ViewBindings.findChildViewById(rootView, id);
      if (verRuta == null) {
        break missingId;
      }

      return new RowMisPedidosBinding((LinearLayout) rootView, cambiosLbl, division1, estadoImg,
          fechaLabel, pedidoLabel, recordatorioActivo, verRuta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
