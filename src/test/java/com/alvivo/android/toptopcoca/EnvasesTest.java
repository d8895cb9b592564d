/*
 * Tests the returnable-containers screens: the consumer home's entry, the menu, exchange points,
 * giving containers as a QR code, receiving a scanned code, history and rules. Each test writes a
 * user into prefs with signIn, builds a screen, and checks both its views and the backend tables
 * it changes. Those tables are inventario, holding stock per user, container and physical flag,
 * and codigos, holding generated codes and their ESTADO. The helpers act as the user's hands.
 * choose touches a spinner before selecting, settle runs the main looper for 100 ms so
 * layout-driven callbacks fire, and scan draws a QR code into an NV21 camera frame for
 * QrScannerActivity.
 */
package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.ui.UrlImageView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

/** Returnable containers: my containers, menu, exchange points, give, receive, history, rules. */
public class EnvasesTest extends BackendTest {

    /** The consumer home saves the containers settings; its Envases button opens my containers. */
    @Test
    public void myContainersFromConsumerHome() throws Exception {
        signIn("1");
        ConsumidorActivity2 home = Robolectric.buildActivity(ConsumidorActivity2.class).setup().get();
        // The consumer home stores the containers type in prefs when the company data arrives,
        // which marks it as loaded.
        waitFor("company data", () -> prefs.getEnvasesTipo() != null);
        // goBotellaVirtual is the Envases button's handler, called here with no view.
        home.goBotellaVirtual(null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(EnvasesHomeActivity.class.getName(), next.getComponent().getClassName());
        EnvasesHomeActivity screen = Robolectric.buildActivity(EnvasesHomeActivity.class, next).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        waitFor("my containers", () -> list.getAdapter() != null);
        // Logical first (1.25 L: 4), then physical (1.25 L: 6, 2.5 L: 2).
        assertEquals(3, list.getAdapter().getCount());
        // A header sits in label3 only on the first row of each section: row 0 for logical, row 1
        // for physical.
        assertEquals("Mis Retornables Digitales", text(list, 0, R.id.label3));
        assertEquals("Botella 1.25 L retornable", text(list, 0, R.id.label1));
        assertEquals("4", text(list, 0, R.id.label2));
        assertEquals("Mis envases físicos", text(list, 1, R.id.label3));
        // Row 2 is the physical 2.5 L line with 2 containers.
        assertEquals("2", text(list, 2, R.id.label2));
        // With physical containers only, their header heads the first row.
        server.store().table("inventario").removeIf(r -> r.optInt("FISICO") == 0);
        // A fresh screen built without an intent reloads from the reduced table.
        ListView fisicos = Robolectric.buildActivity(EnvasesHomeActivity.class).setup().get().findViewById(R.id.listView);
        waitFor("physical containers", () -> fisicos.getAdapter() != null);
        assertEquals("Mis envases físicos", text(fisicos, 0, R.id.label3));
    }

    /** The menu shows the guide image and opens exchange points, history and rules. */
    @Test
    public void containersMenu() {
        signIn("1");
        // The type and guide are written straight to prefs, as the consumer home would save them.
        prefs.setEnvasesTipo("CONSUMIDOR");
        prefs.setEnvasesGuia(server.baseUrl() + "img/guia_envases.png");
        EnvasesHomeActivity home = Robolectric.buildActivity(EnvasesHomeActivity.class).setup().get();
        home.findViewById(R.id.btn_info).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        EnvasesMenuActivity menu = Robolectric.buildActivity(EnvasesMenuActivity.class, next).setup().get();
        // div4 shows the guide in a dialog instead of starting a screen.
        menu.findViewById(R.id.div4).performClick();
        AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(prefs.getEnvasesGuia(), ((UrlImageView) guide.findViewById(R.id.bannerImage)).url);
        // rows[i] and opens[i] pair each menu row with the screen it must start; each
        // getNextStartedActivity removes its intent, so each check sees only its own press.
        int[] rows = {R.id.div1, R.id.div2, R.id.div3};
        Class<?>[] opens = {EnvasesPuntosActivity.class, EnvasesHistoryActivity.class, EnvasesReglamentoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            assertEquals(opens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Choose province, canton and district, search, open the exchange point in a map/Waze app, search another province. */
    @Test
    public void exchangePointsByPlace() {
        signIn("1");
        EnvasesPuntosActivity screen = Robolectric.buildActivity(EnvasesPuntosActivity.class).setup().get();
        Spinner provincia = screen.findViewById(R.id.field_provincia);
        Spinner canton = screen.findViewById(R.id.field_canton);
        waitFor("provinces", () -> provincia.getAdapter() != null);
        // settle lets the spinners' first layout and its selection events pass before the user's
        // choices are made.
        settle();
        // The choices go province, then canton, then district.
        choose(provincia, "San José");
        choose(canton, "Escazú");
        choose(screen.findViewById(R.id.field_distrito), "San Rafael");
        // buscar is the search button's handler, called here with no view.
        screen.buscar(null);
        ListView list = screen.findViewById(R.id.listView);
        waitFor("exchange points", () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Minisúper San Rafael", ((TextView) row.findViewById(R.id.label1)).getText().toString());
        row.findViewById(R.id.waze).performClick();
        // The waze button starts a geo: URI with the point's coordinates to six decimals.
        assertEquals("geo:9.937500,-84.140000", shadowOf(screen).getNextStartedActivity().getDataString());
        // Another province drops the canton and district chosen before it.
        Object before = list.getAdapter();
        choose(provincia, "Heredia");
        screen.buscar(null);
        waitFor("exchange points in Heredia", () -> list.getAdapter() != before);
        assertEquals(1, list.getAdapter().getCount());
    }

    /** A country the stand-in has no places for: blocking alert whose button closes the screen. */
    @Test
    public void exchangePointsOfUnknownCountry() {
        signIn("1");
        // The country code "XXX" gives the backend a country with no places for the screen to
        // load.
        prefs.setPais("XXX", "Atlantida", "$");
        EnvasesPuntosActivity screen = Robolectric.buildActivity(EnvasesPuntosActivity.class).setup().get();
        waitFor("alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Pressing the neutral button finishes the screen once the looper runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        assertTrue(screen.isFinishing());
    }

    /** Choose 3 logical 1.25 L containers, get the code as a QR image, then cancel it. */
    @Test
    public void giveContainersAsQrCode() throws Exception {
        signIn("1");
        EnvasesEnviarActivity screen = Robolectric.buildActivity(EnvasesEnviarActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        waitFor("my containers", () -> list.getAdapter() != null);
        settle();
        // getChildAt works only because settle let the list lay out its rows; row 0 is the first
        // line of the give form.
        View row = list.getChildAt(0);
        select(row.findViewById(R.id.envaseField), 2); // "Botella 1.25 L retornable" (logical, 4)
        // Quantity position 3 selects 3 containers, as the code's CANTIDAD confirms below.
        select(row.findViewById(R.id.cantidadField), 3);
        row.findViewById(R.id.btn_agregar).performClick();
        settle();
        // After btn_agregar adds a line, row 0 still holds quantity position 3.
        assertEquals(3, ((Spinner) list.getChildAt(0).findViewById(R.id.cantidadField)).getSelectedItemPosition());
        screen.findViewById(R.id.qrBtn).performClick();
        // Asking for the code inserts one row in codigos, so index 0 is this test's code.
        waitFor("code", () -> !server.store().table("codigos").isEmpty());
        JSONObject code = server.store().table("codigos").get(0);
        assertEquals(3, code.getJSONArray("PRODUCTOS").getJSONObject(0).getInt("CANTIDAD"));
        // Creating the code reserves the containers: user 1's logical 1.25 L stock goes from 4 to
        // 4 - 3 = 1.
        assertEquals(1, stock("1", 1, 0));
        waitFor("QR", () -> screen.findViewById(R.id.popup_qr).getVisibility() == View.VISIBLE);
        Bitmap qr = ((BitmapDrawable) ((android.widget.ImageView) screen.findViewById(R.id.qr_code)).getDrawable()).getBitmap();
        // The QR bitmap on screen decodes back to the stored CODIGO.
        assertEquals(code.getString("CODIGO"), readQr(qr));

        screen.findViewById(R.id.btn_rechazar).performClick();
        waitFor("cancelled", () -> "CANCELADO".equals(code.optString("ESTADO")));
        // Cancelling gives the 3 reserved containers back, so the stock is 1 + 3 = 4 again.
        assertEquals(4, stock("1", 1, 0));
    }

    /** Asking for a code with no container chosen: alert, no code. */
    @Test
    public void giveWithoutChoosing() {
        signIn("1");
        EnvasesEnviarActivity screen = Robolectric.buildActivity(EnvasesEnviarActivity.class).setup().get();
        waitFor("my containers", () -> ((ListView) screen.findViewById(R.id.listView)).getAdapter() != null);
        screen.findViewById(R.id.qrBtn).performClick();
        assertEquals("Seleccioná al menos un envase y su cantidad.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The alert comes straight from the screen, and no request creates a code.
        assertTrue(server.store().table("codigos").isEmpty());
    }

    /** The store scans a consumer's QR, sees its containers and accepts them. */
    @Test
    public void receiveScannedCode() throws Exception {
        // The code is stored before sign-in and scanning, with user 1 as sender and ESTADO
        // PENDIENTE.
        JSONObject code = code("ENV123456", "PENDIENTE");
        signIn("2");
        ActivityController<EnvasesRecibirActivity> ctl = Robolectric.buildActivity(EnvasesRecibirActivity.class).setup();
        ListView list = scan(ctl, "ENV123456");
        // A fresh row is built on each check because envaseLayout becomes visible only after the
        // code's containers arrive.
        waitFor("code's containers", () -> list.getAdapter().getView(0, null, list).findViewById(R.id.envaseLayout).getVisibility() == View.VISIBLE);
        View row = list.getAdapter().getView(0, null, list);
        // Physical items carry the suffix " - Físico" after the container name.
        assertEquals("Botella 1.25 L retornable - Físico", ((TextView) row.findViewById(R.id.label1)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.label2)).getText().toString());
        row.findViewById(R.id.btn_aceptar).performClick();
        waitFor("applied", () -> "APLICADO".equals(code.optString("ESTADO")));
        // Once applied, user 2 holds 3 physical 1.25 L containers.
        assertEquals(3, stock("2", 1, 1));
        waitFor("success", () -> ctl.get().findViewById(R.id.popup_exito).getVisibility() == View.VISIBLE);
    }

    /** A code the stand-in does not know is refused; a known one rejected goes back to its sender. */
    @Test
    public void receiveRefusedAndRejectedCodes() throws Exception {
        signIn("2");
        ActivityController<EnvasesRecibirActivity> ctl = Robolectric.buildActivity(EnvasesRecibirActivity.class).setup();
        // An unknown code comes back as an alert naming it.
        scan(ctl, "ENV000000");
        waitFor("alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("El código ENV000000 no existe.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The second scan reuses the same controller, so the receive screen must accept a new scan
        // after an error.
        JSONObject code = code("ENV123456", "PENDIENTE");
        ListView list = scan(ctl, "ENV123456");
        waitFor("code's containers", () -> list.getAdapter().getView(0, null, list).findViewById(R.id.envaseLayout).getVisibility() == View.VISIBLE);
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_rechazar).performClick();
        waitFor("rejected", () -> "CANCELADO".equals(code.optString("ESTADO")));
        // Rejecting gives the 3 physical containers back to user 1: 6 + 3 = 9.
        assertEquals(9, stock("1", 1, 1));
    }

    /** A code applied earlier shows in the sender's history. */
    @Test
    public void historyAfterAppliedCode() throws Exception {
        // RECEPTOR 2 is the user who applied the code; the history is the sender's, user 1.
        code("ENV654321", "APLICADO").put("RECEPTOR", 2);
        signIn("1");
        EnvasesHistoryActivity screen = Robolectric.buildActivity(EnvasesHistoryActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        waitFor("history", () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // label1 shows FECHA exactly as stored.
        assertEquals("2024-05-02 10:00:00", text(list, 0, R.id.label1));
        assertEquals("Botella 1.25 L retornable", text(list, 0, R.id.label2));
        assertEquals("3", text(list, 0, R.id.label3));
        assertEquals("APLICADO", text(list, 0, R.id.label4));
    }

    /** The rules page saved with the company data loads in the WebView. */
    @Test
    public void containersRules() {
        // No sign-in is needed, since the page reads only the saved URL.
        prefs.setEnvasesTyc(server.baseUrl() + "envases/tyc.jsp");
        EnvasesReglamentoActivity screen = Robolectric.buildActivity(EnvasesReglamentoActivity.class).setup().get();
        assertEquals(server.baseUrl() + "envases/tyc.jsp",
                shadowOf((android.webkit.WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // ------------------------------------------------------------------ helpers

    /** Writes the prefs the log-in writes for the seed user (or an id the stand-in does not know). */
    private void signIn(String id) {
        // find gives null for an unknown id, and every field then falls back to "Nadie" or "", so
        // a user missing from the backend can still be signed in.
        JSONObject u = server.store().find("users", "ID", id);
        prefs.saveUserInfo(u == null ? "Nadie" : u.optString("NOMBRE"), u == null ? "" : u.optString("EMAIL"),
                u == null ? "" : u.optString("COMPANY"), u == null ? "" : u.optString("PIN"), id);
    }

    /** A code of user 1 holding 3 physical 1.25 L containers, as generaCodigo stores it. */
    private JSONObject code(String codigo, String estado) throws Exception {
        // One item: container 1, physical, quantity 3, the shape the receive and history screens
        // read.
        JSONArray items = new JSONArray().put(new JSONObject().put("ID", "1").put("NOMBRE", "Botella 1.25 L retornable")
                .put("IMAGEN", server.baseUrl() + "img/envase_125.png").put("FISICO", 1).put("CANTIDAD", 3));
        // insert returns the stored record, which the tests keep to read ESTADO as the screens
        // change it on the server.
        return server.store().insert("codigos", new JSONObject().put("CODIGO", codigo).put("USER", 1)
                .put("ESTADO", estado).put("FECHA", "2024-05-02 10:00:00").put("PRODUCTOS", items));
    }

    private int stock(String user, int envase, int fisico) {
        // Returns INVENTARIO from the first row matching the user, container and physical flag, or
        // 0 if none does; stock("1", 1, 0) is user 1's logical container 1.
        for (JSONObject r : server.store().where("inventario", "USER", user)) {
            if (r.optInt("ENVASE") == envase && r.optInt("FISICO") == fisico) return r.optInt("INVENTARIO");
        }
        return 0;
    }

    /** Presses scan, feeds the scanner one camera frame showing the code, and returns to the receive screen. */
    private ListView scan(ActivityController<EnvasesRecibirActivity> ctl, String codigo) throws Exception {
        ctl.get().findViewById(R.id.scanBtn).performClick();
        Intent next = shadowOf(ctl.get()).getNextStartedActivity();
        // The receive screen is paused while the scanner is in front, as on a device.
        ctl.pause();
        QrScannerActivity scanner = Robolectric.buildActivity(QrScannerActivity.class, next).setup().get();
        // A 240 by 240 frame: NV21 holds 240 * 240 = 57,600 luma bytes followed by 28,800 chroma
        // bytes, 86,400 in all.
        int size = 240;
        BitMatrix m = new QRCodeWriter().encode(codigo, BarcodeFormat.QR_CODE, size, size);
        byte[] nv21 = new byte[size * size * 3 / 2];
        // 128 is neutral chroma, so the frame is greyscale; the loop below then overwrites the
        // luma plane.
        Arrays.fill(nv21, (byte) 128);
        // Dark QR modules become luma 0 and light ones 255; m.get takes x then y, while the plane
        // is row-major, hence y * size + x.
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) nv21[y * size + x] = (byte) (m.get(x, y) ? 0 : 255);
        Camera camera = Camera.open();
        Camera.Parameters p = camera.getParameters();
        // The preview size set on the camera gives onPreviewFrame the frame's width and height.
        p.setPreviewSize(size, size);
        camera.setParameters(p);
        scanner.onPreviewFrame(nv21, camera);
        camera.release();
        // A decoded code finishes the scanner.
        assertTrue(scanner.isFinishing());
        // Resuming brings the receive screen back to the front for the checks that follow.
        ctl.resume();
        return ctl.get().findViewById(R.id.listView);
    }

    private static String readQr(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        // The bitmap's ARGB pixels are read row by row into px, which ZXing binarizes and decodes;
        // decode throws if no code is found.
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
    }

    /** A user's choice in a spinner: touches it (the screen ignores selections before a touch), then selects. */
    @SuppressWarnings("unchecked")
    private static void choose(Spinner spinner, String item) {
        // The event at (1,1) with time 0 serves only as an ACTION_DOWN that marks the spinner as
        // touched.
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // getPosition gives -1 for an item not in the list.
        select(spinner, ((ArrayAdapter<String>) spinner.getAdapter()).getPosition(item));
    }

    /** Selects like a user: the spinner reports the selection to the screen when it is next laid out. */
    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        settle();
    }

    private static void settle() {
        // Advancing 100 ms of looper time also runs tasks posted with short delays, not just those
        // ready now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(ListView list, int position, int id) {
        // A fresh row is inflated on each call, so the text read belongs to this position alone.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }
}
