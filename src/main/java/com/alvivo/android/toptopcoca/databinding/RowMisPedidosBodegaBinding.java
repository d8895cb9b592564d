/*
 * Binds the views of the row_mis_pedidos_bodega layout: a RelativeLayout root holding three
 * RelativeLayouts (tituloLayout, pedidoLayout and emptyLayout), the LinearLayouts theader and
 * tbody, a Button, two dividers and four TextViews. bind looks up all twelve children by id in
 * field order and keeps them in public final fields, so callers reach them without further
 * searches. The inflate overloads only build the view tree and pass its root to bind. Any missing
 * child makes bind throw a NullPointerException naming the first absent id, so a returned binding
 * never holds a null view.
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

public final class RowMisPedidosBodegaBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; bind casts the given view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bodegueroLabel;

  /**
   * A plain Button rather than an ImageButton, so the view under R.id.btnAtender must be a Button
   * or a subclass of it, or the assignment in bind fails.
   */
  @NonNull
  public final Button btnAtender;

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

  /**
   * Only the containers are bound; views placed inside tbody or theader are not reached through
   * this binding.
   */
  @NonNull
  public final LinearLayout tbody;

  @NonNull
  public final LinearLayout theader;

  @NonNull
  public final RelativeLayout tituloLayout;

  private RowMisPedidosBodegaBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bodegueroLabel, @NonNull Button btnAtender, @NonNull TextView clienteLabel,
      @NonNull View division2, @NonNull View division3, @NonNull RelativeLayout emptyLayout,
      @NonNull TextView label1, @NonNull TextView pedidoLabel, @NonNull RelativeLayout pedidoLayout,
      @NonNull LinearLayout tbody, @NonNull LinearLayout theader,
      @NonNull RelativeLayout tituloLayout) {
    this.rootView = rootView;
    this.bodegueroLabel = bodegueroLabel;
    this.btnAtender = btnAtender;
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
  public static RowMisPedidosBodegaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMisPedidosBodegaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row root, which bind needs. Attaching, if
    // asked for, is done by hand just after.
    View root = inflater.inflate(R.layout.row_mis_pedidos_bodega, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMisPedidosBodegaBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first view that was not found.
    int id;
    missingId: {
      // Order matters only for the error: with bodegueroLabel present and btnAtender missing, the
      // message names btnAtender even if later views are also absent.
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

      id = R.id.clienteLabel;
      TextView clienteLabel = ViewBindings.findChildViewById(rootView, id);
      if (clienteLabel == null) {
        break missingId;
      }

      id = R.id.division2;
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
      LinearLayout tbody = ViewBindings.findChildViewById(rootView, id);
      if (tbody == null) {
        break missingId;
      }

      id = R.id.theader;
      LinearLayout theader = ViewBindings.findChildViewById(rootView, id);
      if (theader == null) {
        break missingId;
      }

      // tituloLayout is the last lookup. Passing it means all twelve children were found, and the
      // block falls through to the return.
      id = R.id.tituloLayout;
      RelativeLayout tituloLayout = ViewBindings.findChildViewById(rootView, id);
      if (tituloLayout == null) {
        break missingId;
      }

      return new RowMisPedidosBodegaBinding((RelativeLayout) rootView, bodegueroLabel, btnAtender,
          clienteLabel, division2, division3, emptyLayout, label1, pedidoLabel, pedidoLayout, tbody,
          theader, tituloLayout);
    }
    // Reached only through a break, with id set to the failed lookup. The name is resolved here
    // once rather than carried as text in each check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
