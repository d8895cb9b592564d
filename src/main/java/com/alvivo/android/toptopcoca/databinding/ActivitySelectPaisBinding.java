/*
 * Binds the views of the activity_select_pais layout, among them a ListView and a ProgressBar, to
 * final fields. inflate builds the tree and passes it to bind. bind casts the root to fill
 * contentLayout, then finds the five other views by id and throws for the first one that is
 * absent. The finished instance keeps the root and returns it from getRoot.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivitySelectPaisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills both from the root view, so one ConstraintLayout is
   * exposed under two names.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageViewFondo;

  @NonNull
  public final TextView label1;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView topImg;

  private ActivitySelectPaisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageViewFondo,
      @NonNull TextView label1, @NonNull ProgressBar listProgress, @NonNull ListView listView,
      @NonNull ImageView topImg) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageViewFondo = imageViewFondo;
    this.label1 = label1;
    this.listProgress = listProgress;
    this.listView = listView;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPaisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPaisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_pais, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPaisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException, even when every id below is present.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.imageViewFondo;
      ImageView imageViewFondo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFondo == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.listProgress;
      ProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.topImg;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view; the second cast of rootView cannot fail,
      // because the first one already succeeded.
      return new ActivitySelectPaisBinding((ConstraintLayout) rootView, contentLayout,
          imageViewFondo, label1, listProgress, listView, topImg);
    }
    // id holds the lookup that failed, for example R.id.listProgress when the views before it were
    // found but it was not; getResourceName turns that into package:id/listProgress for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
