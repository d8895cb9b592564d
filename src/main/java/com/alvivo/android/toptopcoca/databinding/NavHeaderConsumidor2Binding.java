/*
 * Binds the nav_header_consumidor2 layout, whose root is a LinearLayout rather than a
 * RelativeLayout, and its single required child btnLampara. inflate passes the inflated root to
 * bind, which either returns a new instance or throws naming the missing id.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class NavHeaderConsumidor2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnLampara;

  private NavHeaderConsumidor2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnLampara) {
    this.rootView = rootView;
    this.btnLampara = btnLampara;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderConsumidor2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderConsumidor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns this layout's root instead of the parent. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_consumidor2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderConsumidor2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_lampara;
      ImageButton btnLampara = ViewBindings.findChildViewById(rootView, id);
      if (btnLampara == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to LinearLayout; a root of any other type
      // throws ClassCastException.
      return new NavHeaderConsumidor2Binding((LinearLayout) rootView, btnLampara);
    }
    // With only one lookup, reaching this line means btn_lampara was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
