/*
 * Binds the back button, top guideline, label, logo and top container of the
 * activity_view_map_location layout to typed fields. A caller inflates the layout, which forwards
 * the tree to bind, or calls bind directly on a tree it already holds. bind looks up the five
 * children in order and builds the binding only once all are found. The first child missing stops
 * the search with a NullPointerException naming its ID. After that, callers reach each view
 * through its field and the root through getRoot.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityViewMapLocationBinding implements ViewBinding {
    /**
     * The root bind received, returned by getRoot; unlike some other bindings, no public field
     * aliases it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Guideline guideTop;

    @NonNull
    public final TextView label1;

    @NonNull
    public final ImageView logo;

    /**
     * A RelativeLayout, checked last; if it is the only view missing, the exception names topView.
     */
    @NonNull
    public final RelativeLayout topView;

    /**
     * Private so that every instance passes through bind's lookups and never holds a null view.
     */
    private ActivityViewMapLocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnBack, @NonNull Guideline guideTop, @NonNull TextView label1,
            @NonNull ImageView logo, @NonNull RelativeLayout topView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.guideTop = guideTop;
        this.label1 = label1;
        this.logo = logo;
        this.topView = topView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attachment, so the root's layout_ attributes are inflated without
     * a parent.
     */
    @NonNull
    public static ActivityViewMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewMapLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is never attached by the inflater; when attachToParent is true it is added
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_view_map_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViewMapLocationBinding bind(@NonNull View rootView) {
        // Set to each ID before its lookup, so after a break it still identifies the view that was
        // absent.
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches the root's descendants and returns null when
            // no view carries the ID.
            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.guide_top;
            Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
            if (guideTop == null) {
                break missingId;
            }

            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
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

            // Reached only when all five views were found; a root that is not a ConstraintLayout
            // throws ClassCastException at this cast.
            return new ActivityViewMapLocationBinding((ConstraintLayout) rootView, btnBack,
                    guideTop, label1, logo, topView);
        }
        // If label1 is absent, btn_back and guide_top pass, id becomes R.id.label1, and the
        // message carries label1's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
