/*
 * Binds the views of the activity_envases_history layout to typed final fields. inflate builds the
 * tree from that layout and hands its root to bind. bind looks up each required child by id,
 * throws on the first one that is missing, and passes the rest to the private constructor. The
 * root has to be a ConstraintLayout and is kept twice, as rootView and as contentLayout.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivityEnvasesHistoryBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; it holds the same object as contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnHome;

  /**
   * bind sets this from the root view itself rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View div;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView iconoBotella;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Reached only from bind, once all eleven id lookups have succeeded.
   */
  private ActivityEnvasesHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnHome,
      @NonNull ConstraintLayout contentLayout, @NonNull View div, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull Guideline guideTop, @NonNull LinearLayout header,
      @NonNull ImageView iconoBotella, @NonNull ListView listView, @NonNull ImageView logo,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.contentLayout = contentLayout;
    this.div = div;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideTop = guideTop;
    this.header = header;
    this.iconoBotella = iconoBotella;
    this.listView = listView;
    this.logo = logo;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityEnvasesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying parent lets the inflater give the root matching layout params. addView runs only
   * when attachToParent is true, and parent must be non-null in that case.
   */
  @NonNull
  public static ActivityEnvasesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_envases_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null. Example: with btn_back and btn_home
   * present but div absent, the break at the div check leaves id equal to R.id.div, and the thrown
   * message names that resource.
   */
  @NonNull
  public static ActivityEnvasesHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A break from here skips the return and falls through to the throw with id still set.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so it throws ClassCastException when rootView is
      // another kind of view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icono_botella;
      ImageView iconoBotella = ViewBindings.findChildViewById(rootView, id);
      if (iconoBotella == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when no check broke out, so every argument is non-null.
      return new ActivityEnvasesHistoryBinding((ConstraintLayout) rootView, btnBack, btnHome,
          contentLayout, div, guideLeft, guideRight, guideTop, header, iconoBotella, listView, logo,
          topView);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
