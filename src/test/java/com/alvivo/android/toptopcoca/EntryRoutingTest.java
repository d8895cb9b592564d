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
import android.widget.ListView;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.stream.Collectors;

/** The check-in screen joined where its data lives, push message and token, a link opens its screen. */
public class EntryRoutingTest extends BackendTest {

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // Checking the class name first makes a wrong target fail here with both names shown,
        // rather than later in setup.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void companyHomeRowOpensCheckIn() throws Exception {
        signInCompanyUser();
        FemsaMainActivity home = Robolectric.buildActivity(FemsaMainActivity.class).setup().get();
        ListView rows = home.findViewById(R.id.contestList);
        // Only the adapter being set is waited on; row 0 must then carry a visible check-in
        // button.
        waitFor("company rows", () -> rows.getAdapter() != null);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(View.VISIBLE, row.findViewById(R.id.checkInButton).getVisibility());
        row.findViewById(R.id.checkInButton).performClick();
        Intent checkIn = next(home);
        assertEquals(CheckInActivity.class.getName(), checkIn.getComponent().getClassName());
        // The data extra carries the company's check-in types as JSON, the first named "Visita".
        assertEquals("Visita", new JSONObject(checkIn.getStringExtra("data"))
                .getJSONArray("CHECKIN_TYPES").getJSONObject(0).getString("NOMBRE"));
    }

    @Test
    public void pushMessageIsShownAndThenOnceOnTheHome() {
        signInCompanyUser();
        Bundle payload = new Bundle();
        // gcm.n.e "1" marks the bundle as a notification message, so RemoteMessage exposes the
        // title and body under gcm.n.title and gcm.n.body.
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.title", "TopTop");
        payload.putString("gcm.n.body", "Nuevo reto disponible");
        // The service is created and called directly, since nothing delivers Firebase messages in
        // the test.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(payload));

        // The service posts its notification under id 1.
        Notification shown = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("TopTop", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Nuevo reto disponible", shown.extras.getString(Notification.EXTRA_TEXT));
        // The PendingIntent's saved intent is what a tap would start.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        open(tap, FemsaMainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Nuevo reto disponible", shadowOf(dialog).getMessage().toString());

        open(tap, FemsaMainActivity.class);
        // Opening the same tap intent a second time shows no new dialog, so the message appears on
        // the home only once.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newTokenIsSentOnlyForSignedInUser() {
        // Firebase hands every event to the one service that the manifest declares for it.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        // Exactly one service in the package answers the messaging event.
        assertEquals(Collections.singletonList(MyFirebaseMessagingService.class.getName()),
                context.getPackageManager().queryIntentServices(event, 0).stream().map(r -> r.serviceInfo.name).collect(Collectors.toList()));
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("token-anonimo");
        // With no user signed in, the token is only kept in prefs and nothing reaches the tokens
        // table.
        assertEquals("token-anonimo", prefs.getRegId());
        assertTrue(server.store().table("tokens").isEmpty());

        signInCompanyUser();
        service.onNewToken("token-nuevo");
        waitFor("the push token", () -> server.store().find("tokens", "TOKEN", "token-nuevo") != null);
        // After sign-in the token is posted with DEVICE_ID "2", the user's id.
        assertEquals("2", server.store().find("tokens", "TOKEN", "token-nuevo").optString("DEVICE_ID"));
        // The anonymous token from before sign-in is never sent.
        assertNull(server.store().find("tokens", "TOKEN", "token-anonimo"));
    }

    @Test
    public void linkOpensItsScreenForSavedConsumer() {
        // A consumer with id 1 and an empty company, saved before the link opens.
        prefs.saveUserInfo("Ana Consumidora", "ana@correo.example", "", "1234", "1");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("toptopcoca://promociones_packs"));
        link.setPackage(context.getPackageName());
        // The manifest routes this URI to IntroActivity.
        assertEquals(IntroActivity.class.getName(),
                context.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        // Only create is run on IntroActivity, which already starts the next screen from there.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, link).create().get();
        ConsumidorActivity2 home = open(next(intro), ConsumidorActivity2.class);
        Intent promos = next(home);
        assertEquals(PromocionesActivity.class.getName(), promos.getComponent().getClassName());
        // "promociones_packs" becomes the abrirPacks extra "1", and the deep link kept in prefs is
        // cleared once used.
        assertEquals("1", promos.getStringExtra("abrirPacks"));
        assertNull(prefs.getDeepLink());
    }
}
