/*
 * Lists promotional products in a three-column grid that shows either packs (PACKS equal to 1) or
 * the other products, with two toggle buttons choosing the side and a label counting the packs.
 * Data arrives through a RetrieveData task. The task first shows any locally stored copy under
 * "promociones", then gets a result from DataUtils.refreshDataIfNeeded for a URL built with the
 * user id and reloads again with it. refresh guards the task with the refreshing and
 * pendingRefresh flags, so calls made during a load collapse into one later load. reload
 * recomputes the pack count, the cart total and the filtered grid, then dismisses the progress
 * dialog opened in onCreate.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivo.android.toptopcoca.ui.ProductosListAdapter;
import com.alvivo.android.toptopcoca.utils.DataUtils;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromocionesActivity extends AppCompatActivity {

    private Activity context;
    private RecyclerView productosView;
    private UserPreferences prefs;
    private ImageCache imageCache;
    private ImageButton carritoBtn, btnRegalias, btnPacks;
    private TextView carritoTotal, carritoCount, cant_packs;
    private String categoriaToSet, moneda;
    private ProgressBar progressBar;
    private ProgressDialog progress;

    /**
     * Name of the stored data, used both when reading the cached copy and when refreshing it.
     */
    private String localFile = "promociones";
    /**
     * The %s is filled with the user id in doInBackground.
     */
    private String dataUrl = RestClient.BASE_URL + "getProductsPromos" + "?version=2&user=%s";
    /**
     * Passed as-is to DataUtils.refreshDataIfNeeded along with the URL and local file name.
     */
    private int interval = 600;
    private boolean refreshing;
    private boolean pendingRefresh;
    /**
     * When true, the grid shows only products whose PACKS is 1; when false, it shows only those
     * whose PACKS is 0 or missing.
     */
    public boolean packs = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promociones);
        getSupportActionBar().hide();

        context = this;

        carritoBtn = (ImageButton)findViewById(R.id.cartButton);
        carritoTotal = (TextView)findViewById(R.id.totalLabel);
        productosView = (RecyclerView) findViewById(R.id.productosList);
        progressBar = (ProgressBar)findViewById(R.id.progress_bar);
        btnRegalias = (ImageButton)findViewById(R.id.imageButton_regalias);
        btnPacks = (ImageButton)findViewById(R.id.imageButton_packs);

        prefs = new UserPreferences(this);

        progressBar.setVisibility(View.GONE);

        moneda = prefs.getMoneda();
        imageCache = new ImageCache(this);

        cant_packs = (TextView)findViewById(R.id.textView_cant_packs);

        // An extra value of "1" opens the pack side. Whenever the extra is present, the buttons
        // are set to the pack images.
        if(getIntent().hasExtra("abrirPacks")) {
            this.packs = getIntent().getStringExtra("abrirPacks").equals("1");


            btnRegalias.setImageResource(R.drawable.bntoferta_regalias_off);
            btnPacks.setImageResource(R.drawable.bntoferta_pack_on);
        }

        // This dialog is dismissed at the end of reload(), in onPostExecute on a null result, or
        // at once in refresh() when a load is already running.
        progress = UiUtils.showGettingDataDialog(context);

        this.refresh();
    }

    public void goBack(View view){
        finish();
    }

    public void verReglamento(View view){
        Intent intent = new Intent(context, ReglamentoPromosActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showMisPedidos(View view){
        Intent intent = new Intent(context, MisPedidosActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        finish();
    }

    /**
     * This screen is already the promotions screen, so the tab does nothing here.
     */
    public void showPromociones(View view){
    }

    public void showFormasPago(View view){
        Intent intent = new Intent(context, FormasPagoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        finish();
    }

    public void showReferido(View view){
        UserPreferences prefs = new UserPreferences(context);
        if(prefs.getBloqVideoInvYGan()) {
            Intent intent = new Intent(context, ReferidoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            finish();
        }else{
            Intent intent = new Intent(context, VideoInvYGanActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            finish();
        }
    }

    public void refresh(){

        // While a RetrieveData task runs, no second one starts; a call meanwhile queues one more
        // refresh for when it ends. refreshing is cleared only in onPostExecute.
        if(this.refreshing){
            this.pendingRefresh = true;
            this.progress.dismiss();
            return;
        }

        refreshing = true;

         new RetrieveData().execute("");
    }

    /**
     * Packs are counted first because the filtered array's size depends on that count. For
     * example, 10 products with 3 having PACKS 1 gives a label of 3, an array of 3 on the pack
     * side and an array of 7 otherwise.
     */
    private void reload(JSONObject json){

        int cantidad = 0;

        // Cuenta los productos que son packs
        try {
            final JSONArray productsJSON = json.getJSONArray("PRODUCTOS");

            for(int i = 0; i < productsJSON.length(); i++){

                try {
                    JSONObject product = productsJSON.getJSONObject(i);

                    // A product without PACKS is not counted, and a bad entry is caught per item
                    // so the loop goes on with the rest.
                    if(product.has("PACKS"))
                        if(product.getInt("PACKS") == 1)
                            cantidad++;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The pack count is set only after all items are checked; a missing PRODUCTOS array
            // skips this label update.
            cant_packs.setText(String.valueOf(cantidad));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DecimalFormat formatter = (DecimalFormat)NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###,###,###.#");
        formatter.setMaximumFractionDigits(2);


        if(prefs.isCartEmpty()){

            carritoBtn.setImageResource(R.drawable.btn_carrito_off);

            carritoTotal.setText(moneda + "0");
        }else{
            carritoBtn.setImageResource(R.drawable.btn_carrito_off);

            formatter = (DecimalFormat)NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###,###,###.#");
            formatter.setMaximumFractionDigits(2);

            carritoTotal.setText(moneda + formatter.format(prefs.getCartTotal()));
        }

        JSONObject[] productsJSON = new JSONObject[0];

        // Carga el listado de Productos
        try {
            Log.d("json", json.toString());
            JSONArray items = json.getJSONArray("PRODUCTOS");


            // Sizes must match the counting pass above; the filter below uses optInt with a
            // default of 0, which, like the count, treats a missing PACKS as not a pack.
            if(this.packs)
                productsJSON = new JSONObject[cantidad];
            else
                productsJSON = new JSONObject[items.length() - cantidad];

            if(items.length() > 0) {

                // cont is the next free slot in the filtered array; because packs does not change
                // during the loop, at most one of the two tests below can match for an item.
                int cont = 0;

                for (int i = 0; i < items.length(); i++) {

                    if(items.getJSONObject(i).optInt("PACKS", 0) == 1 && this.packs)
                    {
                        productsJSON[cont] = items.getJSONObject(i);
                        cont++;
                    }

                    if(items.getJSONObject(i).optInt("PACKS", 0) == 0 && !this.packs)
                    {
                        productsJSON[cont] = items.getJSONObject(i);
                        cont++;
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ProductosListAdapter adapter = new ProductosListAdapter(this, productsJSON, imageCache);
        productosView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        productosView.setLayoutManager(gridLayoutManager);


        // reload can run twice per load, once for the cached copy and once for the fresh one, so
        // the dialog is dismissed each time.
        progress.dismiss();
    }

    public void goCart(View view){
        Intent intent = new Intent(context, CarritoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void verMas(View view) {
        UserPreferences prefs = new UserPreferences(this);
        this.showPolicyWithUrl(prefs.getRegamentoPromosUrl());
    }

    /**
     * Acts only when the pack side is showing; it swaps the button images, clears packs and
     * reloads through refresh, which is subject to the refreshing guard.
     */
    public void setRegalias(View view){
        if(this.packs)
        {
            btnRegalias.setImageResource(R.drawable.bntoferta_regalias_on);
            btnPacks.setImageResource(R.drawable.bntoferta_pack_off);
            this.packs = false;
            this.refresh();
        }
    }

    /**
     * The mirror of setRegalias: it acts only when the other side is showing, then sets packs and
     * reloads.
     */
    public void setPacks(View view){
        if(!this.packs)
        {
            btnRegalias.setImageResource(R.drawable.bntoferta_regalias_off);
            btnPacks.setImageResource(R.drawable.bntoferta_pack_on);
            this.packs = true;
            this.refresh();
        }
    }

    /**
     * Kept as a field so the anonymous WebViewClient can hide it; it is replaced each time a
     * dialog is built.
     */
    private ProgressBar termsBar;
    /**
     * The progress bar stays visible until onPageFinished fires. The dialog's OK button has a null
     * listener, so it only closes the dialog.
     */
    private void showPolicyWithUrl(String url){

        View view = getLayoutInflater().inflate(R.layout.alert_dialog_terms, null);

        WebView webView = (WebView)view.findViewById(R.id.termsWebView);
        termsBar = (ProgressBar)view.findViewById(R.id.termsProgress);
        termsBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                termsBar.setVisibility(View.GONE);
            }
        });

        new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.ok_label), null)
                .setView(view)
                .create()
                .show();
    }

    /**
     * doInBackground runs off the main thread, so the reload for the cached copy is posted with
     * runOnUiThread. onPostExecute already runs on the main thread, where runOnUiThread runs the
     * Runnable at once.
     */
    private class RetrieveData extends AsyncTask<String, Void, JSONObject> {

        public RetrieveData(){}

        @Override
        protected JSONObject doInBackground(String... arg0) {

            // Intenta cargar los datos de cache
            final JSONObject json = DataUtils.getLocalData(context, localFile);
            if(json != null){
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reload(json);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Intenta recargar los datos
            UserPreferences prefs = new UserPreferences(context);
            String url = String.format(dataUrl, prefs.getUserId());
            Log.d("url", url);
            // The value returned here reaches onPostExecute; a null result only dismisses the
            // progress dialog.
            return DataUtils.refreshDataIfNeeded(context, url, localFile, interval);
        }

        @Override
        protected void onPostExecute(final JSONObject json) {

            if(json != null){
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reload(json);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                progress.dismiss();
            }

            // The flag is cleared only after the reload has been handed off, and a refresh queued
            // meanwhile is started exactly once.
            refreshing = false;

            if(pendingRefresh){
                pendingRefresh = false;
                refresh();
            }
        }
    }
}
