/*
 * Gives typed access to the views of the activity_notifs_history layout. The inflate overloads
 * build the tree and delegate to bind, which looks up eight child views by id in a fixed order.
 * bind throws on the first one that is absent and otherwise builds the immutable binding. Unlike
 * bindings that expose the root as a content field, this one keeps the root only in the private
 * rootView behind getRoot.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

/**
 * A view binding class for the layout resource {@code R.layout.activity_notifs_history}.
 * Provides type-safe access to all views with an ID in the layout for use with
 * {@link androidx.viewbinding.ViewBinding}.
 */
public final class ActivityNotifsHistoryBinding implements ViewBinding {
  /**
   * Top-level view; cast from the bound root only when the binding is constructed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView borde;

  @NonNull
  public final ImageButton btnAtras;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final TextView label1;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ListView notifsList;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Trusts bind to have resolved every argument; nothing is re-checked here.
   */
  private ActivityNotifsHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView borde,
      @NonNull ImageButton btnAtras, @NonNull Guideline guideTop, @NonNull TextView label1,
      @NonNull ProgressBar listProgress, @NonNull ImageView logo, @NonNull ListView notifsList,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.borde = borde;
    this.btnAtras = btnAtras;
    this.guideTop = guideTop;
    this.label1 = label1;
    this.listProgress = listProgress;
    this.logo = logo;
    this.notifsList = notifsList;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ViewBinding root that callers attach to a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityNotifsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind needs;
    // the optional attach follows through addView.
    View root = inflater.inflate(R.layout.activity_notifs_history, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifsHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id keeps the last attempted resource id, so the code after the block knows which view was
    // missing.
    missingId: {
      id = R.id.borde;
      ImageView borde = ViewBindings.findChildViewById(rootView, id);
      if (borde == null) {
        break missingId;
      }

      id = R.id.btn_atras;
      ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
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

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.notifsList;
      ListView notifsList = ViewBindings.findChildViewById(rootView, id);
      if (notifsList == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The only ConstraintLayout cast happens here, after all eight views are found, so a wrong
      // root type shows up as ClassCastException only once every id is present.
      return new ActivityNotifsHistoryBinding((ConstraintLayout) rootView, borde, btnAtras,
          guideTop, label1, listProgress, logo, notifsList, topView);
    }
    // The resource name, such as id/notifsList, makes the exception name the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
