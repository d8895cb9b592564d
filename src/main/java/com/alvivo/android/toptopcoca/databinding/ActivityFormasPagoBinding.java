/*
 * Holds typed references to the views of one activity layout, among them a WebView, a ProgressBar,
 * a LinearLayout of buttons and two Guidelines. Both inflate methods end in bind, which searches
 * for eight child views by id and takes contentLayout from the root. It builds the object only
 * when every lookup succeeds; otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivityFormasPagoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final ImageButton btnAtras;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Declared as plain View, so any view class carrying the div id satisfies bind.
   */
  @NonNull
  public final View div;

  @NonNull
  public final Guideline guideBotones;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityFormasPagoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout botones, @NonNull ImageButton btnAtras,
      @NonNull ConstraintLayout contentLayout, @NonNull View div,
      @NonNull Guideline guideBotones, @NonNull Guideline guideTop, @NonNull ImageView logo,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.botones = botones;
    this.btnAtras = btnAtras;
    this.contentLayout = contentLayout;
    this.div = div;
    this.guideBotones = guideBotones;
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
  public static ActivityFormasPagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormasPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters; attaching is done by the addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_formas_pago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormasPagoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in this order and stop at the first miss: with progress_bar and webView both
    // absent, the message names progress_bar.
    missingId: {
      id = R.id.botones;
      LinearLayout botones = ViewBindings.findChildViewById(rootView, id);
      if (botones == null) {
        break missingId;
      }

      id = R.id.btn_atras;
      ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      // The root itself, cast rather than searched; a root of another class throws
      // ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.guide_botones;
      Guideline guideBotones = ViewBindings.findChildViewById(rootView, id);
      if (guideBotones == null) {
        break missingId;
      }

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
      // Assignment casts the found view to WebView, so a different class under this id throws
      // ClassCastException instead of reaching the message below.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityFormasPagoBinding((ConstraintLayout) rootView, botones, btnAtras,
          contentLayout, div, guideBotones, guideTop, logo, progressBar, webView);
    }
    // id still holds the lookup that returned null, because the block is left only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
