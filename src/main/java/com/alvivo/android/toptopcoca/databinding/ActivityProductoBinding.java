/*
 * Binds the activity_producto layout to final, typed view references for the screen's code to use.
 * Both inflate methods create that layout's view tree and call bind. bind searches the tree for
 * thirty-six child ids one after another and passes the results, together with the root, to the
 * private constructor. Lookup order matters only for error reporting: the first id that is not
 * found ends the search and becomes the subject of the thrown exception. Some fields are declared
 * as plain View or Guideline, so callers get only the members of those types for them.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.alvivo.android.toptopcoca.ui.UrlImageView;

/**
 * Instances exist only through bind, so none of the thirty-seven public fields is ever null once a
 * binding has been returned.
 */
public final class ActivityProductoBinding implements ViewBinding {
  /**
   * The same object that bind received; getRoot returns it, and contentLayout refers to it too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout botonesLl;

  @NonNull
  public final ImageButton btnAgregar;

  @NonNull
  public final ImageButton btnAtras;

  @NonNull
  public final ImageButton btnVolver;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView cantLabel;

  @NonNull
  public final LinearLayout cantView;

  @NonNull
  public final ImageButton cartButton;

  @NonNull
  public final Button combinaBtn;

  /**
   * Set from the root rather than from a lookup, so it and getRoot() are one object; changing its
   * children changes the root's children.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Declared as plain View, as are div2 and sombra; any view class is accepted for these ids, so
   * none of them can fail the type check that the other lookups can.
   */
  @NonNull
  public final View div;

  @NonNull
  public final View div2;

  @NonNull
  public final Guideline guideTop;

  /**
   * The view with this id must be a UrlImageView, or bind fails with ClassCastException.
   */
  @NonNull
  public final UrlImageView image;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView labelCantidad;

  @NonNull
  public final RelativeLayout layoutCantidad;

  @NonNull
  public final LinearLayout layoutPrecio;

  @NonNull
  public final LinearLayout linearLayoutGratis;

  @NonNull
  public final ListView listViewCombina;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView nombre;

  /**
   * popupTop and popupBottom are Guidelines, which are views too, so bind must find them by id
   * like any other child; a layout without them fails to bind.
   */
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
  public final View sombra;

  @NonNull
  public final Spinner spinnerCantidad;

  @NonNull
  public final TextView textViewGratis;

  @NonNull
  public final TextView textViewPrecio;

  @NonNull
  public final TextView textViewProductoGratis;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalLabel;

  /**
   * Copies each argument to its field with no checks; non-null values are ensured by bind, its
   * only caller.
   */
  private ActivityProductoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout botonesLl, @NonNull ImageButton btnAgregar,
      @NonNull ImageButton btnAtras, @NonNull ImageButton btnVolver,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView cantLabel,
      @NonNull LinearLayout cantView, @NonNull ImageButton cartButton, @NonNull Button combinaBtn,
      @NonNull ConstraintLayout contentLayout, @NonNull View div, @NonNull View div2,
      @NonNull Guideline guideTop, @NonNull UrlImageView image, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView labelCantidad,
      @NonNull RelativeLayout layoutCantidad, @NonNull LinearLayout layoutPrecio,
      @NonNull LinearLayout linearLayoutGratis, @NonNull ListView listViewCombina,
      @NonNull ImageView logo, @NonNull TextView nombre, @NonNull Guideline popupBottom,
      @NonNull RelativeLayout popupCombina, @NonNull Guideline popupTop,
      @NonNull RelativeLayout precioLayout, @NonNull TextView precioLbl,
      @NonNull LinearLayout precioView, @NonNull View sombra, @NonNull Spinner spinnerCantidad,
      @NonNull TextView textViewGratis, @NonNull TextView textViewPrecio,
      @NonNull TextView textViewProductoGratis, @NonNull TextView total,
      @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.botonesLl = botonesLl;
    this.btnAgregar = btnAgregar;
    this.btnAtras = btnAtras;
    this.btnVolver = btnVolver;
    this.buttonsLayout = buttonsLayout;
    this.cantLabel = cantLabel;
    this.cantView = cantView;
    this.cartButton = cartButton;
    this.combinaBtn = combinaBtn;
    this.contentLayout = contentLayout;
    this.div = div;
    this.div2 = div2;
    this.guideTop = guideTop;
    this.image = image;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.labelCantidad = labelCantidad;
    this.layoutCantidad = layoutCantidad;
    this.layoutPrecio = layoutPrecio;
    this.linearLayoutGratis = linearLayoutGratis;
    this.listViewCombina = listViewCombina;
    this.logo = logo;
    this.nombre = nombre;
    this.popupBottom = popupBottom;
    this.popupCombina = popupCombina;
    this.popupTop = popupTop;
    this.precioLayout = precioLayout;
    this.precioLbl = precioLbl;
    this.precioView = precioView;
    this.sombra = sombra;
    this.spinnerCantidad = spinnerCantidad;
    this.textViewGratis = textViewGratis;
    this.textViewPrecio = textViewPrecio;
    this.textViewProductoGratis = textViewProductoGratis;
    this.total = total;
    this.totalLabel = totalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent-based layout params and
   * is not added anywhere, so the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityProductoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always passed as false here; the parent only informs the root's layout params,
    // and attaching happens separately below so that bind always receives the layout's own root
    // view rather than the parent.
    View root = inflater.inflate(R.layout.activity_producto, parent, false);
    // Requires a non-null parent when true; with a null parent, the next line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as an already inflated view, as long as it is a
   * ConstraintLayout holding every id below; a root of another class makes the cast further down
   * throw ClassCastException.
   */
  @NonNull
  public static ActivityProductoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call in one step, while
    // keeping the last tried id in scope for the error message.
    missingId: {
      // Assigning id must stay ahead of the lookup, because the error path reads id after the
      // break to name the view that was not found.
      id = R.id.botonesLl;
      LinearLayout botonesLl = ViewBindings.findChildViewById(rootView, id);
      if (botonesLl == null) {
        break missingId;
      }

      id = R.id.btn_agregar;
      ImageButton btnAgregar = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregar == null) {
        break missingId;
      }

      id = R.id.btn_atras;
      ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      id = R.id.btn_volver;
      ImageButton btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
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
      ImageButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.combinaBtn;
      Button combinaBtn = ViewBindings.findChildViewById(rootView, id);
      if (combinaBtn == null) {
        break missingId;
      }

      // No lookup happens for contentLayout, so it cannot be missing; it is the root cast, and
      // this cast is the first point where a non-ConstraintLayout root fails.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.image;
      // The generic lookup result is checked against UrlImageView on assignment: a view with this
      // id but a different class throws ClassCastException here, not the missing-view exception.
      UrlImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.label_cantidad;
      TextView labelCantidad = ViewBindings.findChildViewById(rootView, id);
      if (labelCantidad == null) {
        break missingId;
      }

      id = R.id.layout_cantidad;
      RelativeLayout layoutCantidad = ViewBindings.findChildViewById(rootView, id);
      if (layoutCantidad == null) {
        break missingId;
      }

      id = R.id.layout_precio;
      LinearLayout layoutPrecio = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrecio == null) {
        break missingId;
      }

      id = R.id.linearLayout_gratis;
      LinearLayout linearLayoutGratis = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGratis == null) {
        break missingId;
      }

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

      id = R.id.nombre;
      TextView nombre = ViewBindings.findChildViewById(rootView, id);
      if (nombre == null) {
        break missingId;
      }

      id = R.id.popup_bottom;
      Guideline popupBottom = ViewBindings.findChildViewById(rootView, id);
      if (popupBottom == null) {
        break missingId;
      }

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

      id = R.id.sombra;
      View sombra = ViewBindings.findChildViewById(rootView, id);
      if (sombra == null) {
        break missingId;
      }

      id = R.id.spinner_cantidad;
      Spinner spinnerCantidad = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCantidad == null) {
        break missingId;
      }

      id = R.id.textView_gratis;
      TextView textViewGratis = ViewBindings.findChildViewById(rootView, id);
      if (textViewGratis == null) {
        break missingId;
      }

      id = R.id.textView_precio;
      TextView textViewPrecio = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrecio == null) {
        break missingId;
      }

      id = R.id.textView_producto_gratis;
      TextView textViewProductoGratis = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductoGratis == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // Reached only if all thirty-six lookups found a view; the root is cast again for the
      // rootView field, giving the same object as contentLayout.
      return new ActivityProductoBinding((ConstraintLayout) rootView, botonesLl, btnAgregar,
          btnAtras, btnVolver, buttonsLayout, cantLabel, cantView, cartButton, combinaBtn,
          contentLayout, div, div2, guideTop, image, label2, label3, label4, labelCantidad,
          layoutCantidad, layoutPrecio, linearLayoutGratis, listViewCombina, logo, nombre,
          popupBottom, popupCombina, popupTop, precioLayout, precioLbl, precioView, sombra,
          spinnerCantidad, textViewGratis, textViewPrecio, textViewProductoGratis, total,
          totalLabel);
    }
    // Example: with combinaBtn absent, the first eight lookups succeed, id keeps R.id.combinaBtn,
    // and the message names that entry; div through totalLabel are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, so code that
    // wants to handle a layout missing a view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
