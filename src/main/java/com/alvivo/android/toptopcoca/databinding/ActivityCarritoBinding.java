/*
 * Binds the activity_carrito layout, whose root is a ConstraintLayout, to final fields for
 * twenty-seven child views: buttons, labels, two ListViews, an EditText, nested layouts, three
 * Guidelines and plain Views. Both inflate methods build the tree and hand its root to bind. bind
 * looks the views up in alphabetical order of their field names, treats every one as required, and
 * throws a NullPointerException naming the first absent id, so a returned binding never has a null
 * field. The root is stored both as rootView and as contentLayout.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Every field is final and set once in the constructor, so the binding keeps the views it was
 * built from for its whole life.
 */
public final class ActivityCarritoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton aplicarBtn;

  @NonNull
  public final LinearLayout botonesLl;

  @NonNull
  public final ImageButton btnAtras;

  @NonNull
  public final ImageButton btnHome;

  @NonNull
  public final TextView cantLabel;

  @NonNull
  public final LinearLayout cantView;

  /**
   * Declared as ImageView, not ImageButton, so only ImageView methods are available on it; a
   * layout view under this id that is not an ImageView fails the cast in bind.
   */
  @NonNull
  public final ImageView cartButton;

  /**
   * This is the root itself, not a child found by id, and it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton direccionBtn;

  @NonNull
  public final View div;

  @NonNull
  public final View div2;

  @NonNull
  public final View division1;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ListView listViewCombina;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Guideline popupBottom;

  @NonNull
  public final RelativeLayout popupCombina;

  @NonNull
  public final Guideline popupTop;

  @NonNull
  public final RelativeLayout precioLayout;

  @NonNull
  public final TextView precioLbl;

  @NonNull
  public final LinearLayout precioView;

  @NonNull
  public final EditText promocionField;

  @NonNull
  public final View sombra;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Parameters follow alphabetical field order, and many share a type (four ImageButtons, six
   * TextViews, three plain Views, three Guidelines), so swapping two arguments of the same type
   * still compiles but binds the wrong view.
   */
  private ActivityCarritoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton aplicarBtn, @NonNull LinearLayout botonesLl,
      @NonNull ImageButton btnAtras, @NonNull ImageButton btnHome, @NonNull TextView cantLabel,
      @NonNull LinearLayout cantView, @NonNull ImageView cartButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageButton direccionBtn, @NonNull View div,
      @NonNull View div2, @NonNull View division1, @NonNull Guideline guideTop,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull ListView listView, @NonNull ListView listViewCombina, @NonNull ImageView logo,
      @NonNull Guideline popupBottom, @NonNull RelativeLayout popupCombina,
      @NonNull Guideline popupTop, @NonNull RelativeLayout precioLayout,
      @NonNull TextView precioLbl, @NonNull LinearLayout precioView,
      @NonNull EditText promocionField, @NonNull View sombra, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.aplicarBtn = aplicarBtn;
    this.botonesLl = botonesLl;
    this.btnAtras = btnAtras;
    this.btnHome = btnHome;
    this.cantLabel = cantLabel;
    this.cantView = cantView;
    this.cartButton = cartButton;
    this.contentLayout = contentLayout;
    this.direccionBtn = direccionBtn;
    this.div = div;
    this.div2 = div2;
    this.division1 = division1;
    this.guideTop = guideTop;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.listView = listView;
    this.listViewCombina = listViewCombina;
    this.logo = logo;
    this.popupBottom = popupBottom;
    this.popupCombina = popupCombina;
    this.popupTop = popupTop;
    this.precioLayout = precioLayout;
    this.precioLbl = precioLbl;
    this.precioView = precioView;
    this.promocionField = promocionField;
    this.sombra = sombra;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarritoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root element's XML layout params are dropped until the view is put
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarritoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; parent only supplies layout params here, and attaching
    // happens in the step below.
    View root = inflater.inflate(R.layout.activity_carrito, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    // bind runs after the optional attach, so when it throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCarritoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed check breaks out with id set to the lookup that failed. If div and sombra are both
    // missing, div is checked first, so the message names div and sombra is never reached.
    missingId: {
      id = R.id.aplicarBtn;
      // findChildViewById returns the match cast to the declared type, or null when nothing has
      // this id; a type mismatch throws ClassCastException rather than the missing-view error.
      ImageButton aplicarBtn = ViewBindings.findChildViewById(rootView, id);
      if (aplicarBtn == null) {
        break missingId;
      }

      id = R.id.botonesLl;
      LinearLayout botonesLl = ViewBindings.findChildViewById(rootView, id);
      if (botonesLl == null) {
        break missingId;
      }

      // Field names do not always match ids: btnAtras is found under btn_atras, btnHome under
      // btn_home, guideTop under guide_top, and popupBottom, popupCombina and popupTop under
      // underscored ids.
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

      id = R.id.cantLabel;
      TextView cantLabel = ViewBindings.findChildViewById(rootView, id);
      if (cantLabel == null) {
        break missingId;
      }

      id = R.id.cantView;
      LinearLayout cantView = ViewBindings.findChildViewById(rootView, id);
      if (cantView == null) {
        break missingId;
      }

      id = R.id.cartButton;
      ImageView cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      // Using the root as contentLayout skips the lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here, but only after the first seven lookups pass.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.direccionBtn;
      ImageButton direccionBtn = ViewBindings.findChildViewById(rootView, id);
      if (direccionBtn == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.division1;
      View division1 = ViewBindings.findChildViewById(rootView, id);
      if (division1 == null) {
        break missingId;
      }

      // The Guidelines are looked up and required like any other view, so removing one from the
      // layout makes bind throw.
      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Both ListViews are required; the layout must contain listView and listViewCombina, even if
      // one is not shown.
      id = R.id.listViewCombina;
      ListView listViewCombina = ViewBindings.findChildViewById(rootView, id);
      if (listViewCombina == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.popup_bottom;
      Guideline popupBottom = ViewBindings.findChildViewById(rootView, id);
      if (popupBottom == null) {
        break missingId;
      }

      // popupCombina is a RelativeLayout; if the layout gives this id to another container type,
      // the cast fails.
      id = R.id.popup_combina;
      RelativeLayout popupCombina = ViewBindings.findChildViewById(rootView, id);
      if (popupCombina == null) {
        break missingId;
      }

      id = R.id.popup_top;
      Guideline popupTop = ViewBindings.findChildViewById(rootView, id);
      if (popupTop == null) {
        break missingId;
      }

      id = R.id.precioLayout;
      RelativeLayout precioLayout = ViewBindings.findChildViewById(rootView, id);
      if (precioLayout == null) {
        break missingId;
      }

      id = R.id.precioLbl;
      TextView precioLbl = ViewBindings.findChildViewById(rootView, id);
      if (precioLbl == null) {
        break missingId;
      }

      id = R.id.precioView;
      LinearLayout precioView = ViewBindings.findChildViewById(rootView, id);
      if (precioView == null) {
        break missingId;
      }

      // promocionField is the only EditText in this layout.
      id = R.id.promocionField;
      EditText promocionField = ViewBindings.findChildViewById(rootView, id);
      if (promocionField == null) {
        break missingId;
      }

      // sombra is kept as a plain View, so only View methods are available on it.
      id = R.id.sombra;
      View sombra = ViewBindings.findChildViewById(rootView, id);
      if (sombra == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and contentLayout end up as the same
      // object.
      return new ActivityCarritoBinding((ConstraintLayout) rootView, aplicarBtn, botonesLl, btnAtras,
          btnHome, cantLabel, cantView, cartButton, contentLayout, direccionBtn, div, div2,
          division1, guideTop, label2, label3, label4, listView, listViewCombina, logo,
          popupBottom, popupCombina, popupTop, precioLayout, precioLbl, precioView, promocionField,
          sombra, topView);
    }
    // The reported name has the form package:id/entry, e.g.
    // "com.alvivo.android.toptopcoca:id/promocionField".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never have to check for a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
