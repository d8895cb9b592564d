/*
 * Shows one order, whose id comes from the "pedidoId" extra. Each onResume calls refresh, which
 * fetches the order JSON on a background AsyncTask. reload then turns it into a PedidoAdapter with
 * the products and totals. cancelarPedido and programarRecordatorio send requests through
 * ServerClient. Their handlers dismiss the shared progress dialog: cancelling then closes the
 * screen, and the reminder dialog closes on a successful reply. The refreshing flag allows only
 * one fetch at a time.
 */
package com.alvivo.android.toptopcoca;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.ui.PedidoAdapter;
import com.alvivo.android.toptopcoca.utils.JSONParser;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetallePedidoActivity extends AppCompatActivity {

    private PedidoAdapter adapter;
    private ListView listView;
    private ProgressBar listProgress;
    /**
     * True from the start of refresh until onPostExecute, so a second refresh during a fetch does
     * nothing.
     */
    private boolean refreshing;

    private TextView pedidoLbl;

    private Context context;
    private String pedidoId;

    private ProgressDialog progress;

    /**
     * The reminder dialog, kept in a field so responseRecordatorioHandler can close it after a
     * successful save.
     */
    Dialog dialog;
    /**
     * The reminder day from the last response, used to preselect the spinner. It is null until a
     * response includes FECHA_RECORDATORIO.
     */
    String fecha;

    /**
     * The two %s slots take the user id and then the order id. For example, user "7" and order
     * "15" give ...getPedido?user=7&pedidoId=15&nueva=1.
     */
    private String dataUrl = RestClient.BASE_URL + "getPedido?user=%s&pedidoId=%s&nueva=1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_pedido);

        getSupportActionBar().hide();

        context = this;
        listView = (ListView) findViewById(R.id.listView);
        listProgress = (ProgressBar) findViewById(R.id.listProgress);


        Intent intent = getIntent();
        pedidoId = intent.getStringExtra("pedidoId");

        pedidoLbl = (TextView)findViewById(R.id.pedidoLabel);
        pedidoLbl.setText(String.format("Pedido # %s", pedidoId));
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Fetching on every resume reloads the order when the user returns to the screen.
        refresh();
    }

    public void refresh() {
        if (this.refreshing) {
            return;
        }

        this.refreshing = true;

        listProgress.setVisibility(ProgressBar.VISIBLE);
        // The execute argument is ignored, because doInBackground builds the URL from the
        // preferences and pedidoId.
        new RetrieveData().execute("");
    }

    private class RetrieveData extends AsyncTask<String, Void, JSONObject> {

        public RetrieveData() {}

        /**
         * Runs off the UI thread. The URL is built here, so the user id is read from preferences
         * at fetch time.
         */
        protected JSONObject doInBackground(String... urls) {
            UserPreferences prefs = new UserPreferences(context);
            String url = String.format(dataUrl, prefs.getUserId(), pedidoId);

            Log.e("DEBUG - Detalles Pedido", url);

            JSONParser jParser = new JSONParser();

            //getting JSON from URL
            return jParser.getJSONFromUrl(url);
        }

        /**
         * onPostExecute already runs on the UI thread, so runOnUiThread runs reload immediately.
         */
        protected void onPostExecute(final JSONObject result) {

            // A null result hides the progress bar and leaves the old list in place. refreshing
            // is still cleared, so the next resume retries.
            if (result == null) {
                listProgress.setVisibility(ProgressBar.GONE);
            } else {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reload(result);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            refreshing = false;
        }
    }

    /**
     * Values start at 0, false and null and are read in the order shown. CANCELABLE counts as true
     * only when it equals 1, so 0 or 2 both give false.
     */
    private void reload(JSONObject result) {
        JSONObject[] data = new JSONObject[0];

        Log.e("DEBU - Result", result.toString());

        String regalia = null;
        double subtotal = 0, descuento = 0, total = 0, beneficio = 0, cuentacc = 0;
        boolean cancelable = false;
        JSONException error = null;

        try {
            // FECHA_RECORDATORIO, CUENTACC and BENEFICIOCUMPLE are optional. The other keys throw
            // when absent, which ends parsing at that point, and the list is shown empty.
            if (result.has("FECHA_RECORDATORIO")) {
                fecha = result.getString("FECHA_RECORDATORIO");
            }

            JSONArray productos = result.getJSONArray("PRODUCTOS");
            data = new JSONObject[productos.length()];

            total = result.getDouble("TOTAL");
            subtotal = result.getDouble("SUBTOTAL");
            descuento = result.getDouble("DESCUENTO");
            regalia = result.getString("REGALIA");
            cancelable = result.getInt("CANCELABLE") == 1;
            if (result.has("CUENTACC")) {
                cuentacc = result.getDouble("CUENTACC");
            }
            if (result.has("BENEFICIOCUMPLE")) {
                beneficio = result.getDouble("BENEFICIOCUMPLE");
            }

            if (productos.length() > 0) {
                for (int i = 0; i < productos.length(); i++) {
                    data[i] = productos.getJSONObject(i);
                }
            }
        } catch (JSONException e) {
            error = e;
        }

        if (error != null) {
            error.printStackTrace();
            data = new JSONObject[0];
        }

        listProgress.setVisibility(ProgressBar.GONE);

        // With no products the no-data adapter is used, and any totals that were parsed are
        // dropped.
        if (data.length > 0) {
            adapter = new PedidoAdapter(this, data, total, subtotal, descuento,
                    regalia, cancelable, cuentacc, beneficio);
        } else {
            adapter = new PedidoAdapter(this);
        }

        listView.setAdapter(adapter);
    }

    public void goBack(View view) {
        finish();
    }

    /**
     * The request's handler finishes the activity on any successful reply, whatever
     * validateResponse returns.
     */
    public void cancelarPedido() {
        UserPreferences prefs = new UserPreferences(context);
        progress = UiUtils.showSendingDataDialog(context);
        ServerClient.cancelarPedido(prefs.getUserId(), pedidoId, responseHandler);
    }

    AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {

            progress.dismiss();

            ServerClient.validateResponse(context, bytes);

            finish();
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            progress.dismiss();

            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. The spinner holds
     * "Seleccionar" at position 0 and days 1 to 31 at positions 1 to 31, so the position equals
     * the day.
     */
    public void programarRecordatorio() {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_recordatorio);
        dialog.setTitle("");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(false);

        dialog.show();

        List<String> spinnerArray =  new ArrayList<String>();
        spinnerArray.add("Seleccionar");
        for (int i = 1 ; i <=31 ; i++) {
            spinnerArray.add(String.valueOf(i));
        }

        final Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner_fecha);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, spinnerArray);
        spinner.setAdapter(adapter);

        if (fecha != null) {
            // Position equals day, so fecha "12" selects the item "12".
            spinner.setSelection(Integer.parseInt(fecha));
        }

        ImageButton buttonCancel = (ImageButton) dialog.findViewById(R.id.btn_cancelar);
        ImageButton buttonGuardar = (ImageButton) dialog.findViewById(R.id.btn_guardar);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        buttonGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progress = UiUtils.showSendingDataDialog(context);
                // The selected position is sent as the day, so leaving "Seleccionar" sends 0.
                ServerClient.programarRecordatorio(pedidoId, spinner.getSelectedItemPosition(), responseRecordatorioHandler);
            }
        });
    }

    /**
     * Shows the server's RESULTADO text in an info dialog, then closes the reminder dialog. If the
     * body cannot be parsed, or the request fails, the reminder dialog stays open for another try.
     */
    AsyncHttpResponseHandler responseRecordatorioHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {

            progress.dismiss();

            ServerClient.validateResponse(context, bytes);

            try {
                String body = new String(bytes, "UTF-8");
                JSONObject result = new JSONObject(body);

                UiUtils.showInfoDialog(context, result.getString("RESULTADO"));

                dialog.dismiss();
            } catch (UnsupportedEncodingException | JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            progress.dismiss();

            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };
}
