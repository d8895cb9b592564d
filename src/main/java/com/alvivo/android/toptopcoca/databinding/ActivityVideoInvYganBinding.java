/*
 * Binds the views of the activity_video_inv_ygan layout: a video view and two image buttons.
 * inflate produces the view tree and delegates to bind. bind checks continuarButton,
 * noMostrarButton and videoView, in that order, against the root's descendants, and returns a
 * binding only if all three are present. Otherwise it throws NullPointerException with the
 * resource name of the first one absent.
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

public final class ActivityVideoInvYganBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton continuarButton;

    @NonNull
    public final ImageButton noMostrarButton;

    @NonNull
    public final VideoView videoView;

    /**
     * Private; bind is the only caller, and it passes only views it has found.
     */
    private ActivityVideoInvYganBinding(@NonNull ConstraintLayout rootView,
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
     * Inflates with no parent and no attachment; the root's layout_ attributes then have no parent
     * to resolve against.
     */
    @NonNull
    public static ActivityVideoInvYganBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoInvYganBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled here rather than by the inflater; passing true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_video_inv_ygan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoInvYganBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it holds the ID of the view that was not
        // found.
        int id;
        missingId: {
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
            // The video view is checked last, so it is reported only when both buttons were found.
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The root is cast without a check; a root of another type throws ClassCastException.
            return new ActivityVideoInvYganBinding((ConstraintLayout) rootView, continuarButton,
                    noMostrarButton, videoView);
        }
        // The throw reports, for example, the entry name of noMostrarButton when continuarButton
        // exists but noMostrarButton does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
