/*
 * Binds the activity_qr_scanner layout, a back button, logo, guideline and SurfaceView under a
 * ConstraintLayout root. bind checks each id in turn and throws with the name of the first missing
 * one; otherwise it returns an instance whose fields are all non-null.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivityQrScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAtras;

  /**
   * The root view itself, also returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final SurfaceView surfaceView;

  private ActivityQrScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAtras, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline guideTop, @NonNull ImageView logo, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.btnAtras = btnAtras;
    this.contentLayout = contentLayout;
    this.guideTop = guideTop;
    this.logo = logo;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; the root is added before bind checks it.
   */
  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout holding each id below; views are searched below the root,
   * not on it.
   */
  @NonNull
  public static ActivityQrScannerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_atras;
      ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      // The root is used here directly. The cast fails with ClassCastException if the root is
      // another type, but only after btn_atras was found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      // Assigned as a SurfaceView, so a view of another class with this id throws
      // ClassCastException instead of the missing-view message.
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new ActivityQrScannerBinding((ConstraintLayout) rootView, btnAtras, contentLayout,
          guideTop, logo, surfaceView);
    }
    // id still holds the first id whose lookup returned null; its package:id/entry name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
