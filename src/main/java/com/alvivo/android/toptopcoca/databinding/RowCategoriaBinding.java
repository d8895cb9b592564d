/*
 * Binds a category row layout holding two UrlImageButton views, using the same inflate-then-bind
 * path. inflate loads R.layout.row_categoria, then bind looks up categoryBtn1 and then
 * categoryBtn2. If either is absent, bind throws NullPointerException naming the first missing ID.
 * The root must be a LinearLayout.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.UrlImageButton;

public final class RowCategoriaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UrlImageButton categoryBtn1;

  @NonNull
  public final UrlImageButton categoryBtn2;

  private RowCategoriaBinding(@NonNull LinearLayout rootView,
      @NonNull UrlImageButton categoryBtn1, @NonNull UrlImageButton categoryBtn2) {
    this.rootView = rootView;
    this.categoryBtn1 = categoryBtn1;
    this.categoryBtn2 = categoryBtn2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the row root rather than
    // parent. addView then attaches it, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_categoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoriaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryBtn1;
      UrlImageButton categoryBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryBtn1 == null) {
        break missingId;
      }

      id = R.id.categoryBtn2;
      UrlImageButton categoryBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryBtn2 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both buttons are found, so a wrong root type
      // shows up as ClassCastException here.
      return new RowCategoriaBinding((LinearLayout) rootView, categoryBtn1, categoryBtn2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
