/*
 * Fetches the user's container-code history once, when the activity is created, and lists it.
 * onCreate shows a loading overlay and requests the history. responseHandler removes the overlay,
 * checks the reply and hands it to reload, which copies RESULTS into an array for
 * EnvasesHistoryAdapter. The home button signals the containers menu through its static handler
 * before closing this screen.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.databinding.ActivityEnvasesHistoryBinding;
import com.alvivo.android.toptopcoca.ui.EnvasesHistoryAdapter;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * History of the user's container codes: date, products with quantities and state.
 */
public class EnvasesHistoryActivity extends AppCompatActivity {
    private ActivityEnvasesHistoryBinding binding;
    private Activity context;
    /**
     * Overlay shown while the history request is pending; responseHandler removes it.
     */
    private RelativeLayout loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnvasesHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        context = this;

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(v);
            }
        });
        binding.btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome(v);
            }
        });

        UserPreferences prefs = new UserPreferences(context);
        loading = UiUtils.showLoadingDataDialog(context, binding.contentLayout, "Cargando...");
        // The list fills only when responseHandler gets the reply. Nothing retries a failed
        // request.
        ServerClient.getHistorialEnvases(prefs.getUserId(), responseHandler);
    }

    public void goBack(View v) {
        finish();
    }

    public void goHome(View v) {
        try {
            // handler is null if the menu was never created; this screen still closes.
            EnvasesMenuActivity.handler.sendEmptyMessage(0);
        } catch (Exception e) {e.printStackTrace();}
        finish();
    }

    private void reload(JSONObject data) throws JSONException {
        // RESULTS is required. Without it, reload throws and the list shows nothing, since no
        // adapter has been set yet.
        JSONArray array = data.getJSONArray("RESULTS");
        // The array is copied because the adapter takes JSONObject[]. An empty RESULTS gives an
        // empty list.
        JSONObject[] historial = new JSONObject[array.length()];
        for (int i = 0; i < array.length(); i++) {
            historial[i] = array.getJSONObject(i);
        }
        binding.listView.setAdapter(new EnvasesHistoryAdapter(context, historial));
    }

    AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            binding.contentLayout.removeView(loading);

            // When validateResponse returns false, the handler stops and no adapter is set.
            if (!ServerClient.validateResponse(context, response)) return;

            try {
                String responseContent = new String(response, "UTF-8");
                JSONObject respObj = new JSONObject(responseContent);
                reload(respObj);
            } catch (Exception e) {e.printStackTrace();}
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            binding.contentLayout.removeView(loading);
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };
}
