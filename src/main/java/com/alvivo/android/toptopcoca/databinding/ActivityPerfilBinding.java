/*
 * Binds the activity_perfil layout to typed, final view references, so callers can reach each view
 * without doing their own lookups. Either inflate method builds the view tree from that layout and
 * passes its root to bind. bind looks up twenty-two child ids in a fixed order and hands the
 * results, plus the root, to the private constructor. If any id is absent, bind stops at that id
 * and throws instead of returning a partly filled binding. getRoot and contentLayout return the
 * same ConstraintLayout, which is the object bind received.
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
import com.alvivo.android.toptopcoca.ui.uk.co.barbuzz.beerprogressview.BeerProgressView;

/**
 * Every public field is non-null for any instance, because the only constructor is private and
 * bind calls it only after all twenty-two lookups have succeeded.
 */
public final class ActivityPerfilBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aceptolos1;

  @NonNull
  public final TextView aceptolos2;

  @NonNull
  public final BeerProgressView beerProgressView;

  @NonNull
  public final ImageButton btnAtras;

  @NonNull
  public final ImageButton btnCerrarSesion;

  @NonNull
  public final ImageButton btnCheckDireccionPrimaria;

  @NonNull
  public final ImageView btnCheckInfoKof;

  @NonNull
  public final ImageView btnCheckPoliticas;

  @NonNull
  public final ImageButton btnGuardarEdicion;

  @NonNull
  public final RelativeLayout checkboxInfoKof;

  @NonNull
  public final RelativeLayout checkboxPoliticas;

  @NonNull
  public final RelativeLayout checkboxTerminos;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is the same object as
   * getRoot() and not a nested layout.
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
   * Only stores references and does no checks; it relies on bind to have rejected nulls before
   * calling it.
   */
  private ActivityPerfilBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aceptolos1,
      @NonNull TextView aceptolos2, @NonNull BeerProgressView beerProgressView,
      @NonNull ImageButton btnAtras, @NonNull ImageButton btnCerrarSesion,
      @NonNull ImageButton btnCheckDireccionPrimaria, @NonNull ImageView btnCheckInfoKof,
      @NonNull ImageView btnCheckPoliticas, @NonNull ImageButton btnGuardarEdicion,
      @NonNull RelativeLayout checkboxInfoKof, @NonNull RelativeLayout checkboxPoliticas,
      @NonNull RelativeLayout checkboxTerminos, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText etCedula, @NonNull EditText etClave, @NonNull EditText etClave2,
      @NonNull EditText etNombre, @NonNull EditText etTelefono, @NonNull EditText etUsuario,
      @NonNull EditText etUsuario2, @NonNull Guideline guideTop, @NonNull ImageView logo,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.aceptolos1 = aceptolos1;
    this.aceptolos2 = aceptolos2;
    this.beerProgressView = beerProgressView;
    this.btnAtras = btnAtras;
    this.btnCerrarSesion = btnCerrarSesion;
    this.btnCheckDireccionPrimaria = btnCheckDireccionPrimaria;
    this.btnCheckInfoKof = btnCheckInfoKof;
    this.btnCheckPoliticas = btnCheckPoliticas;
    this.btnGuardarEdicion = btnGuardarEdicion;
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

  /**
   * Shortcut with no parent and no attaching, so the caller must add getRoot() to a window or
   * container itself, for example through setContentView.
   */
  @NonNull
  public static ActivityPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root from the parent, while the adding is left to the step below; LayoutInflater then
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_perfil, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has the expected ids, not only one built by inflate; the root must
   * be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityPerfilBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each successful lookup falls through to the next one; any null breaks out of this block to
    // the error path after it, skipping the constructor call.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed; the
      // error path reads it.
      id = R.id.aceptolos1;
      // The generic result is checked against the declared type on assignment, so a view that has
      // this id but an unrelated class fails here with ClassCastException rather than with the
      // missing-view error.
      TextView aceptolos1 = ViewBindings.findChildViewById(rootView, id);
      if (aceptolos1 == null) {
        break missingId;
      }

      id = R.id.aceptolos2;
      TextView aceptolos2 = ViewBindings.findChildViewById(rootView, id);
      if (aceptolos2 == null) {
        break missingId;
      }

      id = R.id.beerProgressView;
      BeerProgressView beerProgressView = ViewBindings.findChildViewById(rootView, id);
      if (beerProgressView == null) {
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

      id = R.id.btn_guardar_edicion;
      ImageButton btnGuardarEdicion = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarEdicion == null) {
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

      // Reached only when all twenty-two lookups returned non-null views.
      return new ActivityPerfilBinding((ConstraintLayout) rootView, aceptolos1, aceptolos2,
          beerProgressView, btnAtras, btnCerrarSesion, btnCheckDireccionPrimaria, btnCheckInfoKof,
          btnCheckPoliticas, btnGuardarEdicion, checkboxInfoKof, checkboxPoliticas, checkboxTerminos,
          contentLayout, etCedula, etClave, etClave2, etNombre, etTelefono, etUsuario, etUsuario2,
          guideTop, logo, topView);
    }
    // Example: if et_nombre were absent, the lookups stop there with id holding R.id.et_nombre, so
    // the message names that entry; et_telefono and every later id are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
