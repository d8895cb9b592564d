/*
 * Binds the slidingimage_layout layout, whose FrameLayout root holds one required UrlImageButton
 * with ID image. inflate builds the tree detached, attaches it to the parent only when asked, and
 * passes it to bind, which either returns a binding with a non-null image or throws.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.UrlImageButton;

public final class SlidingimageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UrlImageButton image;

  private SlidingimageLayoutBinding(@NonNull FrameLayout rootView, @NonNull UrlImageButton image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingimageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingimageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true adds the root by hand and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.slidingimage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingimageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the image lookup returns null, control leaves this block with id still set, and that ID's
    // resource name goes into the NullPointerException message.
    missingId: {
      id = R.id.image;
      UrlImageButton image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new SlidingimageLayoutBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
