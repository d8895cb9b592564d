/*
 * Shows the user's progress toward each goal of the contest held by ContestActivity, with a logo,
 * a tips dialog and a details view. refresh takes the contest JSON, records its ID and starts a
 * RetrieveData task. That task shows the locally cached progress for the contest and then fetches
 * progress from the server. Each result goes to reload, which pairs the contest's GOALS with
 * progress records keyed by GOAL and hands both to ProgresoAdapter. The prefs, userId, deviceId
 * and data fields are set during creation before the first task reads them, and contestId lets a
 * task for an earlier contest be ignored.
 */
package com.alvivo.android.toptopcoca.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.alvivo.android.toptopcoca.AvanceActivity;
import com.alvivo.android.toptopcoca.ContestActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.ProgresoAdapter;
import com.alvivo.android.toptopcoca.ui.UrlImageView;
import com.alvivo.android.toptopcoca.utils.DataUtils;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.JsonContentScrollView;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProgresoFragment extends BaseFragment {

    /**
     * Prefix of the local cache file; the contest ID is appended, so contest 42 is cached as
     * "progress42".
     */
    private String localFile = "progress";
    /**
     * Filled in order with contest, user, device and language, e.g.
     * "getProgress?contest=42&userId=7&deviceId=d1&idioma=CN" after BASE_URL.
     */
    private String dataUrl = RestClient.BASE_URL + "getProgress?contest=%s&userId=%s&deviceId=%s&idioma=%s";
    /**
     * Passed to DataUtils.refreshDataIfNeeded for normal loads; a task flagged as a refresh passes
     * 0 instead.
     */
    private int interval = 10;

    private UrlImageView contestLogo;

    private ListView listView;
    private Button detailsButton;

    /**
     * ID of the contest now shown; set in refresh before a task starts and compared with each
     * task's contest before its data is applied.
     */
    private String contestId;
    private String userId;
    private String deviceId;
    private String detallesUrl;

    /**
     * Contest JSON from ContestActivity; supplies LOGO, ID, URL_DETALLES, GOALS and TIPS.
     */
    private JSONObject data;
    private ImageCache imageCache;

    private ProgressBar progress;
    private ProgresoAdapter adapter;
    private ImageView headerView;
    UserPreferences prefs;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_progreso, container, false);

        contestLogo = (UrlImageView) rootView.findViewById(R.id.contestLogo);
        listView = (ListView) rootView.findViewById(R.id.progressList);
        detailsButton = (Button) rootView.findViewById(R.id.detailsButton);
        detailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDetails();
            }
        });

        Button tipsButton = (Button) rootView.findViewById(R.id.tipsButton);
        tipsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTips(null);
            }
        });

        // Created here because onActivityCreated, which Android calls after onCreateView, reads
        // the user and device IDs from it.
        prefs = new UserPreferences(getContext());

        headerView = (ImageView)rootView.findViewById(R.id.headerView);

        // Language "CN" picks the Chinese title image; any other value, empty included, gets the
        // default one.
        if (!prefs.getIdioma().isEmpty() && prefs.getIdioma().equals("CN")){
            headerView.setImageResource(R.drawable.tittle_progreso_chino);
        }else{
            headerView.setImageResource(R.drawable.tittle_progreso);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ContestActivity activity = (ContestActivity) getActivity();
        // User and device IDs must be set before refresh, since the RetrieveData task builds its
        // URL from them.
        this.userId = prefs.getUserId();
        this.deviceId = prefs.getDeviceId(activity);
        this.data = activity.getData();
        this.imageCache = activity.getImageCache();
        refresh(this.data, this.imageCache);
    }

    @Override
    public void refresh(JSONObject data, ImageCache imageCache) {

        // The new data is stored even when null, and then nothing else changes: the logo, list and
        // button keep their previous state.
        this.data = data;
        if (data == null) return;

        try {
            UiUtils.loadImageUrl(imageCache, contestLogo, data.getString("LOGO"));

            contestId = data.getString("ID");

            // Passing false means the cached progress file is shown first and the normal interval
            // is used.
            new RetrieveData(false, data.getString("ID"), userId).execute("");

            // Hidden first so a contest without URL_DETALLES does not keep the button of a contest
            // shown earlier.
            detailsButton.setVisibility(View.INVISIBLE);
            if (data.has("URL_DETALLES")) {
                detailsButton.setVisibility(View.VISIBLE);
                detallesUrl = data.getString("URL_DETALLES");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Indexes server progress records by their GOAL value, skipping records without one; with
     * duplicate GOAL values the later record wins. The rows come from the contest's own GOALS, in
     * that order, so a goal with no matching record still gets a row: contest goals A and B with
     * progress [{GOAL:A}] give two rows, only A with progress. Any JSON error propagates to the
     * caller, which prints it.
     */
    private void reload(JSONObject json) throws Exception{

        JSONArray progresos = json.getJSONArray("GOALS");
        Map<String, JSONObject> progresoPorMeta = new HashMap<String, JSONObject>();
        for (int i=0; i<progresos.length(); i++) {
            JSONObject obj = progresos.getJSONObject(i);
            if (obj.has("GOAL")) progresoPorMeta.put(obj.getString("GOAL"), obj);
        }

        JSONArray array = data.getJSONArray("GOALS");
        JSONObject[] goals = new JSONObject[array.length()];
        for (int i=0; i<array.length();i++) {
            goals[i] = array.getJSONObject(i);
        }

        adapter = new ProgresoAdapter(getActivity(), goals, progresoPorMeta);
        listView.setAdapter(adapter);
    }

    public void showTips(View view) {
        showJsonView("TIPS");
    }

    /**
     * Renders the JSON array under the given key of the contest data in a scrollable dialog; if
     * the key is missing, the error is printed and the dialog still opens with nothing loaded.
     */
    private void showJsonView(String key) {
        View body = getActivity().getLayoutInflater().inflate(R.layout.alert_dialog_json, null);
        ScrollView scrollView = (ScrollView) body.findViewById(R.id.scrollView);
        JsonContentScrollView jsonContentScrollView = new JsonContentScrollView(getActivity(), scrollView, imageCache);
        JSONArray data = null;
        try {
            data = this.data.getJSONArray(key);
            jsonContentScrollView.loadContent(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new AlertDialog.Builder(this.getActivity())
                .setPositiveButton(getString(R.string.ok_label), null)
                .setView(body)
                .create().show();
    }

    /**
     * Detail URLs containing "Cliente" open AvanceActivity with extra query parameters, e.g.
     * "ClienteAvance?user=7&contest=42&nuevoMetodo=1&idioma=CN"; any other URL opens in a WebView
     * dialog with only user and contest appended. It relies on detallesUrl being set, which
     * refresh does whenever it makes the button visible.
     */
    private void showDetails() {


        if (detallesUrl.contains("Cliente")){
            Intent detailsIntent = new Intent(getContext(), AvanceActivity.class);
            detailsIntent.putExtra("url", String.format("%s?user=%s&contest=%s&nuevoMetodo=1&idioma=%s", detallesUrl, this.userId, contestId, prefs.getIdioma()));
            detailsIntent.putExtra("contest", contestId);
            startActivity(detailsIntent);
        }else{
            View body = getActivity().getLayoutInflater().inflate(R.layout.alert_dialog_terms, null);
            final WebView webView = (WebView) body.findViewById(R.id.termsWebView);
            webView.getSettings().setJavaScriptEnabled(true);
            progress = (ProgressBar) body.findViewById(R.id.termsProgress);
            // The bar stays visible until the WebViewClient below reports that the page finished
            // loading.
            progress.setVisibility(View.VISIBLE);
            webView.loadUrl(String.format("%s?user=%s&contest=%s", detallesUrl, this.userId, contestId));
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progress.setVisibility(View.GONE);

                }
            });
            new AlertDialog.Builder(this.getActivity())
                    .setPositiveButton(getString(R.string.ok_label), null)
                    .setView(body)
                    .create().show();
        }
    }

    /**
     * Loads progress for one contest off the UI thread; contest and user are copied into the task
     * so a later refresh cannot change what it fetches.
     */
    private class RetrieveData extends AsyncTask<String, Void, JSONObject> {

        boolean isRefresh;
        String contest;
        String userId;

        public RetrieveData(boolean isRefresh, String contest, String userId) {
            this.isRefresh = isRefresh;
            this.contest = contest;
            this.userId = userId;
        }

        @Override
        protected JSONObject doInBackground(String... params) {

            // The cached copy is read from the same file name that refreshDataIfNeeded is given
            // below.
            final JSONObject json = DataUtils.getLocalData(getActivity(), localFile + contest);

            // Show the cached data right away while fresh data is fetched
            if (json!=null && !isRefresh) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Data for a contest other than the one now shown is dropped.
                                if (contest.equals(contestId)) reload(json);
                            } catch (Exception ex ) {
                                ex.printStackTrace();
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            String url = String.format(dataUrl, contest, userId, deviceId, prefs.getIdioma());
            // The returned JSON, or null, is handed to onPostExecute on the UI thread.
            return DataUtils.refreshDataIfNeeded(getActivity(), url, localFile + contest, isRefresh?0:interval);
        }


        @Override
        protected void onPostExecute(JSONObject json) {
            // A null result leaves the list as it is, which may be the cached data shown earlier.
            if (json!=null) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (contest.equals(contestId)) reload(json);
                            } catch (Exception ex ) {
                                ex.printStackTrace();
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }
}
