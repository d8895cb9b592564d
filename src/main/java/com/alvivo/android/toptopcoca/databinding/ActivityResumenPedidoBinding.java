/*
 * Holds typed references to the required views of the activity_resumen_pedido layout, so code can
 * reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind. Both routes end in bind, which
 * resolves 30 child views by resource id, reuses the root as contentLayout, and only then calls
 * the private constructor. If any listed id is missing, the whole bind fails with a
 * NullPointerException, so every public field of a returned instance is non-null. The root must be
 * a ConstraintLayout, because bind casts it.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

/**
 * Fixed after construction: every field is final and set once by the private constructor, and only
 * bind calls that constructor.
 */
public final class ActivityResumenPedidoBinding implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot. contentLayout refers to this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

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

    @NonNull
    public final ImageView cartButton;

    /**
     * Not looked up by id. bind stores the root view here, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View div;

    @NonNull
    public final View div2;

    @NonNull
    public final View division1;

    @NonNull
    public final View division2;

    @NonNull
    public final ImageButton enviarPedidoBtn;

    @NonNull
    public final Guideline guideTop;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView labelDireccion;

    @NonNull
    public final TextView labelFormaPago;

    @NonNull
    public final TextView labelSobreEntrega;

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
    public final ScrollView scrollView2;

    @NonNull
    public final View sombra;

    @NonNull
    public final RelativeLayout topView;

    /**
     * Only stores its arguments. Many parameters share a type, such as View, TextView and
     * Guideline, so a swapped pair in the call at the end of bind would still compile; that call
     * must keep exactly this order.
     */
    private ActivityResumenPedidoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout botonesLl,
            @NonNull ImageButton btnAtras, @NonNull ImageButton btnHome, @NonNull TextView cantLabel,
            @NonNull LinearLayout cantView, @NonNull ImageView cartButton, @NonNull ConstraintLayout contentLayout,
            @NonNull View div, @NonNull View div2, @NonNull View division1, @NonNull View division2,
            @NonNull ImageButton enviarPedidoBtn, @NonNull Guideline guideTop, @NonNull TextView label2,
            @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView labelDireccion,
            @NonNull TextView labelFormaPago, @NonNull TextView labelSobreEntrega, @NonNull ListView listView,
            @NonNull ListView listViewCombina, @NonNull ImageView logo, @NonNull Guideline popupBottom,
            @NonNull RelativeLayout popupCombina, @NonNull Guideline popupTop,
            @NonNull RelativeLayout precioLayout, @NonNull TextView precioLbl,
            @NonNull LinearLayout precioView, @NonNull ScrollView scrollView2, @NonNull View sombra,
            @NonNull RelativeLayout topView) {
        this.rootView = rootView;
        this.botonesLl = botonesLl;
        this.btnAtras = btnAtras;
        this.btnHome = btnHome;
        this.cantLabel = cantLabel;
        this.cantView = cantView;
        this.cartButton = cartButton;
        this.contentLayout = contentLayout;
        this.div = div;
        this.div2 = div2;
        this.division1 = division1;
        this.division2 = division2;
        this.enviarPedidoBtn = enviarPedidoBtn;
        this.guideTop = guideTop;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.labelDireccion = labelDireccion;
        this.labelFormaPago = labelFormaPago;
        this.labelSobreEntrega = labelSobreEntrega;
        this.listView = listView;
        this.listViewCombina = listViewCombina;
        this.logo = logo;
        this.popupBottom = popupBottom;
        this.popupCombina = popupCombina;
        this.popupTop = popupTop;
        this.precioLayout = precioLayout;
        this.precioLbl = precioLbl;
        this.precioView = precioView;
        this.scrollView2 = scrollView2;
        this.sombra = sombra;
        this.topView = topView;
    }

    /**
     * Returns the same ConstraintLayout that bind received, which is also held in contentLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent and the caller must attach the returned root itself.
     */
    @NonNull
    public static ActivityResumenPedidoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the code calls parent.addView
     * on it directly.
     */
    @NonNull
    public static ActivityResumenPedidoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot, so the returned view is the layout's own root
        // rather than parent. A non-null parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.activity_resumen_pedido, parent, false);
        if (attachToParent) {
            // Attaching only after inflation keeps root pointing at the layout's own view, which
            // is what bind expects to receive.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order inside the labelled block. The first lookup
     * that returns null breaks out, and views after it are never searched. For example, if
     * R.id.cantLabel is absent, botonesLl, btnAtras and btnHome resolve, the break leaves id equal
     * to R.id.cantLabel, and the exception message ends with that resource's name.
     */
    @NonNull
    public static ActivityResumenPedidoBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it holds the id of the view that was
        // not found.
        int id;
        // Every break lands on the error path after the block, and only the return inside the
        // block avoids it.
        missingId: {
            id = R.id.botonesLl;
            LinearLayout botonesLl = ViewBindings.findChildViewById(rootView, id);
            if (botonesLl == null) {
                break missingId;
            }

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

            // The root itself serves as contentLayout. A root of any other type throws
            // ClassCastException here, before the remaining lookups run.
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

            id = R.id.division1;
            View division1 = ViewBindings.findChildViewById(rootView, id);
            if (division1 == null) {
                break missingId;
            }

            id = R.id.division2;
            View division2 = ViewBindings.findChildViewById(rootView, id);
            if (division2 == null) {
                break missingId;
            }

            id = R.id.enviarPedidoBtn;
            ImageButton enviarPedidoBtn = ViewBindings.findChildViewById(rootView, id);
            if (enviarPedidoBtn == null) {
                break missingId;
            }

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

            id = R.id.labelDireccion;
            TextView labelDireccion = ViewBindings.findChildViewById(rootView, id);
            if (labelDireccion == null) {
                break missingId;
            }

            id = R.id.labelFormaPago;
            TextView labelFormaPago = ViewBindings.findChildViewById(rootView, id);
            if (labelFormaPago == null) {
                break missingId;
            }

            id = R.id.labelSobreEntrega;
            TextView labelSobreEntrega = ViewBindings.findChildViewById(rootView, id);
            if (labelSobreEntrega == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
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

            id = R.id.scrollView2;
            ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView2 == null) {
                break missingId;
            }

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

            // Reached only when all 30 lookups succeeded. This cast repeats the earlier one, so it
            // cannot fail here.
            return new ActivityResumenPedidoBinding((ConstraintLayout) rootView, botonesLl,
                    btnAtras, btnHome, cantLabel, cantView, cartButton, contentLayout, div, div2,
                    division1, division2, enviarPedidoBtn, guideTop, label2, label3, label4,
                    labelDireccion, labelFormaPago, labelSobreEntrega, listView, listViewCombina,
                    logo, popupBottom, popupCombina, popupTop, precioLayout, precioLbl, precioView,
                    scrollView2, sombra, topView);
        }
        // getResourceName turns the failing numeric id into its package:type/name form for the
        // message. It throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a partly bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
