/*
 * Two detectors feed one Matrix. The scale detector and the double tap call zoomBy, and scrolling
 * pans with postTranslate while zoomed. scale holds the zoom relative to the fitted image, clamped
 * to 1..MAX_SCALE. applyMatrix switches to MATRIX scale type on the first zoom and back to the
 * layout's type at scale 1. setImageBitmap resets both scale and matrix.
 */
package com.alvivo.android.toptopcoca.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that zooms with a pinch or a double tap (up to MAX_SCALE) and pans while zoomed.
 * Keeps its URL and an optional progress bar, like UrlImageView.
 */
public class TouchImageView extends AppCompatImageView implements UrlImage {
    private static final float MAX_SCALE = 3f;

    public String url;
    private ProgressBar pb;

    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Scale type from the layout, read in the constructor before any zoom; applyMatrix restores it
     * when scale returns to 1.
     */
    private final ScaleType fitType;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fitType = getScaleType();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between the fitted image and the largest zoom.
                zoomBy(scale > 1f ? 1f / scale : MAX_SCALE / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    // Scroll distances are the previous position minus the current one, hence the
                    // negation: the image follows the finger.
                    matrix.postTranslate(-dx, -dy);
                    applyMatrix();
                }
                return true;
            }
        });
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Example: scale 2.5 and a pinch factor of 1.5 give 3.75, clamped to 3; factor then
        // becomes 3 / 2.5 = 1.2, so the matrix grows only by the allowed amount.
        float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = newScale / scale;
        scale = newScale;
        if (scale == 1f) {
            // Reset rather than scaled down, so pan offsets do not survive a return to the fitted
            // size.
            matrix.reset();
        } else {
            matrix.postScale(factor, factor, focusX, focusY);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        if (scale == 1f) {
            // Back to the layout's own scale type.
            if (getScaleType() == ScaleType.MATRIX) {
                setScaleType(fitType);
            }
            return;
        }
        if (getScaleType() != ScaleType.MATRIX) {
            // The first zoom starts from where the fitted image is drawn.
            Matrix start = new Matrix(getImageMatrix());
            start.postConcat(matrix);
            matrix.set(start);
            setScaleType(ScaleType.MATRIX);
        }
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no drawable, gestures are skipped and the view acts as a plain image view.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (scale > 1f) {
            // While zoomed, the list around it must not take the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always true, so the view keeps getting the rest of each gesture's events.
        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A new image starts unzoomed; applyMatrix then puts fitType back if MATRIX was in use.
        scale = 1f;
        matrix.reset();
        super.setImageBitmap(bm);
        applyMatrix();
    }

    /**
     * Until a bar is set here, showProgressBar and hideProgressBar do nothing.
     */
    public void setProgressBar(ProgressBar pb){
        this.pb = pb;
    }

    public void showProgressBar(){
        if(pb!=null){
            pb.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBar(){
        if(pb!=null){
            pb.setVisibility(View.GONE);
        }
    }

    public void setUrl(String url){
        this.url = url;
    }

    public String getUrl(){
        return this.url;
    }
}
