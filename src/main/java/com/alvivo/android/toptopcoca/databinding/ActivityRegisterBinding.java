/*
 * Binds the activity_register layout, whose root must be a RelativeLayout, to thirteen typed
 * fields: buttons, edit texts, image views and one text view. inflate builds the view tree and
 * hands it to bind, and bind can also wrap a tree inflated elsewhere. Every field is looked up and
 * null-checked in bind before the private constructor runs. A missing view therefore surfaces as
 * an exception at bind time, never as a null field used later.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The view getRoot returns. It is the same RelativeLayout that bind received, cast rather than
   * looked up.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final EditText campoCedula;

  @NonNull
  public final EditText campoCompany;

  @NonNull
  public final EditText campoEmail;

  @NonNull
  public final EditText campoNombre;

  @NonNull
  public final Button continuarButton;

  @NonNull
  public final ImageView fondo;

  @NonNull
  public final ImageView fondo1;

  @NonNull
  public final ImageView fondo2;

  @NonNull
  public final ImageView fondo3;

  @NonNull
  public final ImageView fondo4;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final TextView label1;

  /**
   * Private so that bind is the only way in, which guarantees each argument has already been
   * checked for null.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button backButton,
      @NonNull EditText campoCedula, @NonNull EditText campoCompany, @NonNull EditText campoEmail,
      @NonNull EditText campoNombre, @NonNull Button continuarButton, @NonNull ImageView fondo,
      @NonNull ImageView fondo1, @NonNull ImageView fondo2, @NonNull ImageView fondo3,
      @NonNull ImageView fondo4, @NonNull Button infoButton, @NonNull TextView label1) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.campoCedula = campoCedula;
    this.campoCompany = campoCompany;
    this.campoEmail = campoEmail;
    this.campoNombre = campoNombre;
    this.continuarButton = continuarButton;
    this.fondo = fondo;
    this.fondo1 = fondo1;
    this.fondo2 = fondo2;
    this.fondo3 = fondo3;
    this.fondo4 = fondo4;
    this.infoButton = infoButton;
    this.label1 = label1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false. The caller must add
    // getRoot() to a container itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because attaching is done by hand just below. Passing parent
    // still matters because it supplies the layout params for the root. With attachToParent true
    // and a null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id.
    // Normal completion of the block means every lookup succeeded and the method returns.
    missingId: {
      id = R.id.backButton;
      // findChildViewById is generic, so the cast to Button happens at this assignment. If the
      // layout puts a different view class under backButton, this line throws ClassCastException
      // rather than breaking out.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.campoCedula;
      EditText campoCedula = ViewBindings.findChildViewById(rootView, id);
      if (campoCedula == null) {
        break missingId;
      }

      id = R.id.campoCompany;
      EditText campoCompany = ViewBindings.findChildViewById(rootView, id);
      if (campoCompany == null) {
        break missingId;
      }

      id = R.id.campoEmail;
      EditText campoEmail = ViewBindings.findChildViewById(rootView, id);
      if (campoEmail == null) {
        break missingId;
      }

      id = R.id.campoNombre;
      EditText campoNombre = ViewBindings.findChildViewById(rootView, id);
      if (campoNombre == null) {
        break missingId;
      }

      id = R.id.continuarButton;
      Button continuarButton = ViewBindings.findChildViewById(rootView, id);
      if (continuarButton == null) {
        break missingId;
      }

      id = R.id.fondo;
      ImageView fondo = ViewBindings.findChildViewById(rootView, id);
      if (fondo == null) {
        break missingId;
      }

      id = R.id.fondo1;
      ImageView fondo1 = ViewBindings.findChildViewById(rootView, id);
      if (fondo1 == null) {
        break missingId;
      }

      id = R.id.fondo2;
      ImageView fondo2 = ViewBindings.findChildViewById(rootView, id);
      if (fondo2 == null) {
        break missingId;
      }

      id = R.id.fondo3;
      ImageView fondo3 = ViewBindings.findChildViewById(rootView, id);
      if (fondo3 == null) {
        break missingId;
      }

      id = R.id.fondo4;
      ImageView fondo4 = ViewBindings.findChildViewById(rootView, id);
      if (fondo4 == null) {
        break missingId;
      }

      id = R.id.infoButton;
      Button infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      // The root of activity_register must be a RelativeLayout, or this cast throws
      // ClassCastException after all thirteen lookups have already passed.
      return new ActivityRegisterBinding((RelativeLayout) rootView, backButton, campoCedula,
          campoCompany, campoEmail, campoNombre, continuarButton, fondo, fondo1, fondo2, fondo3,
          fondo4, infoButton, label1);
    }
    // Example: if the layout lacks campoCedula, the block breaks right after backButton was found,
    // and id equals R.id.campoCedula. getResourceName then yields a name of the form
    // package:id/campoCedula, which is appended to the message. Because the exception type is
    // NullPointerException, handlers that catch only IllegalStateException will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
