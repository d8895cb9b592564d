/*
 * Shows the list of past notifications for the current company and user. Every onResume calls
 * refresh, which marks a load as running, shows the progress bar and starts a RetrieveData task.
 * That task clears the checked-notifications state in preferences, fetches the JSON in the
 * background and hands it to reload. reload turns the RESULTS array into NotifsAdapter rows.
 */
package com.alvivo.android.toptopcoca;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.ui.NotifsAdapter;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.JSONParser;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotifsHistoryActivity extends AppCompatActivity {

    private NotifsAdapter adapter;
    private ListView notifsList;
    private ProgressBar listProgress;
    private Context context;
    private ImageCache imageCache;
    /**
     * True while a RetrieveData task is running, so refresh returns early and repeated resumes
     * during a load do not start a second fetch.
     */
    private boolean refreshing;
    /**
     * The two %s slots are filled with the company id and the user id, in that order.
     */
    private String dataUrl = RestClient.BASE_URL + "getNotifsHistory?company=%s&user=%s";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifs_history);
        getSupportActionBar().hide();
        context = this;
        notifsList = findViewById(R.id.notifsList);
        listProgress = findViewById(R.id.listProgress);
        imageCache = new ImageCache(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    public void goBack(View view){
        finish();
    }

    public void refresh() {
        if (refreshing) return;

        refreshing = true;
        listProgress.setVisibility(View.VISIBLE);

        new RetrieveData().execute("");
    }

    private void reload(JSONObject json) {

        // If RESULTS is missing, objs stays this empty array and the list shows no rows instead of
        // the load failing.
        JSONObject[] objs = new JSONObject[0];
        try {
            JSONArray resultsArr = json.getJSONArray("RESULTS");
            // The array is sized to the result count before copying, so an empty RESULTS also
            // yields an empty list.
            objs = new JSONObject[resultsArr.length()];
            if (resultsArr != null && resultsArr.length() > 0) {
                for (int i = 0; i< resultsArr.length(); i++) {
                    JSONObject fav = resultsArr.getJSONObject(i);
                    objs[i] = fav;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        listProgress.setVisibility(View.GONE);
        adapter = new NotifsAdapter(this, objs, imageCache);
        notifsList.setAdapter(adapter);
    }

    private class RetrieveData extends AsyncTask<String, Void, JSONObject> {

        public RetrieveData() {
            super();
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            UserPreferences prefs = new UserPreferences(context);
            // This runs on the background thread before the request, so the checked state is reset
            // even if the fetch then returns nothing.
            prefs.resetCheckedNotifs();

            String url = String.format(dataUrl, prefs.getCompanyId(), prefs.getUserId());
            JSONParser parser = new JSONParser();
            return parser.getJSONFromUrl(url);
        }

        @Override
        protected void onPostExecute(final JSONObject json) {

            // On a null result nothing is reloaded, but the progress bar is still hidden.
            if (json != null) {
                try {
                    // onPostExecute already runs on the UI thread, so runOnUiThread runs reload
                    // immediately.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reload(json);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                listProgress.setVisibility(View.GONE);
            }

            // Cleared in both branches so a later resume can fetch again.
            refreshing = false;
        }
    }
}
