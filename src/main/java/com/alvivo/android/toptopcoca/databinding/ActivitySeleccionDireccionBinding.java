/*
 * Maps the views of the activity_seleccion_direccion layout onto typed, final fields so callers
 * can reach them without repeated lookups. Callers get an instance through inflate, which builds
 * the view tree from the layout resource, or through bind, which takes a tree that already exists;
 * both paths end in bind. bind looks up twenty-five views by id beneath the root and stops at the
 * first one that is absent, throwing. Otherwise it passes those views and the root to the private
 * constructor. Afterwards the instance only holds references, and getRoot returns the top of the
 * tree.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivitySeleccionDireccionBinding implements ViewBinding {
  /**
   * Top of the bound tree, exposed only through getRoot; bind fills both this and contentLayout
   * from the same root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView borde;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCheckDireccionPrimaria;

  @NonNull
  public final ImageButton btnCheckOtraDireccion;

  @NonNull
  public final ImageButton btnUbicarMapa;

  @NonNull
  public final TextView cantonLbl;

  @NonNull
  public final Spinner cantonSpinner;

  @NonNull
  public final ImageView cantonSpinnerSel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView direccionPrincipal;

  @NonNull
  public final TextView distritoLbl;

  @NonNull
  public final Spinner distritoSpinner;

  @NonNull
  public final ImageView distritoSpinnerSel;

  /**
   * Declared as plain View, so the lookup accepts whatever view class carries the div id, and
   * callers get only View methods on it.
   */
  @NonNull
  public final View div;

  @NonNull
  public final EditText etDireccion;

  @NonNull
  public final ImageButton guardarBtn;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final TextView labelDireccion;

  @NonNull
  public final LinearLayout layoutOtraDir;

  @NonNull
  public final RelativeLayout layoutPrincipal;

  @NonNull
  public final RelativeLayout layoutsecundario;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout principalDireccion;

  @NonNull
  public final Spinner provinciaSpinner;

  @NonNull
  public final ImageView provinciaSpinnerSel;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null; each argument is stored in the final field of the same name.
   */
  private ActivitySeleccionDireccionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView borde, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnCheckDireccionPrimaria, @NonNull ImageButton btnCheckOtraDireccion,
      @NonNull ImageButton btnUbicarMapa, @NonNull TextView cantonLbl,
      @NonNull Spinner cantonSpinner, @NonNull ImageView cantonSpinnerSel,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView direccionPrincipal,
      @NonNull TextView distritoLbl, @NonNull Spinner distritoSpinner,
      @NonNull ImageView distritoSpinnerSel, @NonNull View div, @NonNull EditText etDireccion,
      @NonNull ImageButton guardarBtn, @NonNull Guideline guideTop,
      @NonNull TextView labelDireccion, @NonNull LinearLayout layoutOtraDir,
      @NonNull RelativeLayout layoutPrincipal, @NonNull RelativeLayout layoutsecundario,
      @NonNull ImageView logo, @NonNull LinearLayout principalDireccion,
      @NonNull Spinner provinciaSpinner, @NonNull ImageView provinciaSpinnerSel,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.borde = borde;
    this.btnBack = btnBack;
    this.btnCheckDireccionPrimaria = btnCheckDireccionPrimaria;
    this.btnCheckOtraDireccion = btnCheckOtraDireccion;
    this.btnUbicarMapa = btnUbicarMapa;
    this.cantonLbl = cantonLbl;
    this.cantonSpinner = cantonSpinner;
    this.cantonSpinnerSel = cantonSpinnerSel;
    this.contentLayout = contentLayout;
    this.direccionPrincipal = direccionPrincipal;
    this.distritoLbl = distritoLbl;
    this.distritoSpinner = distritoSpinner;
    this.distritoSpinnerSel = distritoSpinnerSel;
    this.div = div;
    this.etDireccion = etDireccion;
    this.guardarBtn = guardarBtn;
    this.guideTop = guideTop;
    this.labelDireccion = labelDireccion;
    this.layoutOtraDir = layoutOtraDir;
    this.layoutPrincipal = layoutPrincipal;
    this.layoutsecundario = layoutsecundario;
    this.logo = logo;
    this.principalDireccion = principalDireccion;
    this.provinciaSpinner = provinciaSpinner;
    this.provinciaSpinnerSel = provinciaSpinnerSel;
    this.topView = topView;
  }

  /**
   * Returns the view the layout was inflated or bound from, not any parent it may have been
   * attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so the root comes back detached
   * and carries no layout params from a container.
   */
  @NonNull
  public static ActivitySeleccionDireccionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because parent.addView is then called
   * on it; with false the parent may be null and is used only during inflation.
   */
  @NonNull
  public static ActivitySeleccionDireccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind works on the right tree even when the view is attached afterwards.
    View root = inflater.inflate(R.layout.activity_seleccion_direccion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding the required ids. A missing id ends
   * in a NullPointerException that names the first absent resource. Lookups run in a fixed order,
   * so if several views are absent, only the earliest in that order is reported.
   */
  @NonNull
  public static ActivitySeleccionDireccionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // A break leaves this block with id still set to the failed lookup and skips the constructor
    // call; the block ends in a return, so the error path below runs only through a break.
    missingId: {
      id = R.id.borde;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has the id.
      ImageView borde = ViewBindings.findChildViewById(rootView, id);
      if (borde == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_check_direccion_primaria;
      ImageButton btnCheckDireccionPrimaria = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckDireccionPrimaria == null) {
        break missingId;
      }

      id = R.id.btn_check_otra_direccion;
      ImageButton btnCheckOtraDireccion = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOtraDireccion == null) {
        break missingId;
      }

      id = R.id.btn_ubicar_mapa;
      ImageButton btnUbicarMapa = ViewBindings.findChildViewById(rootView, id);
      if (btnUbicarMapa == null) {
        break missingId;
      }

      id = R.id.cantonLbl;
      TextView cantonLbl = ViewBindings.findChildViewById(rootView, id);
      if (cantonLbl == null) {
        break missingId;
      }

      id = R.id.cantonSpinner;
      Spinner cantonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cantonSpinner == null) {
        break missingId;
      }

      id = R.id.cantonSpinnerSel;
      ImageView cantonSpinnerSel = ViewBindings.findChildViewById(rootView, id);
      if (cantonSpinnerSel == null) {
        break missingId;
      }

      // The root view itself fills contentLayout, with no lookup or null check. This cast runs
      // only after the eight lookups above succeed, so a missing earlier id is reported before a
      // wrong root type would raise ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.direccion_principal;
      TextView direccionPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (direccionPrincipal == null) {
        break missingId;
      }

      id = R.id.distritoLbl;
      TextView distritoLbl = ViewBindings.findChildViewById(rootView, id);
      if (distritoLbl == null) {
        break missingId;
      }

      id = R.id.distritoSpinner;
      Spinner distritoSpinner = ViewBindings.findChildViewById(rootView, id);
      if (distritoSpinner == null) {
        break missingId;
      }

      id = R.id.distritoSpinnerSel;
      ImageView distritoSpinnerSel = ViewBindings.findChildViewById(rootView, id);
      if (distritoSpinnerSel == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.et_direccion;
      EditText etDireccion = ViewBindings.findChildViewById(rootView, id);
      if (etDireccion == null) {
        break missingId;
      }

      id = R.id.guardarBtn;
      ImageButton guardarBtn = ViewBindings.findChildViewById(rootView, id);
      if (guardarBtn == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.label_direccion;
      TextView labelDireccion = ViewBindings.findChildViewById(rootView, id);
      if (labelDireccion == null) {
        break missingId;
      }

      id = R.id.layout_otra_dir;
      LinearLayout layoutOtraDir = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtraDir == null) {
        break missingId;
      }

      id = R.id.layout_principal;
      RelativeLayout layoutPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrincipal == null) {
        break missingId;
      }

      id = R.id.layoutsecundario;
      RelativeLayout layoutsecundario = ViewBindings.findChildViewById(rootView, id);
      if (layoutsecundario == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.principal_direccion;
      LinearLayout principalDireccion = ViewBindings.findChildViewById(rootView, id);
      if (principalDireccion == null) {
        break missingId;
      }

      id = R.id.provinciaSpinner;
      Spinner provinciaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (provinciaSpinner == null) {
        break missingId;
      }

      id = R.id.provinciaSpinnerSel;
      ImageView provinciaSpinnerSel = ViewBindings.findChildViewById(rootView, id);
      if (provinciaSpinnerSel == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned views; rootView is cast again for the
      // root field, so getRoot() and contentLayout are the same object.
      return new ActivitySeleccionDireccionBinding((ConstraintLayout) rootView, borde, btnBack,
          btnCheckDireccionPrimaria, btnCheckOtraDireccion, btnUbicarMapa, cantonLbl, cantonSpinner,
          cantonSpinnerSel, contentLayout, direccionPrincipal, distritoLbl, distritoSpinner,
          distritoSpinnerSel, div, etDireccion, guardarBtn, guideTop, labelDireccion, layoutOtraDir,
          layoutPrincipal, layoutsecundario, logo, principalDireccion, provinciaSpinner,
          provinciaSpinnerSel, topView);
    }
    // getResourceName returns the full package:type/entry name; a missing btn_back, for example,
    // gives "Missing required view with ID: " followed by the package and ":id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means a binding never exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
