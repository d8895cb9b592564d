/*
 * Holds typed references to the views of one activity layout: two EditText fields, three Spinners,
 * a RelativeLayout, an ImageView named pin, ImageButtons, labels and a Guideline. The inflate
 * methods create the hierarchy and hand it to bind, which also serves callers that inflated it
 * themselves. bind searches for 15 child views by id in field order, uses the root itself as
 * contentLayout, and calls the private constructor only when all lookups succeed. A missing view
 * ends the search with a NullPointerException that names its resource id.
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

public final class ActivityFormularioDireccion2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAtras;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText direccion;

  /**
   * Plain View type, so any view class with the div2 id is accepted.
   */
  @NonNull
  public final View div2;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView labelTelefono;

  @NonNull
  public final ImageView logo;

  /**
   * Only this container's presence is required; bind checks nothing about what it holds beyond the
   * ids it searches separately.
   */
  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final ImageButton saveButton;

  /**
   * The three Spinners are found independently; bind checks only that each is present, not how
   * their contents relate.
   */
  @NonNull
  public final Spinner spinnerCanton;

  @NonNull
  public final Spinner spinnerDistrito;

  @NonNull
  public final Spinner spinnerProvincia;

  @NonNull
  public final EditText telefono;

  @NonNull
  public final LinearLayout ubicacionLayout;

  /**
   * Private, with bind as its only caller, so every argument has already been checked for null.
   */
  private ActivityFormularioDireccion2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAtras, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText direccion, @NonNull View div2, @NonNull Guideline guideTop,
      @NonNull TextView label1, @NonNull TextView labelTelefono, @NonNull ImageView logo,
      @NonNull RelativeLayout mapLayout, @NonNull ImageView pin, @NonNull ImageButton saveButton,
      @NonNull Spinner spinnerCanton, @NonNull Spinner spinnerDistrito,
      @NonNull Spinner spinnerProvincia, @NonNull EditText telefono,
      @NonNull LinearLayout ubicacionLayout) {
    this.rootView = rootView;
    this.btnAtras = btnAtras;
    this.contentLayout = contentLayout;
    this.direccion = direccion;
    this.div2 = div2;
    this.guideTop = guideTop;
    this.label1 = label1;
    this.labelTelefono = labelTelefono;
    this.logo = logo;
    this.mapLayout = mapLayout;
    this.pin = pin;
    this.saveButton = saveButton;
    this.spinnerCanton = spinnerCanton;
    this.spinnerDistrito = spinnerDistrito;
    this.spinnerProvincia = spinnerProvincia;
    this.telefono = telefono;
    this.ubicacionLayout = ubicacionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormularioDireccion2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes stay unconverted until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormularioDireccion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the addView below does the attaching and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_formulario_direccion2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormularioDireccion2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Search order decides which view is reported when several are missing: with spinner_canton
    // and telefono both absent, the message names spinner_canton.
    missingId: {
      id = R.id.btn_atras;
      ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the later lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.direccion;
      EditText direccion = ViewBindings.findChildViewById(rootView, id);
      if (direccion == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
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

      id = R.id.labelTelefono;
      TextView labelTelefono = ViewBindings.findChildViewById(rootView, id);
      if (labelTelefono == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.map_layout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ImageButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.spinner_canton;
      Spinner spinnerCanton = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCanton == null) {
        break missingId;
      }

      id = R.id.spinner_distrito;
      Spinner spinnerDistrito = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistrito == null) {
        break missingId;
      }

      id = R.id.spinner_provincia;
      Spinner spinnerProvincia = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvincia == null) {
        break missingId;
      }

      id = R.id.telefono;
      EditText telefono = ViewBindings.findChildViewById(rootView, id);
      if (telefono == null) {
        break missingId;
      }

      id = R.id.ubicacion_layout;
      LinearLayout ubicacionLayout = ViewBindings.findChildViewById(rootView, id);
      if (ubicacionLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor; several neighbours share a type (Spinner,
      // EditText, TextView, ImageView), so a swap would compile and bind the wrong view.
      return new ActivityFormularioDireccion2Binding((ConstraintLayout) rootView, btnAtras,
          contentLayout, direccion, div2, guideTop, label1, labelTelefono, logo, mapLayout, pin,
          saveButton, spinnerCanton, spinnerDistrito, spinnerProvincia, telefono, ubicacionLayout);
    }
    // Reached only by a break, with id left at the failed lookup; its resource name becomes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
