/*
 * Wraps the alert_dialog_completar_perfil layout and exposes its RelativeLayout root, a
 * LinearLayout row and two ImageViews. Both inflate overloads end in bind, which resolves the
 * three children by ID in a fixed order and throws on the first one missing, so a returned binding
 * never holds a null field.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class AlertDialogCompletarPerfilBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final ImageView btnCancelar;

  @NonNull
  public final ImageView btnContinuar;

  private AlertDialogCompletarPerfilBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout botones, @NonNull ImageView btnCancelar,
      @NonNull ImageView btnContinuar) {
    this.rootView = rootView;
    this.botones = botones;
    this.btnCancelar = btnCancelar;
    this.btnContinuar = btnContinuar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogCompletarPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container layout params apply and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogCompletarPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout root is what bind receives; the parent is
    // only used for layout params.
    View root = inflater.inflate(R.layout.alert_dialog_completar_perfil, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogCompletarPerfilBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new AlertDialogCompletarPerfilBinding((RelativeLayout) rootView, botones, btnCancelar,
          btnContinuar);
    }
    // If botones is found and btn_cancelar is not, id still holds R.id.btn_cancelar, and
    // btn_continuar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
