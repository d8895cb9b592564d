/*
 * Binds the row_pedido layout to 43 typed child views plus its LinearLayout root. Both inflate
 * overloads finish through bind. bind looks up every child id in a fixed order and stops at the
 * first one that is absent, so a binding it returns never holds a null field. Callers read the
 * public final fields to fill in or wire up a row. Those references are set once in the private
 * constructor and stay tied to the single view tree that bind was given.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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

public final class RowPedidoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from one of bind's lookups.
   * It therefore points into this binding's own view tree for the binding's whole life, and
   * callers cannot reassign it.
   */
  @NonNull
  public final ImageButton cancelarBtn;

  @NonNull
  public final RelativeLayout cancelarLayout;

  @NonNull
  public final Button cantBntC;

  @NonNull
  public final Spinner cantField;

  @NonNull
  public final Spinner cantLblC;

  @NonNull
  public final LinearLayout cantView;

  @NonNull
  public final LinearLayout cantViewC;

  @NonNull
  public final TextView combinacionLbl;

  @NonNull
  public final RelativeLayout combo;

  @NonNull
  public final TextView cuponLbl;

  @NonNull
  public final TextView descuentoLbl;

  @NonNull
  public final LinearLayout despachadorLayout;

  @NonNull
  public final Spinner despachadorSpinner;

  @NonNull
  public final View division1;

  @NonNull
  public final ImageButton imageButtonProgramarRecordatorio;

  @NonNull
  public final ImageButton imageButtonVolverAComprar;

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
  public final LinearLayout layoutRecordatorio;

  @NonNull
  public final TextView modifiedLbl;

  @NonNull
  public final TextView modifiedLblC;

  @NonNull
  public final TextView nombreLbl;

  @NonNull
  public final TextView nombreLblC;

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
  public final TextView regaliaCarrito;

  @NonNull
  public final LinearLayout regaliaCarritoLayout;

  @NonNull
  public final LinearLayout subtotalLayout;

  @NonNull
  public final TextView tituloLbl;

  @NonNull
  public final RelativeLayout totalLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The parameters come in the
   * same order as the lookups in bind.
   */
  private RowPedidoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton cancelarBtn,
      @NonNull RelativeLayout cancelarLayout, @NonNull Button cantBntC, @NonNull Spinner cantField,
      @NonNull Spinner cantLblC, @NonNull LinearLayout cantView, @NonNull LinearLayout cantViewC,
      @NonNull TextView combinacionLbl, @NonNull RelativeLayout combo, @NonNull TextView cuponLbl,
      @NonNull TextView descuentoLbl, @NonNull LinearLayout despachadorLayout,
      @NonNull Spinner despachadorSpinner, @NonNull View division1,
      @NonNull ImageButton imageButtonProgramarRecordatorio,
      @NonNull ImageButton imageButtonVolverAComprar, @NonNull UrlImageView imagen,
      @NonNull TextView label1, @NonNull TextView label1C, @NonNull TextView label2,
      @NonNull TextView label2C, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8,
      @NonNull LinearLayout layoutRecordatorio, @NonNull TextView modifiedLbl,
      @NonNull TextView modifiedLblC, @NonNull TextView nombreLbl, @NonNull TextView nombreLblC,
      @NonNull TextView precioBrutoLbl, @NonNull TextView precioLbl,
      @NonNull TextView precioNetoLbl, @NonNull LinearLayout precioView,
      @NonNull LinearLayout precioViewC, @NonNull RelativeLayout producto,
      @NonNull TextView productoGratis, @NonNull TextView regaliaCarrito,
      @NonNull LinearLayout regaliaCarritoLayout, @NonNull LinearLayout subtotalLayout,
      @NonNull TextView tituloLbl, @NonNull RelativeLayout totalLayout) {
    // These are plain assignments with no checks. Non-null values are guaranteed by bind's
    // lookups, not by this constructor.
    this.rootView = rootView;
    this.cancelarBtn = cancelarBtn;
    this.cancelarLayout = cancelarLayout;
    this.cantBntC = cantBntC;
    this.cantField = cantField;
    this.cantLblC = cantLblC;
    this.cantView = cantView;
    this.cantViewC = cantViewC;
    this.combinacionLbl = combinacionLbl;
    this.combo = combo;
    this.cuponLbl = cuponLbl;
    this.descuentoLbl = descuentoLbl;
    this.despachadorLayout = despachadorLayout;
    this.despachadorSpinner = despachadorSpinner;
    this.division1 = division1;
    this.imageButtonProgramarRecordatorio = imageButtonProgramarRecordatorio;
    this.imageButtonVolverAComprar = imageButtonVolverAComprar;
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
    this.layoutRecordatorio = layoutRecordatorio;
    this.modifiedLbl = modifiedLbl;
    this.modifiedLblC = modifiedLblC;
    this.nombreLbl = nombreLbl;
    this.nombreLblC = nombreLblC;
    this.precioBrutoLbl = precioBrutoLbl;
    this.precioLbl = precioLbl;
    this.precioNetoLbl = precioNetoLbl;
    this.precioView = precioView;
    this.precioViewC = precioViewC;
    this.producto = producto;
    this.productoGratis = productoGratis;
    this.regaliaCarrito = regaliaCarrito;
    this.regaliaCarritoLayout = regaliaCarritoLayout;
    this.subtotalLayout = subtotalLayout;
    this.tituloLbl = tituloLbl;
    this.totalLayout = totalLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind received and cast. This is the view a caller adds to a
    // container or hands back as the row.
    return rootView;
  }

  @NonNull
  public static RowPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no parent-derived LayoutParams for the root. The caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here. With true, LayoutInflater would return the parent instead of
    // the new row, and bind would try to cast that parent to LinearLayout. Passing false keeps
    // root as the inflated layout while the parent still supplies its LayoutParams. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.row_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from row_pedido, however it was inflated. rootView must be that
   * layout's top LinearLayout, otherwise the cast before the return throws ClassCastException, and
   * only after all lookups have passed.
   */
  @NonNull
  public static RowPedidoBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, so execution reaches the code after it
    // only with id holding the missing view's id. A successful run leaves through the return
    // inside the block.
    missingId: {
      id = R.id.cancelarBtn;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the id is absent. The generic result is cast to the declared type on assignment. A
      // view of another class under this id therefore throws ClassCastException instead of taking
      // the missing-view path.
      ImageButton cancelarBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelarBtn == null) {
        break missingId;
      }

      id = R.id.cancelarLayout;
      RelativeLayout cancelarLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelarLayout == null) {
        break missingId;
      }

      id = R.id.cantBntC;
      Button cantBntC = ViewBindings.findChildViewById(rootView, id);
      if (cantBntC == null) {
        break missingId;
      }

      id = R.id.cantField;
      Spinner cantField = ViewBindings.findChildViewById(rootView, id);
      if (cantField == null) {
        break missingId;
      }

      id = R.id.cantLblC;
      // The layout element for this id must be a Spinner or a subclass, because the assignment
      // casts the found view to Spinner.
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

      id = R.id.combinacionLbl;
      TextView combinacionLbl = ViewBindings.findChildViewById(rootView, id);
      if (combinacionLbl == null) {
        break missingId;
      }

      id = R.id.combo;
      RelativeLayout combo = ViewBindings.findChildViewById(rootView, id);
      if (combo == null) {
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

      id = R.id.despachadorLayout;
      LinearLayout despachadorLayout = ViewBindings.findChildViewById(rootView, id);
      if (despachadorLayout == null) {
        break missingId;
      }

      id = R.id.despachadorSpinner;
      Spinner despachadorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (despachadorSpinner == null) {
        break missingId;
      }

      id = R.id.division1;
      // Declared as plain View, so any widget class under this id passes. Only its absence fails.
      View division1 = ViewBindings.findChildViewById(rootView, id);
      if (division1 == null) {
        break missingId;
      }

      // Resource ids containing underscores map to camelCase locals and fields. For example,
      // imageButton_programar_recordatorio becomes imageButtonProgramarRecordatorio.
      id = R.id.imageButton_programar_recordatorio;
      ImageButton imageButtonProgramarRecordatorio = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonProgramarRecordatorio == null) {
        break missingId;
      }

      id = R.id.imageButton_volver_a_comprar;
      ImageButton imageButtonVolverAComprar = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonVolverAComprar == null) {
        break missingId;
      }

      id = R.id.imagen;
      // The cast target is UrlImageView. A view of a class that is not a UrlImageView under this
      // id fails with ClassCastException rather than the missing-id exception.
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

      // Lookups run in this fixed order and stop at the first null. If both label4 and tituloLbl
      // are absent, the exception names only label4, because this block breaks out before
      // tituloLbl is searched.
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

      id = R.id.layout_recordatorio;
      LinearLayout layoutRecordatorio = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordatorio == null) {
        break missingId;
      }

      id = R.id.modifiedLbl;
      TextView modifiedLbl = ViewBindings.findChildViewById(rootView, id);
      if (modifiedLbl == null) {
        break missingId;
      }

      id = R.id.modifiedLblC;
      TextView modifiedLblC = ViewBindings.findChildViewById(rootView, id);
      if (modifiedLblC == null) {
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
      RelativeLayout producto = ViewBindings.findChildViewById(rootView, id);
      if (producto == null) {
        break missingId;
      }

      id = R.id.productoGratis;
      TextView productoGratis = ViewBindings.findChildViewById(rootView, id);
      if (productoGratis == null) {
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

      id = R.id.subtotalLayout;
      LinearLayout subtotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLayout == null) {
        break missingId;
      }

      id = R.id.tituloLbl;
      TextView tituloLbl = ViewBindings.findChildViewById(rootView, id);
      if (tituloLbl == null) {
        break missingId;
      }

      // This is the last of the 43 required ids. Adding a view to this binding takes a field, a
      // constructor parameter in the matching position, and a lookup block here, in the same order
      // throughout.
      id = R.id.totalLayout;
      RelativeLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      // Reached only when all 43 lookups returned views. The root is cast to LinearLayout here,
      // after the lookups, so a wrong root type surfaces as ClassCastException rather than as a
      // missing id.
      return new RowPedidoBinding((LinearLayout) rootView, cancelarBtn, cancelarLayout, cantBntC,
          cantField, cantLblC, cantView, cantViewC, combinacionLbl, combo, cuponLbl, descuentoLbl,
          despachadorLayout, despachadorSpinner, division1, imageButtonProgramarRecordatorio,
          imageButtonVolverAComprar, imagen, label1, label1C, label2, label2C, label4, label5,
          label6, label7, label8, layoutRecordatorio, modifiedLbl, modifiedLblC, nombreLbl,
          nombreLblC, precioBrutoLbl, precioLbl, precioNetoLbl, precioView, precioViewC, producto,
          productoGratis, regaliaCarrito, regaliaCarritoLayout, subtotalLayout, tituloLbl,
          totalLayout);
    }
    // The name comes from the root's Resources in the full package:type/entry form. For example, a
    // missing tituloLbl is reported as its package followed by id/tituloLbl.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a partial
    // binding. The message is the fixed prefix joined by concat to that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
