/*
 * Holds typed references to five child views of the row_ranking layout and its RelativeLayout
 * root. inflate turns R.layout.row_ranking into a view tree and passes it to bind, which looks up
 * button, imageFondo, montoLabel, nombreLabel and posicionLabel by id in that order. The private
 * constructor is reached only after all five are found, so every field of an instance is non-null.
 * Otherwise bind throws NullPointerException naming the first id that failed.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

/**
 * A view binding class for the layout file {@code row_ranking.xml}.
 */
public final class RowRankingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageFondo;

    @NonNull
    public final TextView montoLabel;

    @NonNull
    public final TextView nombreLabel;

    @NonNull
    public final TextView posicionLabel;

    /**
     * Three parameters are TextViews, so swapping montoLabel, nombreLabel or posicionLabel here or
     * in bind's call would still compile but put the wrong view in each field.
     */
    private RowRankingBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
            @NonNull ImageView imageFondo, @NonNull TextView montoLabel,
            @NonNull TextView nombreLabel, @NonNull TextView posicionLabel) {
        this.rootView = rootView;
        this.button = button;
        this.imageFondo = imageFondo;
        this.montoLabel = montoLabel;
        this.nombreLabel = nombreLabel;
        this.posicionLabel = posicionLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's XML layout attributes without a container to become
        // layout params in this call.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only; the add below runs after inflation and bind
        // runs after that, so a missing view throws even though the row is already in parent.
        View root = inflater.inflate(R.layout.row_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowRankingBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id is updated before each search, so after a break it names the view not found:
        // R.id.montoLabel when button and imageFondo exist but montoLabel does not.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.imageFondo;
            ImageView imageFondo = ViewBindings.findChildViewById(rootView, id);
            if (imageFondo == null) {
                break missingId;
            }

            id = R.id.montoLabel;
            TextView montoLabel = ViewBindings.findChildViewById(rootView, id);
            if (montoLabel == null) {
                break missingId;
            }

            id = R.id.nombreLabel;
            TextView nombreLabel = ViewBindings.findChildViewById(rootView, id);
            if (nombreLabel == null) {
                break missingId;
            }

            id = R.id.posicionLabel;
            TextView posicionLabel = ViewBindings.findChildViewById(rootView, id);
            if (posicionLabel == null) {
                break missingId;
            }

            return new RowRankingBinding((RelativeLayout) rootView, button, imageFondo, montoLabel,
                nombreLabel, posicionLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
