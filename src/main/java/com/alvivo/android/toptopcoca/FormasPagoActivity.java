/*
 * Shows a payment-methods web page whose URL is stored in user preferences, and handles some of
 * the links tapped inside it. A link carrying goto=CATEGORIAS with a CAT_ID stores that id in
 * categoriaToSet and starts a data refresh. The refresh first replays cached product data, then
 * fetches fresh data. Each result goes to reload, which opens the product screen for the matching
 * category and then clears the id. Waze links and intent: links are routed outside or to a
 * fallback, and the remaining methods navigate to sibling screens.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.utils.DataUtils;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import java.net.URISyntaxException;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormasPagoActivity extends AppCompatActivity {

    private String categoriaToSet;
    private UserPreferences prefs;
    private Activity context;

    /**
     * %s is replaced by the user id. localFile names the cache that DataUtils reads and refreshes,
     * and interval is passed to refreshDataIfNeeded unchanged.
     */
    private String dataUrl = RestClient.BASE_URL + "getProductos?version=2&user=%s&nueva=1";
    private String localFile = "categorias";
    private int interval = 600;

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formas_pago);

        context = this;

        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        getSupportActionBar().hide();

        prefs = new UserPreferences(this);
        String url = prefs.getFormasPagoUrl();

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);

        // The bar stays visible until onPageFinished hides it.
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("URL loaded", url);
                // The test matches "goto" anywhere in the URL. Handling it does not return, so the
                // same URL still goes through the checks below, and an http goto link is also
                // loaded in the WebView.
                if(url.contains("goto")) {
                    Uri uri = Uri.parse(url);
                    String id = uri.getAuthority();
                    String host = uri.getPath();
                    String scheme = uri.getScheme();
                    Set<String> params = uri.getQueryParameterNames();

                    String goto_key = uri.getQueryParameter("goto");
                    if(goto_key!= null && goto_key.equals("CATEGORIAS")) {
                        String cat_id = uri.getQueryParameter("CAT_ID");
                        Log.e("CATEGORIA", String.valueOf(cat_id));
                        // A missing or empty CAT_ID starts no refresh.
                        if(cat_id != null && !cat_id.isEmpty()) {
                            categoriaToSet = cat_id;
                            refresh();
                        }
                    }
                }
                // Clearing the component and selector and adding BROWSABLE limits the view intent
                // to apps that accept browsable links. When none exists, the store page for
                // com.waze opens instead. Returning true keeps the WebView from loading the link
                // itself.
                if(url.contains("waze"))
                {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        context.startActivity(intent);                  }
                    catch (ActivityNotFoundException ex) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.waze"));
                        context.startActivity(intent);
                    }
                    return true;
                }
                else if (url.startsWith("http") || url.startsWith("https")) {
                    return false;
                }

                // `intent:` links load their browser fallback URL in the WebView
                else if (url.startsWith("intent")) {

                    try {
                        // If parsing fails or the intent has no fallback extra, nothing loads, yet
                        // true is still returned so the WebView does not try the intent: URL.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                        // This is the fallback URL if the app is not available
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");

                        if (fallbackUrl != null) {
                            webView.loadUrl(fallbackUrl);
                        }

                    } catch (URISyntaxException e) {
                    }
                    return true;
                }

                // Any other scheme returns false, leaving it for the WebView to load.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {

            }
        });
    }

    public void goBack(View v) {
        finish();
    }

    public void showMisPedidos(View v) {
        Intent activity = new Intent(context, MisPedidosActivity.class);
        activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(activity);
        finish();
    }

    public void showFormasPago(View v) {
    }

    public void showPromociones(View v) {
        Intent activity = new Intent(context, PromocionesActivity.class);
        activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(activity);
        finish();
    }

    public void showReferido(View v) {
        // The stored flag selects the screen: true opens ReferidoActivity and false opens
        // VideoInvYGanActivity, and this screen closes in both cases.
        if (prefs.getBloqVideoInvYGan()) {
            Intent activity = new Intent(context, ReferidoActivity.class);
            activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activity);
            finish();
        }
        else {
            Intent activity = new Intent(context, VideoInvYGanActivity.class);
            activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activity);
            finish();
        }
    }

    /**
     * Set in refresh and cleared in onPostExecute, so repeated goto taps during a fetch start no
     * second task; a later tap still overwrites categoriaToSet.
     */
    private boolean refreshing;

    public void refresh() {
        if (refreshing) return;
        refreshing = true;
        // The single "" argument is ignored by doInBackground.
        new FormasPagoActivity.RetrieveData().execute("");
    }

    private class RetrieveData extends AsyncTask<String, Void, JSONObject> {

        public RetrieveData() {
        }

        protected JSONObject doInBackground(String... args) {
            // Retrieve local data, if exists
            final JSONObject json = DataUtils.getLocalData(context, localFile);
            if (json != null)
                try {
                    // Update UI with local data
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reload(json);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            // Fetch new data
            UserPreferences prefs = new UserPreferences(context);
            String userId = prefs.getUserId();
            String url = String.format(dataUrl, userId);
            // Whatever this returns becomes onPostExecute's result, and null leads to no reload.
            return DataUtils.refreshDataIfNeeded(context, url, localFile, interval);
        }

        protected void onPostExecute(final JSONObject result) {
            if (result != null)
                try {
                    // Update UI with new data
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reload(result);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            // Reset even when result is null, so a later goto tap can refresh again.
            refreshing = false;
        }
    }

    /**
     * Saves BODEGA and MENSAJE_ENVASE, then starts ProductosActivity once, for the first category
     * whose ID equals categoriaToSet, passing its JSON as "data", and clears categoriaToSet. A missing key throws JSONException, which
     * is logged, and the remaining steps are skipped.
     */
    private void reload(JSONObject result) {
        try {
            String bodega = result.getString("BODEGA");
            UserPreferences prefs = new UserPreferences(this);
            // The bodega is saved before the categories are read, so it persists even if a later
            // key is missing.
            prefs.setBodega(bodega);

            JSONArray categorias = result.getJSONArray("CATEGORIAS");
            String msgEnvase = result.getString("MENSAJE_ENVASE");
            prefs.saveMensajeEnvase(msgEnvase);
            Log.e("DEBUG - Categoria", categorias.toString());

            if (categorias != null && categorias.length() > 0) {

                for (int i = 0; i < categorias.length(); i++) {

                    JSONObject categoria = categorias.getJSONObject(i);
                    // A category without an ID throws here and ends the loop. After a match,
                    // categoriaToSet is null and no later entry can be equal to it.
                    if(categoria.getString("ID").equals(categoriaToSet))
                    {
                        Intent activity = new Intent(context, ProductosActivity.class);
                        activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.putExtra("data", categoria.toString());
                        context.startActivity(activity);
                        categoriaToSet = null;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
