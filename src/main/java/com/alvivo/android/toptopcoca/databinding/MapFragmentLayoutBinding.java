/*
 * Binds the two View children div and div2 of the map_fragment_layout layout under a
 * RelativeLayout root. inflate hands the inflated root to bind, which checks both ids in order and
 * throws for the first one missing.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class MapFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final View div2;

  private MapFragmentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View div,
      @NonNull View div2) {
    this.rootView = rootView;
    this.div = div;
    this.div2 = div2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the layout's own root comes back for bind. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.map_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type fails with
      // ClassCastException.
      return new MapFragmentLayoutBinding((RelativeLayout) rootView, div, div2);
    }
    // If div is missing, id stays at R.id.div and div2 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
