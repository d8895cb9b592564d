/*
 * Holds typed references to the views of one activity layout: four check buttons, an amount field
 * with its TextInputLayout, further ImageButtons and ImageViews, labels, a Guideline and several
 * LinearLayout and RelativeLayout containers. The two inflate methods create the view hierarchy
 * and pass it to bind, which is also the entry point for a hierarchy inflated elsewhere. bind
 * searches for 22 child views by id in a fixed order, takes contentLayout from the root, and only
 * then calls the private constructor. An instance therefore exists only when all 23 references are
 * in place; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvivo.android.toptopcoca.R;

/**
 * Every public field is final and set once from bind's results, so none of them is null or changes
 * while the object lives.
 */
public final class ActivityFormaDePagoBinding implements ViewBinding {
  /**
   * Returned by getRoot; contentLayout refers to the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAtras;

  @NonNull
  public final ImageButton btnHome;

  /**
   * Declared as ImageView, not ImageButton, so bind accepts any ImageView under the cartButton id.
   */
  @NonNull
  public final ImageView cartButton;

  /**
   * One of four check buttons; bind requires all four to be present in the layout.
   */
  @NonNull
  public final ImageButton checkPagoEfectivo;

  @NonNull
  public final ImageButton checkPagoSinpe;

  @NonNull
  public final ImageButton checkPagoTarjeta;

  @NonNull
  public final ImageButton checkPagoYappy;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton continuarBtn;

  @NonNull
  public final TextInputEditText fieldMontoPagoEfectivo;

  /**
   * A ConstraintLayout positioning helper; it is looked up like any other view, so removing it
   * from the layout also makes bind fail.
   */
  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final ImageButton lamparaBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayoutKof;

  @NonNull
  public final ImageView logo;

  /**
   * Looked up by its own id, separately from fieldMontoPagoEfectivo; bind does not check that one
   * contains the other.
   */
  @NonNull
  public final TextInputLayout montoPagoLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Stores each argument unchanged; bind passes the same object for rootView and contentLayout.
   */
  private ActivityFormaDePagoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAtras, @NonNull ImageButton btnHome, @NonNull ImageView cartButton,
      @NonNull ImageButton checkPagoEfectivo, @NonNull ImageButton checkPagoSinpe,
      @NonNull ImageButton checkPagoTarjeta, @NonNull ImageButton checkPagoYappy,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageButton continuarBtn,
      @NonNull TextInputEditText fieldMontoPagoEfectivo, @NonNull Guideline guideTop,
      @NonNull TextView labelTotal, @NonNull ImageButton lamparaBtn,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayoutKof, @NonNull ImageView logo,
      @NonNull TextInputLayout montoPagoLayout, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.btnAtras = btnAtras;
    this.btnHome = btnHome;
    this.cartButton = cartButton;
    this.checkPagoEfectivo = checkPagoEfectivo;
    this.checkPagoSinpe = checkPagoSinpe;
    this.checkPagoTarjeta = checkPagoTarjeta;
    this.checkPagoYappy = checkPagoYappy;
    this.contentLayout = contentLayout;
    this.continuarBtn = continuarBtn;
    this.fieldMontoPagoEfectivo = fieldMontoPagoEfectivo;
    this.guideTop = guideTop;
    this.labelTotal = labelTotal;
    this.lamparaBtn = lamparaBtn;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayoutKof = linearLayoutKof;
    this.logo = logo;
    this.montoPagoLayout = montoPagoLayout;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormaDePagoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams until the
    // view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormaDePagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters; attaching happens through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forma_de_pago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormaDePagoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null, so only one missing view is ever
    // reported: with lampara_btn and topView both absent, the message names lampara_btn.
    missingId: {
      id = R.id.btn_atras;
      ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.cartButton;
      ImageView cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.check_pago_efectivo;
      ImageButton checkPagoEfectivo = ViewBindings.findChildViewById(rootView, id);
      if (checkPagoEfectivo == null) {
        break missingId;
      }

      id = R.id.check_pago_sinpe;
      ImageButton checkPagoSinpe = ViewBindings.findChildViewById(rootView, id);
      if (checkPagoSinpe == null) {
        break missingId;
      }

      id = R.id.check_pago_tarjeta;
      ImageButton checkPagoTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (checkPagoTarjeta == null) {
        break missingId;
      }

      id = R.id.check_pago_yappy;
      ImageButton checkPagoYappy = ViewBindings.findChildViewById(rootView, id);
      if (checkPagoYappy == null) {
        break missingId;
      }

      // Not searched by id: the root itself is cast, which fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.continuarBtn;
      ImageButton continuarBtn = ViewBindings.findChildViewById(rootView, id);
      if (continuarBtn == null) {
        break missingId;
      }

      id = R.id.field_monto_pago_efectivo;
      // The generic lookup is cast to the declared type on assignment, so an id that points at a
      // different view class fails here with ClassCastException, not with the missing-view
      // message.
      TextInputEditText fieldMontoPagoEfectivo = ViewBindings.findChildViewById(rootView, id);
      if (fieldMontoPagoEfectivo == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.labelTotal;
      TextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.lampara_btn;
      ImageButton lamparaBtn = ViewBindings.findChildViewById(rootView, id);
      if (lamparaBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout_kof;
      LinearLayout linearLayoutKof = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutKof == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.monto_pago_layout;
      TextInputLayout montoPagoLayout = ViewBindings.findChildViewById(rootView, id);
      if (montoPagoLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many neighbours share a
      // type (ImageButton, LinearLayout, TextView), so a swapped pair would still compile but bind
      // the wrong views.
      return new ActivityFormaDePagoBinding((ConstraintLayout) rootView, btnAtras, btnHome,
          cartButton, checkPagoEfectivo, checkPagoSinpe, checkPagoTarjeta, checkPagoYappy,
          contentLayout, continuarBtn, fieldMontoPagoEfectivo, guideTop, labelTotal, lamparaBtn,
          linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayoutKof, logo,
          montoPagoLayout, textView3, textView4, topView);
    }
    // Only reached through a break; id is the last one tried, and getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
