/*
 * Collects a consumer's sign-up data, checks it on the device and sends it to registrarConsumidor.
 * On success it stores the returned USER_ID and the typed identity in UserPreferences, then
 * replaces the whole task with the consumer home. The three tick boxes are boolean fields that
 * only aceptCheckBox flips. validateData copies the typed text into fields before any request, and
 * rh_registrar later saves nombre, email, cedula and pin from those same fields, so validation
 * must run first.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.databinding.ActivityRegistrarseBinding;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Consumer sign-up: cédula, name, phone, e-mail twice, PIN twice, KOF news opt-in, terms and
 * privacy. Registers with registrarConsumidor, keeps the returned USER_ID as the session and opens
 * the consumer home. The layout's btn_cerrar_sesion is this form's send button.
 */
public class RegistrarseActivity extends AppCompatActivity {

    /**
     * Kept so the anonymous listeners and the response handler can show alerts and start
     * activities from this screen.
     */
    private Activity context;
    private ActivityRegistrarseBinding binding;
    private ProgressDialog progress;

    /**
     * All three start false in onCreate. Terms and privacy must be true to pass validateData,
     * while info_kof_acept is only sent along with the request.
     */
    private boolean term_y_cond_acept, polit_acept, info_kof_acept;

    /**
     * Refilled from the form by validateData on every send attempt; registrar sends them and
     * rh_registrar saves them, so both see the values of the last tap.
     */
    private String cedula, nombre, telefono, email, pin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegistrarseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        context = this;

        term_y_cond_acept = false;
        polit_acept = false;
        info_kof_acept = false;

        // A tap on the background hides the keyboard. Returning false lets the touch carry on as
        // usual. When no field has focus, getCurrentFocus gives null; the exception that follows
        // is caught and only logged.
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

        // Each box and its row share one flag, as in SubiNivelActivity.aceptCheckBox.
        View.OnClickListener checkListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aceptCheckBox(view);
            }
        };
        binding.checkboxTerminos.setOnClickListener(checkListener);
        binding.btnCheckDireccionPrimaria.setOnClickListener(checkListener);
        binding.checkboxPoliticas.setOnClickListener(checkListener);
        binding.btnCheckPoliticas.setOnClickListener(checkListener);
        binding.checkboxInfoKof.setOnClickListener(checkListener);
        binding.btnCheckInfoKof.setOnClickListener(checkListener);

        binding.aceptolos1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.showPolicyWithUrl(getString(R.string.TERMS_AND_CONDS_URL), context);
            }
        });

        binding.aceptolos2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.showPolicyWithUrl(getString(R.string.PRIVACY_POLICY_URL), context);
            }
        });

        binding.btnAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.btnCerrarSesion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registrar();
            }
        });
    }

    /**
     * Finds the flag from the clicked view's id, flips it and redraws only the image button.
     * Example: two taps on checkbox_terminos turn term_y_cond_acept true and then false, leaving
     * check_off. Any other id changes nothing.
     */
    public void aceptCheckBox(View view) {
        int id = view.getId();
        if (id == R.id.btn_check_direccion_primaria || id == R.id.checkbox_terminos) {
            term_y_cond_acept = !term_y_cond_acept;
            binding.btnCheckDireccionPrimaria.setImageResource(term_y_cond_acept ? R.drawable.check_on : R.drawable.check_off);
        } else if (id == R.id.btn_check_politicas || id == R.id.checkbox_politicas) {
            polit_acept = !polit_acept;
            binding.btnCheckPoliticas.setImageResource(polit_acept ? R.drawable.check_on : R.drawable.check_off);
        } else if (id == R.id.btn_check_info_kof || id == R.id.checkbox_info_kof) {
            info_kof_acept = !info_kof_acept;
            binding.btnCheckInfoKof.setImageResource(info_kof_acept ? R.drawable.check_on : R.drawable.check_off);
        }
    }

    /**
     * Checks run in this order and stop at the first failure, so only one alert shows per tap.
     */
    private boolean validateData() {
        cedula = binding.etCedula.getText().toString();
        nombre = binding.etNombre.getText().toString();
        telefono = binding.etTelefono.getText().toString();
        email = binding.etUsuario.getText().toString();
        String email2 = binding.etUsuario2.getText().toString();
        pin = binding.etClave.getText().toString();
        String pin2 = binding.etClave2.getText().toString();

        // Text is not trimmed, so a field holding only spaces counts as filled.
        if (cedula.isEmpty() || nombre.isEmpty() || telefono.isEmpty() || email.isEmpty()
                || email2.isEmpty() || pin.isEmpty() || pin2.isEmpty()) {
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

        // No check is made on info_kof_acept; the news opt-in may stay off.
        if (!term_y_cond_acept) {
            UiUtils.showErrorAlert(context, R.string.alerta, R.string.terms_accept_msg);
            return false;
        }

        if (!polit_acept) {
            UiUtils.showErrorAlert(context, R.string.alerta, R.string.privacy_accept_msg);
            return false;
        }

        return true;
    }

    private void registrar() {
        // When validation fails, its alert is the only result; no dialog opens and no request is
        // sent.
        if (!validateData())
            return;

        UserPreferences prefs = new UserPreferences(context);
        // The dialog is stored before the request starts, because both callbacks of rh_registrar
        // dismiss it.
        progress = UiUtils.showSendingDataDialog(context);
        ServerClient.registrarConsumidor(cedula, nombre, telefono, email, pin, prefs.getPaisId(), info_kof_acept, rh_registrar);
    }

    AsyncHttpResponseHandler rh_registrar = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            progress.dismiss();

            // When the reply does not pass validateResponse, nothing is saved and the form stays
            // open for another try.
            if (!ServerClient.validateResponse(context, responseBody))
                return;

            try {
                String response = new String(responseBody, "UTF-8");
                JSONObject json = new JSONObject(response);
                // A reply without USER_ID throws here, before anything is saved; the catch shows
                // the generic server error.
                String userId = json.getString("USER_ID");

                // Saved like the company sign-up (RegisterActivity + CreatePinActivity); a consumer
                // holds no company.
                UserPreferences prefs = new UserPreferences(context);
                prefs.saveUserInfo(nombre, email, cedula, prefs.getCompany());
                prefs.savePin(pin);
                prefs.saveUserId(userId);

                Intent intent = new Intent(context, ConsumidorActivity2.class);
                // Clearing the task means Back from the consumer home cannot return to this form.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // The typed data stays in the fields, so the user can tap send again.
            progress.dismiss();
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };
}
