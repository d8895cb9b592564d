/*
 * Binds the fragment_premios layout, whose RelativeLayout root holds a list view, a UrlImageView,
 * an ImageView, a Button and a nested RelativeLayout, all required. inflate builds the tree and
 * calls bind, which finds the five children under the root in a fixed order and builds the binding
 * only when all are present; otherwise it throws with the full name of the first missing id.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.UrlImageView;

public final class FragmentPremiosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The list is bound like any other child; nothing here sets its adapter or items.
   */
  @NonNull
  public final ListView contentList;

  @NonNull
  public final UrlImageView contestLogo;

  @NonNull
  public final ImageView headerView;

  @NonNull
  public final Button legalButton;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Private, so every instance comes from bind with non-null views, and the arguments must follow
   * this order.
   */
  private FragmentPremiosBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView contentList, @NonNull UrlImageView contestLogo,
      @NonNull ImageView headerView, @NonNull Button legalButton, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.contestLogo = contestLogo;
    this.headerView = headerView;
    this.legalButton = legalButton;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiosBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true the root is added to parent
    // below, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_premios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiosBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // If several are missing, the first in this order wins: with headerView and topView both
    // absent, the error names headerView.
    missingId: {
      id = R.id.contentList;
      ListView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.contestLogo;
      UrlImageView contestLogo = ViewBindings.findChildViewById(rootView, id);
      if (contestLogo == null) {
        break missingId;
      }

      id = R.id.headerView;
      ImageView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.legalButton;
      Button legalButton = ViewBindings.findChildViewById(rootView, id);
      if (legalButton == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new FragmentPremiosBinding((RelativeLayout) rootView, contentList, contestLogo,
          headerView, legalButton, topView);
    }
    // getResourceName gives the full name for the message, for example
    // "com.alvivo.android.toptopcoca:id/legalButton" when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
