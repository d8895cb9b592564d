/*
 * Binds the dialog_recordatorio layout: it finds two image buttons, a plain View, a nested
 * RelativeLayout and a spinner under a RelativeLayout root and keeps them in final public fields.
 * Both inflate overloads end in bind, which builds the object only when every lookup succeeds and
 * otherwise throws with the first missing id, so no instance ever holds a null view.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class DialogRecordatorioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCancelar;

  @NonNull
  public final ImageButton btnGuardar;

  /**
   * Typed only as View, so bind accepts a view of any class under the division id without a cast
   * failure.
   */
  @NonNull
  public final View division;

  @NonNull
  public final RelativeLayout layoutCantidad;

  @NonNull
  public final Spinner spinnerFecha;

  /**
   * The two ImageButton parameters come first and share a type, so swapping them in the call from
   * bind would compile and silently exchange the buttons.
   */
  private DialogRecordatorioBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCancelar, @NonNull ImageButton btnGuardar, @NonNull View division,
      @NonNull RelativeLayout layoutCantidad, @NonNull Spinner spinnerFecha) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnGuardar = btnGuardar;
    this.division = division;
    this.layoutCantidad = layoutCantidad;
    this.spinnerFecha = spinnerFecha;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordatorioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordatorioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true the root is added to parent
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_recordatorio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordatorioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // With both btn_guardar and spinner_fecha missing, btn_guardar is reached first and is the id
    // named in the error.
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

      id = R.id.division;
      View division = ViewBindings.findChildViewById(rootView, id);
      if (division == null) {
        break missingId;
      }

      id = R.id.layout_cantidad;
      RelativeLayout layoutCantidad = ViewBindings.findChildViewById(rootView, id);
      if (layoutCantidad == null) {
        break missingId;
      }

      id = R.id.spinner_fecha;
      Spinner spinnerFecha = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFecha == null) {
        break missingId;
      }

      // This cast needs the top view of the layout to be a RelativeLayout.
      return new DialogRecordatorioBinding((RelativeLayout) rootView, btnCancelar, btnGuardar,
          division, layoutCantidad, spinnerFecha);
    }
    // For an absent spinner the message reads "Missing required view with ID:
    // com.alvivo.android.toptopcoca:id/spinner_fecha".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
