/*
 * A static wrapper around one shared AsyncHttpClient that adds BASE_URL in front of every relative
 * path for GET and POST.
 */
package com.alvivo.android.toptopcoca.utils;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class RestClient {
    /**
     * Read once at class load from the system property toptopcoca.server, with a default when the
     * property is unset.
     */
    public static final String BASE_URL = System.getProperty("toptopcoca.server", "https://backend.example/");

    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.get(getAbsoluteUrl(url), params, responseHandler);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // Logs the full URL at error level before sending.
        Log.e("DEBUG - POST", getAbsoluteUrl(url));
        client.post(getAbsoluteUrl(url), params, responseHandler);
    }

    private static String getAbsoluteUrl(String relativeUrl) {
        // Plain concatenation: the default base ends in a slash, so relativeUrl should not start
        // with one. Example: "api/x" is appended directly after that slash.
        return BASE_URL + relativeUrl;
    }
}
