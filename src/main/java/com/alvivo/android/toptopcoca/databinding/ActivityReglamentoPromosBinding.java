/*
 * Binds the activity_reglamento_promos layout, whose root must be a ConstraintLayout, to six typed
 * fields, among them a WebView and a ProgressBar. contentLayout is the root itself, and the other
 * five are found by id. inflate passes the new tree to bind, which checks each lookup before
 * calling the private constructor. If any view is absent, bind throws instead of returning a
 * partial binding.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivityReglamentoPromosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAtras;

  /**
   * Same object as the private rootView, because bind uses the root for both. Changes through this
   * field show in getRoot() too.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Reached only through bind, once all five looked-up views are confirmed non-null.
   */
  private ActivityReglamentoPromosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAtras, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline guideTop, @NonNull ImageView logo, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnAtras = btnAtras;
    this.contentLayout = contentLayout;
    this.guideTop = guideTop;
    this.logo = logo;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReglamentoPromosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReglamentoPromosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets addView do the attaching when requested. parent must be
    // non-null in that case, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_reglamento_promos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReglamentoPromosBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block keeps the missing view's id in id for the message below.
    missingId: {
      id = R.id.btn_atras;
      ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      // Taken from the root without a lookup. The cast throws ClassCastException if the root is
      // not a ConstraintLayout, but only once btn_atras has been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityReglamentoPromosBinding((ConstraintLayout) rootView, btnAtras,
          contentLayout, guideTop, logo, progressBar, webView);
    }
    // Example: if btn_atras, guide_top and logo are found but progress_bar is not, id is
    // R.id.progress_bar. The message then ends with its resource name, of the form
    // package:id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
