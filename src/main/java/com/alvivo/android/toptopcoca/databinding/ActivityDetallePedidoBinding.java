/*
 * Holds typed references to the views of the activity_detalle_pedido layout so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate methods,
 * which pass the new root to bind, or give an existing root straight to bind. bind resolves each
 * required child id in turn and builds an instance only if all of them are found; otherwise it
 * throws, naming the first id that failed. Every field is final and set once by the private
 * constructor, so an instance reflects the hierarchy as it was when bind ran.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivityDetallePedidoBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object as contentLayout, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView borde;

  @NonNull
  public final ImageButton btnAtras;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView pedidoLabel;

  @NonNull
  public final RelativeLayout topView;

  private ActivityDetallePedidoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView borde,
      @NonNull ImageButton btnAtras, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline guideTop, @NonNull ProgressBar listProgress, @NonNull ListView listView,
      @NonNull ImageView logo, @NonNull TextView pedidoLabel, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.borde = borde;
    this.btnAtras = btnAtras;
    this.contentLayout = contentLayout;
    this.guideTop = guideTop;
    this.listProgress = listProgress;
    this.listView = listView;
    this.logo = logo;
    this.pedidoLabel = pedidoLabel;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetallePedidoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetallePedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false stops
    // the inflater from attaching it, which is done explicitly below instead. When attachToParent
    // is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_detalle_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetallePedidoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.borde;
      ImageView borde = ViewBindings.findChildViewById(rootView, id);
      if (borde == null) {
        break missingId;
      }

      id = R.id.btn_atras;
      ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      // The content layout is the root itself, so there is no lookup and id is not updated here; a
      // root that is not a ConstraintLayout fails this cast with a ClassCastException rather than
      // the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.listProgress;
      ProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pedidoLabel;
      TextView pedidoLabel = ViewBindings.findChildViewById(rootView, id);
      if (pedidoLabel == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ActivityDetallePedidoBinding((ConstraintLayout) rootView, borde, btnAtras,
          contentLayout, guideTop, listProgress, listView, logo, pedidoLabel, topView);
    }
    // Lookups stop at the first null, so only one id is reported even when several views are
    // absent; getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
