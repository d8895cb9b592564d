/*
 * Binds the activity_ejecucion layout, with a ConstraintLayout root, to final fields for a back
 * button, a UrlImageView, a progress bar and a WebView. inflate creates the hierarchy and calls
 * bind, which looks up the four ids in order and throws naming the first one not found.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.UrlImageView;

public final class ActivityEjecucionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButtonVolver;

  /**
   * Typed as the app's own UrlImageView, so the view with id img_logo must be that class; another
   * type there fails with ClassCastException at this assignment instead of the missing-view error.
   */
  @NonNull
  public final UrlImageView imgLogo;

  @NonNull
  public final ProgressBar termsProgress;

  @NonNull
  public final WebView webView;

  private ActivityEjecucionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imageButtonVolver, @NonNull UrlImageView imgLogo,
      @NonNull ProgressBar termsProgress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageButtonVolver = imageButtonVolver;
    this.imgLogo = imgLogo;
    this.termsProgress = termsProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEjecucionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEjecucionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params here; attaching is done below with addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ejecucion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEjecucionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after this block, keeping in id the id that was not
    // found.
    missingId: {
      id = R.id.imageButton_volver;
      ImageButton imageButtonVolver = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonVolver == null) {
        break missingId;
      }

      id = R.id.img_logo;
      UrlImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.termsProgress;
      ProgressBar termsProgress = ViewBindings.findChildViewById(rootView, id);
      if (termsProgress == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityEjecucionBinding((ConstraintLayout) rootView, imageButtonVolver, imgLogo,
          termsProgress, webView);
    }
    // Lookups stop at the first null, so the message names only that id, turned into its full
    // resource name by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
