/*
 * Holds the views of the activity_envases_home layout in typed final fields, built either by
 * inflating that layout or by binding an existing tree. inflate creates the tree and passes its
 * root to bind. bind performs sixteen id lookups in order and throws on the first one that returns
 * null. When all lookups succeed, bind calls the private constructor with those views plus the
 * root, cast to ConstraintLayout, which is used as both rootView and contentLayout.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivityEnvasesHomeBinding implements ViewBinding {
  /**
   * Top view of the bound tree; it is the same object as contentLayout and is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView borde;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ImageButton btnPdvs;

  /**
   * Filled by casting the root, not by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View div;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView iconoBotella;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageButton negroBtn;

  @NonNull
  public final ImageButton rojoBtn;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Plain View found under R.id.view; it is a separate view from rootView.
   */
  @NonNull
  public final View view;

  /**
   * Called only by bind after every lookup succeeded, so no argument is null.
   */
  private ActivityEnvasesHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView borde,
      @NonNull LinearLayout botones, @NonNull ImageButton btnBack, @NonNull ImageButton btnInfo,
      @NonNull ImageButton btnPdvs, @NonNull ConstraintLayout contentLayout, @NonNull View div,
      @NonNull Guideline guideTop, @NonNull ImageView iconoBotella, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull ListView listView, @NonNull ImageView logo,
      @NonNull ImageButton negroBtn, @NonNull ImageButton rojoBtn, @NonNull RelativeLayout topView,
      @NonNull View view) {
    this.rootView = rootView;
    this.borde = borde;
    this.botones = botones;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.btnPdvs = btnPdvs;
    this.contentLayout = contentLayout;
    this.div = div;
    this.guideTop = guideTop;
    this.iconoBotella = iconoBotella;
    this.label1 = label1;
    this.label2 = label2;
    this.listView = listView;
    this.logo = logo;
    this.negroBtn = negroBtn;
    this.rojoBtn = rojoBtn;
    this.topView = topView;
    this.view = view;
  }

  /**
   * Returns the view that inflate created or that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is detached and has no layout params from a
   * container.
   */
  @NonNull
  public static ActivityEnvasesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to build layout params, since attachToRoot is false. Adding to
   * parent is done here when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityEnvasesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_envases_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each check stores its id before searching, so a failed search leaves id naming the missing
   * view. Example: if borde, botones and btn_back are found but btn_info is not, the message names
   * R.id.btn_info, and the later ids are never checked.
   */
  @NonNull
  public static ActivityEnvasesHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Every break from this block lands on the throw below; the only normal exit is the return at
    // its end.
    missingId: {
      id = R.id.borde;
      ImageView borde = ViewBindings.findChildViewById(rootView, id);
      if (borde == null) {
        break missingId;
      }

      id = R.id.botones;
      LinearLayout botones = ViewBindings.findChildViewById(rootView, id);
      if (botones == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_pdvs;
      ImageButton btnPdvs = ViewBindings.findChildViewById(rootView, id);
      if (btnPdvs == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.icono_botella;
      ImageView iconoBotella = ViewBindings.findChildViewById(rootView, id);
      if (iconoBotella == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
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

      id = R.id.negroBtn;
      ImageButton negroBtn = ViewBindings.findChildViewById(rootView, id);
      if (negroBtn == null) {
        break missingId;
      }

      id = R.id.rojoBtn;
      ImageButton rojoBtn = ViewBindings.findChildViewById(rootView, id);
      if (rojoBtn == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All sixteen lookups returned non-null views to get here.
      return new ActivityEnvasesHomeBinding((ConstraintLayout) rootView, borde, botones, btnBack,
          btnInfo, btnPdvs, contentLayout, div, guideTop, iconoBotella, label1, label2, listView,
          logo, negroBtn, rojoBtn, topView, view);
    }
    // The message carries the resource name of the first missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
