/*
 * Home screen for a consumer user. It sets up the navigation drawer, then acts once on a stored
 * deep link and a pending notification message. On every resume it loads the company settings and
 * the product categories through AsyncTasks: each task applies the locally cached copy right away,
 * then applies the result of refreshDataIfNeeded. reloadData writes the company settings into
 * UserPreferences and builds the menu code for the drawer. It also fills the promotions carousel
 * and restarts two timers, one that auto-swipes the carousel and one that toggles the promo
 * button; onPause cancels both timers. The galery and data fields are shared between these loaders
 * and ver_promo, which opens the category linked to the visible promotion.
 */
package com.alvivo.android.toptopcoca;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.alvivo.android.toptopcoca.databinding.ActivityConsumidor2Binding;
import com.alvivo.android.toptopcoca.ui.CategoriasCardAdapter;
import com.alvivo.android.toptopcoca.ui.SlideImageAdapter;
import com.alvivo.android.toptopcoca.ui.SubMenuAdapter;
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
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are assigned in onCreate, or later by the loaders, so the click handlers and timers
 * below assume those steps already ran.
 */
public class ConsumidorActivity2 extends AppCompatActivity {

    /**
     * Client id given to the CrowdControl constructor in onCreate; the session starts in onStart
     * and is reported by logBCP.
     */
    private static final int CC_CLIENT_ID = 9867;
    private CrowdControl ccHttps;
    /**
     * Stays false until logBCP has queued a BCPTask, so logBCP sends at most once per activity
     * instance and retries on later calls until ccHttps is initialized.
     */
    private boolean logged = false;
    private ActivityConsumidor2Binding binding;
    private AppBarConfiguration mAppBarConfiguration;
    /**
     * Self reference that anonymous listeners use to build SubMenuAdapter instances.
     */
    private ConsumidorActivity2 activity;
    /**
     * Drives the carousel auto-swipe; replaced by automateViewPagerSwiping and cancelled in
     * onPause.
     */
    Timer timer;
    /**
     * Drives the visibility of verPromo; replaced by validarBoton and cancelled in onPause.
     */
    Timer timer2;

    //region CONTROLES
    private Context context;
    private ImageCache imageCache;
    /**
     * Replaced with a fresh instance by reloadCart, so later code reads through whichever instance
     * was created last.
     */
    private UserPreferences prefs;
    private ImageButton misPuntosBtn;
    private ImageButton ruletaBtn;
    private ImageButton notifButton;
    private ImageButton carritoBtn;
    private ImageButton botellaBtn;
    private ImageButton misPuntosPanBtn;
    private TextView carritoCount;
    private TextView carritoTotal;
    private RecyclerView categoriasView;
    private ViewPager promocionesView;
    private CirclePageIndicator promosIndicator;
    public ImageButton verPromo;
    public ListView exp_navigationmenu;

    //endregion

    //region VARIABLES
    private String catFile = "categorias";
    private String localFile = "company";
    /**
     * Placeholders are filled in order with company, user id, device id and country id in
     * RetrieveCompanyData.
     */
    private String dataUrl = RestClient.BASE_URL + "getCompany?company=%s&user=%s&deviceId=%s&pais=%s&nueva=1";
    /**
     * Filled with the company id saved by reloadData and the user id.
     */
    private String notifsUrl = RestClient.BASE_URL + "getNotifsHistory?company=%s&user=%s";
    /**
     * Filled with user id first and company second, the reverse of dataUrl.
     */
    private String catUrl = RestClient.BASE_URL + "getProductos?version=2&user=%s&company=%s&nueva=1";
    /**
     * Category objects from the last reloadCategorias, searched by ver_promo; null until the first
     * category result is applied.
     */
    JSONObject[] data;
    /**
     * Promotions in carousel order, so a ViewPager position indexes straight into this list.
     */
    private ArrayList<JSONObject> galery;
    private String moneda;
    /**
     * Maximum age handed to DataUtils.refreshDataIfNeeded; a forced refresh passes 0 instead.
     */
    private int interval = 600;
    //endregion

    boolean claridad = true;
    /**
     * Menu code built by reloadData from the company flags; starts as "S" until company data
     * arrives.
     */
    String tipoMenu = "S";
    /**
     * Makes the first timer tick of the carousel skip its advance; once cleared it stays false for
     * the activity's lifetime.
     */
    boolean primero = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view binding must be inflated and set as content before any findViewById below can
        // find views.
        binding = ActivityConsumidor2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.appBarConsumidor2.toolbar);
        DrawerLayout drawer = binding.drawerLayout;
        NavigationView navigationView = binding.navView;

        // The lamp button lives in the drawer header, so it is looked up through the
        // NavigationView rather than the activity.
        View header = navigationView.findViewById(R.id.Mainheader);
        final ImageButton btnLampara = (ImageButton) header.findViewById(R.id.btn_lampara);

        btnLampara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Compares drawable constant states to tell which image is showing. It reads the
                // context field, which is assigned later in onCreate but is always set before a
                // click can happen.
                if (btnLampara.getDrawable().getConstantState() == ContextCompat.getDrawable(context, R.drawable.fondomenulateral_off).getConstantState()) {
                    btnLampara.setImageResource(R.drawable.fondomenulateral_on);
                } else {
                    btnLampara.setImageResource(R.drawable.fondomenulateral_off);
                }

                // The list is looked up on each click because this listener may fire before
                // onCreateOptionsMenu has stored it.
                exp_navigationmenu = findViewById(R.id.exp_navigationmenu);

                // The background is chosen from the value before the flip: when claridad is true
                // the list gets the off background and claridad becomes false.
                if (claridad) {
                    exp_navigationmenu.setBackgroundResource(R.drawable.fondomenulateral2_off);
                }else {
                    exp_navigationmenu.setBackgroundResource(R.drawable.fondomenulateral2_on);
                }
                claridad = !claridad;
                // A new adapter is needed because SubMenuAdapter takes claridad at construction;
                // the current tipoMenu is kept.
                SubMenuAdapter adapter = new SubMenuAdapter(activity, claridad, tipoMenu);
                exp_navigationmenu.setAdapter(adapter);
            }
        });

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.


        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home)
                .setOpenableLayout(drawer)
                .build();

        // The NavController is wired both to the action bar and to the drawer so top-level
        // navigation and drawer clicks share one graph.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_consumidor2);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);


        // Assigned after the lamp listener is registered, which is fine because the listener reads
        // them only when clicked.
        context = this;
        activity = this;
        imageCache = new ImageCache(this);
        prefs = new UserPreferences(this);
        // Created here so onStart, which runs after onCreate, can start its session.
        ccHttps = new CrowdControl(this, CC_CLIENT_ID);

        notifButton = findViewById(R.id.btn_notifs);
        carritoBtn = findViewById(R.id.cartButton);
        carritoTotal = findViewById(R.id.totalLabel);
        categoriasView = findViewById(R.id.categoriasList);
        promocionesView = findViewById(R.id.promocionesList);
        promosIndicator = findViewById(R.id.promosIndicator);
        verPromo = findViewById(R.id.btn_ver_promo);


        // Deep link handling: each substring test is independent, so a URL containing several
        // keywords starts several activities. The link is cleared afterwards so it is handled only
        // once.
        if (prefs.getDeepLink() != null && !prefs.getDeepLink().isEmpty()) {
            String url = prefs.getDeepLink();
            Log.d("URL", "URL: " + url + "****************");


            // Also requires the envases flag that an earlier reloadData saved in preferences.
            if (url.contains("envases") && prefs.getEnvases()) {
                Intent intent = new Intent(context, EnvasesHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            if (url.contains("promociones_regalias")) {
                Intent intent = new Intent(context, PromocionesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            if (url.contains("promociones_packs")) {
                Intent intent = new Intent(context, PromocionesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Same screen as promociones_regalias, but the extra asks it to open the packs
                // section.
                intent.putExtra("abrirPacks", "1");
                context.startActivity(intent);
            }
            prefs.clearDeepLink();
        }

        String notifMsg = prefs.getNotifMsg();
        // The message is deleted before the dialog is shown, so it appears once even if the
        // activity is recreated.
        if (notifMsg != null && !notifMsg.isEmpty()) {
            prefs.deleteNotif();
            UiUtils.showInfoDialog(this, "Notificación", notifMsg);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.consumidor_activity2, menu);
        // Builds the first drawer list with the current claridad and tipoMenu, which is still "S"
        // unless reloadData already ran.
        exp_navigationmenu = findViewById(R.id.exp_navigationmenu);
        SubMenuAdapter adapter = new SubMenuAdapter(this, claridad, tipoMenu);
        exp_navigationmenu.setAdapter(adapter);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_consumidor2);
        // Falls back to the default up behavior when the nav graph cannot handle it.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ccHttps.startSession();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume; isRefresh false lets the cached company data show first and
        // applies the server copy only when it is older than interval.
        new RetrieveCompanyData(false).execute("");
        new RetrieveCategorias().execute("");

        // Called again on each resume so the open event is sent once ccHttps becomes initialized.
        logBCP();
        // Re-reads the cart total, for example after returning from CarritoActivity.
        reloadCart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The tickers are started again by reloadData when onResume reloads the company data.
        if (timer != null)
            timer.cancel();
        if (timer2 != null)
            timer2.cancel();
    }

    public void verPrefs(View v) {
        Intent appsIntent = new Intent(this, SettingsActivity.class);
        appsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(appsIntent);

        // The once-only guard in logBCP makes these extra calls harmless after the first
        // successful send.
        logBCP();
    }

    public void verNotifs(View v) {
        Intent appsIntent = new Intent(this, NotifsHistoryActivity.class);
        appsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(appsIntent);

        logBCP();
    }

    public void goCart(View view) {
        Intent intent = new Intent(context, CarritoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showMisPedidos(View view) {
        Intent intent = new Intent(context, MisPedidosActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showPromociones(View view) {
        Intent intent = new Intent(context, PromocionesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showFormasPago(View view) {
        Intent intent = new Intent(context, FormasPagoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showReferido(View view) {
        // The flag chooses between the referral screen and the video screen that precedes it.
        if (prefs.getBloqVideoInvYGan()) {
            Intent intent = new Intent(context, ReferidoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, VideoInvYGanActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void goBotellaVirtual(View view) {
        Intent intent = new Intent(context, EnvasesHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void goMisPuntos(View view) {
        Intent intent = new Intent(context, HomeLinkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The web page is opened in HomeLinkActivity; zoom and gps are passed as the strings "1"
        // and "0".
        intent.putExtra("url", RestClient.BASE_URL + "misPuntos.jsp");
        intent.putExtra("zoom", "1");
        intent.putExtra("gps", "0");
        context.startActivity(intent);
    }

    public void goRuleta(View view) {
        Intent intent = new Intent(context, HomeLinkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same web-view launch as goMisPuntos, pointing at the roulette page.
        intent.putExtra("url", RestClient.BASE_URL + "ruleta.jsp");
        intent.putExtra("zoom", "1");
        intent.putExtra("gps", "0");
        context.startActivity(intent);
    }

    /**
     * Records behavior 8 and the App_open key-value on ccHttps, then sends them on a background
     * BCPTask. Any exception is printed and logged stays false, so a later call tries again.
     */
    public void logBCP() {
        if (!logged) {
            try {
                if (ccHttps.isInitialized()) {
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

    private void reloadCart() {

        // A fresh UserPreferences picks up cart values saved by other screens, and it also
        // replaces the field that reloadData uses.
        prefs = new UserPreferences(this);

        moneda = prefs.getMoneda();
        // Locale.US fixes comma grouping and a dot decimal. With pattern "#,###,###,###.#" and at
        // most 2 fraction digits, 1234 prints as "1,234", 1234.5 as "1,234.5" and 1234.567 as
        // "1,234.57".
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###,###,###.#");
        formatter.setMaximumFractionDigits(2);

        // An empty cart shows the currency followed by "0" instead of a formatted total.
        if (prefs.isCartEmpty()) {
            carritoBtn.setImageResource(R.drawable.btn_carrito_off);
            carritoTotal.setText(moneda + "0");
        } else {
            carritoBtn.setImageResource(R.drawable.btn_carrito_off);
            carritoTotal.setText(moneda + formatter.format(prefs.getCartTotal()));
        }

        String savedMinimoPedido = String.valueOf(prefs.getSavedMinimoPedido());
    }

    /**
     * Loads company settings in two phases: the cached copy is applied to the UI at once, then the
     * server result is applied in onPostExecute. isRefresh true skips the cached phase and forces
     * a max age of 0.
     */
    private class RetrieveCompanyData extends AsyncTask<String, Void, JSONObject> {

        boolean isRefresh;

        public RetrieveCompanyData(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONObject local = DataUtils.getLocalData(context, localFile);

            // Notifications are fetched only on this cached path, so a first launch with no cached
            // company file does not fetch them here.
            if (local != null && !isRefresh) {
                try {
                    final JSONObject json = local;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reloadData(json);
                        }
                    });

                    new RetrieveNotifs().execute("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            UserPreferences prefs = new UserPreferences(context);

            // UserPreferences is created again on the worker thread rather than using the activity
            // field.
            String url = String.format(dataUrl, prefs.getCompany(), prefs.getUserId(), prefs.getDeviceId(context), prefs.getPaisId());

            Log.e("DEBUG - URL DATA", url);

            // The returned object, which may be null, becomes the argument of onPostExecute.
            local = DataUtils.refreshDataIfNeeded(context, url, localFile, isRefresh ? 0 : interval);


            return local;
        }

        @Override
        protected void onPostExecute(final JSONObject result) {
            // A null result leaves the UI showing the cached data. onPostExecute already runs on
            // the main thread, so runOnUiThread calls reloadData at once.
            if (result != null)
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reloadData(result);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Copies company settings into preferences and then rebuilds the drawer menu, banner, coupons
     * and promotions. A JSONException from any required key ends the method early, which skips the
     * carousel timers and reloadCart but keeps the preferences already written.
     */
    private void reloadData(final JSONObject companyObj) {
        try {
            // ID is required; its absence throws and aborts everything below.
            prefs.saveCompanyId(companyObj.getString("ID"));

            if (companyObj.has("MINIMO_PEDIDO")) {
                prefs.saveMinimoPedido(companyObj.getString("MINIMO_PEDIDO"));
            }

            if (companyObj.has("WHATSAPP")) {
                prefs.saveWhatsappNumber(companyObj.getString("WHATSAPP"));
            }

            // Stored as the string "true" only when the key exists and equals "1"; any other value
            // or a missing key stores "false".
            if (companyObj.has("FACTURA_ELECTRONICA") &&
                    companyObj.getString("FACTURA_ELECTRONICA").equals("1")) {
                prefs.setFacturaElectronica("true");
            } else {
                prefs.setFacturaElectronica("false");
            }

            String tipo = "";
            if (companyObj.has("USER_TYPE")) {
                tipo = companyObj.getString("USER_TYPE");
            }

            // USER_TYPE "OUT" logs the user out by clearing preferences and the cached company
            // file, so the stale copy is not applied again. It then starts IntroActivity as a
            // fresh task and returns before any more UI work.
            if (tipo.equals("ADMIN")) {
                prefs.setIsAdmin(true);
            } else if (tipo.equals("OUT")) {
                UserPreferences up = new UserPreferences(this);
                up.clear();
                DataUtils.deleteData(this, localFile);

                Intent in = new Intent(this, IntroActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                finish();

                return;
            } else {
                prefs.setIsAdmin(false);
            }

            // Opción de envases
            boolean envases = companyObj.has("ENVASES") && companyObj.getString("ENVASES").equals("TRUE");

            //Mostrar ventas
            boolean ventas = true;

            // ventas is constant, so sales are always enabled.
            prefs.setVentas(ventas);

            prefs.setEnvases(envases);
            // With envases on, the three keys below are required and a missing one aborts
            // reloadData.
            if (envases) {
                prefs.setEnvasesTipo(companyObj.getString("ENVASES_TIPO"));
                prefs.setEnvasesTyc(companyObj.getString("TYC_ENVASES"));
                prefs.setEnvasesGuia(companyObj.getString("ENVASES_GUIA"));
            }


            //Bodeguero
            boolean bodeguero = companyObj.has("BODEGUERO") && companyObj.getString("BODEGUERO").equals("TRUE");
            // Stored as "1" or "0" from the same exact-"TRUE" test as envases.
            prefs.setIsBodeguero(bodeguero ? "1" : "0");


            // tipoMenu starts again from "S" on every call, so a flag that is off removes its
            // entry.
            tipoMenu = "S";
            // Menu code from RULETA and MISPUNTOS: neither gives "S", RULETA alone "R", MISPUNTOS
            // alone "P", both "RP". For example RULETA=1, MISPUNTOS=0, CUPONESA=1 goes S, R, then
            // RC.
            if (companyObj.has("RULETA") && companyObj.getString("RULETA").equals("1")) {
                tipoMenu = "R";

            }

            if (companyObj.has("MISPUNTOS") && companyObj.getString("MISPUNTOS").equals("1")) {
                if (tipoMenu.equals("R")) {
                    tipoMenu = "RP";
                } else {
                    tipoMenu = "P";
                }
            }

            if (companyObj.has("CUPONESA") && companyObj.getString("CUPONESA").equals("1")) {
                prefs.setCuponActivo("true");
                // CUPONESA adds "C": R→RC, P→PC, S→C. All three flags together give the empty
                // string.
                switch (tipoMenu) {
                    case "R":
                        tipoMenu = "RC";
                        break;
                    case "P":
                        tipoMenu = "PC";
                        break;
                    case "RP":
                        tipoMenu = "";
                        break;
                    case "S":
                        tipoMenu = "C";
                        break;
                }

            } else {
                prefs.setCuponActivo("false");
            }

            // Rebuilt with the current claridad so the lamp setting survives a data reload.
            SubMenuAdapter adapter = new SubMenuAdapter(activity, claridad, tipoMenu);
            exp_navigationmenu = findViewById(R.id.exp_navigationmenu);
            exp_navigationmenu.setAdapter(adapter);


            // These keys are read with getString and are all required; a missing one throws and
            // stops reloadData here.
            prefs.setPais(
                    companyObj.getString("PAIS_ID"),
                    companyObj.getString("PAIS"),
                    companyObj.getString("MONEDA"));

            prefs.setPromocionesUrl(companyObj.getString("PROMOCIONES_URL"));
            prefs.setFormasPagoUrl(companyObj.getString("FORMAS_PAGO_URL"));
            prefs.setRegaliaCarrito(companyObj.getString("REGALIA_CARRITO"));
            prefs.setRegaliaCarritoMin(companyObj.getString("REGALIA_CARRITO_MIN"));
            prefs.setReglamentoPromosUrl(companyObj.getString("REGLAMENTO_PROMOS_URL"));
            prefs.setPoliticaPrivacidadUrl(companyObj.getString("PRIVACY_POLICY_URL"));
            prefs.setTerminosCondicionesUrl(companyObj.getString("TERMS_AND_CONDS_URL"));
            prefs.setPopupCheckout(companyObj.getString("POPUP_CHECKOUT_URL"));
            prefs.setEtiquetaPrecio(companyObj.getString("ETIQUETA_PRECIO"));
            prefs.setCompanyUserType(companyObj.getString("TIPO_USUARIO"));
            prefs.setPdfReferidos(companyObj.getString("PDF_REFERIDOS"));
            prefs.setPdfPuntos(companyObj.getString("PDF_PUNTOS"));
            prefs.setPdfRuleta(companyObj.getString("PDF_RULETA"));
            prefs.setBloqPromCodKof(companyObj.getString("BLOQUEAR_COD_PROM_KOF"));
            prefs.setBloqPromCodCompany(companyObj.getString("BLOQUEAR_COD_PROM_COMPANY"));
            boolean isPanama = "PAN".equals(prefs.getPaisId());

            // The banner is shown only when saveBanner returns true for its ID. IS_URL "1" opens
            // it as a web page; otherwise it is shown as an image dialog through imageCache.
            if (companyObj.has("BANNER")) {
                JSONObject bannerObj = companyObj.getJSONObject("BANNER");

                String banner_id = bannerObj.getString("ID");
                String banner_url = bannerObj.getString("URL");
                String banner_is_url = bannerObj.getString("IS_URL");

                boolean save = prefs.saveBanner(banner_id);

                if (save) {
                    if (banner_is_url.equals("1")) {
                        UiUtils.showBannerWeb(banner_url, this);
                    } else {
                        UiUtils.showBannerDialog(this, banner_url, imageCache, getLayoutInflater());
                    }
                }
            }

            if (companyObj.has("CUPONES")) {
                JSONArray cuponesArray = companyObj.getJSONArray("CUPONES");
                // The coupon array is stored as its JSON text.
                prefs.setCupones(cuponesArray.toString());
            }

            // The list is replaced on each call, and PROMOCIONES is required.
            galery = new ArrayList<>();

            JSONArray promolist = companyObj.getJSONArray("PROMOCIONES");

            for (int i = 0; i < promolist.length(); i++) {
                galery.add(promolist.getJSONObject(i));
            }
            // The indicator must be attached after the adapter is set so it shows one dot per
            // promotion.
            promocionesView.setAdapter(new SlideImageAdapter(this, galery, true));
            promosIndicator.setViewPager(promocionesView);

            // Both timers are restarted here because onPause cancelled them and the gallery may
            // have changed.
            automateViewPagerSwiping();
            validarBoton();

        } catch (JSONException e) {
            // Returning here skips reloadCart for a malformed company object.
            e.printStackTrace();
            return;
        }

        reloadCart();
    }

    private void reloadCategorias(final JSONObject result) {
        // Reset first so that a result missing BODEGA, CATEGORIAS or MENSAJE_ENVASE still yields
        // an empty grid, not the previous categories.
        data = new JSONObject[0];
        try {
            String bodega = result.getString("BODEGA");
            UserPreferences prefs = new UserPreferences(this);
            prefs.setBodega(bodega);

            JSONArray categorias = result.getJSONArray("CATEGORIAS");
            String mensajeEnvase = result.getString("MENSAJE_ENVASE");

            prefs.saveMensajeEnvase(mensajeEnvase);

            Log.e("DEBUG - Categoria", categorias.toString());

            // Sized from the server array, so ver_promo searches exactly the categories received.
            data = new JSONObject[categorias.length()];

            if (categorias != null) {
                if (categorias.length() > 0) {

                    for (int i = 0; i < categorias.length(); i++) {
                        JSONObject categoria = categorias.getJSONObject(i);
                        data[i] = categoria;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter and layout are set even after a JSONException, showing whatever data holds.
        CategoriasCardAdapter adaptador = new CategoriasCardAdapter(this, data, imageCache);
        categoriasView.setAdapter(adaptador);

        // Horizontal grid with span 2 gives two rows scrolling sideways; 5 categories fill columns
        // of 2, 2 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false);
        categoriasView.setLayoutManager(layoutManager);

    }

    /**
     * Fetches the notification history. The first element of RESULTS is handed to checkLastNotif,
     * and the notification button image is set whenever at least one result exists.
     */
    private class RetrieveNotifs extends AsyncTask<String, Void, JSONObject> {

        public RetrieveNotifs() {
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            UserPreferences prefs = new UserPreferences(context);
            // Checked notifications are reset before each fetch.
            prefs.resetCheckedNotifs();

            // Uses getCompanyId, the ID saved by reloadData, not getCompany as the other URLs do.
            String url = String.format(notifsUrl, prefs.getCompanyId(), prefs.getUserId());

            Log.e("DEBUG - UrlNotifs", url);

            return new JSONParser().getJSONFromUrl(url);
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            if (result != null) {
                try {

                    Log.e("DEBUG - Notifs", result.toString());

                    JSONArray notifArray = result.getJSONArray("RESULTS");

                    if (notifArray.length() > 0) {
                        JSONObject currNotif = notifArray.getJSONObject(0);

                        UserPreferences prefs = new UserPreferences(context);
                        // CONTENIDO is required; a missing key is caught below and the button
                        // image stays unchanged.
                        prefs.checkLastNotif(currNotif.getString("CONTENIDO"));

                        notifButton.setImageResource(R.drawable.btn_notis_off);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same two-phase load as RetrieveCompanyData, except the cached copy is always applied and the
     * refresh is never forced.
     */
    private class RetrieveCategorias extends AsyncTask<String, Void, JSONObject> {

        public RetrieveCategorias() {
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONObject local = DataUtils.getLocalData(context, catFile);

            if (local != null) {

                try {
                    final JSONObject json = local;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reloadCategorias(json);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            UserPreferences prefs = new UserPreferences(context);
            String url = String.format(catUrl, prefs.getUserId(), prefs.getCompany());

            Log.d("url", url);
            // Uses the same interval as company data, so both caches follow one freshness rule.
            local = DataUtils.refreshDataIfNeeded(context, url, catFile, interval);


            return local;
        }

        @Override
        protected void onPostExecute(final JSONObject result) {
            if (result != null)
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reloadCategorias(result);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Cancels any earlier timer so repeated reloadData calls don't stack tickers. The Timer thread
     * posts to a Handler made on the calling main thread, so Update changes the ViewPager on the
     * main thread.
     */
    private void automateViewPagerSwiping() {

        if (timer != null)
            this.timer.cancel();

        // Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Wraps around: with 3 promotions the position goes 0, 1, 2, then jumps back to 0
                // without animation.
                if (!primero) {
                    if (promocionesView.getCurrentItem() == galery.size() - 1) {
                        promocionesView.setCurrentItem(0);
                    } else {
                        promocionesView.setCurrentItem(promocionesView.getCurrentItem() + 1, true);
                    }
                }
                primero = false;
            }
        };
        timer = new Timer(); // This will create a new Thread
        timer.schedule(new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 1000, 4000);
    }

    /**
     * Opens ProductosActivity with the JSON of every category in data whose ID equals the visible
     * promotion's CATEGORIA. A CATEGORIA of 0 does nothing; errors such as data not yet loaded are
     * caught and logged.
     */
    public void ver_promo(View view) {
        int currentItem = promocionesView.getCurrentItem();
        JSONObject json = galery.get(currentItem);
        try {
            if (json.getInt("CATEGORIA") != 0) {
                for (JSONObject obj : data) {
                    if (obj.getInt("ID") == json.getInt("CATEGORIA")) {
                        Intent intent = new Intent(context, ProductosActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("data", obj.toString());
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * Cancels any earlier timer2 and schedules a check on the main thread through the Handler,
     * with a 1 ms delay and a 1 ms period, so the button follows swipes almost at once.
     */
    private void validarBoton() {

        if (timer2 != null)
            this.timer2.cancel();

        // Shows the promo button only while the current promo links to a category
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {

                try {
                    int currentItem = promocionesView.getCurrentItem();
                    // A promotion without CATEGORIA, or an empty gallery, throws here; the error
                    // is caught and logged and the visibility stays unchanged.
                    JSONObject json = galery.get(currentItem);
                    if (json.getInt("CATEGORIA") != 0) {
                        verPromo.setVisibility(View.VISIBLE);
                    } else {
                        verPromo.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e("Error", e.getMessage());
                }
            }
        };
        timer2 = new Timer(); // This will create a new Thread
        timer2.schedule(new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 1, 1);
    }
}
