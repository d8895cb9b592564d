/*
 * Tests a company's home links. openHome appends one link to company 1's HOMELINKS, signs in user
 * 2 and builds FemsaMainActivity, where rows 3 and 4 are the seeded and added links. press clicks
 * a row's contestButton and returns the intent it started. Each test feeds that intent to
 * HomeLinkActivity or EjecucionActivity and checks the URL the WebView loads. A link with GPS "1"
 * needs a location: its URL gains lat and lon from a simulated fix. With the provider off, the
 * press starts nothing and an ERROR alert is shown.
 */
package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;
import android.widget.ListView;

import com.alvivo.android.toptopcoca.ui.UrlImageView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** A company link page (HomeLinkActivity) and the execution page of a link contest (EjecucionActivity). */
public class CompanyLinkTest extends BackendTest {

    /**
     * The home built by openHome; press reads the intents it starts.
     */
    private FemsaMainActivity home;

    /** Adds a link to the company's home links, signs Carlos in as LogInActivity does and opens the home. */
    private ListView openHome(JSONObject link) throws Exception {
        // The link goes into the backend record before sign-in, so the home loads it as the fifth
        // row.
        server.store().find("companies", "ID", 1).getJSONArray("HOMELINKS").put(link);
        signInCompanyUser();
        home = Robolectric.buildActivity(FemsaMainActivity.class).setup().get();
        ListView rows = home.findViewById(R.id.contestList);
        // Five rows here are the seeded ones plus the added link at position 4.
        waitFor("company rows", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5);
        return rows;
    }

    /** Presses a link row (3 = the seeded link, 4 = the added one) and gives the screen it opens. */
    private Intent press(ListView rows, int position) {
        rows.getAdapter().getView(position, null, rows).findViewById(R.id.contestButton).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * A link with GPS "1" and ZOOM "1"; the page built from it loads only after a location
     * arrives.
     */
    private JSONObject gpsLink() throws Exception {
        return new JSONObject().put("LOGO", server.baseUrl() + "img/link_visitas.png")
                .put("URL", server.baseUrl() + "visitas/main.jsp").put("ZOOM", "1").put("GPS", "1");
    }

    private LocationManager locationOn(boolean on) {
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        // The network provider is switched off so that GPS alone decides whether a location is
        // available.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        return lm;
    }

    private static String loadedUrl(android.app.Activity page) {
        // getLastLoadedUrl is null until the page loads something, which the GPS test waits on.
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void linkPagesCarryTheUserAndItsLocation() throws Exception {
        LocationManager lm = locationOn(true);
        ListView rows = openHome(gpsLink());
        HomeLinkActivity plain = Robolectric.buildActivity(HomeLinkActivity.class, press(rows, 3)).setup().get();
        // The plain link's URL gets android=1, user=2, submenu=null (the literal text null) and
        // pais=CRC, but no location.
        assertEquals(server.baseUrl() + "incentivos/miTienda/main.jsp?android=1&user=2&submenu=null&pais=CRC", loadedUrl(plain));

        Intent opened = press(rows, 4);
        // The gps extra "1" carries the link's GPS flag to the page.
        assertEquals("1", opened.getStringExtra("gps"));
        HomeLinkActivity page = Robolectric.buildActivity(HomeLinkActivity.class, opened).setup().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(9.9325);
        here.setLongitude(-84.0795);
        // Without setTime the fix would carry time 0.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        waitFor("page with the location", () -> loadedUrl(page) != null);
        // The coordinates are written with six decimals, so 9.9325 becomes 9.932500, and this URL
        // has no pais parameter.
        assertEquals(server.baseUrl() + "visitas/main.jsp?android=1&user=2&submenu=null&lat=9.932500&lon=-84.079500", loadedUrl(page));
    }

    @Test
    public void gpsLinkWithLocationOffIsRefused() throws Exception {
        locationOn(false);
        // With GPS off, the row starts no activity, so the queue yields null.
        assertNull(press(openHome(gpsLink()), 4));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ERROR", shadowOf(alert).getTitle().toString());
    }

    @Test
    public void executionLinkShowsTheContestExecutionPage() throws Exception {
        String logo = server.baseUrl() + "img/ejecucion_reto.png";
        // EJECUCION "1" makes the row start EjecucionActivity for CONTESTID 1, with LOGOCONTEST as
        // its logo.
        Intent opened = press(openHome(new JSONObject().put("LOGO", server.baseUrl() + "img/link_ejecucion.png")
                .put("URL", server.baseUrl() + "ejecucion/main.jsp").put("ZOOM", "0").put("GPS", "0")
                .put("EJECUCION", "1").put("CONTESTID", "1").put("LOGOCONTEST", logo)), 4);
        EjecucionActivity page = Robolectric.buildActivity(EjecucionActivity.class, opened).setup().get();
        // The execution page loads ejecucion.jsp with the user and contest ids, not the link's own
        // URL.
        assertEquals(server.baseUrl() + "ejecucion.jsp?user=2&contest=1", loadedUrl(page));
        UrlImageView logoView = page.findViewById(R.id.img_logo);
        // The logo arrives later than setup, so the test waits for a drawable before checking the
        // URL it came from.
        waitFor("contest logo", () -> logoView.getDrawable() != null);
        assertEquals(logo, logoView.getUrl());
    }
}
