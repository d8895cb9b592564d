/*
 * Binds the activity_seleccion_direccion2 layout to typed fields, so code can reach its buttons,
 * logo, header bar and RecyclerView directly. Both inflate overloads lead into bind, which checks
 * nine child ids in order, reuses the root itself as contentLayout, and only then builds the
 * instance through the private constructor. Any absent id aborts with a NullPointerException
 * naming that id, so a returned binding never has a null field.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivitySeleccionDireccion2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnAgregarDireccion;

    @NonNull
    public final ImageButton btnAtras;

    @NonNull
    public final ImageButton btnHome;

    @NonNull
    public final ImageView cartButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Guideline guideTop;

    @NonNull
    public final RecyclerView listaDirecciones;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ImageButton saveButton;

    @NonNull
    public final RelativeLayout topView;

    /**
     * Stores its arguments by position. Several share the ImageButton type, so the call in bind
     * must keep this exact order or buttons would be swapped silently.
     */
    private ActivitySeleccionDireccion2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnAgregarDireccion, @NonNull ImageButton btnAtras,
            @NonNull ImageButton btnHome, @NonNull ImageView cartButton,
            @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideTop,
            @NonNull RecyclerView listaDirecciones, @NonNull ImageView logo,
            @NonNull ImageButton saveButton, @NonNull RelativeLayout topView) {
        this.rootView = rootView;
        this.btnAgregarDireccion = btnAgregarDireccion;
        this.btnAtras = btnAtras;
        this.btnHome = btnHome;
        this.cartButton = cartButton;
        this.contentLayout = contentLayout;
        this.guideTop = guideTop;
        this.listaDirecciones = listaDirecciones;
        this.logo = logo;
        this.saveButton = saveButton;
        this.topView = topView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySeleccionDireccion2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. Otherwise the parent.addView call
     * throws.
     */
    @NonNull
    public static ActivitySeleccionDireccion2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root that bind needs rather than
        // parent. A non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_seleccion_direccion2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first lookup that returns null breaks out of the block, with id still set to that view,
     * so the exception reports the earliest missing id. For example, with no R.id.logo, the first
     * six views resolve, the message names logo's resource, and saveButton and topView are never
     * searched.
     */
    @NonNull
    public static ActivitySeleccionDireccion2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_agregar_direccion;
            ImageButton btnAgregarDireccion = ViewBindings.findChildViewById(rootView, id);
            if (btnAgregarDireccion == null) {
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

            id = R.id.cartButton;
            ImageView cartButton = ViewBindings.findChildViewById(rootView, id);
            if (cartButton == null) {
                break missingId;
            }

            // contentLayout is the root cast, not a child lookup, so it is the same object getRoot
            // returns. A root of another type throws ClassCastException here.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.guide_top;
            Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
            if (guideTop == null) {
                break missingId;
            }

            id = R.id.lista_direcciones;
            RecyclerView listaDirecciones = ViewBindings.findChildViewById(rootView, id);
            if (listaDirecciones == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.saveButton;
            ImageButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.topView;
            RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            return new ActivitySeleccionDireccion2Binding((ConstraintLayout) rootView,
                    btnAgregarDireccion, btnAtras, btnHome, cartButton, contentLayout, guideTop,
                    listaDirecciones, logo, saveButton, topView);
        }
        // Reached only through a break. It converts the failing id into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
