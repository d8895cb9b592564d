/*
 * Gives typed access to twenty-two views of the activity_subi_nivel layout: two text views, seven
 * image buttons, one Button, three RelativeLayouts, four EditTexts, three guidelines, a logo and
 * the root itself as contentLayout. inflate creates the tree and hands it to bind. bind looks up
 * twenty-one children one at a time in a fixed order and takes the root as contentLayout. The
 * first absent child ends the search with a NullPointerException naming it. Only when all are
 * found does bind call the private constructor, so each public field is non-null once an instance
 * exists.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivitySubiNivelBinding implements ViewBinding {

    /**
     * The root handed to bind; getRoot returns it, and contentLayout refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The two text views are checked first, so a layout lacking both reports aceptolos1.
     */
    @NonNull
    public final TextView aceptolos1;

    @NonNull
    public final TextView aceptolos2;

    /**
     * From here to btnUbicarMapa the field order matches the order in which bind checks the views
     * and the order of the constructor's parameters.
     */
    @NonNull
    public final ImageButton btnAtras;

    @NonNull
    public final ImageButton btnCheckDireccionPrimaria;

    @NonNull
    public final ImageButton btnCheckInfoKof;

    @NonNull
    public final ImageButton btnCheckPoliticas;

    /**
     * Declared as Button, not ImageButton, so the view with this ID must be a Button or a
     * subclass; any other type fails with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final Button btnFechaNacimiento;

    @NonNull
    public final ImageButton btnFenix;

    @NonNull
    public final ImageButton btnMitienda;

    @NonNull
    public final ImageButton btnUbicarMapa;

    /**
     * Three RelativeLayout containers, each required in the same way as the buttons.
     */
    @NonNull
    public final RelativeLayout checkboxInfoKof;

    @NonNull
    public final RelativeLayout checkboxPoliticas;

    @NonNull
    public final RelativeLayout checkboxTerminos;

    /**
     * Not looked up: bind casts the root itself, so this is the view getRoot returns, and it can
     * never be the one reported missing.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Four EditText fields, checked in this order after the RelativeLayouts.
     */
    @NonNull
    public final EditText fieldCodigo;

    @NonNull
    public final EditText fieldCorreo;

    @NonNull
    public final EditText fieldNombre;

    @NonNull
    public final EditText fieldTelefono;

    /**
     * ConstraintLayout guidelines; bind still requires each one, and a layout without them fails
     * to bind.
     */
    @NonNull
    public final Guideline guideLeft;

    @NonNull
    public final Guideline guideRight;

    @NonNull
    public final Guideline guideTop;

    @NonNull
    public final ImageView logo;

    /**
     * Called only from bind; the argument order must stay in step with the call there, since many
     * neighbouring parameters share a type and a swapped pair would still compile and bind views
     * to the wrong fields.
     */
    private ActivitySubiNivelBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView aceptolos1, @NonNull TextView aceptolos2,
            @NonNull ImageButton btnAtras, @NonNull ImageButton btnCheckDireccionPrimaria,
            @NonNull ImageButton btnCheckInfoKof, @NonNull ImageButton btnCheckPoliticas,
            @NonNull Button btnFechaNacimiento, @NonNull ImageButton btnFenix,
            @NonNull ImageButton btnMitienda, @NonNull ImageButton btnUbicarMapa,
            @NonNull RelativeLayout checkboxInfoKof, @NonNull RelativeLayout checkboxPoliticas,
            @NonNull RelativeLayout checkboxTerminos, @NonNull ConstraintLayout contentLayout,
            @NonNull EditText fieldCodigo, @NonNull EditText fieldCorreo,
            @NonNull EditText fieldNombre, @NonNull EditText fieldTelefono,
            @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
            @NonNull Guideline guideTop, @NonNull ImageView logo) {
        this.rootView = rootView;
        this.aceptolos1 = aceptolos1;
        this.aceptolos2 = aceptolos2;
        this.btnAtras = btnAtras;
        this.btnCheckDireccionPrimaria = btnCheckDireccionPrimaria;
        this.btnCheckInfoKof = btnCheckInfoKof;
        this.btnCheckPoliticas = btnCheckPoliticas;
        this.btnFechaNacimiento = btnFechaNacimiento;
        this.btnFenix = btnFenix;
        this.btnMitienda = btnMitienda;
        this.btnUbicarMapa = btnUbicarMapa;
        this.checkboxInfoKof = checkboxInfoKof;
        this.checkboxPoliticas = checkboxPoliticas;
        this.checkboxTerminos = checkboxTerminos;
        this.contentLayout = contentLayout;
        this.fieldCodigo = fieldCodigo;
        this.fieldCorreo = fieldCorreo;
        this.fieldNombre = fieldNombre;
        this.fieldTelefono = fieldTelefono;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.guideTop = guideTop;
        this.logo = logo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the root's layout_ attributes are inflated
     * without a parent to resolve against.
     */
    @NonNull
    public static ActivitySubiNivelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubiNivelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off and adds the root to parent only when asked; attachToParent
        // set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_subi_nivel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubiNivelBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so after any break it names the view that failed.
        // Every break in the labeled block lands on the single throw below.
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches the root's descendants, and returns null
            // when no view has the ID.
            id = R.id.aceptolos1;
            TextView aceptolos1 = ViewBindings.findChildViewById(rootView, id);
            if (aceptolos1 == null) {
                break missingId;
            }

            id = R.id.aceptolos2;
            TextView aceptolos2 = ViewBindings.findChildViewById(rootView, id);
            if (aceptolos2 == null) {
                break missingId;
            }

            id = R.id.btn_atras;
            ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
            if (btnAtras == null) {
                break missingId;
            }

            id = R.id.btn_check_direccion_primaria;
            ImageButton btnCheckDireccionPrimaria = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckDireccionPrimaria == null) {
                break missingId;
            }

            id = R.id.btn_check_info_kof;
            ImageButton btnCheckInfoKof = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckInfoKof == null) {
                break missingId;
            }

            id = R.id.btn_check_politicas;
            ImageButton btnCheckPoliticas = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckPoliticas == null) {
                break missingId;
            }

            id = R.id.btn_fecha_nacimiento;
            Button btnFechaNacimiento = ViewBindings.findChildViewById(rootView, id);
            if (btnFechaNacimiento == null) {
                break missingId;
            }

            id = R.id.btn_fenix;
            ImageButton btnFenix = ViewBindings.findChildViewById(rootView, id);
            if (btnFenix == null) {
                break missingId;
            }

            id = R.id.btn_mitienda;
            ImageButton btnMitienda = ViewBindings.findChildViewById(rootView, id);
            if (btnMitienda == null) {
                break missingId;
            }

            id = R.id.btn_ubicar_mapa;
            ImageButton btnUbicarMapa = ViewBindings.findChildViewById(rootView, id);
            if (btnUbicarMapa == null) {
                break missingId;
            }

            id = R.id.checkbox_info_kof;
            RelativeLayout checkboxInfoKof = ViewBindings.findChildViewById(rootView, id);
            if (checkboxInfoKof == null) {
                break missingId;
            }

            id = R.id.checkbox_politicas;
            RelativeLayout checkboxPoliticas = ViewBindings.findChildViewById(rootView, id);
            if (checkboxPoliticas == null) {
                break missingId;
            }

            id = R.id.checkbox_terminos;
            RelativeLayout checkboxTerminos = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTerminos == null) {
                break missingId;
            }

            // Taken from the root without a null check. A root that is not a ConstraintLayout
            // throws ClassCastException here, after the earlier lookups have passed.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // For example, if field_correo is absent, field_codigo passes, id becomes
            // R.id.field_correo, the null check breaks, and the exception names that entry.
            id = R.id.field_codigo;
            EditText fieldCodigo = ViewBindings.findChildViewById(rootView, id);
            if (fieldCodigo == null) {
                break missingId;
            }

            id = R.id.field_correo;
            EditText fieldCorreo = ViewBindings.findChildViewById(rootView, id);
            if (fieldCorreo == null) {
                break missingId;
            }

            id = R.id.field_nombre;
            EditText fieldNombre = ViewBindings.findChildViewById(rootView, id);
            if (fieldNombre == null) {
                break missingId;
            }

            id = R.id.field_telefono;
            EditText fieldTelefono = ViewBindings.findChildViewById(rootView, id);
            if (fieldTelefono == null) {
                break missingId;
            }

            // The three guidelines are checked next, followed by the logo.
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

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups have succeeded. The root is cast again for
            // the rootView parameter, giving the same object as contentLayout.
            return new ActivitySubiNivelBinding((ConstraintLayout) rootView, aceptolos1, aceptolos2,
                    btnAtras, btnCheckDireccionPrimaria, btnCheckInfoKof, btnCheckPoliticas,
                    btnFechaNacimiento, btnFenix, btnMitienda, btnUbicarMapa, checkboxInfoKof,
                    checkboxPoliticas, checkboxTerminos, contentLayout, fieldCodigo, fieldCorreo,
                    fieldNombre, fieldTelefono, guideLeft, guideRight, guideTop, logo);
        }
        // getResourceName turns the saved numeric ID into its full name, of the form
        // package:id/entry, so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
