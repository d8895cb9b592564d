package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * B1/B7 every entry screen from the launcher, the screens joined where their data lives (B9, B57),
 * B36 push message and token, B37 a link opens its screen.
 */
public class EntryRoutingTest extends BackendTest {

    private static Intent next(Activity activity) {
        waitFor("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Presses the button showing the text (the legacy welcome's buttons have no ids). */
    private static void press(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) press(((ViewGroup) view).getChildAt(i), text);
        }
    }

    private IntroActivity launcher() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
    }

    @Test
    public void launcherButtonsReachEveryEntryScreen() {
        IntroActivity intro = launcher();
        intro.findViewById(R.id.continuarButton).performClick();
        SelectPaisActivity pais = open(next(intro), SelectPaisActivity.class);
        ListView list = pais.findViewById(R.id.listView);
        waitFor("the countries", () -> list.getAdapter() != null);
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_pais).performClick();
        SelectIngresoActivity ingreso = open(next(pais), SelectIngresoActivity.class);
        ingreso.findViewById(R.id.registrarButton).performClick();
        open(next(ingreso), RegistrarseActivity.class);

        intro.findViewById(R.id.continuarButton).performLongClick();
        Intro2Activity welcome = open(next(intro), Intro2Activity.class);
        press(welcome.getWindow().getDecorView(), "Ingresar");
        open(next(welcome), LogInActivity.class);
        press(welcome.getWindow().getDecorView(), "Registrarme");
        open(next(welcome), RegisterActivity.class);
        press(welcome.getWindow().getDecorView(), "Más información");
        open(next(welcome), InfoActivity.class);
    }

    @Test
    public void companyUserReachesPinChangeAndCheckIn() throws Exception {
        prefs.saveUserInfo("Carlos Vendedor", "carlos@toptop.example", "TOPTOP", "2222", "2");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.perfilButton).performClick();
        assertEquals(CambiarContrasenaActivity.class.getName(), next(settings).getComponent().getClassName());

        FemsaMainActivity home = Robolectric.buildActivity(FemsaMainActivity.class).setup().get();
        ListView rows = home.findViewById(R.id.contestList);
        waitFor("company rows", () -> rows.getAdapter() != null);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(View.VISIBLE, row.findViewById(R.id.checkInButton).getVisibility());
        row.findViewById(R.id.checkInButton).performClick();
        Intent checkIn = next(home);
        assertEquals(CheckInActivity.class.getName(), checkIn.getComponent().getClassName());
        assertEquals("Visita", new JSONObject(checkIn.getStringExtra("data"))
                .getJSONArray("CHECKIN_TYPES").getJSONObject(0).getString("NOMBRE"));
    }

    @Test
    public void pushMessageIsShownAndThenOnceOnTheHome() {
        prefs.saveUserInfo("Carlos Vendedor", "carlos@toptop.example", "TOPTOP", "2222", "2");
        Bundle payload = new Bundle();
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.title", "TopTop");
        payload.putString("gcm.n.body", "Nuevo reto disponible");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(payload));

        Notification shown = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("TopTop", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Nuevo reto disponible", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        open(tap, FemsaMainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Nuevo reto disponible", shadowOf(dialog).getMessage().toString());

        open(tap, FemsaMainActivity.class);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newTokenIsSentOnlyForSignedInUser() {
        MyFirebaseInstanceIdService service = Robolectric.buildService(MyFirebaseInstanceIdService.class).create().get();
        service.onNewToken("token-anonimo");
        assertEquals("token-anonimo", prefs.getRegId());
        assertTrue(server.store().table("tokens").isEmpty());

        prefs.saveUserInfo("Carlos Vendedor", "carlos@toptop.example", "TOPTOP", "2222", "2");
        service.onNewToken("token-nuevo");
        waitFor("the push token", () -> server.store().find("tokens", "TOKEN", "token-nuevo") != null);
        assertEquals("2", server.store().find("tokens", "TOKEN", "token-nuevo").optString("DEVICE_ID"));
        assertNull(server.store().find("tokens", "TOKEN", "token-anonimo"));
    }

    @Test
    public void linkOpensItsScreenForSavedConsumer() {
        prefs.saveUserInfo("Ana Consumidora", "ana@correo.example", "", "1234", "1");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("toptopcoca://promociones_packs"));
        link.setPackage(context.getPackageName());
        assertEquals(IntroActivity.class.getName(),
                context.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, link).create().get();
        ConsumidorActivity2 home = open(next(intro), ConsumidorActivity2.class);
        Intent promos = next(home);
        assertEquals(PromocionesActivity.class.getName(), promos.getComponent().getClassName());
        assertEquals("1", promos.getStringExtra("abrirPacks"));
        assertNull(prefs.getDeepLink());
    }
}
