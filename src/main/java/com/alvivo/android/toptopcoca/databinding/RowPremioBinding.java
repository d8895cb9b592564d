/*
 * Holds typed references to the two child views of the row_premio layout and its LinearLayout
 * root. inflate builds the tree from R.layout.row_premio and passes it to bind, which looks up
 * imgPremioOpen and then openLayout by id. The private constructor is reached only when both are
 * found, so every field of an instance is non-null.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.TouchImageView;

/**
 * A view binding class for the layout file {@code row_premio.xml}.
 */
public final class RowPremioBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns it typed as LinearLayout rather than View, so
     * callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TouchImageView imgPremioOpen;

    @NonNull
    public final RelativeLayout openLayout;

    private RowPremioBinding(@NonNull LinearLayout rootView, @NonNull TouchImageView imgPremioOpen,
            @NonNull RelativeLayout openLayout) {
        this.rootView = rootView;
        this.imgPremioOpen = imgPremioOpen;
        this.openLayout = openLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowPremioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowPremioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root, and false
        // keeps the inflater from adding it; attaching happens just below, so attachToParent true
        // with a null parent fails in addView with NullPointerException.
        View root = inflater.inflate(R.layout.row_premio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPremioBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each step sets id before its lookup, so after a break id still holds the failing one:
        // with imgPremioOpen present and openLayout absent, the message names R.id.openLayout.
        missingId: {
            id = R.id.imgPremioOpen;
            TouchImageView imgPremioOpen = ViewBindings.findChildViewById(rootView, id);
            if (imgPremioOpen == null) {
                break missingId;
            }

            id = R.id.openLayout;
            RelativeLayout openLayout = ViewBindings.findChildViewById(rootView, id);
            if (openLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a LinearLayout.
            return new RowPremioBinding((LinearLayout) rootView, imgPremioOpen, openLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
