package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Log-in of an existing user with user/e-mail and PIN (recoverUser). The reply's USER_ID, NOMBRE,
 * COMPANY and colours are saved, the push token is sent, and the user's home opens as IntroActivity
 * opens it (company home with a company, consumer home without one). Offers
 * RecuperarClaveActivity for a forgotten PIN.
 */
public class LogInActivity extends AppCompatActivity {

    private Activity context;
    private EditText emailField;
    private EditText pinField;
    private ProgressDialog progress;

    private String email;
    private String pin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        getSupportActionBar().hide();

        context = this;
        emailField = (EditText) findViewById(R.id.campoEmail);
        pinField = (EditText) findViewById(R.id.campoPin);

        //Ocultar teclado si el evento tactil no fue editext
        findViewById(R.id.contentLayout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    public void login(View view) {
        email = emailField.getText().toString();
        pin = pinField.getText().toString();

        if (email.isEmpty() || pin.isEmpty()) {
            UiUtils.showErrorAlert(this, R.string.alerta, R.string.debe_llenar_los_campos);
            return;
        }

        progress = UiUtils.showSendingDataDialog(this);
        ServerClient.recoverUser(email, pin, responseHandler);
    }

    public void recuperarClave(View view) {
        Intent intent = new Intent(this, RecuperarClaveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
            progress.dismiss();

            if (!ServerClient.validateResponse(context, bytes))
                return;

            try {
                String text = new String(bytes, "UTF-8");
                JSONObject data = new JSONObject(text);

                // USER_ID is required; the other keys fall back to what was typed or to "".
                String userId = data.getString("USER_ID");
                String nombre = data.optString("NOMBRE", "");
                String company = data.optString("COMPANY", "");

                UserPreferences prefs = new UserPreferences(context);
                prefs.saveUserInfo(nombre, email, company, pin, userId);
                prefs.saveColors(data.optString("COLOR1", ""), data.optString("COLOR2", ""));

                // The push token is sent only when one was saved.
                String regId = prefs.getRegId();
                if (!regId.isEmpty()) {
                    ServerClient.sendDeviceId(userId, regId, noHandler);
                }

                Intent intent = new Intent(context, company.isEmpty() ? ConsumidorActivity2.class : FemsaMainActivity.class);
                // Clearing the task means back cannot return to the log-in once the main screen
                // opens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                finish();

            } catch (Exception e) {
                e.printStackTrace();
                UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
            progress.dismiss();
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };

    AsyncHttpResponseHandler noHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        }
    };
}
