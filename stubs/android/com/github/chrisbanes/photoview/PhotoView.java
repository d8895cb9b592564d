/*
 * Stand-in for com.github.chrisbanes.photoview.PhotoView (the PhotoView zoomable image view
 * library, which no Maven registry serves). It is a plain image view: the app only uses it as
 * the base of ui.UrlImageView, created from layouts (Context, AttributeSet) and then given
 * bitmaps, resources, scale types, alpha and click listeners, all of which ImageView provides.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
