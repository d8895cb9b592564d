/*
 * Binds the activity_registrarse layout, whose root must be a ConstraintLayout, to twenty-one
 * typed public fields. Twenty of those fields are found by id under the root. The twenty-first,
 * contentLayout, is the root itself. inflate builds the tree and passes it to bind, which checks
 * each lookup for null in a fixed order. bind calls the private constructor only when all twenty
 * lookups succeed, and otherwise throws an exception naming the first id it could not find. Fields
 * are final and set once, so the binding always reflects the tree it was built from.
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

public final class ActivityRegistrarseBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as contentLayout, because bind passes the root for
   * both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aceptolos1;

  @NonNull
  public final TextView aceptolos2;

  @NonNull
  public final ImageButton btnAtras;

  @NonNull
  public final ImageButton btnCerrarSesion;

  /**
   * Declared as ImageButton, while btnCheckInfoKof and btnCheckPoliticas below are ImageView. The
   * layout must use a matching class for each id, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageButton btnCheckDireccionPrimaria;

  @NonNull
  public final ImageView btnCheckInfoKof;

  @NonNull
  public final ImageView btnCheckPoliticas;

  @NonNull
  public final RelativeLayout checkboxInfoKof;

  @NonNull
  public final RelativeLayout checkboxPoliticas;

  @NonNull
  public final RelativeLayout checkboxTerminos;

  /**
   * Not a separate child. It holds the root view, so changes made through contentLayout affect
   * getRoot() as well.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText etCedula;

  @NonNull
  public final EditText etClave;

  @NonNull
  public final EditText etClave2;

  @NonNull
  public final EditText etNombre;

  @NonNull
  public final EditText etTelefono;

  @NonNull
  public final EditText etUsuario;

  @NonNull
  public final EditText etUsuario2;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Private, so instances come only from bind, after every looked-up argument is known to be
   * non-null.
   */
  private ActivityRegistrarseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aceptolos1, @NonNull TextView aceptolos2, @NonNull ImageButton btnAtras,
      @NonNull ImageButton btnCerrarSesion, @NonNull ImageButton btnCheckDireccionPrimaria,
      @NonNull ImageView btnCheckInfoKof, @NonNull ImageView btnCheckPoliticas,
      @NonNull RelativeLayout checkboxInfoKof, @NonNull RelativeLayout checkboxPoliticas,
      @NonNull RelativeLayout checkboxTerminos, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText etCedula, @NonNull EditText etClave, @NonNull EditText etClave2,
      @NonNull EditText etNombre, @NonNull EditText etTelefono, @NonNull EditText etUsuario,
      @NonNull EditText etUsuario2, @NonNull Guideline guideTop, @NonNull ImageView logo,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.aceptolos1 = aceptolos1;
    this.aceptolos2 = aceptolos2;
    this.btnAtras = btnAtras;
    this.btnCerrarSesion = btnCerrarSesion;
    this.btnCheckDireccionPrimaria = btnCheckDireccionPrimaria;
    this.btnCheckInfoKof = btnCheckInfoKof;
    this.btnCheckPoliticas = btnCheckPoliticas;
    this.checkboxInfoKof = checkboxInfoKof;
    this.checkboxPoliticas = checkboxPoliticas;
    this.checkboxTerminos = checkboxTerminos;
    this.contentLayout = contentLayout;
    this.etCedula = etCedula;
    this.etClave = etClave;
    this.etClave2 = etClave2;
    this.etNombre = etNombre;
    this.etTelefono = etTelefono;
    this.etUsuario = etUsuario;
    this.etUsuario2 = etUsuario2;
    this.guideTop = guideTop;
    this.logo = logo;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrarseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrarseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, with false as the third argument, and then attaches through
    // addView only if asked. parent is still passed so the root gets layout params suited to it.
    // It must be non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_registrarse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrarseBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path below with id still holding the id just searched.
    // The order of the lookups sets which missing view is reported when several are absent.
    missingId: {
      id = R.id.aceptolos1;
      // The generic lookup casts at this assignment, so a view of another class under this id
      // throws ClassCastException instead of taking the null branch.
      TextView aceptolos1 = ViewBindings.findChildViewById(rootView, id);
      if (aceptolos1 == null) {
        break missingId;
      }

      id = R.id.aceptolos2;
      TextView aceptolos2 = ViewBindings.findChildViewById(rootView, id);
      if (aceptolos2 == null) {
        break missingId;
      }

      id = R.id.btn_atras;
      ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      id = R.id.btn_cerrar_sesion;
      ImageButton btnCerrarSesion = ViewBindings.findChildViewById(rootView, id);
      if (btnCerrarSesion == null) {
        break missingId;
      }

      id = R.id.btn_check_direccion_primaria;
      ImageButton btnCheckDireccionPrimaria = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckDireccionPrimaria == null) {
        break missingId;
      }

      id = R.id.btn_check_info_kof;
      ImageView btnCheckInfoKof = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckInfoKof == null) {
        break missingId;
      }

      id = R.id.btn_check_politicas;
      ImageView btnCheckPoliticas = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckPoliticas == null) {
        break missingId;
      }

      id = R.id.checkbox_info_kof;
      RelativeLayout checkboxInfoKof = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInfoKof == null) {
        break missingId;
      }

      id = R.id.checkbox_politicas;
      RelativeLayout checkboxPoliticas = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPoliticas == null) {
        break missingId;
      }

      id = R.id.checkbox_terminos;
      RelativeLayout checkboxTerminos = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerminos == null) {
        break missingId;
      }

      // contentLayout needs no lookup or null check because it is the root itself. This cast runs
      // only after the first ten lookups succeed, so a root that is not a ConstraintLayout fails
      // here with ClassCastException. If one of those ten is missing, the NullPointerException
      // path wins first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.et_cedula;
      EditText etCedula = ViewBindings.findChildViewById(rootView, id);
      if (etCedula == null) {
        break missingId;
      }

      id = R.id.et_clave;
      EditText etClave = ViewBindings.findChildViewById(rootView, id);
      if (etClave == null) {
        break missingId;
      }

      id = R.id.et_clave2;
      EditText etClave2 = ViewBindings.findChildViewById(rootView, id);
      if (etClave2 == null) {
        break missingId;
      }

      id = R.id.et_nombre;
      EditText etNombre = ViewBindings.findChildViewById(rootView, id);
      if (etNombre == null) {
        break missingId;
      }

      id = R.id.et_telefono;
      EditText etTelefono = ViewBindings.findChildViewById(rootView, id);
      if (etTelefono == null) {
        break missingId;
      }

      id = R.id.et_usuario;
      EditText etUsuario = ViewBindings.findChildViewById(rootView, id);
      if (etUsuario == null) {
        break missingId;
      }

      id = R.id.et_usuario2;
      EditText etUsuario2 = ViewBindings.findChildViewById(rootView, id);
      if (etUsuario2 == null) {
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

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. This cast cannot fail now, because the
      // identical cast for contentLayout already succeeded.
      return new ActivityRegistrarseBinding((ConstraintLayout) rootView, aceptolos1, aceptolos2,
          btnAtras, btnCerrarSesion, btnCheckDireccionPrimaria, btnCheckInfoKof, btnCheckPoliticas,
          checkboxInfoKof, checkboxPoliticas, checkboxTerminos, contentLayout, etCedula, etClave,
          etClave2, etNombre, etTelefono, etUsuario, etUsuario2, guideTop, logo, topView);
    }
    // Example: if aceptolos1 through checkbox_terminos and et_cedula are found but et_clave is
    // absent, the block breaks with id equal to R.id.et_clave. The exception message then ends
    // with its resource name, of the form package:id/et_clave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
