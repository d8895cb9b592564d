/*
 * Binds the row_combinacion layout, exposing its Spinner cantLbl and TextView nombreLbl as typed
 * fields. inflate produces the view tree and hands it to bind, which looks up both children and
 * throws if either is absent.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class RowCombinacionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner cantLbl;

  @NonNull
  public final TextView nombreLbl;

  private RowCombinacionBinding(@NonNull RelativeLayout rootView, @NonNull Spinner cantLbl,
      @NonNull TextView nombreLbl) {
    this.rootView = rootView;
    this.cantLbl = cantLbl;
    this.nombreLbl = nombreLbl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCombinacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCombinacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root; the parent only supplies layout
    // params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.row_combinacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCombinacionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order cantLbl then nombreLbl; if both are missing, the message names
      // cantLbl because the block exits at the first failure.
      id = R.id.cantLbl;
      Spinner cantLbl = ViewBindings.findChildViewById(rootView, id);
      if (cantLbl == null) {
        break missingId;
      }

      id = R.id.nombreLbl;
      TextView nombreLbl = ViewBindings.findChildViewById(rootView, id);
      if (nombreLbl == null) {
        break missingId;
      }

      return new RowCombinacionBinding((RelativeLayout) rootView, cantLbl, nombreLbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
