/*
 * Binds the row_delivery_address layout: two ImageButtons, a TextView, a LinearLayout and a nested
 * RelativeLayout under a RelativeLayout root. inflate creates the tree and delegates to bind. bind
 * resolves the five children by ID and returns them through the private constructor, or throws
 * naming the first one not found.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class RowDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCheck;

  @NonNull
  public final ImageButton btnMapa;

  @NonNull
  public final TextView direccion;

  @NonNull
  public final LinearLayout info;

  /**
   * Found by ID under the root, so it is a separate view from the root, though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout menuRowLayout;

  private RowDeliveryAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCheck, @NonNull ImageButton btnMapa, @NonNull TextView direccion,
      @NonNull LinearLayout info, @NonNull RelativeLayout menuRowLayout) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnMapa = btnMapa;
    this.direccion = direccion;
    this.info = info;
    this.menuRowLayout = menuRowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root is returned; the parent supplies layout params, and
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.row_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding that child's ID, checked
    // in the order btn_check, btn_mapa, direccion, info, menu_row_layout.
    missingId: {
      id = R.id.btn_check;
      ImageButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_mapa;
      ImageButton btnMapa = ViewBindings.findChildViewById(rootView, id);
      if (btnMapa == null) {
        break missingId;
      }

      id = R.id.direccion;
      TextView direccion = ViewBindings.findChildViewById(rootView, id);
      if (direccion == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.menu_row_layout;
      RelativeLayout menuRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuRowLayout == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root class throws ClassCastException
      // here.
      return new RowDeliveryAddressBinding((RelativeLayout) rootView, btnCheck, btnMapa, direccion,
          info, menuRowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
