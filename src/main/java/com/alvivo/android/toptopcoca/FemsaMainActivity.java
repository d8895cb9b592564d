/*
 * Shows the home list of a company's contests and home links, built from a company JSON that is
 * kept in a local file and refreshed from the server. onResume starts RetrieveData, which hands
 * any cached copy to reload on the UI thread and starts RetrieveNotifs, then calls
 * DataUtils.refreshDataIfNeeded and reloads again when that returns a result. reload saves company
 * settings into UserPreferences, merges CONTESTS and HOMELINKS into one array for ContestAdapter
 * and may show a banner. A user whose type is OUT is sent back to IntroActivity with local data
 * wiped. RetrieveNotifs only changes the notification button's icon.
 */
package com.alvivo.android.toptopcoca;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.ui.ContestAdapter;
import com.alvivo.android.toptopcoca.utils.BCPTask;
import com.alvivo.android.toptopcoca.utils.DataUtils;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.JSONParser;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.lotame.android.CrowdControl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FemsaMainActivity extends AppCompatActivity {
    private Context context;
    /**
     * Name of the local cache file for the company JSON; the OUT branch of reload deletes it
     * through DataUtils.deleteData.
     */
    private String localFile = "company";
    /**
     * Filled by String.format in RetrieveData with company, user id, device id and country id, in
     * that order, so the four placeholders must keep this order.
     */
    private String dataUrl = RestClient.BASE_URL + "getCompany?company=%s&user=%s&deviceId=%s&pais=%s";
    /**
     * Filled in RetrieveNotifs with the company ID that reload saves, not with the company value
     * used in dataUrl.
     */
    private String notifsUrl = RestClient.BASE_URL + "getNotifsHistory?company=%s&user=%s";

    private ListView list;
    private ContestAdapter adapter;
    /**
     * Last company JSON given to reload, passed on to ContestAdapter.
     */
    private JSONObject rawData;
    private UserPreferences prefs;
    private Button notifButton;

    private ImageCache imageCache;

    private static final int CC_CLIENT_ID = 9867;
    /**
     * Created in onCreate with CC_CLIENT_ID and its session started in onStart; logBCP adds events
     * only once isInitialized reports true.
     */
    private CrowdControl ccHttps;
    private boolean logged = false;

    /**
     * Interval passed to DataUtils.refreshDataIfNeeded for a normal load; a refresh load passes 0
     * instead.
     */
    private int interval = 600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().show();
        LayoutInflater li = getLayoutInflater();
        // The custom action bar view carries the settings and notification buttons; notifButton is
        // kept so RetrieveNotifs can change its icon later.
        View v = UiUtils.setActionBar(getSupportActionBar(), li, true, this);
        UiUtils.setSettingsActionBar(v, this);
        notifButton = UiUtils.setNotifsActionBar(v, this);

        // Kept for the AsyncTasks, which read the cache and build UserPreferences from worker
        // threads.
        context = this;
        list = (ListView) findViewById(R.id.contestList);
        imageCache = new ImageCache(this);
        ccHttps = new CrowdControl(this, CC_CLIENT_ID);

        prefs = new UserPreferences(this);
        String notifMsg = prefs.getNotifMsg();
        // A message saved by MyFirebaseMessagingService is deleted before its dialog opens, so it
        // shows only once and not on the next create.
        if (notifMsg != null && !notifMsg.isEmpty()) {
            prefs.deleteNotif();
            UiUtils.showInfoDialog(this, "Notificación", notifMsg);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ccHttps.startSession();
    }

    /**
     * Same as ConsumidorActivity2.logBCP: the event is sent at most once per activity instance;
     * ContestAdapter calls it when a row is opened.
     */
    public void logBCP() {
        if (!logged) {
            try {
                // While the session is not initialized nothing is sent and logged stays false, so
                // a later call can try again.
                if (ccHttps.isInitialized()) {
                    ccHttps.addBehavior(8);
                    ccHttps.add("genp=behavior", "App_open");

                    // BCPTask sends the queued behaviors off the UI thread; logged is set only
                    // after the task has been started.
                    new BCPTask(ccHttps).execute("");
                    logged = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen shows the cached data again and may
        // fetch fresh data; false means the cached pass runs and the normal interval applies.
        new RetrieveData(false).execute("");
    }

    /**
     * Called on the UI thread, first with cached data and then with any fresh data, so it can run
     * twice per resume. A missing ID, CONTESTS or TYC_VENTAS key throws JSONException and returns
     * before the adapter is set, which keeps the previous list; values saved to prefs before the
     * throw stay saved.
     */
    private void reload (JSONObject json) {
        Log.e("DEBUG - reload Main", json.toString());

        rawData = json;

        // Next free slot in items: contests fill it from 0 and links follow them.
        int id = 0;
        UserPreferences prefs = new UserPreferences(this);
        boolean isAdmin = false;
        boolean envases = false;
        boolean ventas = false;
        boolean bodeguero = false;
        boolean subiNivel = false;
        String tyc = "";
        JSONArray contests = null;
        JSONArray links = null;
        JSONObject[] items = null;

        try {
            prefs.saveCompanyId(json.getString("ID"));
            if (json.has("MINIMO_PEDIDO")) {
                prefs.saveMinimoPedido(json.getString("MINIMO_PEDIDO"));
            }
            if (json.has("WHATSAPP")) {
                prefs.saveWhatsappNumber(json.getString("WHATSAPP"));
            }
            contests = json.getJSONArray("CONTESTS");
            if (json.has("HOMELINKS")) {
                links = json.getJSONArray("HOMELINKS");
            }
            // Sized for both arrays: for example 3 contests and 2 links give 5 slots, with the
            // links at indexes 3 and 4.
            items = new JSONObject[contests.length() + (links != null ? links.length() : 0)];

            // A missing USER_TYPE counts as a normal user and clears the admin flag.
            String userType = json.has("USER_TYPE") ? json.getString("USER_TYPE") : "";
            if (userType.equals("ADMIN")) {
                prefs.setIsAdmin(true);
                isAdmin = true;
            } else if (userType.equals("OUT")) {
                new UserPreferences(this).clear();
                DataUtils.deleteData(this, localFile);
                Intent intent = new Intent(this, IntroActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else {
                prefs.setIsAdmin(false);
            }

            // Each flag is true only for the exact string TRUE; an absent key or any other value,
            // such as lowercase true, gives false.
            ventas = json.has("VENTAS") && json.getString("VENTAS").equals("TRUE");
            envases = json.has("ENVASES") && json.getString("ENVASES").equals("TRUE");
            tyc = json.getString("TYC_VENTAS");
            bodeguero = json.has("BODEGUERO") && json.getString("BODEGUERO").equals("TRUE");
            subiNivel = json.has("SUBI_NIVEL") && json.getString("SUBI_NIVEL").equals("TRUE");
            // The three envases keys are required only when ENVASES is TRUE; if one is missing,
            // reload stops there.
            if (envases) {
                prefs.setEnvasesTipo(json.getString("ENVASES_TIPO"));
                prefs.setEnvasesTyc(json.getString("TYC_ENVASES"));
                prefs.setEnvasesGuia(json.getString("ENVASES_GUIA"));
            }
            if (contests != null && contests.length() > 0) {
                for (int i = 0; i < contests.length(); i++) {
                    JSONObject jo = contests.getJSONObject(i);
                    items[id++] = jo;
                }
            }
            if (links != null && links.length() > 0) {
                for (int i = 0; i < links.length(); i++) {
                    JSONObject jo = links.getJSONObject(i);
                    // The TIPO LINK mark is what sets home links apart from contests in the shared
                    // items array.
                    jo.put("TIPO", "LINK");
                    items[id++] = jo;
                }
            }

            if (json.has("BANNER")) {
                JSONObject bannerObj = json.getJSONObject("BANNER");
                String bannerId = bannerObj.getString("ID");
                String bannerUrl = bannerObj.getString("URL");
                String isUrl = bannerObj.getString("IS_URL");
                // The banner is shown only when saveBanner returns true for this ID; IS_URL equal
                // to 1 opens the URL as a web banner, and any other value shows it as an image
                // dialog through imageCache.
                if (prefs.saveBanner(bannerId)) {
                    if (isUrl.equals("1")) {
                        UiUtils.showBannerWeb(bannerUrl, this);
                    } else {
                        UiUtils.showBannerDialog(this, bannerUrl, imageCache, getLayoutInflater());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        adapter = new ContestAdapter(this, items, imageCache, isAdmin, ventas, bodeguero, envases, tyc, rawData);
        // A company that offers the level-up form gets the row that opens it.
        if (subiNivel) adapter = new ContestAdapter(this, items, imageCache, true, rawData);
        list.setAdapter(adapter);
    }

    /**
     * doInBackground returns the fresh JSON or null, and onPostExecute reloads only when it is
     * non-null. With isRefresh true, the cached pass is skipped and interval 0 is passed.
     */
    private class RetrieveData extends AsyncTask<String, Void, JSONObject> {

        boolean isRefresh;

        public RetrieveData(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            final JSONObject json = DataUtils.getLocalData(context, localFile);
            // Cached data goes to reload through runOnUiThread before the network call below, so
            // the list appears without waiting for it; the notification fetch starts only on this
            // path, so it does not run when there is no cache or on a refresh.
            if (json != null && !isRefresh) {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reload(json);
                        }});
                    // Recupero las notificaciones
                    RetrieveNotifs retrieveNotifs = new RetrieveNotifs();
                    retrieveNotifs.execute("");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            UserPreferences prefs = new UserPreferences(context);
            String url = String.format(dataUrl, prefs.getCompany(), prefs.getUserId(), prefs.getDeviceId(context), prefs.getPaisId());
            // A null result leaves the list as the cached pass set it.
            return DataUtils.refreshDataIfNeeded(context, url, localFile, isRefresh ? 0 : interval);
        }


        @Override
        protected void onPostExecute(final JSONObject result) {

            if (result != null) {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reload(result);
                        }});

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Fetches the notification history and uses only its first entry to pick the button icon.
     */
    private class RetrieveNotifs extends AsyncTask<String, Void, JSONObject> {

        public RetrieveNotifs() {
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            UserPreferences prefs = new UserPreferences(context);
            prefs.resetCheckedNotifs();
            // Relies on the company ID that reload stores with saveCompanyId.
            String url = String.format(notifsUrl, prefs.getCompanyId(), prefs.getUserId());
            Log.e("DEBUG - UrlNotifs", url);
            JSONParser jParser = new JSONParser();
            return jParser.getJSONFromUrl(url);
        }


        @Override
        protected void onPostExecute(final JSONObject result) {

            if (result != null) {
                try {
                    Log.e("DEBUG - Notifs", result.toString());
                    JSONArray notifs = result.getJSONArray("RESULTS");
                    // An empty RESULTS array leaves the icon unchanged; otherwise checkLastNotif
                    // on the first entry's CONTENIDO picks icono_notifs2 when true and
                    // icono_notifs when false.
                    if (notifs.length() > 0) {
                        JSONObject notif = notifs.getJSONObject(0);
                        UserPreferences prefs = new UserPreferences(context);
                        boolean checkedLastNotif = prefs.checkLastNotif(notif.getString("CONTENIDO"));
                        int notifIcon = checkedLastNotif ? R.drawable.icono_notifs2 : R.drawable.icono_notifs;
                        notifButton.setBackgroundResource(notifIcon);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
