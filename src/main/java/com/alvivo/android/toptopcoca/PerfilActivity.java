package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.databinding.ActivityPerfilBinding;
import com.alvivo.android.toptopcoca.ui.BubblesTask;
import com.alvivo.android.toptopcoca.utils.DataUtils;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The user's profile: loaded with getUserData (the beer fills while it loads), edited and sent
 * with actualizarDatosUsuario. The cédula is shown only; the PIN fields are left empty and a new
 * PIN is sent only when one is typed. Also logs out.
 */
public class PerfilActivity extends AppCompatActivity {

    private Activity context;
    private ActivityPerfilBinding binding;
    private UserPreferences prefs;
    private ProgressDialog progress;
    private BubblesTask bubblesTask;
    private String localFile = "company";

    private String nombre, telefono, email, pin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPerfilBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        context = this;
        prefs = new UserPreferences(this);

        binding.contentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        // The cédula is not part of updateUserData, so it cannot be edited here.
        binding.etCedula.setEnabled(false);

        binding.btnAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.btnGuardarEdicion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guardar();
            }
        });

        binding.btnCerrarSesion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logOut();
            }
        });

        // The beer fills while the data loads. The task sleeps between steps, so it runs on the
        // thread pool and does not hold up the other screens' AsyncTasks.
        binding.beerProgressView.setVisibility(View.VISIBLE);
        bubblesTask = new BubblesTask(this, binding.beerProgressView);
        bubblesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // getUserId must hold a decimal integer, as in SubiNivelActivity.
        ServerClient.getUserData(Integer.parseInt(prefs.getUserId()), rh_getUserData);
    }

    private void stopBubbles() {
        bubblesTask.cancel(true);
        binding.beerProgressView.setVisibility(View.GONE);
    }

    AsyncHttpResponseHandler rh_getUserData = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            stopBubbles();

            if (!ServerClient.validateResponse(context, responseBody))
                return;

            try {
                String response = new String(responseBody, "UTF-8");
                JSONObject json = new JSONObject(response);

                // Missing keys fall back to what this device saved at sign-in.
                String email = json.optString("EMAIL", prefs.getEmail());
                binding.etNombre.setText(json.optString("NOMBRE", prefs.getNombre()));
                binding.etCedula.setText(json.optString("CEDULA", prefs.getCedula()));
                binding.etTelefono.setText(json.optString("TELEFONO", ""));
                binding.etUsuario.setText(email);
                binding.etUsuario2.setText(email);
            } catch (Exception e) {
                e.printStackTrace();
                UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            stopBubbles();
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };

    /**
     * Checks run in this order and stop at the first failure. The PIN fields may stay empty (the
     * PIN is then not changed); when either is filled both must match.
     */
    private boolean validateData() {
        nombre = binding.etNombre.getText().toString();
        telefono = binding.etTelefono.getText().toString();
        email = binding.etUsuario.getText().toString();
        String email2 = binding.etUsuario2.getText().toString();
        pin = binding.etClave.getText().toString();
        String pin2 = binding.etClave2.getText().toString();

        if (nombre.isEmpty() || telefono.isEmpty() || email.isEmpty() || email2.isEmpty()) {
            UiUtils.showErrorAlert(context, R.string.alerta, R.string.debe_llenar_los_campos);
            return false;
        }

        if (!email.equals(email2)) {
            UiUtils.showErrorAlert(context, "Alerta", "Los correos electrónicos que has escrito no coinciden.");
            return false;
        }

        if (!pin.equals(pin2)) {
            UiUtils.showErrorAlert(context, R.string.alerta, R.string.alert_confirm_match);
            return false;
        }

        return true;
    }

    private void guardar() {
        if (!validateData())
            return;

        progress = UiUtils.showSendingDataDialog(context);
        // A null PIN is left out of the request (RequestParams drops null values), so the server
        // keeps the current one.
        ServerClient.actualizarDatosUsuario(nombre, email, pin.isEmpty() ? null : pin, telefono, prefs.getUserId(), rh_update);
    }

    AsyncHttpResponseHandler rh_update = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            progress.dismiss();

            if (!ServerClient.validateResponse(context, responseBody))
                return;

            prefs.saveUserInfo(nombre, email, prefs.getCompany(), pin.isEmpty() ? prefs.getPin() : pin, prefs.getUserId());

            UiUtils.showInfoDialog(context, "¡Todo listo!", "Tus datos fueron actualizados.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            progress.dismiss();
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };

    /**
     * Same as the forced logout of the homes: all preferences and the cached company go, and the
     * app restarts at IntroActivity on a fresh task.
     */
    private void logOut() {
        prefs.clear();
        DataUtils.deleteData(this, localFile);

        Intent in = new Intent(this, IntroActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
        finish();
    }
}
