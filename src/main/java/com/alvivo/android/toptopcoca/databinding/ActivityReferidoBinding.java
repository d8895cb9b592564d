/*
 * Wraps the inflated activity_referido view tree, whose root must be a ConstraintLayout, and
 * exposes thirteen of its descendants as typed public final fields. Both inflate methods end in
 * bind, and bind can also be called directly on a tree the caller already holds. bind looks up
 * every required view by id and calls the private constructor only after all thirteen are found.
 * If any lookup fails, it throws before an object exists, so every field of a built instance is
 * non-null and never reassigned.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityReferidoBinding implements ViewBinding {
  /**
   * The root handed to the constructor. It is kept private so callers reach it only through
   * getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAtras;

  @NonNull
  public final ImageButton btnChat;

  @NonNull
  public final ImageButton btnCompartir;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView labelCodigo;

  @NonNull
  public final TextView labelDescuentoActivo;

  /**
   * This is a separate ConstraintLayout found under the root by the id layout, not the root
   * itself, so layout and getRoot() return different views.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final RelativeLayout topView;

  private ActivityReferidoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnAtras,
      @NonNull ImageButton btnChat, @NonNull ImageButton btnCompartir,
      @NonNull Guideline guideTop, @NonNull ImageView imageView, @NonNull TextView label,
      @NonNull TextView label5, @NonNull TextView labelCodigo, @NonNull TextView labelDescuentoActivo,
      @NonNull ConstraintLayout layout, @NonNull ImageView logo, @NonNull TextView textViewDesc,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.btnAtras = btnAtras;
    this.btnChat = btnChat;
    this.btnCompartir = btnCompartir;
    this.guideTop = guideTop;
    this.imageView = imageView;
    this.label = label;
    this.label5 = label5;
    this.labelCodigo = labelCodigo;
    this.labelDescuentoActivo = labelDescuentoActivo;
    this.layout = layout;
    this.logo = logo;
    this.textViewDesc = textViewDesc;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferidoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the inflated root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. parent only lets the root's layout params be built for
    // that container, and attaching is left to addView below. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_referido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferidoBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, breaking out of this labeled block jumps straight to the error path. id
    // is assigned before each lookup, so after a break it still names the view that was not found.
    // Lookups run in this fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_atras;
      ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      ImageButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_compartir;
      ImageButton btnCompartir = ViewBindings.findChildViewById(rootView, id);
      if (btnCompartir == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label_codigo;
      TextView labelCodigo = ViewBindings.findChildViewById(rootView, id);
      if (labelCodigo == null) {
        break missingId;
      }

      id = R.id.label_descuento_activo;
      TextView labelDescuentoActivo = ViewBindings.findChildViewById(rootView, id);
      if (labelDescuentoActivo == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.textView_desc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ActivityReferidoBinding((ConstraintLayout) rootView, btnAtras, btnChat,
          btnCompartir, guideTop, imageView, label, label5, labelCodigo, labelDescuentoActivo,
          layout, logo, textViewDesc, topView);
    }
    // Turns the failing id into a readable resource name. For example, if btn_atras is found but
    // btn_chat is not, id still holds R.id.btn_chat and the message ends with a name of the form
    // package:id/btn_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
