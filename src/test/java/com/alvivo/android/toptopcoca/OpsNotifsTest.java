package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URL;
import java.util.List;
import java.util.Scanner;

/** The admin sends a push message to the company or one contest. */
public class OpsNotifsTest extends BackendTest {
    private NotifsActivity screen;

    @Before
    public void openAsAdmin() throws Exception {
        prefs.saveUserInfo("Adriana Administradora", "admin@toptop.example", "TOPTOP", "3333", "3");
        prefs.saveCompanyId("1");
        // The company home hands over the company JSON it got from getCompany.
        String company = new Scanner(new URL(server.baseUrl() + "getCompany?company=TOPTOP&user=3").openStream(), "UTF-8")
                .useDelimiter("\\A").next();
        screen = Robolectric.buildActivity(NotifsActivity.class,
                new Intent(context, NotifsActivity.class).putExtra("data", company)).setup().get();
    }

    /** Types the message, presses send, confirms and waits until the sending dialog closes. */
    private void send(String message) {
        ((EditText) screen.findViewById(R.id.msgField)).setText(message);
        screen.findViewById(R.id.notifButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through the looper
        AlertDialog sending = ShadowAlertDialog.getLatestAlertDialog();
        waitFor("sending finished", () -> !sending.isShowing());
    }

    @Test
    public void sendsAMessageToOneContest() throws Exception {
        ((Spinner) screen.findViewById(R.id.contestSpinner)).setSelection(1);
        send("Mañana cierra el reto");

        List<JSONObject> notifs = server.store().table("notifs");
        JSONObject last = notifs.get(notifs.size() - 1);
        assertEquals("Mañana cierra el reto", last.getString("CONTENIDO"));
        assertEquals("1", last.getString("CONTEST"));
        assertEquals(2, notifs.size());
        assertEquals("", ((EditText) screen.findViewById(R.id.msgField)).getText().toString());
    }
}
