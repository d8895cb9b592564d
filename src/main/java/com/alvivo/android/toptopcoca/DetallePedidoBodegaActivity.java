/*
 * Displays one warehouse order fetched as JSON and lets the warehouse user claim it, edit its
 * product counts and advance its state. onResume, the refresh button, a save reply and the state
 * button all lead into refresh, which runs one RetrieveData task at a time and hands its result to
 * reload. reload rebuilds the labels, button colors and the PedidoBodegaAdapter. It also records
 * asignar, confirm, estadoPedido and mensajeroId, which cambiarEstado and guardarPedido read
 * later, so those buttons act on the most recently loaded server state. Saves go through
 * ServerClient.editPedido and end in another refresh via responseHandler.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.ui.PedidoBodegaAdapter;
import com.alvivo.android.toptopcoca.utils.JSONParser;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one warehouse order. Every server fetch goes through dataUrl, and the pedirAsignar and estado
 * flags decide whether that fetch also assigns the order or advances its state.
 */
public class DetallePedidoBodegaActivity extends AppCompatActivity {

    /**
     * Courier id read from the MENSAJERO field; it keeps its previous value when the server sends
     * an empty string, and it is passed to both the adapter and editPedido.
     */
    public int mensajeroId;
    private ListView listView;
    private ProgressBar listProgress;
    private Activity context;

    private String localFile = "pedido";
    /**
     * RetrieveData fills the four placeholders in order: user id, order id, the assign value
     * (order id or empty) and the state value ("TRUE" or empty).
     */
    private String dataUrl = RestClient.BASE_URL + "getPedido?user=%s&pedidoId=%s&asignar=%s&estado=%s";

    private String pedidoId;
    private String clienteId;
    private TextView clienteLbl;
    private Button estadoBtn;
    private Button guardarBtn;
    /**
     * Set while a RetrieveData task is running and cleared in onPostExecute; refresh returns early
     * while it is true.
     */
    private boolean refreshing;
    /**
     * Holds the last loaded BODEGUERO check and decides whether the state button claims the order
     * or changes its state.
     */
    private boolean asignar;
    /**
     * One-shot request flags: refresh copies them into the URL and clears them right after
     * starting the task.
     */
    private boolean pedirAsignar;
    private boolean estado;
    private PedidoBodegaAdapter adapter;
    private ProgressDialog progress;
    private AlertDialog confirmDialog;
    /**
     * Confirmation text from the last load of an assigned order; an empty string skips the
     * confirmation dialog.
     */
    private String confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_pedido_bodega);
        getSupportActionBar().hide();
        context = this;

        listView = (ListView) findViewById(R.id.listView);
        listProgress = (ProgressBar) findViewById(R.id.listProgress);

        Intent intent = getIntent();
        pedidoId = intent.getStringExtra("pedidoId");
        ((TextView) findViewById(R.id.pedidoLabel)).setText("#"+ pedidoId);

        clienteLbl = (TextView) findViewById(R.id.clienteLabel);
        estadoBtn = (Button) findViewById(R.id.btnEstado);
        guardarBtn = (Button) findViewById(R.id.btnGuardar);

        // The info button's background must be a GradientDrawable or this cast throws; it is
        // recolored black in place.
        Button b = (Button) findViewById(R.id.infoButton);
        GradientDrawable drawable = (GradientDrawable) b.getBackground();
        drawable.setColor(Color.BLACK);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground, so changes made elsewhere
        // show up; refresh drops the call if a fetch is already running.
        refresh();
    }

    /**
     * Opens the client details page for this order, and does nothing if the intent carried no
     * pedidoId.
     */
    public void showInfo(View view){
        if(pedidoId != null){
            UiUtils.showBannerWeb(RestClient.BASE_URL + "detallesCliente.jsp?pedido=" + pedidoId, context);
        }
    }

    private ProgressBar termsBar;
    /**
     * Builds a dialog holding a WebView that loads url, with a progress bar that hides when the
     * page finishes.
     */
    private void showPopupWithUrl(String url) {
        View v = getLayoutInflater().inflate(R.layout.alert_dialog_terms, null);

        final WebView webView = (WebView) v.findViewById(R.id.termsWebView);

        termsBar = (ProgressBar) v.findViewById(R.id.termsProgress);
        termsBar.setVisibility(View.VISIBLE);

        WebSettings webSettings = webView.getSettings();
        // The per-WebView Safe Browsing switch exists only from API 26, so older versions keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                termsBar.setVisibility(View.GONE);

            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                System.out.println("URL:::"+failingUrl+" "+description+" "+errorCode);
                Toast.makeText(getApplicationContext(), "Oh no! " + description, Toast.LENGTH_LONG).show();
            }

            // Only URLs starting with intent are intercepted. If the parsed intent has a
            // browser_fallback_url, that page loads in this WebView; otherwise the URL is
            // swallowed. Every other URL returns false and loads in the WebView as usual.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("http") && !url.startsWith("https") && url.startsWith("intent")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        if (fallbackUrl != null) {
                            webView.loadUrl(fallbackUrl);
                            return true;
                        }
                    } catch (URISyntaxException e) {

                        Toast.makeText(getApplicationContext(), "Oh no! " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
                return false;
            }
        });



        webView.loadUrl(url);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.ok_label), null)
                .setView(v)
                .create();
        dialog.show();

    }

    //<editor-fold desc="BUTTONS ACTION">
    public void cambiarEstado(View view){
        if(adapter == null){ return; }
        // The warning is shown once. changed is reset here, so a second tap goes on with the state
        // change even though the edits are still unsaved.
        if(adapter.changed){
            UiUtils.showInfoDialog(this, "ALERTA", "Has hecho cambios en el pedido que no han sido guardados, has click en 'GUARDAR' para guardar estos cambios antes de cambiar el estado.");
            adapter.changed = false;
            return;
        }

        // asignar is true only while the server reports no warehouse user (BODEGUERO 0). The tap
        // sets pedirAsignar, and the next fetch sends the order id as the assign parameter.
        if(asignar){
            estado = false;
            pedirAsignar = true;
            refresh();
        }
        else{
            // This branch is reached only after a load found an assigned warehouse user, which is
            // the case where confirm is set.
            if(!confirm.isEmpty()){
                confirmDialog = new AlertDialog.Builder(context)
                        .setTitle("CONFIRMAR")
                        .setMessage(confirm)
                        .setCancelable(true)
                        .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // refresh is the only reader of this flag, so it must be set
                                // before the call; refresh then clears it.
                                estado = true;
                                refresh();
                                confirmDialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                confirmDialog.dismiss();
                            }
                        })
                        .show();
            }
            else{
                estado = true;
                refresh();
            }
        }
    }

    public void guardarPedido(View view) {

        //Recopilar y enviar todos los elementos que sean diferentes a ORIGINAL
        if(adapter == null){ return; }
        // An item is sent only when it has an ORIGINAL count that differs from COUNT. For example,
        // ORIGINAL 3 with COUNT 3 is skipped and ORIGINAL 2 with COUNT 5 is sent. An item whose
        // values fail to parse is also skipped.
        JSONObject[] data = adapter.data;
        List<JSONObject> datos = new ArrayList<>();
        for(int i = 0; i < data.length; i++){
            try {
                if(data[i].has("ORIGINAL")){
                    if(data[i].getInt("ORIGINAL") != data[i].getInt("COUNT")){
                        datos.add(data[i]);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        UserPreferences preferences = new UserPreferences(context);
        if(datos.size() > 0){
            progress = UiUtils.showSendingDataDialog(context);

            // Flag 0 sends the edited items.
            ServerClient.editPedido(preferences.getUserId(), this.pedidoId, datos, mensajeroId, 0, responseHandler);
        }
        else{
            // With no edits, a save is still sent, with an empty list and flag 1, when the last
            // loaded state is LISTO PARA ENTREGA. estadoPedido is empty until the first load
            // succeeds, so before then this shows the no-changes alert.
            if(estadoPedido.equals("LISTO PARA ENTREGA")){
                progress = UiUtils.showSendingDataDialog(context);

                ServerClient.editPedido(preferences.getUserId(), this.pedidoId, datos, mensajeroId, 1, responseHandler);
            }
            else{
                UiUtils.showInfoDialog(context, "ALERTA", "No hay cambios en el pedido.");
            }
        }

    }
    //</editor-fold>

    //<editor-fold desc="RESPONSE HANDLER">
    String estadoPedido = "";
    /**
     * Shared by both save calls. guardarPedido must have shown progress before the request, since
     * both callbacks dismiss it.
     */
    AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            progress.dismiss();

            // A reply that fails server validation stops here without reloading; a valid one
            // triggers a refresh to show the saved order.
            if (!ServerClient.validateResponse(context, responseBody)) { return; }

            refresh();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            progress.dismiss();

            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };
    //</editor-fold>

    public void refresh(){
        // Only one fetch runs at a time. Calls made meanwhile are dropped, and any flags they set
        // are sent by a new fetch once the running one ends.
        if(refreshing){ return; }

        refreshing = true;
        listProgress.setVisibility(View.VISIBLE);

        // Example: after tapping ASIGNARME on order 57 the task gets ("57", ""), while a plain
        // reload gets ("", "").
        new RetrieveData().execute(pedirAsignar ? pedidoId : "", estado ? "TRUE" : "");

        // Clearing the flags right after the start means each assign or state request goes out in
        // exactly one fetch.
        pedirAsignar = false;
        estado = false;
    }

    private class RetrieveData extends AsyncTask<String, Void, JSONObject> {

        public RetrieveData() {

        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            JSONParser jsonParser = new JSONParser();

            UserPreferences preferences = new UserPreferences(context);
            // strings[0] and strings[1] are the assign and state values chosen in refresh.
            String url =String.format(dataUrl, preferences.getUserId(),pedidoId, strings[0], strings[1]);

            Log.e("DEBUG - DataPedidos", url);


            return jsonParser.getJSONFromUrl(url, true);
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            // A null result hides only the spinner; the previous adapter and labels stay on
            // screen.
            if(result != null) {
                try {

                    // onPostExecute already runs on the main thread, so reload runs at once,
                    // before refreshing is cleared below.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reload(result);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                listProgress.setVisibility(View.GONE);
            }
            refreshing = false;
            // Sends any assign or state request that arrived while this fetch was running.
            if (pedirAsignar || estado) refresh();
        }

    }

    private void reload(JSONObject result){
        Log.e("DEBUG - RESULT", result.toString());

        // Defaults for missing data: a JSONException stops parsing at that field, and every value
        // after it keeps these defaults.
        JSONObject[] objects = {};
        double total = 0;
        double subtotal = 0;
        double descuento = 0;
        String regalia = null;
        boolean cancelable = false;
        boolean porcentajeDescuento = false;
        double valorPromo = 0;
        boolean pagaConNomina = false;
        double cuentaCC = 0;

        try {
            clienteLbl.setText(result.getString("CLIENTE"));
            clienteId = result.getString("CLIENTE_ID");
            total = result.getDouble("TOTAL");
            subtotal = result.getDouble("SUBTOTAL");
            descuento = result.getDouble("DESCUENTO");
            regalia = result.getString("REGALIA");
            porcentajeDescuento = result.getInt("PORCENTAJE") == 1;
            valorPromo = result.getDouble("VALOR_PROMO");
            estadoPedido = result.getString("ESTADO");
            pagaConNomina = result.getInt("PAGACONNOMINA") == 1;
            cuentaCC = result.has("CUENTACC") ? result.getDouble("CUENTACC") : 0;

            // An empty MENSAJERO keeps the courier id from an earlier load.
            if(!result.getString("MENSAJERO").equals("")){
                mensajeroId = result.getInt("MENSAJERO");
            }

            GradientDrawable drawable = (GradientDrawable) estadoBtn.getBackground();
            // COLOR must be a string that Color.parseColor accepts, such as #RRGGBB.
            drawable.setColor(Color.parseColor(result.getString("COLOR")));

            // BODEGUERO 0 turns the state button into ASIGNARME and disables saving; confirm and
            // cancelable are read only for an assigned order.
            if(result.getInt("BODEGUERO") == 0){
                estadoBtn.setText("ASIGNARME");
                guardarBtn.setEnabled(false);
                guardarBtn.setAlpha(0.4f);
                asignar = true;
            }
            else{
                asignar = false;
                estadoBtn.setText(result.getString("ESTADO"));
                guardarBtn.setEnabled(true);
                guardarBtn.setAlpha(1f);
                confirm = result.getString("CONFIRM");
                cancelable = result.getInt("CANCELABLE") == 1;
            }

            // While ready for delivery, the state button stops responding; at any other state it
            // responds again. Saving without edits then sends flag 1.
            estadoBtn.setClickable(!result.getString("ESTADO").equals("LISTO PARA ENTREGA"));

            // The server error is shown, but the rest of the order is still displayed.
            if(result.has("ERROR")){
                UiUtils.showErrorAlert(context, "ERROR", result.getString("ERROR"));
            }

            JSONArray productos = result.getJSONArray("PRODUCTOS");
            objects = new JSONObject[productos.length()];
            if(productos.length() > 0){
                for(int i = 0; i < productos.length(); i++){
                    objects[i] = productos.getJSONObject(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        listProgress.setVisibility(View.GONE);

        // An order with no products, or one whose parsing failed before PRODUCTOS, gets the
        // adapter's no-data constructor.
        if(objects.length > 0){
            adapter = new PedidoBodegaAdapter(this, objects, cancelable, total, subtotal, descuento, porcentajeDescuento, valorPromo, regalia, estadoPedido, mensajeroId, cuentaCC, pagaConNomina);
        }
        else{
            adapter = new PedidoBodegaAdapter(this);
        }
        listView.setAdapter(adapter);
    }

    public void goBack(View view) {
        finish();
    }

    public void refreshList(View view){
        // Clearing the flags makes this button a plain reload even if an assign or state request
        // was pending.
        pedirAsignar = false;
        estado = false;
        refresh();
    }
}
