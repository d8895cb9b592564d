/*
 * Binds the activity_bodega_pedidos layout to final fields for its seven child views plus the
 * root, which must be a RelativeLayout and also serves as contentLayout. The inflate methods
 * create the tree and delegate to bind. bind checks the views in a fixed order and throws a
 * NullPointerException naming the first absent one, so it never returns a partial binding.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivityBodegaPedidosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View division1;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Button misPedidosBtn;

  @NonNull
  public final Button refreshButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it as null.
   */
  private ActivityBodegaPedidosBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull RelativeLayout contentLayout,
      @NonNull View division1, @NonNull ImageView homeLogo, @NonNull ProgressBar listProgress,
      @NonNull ListView listView, @NonNull Button misPedidosBtn, @NonNull Button refreshButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.division1 = division1;
    this.homeLogo = homeLogo;
    this.listProgress = listProgress;
    this.listView = listView;
    this.misPedidosBtn = misPedidosBtn;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodegaPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no layout params from its XML until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodegaPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params; adding the root to it is left to
    // the check below.
    View root = inflater.inflate(R.layout.activity_bodega_pedidos, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodegaPedidosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out leaves id set to the lookup that failed. If homeLogo and refreshButton are both
    // absent, homeLogo is checked first, so the message names homeLogo.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root doubles as contentLayout; the cast throws ClassCastException for a root of any
      // other type once backButton has been found.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.division1;
      View division1 = ViewBindings.findChildViewById(rootView, id);
      if (division1 == null) {
        break missingId;
      }

      id = R.id.homeLogo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.listProgress;
      ProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.misPedidosBtn;
      Button misPedidosBtn = ViewBindings.findChildViewById(rootView, id);
      if (misPedidosBtn == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same object here.
      return new ActivityBodegaPedidosBinding((RelativeLayout) rootView, backButton, contentLayout,
          division1, homeLogo, listProgress, listView, misPedidosBtn, refreshButton);
    }
    // Turns the recorded id into a name such as
    // "com.alvivo.android.toptopcoca:id/homeLogo" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
