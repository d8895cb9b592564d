/*
 * Binds the activity_cambiar_contrasena layout, whose root is a ConstraintLayout, to final fields
 * for thirteen child views, including two EditText fields, three Guideline views and a nested
 * RelativeLayout. Both inflate methods build the tree and call bind. bind looks up every view by
 * id in a fixed order, treats each as required, and throws a NullPointerException naming the first
 * id it cannot find. The root is kept both as rootView and as contentLayout.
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

/**
 * Only holds references; each field is final and set once, so a binding keeps pointing at the
 * views it was built from.
 */
public final class ActivityCambiarContrasenaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView borde;

  @NonNull
  public final ImageButton btnAtras;

  @NonNull
  public final EditText clave1;

  @NonNull
  public final EditText clave2;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton enviarBtn;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final TextView label1;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private ActivityCambiarContrasenaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView borde, @NonNull ImageButton btnAtras, @NonNull EditText clave1,
      @NonNull EditText clave2, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageButton enviarBtn, @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull Guideline guideTop, @NonNull TextView label1, @NonNull ImageView logo,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.borde = borde;
    this.btnAtras = btnAtras;
    this.clave1 = clave1;
    this.clave2 = clave2;
    this.contentLayout = contentLayout;
    this.enviarBtn = enviarBtn;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideTop = guideTop;
    this.label1 = label1;
    this.logo = logo;
    this.text2 = text2;
    this.text3 = text3;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCambiarContrasenaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root element's layout params from the XML are not applied at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCambiarContrasenaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the attach happens by hand below, while parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_cambiar_contrasena, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCambiarContrasenaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check exits this block with id naming the failed lookup; only a full pass
    // reaches the return. If clave1 and text3 are both absent, clave1 is checked first and is the
    // one reported.
    missingId: {
      id = R.id.borde;
      ImageView borde = ViewBindings.findChildViewById(rootView, id);
      if (borde == null) {
        break missingId;
      }

      // Field names differ from some ids: btnAtras is found under btn_atras, enviarBtn under
      // enviar_Btn and the three guide fields under guide_left, guide_right and guide_top.
      id = R.id.btn_atras;
      ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      id = R.id.clave1;
      EditText clave1 = ViewBindings.findChildViewById(rootView, id);
      if (clave1 == null) {
        break missingId;
      }

      id = R.id.clave2;
      EditText clave2 = ViewBindings.findChildViewById(rootView, id);
      if (clave2 == null) {
        break missingId;
      }

      // The root itself is used as contentLayout; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first four lookups have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.enviar_Btn;
      ImageButton enviarBtn = ViewBindings.findChildViewById(rootView, id);
      if (enviarBtn == null) {
        break missingId;
      }

      // Guideline views are required like the others, so dropping one from the layout makes bind
      // throw.
      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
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

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // topView is a RelativeLayout inside the ConstraintLayout root, and the cast in
      // findChildViewById fails if the layout gives this id to a different type.
      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contentLayout, so both fields hold the same
      // object.
      return new ActivityCambiarContrasenaBinding((ConstraintLayout) rootView, borde, btnAtras,
          clave1, clave2, contentLayout, enviarBtn, guideLeft, guideRight, guideTop, label1, logo,
          text2, text3, topView);
    }
    // getResourceName yields package:id/entry, so a missing enviar_Btn reports
    // "com.alvivo.android.toptopcoca:id/enviar_Btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
