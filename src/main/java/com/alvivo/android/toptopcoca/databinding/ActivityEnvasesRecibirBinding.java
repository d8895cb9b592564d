/*
 * Binds the activity_envases_recibir layout to an object holding typed references to its sixteen
 * required child views plus the root. inflate builds the tree and passes its root to bind. bind
 * checks each ID in turn and either constructs the binding or throws a NullPointerException that
 * names the first ID it could not find. The fields are final, so a binding always refers to the
 * one view tree it was built from.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

/** View binding for the layout resource {@code R.layout.activity_envases_recibir}. */
public final class ActivityEnvasesRecibirBinding implements ViewBinding {
    /**
     * Kept private; callers get it through getRoot.
     */
    private final ConstraintLayout rootView;

    public final ImageButton btnBack;

    /**
     * Not a child lookup, because bind points this at the root view by casting it.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Declared as plain View, so any view class carrying this ID passes the lookup without a
     * ClassCastException.
     */
    public final View div1;

    public final ImageView fondo;

    public final Guideline guideHor;

    public final Guideline guideLeft;

    public final Guideline guideRight;

    public final Guideline guideTop;

    public final ImageView iconoBotella;

    public final TextView label1;

    public final TextView label2;

    public final ListView listView;

    public final ImageView logo;

    public final LinearLayout popupExito;

    public final ImageButton scanBtn;

    /**
     * Also a plain View, so only the ID has to match and the class does not matter.
     */
    public final View shadow;

    public final RelativeLayout topView;

    /**
     * Called only by bind once every required view has been found, which is why no field on a
     * built instance is null.
     */
    private ActivityEnvasesRecibirBinding(ConstraintLayout rootView, ImageButton btnBack,
            ConstraintLayout contentLayout, View div1, ImageView fondo, Guideline guideHor,
            Guideline guideLeft, Guideline guideRight, Guideline guideTop, ImageView iconoBotella,
            TextView label1, TextView label2, ListView listView, ImageView logo,
            LinearLayout popupExito, ImageButton scanBtn, View shadow, RelativeLayout topView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.contentLayout = contentLayout;
        this.div1 = div1;
        this.fondo = fondo;
        this.guideHor = guideHor;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.guideTop = guideTop;
        this.iconoBotella = iconoBotella;
        this.label1 = label1;
        this.label2 = label2;
        this.listView = listView;
        this.logo = logo;
        this.popupExito = popupExito;
        this.scanBtn = scanBtn;
        this.shadow = shadow;
        this.topView = topView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind received, the same object on every call.
        return rootView;
    }

    @NonNull
    public static ActivityEnvasesRecibirBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root gets no LayoutParams from inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnvasesRecibirBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the call returns the inflated root, which bind needs.
        // parent is still used to build that root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_envases_recibir, parent, false);
        // Adding is done here instead of by the inflater. A true flag with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnvasesRecibirBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so the throw after the block can name the view that
        // failed.
        int id;
        // Any break jumps past the return to the code after this block, so the constructor runs
        // only if all lookups succeed.
        missingId: {
            id = R.id.btn_back;
            // The generic lookup result is cast on assignment. A view with this ID but a different
            // class throws ClassCastException rather than breaking out.
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // The root itself serves as the content layout, so nothing is looked up here. The cast
            // throws if the root element is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.div1;
            View div1 = ViewBindings.findChildViewById(rootView, id);
            if (div1 == null) {
                break missingId;
            }

            id = R.id.fondo;
            ImageView fondo = ViewBindings.findChildViewById(rootView, id);
            if (fondo == null) {
                break missingId;
            }

            id = R.id.guide_hor;
            Guideline guideHor = ViewBindings.findChildViewById(rootView, id);
            if (guideHor == null) {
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

            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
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

            id = R.id.popup_exito;
            // This cast requires a LinearLayout or a subclass of it. A FrameLayout with this ID,
            // for example, would throw ClassCastException rather than being reported as missing.
            LinearLayout popupExito = ViewBindings.findChildViewById(rootView, id);
            if (popupExito == null) {
                break missingId;
            }

            // The checks run in order, so if popup_exito and scanBtn are both absent, the block
            // has already exited at popup_exito and id names that view.
            id = R.id.scanBtn;
            ImageButton scanBtn = ViewBindings.findChildViewById(rootView, id);
            if (scanBtn == null) {
                break missingId;
            }

            id = R.id.shadow;
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.topView;
            RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // rootView is cast again, so root and contentLayout refer to the same object.
            return new ActivityEnvasesRecibirBinding((ConstraintLayout) rootView, btnBack,
                    contentLayout, div1, fondo, guideHor, guideLeft, guideRight, guideTop,
                    iconoBotella, label1, label2, listView, logo, popupExito, scanBtn, shadow,
                    topView);
        }
        // Reached only by a break. getResourceName turns the numeric ID into a name such as
        // "com.alvivo.android.toptopcoca:id/popup_exito".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
