/*
 * Lets a user write a push message, pick a target, and send it through ServerClient after a
 * confirmation dialog. The target is either the whole company or one contest taken from the
 * launching intent's "data" JSON. onCreate wires the views and builds two parallel arrays, display
 * labels and ids, so that a spinner position indexes both. A click opens the confirmation dialog.
 * Confirming stores the message and contest id in fields, shows a cancellable progress dialog and
 * starts the request cycle. The shared responseHandler then requests another page or closes the
 * dialog and clears the form, using the page and kill fields as state between calls.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotifsActivity extends AppCompatActivity {

    /**
     * Kept so the anonymous response handler can pass this activity to UiUtils when showing an
     * error.
     */
    Activity activity;
    EditText msgField;
    TextView countLabel;
    ImageButton button;
    Spinner contestSpinner;
    String company;
    String userId;
    String message;
    String contestId;
    String[] contestIds;
    String[] contests;

    /**
     * page is the page number sent with each request. kill is set by the progress dialog's cancel
     * button and read when the next response arrives.
     */
    int page;
    boolean kill;

    /**
     * Holds whichever dialog is open: first the confirmation, then the progress dialog that the
     * response handler dismisses.
     */
    AlertDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifs);
        getSupportActionBar().hide();
        activity = this;
        msgField = findViewById(R.id.msgField);
        countLabel = findViewById(R.id.countLabel);
        button = findViewById(R.id.notifButton);
        contestSpinner = findViewById(R.id.contestSpinner);
        UserPreferences prefs = new UserPreferences(this);
        company = prefs.getCompanyId();
        userId = prefs.getUserId();

        findViewById(R.id.contentLayout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so the layout's other touch
                // handling still runs after the keyboard is hidden.
                return false;
            }
        });

        msgField.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the full length after each edit and turns red only above 120
                // characters: 120 stays black, 121 turns red.
                int numChars = msgField.getText().toString().length();
                countLabel.setText("" + numChars);
                countLabel.setTextColor(numChars > 120 ? Color.RED : Color.BLACK);
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                sendNotif();
            }
        });

        String dataStr = getIntent().getStringExtra("data");

        try {
            JSONArray contestArr;
            JSONObject oData = new JSONObject(dataStr);
            if(oData.has("CONTESTS")){
                contestArr = oData.getJSONArray("CONTESTS");
                // Both arrays get one extra slot so index 0 is the company-wide entry with id "0"
                // and contest i lands at i+1. For example, two contests give three spinner rows.
                contestIds = new String[contestArr.length() + 1];
                contests = new String[contestArr.length() + 1];
                contestIds[0] = "0";
                contests[0] = "Toda la Compa\u00f1ia";

                for(int i = 0; i< contestArr.length(); i++){
                    JSONObject contestObj = contestArr.getJSONObject(i);
                    contestIds[i+1] = contestObj.getString("ID");
                    contests[i+1] = "Concurso: " + contestObj.getString("NOMBRE");
                }
            }
            else{
                // Without a CONTESTS key, only the company-wide entry with id "0" is offered.
                contestIds = new String[1];
                contests = new String[1];
                contestIds[0] = "0";
                contests[0] = "Toda la Compa\u00f1ia";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayAdapter<String> contestAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_list_item_1, contests);
        contestSpinner.setAdapter(contestAdapter);
    }

    public void goBack(View view){
        finish();
    }

    private void sendNotif(){
        // The dialog shows the text as typed now. The value actually sent is read again from the
        // field in sendNotifConfirmed.
        String msgToSend = "Se enviar\u00e1 el siguiente mensaje a los usuarios de t\u00fa compa\u00f1ia:\n" +
                msgField.getText().toString();
        confirmDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.verifique)
                .setMessage(msgToSend)
                .setCancelable(true)
                .setPositiveButton(R.string.confirmar, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        confirmDialog.dismiss();
                        sendNotifConfirmed();
                    }
                })
                .setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        confirmDialog.dismiss();
                    }
                })
                .show();
    }

    private void sendNotifConfirmed(){
        // Resetting page and kill here makes each confirmed send start from page 0, even after an
        // earlier cancelled or finished run.
        page = 0;
        kill = false;
        message = msgField.getText().toString();
        // The spinner position maps straight into contestIds because onCreate filled both arrays
        // with the same layout.
        contestId = contestIds[contestSpinner.getSelectedItemPosition()];

        confirmDialog = new AlertDialog.Builder(this)
                .setTitle("Enviando")
                .setMessage("Enviando notificaciones, espere por favor.")
                .setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Cancel only sets the flag. A request already in flight still completes,
                        // and the flag is checked when its success arrives.
                        kill = true;
                        confirmDialog.dismiss();
                    }
                })
                .show();

        notificationCycle();
    }

    private void notificationCycle(){
        // Every page request reuses the same fields and the shared handler, so message and
        // contestId stay fixed for the whole cycle.
        ServerClient.sendNotif(message, userId, company, contestId, page, responseHandler);
    }

    AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] body) {

            // Requests the next page once, unless the user cancelled
            if(page > 0 || kill){
                // Trace: the first success arrives with page 0 and kill false, so page becomes 1
                // and a second request goes out. The second success sees page 1 and closes the
                // dialog, making two requests in all. The form is cleared only on this finishing
                // branch.
                confirmDialog.dismiss();
                msgField.setText("");
                countLabel.setText("0");
            }
            else{
                page++;
                notificationCycle();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
            // A failure on either page ends the cycle at once and leaves the typed message in the
            // field.
            confirmDialog.dismiss();
            UiUtils.showErrorAlert(activity, R.string.error_label, R.string.server_error_msg);
        }
    };
}
