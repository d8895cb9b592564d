/*
 * Lets a user turn a selection from his container inventory into a server-issued code that is
 * shown as a QR image. onCreate hides the popups and requests the inventory; responseHandler fills
 * the list through reload, and the adapter then holds the selection. generarCodigo sends the
 * selection, and rh_creaCodigo stores the returned code in codigo and draws it with showQr. From
 * the QR popup the user either confirms, which only switches to the success popup, or cancels,
 * which voids the code on the server and clears codigo. Each request puts a loading view in
 * loading, and its handler removes it first, whatever the outcome.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.databinding.ActivityEnvasesEnviarBinding;
import com.alvivo.android.toptopcoca.ui.EnvasesEnviarAdapter;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entregar envases: the user picks containers and quantities from his inventory, the server
 * creates a code for them and the code is shown as a QR for the point of sale to scan.
 */
public class EnvasesEnviarActivity extends AppCompatActivity {
    private ActivityEnvasesEnviarBinding binding;
    /**
     * The activity itself, used for dialogs and preferences inside the anonymous handlers.
     */
    private Activity context;
    /**
     * Loading overlay of the latest request. Every response handler removes it from contentLayout
     * before doing anything else.
     */
    private RelativeLayout loading;
    /**
     * Null until the inventory has arrived, so generarCodigo does nothing before then.
     */
    private EnvasesEnviarAdapter adapter;
    /**
     * The code returned by generaCodigo; null while no QR is shown.
     */
    private String codigo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnvasesEnviarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        context = this;

        // The shadow and both popups start hidden. showQr reveals the shadow and the QR popup.
        binding.shadow.setVisibility(View.GONE);
        binding.popupQr.setVisibility(View.GONE);
        binding.popupExito.setVisibility(View.GONE);

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(v);
            }
        });
        binding.qrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generarCodigo();
            }
        });
        // Listo: the point of sale has the code, the delivery is done on this side.
        binding.btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shadow stays visible behind the success popup, and tapping that popup closes
                // the activity.
                binding.popupQr.setVisibility(View.GONE);
                binding.popupExito.setVisibility(View.VISIBLE);
            }
        });
        // Cancelar: the code is voided on the server.
        binding.btnRechazar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelarCodigo();
            }
        });
        binding.popupExito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        UserPreferences prefs = new UserPreferences(context);
        // The overlay stays until responseHandler runs, on success or on failure.
        loading = UiUtils.showLoadingDataDialog(context, binding.contentLayout, "Cargando...");
        ServerClient.getMisEnvases(prefs.getUserId(), responseHandler);
    }

    public void goBack(View v) {
        finish();
    }

    private void generarCodigo() {
        // No adapter means the inventory has not loaded yet, so there is nothing to send.
        if (adapter == null) return;
        List<JSONObject> selected = adapter.getSelected();
        if (selected.isEmpty()) {
            UiUtils.showErrorAlert(context, "Alerta", "Seleccioná al menos un envase y su cantidad.");
            return;
        }
        UserPreferences prefs = new UserPreferences(context);
        loading = UiUtils.showLoadingDataDialog(context, binding.contentLayout, "Generando código...");
        // rh_creaCodigo receives the new code and shows it.
        ServerClient.creaCodigoEnvases(prefs.getUserId(), selected, rh_creaCodigo);
    }

    private void cancelarCodigo() {
        // Without a stored code there is nothing to void on the server.
        if (codigo == null) return;
        loading = UiUtils.showLoadingDataDialog(context, binding.contentLayout, "Cancelando...");
        ServerClient.cancelaCodigoEnvases(codigo, rh_cancelaCodigo);
    }

    private void reload(JSONObject data) throws JSONException {
        // ENVASES is required. A missing key throws, and the catch in responseHandler only logs
        // it, so the list stays as it was.
        JSONArray array = data.getJSONArray("ENVASES");
        JSONObject[] envases = new JSONObject[array.length()];
        for (int i = 0; i < array.length(); i++) {
            envases[i] = array.getJSONObject(i);
        }
        // A new adapter replaces any earlier one, so earlier selections are dropped.
        adapter = new EnvasesEnviarAdapter(context, envases);
        binding.listView.setAdapter(adapter);
    }

    private void showQr(String codigo) throws WriterException {
        // The QR is requested at 512 by 512, but the matrix's own width and height are read back
        // and used from here on.
        int size = 512;
        BitMatrix matrix = new QRCodeWriter().encode(codigo, BarcodeFormat.QR_CODE, size, size);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: in a 512-wide matrix, pixel (3, 2) goes to 2*512+3 = 1027. Set
                // modules are black and the rest white.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the array has no padding between rows.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        binding.qrCode.setImageBitmap(bitmap);

        binding.shadow.setVisibility(View.VISIBLE);
        binding.popupQr.setVisibility(View.VISIBLE);
    }

    AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            // The overlay is removed before validation, so it never stays on screen after a reply.
            binding.contentLayout.removeView(loading);

            // When validateResponse returns false, the handler stops here and the list is not
            // touched.
            if (!ServerClient.validateResponse(context, response)) return;

            try {
                String responseContent = new String(response, "UTF-8");
                JSONObject respObj = new JSONObject(responseContent);
                // Parse and key errors are only logged. The list keeps whatever it showed before.
                reload(respObj);
            } catch (Exception e) {e.printStackTrace();}
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            binding.contentLayout.removeView(loading);
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };

    AsyncHttpResponseHandler rh_creaCodigo = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            binding.contentLayout.removeView(loading);

            if (!ServerClient.validateResponse(context, response)) return;

            try {
                String responseContent = new String(response, "UTF-8");
                JSONObject respObj = new JSONObject(responseContent);
                // CODIGO is required. Without it, the catch shows the server error alert and no QR
                // appears.
                codigo = respObj.getString("CODIGO");
                // codigo is set before drawing, so if encoding fails there is still a code that
                // cancelarCodigo can void.
                showQr(codigo);
            } catch (Exception e) {
                e.printStackTrace();
                UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
            }
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            binding.contentLayout.removeView(loading);
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };

    AsyncHttpResponseHandler rh_cancelaCodigo = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            binding.contentLayout.removeView(loading);

            if (!ServerClient.validateResponse(context, response)) return;

            // Clearing codigo and the bitmap returns the screen to selection. The inventory list
            // is not reloaded.
            codigo = null;
            binding.qrCode.setImageBitmap(null);
            binding.popupQr.setVisibility(View.GONE);
            binding.shadow.setVisibility(View.GONE);
            UiUtils.showInfoDialog(context, "Código cancelado", "El código fue cancelado, tus envases siguen en tu inventario.");
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            binding.contentLayout.removeView(loading);
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };
}
