/*
 * Holds typed references to the 13 child views of the row_progreso layout and its RelativeLayout
 * root. inflate builds the tree from R.layout.row_progreso and passes it to bind, which looks up
 * each id in field order and constructs the instance only if all 13 are found. Otherwise it throws
 * NullPointerException naming the first absent id. Several ids come in pairs with and without the
 * Pts suffix, and each of a pair is looked up as a separate required view.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

/**
 * A view binding class for the layout file {@code row_progreso.xml}.
 */
public final class RowProgresoBinding implements ViewBinding {
    /**
     * Private root returned by getRoot as a RelativeLayout; it is the same object bind received
     * and cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView exitoImg;

    @NonNull
    public final TextView faltaLabel;

    @NonNull
    public final TextView fechaLabel;

    @NonNull
    public final TextView fechaLabelPts;

    @NonNull
    public final RelativeLayout fillup;

    @NonNull
    public final ImageView imageFondo;

    @NonNull
    public final ImageView imageFondoPts;

    @NonNull
    public final RelativeLayout layoutNormal;

    @NonNull
    public final RelativeLayout layoutPts;

    @NonNull
    public final RelativeLayout oposedFillup;

    @NonNull
    public final TextView percentLabel;

    @NonNull
    public final TextView percentLabelPts;

    @NonNull
    public final TextView totalLabel;

    /**
     * Only bind calls this, so every argument has passed a null check; many arguments share the
     * types TextView, ImageView and RelativeLayout, so the order here and in bind's constructor
     * call must stay aligned.
     */
    private RowProgresoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView exitoImg,
            @NonNull TextView faltaLabel, @NonNull TextView fechaLabel,
            @NonNull TextView fechaLabelPts, @NonNull RelativeLayout fillup,
            @NonNull ImageView imageFondo, @NonNull ImageView imageFondoPts,
            @NonNull RelativeLayout layoutNormal, @NonNull RelativeLayout layoutPts,
            @NonNull RelativeLayout oposedFillup, @NonNull TextView percentLabel,
            @NonNull TextView percentLabelPts, @NonNull TextView totalLabel) {
        this.rootView = rootView;
        this.exitoImg = exitoImg;
        this.faltaLabel = faltaLabel;
        this.fechaLabel = fechaLabel;
        this.fechaLabelPts = fechaLabelPts;
        this.fillup = fillup;
        this.imageFondo = imageFondo;
        this.imageFondoPts = imageFondoPts;
        this.layoutNormal = layoutNormal;
        this.layoutPts = layoutPts;
        this.oposedFillup = oposedFillup;
        this.percentLabel = percentLabel;
        this.percentLabelPts = percentLabelPts;
        this.totalLabel = totalLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowProgresoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params for the root, so its XML
        // layout attributes are not applied by this call.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowProgresoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so parent is read only for layout params; attaching,
        // if asked, happens in the next step and throws NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.row_progreso, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowProgresoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Every step writes id before searching, so a break leaves id naming the view that was not
        // found; for example, if fillup is absent, the four earlier lookups succeed and the
        // exception names R.id.fillup.
        missingId: {
            id = R.id.exitoImg;
            ImageView exitoImg = ViewBindings.findChildViewById(rootView, id);
            if (exitoImg == null) {
                break missingId;
            }

            id = R.id.faltaLabel;
            TextView faltaLabel = ViewBindings.findChildViewById(rootView, id);
            if (faltaLabel == null) {
                break missingId;
            }

            id = R.id.fechaLabel;
            TextView fechaLabel = ViewBindings.findChildViewById(rootView, id);
            if (fechaLabel == null) {
                break missingId;
            }

            id = R.id.fechaLabelPts;
            TextView fechaLabelPts = ViewBindings.findChildViewById(rootView, id);
            if (fechaLabelPts == null) {
                break missingId;
            }

            // fillup and oposedFillup are both required RelativeLayouts, checked independently in
            // field order; a view of another class at either id throws ClassCastException on
            // assignment.
            id = R.id.fillup;
            RelativeLayout fillup = ViewBindings.findChildViewById(rootView, id);
            if (fillup == null) {
                break missingId;
            }

            id = R.id.imageFondo;
            ImageView imageFondo = ViewBindings.findChildViewById(rootView, id);
            if (imageFondo == null) {
                break missingId;
            }

            id = R.id.imageFondoPts;
            ImageView imageFondoPts = ViewBindings.findChildViewById(rootView, id);
            if (imageFondoPts == null) {
                break missingId;
            }

            id = R.id.layoutNormal;
            RelativeLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
            if (layoutNormal == null) {
                break missingId;
            }

            id = R.id.layoutPts;
            RelativeLayout layoutPts = ViewBindings.findChildViewById(rootView, id);
            if (layoutPts == null) {
                break missingId;
            }

            id = R.id.oposedFillup;
            RelativeLayout oposedFillup = ViewBindings.findChildViewById(rootView, id);
            if (oposedFillup == null) {
                break missingId;
            }

            id = R.id.percentLabel;
            TextView percentLabel = ViewBindings.findChildViewById(rootView, id);
            if (percentLabel == null) {
                break missingId;
            }

            id = R.id.percentLabelPts;
            TextView percentLabelPts = ViewBindings.findChildViewById(rootView, id);
            if (percentLabelPts == null) {
                break missingId;
            }

            id = R.id.totalLabel;
            TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalLabel == null) {
                break missingId;
            }

            // Reached only when all 13 lookups found a view; the cast throws ClassCastException if
            // the layout root is not a RelativeLayout.
            return new RowProgresoBinding((RelativeLayout) rootView, exitoImg, faltaLabel, fechaLabel,
                fechaLabelPts, fillup, imageFondo, imageFondoPts, layoutNormal, layoutPts, oposedFillup,
                percentLabel, percentLabelPts, totalLabel);
        }
        // Converts the stored int id to its package:type/entry name for the message, for example
        // <package>:id/fillup in the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
