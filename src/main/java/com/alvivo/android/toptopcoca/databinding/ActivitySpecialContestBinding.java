/*
 * Holds typed references to the counter text and banner image of the activity_special_contest
 * layout, so callers avoid repeated view lookups. A caller either inflates the layout through one
 * of the inflate methods, which pass the new tree to bind, or hands an existing tree straight to
 * bind. bind checks both children in order and builds the binding only when both exist; otherwise
 * it throws, naming the first absent ID.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.UrlImageView;

public final class ActivitySpecialContestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contestCount;

    @NonNull
    public final UrlImageView imagenBanner;

    /**
     * Private, so instances come only from bind, which has already checked that neither view is
     * null.
     */
    private ActivitySpecialContestBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView contestCount, @NonNull UrlImageView imagenBanner) {
        this.rootView = rootView;
        this.contestCount = contestCount;
        this.imagenBanner = imagenBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The single-argument overload passes no parent, so the layout's root-level layout_ attributes
     * have no parent to resolve against.
     */
    @NonNull
    public static ActivitySpecialContestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpecialContestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the tree; it is added below only on request, and
        // attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_special_contest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpecialContestBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so a break leaves id naming the view that was
        // missing; lookups search the root's descendants, not the root itself.
        missingId: {
            id = R.id.contestCount;
            TextView contestCount = ViewBindings.findChildViewById(rootView, id);
            if (contestCount == null) {
                break missingId;
            }

            id = R.id.imagen_banner;
            UrlImageView imagenBanner = ViewBindings.findChildViewById(rootView, id);
            if (imagenBanner == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new ActivitySpecialContestBinding((ConstraintLayout) rootView, contestCount,
                    imagenBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
