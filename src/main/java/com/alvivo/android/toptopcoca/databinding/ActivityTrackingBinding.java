/*
 * Binds the back button, top guideline and logo of the activity_tracking layout to typed fields,
 * and also exposes the root a second time as root. Callers inflate the layout, or pass an existing
 * tree, to bind. bind finds the three children in order, casts the root, and builds the binding.
 * If a child cannot be found, it throws instead, naming the first one missing.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivityTrackingBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as the public root field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnAtras;

    @NonNull
    public final Guideline guideTop;

    @NonNull
    public final ImageView logo;

    /**
     * Set from the cast root view in bind, not from a lookup, so it equals getRoot's result; the
     * inflate method's local variable of the same name is a separate thing.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Private, so only bind creates instances, after it has checked every looked-up view.
     */
    private ActivityTrackingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnAtras, @NonNull Guideline guideTop, @NonNull ImageView logo,
            @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.btnAtras = btnAtras;
        this.guideTop = guideTop;
        this.logo = logo;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the code below, and it happens only when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_tracking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrackingBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that a break leaves it naming the view that was not found.
        int id;
        missingId: {
            id = R.id.btn_atras;
            ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
            if (btnAtras == null) {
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

            // The root fills this field with no lookup, so it is never reported missing; a root
            // that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new ActivityTrackingBinding((ConstraintLayout) rootView, btnAtras, guideTop, logo, root);
        }
        // Only breaks reach here. For example, a layout lacking guide_top stops after btn_atras
        // passes, leaving id equal to R.id.guide_top for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
