/*
 * Gives typed access to the six required children of the dialog_factura_electronica layout: two
 * image buttons, three text fields and a spinner. Either inflate overload inflates the layout and
 * hands the root to bind, which finds each child by id under the root and passes them to the
 * private constructor, or throws naming the first id it cannot find. The root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class DialogFacturaElectronicaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCancelar;

  @NonNull
  public final ImageButton btnGuardar;

  @NonNull
  public final EditText editTextCedula;

  @NonNull
  public final EditText editTextCorreo;

  @NonNull
  public final EditText editTextNombre;

  @NonNull
  public final Spinner spinnerTipoCedula;

  /**
   * Several parameters share a type, such as the three EditText fields, so the argument order in
   * bind must match this list or fields would hold the wrong views with no compile error.
   */
  private DialogFacturaElectronicaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCancelar, @NonNull ImageButton btnGuardar,
      @NonNull EditText editTextCedula, @NonNull EditText editTextCorreo,
      @NonNull EditText editTextNombre, @NonNull Spinner spinnerTipoCedula) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnGuardar = btnGuardar;
    this.editTextCedula = editTextCedula;
    this.editTextCorreo = editTextCorreo;
    this.editTextNombre = editTextNombre;
    this.spinnerTipoCedula = spinnerTipoCedula;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attaching; the caller places getRoot in a view
   * tree itself.
   */
  @NonNull
  public static DialogFacturaElectronicaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFacturaElectronicaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent only shapes the layout params, and the
    // explicit addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_factura_electronica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacturaElectronicaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The lookups run in the order written, so with editText_cedula and spinner_tipo_cedula both
    // absent the error names editText_cedula.
    missingId: {
      id = R.id.btn_cancelar;
      ImageButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btn_guardar;
      ImageButton btnGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.editText_cedula;
      EditText editTextCedula = ViewBindings.findChildViewById(rootView, id);
      if (editTextCedula == null) {
        break missingId;
      }

      id = R.id.editText_correo;
      EditText editTextCorreo = ViewBindings.findChildViewById(rootView, id);
      if (editTextCorreo == null) {
        break missingId;
      }

      id = R.id.editText_nombre;
      EditText editTextNombre = ViewBindings.findChildViewById(rootView, id);
      if (editTextNombre == null) {
        break missingId;
      }

      id = R.id.spinner_tipo_cedula;
      Spinner spinnerTipoCedula = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipoCedula == null) {
        break missingId;
      }

      return new DialogFacturaElectronicaBinding((ConstraintLayout) rootView, btnCancelar,
          btnGuardar, editTextCedula, editTextCorreo, editTextNombre, spinnerTipoCedula);
    }
    // getResourceName turns the failing id into its full resource name for the message, for
    // example one ending in ":id/btn_guardar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
