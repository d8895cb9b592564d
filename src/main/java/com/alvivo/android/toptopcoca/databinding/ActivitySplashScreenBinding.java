/*
 * Binds the continue button and video view of the activity_splash_screen layout to typed fields,
 * and exposes the root a second time as relativeLayout2. inflate builds the view tree and passes
 * it to bind. bind checks the two children in order and returns a binding when both are found.
 * Otherwise it throws with the resource name of the first missing ID.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton continuarButton;

    /**
     * Same object as the view returned by getRoot, because bind casts the root rather than
     * searching for this view.
     */
    @NonNull
    public final ConstraintLayout relativeLayout2;

    @NonNull
    public final VideoView videoView;

    private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton continuarButton,
            @NonNull ConstraintLayout relativeLayout2, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.continuarButton = continuarButton;
        this.relativeLayout2 = relativeLayout2;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the tree itself; when attachToParent is true it is added
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so the throw below can name the view that caused
        // the break.
        int id;
        missingId: {
            id = R.id.continuarButton;
            ImageButton continuarButton = ViewBindings.findChildViewById(rootView, id);
            if (continuarButton == null) {
                break missingId;
            }

            // No lookup or null check here: the root is reused, so this view can never be reported
            // missing, and a root that is not a ConstraintLayout throws ClassCastException at this
            // cast.
            ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new ActivitySplashScreenBinding((ConstraintLayout) rootView, continuarButton,
                    relativeLayout2, videoView);
        }
        // Reached only by a break; if the button is found but the video view is not, id still
        // equals R.id.videoView, so the message names the video view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
