/*
 * Runs one social sign-in at a time, or opens RegistrarseActivity. loginRed stores the provider's
 * account and the progress dialog in fields, and rh_login reads both when the reply arrives, so
 * loginRed must run before the handler fires. A valid reply saves the account's name and email
 * with the server's USER_ID, then ConsumidorActivity2 replaces the whole task. Every server
 * failure or unreadable reply ends in the same error alert after the dialog is closed.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.databinding.ActivitySelectIngresoBinding;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

import signin.SocialSignIn;

/**
 * Sign-in choice for consumers: Facebook or Google (the account handed back by the provider is
 * sent to loginEspecial, and the returned USER_ID becomes the session), or the consumer sign-up.
 */
public class SelectIngresoActivity extends AppCompatActivity {

    /**
     * The activity itself, kept so the anonymous listeners and rh_login can pass it to UiUtils,
     * UserPreferences and Intents.
     */
    private Activity context;
    private ActivitySelectIngresoBinding binding;
    /**
     * Set by loginRed and read by rh_login; a second tap before the reply arrives overwrites both
     * this and account.
     */
    private ProgressDialog progress;
    private SocialSignIn.Account account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectIngresoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        context = this;

        binding.loginFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second argument goes to the server as the network name; the third only
                // appears in the failure alert.
                loginRed(SocialSignIn.FACEBOOK, "FACEBOOK", "Facebook");
            }
        });

        binding.loginGg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginRed(SocialSignIn.GOOGLE, "GOOGLE", "Google");
            }
        });

        binding.registrarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RegistrarseActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Asks the provider for its account; without one an alert is shown and nothing is sent.
     */
    private void loginRed(String provider, String red, String nombreRed) {
        // Kept in the field, not a local, because rh_login later reads its name and email; null
        // means the provider gave no account.
        account = SocialSignIn.signIn(provider);
        if (account == null) {
            UiUtils.showErrorAlert(context, "Alerta", "No se pudo iniciar sesión con " + nombreRed + ".");
            return;
        }

        UserPreferences prefs = new UserPreferences(context);
        // Stays open until rh_login dismisses it in onSuccess or onFailure.
        progress = UiUtils.showSendingDataDialog(context);
        // Passed in wire order: email, nombre, tipo, uId, red, company.
        ServerClient.loginEspecial(account.email, account.name, "CONSUMIDOR", account.uid, red, prefs.getCompany(), rh_login);
    }

    AsyncHttpResponseHandler rh_login = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Dismissed before validation, so a rejected reply also closes the dialog.
            progress.dismiss();

            // On false nothing is saved and this screen stays.
            if (!ServerClient.validateResponse(context, responseBody))
                return;

            try {
                // A body that is not JSON, or a reply without USER_ID, throws and ends in the
                // catch below.
                String response = new String(responseBody, "UTF-8");
                JSONObject json = new JSONObject(response);

                UserPreferences prefs = new UserPreferences(context);
                // A consumer holds no company, so the company stays as it was (empty).
                prefs.saveUserInfo(account.name, account.email, prefs.getCompany(), "", json.getString("USER_ID"));

                Intent intent = new Intent(context, ConsumidorActivity2.class);
                // CLEAR_TASK with NEW_TASK drops every activity beneath, so back from the home
                // cannot return to sign-in.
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
            // Network or HTTP failure: the same alert as an unreadable reply.
            progress.dismiss();
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };
}
