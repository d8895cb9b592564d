/*
 * Binds the continue button, a second image button and the video view of the activity_video_puntos
 * layout to typed fields. Callers use inflate to build the tree, or call bind on a tree they
 * already have. bind checks the three children in a fixed order and returns the binding when all
 * are present. When one is missing, it throws a NullPointerException that names the first missing
 * ID.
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

public final class ActivityVideoPuntosBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the tree bind was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton continuarButton;

    @NonNull
    public final ImageButton noMostrarButton;

    @NonNull
    public final VideoView videoView;

    /**
     * Only bind constructs instances, so each field below has passed its null check.
     */
    private ActivityVideoPuntosBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton continuarButton, @NonNull ImageButton noMostrarButton,
            @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.continuarButton = continuarButton;
        this.noMostrarButton = noMostrarButton;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so root-level layout_ attributes in the layout file have nothing to
     * resolve against.
     */
    @NonNull
    public static ActivityVideoPuntosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoPuntosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is attached to parent here only when attachToParent is true, which then
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_video_puntos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoPuntosBinding bind(@NonNull View rootView) {
        // Rewritten before every lookup, so the throw below can name whichever view ended the
        // search.
        int id;
        missingId: {
            // Lookups search the root's descendants, not the root itself, and yield null for an ID
            // that is not present.
            id = R.id.continuarButton;
            ImageButton continuarButton = ViewBindings.findChildViewById(rootView, id);
            if (continuarButton == null) {
                break missingId;
            }

            id = R.id.noMostrarButton;
            ImageButton noMostrarButton = ViewBindings.findChildViewById(rootView, id);
            if (noMostrarButton == null) {
                break missingId;
            }

            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException at this cast.
            return new ActivityVideoPuntosBinding((ConstraintLayout) rootView, continuarButton,
                    noMostrarButton, videoView);
        }
        // For example, when only the video view is absent, both buttons pass, id ends as
        // R.id.videoView, and the message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
