/*
 * Gives typed access to the views of the activity_envases_enviar layout, so callers read final
 * fields instead of looking views up one by one. Both inflate overloads build the view tree and
 * hand its root to bind. bind finds each required child by resource id, stops at the first one
 * that is absent and throws, and otherwise passes every view to the private constructor. The root
 * must be a ConstraintLayout and is stored as both rootView and contentLayout. The fields never
 * change after construction, and instances share no state.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivityEnvasesEnviarBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; bind passes the same object here and as
   * contentLayout, so both fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView borde;

  @NonNull
  public final ImageView botellas;

  @NonNull
  public final ImageButton btnAceptar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnRechazar;

  /**
   * Not found by id: bind fills it with rootView cast to ConstraintLayout, so it is the same view
   * that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideHor;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView iconoBotella;

  @NonNull
  public final TextView label1;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout popupExito;

  @NonNull
  public final LinearLayout popupQr;

  @NonNull
  public final ImageButton qrBtn;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final View shadow;

  @NonNull
  public final RelativeLayout topView;

  private ActivityEnvasesEnviarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView borde,
      @NonNull ImageView botellas, @NonNull ImageButton btnAceptar, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnRechazar, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline guideHor, @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull Guideline guideTop, @NonNull ImageView iconoBotella, @NonNull TextView label1,
      @NonNull ListView listView, @NonNull ImageView logo, @NonNull LinearLayout popupExito,
      @NonNull LinearLayout popupQr, @NonNull ImageButton qrBtn, @NonNull ImageView qrCode,
      @NonNull View shadow, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.borde = borde;
    this.botellas = botellas;
    this.btnAceptar = btnAceptar;
    this.btnBack = btnBack;
    this.btnRechazar = btnRechazar;
    this.contentLayout = contentLayout;
    this.guideHor = guideHor;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideTop = guideTop;
    this.iconoBotella = iconoBotella;
    this.label1 = label1;
    this.listView = listView;
    this.logo = logo;
    this.popupExito = popupExito;
    this.popupQr = popupQr;
    this.qrBtn = qrBtn;
    this.qrCode = qrCode;
    this.shadow = shadow;
    this.topView = topView;
  }

  /**
   * Returns the top view of the bound tree, which is the one inflate produced or the one bind was
   * given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityEnvasesEnviarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root gets layout params from it; attaching happens
   * here through addView when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static ActivityEnvasesEnviarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_envases_enviar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order, and the order decides which id is reported when
   * several are missing, since only the first absent one is named. Example: if borde, botellas and
   * btn_aceptar are found but btn_back is not, id still holds R.id.btn_back and the exception
   * names that resource.
   */
  @NonNull
  public static ActivityEnvasesEnviarBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // break missingId leaves this block with id set to the lookup that failed; control reaches the
    // code after the block only that way, because the block ends in a return.
    missingId: {
      id = R.id.borde;
      ImageView borde = ViewBindings.findChildViewById(rootView, id);
      if (borde == null) {
        break missingId;
      }

      id = R.id.botellas;
      ImageView botellas = ViewBindings.findChildViewById(rootView, id);
      if (botellas == null) {
        break missingId;
      }

      id = R.id.btn_aceptar;
      ImageButton btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_rechazar;
      ImageButton btnRechazar = ViewBindings.findChildViewById(rootView, id);
      if (btnRechazar == null) {
        break missingId;
      }

      // The root itself serves as contentLayout; the cast throws ClassCastException if the view
      // passed in is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.guide_hor;
      Guideline guideHor = ViewBindings.findChildViewById(rootView, id);
      if (guideHor == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.icono_botella;
      ImageView iconoBotella = ViewBindings.findChildViewById(rootView, id);
      if (iconoBotella == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.popup_exito;
      LinearLayout popupExito = ViewBindings.findChildViewById(rootView, id);
      if (popupExito == null) {
        break missingId;
      }

      id = R.id.popup_qr;
      LinearLayout popupQr = ViewBindings.findChildViewById(rootView, id);
      if (popupQr == null) {
        break missingId;
      }

      id = R.id.qrBtn;
      ImageButton qrBtn = ViewBindings.findChildViewById(rootView, id);
      if (qrBtn == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Every local here is non-null, because any null lookup before this point would have broken
      // out of the block.
      return new ActivityEnvasesEnviarBinding((ConstraintLayout) rootView, borde, botellas,
          btnAceptar, btnBack, btnRechazar, contentLayout, guideHor, guideLeft, guideRight,
          guideTop, iconoBotella, label1, listView, logo, popupExito, popupQr, qrBtn, qrCode,
          shadow, topView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
