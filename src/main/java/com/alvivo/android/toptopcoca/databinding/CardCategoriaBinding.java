/*
 * Binds the card_categoria layout: a RelativeLayout root holding a required UrlImageView named
 * image. bind looks up only that child and throws NullPointerException naming its ID if it is
 * missing. mainLayout is the root itself, so mainLayout and getRoot return the same object.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.UrlImageView;

public final class CardCategoriaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UrlImageView image;

  /**
   * Same object as rootView, because bind takes it from a cast of the root and not from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  private CardCategoriaBinding(@NonNull RelativeLayout rootView, @NonNull UrlImageView image,
      @NonNull RelativeLayout mainLayout) {
    this.rootView = rootView;
    this.image = image;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCategoriaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCategoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.card_categoria, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCategoriaBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      UrlImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken by a cast and not a lookup, so it can never trigger the missing-view exception; a
      // root of another type throws ClassCastException instead.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      return new CardCategoriaBinding((RelativeLayout) rootView, image, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
