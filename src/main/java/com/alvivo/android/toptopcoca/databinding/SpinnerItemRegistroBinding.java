/*
 * Wraps the spinner_item_registro layout, a lone TextView root with no children, so the binding
 * exposes only getRoot and no child fields. bind rejects null with a NullPointerException carrying
 * the message rootView and otherwise casts the view.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvivo.android.toptopcoca.R;

public final class SpinnerItemRegistroBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerItemRegistroBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemRegistroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_registro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemRegistroBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException; attachToParent true in
    // inflate also needs a non-null parent.
    return new SpinnerItemRegistroBinding((TextView) rootView);
  }
}
