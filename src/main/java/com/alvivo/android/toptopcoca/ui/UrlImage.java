/*
 * Contract for an image view that stores a URL alongside its bitmap and can show or hide an
 * attached progress bar.
 */
package com.alvivo.android.toptopcoca.ui;

import android.graphics.Bitmap;
import android.widget.ProgressBar;

public interface UrlImage {
    public void setProgressBar(ProgressBar pb);

    public void showProgressBar();

    public void setImageBitmap(Bitmap bm);

    public void hideProgressBar();

    public void setUrl(String url);

    public String getUrl();
}
