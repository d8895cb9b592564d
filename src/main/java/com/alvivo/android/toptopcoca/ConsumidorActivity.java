/*
 * Runs the consumer home screen: each time it resumes, it loads company settings and product
 * categories and draws promotions, a banner, a category grid and a cart total. Each load first
 * draws any locally cached JSON file, then asks DataUtils.refreshDataIfNeeded for server data and
 * draws that result too. Company data is written into UserPreferences, which reloadCart and other
 * screens read back. That data can also log the user out and send them to IntroActivity. A
 * CrowdControl session opens in onStart, and an App_open behavior is sent at most once per
 * activity instance.
 */
package com.alvivo.android.toptopcoca;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvivo.android.toptopcoca.ui.CategoriasCardAdapter;
import com.alvivo.android.toptopcoca.ui.SlideImageAdapter;
import com.alvivo.android.toptopcoca.utils.BCPTask;
import com.alvivo.android.toptopcoca.utils.DataUtils;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.JSONParser;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.lotame.android.CrowdControl;
import com.viewpagerindicator.CirclePageIndicator;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsumidorActivity extends AppCompatActivity {

    private Context context;
    /**
     * Cache file names given to DataUtils; localFile holds the company JSON and is also deleted
     * when the server reports user type OUT.
     */
    private String catFile = "categorias";
    private String localFile = "company";
    /**
     * Placeholders are filled in order with company, user id, device id and country id in
     * RetrieveCompanyData.
     */
    private String dataUrl = RestClient.BASE_URL + "getCompany?company=%s&user=%s&deviceId=%s&pais=%s&nueva=1";
    /**
     * Filled with the saved company id (the ID field from company data, not getCompany) and the
     * user id.
     */
    private String notifsUrl = RestClient.BASE_URL + "getNotifsHistory?company=%s&user=%s";
    /**
     * Argument order differs from dataUrl: user id comes first, then company.
     */
    private String catUrl = RestClient.BASE_URL + "getProductos?version=2&user=%s&company=%s&nueva=1";
    /**
     * Passed to refreshDataIfNeeded as its threshold by both loaders; a forced company refresh
     * passes 0 instead.
     */
    private int interval = 600;
    private UserPreferences prefs;
    private ImageButton notifButton;
    private ImageButton carritoBtn;
    private TextView carritoCount;
    private TextView carritoTotal;
    private String moneda;
    private RecyclerView categoriasView;
    private ImageCache imageCache;
    private ImageButton ruletaBtn;
    private ImageButton misPuntosBtn;
    private ImageButton misPuntosPanBtn;
    private ImageButton botellaBtn;

    private ViewPager promocionesView;
    private CirclePageIndicator promosIndicator;
    /**
     * Rebuilt from the PROMOCIONES array on every reloadData call and handed to a new
     * SlideImageAdapter.
     */
    private ArrayList<JSONObject> galery;

    private static final int CC_CLIENT_ID = 9867;
    private CrowdControl ccHttps;
    /**
     * Becomes true only after a behavior task has been started, so calls made before CrowdControl
     * is initialized, or that threw, are retried by later calls.
     */
    private boolean logged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumidor);
        getSupportActionBar().hide();

        context = this;
        // The same cache instance is shared by the banner dialog and the category card adapter.
        imageCache = new ImageCache(this);
        prefs = new UserPreferences(this);

        // The client is created once here; onStart opens its session and logBCP queues events on
        // it.
        ccHttps = new CrowdControl(this, CC_CLIENT_ID);

        notifButton = findViewById(R.id.btn_notifs);
        carritoBtn = findViewById(R.id.cartButton);
        carritoTotal = findViewById(R.id.totalLabel);
        categoriasView = findViewById(R.id.categoriasList);
        promocionesView = findViewById(R.id.promocionesList);
        promosIndicator = findViewById(R.id.promosIndicator);

        // A pending deep link is used once: it is cleared whether or not it opened anything, and
        // only a link containing "envases" with the envases flag set opens the bottles screen.
        String deeplink = prefs.getDeepLink();
        if (deeplink != null && !deeplink.isEmpty()){
            if (deeplink.contains("envases") && prefs.getEnvases()) {
                Intent i = new Intent(context, EnvasesHomeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
            prefs.clearDeepLink();
        }

        String notifMsg = prefs.getNotifMsg();
        if (notifMsg != null && !notifMsg.isEmpty()) {
            // The stored message is deleted before the dialog is shown, so recreating the activity
            // does not show it again.
            prefs.deleteNotif();
            UiUtils.showInfoDialog(this, "Notificación", notifMsg);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
	    ccHttps.startSession();        
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both loaders run on every resume with no forced refresh, so cached data is drawn first;
        // the two tasks finish in no fixed order.
        new RetrieveCompanyData(false).execute("");
        new RetrieveCategorias().execute("");
        // logBCP is also called from verPrefs and verNotifs, but the logged flag lets only one
        // call send the event.
        logBCP();
	    // reloadData calls reloadCart again once company data arrives, so the total may be redrawn
	    // after the first one.
	    reloadCart();
    }

    /**
     * The View parameter is unused but gives the public void name(View) shape that layout onClick
     * handlers need.
     */
    public void verPrefs(View v) {
        Intent goSettings = new Intent(this, SettingsActivity.class);
        goSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(goSettings);

        logBCP();
    }

    public void verNotifs(View v) {
        Intent goNotifs = new Intent(this, NotifsHistoryActivity.class);
        goNotifs.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(goNotifs);

        logBCP();
    }

    public void goCart(View v) {
        Intent goCart = new Intent(context, CarritoActivity.class);
        goCart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(goCart);
    }

    public void showMisPedidos(View v) {
        Intent intent = new Intent(context, MisPedidosActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showPromociones(View v) {
        Intent intent = new Intent(context, PromocionesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showFormasPago(View v) {
        Intent intent = new Intent(context, FormasPagoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showReferido(View v) {
        Intent intent = new Intent(context, VideoInvYGanActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void goBotellaVirtual(View v){
        Intent intent = new Intent(context, EnvasesHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Extras are strings ("1", "0"), not booleans, so HomeLinkActivity must read them as strings.
     */
    public void goMisPuntos(View v){
        Intent intent = new Intent(context, HomeLinkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", RestClient.BASE_URL + "puntos/misPuntos.jsp");
        intent.putExtra("zoom", "1");
        intent.putExtra("gps", "0");
        context.startActivity(intent);
    }

    public void goRuleta(View v){
        Intent intent = new Intent(context, HomeLinkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", RestClient.BASE_URL + "ruleta/ruleta.jsp");
        intent.putExtra("zoom", "1");
        intent.putExtra("gps", "0");
        context.startActivity(intent);
    }

    /**
     * Does nothing until CrowdControl reports it is initialized; exceptions are only printed and
     * leave logged false.
     */
    public void logBCP(){
        if(!logged){
            try {
                if (ccHttps.isInitialized()) {
                    // The behavior id and the App_open tag are queued on the client, then BCPTask
                    // is started with that client to send them.
                    ccHttps.addBehavior(8);
                    ccHttps.add("genp=behavior", "App_open");
                    new BCPTask(ccHttps).execute("");
                    logged = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a new UserPreferences and stores it in the prefs field, so values other screens
     * saved are read fresh. With a US pattern and at most two decimals, 1234.567 prints as
     * "1,234.57", 1234.5 as "1,234.5" and 1234 as "1,234", each after the currency prefix.
     */
    private void reloadCart() {
        prefs = new UserPreferences(this);
        moneda = prefs.getMoneda();
        DecimalFormat formatBuilder = (DecimalFormat)NumberFormat.getInstance(Locale.US);
        formatBuilder.applyPattern("#,###,###,###.#");
        formatBuilder.setMaximumFractionDigits(2);

        // An empty cart shows the currency prefix followed by a literal "0", without going through
        // the formatter.
        if(prefs.isCartEmpty()) {
            carritoBtn.setImageResource(R.drawable.btn_carrito_off);
            carritoTotal.setText(moneda + "0");
        } else {
            carritoBtn.setImageResource(R.drawable.btn_carrito_off);
            carritoTotal.setText(moneda + formatBuilder.format(prefs.getCartTotal()));
        }

        prefs.getSavedMinimoPedido();
    }

    /**
     * Runs on the UI thread. Keys read with getString and no has() check are required: a missing
     * one throws JSONException, which keeps the values saved so far, skips the rest and skips
     * reloadCart.
     */
    private void reloadData(JSONObject json){
        try {
            prefs.saveCompanyId(json.getString("ID"));
            if(json.has("MINIMO_PEDIDO"))
                prefs.saveMinimoPedido(json.getString("MINIMO_PEDIDO"));

            if(json.has("WHATSAPP"))
                prefs.saveWhatsappNumber(json.getString("WHATSAPP"));

            // ADMIN sets the admin flag, OUT logs the user out, and any other value, or a missing
            // key, clears the admin flag.
            String userType = "";
            if (json.has("USER_TYPE"))
                userType = json.getString("USER_TYPE");

            if (userType.equals("ADMIN")) {
                prefs.setIsAdmin(true);
            } else {
                if(userType.equals("OUT")){
                    // This local UserPreferences shadows the field; the clear and the deletion of
                    // the cached company file wipe the stored session before the intro screen
                    // starts.
                    UserPreferences prefs = new UserPreferences(this);
                    prefs.clear();
                    DataUtils.deleteData(this, localFile);
                    Intent goSettings = new Intent(this, IntroActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the task, and finish plus return skip the
                    // remaining parsing and reloadCart.
                    goSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(goSettings);
                    finish();
                    return;
                }
                else
                    prefs.setIsAdmin(false);
            }

            // Only the exact, case-sensitive string "TRUE" turns a flag on, and a missing key
            // means off; sales are always enabled.
            boolean envases = (json.has("ENVASES") && json.getString("ENVASES").equals("TRUE"));
            prefs.setVentas(true);
            prefs.setEnvases(envases);

            boolean bodeguero = (json.has("BODEGUERO") && json.getString("BODEGUERO").equals("TRUE"));
            // The bodeguero flag is stored as the string "1" or "0", not as a boolean.
            prefs.setIsBodeguero(bodeguero ? "1" : "0");

            prefs.setPais(json.getString("PAIS_ID"), json.getString("PAIS"), json.getString("MONEDA"));

            prefs.setPromocionesUrl(json.getString("PROMOCIONES_URL"));
            prefs.setFormasPagoUrl(json.getString("FORMAS_PAGO_URL"));
            prefs.setRegaliaCarrito(json.getString("REGALIA_CARRITO"));
            prefs.setRegaliaCarritoMin(json.getString("REGALIA_CARRITO_MIN"));
            prefs.setReglamentoPromosUrl(json.getString("REGLAMENTO_PROMOS_URL"));
            prefs.setPoliticaPrivacidadUrl(json.getString("PRIVACY_POLICY_URL"));
            prefs.setTerminosCondicionesUrl(json.getString("TERMS_AND_CONDS_URL"));
            prefs.setPopupCheckout(json.getString("POPUP_CHECKOUT_URL"));
            prefs.setEtiquetaPrecio(json.getString("ETIQUETA_PRECIO"));
            prefs.setCompanyUserType(json.getString("TIPO_USUARIO"));
            prefs.setPdfReferidos(json.getString("PDF_REFERIDOS"));
            prefs.setPdfPuntos(json.getString("PDF_PUNTOS"));

            "PAN".equals(prefs.getPaisId());

            if (json.has("BANNER")) {
                JSONObject bnnr = json.getJSONObject("BANNER");

                String bnnrId = bnnr.getString("ID");
                String bnnrUrl = bnnr.getString("URL");
                String bnnrIsUrl = bnnr.getString("IS_URL");

                // saveBanner decides from the banner id whether to show it, and the banner appears
                // only when it returns true.
                boolean show = prefs.saveBanner(bnnrId);

                if(show) {
                    // IS_URL equal to "1" opens the URL as a web banner; any other value shows it
                    // in an image dialog loaded through the image cache.
                    if (bnnrIsUrl.equals("1"))
                        UiUtils.showBannerWeb(bnnrUrl, this);
                    else
                        UiUtils.showBannerDialog(this, bnnrUrl, imageCache, getLayoutInflater());
                }
            }

            galery = new ArrayList<>();
            JSONArray jsonProms = json.getJSONArray("PROMOCIONES");
            for(int i=0; i<jsonProms.length(); i++) galery.add(jsonProms.getJSONObject(i));

            // A new adapter is built on every call, and the indicator is bound again after it so
            // it picks up the new page count.
            SlideImageAdapter adapter = new SlideImageAdapter(this, galery, true);
            promocionesView.setAdapter(adapter);
            promosIndicator.setViewPager(promocionesView);

        } catch (JSONException ex) {
            ex.printStackTrace();
            return;
        }

        reloadCart();
    }

    /**
     * Unlike reloadData, this always installs an adapter: if parsing fails before the array is
     * sized, the grid gets the empty initial array.
     */
    private void reloadCategorias(JSONObject json){
        JSONObject[] categorias = {};
        try {
            // BODEGA is read first, so a missing BODEGA stops parsing before MENSAJE_ENVASE or any
            // category is read.
            String bodega = json.getString("BODEGA");
            UserPreferences prefs = new UserPreferences(this);
            prefs.setBodega(bodega);
            JSONArray jsonCats = json.getJSONArray("CATEGORIAS");
            prefs.saveMensajeEnvase(json.getString("MENSAJE_ENVASE"));
            Log.e("DEBUG - Categoria", jsonCats.toString());
            categorias = new JSONObject[jsonCats.length()];
            if (jsonCats != null) {
                if (jsonCats.length() > 0) {
                    for (int i = 0; i < jsonCats.length(); i++) {
                        JSONObject cat = jsonCats.getJSONObject(i);
                        categorias[i] = cat;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CategoriasCardAdapter catAdapter = new CategoriasCardAdapter(this, categorias, imageCache);
        categoriasView.setAdapter(catAdapter);
        // Two spans laid out horizontally give two rows that scroll sideways, filled column by
        // column: for example, 5 categories take 3 columns, with items 0 and 1 in the first.
        GridLayoutManager catVertical = new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false);
        categoriasView.setLayoutManager(catVertical);
    }

    /**
     * Loads company data in two stages: the cached file is drawn on the UI thread from inside
     * doInBackground, then the network result is drawn in onPostExecute. With isRefresh true the
     * cached draw is skipped and a threshold of 0 is passed.
     */
    private class RetrieveCompanyData extends AsyncTask<String, Void, JSONObject> {
        boolean isRefresh;

        public RetrieveCompanyData(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        protected JSONObject doInBackground(String... args) {
            final JSONObject json = DataUtils.getLocalData(context, localFile);
            if(json != null && !isRefresh) {
                try{
                    runOnUiThread(new Runnable(){
                        public void run() {
                            reloadData(json);
                        }
                    });

                    // Notifications are fetched only along this path, that is, when a cached
                    // company file exists and the load is not a forced refresh.
                    new RetrieveNotifs().execute("");
                } catch (Exception ex) { ex.printStackTrace(); }
            }

            UserPreferences prefs = new UserPreferences(context);
            String buildDataUrl = String.format(dataUrl, prefs.getCompany(), prefs.getUserId(), prefs.getDeviceId(context), prefs.getPaisId());
            Log.e("DEBUG - URL DATA", buildDataUrl);
            // Whatever refreshDataIfNeeded returns is drawn again in onPostExecute, so when it is
            // non-null the screen may be drawn twice per resume.
            return DataUtils.refreshDataIfNeeded(context, buildDataUrl, localFile, isRefresh ? 0 : interval);
        }

        /**
         * onPostExecute already runs on the UI thread, so runOnUiThread runs the reload at once; a
         * null result leaves the cached view as it is.
         */
        protected void onPostExecute(final JSONObject result) {

            if(result != null) {
                try{
                    runOnUiThread(new Runnable(){
                        public void run() {
                            reloadData(result);
                        }
                    });
                } catch (Exception ex) { ex.printStackTrace(); }
            }
        }
    }

    /**
     * Uses the same cache-then-network pattern as RetrieveCompanyData, but always draws the cache
     * first and always uses interval.
     */
    private class RetrieveCategorias extends AsyncTask<String, Void, JSONObject> {

        public RetrieveCategorias() { }

        protected JSONObject doInBackground(String... args) {
            final JSONObject json = DataUtils.getLocalData(context, catFile);
            if(json != null) {
                try{
                    runOnUiThread(new Runnable(){
                        public void run() {
                            reloadCategorias(json);
                        }
                    });
                } catch (Exception ex) { ex.printStackTrace(); }
            }

            UserPreferences prefs = new UserPreferences(context);
            String buildDataUrl = String.format(catUrl, prefs.getUserId(), prefs.getCompany());
            return DataUtils.refreshDataIfNeeded(context, buildDataUrl, catFile, interval);
        }

        protected void onPostExecute(final JSONObject result) {

            if(result != null) {
                try{
                    runOnUiThread(new Runnable(){
                        public void run() {
                            reloadCategorias(result);
                        }
                    });
                } catch (Exception ex) { ex.printStackTrace(); }
            }
        }
    }

    /**
     * Fetches the notification history directly, with no local cache, and resets the
     * checked-notification state before the request.
     */
    private class RetrieveNotifs extends AsyncTask<String, Void, JSONObject> {

        public RetrieveNotifs() { }

        protected JSONObject doInBackground(String... args) {
            UserPreferences prefs = new UserPreferences(context);
            prefs.resetCheckedNotifs();
            String buildDataUrl = String.format(notifsUrl, prefs.getCompanyId(), prefs.getUserId());
            Log.e("DEBUG - UrlNotifs", buildDataUrl);
            JSONParser parser = new JSONParser();
            return parser.getJSONFromUrl(buildDataUrl);
        }

        protected void onPostExecute(final JSONObject notifsData) {
            if(notifsData != null) {
                try{
                    Log.e("DEBUG - Notifs", notifsData.toString());
                    JSONArray results = notifsData.getJSONArray("RESULTS");
                    // The first element of RESULTS is taken as the latest notification; its
                    // CONTENIDO goes to checkLastNotif. An empty list leaves the button image
                    // unchanged.
                    if(results.length() > 0){
                        JSONObject lastNotif = results.getJSONObject(0);
                        UserPreferences prefs = new UserPreferences(context);
                        prefs.checkLastNotif(lastNotif.getString("CONTENIDO"));
                        notifButton.setImageResource(R.drawable.btn_notis_off);
                    }
                } catch (Exception ex) { ex.printStackTrace(); }
            }
        }
    }
}
