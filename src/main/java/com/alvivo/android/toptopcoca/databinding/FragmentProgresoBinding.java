/*
 * Holds direct references to the views of the fragment_progreso layout: the contest logo, the
 * details and tips buttons, the header image, the progress list and the top container, so callers
 * do no lookups of their own. Both inflate overloads build the layout and pass its root to bind,
 * which finds each required child by id and creates the instance through the private constructor.
 * bind can also be called on a view that was already inflated. The references are final, and
 * getRoot returns the RelativeLayout that contains them.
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

public final class FragmentProgresoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which is the one method the ViewBinding interface
   * defines.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UrlImageView contestLogo;

  @NonNull
  public final Button detailsButton;

  @NonNull
  public final ImageView headerView;

  @NonNull
  public final ListView progressList;

  @NonNull
  public final Button tipsButton;

  @NonNull
  public final RelativeLayout topView;

  private FragmentProgresoBinding(@NonNull RelativeLayout rootView,
      @NonNull UrlImageView contestLogo, @NonNull Button detailsButton,
      @NonNull ImageView headerView, @NonNull ListView progressList, @NonNull Button tipsButton,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.contestLogo = contestLogo;
    this.detailsButton = detailsButton;
    this.headerView = headerView;
    this.progressList = progressList;
    this.tipsButton = tipsButton;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgresoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgresoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params for that parent, but
    // returns the layout's own root, which is what bind needs. Attaching happens just below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_progreso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgresoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.contestLogo;
      UrlImageView contestLogo = ViewBindings.findChildViewById(rootView, id);
      if (contestLogo == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      Button detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      ImageView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.progressList;
      ListView progressList = ViewBindings.findChildViewById(rootView, id);
      if (progressList == null) {
        break missingId;
      }

      id = R.id.tipsButton;
      Button tipsButton = ViewBindings.findChildViewById(rootView, id);
      if (tipsButton == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new FragmentProgresoBinding((RelativeLayout) rootView, contestLogo, detailsButton,
          headerView, progressList, tipsButton, topView);
    }
    // Example: if contestLogo is found but detailsButton is not, id still holds
    // R.id.detailsButton, so the message names that view and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
