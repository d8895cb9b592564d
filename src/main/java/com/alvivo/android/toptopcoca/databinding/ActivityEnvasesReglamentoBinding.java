/*
 * Binds the activity_envases_reglamento layout, which includes a WebView, to an object with one
 * final field per required view. inflate creates the tree and hands its root to bind. bind looks
 * up ten children by ID in order and builds the binding only when all are present, throwing on the
 * first one it cannot find. bind only locates the WebView and does not load any content into it.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

/** View binding for the layout resource {@code R.layout.activity_envases_reglamento}. */
public final class ActivityEnvasesReglamentoBinding implements ViewBinding {
    /**
     * The private root, returned by getRoot.
     */
    private final ConstraintLayout rootView;

    public final ImageView borde;

    public final ImageButton btnBack;

    public final ImageButton btnHome;

    /**
     * Assigned from the cast root in bind rather than from a lookup, so it is the root itself.
     */
    public final ConstraintLayout contentLayout;

    public final Guideline guideLeft;

    public final Guideline guideRight;

    public final Guideline guideTop;

    public final ImageView iconoBotella;

    public final ImageView logo;

    public final RelativeLayout topView;

    public final WebView webView;

    /**
     * Only bind calls this, after all ten lookups have succeeded.
     */
    private ActivityEnvasesReglamentoBinding(ConstraintLayout rootView, ImageView borde,
            ImageButton btnBack, ImageButton btnHome, ConstraintLayout contentLayout,
            Guideline guideLeft, Guideline guideRight, Guideline guideTop, ImageView iconoBotella,
            ImageView logo, RelativeLayout topView, WebView webView) {
        this.rootView = rootView;
        this.borde = borde;
        this.btnBack = btnBack;
        this.btnHome = btnHome;
        this.contentLayout = contentLayout;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.guideTop = guideTop;
        this.iconoBotella = iconoBotella;
        this.logo = logo;
        this.topView = topView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEnvasesReglamentoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no LayoutParams from inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnvasesReglamentoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that bind receives the layout's root rather than parent.
        View root = inflater.inflate(R.layout.activity_envases_reglamento, parent, false);
        // A true flag requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnvasesReglamentoBinding bind(@NonNull View rootView) {
        // Set before each lookup so a failed one leaves its own ID here for the message.
        int id;
        // A break from any check skips the constructor call and reaches the throw below.
        missingId: {
            id = R.id.borde;
            // The generic result is cast to the variable's type. A view with this ID but of
            // another class throws ClassCastException.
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

            // The root plays this role, so no lookup is made. The cast fails if the root element
            // is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

            // This is checked last, so the WebView is searched for only after the nine other
            // lookups have succeeded.
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // rootView is cast again here, so root and contentLayout end up as one object.
            return new ActivityEnvasesReglamentoBinding((ConstraintLayout) rootView, borde, btnBack,
                    btnHome, contentLayout, guideLeft, guideRight, guideTop, iconoBotella, logo,
                    topView, webView);
        }
        // The message uses the qualified name, for example
        // "com.alvivo.android.toptopcoca:id/webView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
