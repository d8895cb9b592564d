/*
 * Binds the activity_bodega_home layout to typed, final fields, so callers reach its ten child
 * views without looking each one up. Both inflate methods build the view tree and pass its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind finds each required view by
 * id in a fixed order and throws on the first one it cannot find, so a binding that is returned
 * has every field filled. The root must be a RelativeLayout and is stored twice, as rootView and
 * as contentLayout.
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

public final class ActivityBodegaHomeBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it refers to the same object as contentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View division1;

  @NonNull
  public final View division2;

  @NonNull
  public final Button historialBtn;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final Button imagen;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Button misPedidosBtn;

  @NonNull
  public final Button refreshButton;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument.
   */
  private ActivityBodegaHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull RelativeLayout contentLayout,
      @NonNull View division1, @NonNull View division2, @NonNull Button historialBtn,
      @NonNull ImageView homeLogo, @NonNull Button imagen, @NonNull ProgressBar listProgress,
      @NonNull ListView listView, @NonNull Button misPedidosBtn, @NonNull Button refreshButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.division1 = division1;
    this.division2 = division2;
    this.historialBtn = historialBtn;
    this.homeLogo = homeLogo;
    this.imagen = imagen;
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
  public static ActivityBodegaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout params declared on the root element are dropped until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodegaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below; passing parent still
    // lets the inflater give the root layout params that suit it.
    View root = inflater.inflate(R.layout.activity_bodega_home, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    // The attach runs before bind, so if bind then throws, the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBodegaHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed; reaching
    // the return means every lookup succeeded. With backButton and listView both missing, id ends
    // as R.id.backButton, so only backButton is named.
    missingId: {
      id = R.id.backButton;
      // findChildViewById casts to the declared type, so a view of another type under this id
      // throws ClassCastException instead of the missing-view error.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, but only after
      // backButton was found; without backButton the missing-view error comes first.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.division1;
      View division1 = ViewBindings.findChildViewById(rootView, id);
      if (division1 == null) {
        break missingId;
      }

      id = R.id.division2;
      View division2 = ViewBindings.findChildViewById(rootView, id);
      if (division2 == null) {
        break missingId;
      }

      id = R.id.historialBtn;
      Button historialBtn = ViewBindings.findChildViewById(rootView, id);
      if (historialBtn == null) {
        break missingId;
      }

      id = R.id.homeLogo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.imagen;
      Button imagen = ViewBindings.findChildViewById(rootView, id);
      if (imagen == null) {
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

      return new ActivityBodegaHomeBinding((RelativeLayout) rootView, backButton, contentLayout,
          division1, division2, historialBtn, homeLogo, imagen, listProgress, listView,
          misPedidosBtn, refreshButton);
    }
    // Gives the full resource name in the form package:id/entry, e.g.
    // "com.alvivo.android.toptopcoca:id/listView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
