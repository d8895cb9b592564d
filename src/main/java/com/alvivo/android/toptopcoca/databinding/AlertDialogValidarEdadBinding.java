/*
 * Binds the alert_dialog_validar_edad layout, a RelativeLayout root with eight required children:
 * a LinearLayout, three ImageViews, a Button, a nested RelativeLayout, an EditText and a TextView.
 * Both inflate overloads build the tree and pass it to bind, which resolves the eight IDs in a
 * fixed order and stops at the first one missing. The exception it throws names that ID, so a
 * returned binding always has all eight fields non-null. Callers show getRoot and reach the inputs
 * and buttons through the public fields.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class AlertDialogValidarEdadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final ImageView btnCancelar;

  @NonNull
  public final ImageView btnCheckConfirm;

  @NonNull
  public final ImageView btnContinuar;

  @NonNull
  public final Button btnFechaNacimiento;

  /**
   * Typed as a RelativeLayout and not a CheckBox, so it has no checked state of its own.
   */
  @NonNull
  public final RelativeLayout checkboxInfoKof;

  /**
   * An EditText, so its text is read from this field as the user types it.
   */
  @NonNull
  public final EditText etCedula;

  @NonNull
  public final TextView textoResaltado;

  private AlertDialogValidarEdadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout botones, @NonNull ImageView btnCancelar,
      @NonNull ImageView btnCheckConfirm, @NonNull ImageView btnContinuar,
      @NonNull Button btnFechaNacimiento, @NonNull RelativeLayout checkboxInfoKof,
      @NonNull EditText etCedula, @NonNull TextView textoResaltado) {
    this.rootView = rootView;
    this.botones = botones;
    this.btnCancelar = btnCancelar;
    this.btnCheckConfirm = btnCheckConfirm;
    this.btnContinuar = btnContinuar;
    this.btnFechaNacimiento = btnFechaNacimiento;
    this.checkboxInfoKof = checkboxInfoKof;
    this.etCedula = etCedula;
    this.textoResaltado = textoResaltado;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogValidarEdadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogValidarEdadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.alert_dialog_validar_edad, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogValidarEdadBinding bind(@NonNull View rootView) {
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

      // Lookups run in declaration order, so a view later in the list is reached only when every
      // earlier one is found.
      id = R.id.btn_check_confirm;
      ImageView btnCheckConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckConfirm == null) {
        break missingId;
      }

      id = R.id.btn_continuar;
      ImageView btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.btn_fecha_nacimiento;
      Button btnFechaNacimiento = ViewBindings.findChildViewById(rootView, id);
      if (btnFechaNacimiento == null) {
        break missingId;
      }

      // The type must match: a view under this ID of another class makes the assignment throw
      // ClassCastException.
      id = R.id.checkbox_info_kof;
      RelativeLayout checkboxInfoKof = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInfoKof == null) {
        break missingId;
      }

      id = R.id.et_cedula;
      EditText etCedula = ViewBindings.findChildViewById(rootView, id);
      if (etCedula == null) {
        break missingId;
      }

      id = R.id.texto_resaltado;
      TextView textoResaltado = ViewBindings.findChildViewById(rootView, id);
      if (textoResaltado == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new AlertDialogValidarEdadBinding((RelativeLayout) rootView, botones, btnCancelar,
          btnCheckConfirm, btnContinuar, btnFechaNacimiento, checkboxInfoKof, etCedula,
          textoResaltado);
    }
    // If the first four views are found and btn_fecha_nacimiento is not, id holds
    // R.id.btn_fecha_nacimiento, and getResourceName turns it into the full name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
