/*
 * Wraps the activity_envases_menu layout in an object whose public fields hold its required views,
 * so callers reach each view without their own lookups. Either inflate overload builds the view
 * tree and hands its root to bind, and bind can also be called on a tree inflated elsewhere. bind
 * looks up fifteen children by ID in a fixed order and builds the instance only when every lookup
 * succeeds. Otherwise it throws, naming the first ID it could not find. The object keeps no state
 * beyond these final references, which the private constructor sets once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

/** View binding for the layout resource {@code R.layout.activity_envases_menu}. */
public final class ActivityEnvasesMenuBinding implements ViewBinding {
    /**
     * Root of the inflated tree; it stays private and is reached through getRoot, which the
     * ViewBinding interface requires.
     */
    private final ConstraintLayout rootView;

    public final ImageButton btnBack;

    /**
     * This is the same object as the root, not a separate child, because bind fills it by casting
     * rootView.
     */
    public final ConstraintLayout contentLayout;

    public final RelativeLayout div1;

    public final RelativeLayout div2;

    public final RelativeLayout div3;

    public final RelativeLayout div4;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    public final View guia1;

    public final View guia2;

    public final View guia3;

    public final View guia4;

    public final View guia5;

    public final Guideline guideLeft;

    public final Guideline guideTop;

    public final ImageView icono;

    public final ImageView logo;

    public final RelativeLayout topView;

    /**
     * Only bind calls this constructor, and only after every lookup has returned non-null, so no
     * public field is null on a built instance.
     */
    private ActivityEnvasesMenuBinding(ConstraintLayout rootView, ImageButton btnBack,
            ConstraintLayout contentLayout, RelativeLayout div1, RelativeLayout div2,
            RelativeLayout div3, RelativeLayout div4, View guia1, View guia2, View guia3,
            View guia4, View guia5, Guideline guideLeft, Guideline guideTop, ImageView icono,
            ImageView logo, RelativeLayout topView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.contentLayout = contentLayout;
        this.div1 = div1;
        this.div2 = div2;
        this.div3 = div3;
        this.div4 = div4;
        this.guia1 = guia1;
        this.guia2 = guia2;
        this.guia3 = guia3;
        this.guia4 = guia4;
        this.guia5 = guia5;
        this.guideLeft = guideLeft;
        this.guideTop = guideTop;
        this.icono = icono;
        this.logo = logo;
        this.topView = topView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the object that bind received as rootView, the same one on every call.
        return rootView;
    }

    @NonNull
    public static ActivityEnvasesMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to build LayoutParams from, so the layout_
        // attributes on the root element are not applied until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnvasesMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the call returns the layout's own root rather than
        // parent, which is what bind needs. Passing parent still gives the root LayoutParams of
        // the parent's type.
        View root = inflater.inflate(R.layout.activity_envases_menu, parent, false);
        // If the flag is true and parent is null, this throws NullPointerException before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnvasesMenuBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a failed lookup breaks out it still
        // names the missing view for the error message.
        int id;
        // The labelled block gives every failed lookup one exit: break skips the remaining lookups
        // and the return, and control lands on the throw below.
        missingId: {
            id = R.id.btn_back;
            // findChildViewById has a generic return type, so its result is cast to the variable's
            // declared type. A view with this ID but of another class fails with
            // ClassCastException rather than breaking out.
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // No lookup is made here because the root itself fills this role. The cast throws
            // ClassCastException if the layout's root element is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The fixed order decides which view the error names. If div1 and div3 are both
            // missing, the break at div1 leaves id equal to R.id.div1, so only div1 is reported.
            id = R.id.div1;
            RelativeLayout div1 = ViewBindings.findChildViewById(rootView, id);
            if (div1 == null) {
                break missingId;
            }

            id = R.id.div2;
            RelativeLayout div2 = ViewBindings.findChildViewById(rootView, id);
            if (div2 == null) {
                break missingId;
            }

            id = R.id.div3;
            RelativeLayout div3 = ViewBindings.findChildViewById(rootView, id);
            if (div3 == null) {
                break missingId;
            }

            id = R.id.div4;
            RelativeLayout div4 = ViewBindings.findChildViewById(rootView, id);
            if (div4 == null) {
                break missingId;
            }

            id = R.id.guia1;
            View guia1 = ViewBindings.findChildViewById(rootView, id);
            if (guia1 == null) {
                break missingId;
            }

            id = R.id.guia2;
            View guia2 = ViewBindings.findChildViewById(rootView, id);
            if (guia2 == null) {
                break missingId;
            }

            id = R.id.guia3;
            View guia3 = ViewBindings.findChildViewById(rootView, id);
            if (guia3 == null) {
                break missingId;
            }

            id = R.id.guia4;
            View guia4 = ViewBindings.findChildViewById(rootView, id);
            if (guia4 == null) {
                break missingId;
            }

            id = R.id.guia5;
            View guia5 = ViewBindings.findChildViewById(rootView, id);
            if (guia5 == null) {
                break missingId;
            }

            id = R.id.guide_left;
            Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
            if (guideLeft == null) {
                break missingId;
            }

            id = R.id.guide_top;
            Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
            if (guideTop == null) {
                break missingId;
            }

            id = R.id.icono;
            ImageView icono = ViewBindings.findChildViewById(rootView, id);
            if (icono == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.topView;
            RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // rootView is cast again here, so the root and contentLayout arguments are the same
            // object.
            return new ActivityEnvasesMenuBinding((ConstraintLayout) rootView, btnBack,
                    contentLayout, div1, div2, div3, div4, guia1, guia2, guia3, guia4, guia5,
                    guideLeft, guideTop, icono, logo, topView);
        }
        // This is reached only through a break. getResourceName gives the qualified name, for
        // example "com.alvivo.android.toptopcoca:id/btn_back".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
