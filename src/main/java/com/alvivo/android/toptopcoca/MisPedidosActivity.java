/*
 * Lists the user's orders from getMisPedidos and opens DetallePedidoActivity for a tapped order.
 * Each resume calls refresh, which shows a progress bar and runs RetrieveData; a non-null result
 * goes to reload, which builds a MisPedidosAdapter and wires the row clicks. The refreshing flag
 * lets only one load run at a time and is cleared in onPostExecute. The other click handlers
 * switch to sibling sections or offer a WhatsApp chat with the number saved by the home screen.
 */
package com.alvivo.android.toptopcoca;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.ui.MisPedidosAdapter;
import com.alvivo.android.toptopcoca.utils.DataUtils;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MisPedidosActivity extends AppCompatActivity {
    private Context context;
    private String localFile = "mispedidos";
    private String dataUrl = RestClient.BASE_URL + "getMisPedidos?user=%s";
    private ProgressDialog progress;
    private ListView listView;
    private MisPedidosAdapter adapter;
    private ProgressBar listProgress;

    private boolean refreshing;

    /**
     * Passed to refreshDataIfNeeded as 0, where the home screen passes 600 for a normal load.
     */
    private int interval = 0;

    /**
     * Saved by FemsaMainActivity.reload from the WHATSAPP key; null or empty hides the chat
     * button.
     */
    private String whatsapp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mis_pedidos);

        getSupportActionBar().hide();

        context = this;

        listView = (ListView) findViewById(R.id.listView);
        listProgress = (ProgressBar) findViewById(R.id.listProgress);

        // Read once on create, so a number saved later only takes effect when the activity is
        // created again.
        whatsapp = new UserPreferences(context).getWhatsappNumber();
        if (whatsapp == null || whatsapp.equals("")) {
            findViewById(R.id.btn_chat).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh () {
        // Keeps onResume and the refresh button from starting overlapping loads; the flag is
        // cleared only in RetrieveData.onPostExecute, which runs for both null and non-null
        // results.
        if (refreshing) return;

        refreshing = true;
        listProgress.setVisibility(View.VISIBLE);
        new RetrieveData().execute("");
    }

    /**
     * Hides the progress bar that refresh showed. A missing PEDIDOS key leaves list at length 0,
     * so the no-argument MisPedidosAdapter is used.
     */
    private void reload (JSONObject json) {
        JSONObject[] list = new JSONObject[0];
        try {
            JSONArray pedidos = json.getJSONArray("PEDIDOS");
            list = new JSONObject[pedidos.length()];
            if (pedidos != null && pedidos.length() > 0) {
                for (int i = 0; i < pedidos.length(); i++) {
                    JSONObject jo = pedidos.getJSONObject(i);
                    list[i] = jo;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        listProgress.setVisibility(View.GONE);

        if (list.length > 0) {
            adapter = new MisPedidosAdapter(this, list);
        } else {
            adapter = new MisPedidosAdapter(this);
        }
        listView.setAdapter(adapter);
        // The listener reads this final reference; a tapped position at or past its end is
        // ignored, for example any row tapped while list holds 0 orders.
        final JSONObject[] items = list;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < items.length) {
                    JSONObject json = items[position];
                    try {
                        Intent intent = new Intent(context, DetallePedidoActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("pedidoId", json.getString("ID"));
                        context.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void goBack (View v) {
        finish();
    }

    /**
     * Each section button opens its screen and finishes this one, so switching sections does not
     * leave this screen on the back stack.
     */
    public void showPromociones (View v) {
        Intent intent = new Intent(context, PromocionesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        finish();
    }

    public void showFormasPago (View v) {
        Intent intent = new Intent(context, FormasPagoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        finish();
    }

    public void showMisPedidos (View v) {}

    public void showReferido (View v) {
        // The flag chooses the target: true opens ReferidoActivity and false opens
        // VideoInvYGanActivity, and both paths finish this screen.
        boolean bloqVideoInvity = new UserPreferences(context).getBloqVideoInvYGan();
        if(bloqVideoInvity){
            Intent intent = new Intent(context, ReferidoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(context, VideoInvYGanActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            finish();
        }
    }

    public void refreshList (View v) {
        refresh();
    }

    public void goToChatWhatsapp(View v) {
        final AlertDialog alert = new AlertDialog.Builder(context).create();
        View view = getLayoutInflater().inflate(R.layout.alert_dialog_chat,null);

        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        // The 20-pixel inset around a transparent background leaves a margin between the dialog
        // window and the custom layout.
        InsetDrawable inset = new InsetDrawable(back,20);
        alert.getWindow().setBackgroundDrawable(inset);

        alert.setView(view);

        ImageView btnContinuar = view.findViewById(R.id.btn_continuar);
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved number is appended as stored, without any encoding.
                String url = "https://api.whatsapp.com/send?phone=" + whatsapp;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                alert.dismiss();
            }
        });
        ImageView btnCancelar = view.findViewById(R.id.btn_cancelar);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        alert.show();
    }

    /**
     * Runs refreshDataIfNeeded off the UI thread; a null result only hides the progress bar and
     * keeps the current adapter.
     */
    private class RetrieveData extends AsyncTask<String, Void, JSONObject> {

        public RetrieveData() {
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            UserPreferences prefs = new UserPreferences(context);
            String url = String.format(dataUrl, prefs.getUserId());
            return DataUtils.refreshDataIfNeeded(context, url, localFile, interval);
        }

        @Override
        protected void onPostExecute(final JSONObject result) {

            if (result != null) {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reload(result);
                        }});

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                listProgress.setVisibility(View.GONE);
            }
            // Reset after both outcomes so that the next refresh can start.
            refreshing = false;
        }
    }
}
