/*
 * Hosts a web page chosen by intent extras and lets that page trigger native actions by navigating
 * to specially formed URLs. The start URL gets the user, submenu and either the country or the
 * current coordinates appended. shouldOverrideUrlLoading inspects every navigation. Cart and
 * points links fetch products through ServerClient into getProductoResponseHandler, which fills
 * the cart. A category link sets categoriaToSet and runs refresh. RetrieveData then feeds cached
 * and server catalog data to reload, which opens the matching category. File inputs use system
 * pickers answered in onActivityResult, and paginas lets the back button walk page history before
 * closing.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.utils.DataUtils;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.MyLocation;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashSet;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeLinkActivity extends AppCompatActivity {


    /**
     * Request code for the single-Uri openFileChooser path. It is kept distinct from
     * REQUEST_SELECT_FILE so onActivityResult knows which pending callback to answer.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * The pending multi-file callback from onShowFileChooser. It is answered and cleared in
     * onActivityResult, or answered with null when a new chooser replaces it.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * The pending single-file callback from the openFileChooser variants, answered with one Uri or
     * null.
     */
    private ValueCallback<Uri> mUploadMessage;

    private WebView webView;
    private Activity context;
    private UserPreferences prefs;
    /**
     * The cache file name that DataUtils uses for the catalog data.
     */
    private String localFile = "categorias";
    /**
     * The %s is filled with the user id when RetrieveData runs.
     */
    private String dataUrl = RestClient.BASE_URL + "getProductos?version=2&user=%s&nueva=1";
    /**
     * 10 * 60 = 600, passed unchanged to DataUtils.refreshDataIfNeeded as its refresh interval.
     */
    private int interval = 10 * 60;
    /**
     * Set from the start URL in onCreate; abrirPdf uses it to pick which PDF to show, and other
     * values show nothing.
     */
    String tipo = "";
    private ProgressBar progress;
    ImageButton infoBtn;
    private ProgressBar termsBar;

    /**
     * Stops overlapping RetrieveData tasks. It is set in refresh and cleared in onPostExecute.
     */
    private boolean refreshing;

    /**
     * URL paths of the pages started in the WebView. Because it is a set, revisiting a path does
     * not grow it, and goBack uses its size to decide between web back and finish.
     */
    private HashSet<String> paginas;
    /**
     * A category id taken from a goto link. reload consumes it when that id appears in the
     * catalog.
     */
    private String categoriaToSet;


    /*************************************************************************************/
    AsyncHttpResponseHandler getProductoResponseHandler = new AsyncHttpResponseHandler() {

        // called when response HTTP status is "200 OK"
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            try {
                // The body is decoded as UTF-8 JSON. Its CANTIDAD field, when present, sets the
                // quantity; otherwise one unit goes into the cart.
                String resString = new String(response, "UTF-8");
                JSONObject result = new JSONObject(resString);

                if (result.has("CANTIDAD")){
                    prefs.addToCart(result, result.getInt("CANTIDAD"), context);
                }else{
                    prefs.addToCart(result, 1, context);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // called when response HTTP status is "4XX" (eg. 401, 403, 404)
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            //Error en get producto -> hubo algun problema de red y no se pudieron obtener los datos del producto desde el servidor.
        }

    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_link);
        getSupportActionBar().hide();

        context = this;

        paginas = new HashSet<>();

        String url = getIntent().getStringExtra("url");
        // Both extras use "1" to mean on.
        boolean zoom =getIntent().getStringExtra("zoom").equals("1");
        boolean gps =getIntent().getStringExtra("gps").equals("1");
        String nivel =  getIntent().getStringExtra("nivel");
        final String submenu =  getIntent().getStringExtra("submenu");


        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);

        progress = (ProgressBar)findViewById(R.id.termsProgress);
        progress.setVisibility(View.VISIBLE);

        prefs = new UserPreferences(context);

        infoBtn = findViewById(R.id.btn_info);

        // With gps on, nothing loads until a fix arrives, and then the coordinates are added to
        // the URL.
        if(gps) {
            MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
                @Override
                public void gotLocation(final Location location) {
                    //Got the location!
                    if (location != null){
                        // Locale.ENGLISH makes %f use a dot as the separator with six decimals.
                        // For example, latitude 9.5 becomes lat=9.500000 whatever the device
                        // locale.
                        final String fullUrl = String.format(Locale.ENGLISH , "%s?android=1&user=%s&submenu=%s&lat=%f&lon=%f" , url , prefs.getUserId() , submenu, location.getLatitude() , location.getLongitude());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl(fullUrl);
                            }
                        });
                    }else{
                        // Without a location, only an alert is shown and the page is never loaded.
                        UiUtils.showErrorAlert(context , "ERROR" , "No se pudo obtener tu ubicación. Asegurate que el GPS esta activado vuelve a intentar.");
                    }
                }
            };


            MyLocation myLocation = new MyLocation();

            try{
                myLocation.getLocation(context, locationResult);
            }catch(Exception ex){
                UiUtils.showErrorAlert(context , "ERROR" , "No se pudo obtener tu ubicación. Asegurate que el GPS esta activado vuelve a intentar.");
            }


        }else{
            // tipo is derived from a substring of the start URL.
            if (url.contains("misPuntos")){
                tipo = "misPuntos";
            }else if (url.contains("ruleta")){
                tipo = "ruleta";
            }

            // URLs containing this marker load unchanged. Any other URL U becomes
            // U?android=1&user=<id>&submenu=<submenu>&pais=<country>, plus &nivel=<nivel> when
            // that extra is non-empty.
            if (!url.contains("premioscocacolafemsa")){
                String userUrl = String.format("%s?android=1&user=%s&submenu=%s&pais=%s", url , prefs.getUserId() , submenu , prefs.getPaisId());

                if (nivel!=null && !nivel.isEmpty()){
                    userUrl += "&nivel="+nivel;
                }

                Log.d("url",userUrl);

                webView.loadUrl((userUrl));
            }else{
                webView.loadUrl(url);
            }
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("URL loaded", url);
                // Hides the spinner when any page finishes loading.
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                // Each page start records its path so goBack can tell how deep the history is.
                addPagina(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                System.out.println("URL:::" +  failingUrl + " " + description+ " " + errorCode);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.e("URL loaded", url);
                // Cart link: the agregarAcarrito query value is the product id. The product is
                // fetched with type RULETA and zero amounts, and the handler adds it to the cart.
                // An http link then falls through and also loads in the WebView.
                if (url.contains("agregarAcarrito")) {
                    Uri uri = Uri.parse(url);
                    String prodId = uri.getQueryParameter("agregarAcarrito");
                    String giroId = uri.getQueryParameter("giroId");

                    if (prodId!= null && !prodId.equals("")){
                        ServerClient.getProducto(prodId , giroId, prefs.getCompanyId(), "RULETA", 0,0,0, 0,
                                getProductoResponseHandler);
                    }
                }


                // Points-redemption link: the canjePuntos value is a JSON object whose RESULTS
                // array produces one product request per entry. Malformed JSON or a missing
                // required field ends the loop at that point.
                if (url.contains("canjePuntos")) {
                    Uri uri = Uri.parse(url);
                    String canjePuntosResponse = uri.getQueryParameter("canjePuntos");

                    try{
                        JSONObject json = new JSONObject(canjePuntosResponse);
                        JSONArray arr = json.getJSONArray("RESULTS");
                        for(int i = 0; i < arr.length();i ++){
                            int cantidad  = arr.getJSONObject(i).getInt("Cantidad");
                            int premioid  = arr.getJSONObject(i).getInt("PremioId");
                            int canjeid  = arr.getJSONObject(i).getInt("CanjeId");
                            int monto = 0;
                            try{
                                // Monto is optional; when it is absent or not an int, it stays 0.
                                monto = arr.getJSONObject(i).getInt("Monto");
                            }catch(Exception ex){

                            }
                            ServerClient.getProducto(canjePuntosResponse , null, prefs.getCompanyId(),"CANJESPUNTOS", premioid,cantidad, monto, canjeid,
                                    getProductoResponseHandler);

                        }

                    }catch(JSONException ex){
                        ex.printStackTrace();
                    }
                }


                if (url.contains("goto")) {
                    Uri uri = Uri.parse(url);
                    uri.getAuthority();
                    uri.getPath();
                    uri.getScheme();
                    uri.getQueryParameterNames();
                    String go = uri.getQueryParameter("goto");


                    // Only goto=CATEGORIAS with a non-empty CAT_ID triggers work. It stores the id
                    // and refreshes the data, and reload then opens that category.
                    if (go!=null && go.equals("CATEGORIAS")){
                        String cat = uri.getQueryParameter("CAT_ID");
                        Log.e("CATEGORIA", String.valueOf(cat));

                        if (cat!=null && !cat.isEmpty()){
                            categoriaToSet = cat;
                            refresh();
                        }
                    }
                }

                // Such links are handed to an external app. If none can handle them, the store
                // listing is opened instead. Returning true keeps the WebView from loading the
                // link itself.
                if (url.contains("waze")){
                    try
                    {
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent1);
                    }
                    catch (ActivityNotFoundException ex)
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
                        context.startActivity(intent);
                    }
                    return true;
                }

                // Let the WebView load ordinary links itself
                if (url.startsWith("http") || url.startsWith("https")) {
                    return false;
                }else if (url.startsWith("intent")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        if (fallbackUrl != null) {
                            webView.loadUrl(fallbackUrl);
                        }

                    } catch (URISyntaxException e) {
                    }

                    return true;
                }else{
                    // Any other scheme is left to the WebView.
                    return false;
                }
            }

        });

        // Zoom and overview settings are applied only when the zoom extra is "1".
        if (zoom){
            webSettings.setSupportZoom(true);
            webSettings.setDisplayZoomControls(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
        }

        webView.setWebChromeClient(new WebChromeClient() {

            // The openFileChooser variants open a picker limited to images. The chosen Uri comes
            // back through onActivityResult under FILECHOOSER_RESULTCODE.
            protected void openFileChooser(ValueCallback callback, String acceptType) {
                mUploadMessage = callback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {

                // A callback still waiting from an earlier chooser is answered with null first, so
                // the page is not left waiting on it.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    uploadMessage = null;
                    Toast.makeText(context.getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    // Returning false tells the WebView that no chooser was shown.
                    return false;
                }
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
                mUploadMessage = callback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            protected void openFileChooser(ValueCallback<Uri> callback) {
                mUploadMessage = callback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if(requestCode == FILECHOOSER_RESULTCODE) {
            if(mUploadMessage != null) {
                // A cancelled pick or missing data delivers null to the page.
                Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
            return;
        }

        // Results for other request codes are ignored.
        if(requestCode != REQUEST_SELECT_FILE) {
            return;
        }

        if(uploadMessage == null) {
            return;
        }

        // parseResult turns the result into a Uri array, or null when the pick was cancelled.
        Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
        uploadMessage.onReceiveValue(results);
        uploadMessage = null;

    }



    /*
    * To refresh data for products
    * **/
    public void refresh(){
        // Calls made while a task is running are dropped, not queued.
        if (refreshing)return;

        refreshing = true;

        // The string argument is not read by doInBackground.
        new HomeLinkActivity.RetrieveData().execute(new String[]{""});
    }

    /**
     * Saves BODEGA and MENSAJE_ENVASE, then opens ProductosActivity for the category whose ID
     * equals categoriaToSet. reload usually runs twice, for cached data and then server data, so
     * clearing categoriaToSet on a match keeps the category from opening twice. A missing key
     * skips the remaining steps, but the ImageCache is still created.
     */
    private void reload(JSONObject data){
        try {
            String bodega = data.getString("BODEGA");
            UserPreferences pref = new UserPreferences(this);
            pref.setBodega(bodega);

            JSONArray categorias = data.getJSONArray("CATEGORIAS");

            String mensajeEnvase = data.getString("MENSAJE_ENVASE");

            pref.saveMensajeEnvase(mensajeEnvase);

            Log.e("DEBUG - Categoria" , categorias.toString());

            if (categorias !=null && categorias.length() > 0){
                for(int i=0; i < categorias.length(); i++){
                    JSONObject categoria = categorias.getJSONObject(i);
                    // When categoriaToSet is null, equals never matches, so an ordinary refresh
                    // opens nothing.
                    if(categoria.getString("ID").equals(categoriaToSet)){
                        categoriaToSet = null;
                        Intent intent = new Intent(context, ProductosActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("data" , categoria.toString());
                        context.startActivity(intent);
                    }

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ImageCache(this);
    }

    /*
    * RetrieveData
    * Retrieves data asynchronously: it first uses local data if any was previously loaded and then refreshes server data as needed. **/
    private class RetrieveData extends AsyncTask<String, Void, JSONObject> {

        public RetrieveData(){

        }

        /**
         * Cached data, if any, goes to the UI right away. The return value from
         * refreshDataIfNeeded goes to onPostExecute; a null result skips the second reload.
         */
        protected JSONObject doInBackground(String ...params) {
            //Obtener los datos locales y mostrarlo en la UI
            final JSONObject data = DataUtils.getLocalData(context , localFile);

            if (data!=null){
                try {

                    runOnUiThread(new Runnable(){
                        public void run(){
                            reload(data);
                        }
                    });
                }catch(Exception e){
                    e.printStackTrace();
                }
            }


            //obtener los datos remotos, de una vez para poder refrescarlos en la UI
            String urlToUpdateData = String.format(dataUrl , prefs.getUserId());
            return DataUtils.refreshDataIfNeeded(context , urlToUpdateData , localFile , interval);
        }

        @Override
        protected void onPostExecute(final JSONObject result){
            if (result!=null){

                try {


                    // onPostExecute already runs on the UI thread, so runOnUiThread runs this
                    // immediately.
                    runOnUiThread(new Runnable(){
                        public void run(){
                            reload(result);
                        }
                    });

                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            // The flag is cleared even when there was no result, so a later refresh can run.
            refreshing = false;

        }
    }



    public void goBack(View v){

        // Example: after pages /a and /b, the size is 2, so /b is removed and the WebView steps
        // back. At size 1 the next press closes the screen.
        if(paginas.size() > 1){
            try {
                paginas.remove(new URL(webView.getUrl()).getPath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            webView.goBack();
        }else{
            finish();
        }
    }


    public void abrirPdf(View v){
        UserPreferences prefs = new UserPreferences(this);
        String pdf = null;

        if(tipo.equals("misPuntos")){
            pdf = prefs.getPdfPuntos();
        }else if(tipo.equals("ruleta")){
            pdf = prefs.getPdfRuleta();
        }

        if (pdf!=null && !pdf.isEmpty()){
            showPolicyWithUrl(pdf);
        }

    }



    /**
     * Only the path is kept, so /p?x=1 and /p?x=2 count as one page. URLs that java.net.URL cannot
     * parse are logged and not recorded.
     */
    private void addPagina(String url) {
        try {
            URL u = new URL(url);
            String path = u.getPath();
            paginas.add(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the URL in a dialog with its own WebView. Its spinner hides when the page finishes,
     * and the OK button simply dismisses the dialog.
     */
    private void showPolicyWithUrl(String url){
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_dialog_terms, null);

        WebView termsWebView = (WebView)dialogView.findViewById(R.id.termsWebView);
        termsBar = (ProgressBar)dialogView.findViewById(R.id.termsProgress);
        termsBar.setVisibility(View.VISIBLE);
        termsWebView.loadUrl(url);
        termsWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                termsBar.setVisibility(View.GONE);
            }

        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setPositiveButton(getString(R.string.ok_label), null);

        builder.setView(dialogView);


        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
