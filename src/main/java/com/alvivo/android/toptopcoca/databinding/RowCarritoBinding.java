/*
 * Holds typed references to the views of one cart row layout, so callers can reach them without
 * repeated lookups. Both inflate overloads load R.layout.row_carrito and pass the inflated root to
 * bind. bind looks up every required child by ID in a fixed order and builds an instance through
 * the private constructor only when all of them are found. If any lookup returns null, bind stops
 * and throws with that ID's resource name, so a layout that drops or renames a view fails on the
 * first bind rather than on a later field access. An instance holds nothing but these final
 * references, and getRoot returns the row's top-level RelativeLayout.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.UrlImageView;

public final class RowCarritoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. That method's RelativeLayout return type
   * narrows the View type declared by the ViewBinding interface, so callers get the concrete type
   * without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton borrarBtn;

  /**
   * Names ending in C pair with same-named fields without it (borrarBtn/borrarBtnC,
   * cantBnt/cantBntC, nombreLbl/nombreLblC and so on). Each of the pair is bound from its own ID,
   * so the layout must declare both.
   */
  @NonNull
  public final ImageButton borrarBtnC;

  @NonNull
  public final ImageButton btnNoAplicarBeneficio;

  @NonNull
  public final Button cantBnt;

  @NonNull
  public final Button cantBntC;

  /**
   * A Spinner, not a TextView: the view under R.id.cantLbl must be a Spinner or a subclass,
   * because the assignment in bind casts the looked-up view to this type.
   */
  @NonNull
  public final Spinner cantLbl;

  @NonNull
  public final Spinner cantLblC;

  @NonNull
  public final LinearLayout cantView;

  @NonNull
  public final LinearLayout cantViewC;

  @NonNull
  public final Button combinaBtn;

  /**
   * combo, producto and totalLayout are RelativeLayouts found beneath the root. Each is bound by
   * its own ID and checked for null like any other view.
   */
  @NonNull
  public final RelativeLayout combo;

  @NonNull
  public final TextView cuentaCCCLbl;

  @NonNull
  public final TextView cuentaCCLbl;

  @NonNull
  public final TextView cuponLbl;

  @NonNull
  public final TextView descuentoLbl;

  @NonNull
  public final ImageButton imageButtonCupon;

  @NonNull
  public final ImageButton imageButtonFactura;

  /**
   * Typed as the app's UrlImageView, so the layout must declare that class or a subclass under
   * R.id.imagen, or bind fails with ClassCastException.
   */
  @NonNull
  public final UrlImageView imagen;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label1C;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label2C;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView labelSaldo;

  @NonNull
  public final TextView labelSaldoNuevo;

  @NonNull
  public final LinearLayout layoutSaldoNuevo;

  @NonNull
  public final TextView nombreLbl;

  @NonNull
  public final TextView nombreLblC;

  @NonNull
  public final ImageView nuevoImg;

  @NonNull
  public final ImageView nuevoImgC;

  @NonNull
  public final ImageView ofertaImg;

  @NonNull
  public final ImageView ofertaImgC;

  @NonNull
  public final TextView precio2Lbl;

  @NonNull
  public final TextView precioBrutoLbl;

  @NonNull
  public final TextView precioLbl;

  @NonNull
  public final TextView precioNetoLbl;

  @NonNull
  public final LinearLayout precioView;

  @NonNull
  public final LinearLayout precioViewC;

  @NonNull
  public final RelativeLayout producto;

  @NonNull
  public final TextView productoGratis;

  @NonNull
  public final LinearLayout productoLayout;

  @NonNull
  public final TextView regaliaCarrito;

  @NonNull
  public final LinearLayout regaliaCarritoLayout;

  @NonNull
  public final LinearLayout saldoLayout;

  @NonNull
  public final LinearLayout subtotalLayout;

  @NonNull
  public final TextView textoBeneficioCumple;

  @NonNull
  public final TextView textoBeneficioCumple2;

  @NonNull
  public final TextView textoFooterBeneficio;

  @NonNull
  public final TextView tituloLbl;

  @NonNull
  public final RelativeLayout totalLayout;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The parameters follow the same order as the lookups and the argument list in bind. Most share
   * a type, so two swapped TextView arguments would compile and silently bind the wrong views to
   * fields.
   */
  private RowCarritoBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton borrarBtn,
      @NonNull ImageButton borrarBtnC, @NonNull ImageButton btnNoAplicarBeneficio,
      @NonNull Button cantBnt, @NonNull Button cantBntC, @NonNull Spinner cantLbl,
      @NonNull Spinner cantLblC, @NonNull LinearLayout cantView, @NonNull LinearLayout cantViewC,
      @NonNull Button combinaBtn, @NonNull RelativeLayout combo, @NonNull TextView cuentaCCCLbl,
      @NonNull TextView cuentaCCLbl, @NonNull TextView cuponLbl, @NonNull TextView descuentoLbl,
      @NonNull ImageButton imageButtonCupon, @NonNull ImageButton imageButtonFactura,
      @NonNull UrlImageView imagen, @NonNull TextView label1, @NonNull TextView label1C,
      @NonNull TextView label2, @NonNull TextView label2C, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7,
      @NonNull TextView label8, @NonNull TextView labelSaldo, @NonNull TextView labelSaldoNuevo,
      @NonNull LinearLayout layoutSaldoNuevo, @NonNull TextView nombreLbl,
      @NonNull TextView nombreLblC, @NonNull ImageView nuevoImg, @NonNull ImageView nuevoImgC,
      @NonNull ImageView ofertaImg, @NonNull ImageView ofertaImgC, @NonNull TextView precio2Lbl,
      @NonNull TextView precioBrutoLbl, @NonNull TextView precioLbl,
      @NonNull TextView precioNetoLbl, @NonNull LinearLayout precioView,
      @NonNull LinearLayout precioViewC, @NonNull RelativeLayout producto,
      @NonNull TextView productoGratis, @NonNull LinearLayout productoLayout,
      @NonNull TextView regaliaCarrito, @NonNull LinearLayout regaliaCarritoLayout,
      @NonNull LinearLayout saldoLayout, @NonNull LinearLayout subtotalLayout,
      @NonNull TextView textoBeneficioCumple, @NonNull TextView textoBeneficioCumple2,
      @NonNull TextView textoFooterBeneficio, @NonNull TextView tituloLbl,
      @NonNull RelativeLayout totalLayout) {
    // Plain assignment with no checks. @NonNull is a hint for tools and is not enforced here at
    // run time.
    this.rootView = rootView;
    this.borrarBtn = borrarBtn;
    this.borrarBtnC = borrarBtnC;
    this.btnNoAplicarBeneficio = btnNoAplicarBeneficio;
    this.cantBnt = cantBnt;
    this.cantBntC = cantBntC;
    this.cantLbl = cantLbl;
    this.cantLblC = cantLblC;
    this.cantView = cantView;
    this.cantViewC = cantViewC;
    this.combinaBtn = combinaBtn;
    this.combo = combo;
    this.cuentaCCCLbl = cuentaCCCLbl;
    this.cuentaCCLbl = cuentaCCLbl;
    this.cuponLbl = cuponLbl;
    this.descuentoLbl = descuentoLbl;
    this.imageButtonCupon = imageButtonCupon;
    this.imageButtonFactura = imageButtonFactura;
    this.imagen = imagen;
    this.label1 = label1;
    this.label1C = label1C;
    this.label2 = label2;
    this.label2C = label2C;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.labelSaldo = labelSaldo;
    this.labelSaldoNuevo = labelSaldoNuevo;
    this.layoutSaldoNuevo = layoutSaldoNuevo;
    this.nombreLbl = nombreLbl;
    this.nombreLblC = nombreLblC;
    this.nuevoImg = nuevoImg;
    this.nuevoImgC = nuevoImgC;
    this.ofertaImg = ofertaImg;
    this.ofertaImgC = ofertaImgC;
    this.precio2Lbl = precio2Lbl;
    this.precioBrutoLbl = precioBrutoLbl;
    this.precioLbl = precioLbl;
    this.precioNetoLbl = precioNetoLbl;
    this.precioView = precioView;
    this.precioViewC = precioViewC;
    this.producto = producto;
    this.productoGratis = productoGratis;
    this.productoLayout = productoLayout;
    this.regaliaCarrito = regaliaCarrito;
    this.regaliaCarritoLayout = regaliaCarritoLayout;
    this.saldoLayout = saldoLayout;
    this.subtotalLayout = subtotalLayout;
    this.textoBeneficioCumple = textoBeneficioCumple;
    this.textoBeneficioCumple2 = textoBeneficioCumple2;
    this.textoFooterBeneficio = textoFooterBeneficio;
    this.tituloLbl = tituloLbl;
    this.totalLayout = totalLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, already cast to RelativeLayout when the instance
    // was built.
    return rootView;
  }

  @NonNull
  public static RowCarritoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
    // attributes from the XML are not applied. A caller that adds this view to a container later
    // must supply its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCarritoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so the inflater builds the root's LayoutParams from
    // parent without attaching the view. Inflating with true would return parent instead of the
    // row root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.row_carrito, parent, false);
    // attachToParent needs a non-null parent. With null and true, addView is called on null and
    // throws NullPointerException after the row has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing-ID exception from bind leaves the row already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static RowCarritoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, for the error message below.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. Lookups run in order, so when several views are missing only the first one in this
    // sequence is reported. For example, if both cuponLbl and tituloLbl are absent, the message
    // names cuponLbl.
    missingId: {
      id = R.id.borrarBtn;
      // findChildViewById is generic, so this assignment casts the result to ImageButton. A view
      // of another type under this ID throws ClassCastException here rather than taking the
      // missing-ID path.
      ImageButton borrarBtn = ViewBindings.findChildViewById(rootView, id);
      if (borrarBtn == null) {
        break missingId;
      }

      id = R.id.borrarBtnC;
      ImageButton borrarBtnC = ViewBindings.findChildViewById(rootView, id);
      if (borrarBtnC == null) {
        break missingId;
      }

      // The layout ID uses underscores while the field name is camelCase. Renaming in XML must
      // keep the R.id name, not the field name, in step.
      id = R.id.btn_no_aplicar_beneficio;
      ImageButton btnNoAplicarBeneficio = ViewBindings.findChildViewById(rootView, id);
      if (btnNoAplicarBeneficio == null) {
        break missingId;
      }

      id = R.id.cantBnt;
      Button cantBnt = ViewBindings.findChildViewById(rootView, id);
      if (cantBnt == null) {
        break missingId;
      }

      id = R.id.cantBntC;
      Button cantBntC = ViewBindings.findChildViewById(rootView, id);
      if (cantBntC == null) {
        break missingId;
      }

      id = R.id.cantLbl;
      // The cast to Spinner happens on this assignment; a TextView under this ID would throw
      // ClassCastException here.
      Spinner cantLbl = ViewBindings.findChildViewById(rootView, id);
      if (cantLbl == null) {
        break missingId;
      }

      id = R.id.cantLblC;
      Spinner cantLblC = ViewBindings.findChildViewById(rootView, id);
      if (cantLblC == null) {
        break missingId;
      }

      id = R.id.cantView;
      LinearLayout cantView = ViewBindings.findChildViewById(rootView, id);
      if (cantView == null) {
        break missingId;
      }

      id = R.id.cantViewC;
      LinearLayout cantViewC = ViewBindings.findChildViewById(rootView, id);
      if (cantViewC == null) {
        break missingId;
      }

      id = R.id.combinaBtn;
      Button combinaBtn = ViewBindings.findChildViewById(rootView, id);
      if (combinaBtn == null) {
        break missingId;
      }

      id = R.id.combo;
      RelativeLayout combo = ViewBindings.findChildViewById(rootView, id);
      if (combo == null) {
        break missingId;
      }

      id = R.id.cuentaCCCLbl;
      TextView cuentaCCCLbl = ViewBindings.findChildViewById(rootView, id);
      if (cuentaCCCLbl == null) {
        break missingId;
      }

      id = R.id.cuentaCCLbl;
      TextView cuentaCCLbl = ViewBindings.findChildViewById(rootView, id);
      if (cuentaCCLbl == null) {
        break missingId;
      }

      id = R.id.cuponLbl;
      TextView cuponLbl = ViewBindings.findChildViewById(rootView, id);
      if (cuponLbl == null) {
        break missingId;
      }

      id = R.id.descuentoLbl;
      TextView descuentoLbl = ViewBindings.findChildViewById(rootView, id);
      if (descuentoLbl == null) {
        break missingId;
      }

      id = R.id.imageButton_cupon;
      ImageButton imageButtonCupon = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonCupon == null) {
        break missingId;
      }

      id = R.id.imageButton_factura;
      ImageButton imageButtonFactura = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFactura == null) {
        break missingId;
      }

      id = R.id.imagen;
      // This assignment is where the custom UrlImageView type is enforced for R.id.imagen.
      UrlImageView imagen = ViewBindings.findChildViewById(rootView, id);
      if (imagen == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label1C;
      TextView label1C = ViewBindings.findChildViewById(rootView, id);
      if (label1C == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label2C;
      TextView label2C = ViewBindings.findChildViewById(rootView, id);
      if (label2C == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.labelSaldo;
      TextView labelSaldo = ViewBindings.findChildViewById(rootView, id);
      if (labelSaldo == null) {
        break missingId;
      }

      id = R.id.labelSaldoNuevo;
      TextView labelSaldoNuevo = ViewBindings.findChildViewById(rootView, id);
      if (labelSaldoNuevo == null) {
        break missingId;
      }

      id = R.id.layoutSaldoNuevo;
      LinearLayout layoutSaldoNuevo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaldoNuevo == null) {
        break missingId;
      }

      id = R.id.nombreLbl;
      TextView nombreLbl = ViewBindings.findChildViewById(rootView, id);
      if (nombreLbl == null) {
        break missingId;
      }

      id = R.id.nombreLblC;
      TextView nombreLblC = ViewBindings.findChildViewById(rootView, id);
      if (nombreLblC == null) {
        break missingId;
      }

      id = R.id.nuevoImg;
      ImageView nuevoImg = ViewBindings.findChildViewById(rootView, id);
      if (nuevoImg == null) {
        break missingId;
      }

      id = R.id.nuevoImgC;
      ImageView nuevoImgC = ViewBindings.findChildViewById(rootView, id);
      if (nuevoImgC == null) {
        break missingId;
      }

      id = R.id.ofertaImg;
      ImageView ofertaImg = ViewBindings.findChildViewById(rootView, id);
      if (ofertaImg == null) {
        break missingId;
      }

      id = R.id.ofertaImgC;
      ImageView ofertaImgC = ViewBindings.findChildViewById(rootView, id);
      if (ofertaImgC == null) {
        break missingId;
      }

      id = R.id.precio2Lbl;
      TextView precio2Lbl = ViewBindings.findChildViewById(rootView, id);
      if (precio2Lbl == null) {
        break missingId;
      }

      id = R.id.precioBrutoLbl;
      TextView precioBrutoLbl = ViewBindings.findChildViewById(rootView, id);
      if (precioBrutoLbl == null) {
        break missingId;
      }

      id = R.id.precioLbl;
      TextView precioLbl = ViewBindings.findChildViewById(rootView, id);
      if (precioLbl == null) {
        break missingId;
      }

      id = R.id.precioNetoLbl;
      TextView precioNetoLbl = ViewBindings.findChildViewById(rootView, id);
      if (precioNetoLbl == null) {
        break missingId;
      }

      id = R.id.precioView;
      LinearLayout precioView = ViewBindings.findChildViewById(rootView, id);
      if (precioView == null) {
        break missingId;
      }

      id = R.id.precioViewC;
      LinearLayout precioViewC = ViewBindings.findChildViewById(rootView, id);
      if (precioViewC == null) {
        break missingId;
      }

      id = R.id.producto;
      // A nested RelativeLayout is looked up like a leaf view. Its own children are also looked up
      // directly from rootView, not through this reference.
      RelativeLayout producto = ViewBindings.findChildViewById(rootView, id);
      if (producto == null) {
        break missingId;
      }

      id = R.id.productoGratis;
      TextView productoGratis = ViewBindings.findChildViewById(rootView, id);
      if (productoGratis == null) {
        break missingId;
      }

      id = R.id.productoLayout;
      LinearLayout productoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productoLayout == null) {
        break missingId;
      }

      id = R.id.regaliaCarrito;
      TextView regaliaCarrito = ViewBindings.findChildViewById(rootView, id);
      if (regaliaCarrito == null) {
        break missingId;
      }

      id = R.id.regaliaCarritoLayout;
      LinearLayout regaliaCarritoLayout = ViewBindings.findChildViewById(rootView, id);
      if (regaliaCarritoLayout == null) {
        break missingId;
      }

      id = R.id.saldoLayout;
      LinearLayout saldoLayout = ViewBindings.findChildViewById(rootView, id);
      if (saldoLayout == null) {
        break missingId;
      }

      id = R.id.subtotalLayout;
      LinearLayout subtotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLayout == null) {
        break missingId;
      }

      id = R.id.texto_beneficio_cumple;
      TextView textoBeneficioCumple = ViewBindings.findChildViewById(rootView, id);
      if (textoBeneficioCumple == null) {
        break missingId;
      }

      id = R.id.texto_beneficio_cumple2;
      TextView textoBeneficioCumple2 = ViewBindings.findChildViewById(rootView, id);
      if (textoBeneficioCumple2 == null) {
        break missingId;
      }

      id = R.id.texto_footer_beneficio;
      TextView textoFooterBeneficio = ViewBindings.findChildViewById(rootView, id);
      if (textoFooterBeneficio == null) {
        break missingId;
      }

      id = R.id.tituloLbl;
      TextView tituloLbl = ViewBindings.findChildViewById(rootView, id);
      if (tituloLbl == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      // The last lookup. If only this view is missing, every earlier lookup has already run before
      // the break.
      RelativeLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to RelativeLayout happens
      // only here, so a root of another type that contains all the IDs fails with
      // ClassCastException rather than with the missing-ID message.
      return new RowCarritoBinding((RelativeLayout) rootView, borrarBtn, borrarBtnC,
          btnNoAplicarBeneficio, cantBnt, cantBntC, cantLbl, cantLblC, cantView, cantViewC,
          combinaBtn, combo, cuentaCCCLbl, cuentaCCLbl, cuponLbl, descuentoLbl, imageButtonCupon,
          imageButtonFactura, imagen, label1, label1C, label2, label2C, label4, label5, label6,
          label7, label8, labelSaldo, labelSaldoNuevo, layoutSaldoNuevo, nombreLbl, nombreLblC,
          nuevoImg, nuevoImgC, ofertaImg, ofertaImgC, precio2Lbl, precioBrutoLbl, precioLbl,
          precioNetoLbl, precioView, precioViewC, producto, productoGratis, productoLayout,
          regaliaCarrito, regaliaCarritoLayout, saldoLayout, subtotalLayout, textoBeneficioCumple,
          textoBeneficioCumple2, textoFooterBeneficio, tituloLbl, totalLayout);
    }
    // Turns the numeric ID into its full name in package:type/entry form. For example, a missing
    // title view is reported by a name ending in id/tituloLbl.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that wants to handle a mismatched
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
