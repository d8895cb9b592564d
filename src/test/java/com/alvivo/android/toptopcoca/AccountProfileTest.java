/*
 * Tests a consumer's profile screen and the settings screen against the backend store, saving the
 * consumer in prefs before each screen opens. perfil() goes through settings to the profile and
 * waits until the phone field is filled; tests then edit fields, press save and compare the stored
 * users row. The settings test checks the version label, the terms and privacy pages shown in a
 * dialog's WebView, and what log-out clears.
 */
package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.utils.DataUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** Profile and settings of a signed-in consumer. */
public class AccountProfileTest extends BackendTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private SettingsActivity settings() {
        // The last argument is the user id 1, whose stored row the profile tests read and change.
        prefs.saveUserInfo("Ana Consumidora", "ana@correo.example", "", "1234", "1");
        // As UiUtils.setSettingsActionBar opens it.
        Intent intent = new Intent(context, SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    private PerfilActivity perfil() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.perfilButton).performClick();
        PerfilActivity perfil = Robolectric.buildActivity(PerfilActivity.class, next(settings)).setup().get();
        // The phone field stays empty until the profile reply is shown, so waiting on it keeps the
        // assertions from reading fields that are only partly filled.
        waitFor("the profile", () -> !text(perfil, R.id.et_telefono).isEmpty());
        return perfil;
    }

    @Test
    public void profileShowsAndUpdatesUserData() throws Exception {
        PerfilActivity perfil = perfil();
        assertEquals("Ana Consumidora", text(perfil, R.id.et_nombre));
        assertEquals("101110111", text(perfil, R.id.et_cedula));
        assertEquals("88881111", text(perfil, R.id.et_telefono));
        assertEquals("ana@correo.example", text(perfil, R.id.et_usuario));

        ((EditText) perfil.findViewById(R.id.et_telefono)).setText("88889999");
        // Only the phone is edited. The stored PIN must keep its old value, so saving the profile
        // does not overwrite it.
        perfil.findViewById(R.id.btn_guardar_edicion).performClick();
        assertEquals("Tus datos fueron actualizados.", alert());
        assertEquals("88889999", server.store().find("users", "ID", 1).getString("TELEFONO"));
        assertEquals("1234", server.store().find("users", "ID", 1).getString("PIN"));
    }

    @Test
    public void profileRefusesUnequalEmails() throws Exception {
        PerfilActivity perfil = perfil();
        ((EditText) perfil.findViewById(R.id.et_usuario2)).setText("otra@correo.example");
        ((EditText) perfil.findViewById(R.id.et_telefono)).setText("88889999");
        // The confirmation email differs from the email, so the save is refused. The phone on the
        // stored row keeps its old value even though it was edited on screen.
        perfil.findViewById(R.id.btn_guardar_edicion).performClick();
        assertEquals("Los correos electrónicos que has escrito no coinciden.", alert());
        assertEquals("88881111", server.store().find("users", "ID", 1).getString("TELEFONO"));
    }

    @Test
    public void settingsShowsTermsAndLogsOut() {
        // The terms dialog loads the URL held in prefs. The company file written next lets the
        // log-out check prove that the file is deleted.
        prefs.setTerminosCondicionesUrl(server.baseUrl() + "terminos.jsp");
        DataUtils.saveLocalData(context, "company", "{}");
        SettingsActivity settings = settings();
        assertEquals("Versión 5.12", text(settings, R.id.lvl_numero_version));

        settings.findViewById(R.id.termsButton).performClick();
        WebView page = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.termsWebView);
        assertEquals(server.baseUrl() + "terminos.jsp", shadowOf(page).getLastLoadedUrl());
        signInCompanyUser(); // whose home saves no policy URLs
        settings.findViewById(R.id.privacyButton).performClick();
        page = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.termsWebView);
        assertEquals(context.getString(R.string.PRIVACY_POLICY_URL), shadowOf(page).getLastLoadedUrl());

        // Log-out starts IntroActivity with FLAG_ACTIVITY_CLEAR_TASK so the earlier screens are
        // dropped. It also empties prefs and removes the company file from the files directory.
        settings.findViewById(R.id.logOutButton).performClick();
        Intent intro = next(settings);
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue((intro.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(prefs.isEmpty());
        assertFalse(new File(context.getFilesDir(), "company").exists());
    }
}
