package com.alvivo.android.toptopcoca.utils;

import android.text.Html;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Blocking GET of a JSON object. Callers run it off the main thread (doInBackground) and
 * null-check the result: every failure (network, HTTP status, non-JSON body) gives null.
 */
public class JSONParser {

    private static final int TIMEOUT = 30000;

    public JSONParser() {
    }

    public JSONObject getJSONFromUrl(String url) {
        HttpURLConnection conn = null;
        try {
            // Callers build the URL with String.format and do not encode the values.
            conn = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            int status = conn.getResponseCode();
            if (status < 200 || status >= 300) {
                Log.e("JSONParser", "HTTP " + status + " " + url);
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e("JSONParser", "Error getting " + url + ": " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Same GET; with escaped true the result goes through escapedJSON before it is returned.
     */
    public JSONObject getJSONFromUrl(String url, boolean escaped) {
        JSONObject json = getJSONFromUrl(url);
        if (json != null && escaped) {
            try {
                json = escapedJSON(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Returns a copy with HTML entities unescaped in every string value and key (place names are
     * keys of the RESULT tree), through nested objects and arrays, in the same key order. Each
     * string goes through Html.fromHtml, as the server's messages do in ServerClient.validateResponse.
     */
    public static JSONObject escapedJSON(JSONObject json) throws JSONException {
        JSONObject result = new JSONObject();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            result.put(unescape(key), unescapeValue(json.get(key)));
        }
        return result;
    }

    private static JSONArray escapedJSON(JSONArray array) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            array.put(i, unescapeValue(array.get(i)));
        }
        return array;
    }

    private static Object unescapeValue(Object value) throws JSONException {
        if (value instanceof String) {
            return unescape((String) value);
        } else if (value instanceof JSONObject) {
            return escapedJSON((JSONObject) value);
        } else if (value instanceof JSONArray) {
            return escapedJSON((JSONArray) value);
        }
        return value;
    }

    private static String unescape(String s) {
        return Html.fromHtml(s).toString();
    }
}
