/*
 * Holds typed references to the 31 child views of the row_producto layout plus its RelativeLayout
 * root. inflate turns R.layout.row_producto into a view tree and hands it to bind, which looks
 * each view up by id in the order the fields are declared and passes them all to the private
 * constructor. Since bind is the only caller of that constructor and throws on the first failed
 * lookup, an instance exists only when every view was found, so each public field is non-null. The
 * fields are final and set once, so one instance stays tied to one inflated tree.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * A view binding class for the layout file {@code row_producto.xml}.
 */
public final class RowProductoBinding implements ViewBinding {
    /**
     * The top of the inflated tree; it is private, so callers reach it only through the typed
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is final and assigned only in the constructor from a lookup that bind
     * has already checked for null, so reading any of them needs no null check.
     */
    @NonNull
    public final Button cantBnt;

    @NonNull
    public final Button cantBntC;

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

    @NonNull
    public final RelativeLayout combo;

    @NonNull
    public final TextView descuentoLbl;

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
    public final TextView label3;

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
    public final RelativeLayout subcatLayout;

    @NonNull
    public final TextView tituloLbl;

    /**
     * Private so that bind is the only way to build an instance; many parameters share a type,
     * such as label1 and label1C as TextView, so the order here and in bind's constructor call
     * must stay aligned or views would compile into the wrong fields.
     */
    private RowProductoBinding(@NonNull RelativeLayout rootView, @NonNull Button cantBnt,
            @NonNull Button cantBntC, @NonNull Spinner cantLbl, @NonNull Spinner cantLblC,
            @NonNull LinearLayout cantView, @NonNull LinearLayout cantViewC,
            @NonNull Button combinaBtn, @NonNull RelativeLayout combo,
            @NonNull TextView descuentoLbl, @NonNull UrlImageView imagen, @NonNull TextView label1,
            @NonNull TextView label1C, @NonNull TextView label2, @NonNull TextView label2C,
            @NonNull TextView label3, @NonNull TextView nombreLbl, @NonNull TextView nombreLblC,
            @NonNull ImageView nuevoImg, @NonNull ImageView nuevoImgC, @NonNull ImageView ofertaImg,
            @NonNull ImageView ofertaImgC, @NonNull TextView precioBrutoLbl,
            @NonNull TextView precioLbl, @NonNull TextView precioNetoLbl,
            @NonNull LinearLayout precioView, @NonNull LinearLayout precioViewC,
            @NonNull RelativeLayout producto, @NonNull TextView productoGratis,
            @NonNull LinearLayout productoLayout, @NonNull RelativeLayout subcatLayout,
            @NonNull TextView tituloLbl) {
        this.rootView = rootView;
        this.cantBnt = cantBnt;
        this.cantBntC = cantBntC;
        this.cantLbl = cantLbl;
        this.cantLblC = cantLblC;
        this.cantView = cantView;
        this.cantViewC = cantViewC;
        this.combinaBtn = combinaBtn;
        this.combo = combo;
        this.descuentoLbl = descuentoLbl;
        this.imagen = imagen;
        this.label1 = label1;
        this.label1C = label1C;
        this.label2 = label2;
        this.label2C = label2C;
        this.label3 = label3;
        this.nombreLbl = nombreLbl;
        this.nombreLblC = nombreLblC;
        this.nuevoImg = nuevoImg;
        this.nuevoImgC = nuevoImgC;
        this.ofertaImg = ofertaImg;
        this.ofertaImgC = ofertaImgC;
        this.precioBrutoLbl = precioBrutoLbl;
        this.precioLbl = precioLbl;
        this.precioNetoLbl = precioNetoLbl;
        this.precioView = precioView;
        this.precioViewC = precioViewC;
        this.producto = producto;
        this.productoGratis = productoGratis;
        this.productoLayout = productoLayout;
        this.subcatLayout = subcatLayout;
        this.tituloLbl = tituloLbl;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, the type bind casts the root to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has no container to turn the root's XML layout attributes into
     * layout params, so this call does not apply them.
     */
    @NonNull
    public static RowProductoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowProductoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater only reads parent for layout params; the
        // optional add happens in the next step, which means a null parent with attachToParent
        // true fails in addView with NullPointerException.
        View root = inflater.inflate(R.layout.row_producto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws only after the row has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static RowProductoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below with id
        // still set to the id that failed; views are checked one by one in declaration order, so
        // only the first absent one is reported even if several are missing.
        missingId: {
            id = R.id.cantBnt;
            // findChildViewById is generic, so the result is cast to Button on assignment; a view
            // of another class under R.id.cantBnt throws ClassCastException here instead of
            // breaking out.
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
            // Both cantLbl and cantLblC are looked up as Spinner, so the layout must hold a
            // Spinner or a subclass at each of those ids.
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

            id = R.id.descuentoLbl;
            TextView descuentoLbl = ViewBindings.findChildViewById(rootView, id);
            if (descuentoLbl == null) {
                break missingId;
            }

            // imagen is looked up as the app's UrlImageView; a view of another class at
            // R.id.imagen would fail the assignment cast.
            id = R.id.imagen;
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

            id = R.id.label3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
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

            // If producto were absent while all earlier views existed, control reaches the throw
            // after 26 successful lookups, with id holding R.id.producto.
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

            id = R.id.productoLayout;
            LinearLayout productoLayout = ViewBindings.findChildViewById(rootView, id);
            if (productoLayout == null) {
                break missingId;
            }

            id = R.id.subcatLayout;
            RelativeLayout subcatLayout = ViewBindings.findChildViewById(rootView, id);
            if (subcatLayout == null) {
                break missingId;
            }

            // tituloLbl is the last check; only when it passes does control reach the constructor
            // call.
            id = R.id.tituloLbl;
            TextView tituloLbl = ViewBindings.findChildViewById(rootView, id);
            if (tituloLbl == null) {
                break missingId;
            }

            // The cast to RelativeLayout requires the root element of row_producto to be one; any
            // other root type throws ClassCastException here, after all 31 lookups have succeeded.
            return new RowProductoBinding((RelativeLayout) rootView, cantBnt, cantBntC, cantLbl,
                cantLblC, cantView, cantViewC, combinaBtn, combo, descuentoLbl, imagen, label1, label1C,
                label2, label2C, label3, nombreLbl, nombreLblC, nuevoImg, nuevoImgC, ofertaImg,
                ofertaImgC, precioBrutoLbl, precioLbl, precioNetoLbl, precioView, precioViewC, producto,
                productoGratis, productoLayout, subcatLayout, tituloLbl);
        }
        // getResourceName turns the int id into the package:type/entry form, so the message reads
        // like Missing required view with ID: <package>:id/tituloLbl rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view raises an unchecked NullPointerException, so callers of bind and inflate
        // need no try block and a malformed layout fails at its first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
