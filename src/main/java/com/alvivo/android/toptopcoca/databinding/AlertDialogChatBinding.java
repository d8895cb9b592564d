/*
 * Holds typed references to the views of the alert_dialog_chat layout: a RelativeLayout root, a
 * LinearLayout row, two ImageViews and a TextView. Both inflate overloads build the view tree and
 * pass it to bind, which looks up each required child by ID and throws if one is absent, so every
 * field of a returned binding is non-null. Callers show the tree through getRoot and reach the
 * children through the public fields.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class AlertDialogChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final ImageView btnCancelar;

  @NonNull
  public final ImageView btnContinuar;

  @NonNull
  public final TextView textoResaltado;

  private AlertDialogChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout botones, @NonNull ImageView btnCancelar,
      @NonNull ImageView btnContinuar, @NonNull TextView textoResaltado) {
    this.rootView = rootView;
    this.botones = botones;
    this.btnCancelar = btnCancelar;
    this.btnContinuar = btnContinuar;
    this.textoResaltado = textoResaltado;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root and not the parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.alert_dialog_chat, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.botones;
      LinearLayout botones = ViewBindings.findChildViewById(rootView, id);
      if (botones == null) {
        break missingId;
      }

      id = R.id.btn_cancelar;
      ImageView btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btn_continuar;
      ImageView btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.texto_resaltado;
      TextView textoResaltado = ViewBindings.findChildViewById(rootView, id);
      if (textoResaltado == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new AlertDialogChatBinding((RelativeLayout) rootView, botones, btnCancelar,
          btnContinuar, textoResaltado);
    }
    // Reached only through a break, so id holds the first missing ID; if botones and btn_cancelar
    // are found but btn_continuar is not, the message names btn_continuar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
