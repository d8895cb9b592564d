/*
 * Holds typed references to three child views of the row_puntos_canje layout and its
 * RelativeLayout root. inflate creates the tree and hands it to bind, which requires div, label1
 * and waze in that order and builds the instance only if all three exist.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

/**
 * A view binding class for the layout file {@code row_puntos_canje.xml}.
 */
public final class RowPuntosCanjeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any kind of view at R.id.div satisfies bind; only its presence is
     * checked.
     */
    @NonNull
    public final View div;

    @NonNull
    public final TextView label1;

    @NonNull
    public final Button waze;

    private RowPuntosCanjeBinding(@NonNull RelativeLayout rootView, @NonNull View div,
            @NonNull TextView label1, @NonNull Button waze) {
        this.rootView = rootView;
        this.div = div;
        this.label1 = label1;
        this.waze = waze;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowPuntosCanjeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowPuntosCanjeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; an attach requested with a null parent fails in
        // addView with NullPointerException.
        View root = inflater.inflate(R.layout.row_puntos_canje, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPuntosCanjeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // If div and label1 are found but waze is not, id ends as R.id.waze and the message names
        // it; any earlier failure stops the chain before waze is searched.
        missingId: {
            id = R.id.div;
            View div = ViewBindings.findChildViewById(rootView, id);
            if (div == null) {
                break missingId;
            }

            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.waze;
            Button waze = ViewBindings.findChildViewById(rootView, id);
            if (waze == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the inflated tree is not a RelativeLayout.
            return new RowPuntosCanjeBinding((RelativeLayout) rootView, div, label1, waze);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
