/*
 * Binds the show_terms layout to typed fields: inflate builds the view tree detached, adds it to
 * the parent only on request, and passes it to bind, which looks up each required child by ID. The
 * root must be a RelativeLayout and also serves as relview1. A caller either gets a binding with
 * every field non-null or a NullPointerException naming the first missing ID.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ShowTermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAceptTerms;

  @NonNull
  public final Button btnCancelTerms;

  @NonNull
  public final RelativeLayout relview1;

  @NonNull
  public final RelativeLayout relview2;

  @NonNull
  public final ScrollView scrollview1;

  @NonNull
  public final ProgressBar showTermsProgress;

  @NonNull
  public final WebView showTermsWebView;

  private ShowTermsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAceptTerms,
      @NonNull Button btnCancelTerms, @NonNull RelativeLayout relview1,
      @NonNull RelativeLayout relview2, @NonNull ScrollView scrollview1,
      @NonNull ProgressBar showTermsProgress, @NonNull WebView showTermsWebView) {
    this.rootView = rootView;
    this.btnAceptTerms = btnAceptTerms;
    this.btnCancelTerms = btnCancelTerms;
    this.relview1 = relview1;
    this.relview2 = relview2;
    this.scrollview1 = scrollview1;
    this.showTermsProgress = showTermsProgress;
    this.showTermsWebView = showTermsWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the inflated layout rather than the
    // parent; attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.show_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowTermsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and a null result breaks out of this labeled block,
    // so id still names the missing view when the exception message is built; lookups stop at the
    // first failure.
    missingId: {
      id = R.id.btnAceptTerms;
      Button btnAceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptTerms == null) {
        break missingId;
      }

      id = R.id.btnCancelTerms;
      Button btnCancelTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTerms == null) {
        break missingId;
      }

      // No lookup or null check: the root itself is used, and the cast throws ClassCastException
      // if the layout root is another view type.
      RelativeLayout relview1 = (RelativeLayout) rootView;

      id = R.id.relview2;
      RelativeLayout relview2 = ViewBindings.findChildViewById(rootView, id);
      if (relview2 == null) {
        break missingId;
      }

      id = R.id.scrollview1;
      ScrollView scrollview1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollview1 == null) {
        break missingId;
      }

      id = R.id.showTermsProgress;
      ProgressBar showTermsProgress = ViewBindings.findChildViewById(rootView, id);
      if (showTermsProgress == null) {
        break missingId;
      }

      id = R.id.showTermsWebView;
      WebView showTermsWebView = ViewBindings.findChildViewById(rootView, id);
      if (showTermsWebView == null) {
        break missingId;
      }

      return new ShowTermsBinding((RelativeLayout) rootView, btnAceptTerms, btnCancelTerms,
          relview1, relview2, scrollview1, showTermsProgress, showTermsWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
