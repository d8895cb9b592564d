/*
 * Binds the activity_recuperar_clave layout: an EditText, two ImageButtons, a text label, a logo,
 * a guideline and a RelativeLayout under a ConstraintLayout root. inflate builds the tree and
 * defers to bind, which finds each child by id and either constructs the binding with all of them
 * or throws for the first one absent. Fields are final and non-null, and contentLayout is the root
 * itself.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivityRecuperarClaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAtras;

  /**
   * Set to the root view in bind, so it and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Declared as EditText, so the view with id email must be an EditText or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText email;

  @NonNull
  public final ImageButton enviarBtn;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView text2;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Reached only from bind, once every view has been found.
   */
  private ActivityRecuperarClaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAtras, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText email, @NonNull ImageButton enviarBtn, @NonNull Guideline guideTop,
      @NonNull ImageView logo, @NonNull TextView text2, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.btnAtras = btnAtras;
    this.contentLayout = contentLayout;
    this.email = email;
    this.enviarBtn = enviarBtn;
    this.guideTop = guideTop;
    this.logo = logo;
    this.text2 = text2;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the root.
   */
  @NonNull
  public static ActivityRecuperarClaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root during inflation. addView is called on it only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityRecuperarClaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recuperar_clave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_recuperar_clave and a ConstraintLayout.
   */
  @NonNull
  public static ActivityRecuperarClaveBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The order here fixes which view is reported: if both email and topView are absent, only
      // email is named.
      id = R.id.btn_atras;
      ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      // Cast of the root itself, reached only after btn_atras is found; a root of another type
      // throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The resource id enviar_Btn maps to the field enviarBtn; the lookup uses the id exactly as
      // written in the layout.
      id = R.id.enviar_Btn;
      ImageButton enviarBtn = ViewBindings.findChildViewById(rootView, id);
      if (enviarBtn == null) {
        break missingId;
      }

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

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Each lookup found a view, so the constructor receives only non-null arguments.
      return new ActivityRecuperarClaveBinding((ConstraintLayout) rootView, btnAtras, contentLayout,
          email, enviarBtn, guideTop, logo, text2, topView);
    }
    // Produces a package:id/entry name from the id of the first missing view, for example one
    // ending in :id/text2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
