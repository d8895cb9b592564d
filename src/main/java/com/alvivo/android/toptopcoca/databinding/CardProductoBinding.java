/*
 * Binds the card_producto layout: a RelativeLayout root with a UrlImageView, a TextView and three
 * ImageViews. bind resolves image, imageView2, nombre, nuevo and promocion in that order and
 * throws NullPointerException naming the first ID it cannot find. mainLayout is not looked up but
 * taken from the root, so it is the same object getRoot returns. A returned binding has every
 * field non-null.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.UrlImageView;

public final class CardProductoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UrlImageView image;

  @NonNull
  public final ImageView imageView2;

  /**
   * The root view itself, set by a cast in bind.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView nombre;

  @NonNull
  public final ImageView nuevo;

  @NonNull
  public final ImageView promocion;

  private CardProductoBinding(@NonNull RelativeLayout rootView, @NonNull UrlImageView image,
      @NonNull ImageView imageView2, @NonNull RelativeLayout mainLayout, @NonNull TextView nombre,
      @NonNull ImageView nuevo, @NonNull ImageView promocion) {
    this.rootView = rootView;
    this.image = image;
    this.imageView2 = imageView2;
    this.mainLayout = mainLayout;
    this.nombre = nombre;
    this.nuevo = nuevo;
    this.promocion = promocion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProductoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container layout params apply and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardProductoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.card_producto, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProductoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      UrlImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // This cast runs before nombre is checked, so a root that is not a RelativeLayout throws
      // ClassCastException even when a later view is also missing.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // Reached only when image and imageView2 were both found.
      id = R.id.nombre;
      TextView nombre = ViewBindings.findChildViewById(rootView, id);
      if (nombre == null) {
        break missingId;
      }

      id = R.id.nuevo;
      ImageView nuevo = ViewBindings.findChildViewById(rootView, id);
      if (nuevo == null) {
        break missingId;
      }

      id = R.id.promocion;
      ImageView promocion = ViewBindings.findChildViewById(rootView, id);
      if (promocion == null) {
        break missingId;
      }

      // All five looked-up views are known non-null at this point; mainLayout and the first
      // argument are the same root.
      return new CardProductoBinding((RelativeLayout) rootView, image, imageView2, mainLayout,
          nombre, nuevo, promocion);
    }
    // If image and imageView2 are found but nuevo is not, id holds R.id.nuevo, and promocion is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
