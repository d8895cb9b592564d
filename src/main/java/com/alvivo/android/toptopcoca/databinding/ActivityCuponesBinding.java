/*
 * Binds activity_cupones: a ConstraintLayout root holding a back ImageButton, a Guideline, two
 * ImageViews and a ListView. inflate builds the layout and gives its root to bind. bind looks up
 * five children by ID and reuses the root as contentLayout. It returns the binding, or throws
 * naming the first ID it could not find.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

/**
 * Instances exist only through bind; every field is final and non-null.
 */
public final class ActivityCuponesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAtras;

  /**
   * The same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView imageTitulo;

  /**
   * A ListView, so rows come from whatever adapter the caller sets on it; the binding sets none.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView logo;

  private ActivityCuponesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAtras, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline guideTop, @NonNull ImageView imageTitulo, @NonNull ListView listView,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.btnAtras = btnAtras;
    this.contentLayout = contentLayout;
    this.guideTop = guideTop;
    this.imageTitulo = imageTitulo;
    this.listView = listView;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static ActivityCuponesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches to parent only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityCuponesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cupones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in order; the first null ends the search.
   */
  @NonNull
  public static ActivityCuponesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_atras;
      ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      // The root becomes contentLayout by cast, since the child search never returns the root; id
      // still holds R.id.btn_atras here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.imageTitulo;
      ImageView imageTitulo = ViewBindings.findChildViewById(rootView, id);
      if (imageTitulo == null) {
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

      // Every lookup succeeded; rootView and contentLayout are the same ConstraintLayout.
      return new ActivityCuponesBinding((ConstraintLayout) rootView, btnAtras, contentLayout,
          guideTop, imageTitulo, listView, logo);
    }
    // Reached only through a break. It reports a name such as
    // "com.alvivo.android.toptopcoca:id/listView" instead of the raw ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing guide_top is reported even if imageTitulo is also absent, because later IDs are
    // never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
