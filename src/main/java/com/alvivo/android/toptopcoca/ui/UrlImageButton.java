/*
 * An ImageButton that holds a URL string and an optional ProgressBar, both set from outside;
 * setting either one loads or draws nothing, and the show and hide calls only change the bar's
 * visibility.
 */
package com.alvivo.android.toptopcoca.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

/**
 * Image button that keeps its URL and an optional progress bar; the button twin of UrlImageView.
 */
public class UrlImageButton extends ImageButton implements UrlImage {
    public String url;
    private ProgressBar pb;

    public UrlImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressBar(ProgressBar pb){
        this.pb = pb;
    }

    /**
     * Does nothing until setProgressBar has given a bar.
     */
    public void showProgressBar(){
        if(pb!=null){
            pb.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBar(){
        if(pb!=null){
            // GONE rather than INVISIBLE, so the bar also gives up its layout space.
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
