/*
 * Lets the user request recovery of their PIN by email. send checks that the field is not empty,
 * shows a sending dialog and calls ServerClient.recoverPin with the shared responseHandler. On
 * success, the handler checks the body with ServerClient.validateResponse, shows the RESULT text
 * and closes the screen once the dialog is acknowledged. A failed request or an unreadable body
 * shows a generic server error. Touching the content area hides the keyboard.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class RecuperarClaveActivity extends AppCompatActivity {

    private Activity context;
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recuperar_clave);

        UiUtils.setActionBar(getSupportActionBar(), getLayoutInflater(), true, this);
        getSupportActionBar().hide();

        context = this;

        //cambia la accion del resto de la pagina
        findViewById(R.id.contentLayout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try{
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    public void back(View view){
        finish();
    }

    public void send(View view){
        TextView email = (TextView)findViewById(R.id.email);
        // Only a truly empty field is rejected; text made only of spaces is still sent.
        if (email.getText().toString().isEmpty()) {
            UiUtils.showErrorAlert(this, R.string.alerta, R.string.debe_llenar_los_campos);
        } else {
            progress = UiUtils.showSendingDataDialog(this);
            ServerClient.recoverPin(email.getText().toString(), responseHandler);
        }
    }

    /**
     * progress is assigned in send before the request starts, so both callbacks can dismiss it.
     */
    AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {

            // The dialog is dismissed first, so it closes on every path, including an invalid
            // response.
            progress.dismiss();

            // Valida la respuesta
            if(!ServerClient.validateResponse(context, bytes))
                return;

            try {

                // Any failure here, such as bad JSON or a missing RESULT key, falls to the generic
                // server error alert.
                String response = new String(bytes, "UTF-8");
                JSONObject json = new JSONObject(response);

                String result = json.getString("RESULT");

                UiUtils.showInfoDialog(context, "¡Atención!", result, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The screen closes only after the user taps the info dialog's button.
                        back(null);
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
                UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable error) {
            progress.dismiss();
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };

    public void goBack(View view){
        finish();
    }
}
