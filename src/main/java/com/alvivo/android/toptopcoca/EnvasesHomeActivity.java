/*
 * Shows the signed-in user's containers and links to the screens for receiving, sending, info and
 * points of sale. Each time the screen resumes, it puts a loading overlay on the root layout and
 * requests the user's containers with responseHandler. On success, the handler removes the
 * overlay, checks the response and passes the JSON to reload. reload splits ENVASES into physical
 * and logical lists for MisEnvasesAdapter and may show a POPUP banner. onCreate swaps the label
 * text and button images, and hides the points button, for the distributor type.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvivo.android.toptopcoca.ui.MisEnvasesAdapter;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnvasesHomeActivity extends AppCompatActivity {
    private ConstraintLayout root;
    private RelativeLayout loading;
    private Activity context;
    private ImageCache imageCache;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_envases_home);
        getSupportActionBar().hide();
        context = this;
        root = findViewById(R.id.contentLayout);
        listView = findViewById(R.id.listView);
        imageCache = new ImageCache(this);

        UserPreferences prefs = new UserPreferences(context);
        // Only the exact stored type DISTRIBUIDOR switches the screen to its point-of-sale
        // variant; any other value keeps the layout's defaults.
        if(prefs.getEnvasesTipo().equals("DISTRIBUIDOR")) {
            TextView label = findViewById(R.id.label2);
            label.setText("Habilitá a tus clientes a canjear sus retornables digitales para consumirlos cuando deseen, súmate y sé una tienda referente en digital y retornabilidad.");
            ImageButton rojoBtn = findViewById(R.id.rojoBtn);
            rojoBtn.setImageResource(R.drawable.btn_recibir_envase_pdv);
            ImageButton negroBtn = findViewById(R.id.negroBtn);
            negroBtn.setImageResource(R.drawable.btn_entregar_envase_pdv);
            ImageButton puntosBtn = findViewById(R.id.btn_pdvs);
            puntosBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserPreferences prefs = new UserPreferences(context);
        // The request runs on every resume, so the list refreshes after returning from the receive
        // or send screens; loading keeps the overlay so the callbacks can remove it from root.
        loading = UiUtils.showLoadingDataDialog(context,root,"Cargando...");
        ServerClient.getMisEnvases(prefs.getUserId(),responseHandler);
    }

    public void goBack(View v) {
        finish();
    }

    public void goToInfo(View v) {
        Intent i = new Intent(this,EnvasesMenuActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    public void goToRecibir(View v) {
        Intent i = new Intent(this,EnvasesRecibirActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    public void goToEnviar(View v) {
        Intent i = new Intent(this,EnvasesEnviarActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    public void goToPuntosVenta(View v) {
        Intent i = new Intent(this, EnvasesPuntosActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * Throws JSONException if ENVASES or an item's FISICO is missing, which the response handler
     * catches and only prints, leaving the list as it was.
     */
    private void reload(JSONObject data) throws JSONException {
        JSONArray logicos = new JSONArray();
        JSONArray fisicos = new JSONArray();
        JSONArray array = data.getJSONArray("ENVASES");

        for(int i=0;i<array.length();i++) {
            JSONObject obj = array.getJSONObject(i);
            // Only FISICO equal to 1 counts as physical; for example, items with FISICO 1, 0, 2
            // give two logical and one physical.
            if (obj.getInt("FISICO") == 1) {
                fisicos.put(obj);
            } else {
                logicos.put(obj);
            }
        }

        MisEnvasesAdapter adapter = new MisEnvasesAdapter(context,convertArray(logicos),convertArray(fisicos),imageCache);
        listView.setAdapter(adapter);

        UserPreferences prefs = new UserPreferences(context);
        // The banner shows only when the response carries POPUP and checkEnvasesNotif accepts that
        // value.
        if(data.has("POPUP")) {
            if(prefs.checkEnvasesNotif(data.getString("POPUP"))) {
                UiUtils.showBannerDialog(this, data.getString("POPUP"), new ImageCache(this), getLayoutInflater());
            }
        }
    }

    /**
     * Copies the items in their original order; an empty array gives a zero-length result.
     */
    private JSONObject[] convertArray(JSONArray array) throws JSONException {
        JSONObject[] result = new JSONObject[array.length()];
        for(int i=0;i<array.length();i++) {
            result[i] = array.getJSONObject(i);
        }
        return result;
    }

    /**
     * Both callbacks remove the overlay first, so it is gone whether the request fails, fails
     * validation or fails parsing.
     */
    AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            root.removeView(loading);

            // If validateResponse rejects the body, nothing is parsed and the list stays
            // unchanged.
            if(!ServerClient.validateResponse(context,response)) return;

            try {
                String responseContent = new String(response,"UTF-8");
                JSONObject respObj = new JSONObject(responseContent);
                reload(respObj);
            } catch (Exception e) {e.printStackTrace();}
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            root.removeView(loading);
            UiUtils.showErrorAlert(context,R.string.error_label,R.string.server_error_msg);
        }
    };
}
