/*
 * Binds the four views of the activity_select_ingreso layout, three image buttons and one image,
 * to final fields. inflate builds the tree from the layout resource and hands it to bind. bind
 * looks each view up by id under the root and throws for the first one that is missing; otherwise
 * it builds the instance around the root, which getRoot returns.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivitySelectIngresoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton loginFb;

  @NonNull
  public final ImageButton loginGg;

  @NonNull
  public final ImageButton registrarButton;

  @NonNull
  public final ImageView topImg;

  private ActivitySelectIngresoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton loginFb, @NonNull ImageButton loginGg,
      @NonNull ImageButton registrarButton, @NonNull ImageView topImg) {
    this.rootView = rootView;
    this.loginFb = loginFb;
    this.loginGg = loginGg;
    this.registrarButton = registrarButton;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectIngresoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectIngresoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout's root. It is added to parent
    // by hand only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_select_ingreso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only in the final return, so a wrong root type shows up
   * as a ClassCastException only after all four lookups pass.
   */
  @NonNull
  public static ActivitySelectIngresoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.login_fb;
      ImageButton loginFb = ViewBindings.findChildViewById(rootView, id);
      if (loginFb == null) {
        break missingId;
      }

      id = R.id.login_gg;
      ImageButton loginGg = ViewBindings.findChildViewById(rootView, id);
      if (loginGg == null) {
        break missingId;
      }

      id = R.id.registrarButton;
      ImageButton registrarButton = ViewBindings.findChildViewById(rootView, id);
      if (registrarButton == null) {
        break missingId;
      }

      id = R.id.topImg;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      return new ActivitySelectIngresoBinding((ConstraintLayout) rootView, loginFb, loginGg,
          registrarButton, topImg);
    }
    // If login_gg is absent, for example, id still holds R.id.login_gg at this point, and the
    // message gives its full package:id/login_gg name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
