/*
 * Binds the views of the layout_map_seleccion layout: a location-selection button, three views of
 * type View, an image that leads to the map location, and a pin image. Both inflate overloads
 * create the layout and pass its root to bind. bind resolves each child by id in a fixed order and
 * either builds the instance through the private constructor or throws for the first id it cannot
 * find. getRoot returns the RelativeLayout root.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class LayoutMapSeleccionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSeleccionUbicacion;

  @NonNull
  public final View div;

  @NonNull
  public final View div2;

  @NonNull
  public final View div3;

  @NonNull
  public final ImageView goToMapLocation;

  @NonNull
  public final ImageView pinLoc;

  private LayoutMapSeleccionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSeleccionUbicacion, @NonNull View div, @NonNull View div2,
      @NonNull View div3, @NonNull ImageView goToMapLocation, @NonNull ImageView pinLoc) {
    this.rootView = rootView;
    this.btnSeleccionUbicacion = btnSeleccionUbicacion;
    this.div = div;
    this.div2 = div2;
    this.div3 = div3;
    this.goToMapLocation = goToMapLocation;
    this.pinLoc = pinLoc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapSeleccionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapSeleccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns this layout's root instead of the parent, which is the view
    // bind expects. That is why attaching is done separately, and why a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_map_seleccion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapSeleccionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_seleccion_ubicacion;
      ImageButton btnSeleccionUbicacion = ViewBindings.findChildViewById(rootView, id);
      if (btnSeleccionUbicacion == null) {
        break missingId;
      }

      // The three div views are looked up as plain View, so their view class does not matter to
      // bind.
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div3;
      View div3 = ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.goToMapLocation;
      ImageView goToMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (goToMapLocation == null) {
        break missingId;
      }

      // The resource name pin_loc differs from the field name pinLoc; an error message shows the
      // resource form.
      id = R.id.pin_loc;
      ImageView pinLoc = ViewBindings.findChildViewById(rootView, id);
      if (pinLoc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise ClassCastException
      // is thrown.
      return new LayoutMapSeleccionBinding((RelativeLayout) rootView, btnSeleccionUbicacion, div,
          div2, div3, goToMapLocation, pinLoc);
    }
    // Example: if btn_seleccion_ubicacion is found but div is not, id still equals R.id.div, so
    // the message names div and the remaining lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
