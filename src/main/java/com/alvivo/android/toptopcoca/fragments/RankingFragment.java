/*
 * Lists the contest ranking and lets the user filter it by a search text. Each load clears the
 * list with an empty RankingAdapter and starts a RetrieveData task, and reload turns the RANKING
 * array of the result into the adapter's rows. Searches from the button or the keyboard's search
 * action force a refresh and hide the keyboard, while refresh, called with the contest data, uses
 * the normal interval and may first show the cached unfiltered ranking. The fragment passes itself
 * to every RankingAdapter, and showDetails opens another user's details page in a dialog.
 */
package com.alvivo.android.toptopcoca.fragments;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.ContestActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.RankingAdapter;
import com.alvivo.android.toptopcoca.ui.UrlImageView;
import com.alvivo.android.toptopcoca.utils.DataUtils;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the contest ranking with a user search. Unfiltered fetches for a contest write to the
 * contest's cache file; searches write to a separate file for that contest.
 */
public class RankingFragment extends BaseFragment {
    /**
     * Cache file prefix: contest 42 is stored as "ranking42", and as "ranking42_search" when a
     * search text is set.
     */
    private String localFile = "ranking";
    /**
     * Filled with contest, user and encoded search, e.g.
     * "getRanking?contest=42&user=7&search=ana%20maria" after BASE_URL.
     */
    private String dataUrl = RestClient.BASE_URL + "getRanking?contest=%s&user=%s&search=%s";
    /**
     * Interval given to refreshDataIfNeeded on contest loads; searches pass 0 instead.
     */
    private int interval = 10;

    private UrlImageView contestLogo;
    private ListView listView;
    private EditText searchField;
    private ImageButton searchButton;

    /**
     * ID of the contest shown; tasks whose contest differs from it when they finish are ignored.
     */
    private String contestId;
    private String userId;
    /**
     * Rows of the last ranking applied by reload.
     */
    private JSONObject[] data;

    private ProgressBar progress;
    private String detallesUrl;
    /**
     * Set in onActivityCreated; the search handlers, refresh and each task use it, so they depend
     * on that having run.
     */
    private ContestActivity activity;
    private RankingAdapter adapter;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ranking, container, false);

        contestLogo = (UrlImageView) rootView.findViewById(R.id.contestLogo);
        listView = (ListView) rootView.findViewById(R.id.contentList);
        searchField = (EditText) rootView.findViewById(R.id.searchField);
        // Kept in a local so the anonymous listeners can pass the fragment to RankingAdapter.
        RankingFragment fragment = this;
        searchButton = (ImageButton) rootView.findViewById(R.id.searchBtn);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPreferences prefs = new UserPreferences(activity);
                // Emptying the list first keeps old rows from standing in for the search result
                // while the request runs.
                listView.setAdapter(new RankingAdapter(activity, fragment, new JSONObject[0], prefs.isAdmin()));
                // The text is URL encoded, e.g. "ana maria" becomes "ana%20maria".
                String search = Uri.encode(searchField.getText().toString());
                // true skips the cached file and passes an interval of 0.
                new RetrieveData(true, contestId, search).execute("");

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(RankingFragment.this.getContext().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        });

        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action is consumed; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UserPreferences prefs = new UserPreferences(activity);
                    listView.setAdapter(new RankingAdapter(activity, fragment, new JSONObject[0], prefs.isAdmin()));
                    String search = Uri.encode(searchField.getText().toString());
                    new RetrieveData(true, contestId, search).execute("");

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(RankingFragment.this.getContext().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);

                    handled = true;
                }
                return handled;
            }

        });

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Stored before refresh, which builds adapters and preferences from it.
        this.activity = (ContestActivity) getActivity();
        UserPreferences prefs = new UserPreferences(getActivity());
        this.userId = prefs.getUserId();
        refresh(activity.getData(), activity.getImageCache());

        // Touching the root view hides the keyboard; returning false lets the touch go on to other
        // handlers.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(RankingFragment.this.getContext().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
        searchField.requestFocus();
    }

    @Override
    public void refresh(JSONObject data, ImageCache imageCache) {

        UserPreferences prefs = new UserPreferences(activity);
        // Empties the list so a previous contest's rows do not show while the new ranking loads.
        listView.setAdapter(new RankingAdapter(activity, this, new JSONObject[0], prefs.isAdmin()));

        try {
            UiUtils.loadImageUrl(imageCache, contestLogo, data.getString("LOGO"));

            contestId = data.getString("ID");

            if (data.has("URL_DETALLES")) {

                detallesUrl = data.getString("URL_DETALLES");

            }

            // Passing the current search text means a contest refresh keeps any filter the user
            // typed. Here the text is URL encoded the same way the search handlers do it.
            new RetrieveData(false, contestId, Uri.encode(searchField.getText().toString())).execute("");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the data field with the RANKING array and sets a new adapter; a missing or
     * malformed array throws before the adapter is replaced, so the list keeps its current one.
     */
    private void reload(JSONObject json) throws Exception {
        JSONArray array = json.getJSONArray("RANKING");

        data = new JSONObject[array.length()];
        for (int i=0; i<array.length();i++) {
            data[i] = array.getJSONObject(i);
        }

        UserPreferences prefs = new UserPreferences(getActivity());
        adapter = new RankingAdapter(activity, this, data, prefs.isAdmin());
        listView.setAdapter(adapter);
    }

    /**
     * Opens the details page for the given user, e.g. URL_DETALLES plus "?user=15&contest=42", in
     * a WebView dialog; does nothing if the contest data had no URL_DETALLES.
     */
    public void showDetails(String otherUserId) {
        if (detallesUrl==null) return;

        View body = getActivity().getLayoutInflater().inflate(R.layout.alert_dialog_terms, null);
        final WebView webView = (WebView) body.findViewById(R.id.termsWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        progress = (ProgressBar) body.findViewById(R.id.termsProgress);
        // Visible until the WebViewClient below reports that the page finished loading.
        progress.setVisibility(View.VISIBLE);
        webView.loadUrl(String.format("%s?user=%s&contest=%s", detallesUrl, otherUserId, this.contestId));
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

    /**
     * Fetches the ranking for one contest and search text; both are fixed at construction so later
     * typing does not change the request.
     */
    private class RetrieveData extends AsyncTask<String, Void, JSONObject> {

        String contest;
        String searchStr;
        boolean isRefresh;

        public RetrieveData(boolean isRefresh, String contest, String searchStr) {
            this.isRefresh = isRefresh;
            this.contest = contest;
            this.searchStr = searchStr;
        }

        @Override
        protected JSONObject doInBackground(String... params) {

            // Only the unfiltered cache file is read here.
            final JSONObject json = DataUtils.getLocalData(getActivity(), localFile + contest);

            // Cached ranking is only shown when no search is active
            if (json!=null && !isRefresh && searchStr.isEmpty()) {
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
            // The user ID is read from preferences on each fetch rather than from the userId
            // field.
            UserPreferences prefs = new UserPreferences(activity);
            String url = String.format(dataUrl, contest, prefs.getUserId(), searchStr);
            // Searches are written to the "_search" file, so they do not overwrite the unfiltered
            // cache that is shown on later loads.
            return DataUtils.refreshDataIfNeeded(getActivity(), url, localFile + contest + (searchStr.isEmpty() ? "" : "_search"), isRefresh?0:interval);
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            // A null result leaves the current rows, which after a search is the empty list.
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
