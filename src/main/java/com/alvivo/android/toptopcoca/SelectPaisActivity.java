/*
 * Asks the server for the country list once, in onCreate. rh_paises fills the list when the reply
 * is valid. selectPais is public and takes one country object from that list: it stores the
 * country, marks the user as guest and opens the consumer home on a cleared task. prefs is created
 * in onCreate and shared by both paths.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.databinding.ActivitySelectPaisBinding;
import com.alvivo.android.toptopcoca.ui.PaisesAdapter;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Country picker. The countries come from getPaises (list under "RESULTS"), one flag per row
 * (PaisesAdapter). The chosen country's PAIS_ID, PAIS, MONEDA and WHATSAPP are saved, then the
 * consumer home opens for guest "0", who signs in from the profile item or the cart's popup.
 */
public class SelectPaisActivity extends AppCompatActivity {

    private Activity context;
    private ActivitySelectPaisBinding binding;
    /**
     * Created in onCreate; selectPais relies on it, so it must not be called before onCreate.
     */
    private UserPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectPaisBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        context = this;
        prefs = new UserPreferences(this);

        // The spinner stays until the list arrives or the request fails.
        binding.listProgress.setVisibility(View.VISIBLE);
        // The reply arrives later in rh_paises; until then the list has no adapter.
        ServerClient.getPaises(rh_paises);
    }

    AsyncHttpResponseHandler rh_paises = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Hidden first so the spinner goes away in every branch below.
            binding.listProgress.setVisibility(View.GONE);

            if (!ServerClient.validateResponse(context, responseBody))
                return;

            try {
                String response = new String(responseBody, "UTF-8");
                JSONObject json = new JSONObject(response);
                JSONArray paises = json.getJSONArray("RESULTS");

                // Copies the JSONArray into the plain array PaisesAdapter takes. An empty RESULTS
                // gives a zero-length array and an empty list; a missing RESULTS throws and shows
                // the alert.
                JSONObject[] data = new JSONObject[paises.length()];
                for (int i = 0; i < paises.length(); i++) {
                    data[i] = paises.getJSONObject(i);
                }

                binding.listView.setAdapter(new PaisesAdapter(SelectPaisActivity.this, data));
            } catch (Exception e) {
                e.printStackTrace();
                UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            binding.listProgress.setVisibility(View.GONE);
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };

    /**
     * The arguments are read before setPais runs, so a missing PAIS_ID, PAIS or MONEDA throws
     * first and nothing is stored.
     */
    public void selectPais(JSONObject pais) {
        try {
            // WHATSAPP is optional; the other three are required.
            prefs.setPais(
                    pais.getString("PAIS_ID"),
                    pais.getString("PAIS"),
                    pais.getString("MONEDA"),
                    pais.optString("WHATSAPP", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
            return;
        }

        // Saved only after the country, so a failed parse above leaves the previous user id
        // untouched.
        prefs.saveUserId("0");
        Intent intent = new Intent(context, ConsumidorActivity2.class);
        // No finish() is needed: CLEAR_TASK with NEW_TASK removes this activity along with the
        // rest of the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
