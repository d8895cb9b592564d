/*
 * Binds the activity_contest layout: a RelativeLayout root with three Button views, three
 * RelativeLayouts, a LinearLayout and a NonSwipeableViewPager. inflate builds the layout and
 * passes its root to bind. bind resolves all eight children by ID and returns a holder of final
 * references, or throws naming the first ID it could not find.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.NonSwipeableViewPager;

/**
 * Built only by bind through the private constructor; each field is final and non-null once the
 * binding exists.
 */
public final class ActivityContestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field names keep the capitalised resource IDs as they stand, so ButtonPremios mirrors
   * R.id.ButtonPremios.
   */
  @NonNull
  public final Button ButtonPremios;

  @NonNull
  public final Button ButtonProgreso;

  @NonNull
  public final Button ButtonRanking;

  @NonNull
  public final RelativeLayout btnPremioLayout;

  @NonNull
  public final RelativeLayout btnProgresoLayout;

  @NonNull
  public final RelativeLayout btnRankingLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Typed as NonSwipeableViewPager, so if the view at this ID is another type, bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final NonSwipeableViewPager contentPager;

  private ActivityContestBinding(@NonNull RelativeLayout rootView, @NonNull Button ButtonPremios,
      @NonNull Button ButtonProgreso, @NonNull Button ButtonRanking,
      @NonNull RelativeLayout btnPremioLayout, @NonNull RelativeLayout btnProgresoLayout,
      @NonNull RelativeLayout btnRankingLayout, @NonNull LinearLayout buttonsLayout,
      @NonNull NonSwipeableViewPager contentPager) {
    this.rootView = rootView;
    this.ButtonPremios = ButtonPremios;
    this.ButtonProgreso = ButtonProgreso;
    this.ButtonRanking = ButtonRanking;
    this.btnPremioLayout = btnPremioLayout;
    this.btnProgresoLayout = btnProgresoLayout;
    this.btnRankingLayout = btnRankingLayout;
    this.buttonsLayout = buttonsLayout;
    this.contentPager = contentPager;
  }

  /**
   * Returns the RelativeLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root by hand only when attachToParent is true; parent must
   * then be non-null.
   */
  @NonNull
  public static ActivityContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field here comes from a child lookup; the root is used only as the search start and is
   * cast to RelativeLayout at the return.
   */
  @NonNull
  public static ActivityContestBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID that failed. For
    // example, if ButtonRanking is absent, id ends as R.id.ButtonRanking and the five later IDs
    // are never checked.
    missingId: {
      id = R.id.ButtonPremios;
      Button ButtonPremios = ViewBindings.findChildViewById(rootView, id);
      if (ButtonPremios == null) {
        break missingId;
      }

      id = R.id.ButtonProgreso;
      Button ButtonProgreso = ViewBindings.findChildViewById(rootView, id);
      if (ButtonProgreso == null) {
        break missingId;
      }

      id = R.id.ButtonRanking;
      Button ButtonRanking = ViewBindings.findChildViewById(rootView, id);
      if (ButtonRanking == null) {
        break missingId;
      }

      id = R.id.btnPremioLayout;
      RelativeLayout btnPremioLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnPremioLayout == null) {
        break missingId;
      }

      id = R.id.btnProgresoLayout;
      RelativeLayout btnProgresoLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnProgresoLayout == null) {
        break missingId;
      }

      id = R.id.btnRankingLayout;
      RelativeLayout btnRankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnRankingLayout == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.contentPager;
      NonSwipeableViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // All eight lookups succeeded. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivityContestBinding((RelativeLayout) rootView, ButtonPremios, ButtonProgreso,
          ButtonRanking, btnPremioLayout, btnProgresoLayout, btnRankingLayout, buttonsLayout,
          contentPager);
    }
    // Reached only through a break. It reports the resource name, such as
    // "com.alvivo.android.toptopcoca:id/contentPager", rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
