/*
 * setBeerProgress clamps the value and invalidates, and onDraw redraws from the current size. Each
 * pass rebuilds the glass rectangle from the padding and stroke width. It then paints beer, then
 * foam, then the outline, so the outline lies over both. Beer and foam reuse the glass's rounded
 * rectangle clipped to horizontal bands, so their lower corners follow the glass.
 */
package com.alvivo.android.toptopcoca.ui.uk.co.barbuzz.beerprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A glass that fills with beer up to the progress (0..max): rounded outline, amber beer and a
 * white foam band on top of it. BubblesTask animates it with setBeerProgress.
 */
public class BeerProgressView extends View {

    /**
     * Corner radius as a fraction of glass width; FOAM is the foam band's height as a fraction of
     * glass height.
     */
    private static final float CORNER = 0.12f;
    private static final float FOAM = 0.1f;

    private int max = 100;
    private int beerProgress;

    private final Paint glassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint beerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foamPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF glass = new RectF();
    private final RectF fill = new RectF();

    public BeerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        glassPaint.setStyle(Paint.Style.STROKE);
        glassPaint.setStrokeWidth(3 * density);
        glassPaint.setColor(Color.argb(200, 220, 220, 220));
        beerPaint.setColor(Color.rgb(0xEF, 0xA0, 0x1A));
        foamPaint.setColor(Color.WHITE);
    }

    public void setBeerProgress(int progress) {
        // Clamped to 0..max: 150 becomes 100 and -5 becomes 0 with the default max.
        beerProgress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = glassPaint.getStrokeWidth();
        // Inset by half the stroke so the outline's full width stays inside the padded area.
        glass.set(getPaddingLeft() + stroke / 2, getPaddingTop() + stroke / 2,
                getWidth() - getPaddingRight() - stroke / 2, getHeight() - getPaddingBottom() - stroke / 2);
        // A view with no room after padding draws nothing.
        if (glass.width() <= 0 || glass.height() <= 0) {
            return;
        }
        float corner = glass.width() * CORNER;

        // Beer from the bottom of the glass up to the level; the foam sits on top of it.
        float level = glass.height() * beerProgress / max;
        if (level > 0) {
            // Capped at level, so a low fill shows only foam and no band reaches above the beer.
            float foam = Math.min(level, glass.height() * FOAM);
            fill.set(glass.left, glass.bottom - level, glass.right, glass.bottom);
            canvas.save();
            canvas.clipRect(fill);
            canvas.drawRoundRect(glass, corner, corner, beerPaint);
            canvas.restore();
            fill.set(glass.left, glass.bottom - level, glass.right, glass.bottom - level + foam);
            canvas.save();
            canvas.clipRect(fill);
            canvas.drawRoundRect(glass, corner, corner, foamPaint);
            canvas.restore();
        }
        canvas.drawRoundRect(glass, corner, corner, glassPaint);
    }
}
