/*
 * Binds the row_contests layout: four UrlImageButton children and one TextView, under a
 * RelativeLayout root. Inflation always ends in bind. bind resolves each child by ID and either
 * returns a fully populated binding or throws a NullPointerException naming the first absent ID.
 * The root must be a RelativeLayout, since bind casts it.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.UrlImageButton;

public final class RowContestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UrlImageButton checkInButton;

  @NonNull
  public final UrlImageButton contestButton;

  @NonNull
  public final UrlImageButton notifButton;

  @NonNull
  public final UrlImageButton pedidosButton;

  @NonNull
  public final TextView updatedLabel;

  private RowContestsBinding(@NonNull RelativeLayout rootView,
      @NonNull UrlImageButton checkInButton, @NonNull UrlImageButton contestButton,
      @NonNull UrlImageButton notifButton, @NonNull UrlImageButton pedidosButton,
      @NonNull TextView updatedLabel) {
    this.rootView = rootView;
    this.checkInButton = checkInButton;
    this.contestButton = contestButton;
    this.notifButton = notifButton;
    this.pedidosButton = pedidosButton;
    this.updatedLabel = updatedLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root comes back rather than the parent; the parent only
    // sets layout params, and attaching happens below only when requested.
    View root = inflater.inflate(R.layout.row_contests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContestsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still set to that view's ID; only a full
    // set of five children reaches the constructor.
    missingId: {
      id = R.id.checkInButton;
      // Results are typed as UrlImageButton; a view with this ID but another class throws
      // ClassCastException here rather than taking the missing-ID path.
      UrlImageButton checkInButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInButton == null) {
        break missingId;
      }

      id = R.id.contestButton;
      UrlImageButton contestButton = ViewBindings.findChildViewById(rootView, id);
      if (contestButton == null) {
        break missingId;
      }

      id = R.id.notifButton;
      UrlImageButton notifButton = ViewBindings.findChildViewById(rootView, id);
      if (notifButton == null) {
        break missingId;
      }

      id = R.id.pedidosButton;
      UrlImageButton pedidosButton = ViewBindings.findChildViewById(rootView, id);
      if (pedidosButton == null) {
        break missingId;
      }

      id = R.id.updatedLabel;
      TextView updatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (updatedLabel == null) {
        break missingId;
      }

      return new RowContestsBinding((RelativeLayout) rootView, checkInButton, contestButton,
          notifButton, pedidosButton, updatedLabel);
    }
    // Reached only after a break, with id naming the lookup that returned null, checked in the
    // order checkInButton, contestButton, notifButton, pedidosButton, updatedLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
