/*
 * Gives typed access to the required views of the activity_envases_puntos layout, among them three
 * Spinner fields, a ListView, and several images and guidelines. inflate creates the tree from the
 * layout resource and passes its root to bind. bind looks up each view by ID in a fixed order and
 * returns a new instance only when none is missing. On the first failed lookup it throws a
 * NullPointerException naming that ID, so a partly filled binding is never returned. After
 * construction the fields are final and do not change.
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
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

/** View binding for the layout resource {@code R.layout.activity_envases_puntos}. */
public final class ActivityEnvasesPuntosBinding implements ViewBinding {
    /**
     * Private root of the tree, exposed only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final ImageView borde;

    public final ImageButton btnBack;

    public final ImageButton btnHome;

    /**
     * Refers to the root itself, since bind assigns it by casting rootView instead of looking it
     * up.
     */
    public final ConstraintLayout contentLayout;

    public final Spinner fieldCanton;

    public final Spinner fieldDistrito;

    public final Spinner fieldProvincia;

    /**
     * Found by its own ID under the root. The three Spinner fields are each looked up from the
     * root as well, not from inside this container.
     */
    public final LinearLayout fields;

    public final Guideline guideLeft;

    public final Guideline guideRight;

    public final Guideline guideTop;

    public final ImageView iconoBotella;

    public final ListView listView;

    public final ImageView logo;

    public final RelativeLayout titulo;

    public final RelativeLayout topView;

    /**
     * Reached only from bind, after all fifteen lookups have succeeded, so every public field
     * holds a non-null view.
     */
    private ActivityEnvasesPuntosBinding(ConstraintLayout rootView, ImageView borde,
            ImageButton btnBack, ImageButton btnHome, ConstraintLayout contentLayout,
            Spinner fieldCanton, Spinner fieldDistrito, Spinner fieldProvincia, LinearLayout fields,
            Guideline guideLeft, Guideline guideRight, Guideline guideTop, ImageView iconoBotella,
            ListView listView, ImageView logo, RelativeLayout titulo, RelativeLayout topView) {
        this.rootView = rootView;
        this.borde = borde;
        this.btnBack = btnBack;
        this.btnHome = btnHome;
        this.contentLayout = contentLayout;
        this.fieldCanton = fieldCanton;
        this.fieldDistrito = fieldDistrito;
        this.fieldProvincia = fieldProvincia;
        this.fields = fields;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.guideTop = guideTop;
        this.iconoBotella = iconoBotella;
        this.listView = listView;
        this.logo = logo;
        this.titulo = titulo;
        this.topView = topView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, unchanged between calls.
        return rootView;
    }

    @NonNull
    public static ActivityEnvasesPuntosBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams are built for the root until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnvasesPuntosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the call return the layout's root, which bind needs,
        // rather than parent.
        View root = inflater.inflate(R.layout.activity_envases_puntos, parent, false);
        // Attaching is done by hand after inflating. A true flag with a null parent throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnvasesPuntosBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it still names the view that was not
        // found.
        int id;
        // Every break leaves this block and skips the constructor call, so control falls through
        // to the throw after the block.
        missingId: {
            id = R.id.borde;
            // The generic result is cast to ImageView on assignment. A view with this ID but of
            // another class throws ClassCastException instead of being reported as missing.
            ImageView borde = ViewBindings.findChildViewById(rootView, id);
            if (borde == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_home;
            ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            // The root doubles as the content layout, so no lookup or break is needed. The cast
            // fails with ClassCastException if the root element is another type.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // Example: if field_canton is absent, the block exits here, field_distrito and the
            // later IDs are never searched, and id stays R.id.field_canton for the message.
            id = R.id.field_canton;
            Spinner fieldCanton = ViewBindings.findChildViewById(rootView, id);
            if (fieldCanton == null) {
                break missingId;
            }

            id = R.id.field_distrito;
            Spinner fieldDistrito = ViewBindings.findChildViewById(rootView, id);
            if (fieldDistrito == null) {
                break missingId;
            }

            id = R.id.field_provincia;
            Spinner fieldProvincia = ViewBindings.findChildViewById(rootView, id);
            if (fieldProvincia == null) {
                break missingId;
            }

            id = R.id.fields;
            LinearLayout fields = ViewBindings.findChildViewById(rootView, id);
            if (fields == null) {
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

            id = R.id.titulo;
            RelativeLayout titulo = ViewBindings.findChildViewById(rootView, id);
            if (titulo == null) {
                break missingId;
            }

            id = R.id.topView;
            RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // rootView is cast a second time, so root and contentLayout are the same object in the
            // new instance.
            return new ActivityEnvasesPuntosBinding((ConstraintLayout) rootView, borde, btnBack,
                    btnHome, contentLayout, fieldCanton, fieldDistrito, fieldProvincia, fields,
                    guideLeft, guideRight, guideTop, iconoBotella, listView, logo, titulo, topView);
        }
        // The error message carries the qualified resource name, for example
        // "com.alvivo.android.toptopcoca:id/field_canton".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
