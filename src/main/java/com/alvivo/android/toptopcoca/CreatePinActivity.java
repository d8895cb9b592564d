/*
 * Sets up a new user's PIN: the PIN is typed twice, checked, and the user must turn on both the
 * terms and the privacy toggles. It then stores the PIN in UserPreferences and registers the
 * consumer with the server. On success, the server's USER_ID is saved and the app moves to
 * FemsaMainActivity in a fresh task, closing this screen. The two toggles live only in boolean
 * fields that image buttons flip. The terms and privacy pages open in a WebView inside an alert
 * dialog, with a progress bar that hides when the page finishes loading.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class CreatePinActivity extends AppCompatActivity {


    EditText pinField, confirmField;
    Activity context;
    /**
     * Created in next() just before the registration request and dismissed by responseHandler, so
     * the handler relies on next() having set it first.
     */
    ProgressDialog progress;

    /**
     * Both start false and flip on each tap; next() refuses to continue until both are true.
     */
    private boolean termsChecked;
    private boolean privacyChecked;

    /**
     * Holds the progress bar of the most recently opened policy dialog, which that dialog's
     * WebViewClient hides once loading finishes.
     */
    private ProgressBar termsBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pin);

        ActionBar bar = getSupportActionBar();
        UiUtils.setActionBar(bar, getLayoutInflater(), true, this);

        context = this;
        // Obtenemos  Campos
        pinField = (EditText) findViewById(R.id.campoPin);
        confirmField = (EditText) findViewById(R.id.campoConfirm);

        //Ocultar teclado si el evento tactil no fue editext
        findViewById(R.id.contentLayout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),
                        0);
                // Returning false leaves the touch unconsumed, so the layout's other touch
                // handling still runs after the keyboard is hidden.
                return false;
            }
        });

        // Keeps the keyboard closed when the screen opens, even though it holds two text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {

            // Dismissing first closes the dialog on every outcome, including the early return when
            // validation fails.
            progress.dismiss();

            // When ServerClient rejects the body, nothing is saved and the screen stays open for
            // another try.
            if (!ServerClient.validateResponse(context, bytes))
                return;

            try {
                String text = new String(bytes, "UTF-8");
                JSONObject data = new JSONObject(text);

                UserPreferences prefs = new UserPreferences(context);
                // getString throws if USER_ID is absent. The catch below logs it and shows an
                // error alert, and this screen stays open.
                prefs.saveUserId(data.getString("USER_ID"));

                Intent intent = new Intent(context, FemsaMainActivity.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the main screen
                // cannot return to PIN creation.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                finish();

            } catch (Exception e) {
                e.printStackTrace();
                UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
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

    /**
     * Checks run in a fixed order and the first failure shows its alert and stops: empty fields,
     * mismatch, length under 4, terms, then privacy. For example, "12345" and "12354" fails on
     * mismatch before length is checked, and "123" typed twice passes the match but fails the
     * length check at 3 < 4.
     */
    public void next(View view) {

        String pin = pinField.getText().toString();
        String confirm = confirmField.getText().toString();

        //Validamos campos con datos
        if (pin.isEmpty() || confirm.isEmpty()){
            UiUtils.showErrorAlert(this, R.string.alerta, R.string.debe_llenar_los_campos);
            return;
        }

        //Validamos que el pin y la confirmación coincidan
        if (!pin.equals(confirm)){
            UiUtils.showErrorAlert(this, R.string.alerta, R.string.alert_confirm_match);
            return;
        }

        //Validamos la longitud del pin
        if (pin.length() < 4) {
            UiUtils.showErrorAlert(this, R.string.alerta, R.string.alert_pin_minimum);
            return;
        }

        if (!termsChecked) {
            UiUtils.showErrorAlert(this, R.string.alerta, R.string.terms_accept_msg);
            return;
        }

        if (!privacyChecked) {
            UiUtils.showErrorAlert(this, R.string.alerta, R.string.privacy_accept_msg);
            return;
        }

        UserPreferences prefs = new UserPreferences(this);
        // The PIN is stored locally before the request, so it stays saved even if registration
        // fails.
        prefs.savePin(pin);

        //Empezamos interaccion con el servidor
        progress = UiUtils.showSendingDataDialog(this);

        // Name, ID number, email and company are read from UserPreferences, and the PIN is sent
        // with them. The result arrives in responseHandler.
        ServerClient.registrarConsumidor(prefs.getNombre(), prefs.getCedula(), prefs.getEmail(), prefs.getCompany(), pin, responseHandler);
    }

    public void back(View view) {
        finish();
    }

    /**
     * The clicked view must be an ImageButton because of the cast, and its image shows the new
     * state: the on image when checked, the off image otherwise.
     */
    public void checkTerms(View view) {
        termsChecked = !termsChecked;
        int res = termsChecked ? R.drawable.checkbox_on2 : R.drawable.checkbox_off2;
        ((ImageButton)view).setImageResource(res);
    }

    public void checkPrivacy(View view) {
        privacyChecked = !privacyChecked;
        int res = privacyChecked ? R.drawable.checkbox_on2 : R.drawable.checkbox_off2;
        ((ImageButton)view).setImageResource(res);
    }

    public void showTerms(View view) {
        showPolicyWithUrl(R.string.TERMS_AND_CONDS_URL);
    }

    public void showPrivacy(View view) {
        showPolicyWithUrl(R.string.PRIVACY_POLICY_URL);
    }

    /**
     * urlRes is a string resource holding the page address. Each call inflates a fresh layout and
     * dialog, and the OK button has a null listener, so it only closes the dialog.
     */
    private void showPolicyWithUrl(int urlRes) {
        View layout = getLayoutInflater().inflate(R.layout.alert_dialog_terms, null);
        WebView view = (WebView)layout.findViewById(R.id.termsWebView);

        termsBar = (ProgressBar)layout.findViewById(R.id.termsProgress);
        termsBar.setVisibility(ProgressBar.VISIBLE);

        String url = getString(urlRes);
        view.loadUrl(url);

        // Setting a WebViewClient keeps page navigation inside this WebView, and onPageFinished
        // hides the loading bar.
        view.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                termsBar.setVisibility(ProgressBar.GONE);
            }
        });

        new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.ok_label), null)
                .setView(layout).create().show();
    }
}
