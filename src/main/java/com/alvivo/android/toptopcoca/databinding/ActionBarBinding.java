/*
 * Binds the action_bar layout to typed fields for its back button, logo, notifications and
 * settings buttons, and side spacer. inflate builds the view tree, optionally adds it to a parent,
 * and passes it to bind. bind looks up each child by id and returns a binding only when all five
 * are found; otherwise it throws a NullPointerException that names the first missing id. The root
 * must be a RelativeLayout, because bind casts it.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

/**
 * ViewBinding for action_bar
 */
public final class ActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final Button notifsButton;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final View sideSpace;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActionBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backButton,
      @NonNull ImageView homeLogo, @NonNull Button notifsButton, @NonNull Button settingsButton,
      @NonNull View sideSpace) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.homeLogo = homeLogo;
    this.notifsButton = notifsButton;
    this.settingsButton = settingsButton;
    this.sideSpace = sideSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout's own root comes back instead of the parent, which
    // bind needs; attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.action_bar, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is written before each search, so after a break it still holds the id of the search
      // that failed.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.homeLogo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.notifsButton;
      Button notifsButton = ViewBindings.findChildViewById(rootView, id);
      if (notifsButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.sideSpace;
      View sideSpace = ViewBindings.findChildViewById(rootView, id);
      if (sideSpace == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActionBarBinding((RelativeLayout) rootView, backButton, homeLogo, notifsButton,
          settingsButton, sideSpace);
    }
    // getResourceName gives the "package:type/entry" form, so the message names the view, e.g. one
    // ending in ":id/sideSpace".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
