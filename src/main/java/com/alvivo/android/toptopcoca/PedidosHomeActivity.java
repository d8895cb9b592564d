/*
 * Home screen for ordering: shows product categories, the minimum order amount and the current
 * cart total. Its buttons open CarritoActivity, MisPedidosActivity, PromocionesActivity,
 * FormasPagoActivity, and either ReferidoActivity or VideoInvYGanActivity. onCreate formats the
 * minimum order and calls refresh once, while onResume re-reads currency and cart state each time
 * the screen returns. RetrieveData first shows any locally cached categories, then asks DataUtils
 * for fresh data. reload saves the BODEGA and MENSAJE_ENVASE values to preferences before
 * rebuilding the CategoriasAdapter. The refreshing flag keeps refresh from starting a second task
 * while one is running.
 */
package com.alvivo.android.toptopcoca;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.ui.CategoriasAdapter;
import com.alvivo.android.toptopcoca.utils.DataUtils;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PedidosHomeActivity extends AppCompatActivity {

    private CategoriasAdapter adapter;
    private ListView listView;
    private ProgressBar listProgress;
    private ImageButton carritoBtn;
    private TextView carritoTotal;
    private String moneda;
    /**
     * Assigned only in onResume; onCreate and reload use their own local UserPreferences
     * instances.
     */
    private UserPreferences prefs;
    private Context context;
    /**
     * Name of the local cache that DataUtils reads and refreshes for the categories.
     */
    private String localFile = "categorias";
    /**
     * Filled with the user id, then the company, in that order.
     */
    private String dataUrl = RestClient.BASE_URL + "getProductos?version=2&user=%s&company=%s&nueva=1";
    /**
     * Passed to DataUtils.refreshDataIfNeeded as its interval argument.
     */
    private int interval = 300;
    private boolean refreshing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedidos_home);
        getSupportActionBar().hide();

        context = this;
        listView = findViewById(R.id.listView);
        listProgress = findViewById(R.id.listProgress);
        carritoBtn = findViewById(R.id.cartButton);
        carritoTotal = findViewById(R.id.totalLabel);
        TextView label2 = findViewById(R.id.label2);
        TextView label3 = findViewById(R.id.label3);

        UserPreferences prefs = new UserPreferences(context);
        double minOrder = prefs.getSavedMinimoPedido();
        moneda = prefs.getMoneda();
        // Locale.US fixes comma grouping and a dot decimal on any device. setMaximumFractionDigits
        // widens the pattern's single fraction digit to two. For example, 1500.25 shows as
        // "1,500.25" and 1500 as "1,500".
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###,###,###.#");
        formatter.setMaximumFractionDigits(2);
        String txt3 = "realizar una compra m\u00ednima de " + moneda + formatter.format(minOrder);
        label3.setText(txt3);

        // refresh runs only here, not in onResume, so categories load once per creation while cart
        // state updates on every resume.
        refresh();

        String country = prefs.getPaisId();
        // Only for the "PAN" country is label2's text replaced; other countries keep the layout's
        // text.
        if("PAN".equals(country)){
            label2.setText("Recuerda que para hacer tu pedido, debes");
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Re-read on every resume so changes made in the cart screen show up when the user
        // returns.
        prefs = new UserPreferences(this);
        moneda = prefs.getMoneda();

        // An empty cart shows the off icon and a total of zero. Otherwise the total uses the same
        // US format with at most two decimals as the minimum order.
        if (prefs.isCartEmpty()) {
            carritoBtn.setImageResource(R.drawable.btn_carrito_off);
            carritoTotal.setText(moneda + "0");
        }
        else {
            carritoBtn.setImageResource(R.drawable.btn_carrito_on);
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###,###,###.#");
            formatter.setMaximumFractionDigits(2);
            carritoTotal.setText(moneda + formatter.format(prefs.getCartTotal()));
        }
    }

    public void refresh() {
        if (refreshing) return;

        refreshing = true;
        listProgress.setVisibility(View.VISIBLE);

        new RetrieveData().execute("");
    }

    private void reload(JSONObject json) {
        // Keys are read in the order BODEGA, CATEGORIAS, MENSAJE_ENVASE. A missing key throws
        // before any row is copied, so objs stays empty and the list is replaced by an empty one,
        // though BODEGA may already be saved.
        JSONObject[] objs = new JSONObject[0];
        try {
            String bodega = json.getString("BODEGA");
            UserPreferences prefs = new UserPreferences(this);
            prefs.setBodega(bodega);
            JSONArray categoriasArr = json.getJSONArray("CATEGORIAS");
            String mensajeEnvase = json.getString("MENSAJE_ENVASE");
            prefs.saveMensajeEnvase(mensajeEnvase);
            Log.e("DEBUG - Categoria", categoriasArr.toString());
            if (categoriasArr != null && categoriasArr.length() > 0) {
                objs = new JSONObject[categoriasArr.length()];
                for (int i=0; i < categoriasArr.length(); i++) {
                    JSONObject categoria = categoriasArr.getJSONObject(i);
                    objs[i] = categoria;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        listProgress.setVisibility(View.GONE);
        // A new ImageCache is created on each reload, so a cached load followed by a fresh one
        // builds two.
        ImageCache imageCache = new ImageCache(this);
        adapter = new CategoriasAdapter(this, objs, imageCache);
        listView.setAdapter(adapter);
    }

    public void goBack(View view){
        finish();
    }

    public void goCart(View view){

        Intent intent = new Intent(context, CarritoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    public void showMisPedidos(View view){

        Intent intent = new Intent(context, MisPedidosActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    public void showPromociones(View view){

        Intent intent = new Intent(context, PromocionesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    public void showFormasPago(View view){

        Intent intent = new Intent(context, FormasPagoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);

    }

    public void showReferido(View view){

        // True opens ReferidoActivity; false opens VideoInvYGanActivity instead.
        if (new UserPreferences(context).getBloqVideoInvYGan()){
            Intent intent = new Intent(context, ReferidoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        }
        else {
            Intent intent = new Intent(context, VideoInvYGanActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        }
    }

    private class RetrieveData extends AsyncTask<String, Void, JSONObject> {

        public RetrieveData() {
            super();
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONObject data = DataUtils.getLocalData(context, localFile);

            // Show cached data first while fresh data is fetched
            if (data != null) {
                // The final copy lets the anonymous Runnable capture the cached object; reload
                // then runs on the UI thread while this thread goes on to the network step.
                final JSONObject json = data;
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

            UserPreferences prefs = new UserPreferences(context);
            String url = String.format(dataUrl, prefs.getUserId(), prefs.getCompany());
            // DataUtils decides from the url, the cache name and the interval what to return. That
            // result becomes json in onPostExecute, and null leads to the else branch there.
            return DataUtils.refreshDataIfNeeded(context, url, localFile, interval);
        }

        @Override
        protected void onPostExecute(final JSONObject json) {

            // A null result keeps whatever the cached copy showed and hides the progress bar.
            if (json != null) {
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
                listProgress.setVisibility(View.GONE);
                // adapter is still null only if no reload has run yet, so the toast appears only
                // when neither a cached copy nor fresh data filled the list.
                if (adapter == null) {
                    Toast.makeText(context, "No se pudieron cargar las categor\u00edas", Toast.LENGTH_LONG).show();
                }
            }

            // Cleared after either branch so the next refresh call can start a new task.
            refreshing = false;
        }
    }

}
