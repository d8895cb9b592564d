/*
 * Runs the check-in screens under Robolectric against the test backend, with location permission
 * granted and GPS fixes simulated. Setup signs in a company user, and openCheckIn fetches the
 * company JSON from getCompany over HTTP. It starts the screen with that JSON, sends a fix, and
 * waits for the place list before any test acts on it. Results are checked in the backend store's
 * "checkins" and "places" tables as well as in the views. The create-place tests reach their
 * screen through the intent the check-in screen starts. The history test seeds two check-ins, one
 * today and one ten days back, before stepping through the range buttons.
 */
package com.alvivo.android.toptopcoca;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.ui.PlacesAdapter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import javax.imageio.ImageIO;

/** Check in at a nearby place, create a place, check-in history. */
public class OpsCheckInTest extends BackendTest {
    /**
     * Fetched in setup and shared by every test; gpsFix pushes simulated locations through its
     * shadow, so it must exist before any screen asks for a position.
     */
    private LocationManager locations;

    @Before
    public void signInWithGps() {
        signInCompanyUser();
        // Company "1" is the same company the history test's saveCheckIn form names, so every test
        // works inside one company.
        prefs.saveCompanyId("1");
        // Both fine and coarse location are granted up front, so the screens' location requests
        // are not turned down by a permission check during the test.
        shadowOf((Application) context).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        locations = context.getSystemService(LocationManager.class);
        // gpsFix reports its fixes under the GPS provider, so that provider is switched on here.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The GPS fix every pending location request gets: beside Pulpería La Esquina. */
    private void gpsFix() {
        // The fix is tied to the GPS provider, the one enabled in setup.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(9.9331);
        here.setLongitude(-84.0791);
        // Stamps the current time so the fix has a real age instead of zero.
        here.setTime(System.currentTimeMillis());
        // Delivers the fix to whatever location requests are pending at this moment; a request
        // made after this call does not see it, which is why later steps call gpsFix again.
        shadowOf(locations).simulateLocation(here);
    }

    /** The check-in screen as the company home starts it: "data" is the company JSON of getCompany. */
    private CheckInActivity openCheckIn() throws Exception {
        // Asks the backend for company TOPTOP as seen by user 2 and hands the raw JSON text on as
        // the "data" extra.
        String company = get("getCompany?company=TOPTOP&user=2");
        CheckInActivity screen = Robolectric.buildActivity(CheckInActivity.class,
                new Intent(context, CheckInActivity.class).putExtra("data", company)).setup().get();
        // The fix is sent only after setup, so the screen's location request is already pending
        // when it arrives.
        gpsFix();
        ListView list = screen.findViewById(R.id.placesList);
        // Every test relies on exactly three places appearing around this fix; a different count
        // means the list is not ready yet.
        waitFor("places", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        return screen;
    }

    /**
     * Delimiter \A matches only at the start of input, so next() returns the whole response body
     * as one token.
     */
    private String get(String path) throws Exception {
        return new Scanner(new URL(server.baseUrl() + path).openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /**
     * Finds a row by place name with a linear scan of the adapter's data array and returns its
     * index, or -1 when no row has that name; optString yields an empty string for a missing
     * NOMBRE, so unnamed rows never match.
     */
    private static int row(ListView list, String nombre) {
        PlacesAdapter places = (PlacesAdapter) list.getAdapter();
        for (int i = 0; i < places.data.length; i++) if (nombre.equals(places.data[i].optString("NOMBRE"))) return i;
        return -1;
    }

    @Test
    public void registersAGooglePlaceAndChecksInThereWithTypeCommentAndPhoto() throws Exception {
        // The place list is already loaded with three entries when this returns.
        CheckInActivity screen = openCheckIn();
        ListView list = screen.findViewById(R.id.placesList);
        // The row is looked up by name because the list order is not fixed by the test.
        int soda = row(list, "Soda El Parque");
        // This place has no backend ID yet, so tapping it opens a dialog asking for a contact to
        // register it.
        list.performItemClick(list.getChildAt(soda), soda, soda);
        waitFor("register dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog register = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(register).getView()).setText("Don Luis 8888-3030");
        // Confirming sends the registration; the list is then reloaded.
        register.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // gpsFix runs on each check because the reload asks for a new position. The loop ends once
        // the row carries an "ID", meaning the backend stored the place.
        waitFor("list reloaded at the new fix", () -> {
            gpsFix();
            return row(list, "Soda El Parque") >= 0 && ((PlacesAdapter) list.getAdapter()).data[row(list, "Soda El Parque")].has("ID");
        });

        // The index is found again because the reload may have moved the row.
        int place = row(list, "Soda El Parque");
        list.performItemClick(list.getChildAt(place), place, place);
        ((Spinner) screen.findViewById(R.id.typeField)).setSelection(1);
        ((EditText) screen.findViewById(R.id.commentField)).setText("Exhibidor instalado");
        // Goes through the camera intent and returns with a JPEG written to the requested file.
        takePhoto(screen);
        // The upload is over once the photo spinner is no longer visible.
        waitFor("photo uploaded", () -> screen.findViewById(R.id.photo_spinner).getVisibility() != View.VISIBLE);
        // The photo counter label reads "1" after one successful upload.
        assertEquals("1", ((TextView) screen.findViewById(R.id.fotos_label)).getText().toString());

        screen.findViewById(R.id.btn_checkin).performClick();
        // Only one check-in must reach the store; more would fail the size check.
        waitFor("check-in saved", () -> server.store().table("checkins").size() == 1);
        JSONObject checkin = server.store().table("checkins").get(0);
        // The check-in points at the ID the backend gave the place registered from Google id
        // "gp-001", not at the Google id itself.
        assertEquals(server.store().find("places", "GOOGLE_ID", "gp-001").optString("ID"), checkin.optString("PLACE"));
        // Spinner position 1 is stored as type "1".
        assertEquals("1", checkin.optString("TIPO"));
        assertEquals("Exhibidor instalado", checkin.optString("COMENTARIO"));
        assertEquals(1, checkin.getJSONArray("IMAGENES").length());
    }

    /** The camera is a host device: it writes a JPEG where the screen asked and reports RESULT_OK. */
    private void takePhoto(CheckInActivity screen) throws Exception {
        // A fake camera activity registered for ACTION_IMAGE_CAPTURE lets the package manager
        // resolve the capture intent the screen sends.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Camera";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        screen.findViewById(R.id.btn_attach).performClick();
        // The capture intent names, in EXTRA_OUTPUT, the file the screen expects the photo in.
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 64 by 48 RGB image as JPEG at that path, standing in for the camera's output.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        // The result carries no data intent, so the screen has to read the photo from the file it
        // asked for.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
    }

    @Test
    public void checkingInWithoutChoosingAPlaceIsRefused() throws Exception {
        CheckInActivity screen = openCheckIn();
        // No row has been tapped, so no place is chosen.
        screen.findViewById(R.id.btn_checkin).performClick();
        // The refusal arrives as an alert with the validate_checkin text, and nothing is stored.
        assertEquals(context.getString(R.string.validate_checkin), latestAlert());
        assertTrue(server.store().table("checkins").isEmpty());
    }

    /**
     * The located flag decides whether a fix is sent after the screen starts; false leaves the
     * screen without any position.
     */
    private CreatePlaceActivity openCreatePlace(boolean located) throws Exception {
        CheckInActivity checkIn = openCheckIn();
        checkIn.findViewById(R.id.btn_nuevo_lugar).performClick();
        // Builds the create-place screen from the exact intent the new-place button started.
        Intent intent = shadowOf(checkIn).getNextStartedActivity();
        CreatePlaceActivity screen = Robolectric.buildActivity(CreatePlaceActivity.class, intent).setup().get();
        if (located) gpsFix();
        // Running the main looper's pending work lets the screen handle the fix before the test
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void createsAPlaceAtTheCurrentLocation() throws Exception {
        CreatePlaceActivity screen = openCreatePlace(true);
        ((EditText) screen.findViewById(R.id.field_nombre)).setText("Abastecedor El Roble");
        ((EditText) screen.findViewById(R.id.field_contacto)).setText("Marta 8888-4040");
        screen.findViewById(R.id.btn_save).performClick();
        waitFor("place saved", () -> server.store().find("places", "NOMBRE", "Abastecedor El Roble") != null);
        JSONObject place = server.store().find("places", "NOMBRE", "Abastecedor El Roble");
        assertEquals("Marta 8888-4040", place.optString("CONTACTO"));
        // The saved coordinates must equal the fix from gpsFix within 1e-9.
        assertEquals(9.9331, place.optDouble("LAT"), 1e-9);
        assertEquals(-84.0791, place.optDouble("LON"), 1e-9);
        // The success alert may appear after the store row does, so it gets its own wait.
        waitFor("success dialog", () -> latestAlert().equals(context.getString(R.string.save_lugar_success)));
    }

    @Test
    public void aPlaceWithoutANameIsRefused() throws Exception {
        CreatePlaceActivity screen = openCreatePlace(true);
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals(context.getString(R.string.debe_llenar_nombre), latestAlert());
        // The places table still holds only the one row it had before the save.
        assertEquals(1, server.store().table("places").size());
    }

    @Test
    public void savingBeforeTheFirstPositionSendsNothing() throws Exception {
        // No fix is ever sent, so the screen has no position when saving.
        CreatePlaceActivity screen = openCreatePlace(false);
        ((EditText) screen.findViewById(R.id.field_nombre)).setText("Abastecedor El Roble");
        screen.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Even with a name filled in, saving before the first fix leaves the places table at one
        // row.
        assertEquals(1, server.store().table("places").size());
    }

    @Test
    public void listsTheCheckInsOfTheDayWeekMonthAndAll() throws Exception {
        // Posts a check-in for today as user 2 at place 1 directly to the backend, bypassing the
        // screens.
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "saveCheckIn").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write("user=2&company=1&place=1&tipo=1&comment=Hoy".getBytes("UTF-8"));
        // Status 200 confirms the row exists before it is copied below.
        assertEquals(200, post.getResponseCode());
        // An older visit, ten days ago.
        server.store().insert("checkins", new JSONObject(server.store().table("checkins").get(0).toString())
                .put("COMENTARIO", "Hace diez dias").put("FECHA", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new java.util.Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000))));

        // The history screen needs no extras; it lists the signed-in user's check-ins.
        CheckInListActivity screen = Robolectric.buildActivity(CheckInListActivity.class,
                new Intent(context, CheckInListActivity.class)).setup().get();
        ListView list = screen.findViewById(R.id.checksList);
        // Month comes first and is not clicked, because it is the range the screen opens with.
        int[] buttons = {R.id.btn_mes, R.id.btn_hoy, R.id.btn_semana, R.id.btn_todo};
        // Today's check-in fits every range and the ten-day-old one only month and all, giving
        // month 2, today 1, week 1, all 2.
        int[] expected = {2, 1, 1, 2};
        for (int i = 0; i < buttons.length; i++) {
            if (i > 0) screen.findViewById(buttons[i]).performClick();
            int b = buttons[i], n = expected[i];
            // A range is settled when its button is disabled, the list holds the expected count
            // and the progress view is gone.
            waitFor("range " + i, () -> !screen.findViewById(b).isEnabled() && list.getAdapter() != null
                    && list.getAdapter().getCount() == n && screen.findViewById(R.id.listProgress).getVisibility() == View.GONE);
        }
        // After "all", the first row shows the name of place 1, the place both check-ins point to.
        assertEquals("Pulpería La Esquina", ((TextView) list.getChildAt(0).findViewById(R.id.name_label)).getText().toString());
    }
}
