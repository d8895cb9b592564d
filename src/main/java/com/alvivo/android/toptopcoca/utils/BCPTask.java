/*
 * Runs the CrowdControl bcp call on an AsyncTask background thread, ignoring its string
 * parameters; an IOException is printed and the result is always null.
 */
package com.alvivo.android.toptopcoca.utils;

import android.os.AsyncTask;

import com.lotame.android.CrowdControl;

import java.io.IOException;

public class BCPTask extends AsyncTask<String, Void, String> {

    CrowdControl ccHttp;

    public BCPTask(CrowdControl ccHttp) {
        this.ccHttp = ccHttp;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            ccHttp.bcp();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
