/*
 * Binds activity_create_place, a RelativeLayout-rooted layout with a save ImageButton, a generic
 * container view, two EditText fields with matching labels and two ImageViews. inflate creates the
 * layout and passes its root to bind. bind resolves eight children by ID, reuses the root itself
 * as contentLayout, and either builds the binding or throws naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

/**
 * Only bind creates instances; each field is final and non-null by construction.
 */
public final class ActivityCreatePlaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSave;

  /**
   * Typed as plain View, so any view class at this ID is accepted; only the view's presence is
   * checked.
   */
  @NonNull
  public final View container;

  /**
   * The same object as rootView; bind assigns it by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final EditText fieldContacto;

  @NonNull
  public final EditText fieldNombre;

  @NonNull
  public final ImageView fondo;

  @NonNull
  public final TextView labelContacto;

  @NonNull
  public final TextView labelNombre;

  @NonNull
  public final ImageView pestana;

  private ActivityCreatePlaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSave, @NonNull View container,
      @NonNull RelativeLayout contentLayout, @NonNull EditText fieldContacto,
      @NonNull EditText fieldNombre, @NonNull ImageView fondo, @NonNull TextView labelContacto,
      @NonNull TextView labelNombre, @NonNull ImageView pestana) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.container = container;
    this.contentLayout = contentLayout;
    this.fieldContacto = fieldContacto;
    this.fieldNombre = fieldNombre;
    this.fondo = fondo;
    this.labelContacto = labelContacto;
    this.labelNombre = labelNombre;
    this.pestana = pestana;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching.
   */
  @NonNull
  public static ActivityCreatePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the inflated root to parent only when attachToParent is true, which then requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityCreatePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks eight child IDs in order, recording each in id before its lookup so a failure leaves
   * the culprit there.
   */
  @NonNull
  public static ActivityCreatePlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      ImageButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The child search cannot return the root, so the root is cast to serve as contentLayout. No
      // check is needed here, and id still holds R.id.container.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.field_contacto;
      EditText fieldContacto = ViewBindings.findChildViewById(rootView, id);
      if (fieldContacto == null) {
        break missingId;
      }

      id = R.id.field_nombre;
      EditText fieldNombre = ViewBindings.findChildViewById(rootView, id);
      if (fieldNombre == null) {
        break missingId;
      }

      id = R.id.fondo;
      ImageView fondo = ViewBindings.findChildViewById(rootView, id);
      if (fondo == null) {
        break missingId;
      }

      id = R.id.label_contacto;
      TextView labelContacto = ViewBindings.findChildViewById(rootView, id);
      if (labelContacto == null) {
        break missingId;
      }

      id = R.id.label_nombre;
      TextView labelNombre = ViewBindings.findChildViewById(rootView, id);
      if (labelNombre == null) {
        break missingId;
      }

      id = R.id.pestana;
      ImageView pestana = ViewBindings.findChildViewById(rootView, id);
      if (pestana == null) {
        break missingId;
      }

      // All eight lookups succeeded; rootView and contentLayout are the same RelativeLayout.
      return new ActivityCreatePlaceBinding((RelativeLayout) rootView, btnSave, container,
          contentLayout, fieldContacto, fieldNombre, fondo, labelContacto, labelNombre, pestana);
    }
    // Reached only through a break. It yields a name such as
    // "com.alvivo.android.toptopcoca:id/fondo" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported; with btn_save absent, no later view is checked at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
