/*
 * Animates a beer progress view by publishing progress 0 to 89 from a background thread, with each
 * step applied on the UI thread in onProgressUpdate, and returns true at the end.
 */
package com.alvivo.android.toptopcoca.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.alvivo.android.toptopcoca.ui.uk.co.barbuzz.beerprogressview.BeerProgressView;

/**
 * AsyncTask para dibujar las burbujas en la cerveza
 */
public class BubblesTask extends AsyncTask<Boolean, Integer, Boolean> {

    /**
     * Pause in milliseconds after each step from 11 on; those 79 steps take about 5.5 seconds in
     * all.
     */
    private static final int SLEEP_TIME = 70;

    private final BeerProgressView mBeerProgressView;
    private final Context mContext;

    public BubblesTask(Context context, BeerProgressView beerProgressView) {
        mBeerProgressView = beerProgressView;
        mContext = context;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Only the first published value is used; it runs on the UI thread.
        mBeerProgressView.setBeerProgress(values[0]);
    }

    @Override
    protected Boolean doInBackground(Boolean... params) {
        for (int i = 0; i < 90; i++) {
            publishProgress(i);
            if (i > 10) {
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e) {
                    continue;
                }
            }

        }
        return true;
    }

}
