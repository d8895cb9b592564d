/*
 * Lets a point of sale take in a customer's containers by scanning the code the customer shows.
 * The scan button opens QrScannerActivity. On return, onResume picks up the scanned code, keeps it
 * in codigo and asks the server to validate it, and rh_validaCodigo lists the code's products.
 * aceptar applies the code for this user and rechazar voids it; both need a codigo, and their
 * handlers clear it after a valid reply. clear resets codigo and the placeholder list, so a failed
 * validation also leaves the screen ready for a new scan.
 */
package com.alvivo.android.toptopcoca;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.databinding.ActivityEnvasesRecibirBinding;
import com.alvivo.android.toptopcoca.ui.EnvasesRecibirAdapter;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recibir envases: the point of sale scans the customer's QR, sees the containers of that code
 * and accepts or rejects them.
 */
public class EnvasesRecibirActivity extends AppCompatActivity {
    private ActivityEnvasesRecibirBinding binding;
    /**
     * The activity itself, passed to adapters, dialogs and the scanner intent.
     */
    private EnvasesRecibirActivity context;
    private RelativeLayout loading;
    /**
     * A single cache handed to every adapter this screen builds.
     */
    private ImageCache imageCache;
    /**
     * The scanned code being validated or shown; null while the list shows the placeholder.
     */
    private String codigo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnvasesRecibirBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        context = this;
        imageCache = new ImageCache(this);

        binding.shadow.setVisibility(View.GONE);
        binding.popupExito.setVisibility(View.GONE);

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(v);
            }
        });
        binding.scanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without expecting a result. The code comes back through the preferences
                // that onResume reads.
                Intent i = new Intent(context, QrScannerActivity.class);
                startActivity(i);
            }
        });
        binding.popupExito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // An empty adapter shows the placeholder row with disabled buttons.
        binding.listView.setAdapter(new EnvasesRecibirAdapter(context, new JSONObject[0], imageCache));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scanner leaves the code in the preferences; getQrCode hands it out only once, so
        // coming back without scanning does nothing.
        UserPreferences prefs = new UserPreferences(context);
        String scanned = prefs.getQrCode();
        if (scanned != null) {
            // A new scan replaces any code shown before, even one not yet accepted or rejected.
            codigo = scanned;
            loading = UiUtils.showLoadingDataDialog(context, binding.contentLayout, "Validando código...");
            ServerClient.validaCodigoEnvases(codigo, rh_validaCodigo);
        }
    }

    public void aceptar() {
        // There is nothing to apply when no code is held, for example after a failed validation
        // cleared it.
        if (codigo == null) return;
        UserPreferences prefs = new UserPreferences(context);
        loading = UiUtils.showLoadingDataDialog(context, binding.contentLayout, "Aplicando...");
        // The receiving user's id goes with the code, while the reject call sends only the code.
        ServerClient.aplicaCodigoEnvases(prefs.getUserId(), codigo, rh_aplicaCodigo);
    }

    public void rechazar() {
        if (codigo == null) return;
        loading = UiUtils.showLoadingDataDialog(context, binding.contentLayout, "Rechazando...");
        // Rejecting uses the same cancel call as the sender's screen, EnvasesEnviarActivity.
        ServerClient.cancelaCodigoEnvases(codigo, rh_cancelaCodigo);
    }

    public void goBack(View v) {
        finish();
    }

    private void reload(JSONObject data) throws JSONException {
        // PRODUCTOS is required. A missing key throws, and rh_validaCodigo then clears the screen.
        JSONArray array = data.getJSONArray("PRODUCTOS");
        JSONObject[] envases = new JSONObject[array.length()];
        for (int i = 0; i < array.length(); i++) {
            envases[i] = array.getJSONObject(i);
        }
        binding.listView.setAdapter(new EnvasesRecibirAdapter(context, envases, imageCache));
    }

    private void clear() {
        codigo = null;
        // An empty array makes the adapter show its placeholder row again.
        binding.listView.setAdapter(new EnvasesRecibirAdapter(context, new JSONObject[0], imageCache));
    }

    AsyncHttpResponseHandler rh_validaCodigo = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            binding.contentLayout.removeView(loading);

            // An invalid reply also drops the code, so aceptar and rechazar do nothing until the
            // next scan.
            if (!ServerClient.validateResponse(context, response)) {
                clear();
                return;
            }

            try {
                String responseContent = new String(response, "UTF-8");
                JSONObject respObj = new JSONObject(responseContent);
                reload(respObj);
            } catch (Exception e) {
                e.printStackTrace();
                clear();
            }
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            binding.contentLayout.removeView(loading);
            // On a network failure the code is dropped too, so the user must scan again.
            clear();
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };

    AsyncHttpResponseHandler rh_aplicaCodigo = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            binding.contentLayout.removeView(loading);

            if (!ServerClient.validateResponse(context, response)) return;

            // Clearing codigo before showing the popup stops this screen from applying the same
            // code twice. Tapping the popup closes the activity.
            clear();
            binding.shadow.setVisibility(View.VISIBLE);
            binding.popupExito.setVisibility(View.VISIBLE);
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            binding.contentLayout.removeView(loading);
            // On failure, codigo and the list stay, so the user can press accept again.
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };

    AsyncHttpResponseHandler rh_cancelaCodigo = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            binding.contentLayout.removeView(loading);

            if (!ServerClient.validateResponse(context, response)) return;

            // After a valid reject, the screen returns to the placeholder and waits for a new
            // scan.
            clear();
            UiUtils.showInfoDialog(context, "Código rechazado", "Los envases no fueron recibidos.");
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            binding.contentLayout.removeView(loading);
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };
}
