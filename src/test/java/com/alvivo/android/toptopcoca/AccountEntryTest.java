/*
 * Drives the entry screens under Robolectric against the backend that BackendTest starts. Each
 * test builds a first activity, clicks a view, takes the started intent with next() and builds the
 * following activity from it, so screens are chained by intent rather than by a real task stack.
 * Results are checked in three places: the class of each started screen, the rows in the server
 * store, and the UserPreferences fields. Whatever prefs hold when IntroActivity is created decides
 * where the launcher routes, which is why one test calls prefs.clear() partway through.
 */
package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Entry jobs: launcher routing (a long press opens the legacy welcome), country, social sign-in, consumer sign-up. */
public class AccountEntryTest extends BackendTest {

    /**
     * Gives IntroActivity the intent the home screen would send, resolved from the package
     * manager's launcher entry for this app's package.
     */
    private Intent launch() {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * Reaches sign-up the way a user does, through the register button on SelectIngresoActivity,
     * and returns the intent that button started. RegistrarseActivity is therefore built with
     * whatever extras that screen puts on it.
     */
    private Intent signUpIntent() {
        SelectIngresoActivity ingreso = Robolectric.buildActivity(SelectIngresoActivity.class).setup().get();
        ingreso.findViewById(R.id.registrarButton).performClick();
        return next(ingreso);
    }

    @Test
    public void launcherRoutesSavedUserToItsHome() {
        // The last argument is the user id (1 here) and the empty third argument is the company
        // field. A user saved this way is routed to the consumer home.
        prefs.saveUserInfo("Ana Consumidora", "ana@correo.example", "", "1234", "1");
        // create() is enough for a saved user to be routed. The empty-prefs case below uses
        // setup() because it needs the continue button laid out and clickable.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch()).create().get();
        assertEquals(ConsumidorActivity2.class.getName(), next(intro).getComponent().getClassName());

        // Overwrites the saved user with the company user, without clearing first, so the next
        // fresh IntroActivity must route to FemsaMainActivity instead.
        signInCompanyUser();
        intro = Robolectric.buildActivity(IntroActivity.class, launch()).create().get();
        assertEquals(FemsaMainActivity.class.getName(), next(intro).getComponent().getClassName());

        prefs.clear();
        intro = Robolectric.buildActivity(IntroActivity.class, launch()).setup().get();
        // With prefs emptied the intro waits for a press. The same activity can serve both presses
        // because next() takes each started intent off the queue, so the second assertion sees
        // only the long click's intent.
        intro.findViewById(R.id.continuarButton).performClick();
        assertEquals(SelectPaisActivity.class.getName(), next(intro).getComponent().getClassName());
        intro.findViewById(R.id.continuarButton).performLongClick();
        assertEquals(Intro2Activity.class.getName(), next(intro).getComponent().getClassName());
    }

    @Test
    public void pickCountryEntersTheHomeAsGuestWhoSignsInFromTheProfileItem() {
        // Each test runs on a fresh application with empty prefs, so the continue button leads to
        // SelectPaisActivity.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch()).setup().get();
        intro.findViewById(R.id.continuarButton).performClick();
        SelectPaisActivity pais = Robolectric.buildActivity(SelectPaisActivity.class, next(intro)).setup().get();

        ListView list = pais.findViewById(R.id.listView);
        // The country list is filled from a backend reply, so its adapter stays null until waitFor
        // has idled the main looper after that reply arrives. The row count must then equal the
        // size of the paises table.
        waitFor("the countries", () -> list.getAdapter() != null);
        assertEquals(server.store().table("paises").size(), list.getAdapter().getCount());
        // Picks the second row in table order. The assertions below expect that row to save the
        // country code PAN with its name, currency and number in prefs, so reordering the paises
        // table breaks the test.
        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_pais).performClick();

        Intent home = next(pais);
        assertEquals(ConsumidorActivity2.class.getName(), home.getComponent().getClassName());
        // A country pick without any sign-in saves user id "0"; the profile item checked below
        // then sends that user to sign-in.
        assertEquals("0", prefs.getUserId());
        assertEquals("PAN", prefs.getPaisId());
        assertEquals("Panamá", prefs.getPais());
        assertEquals("$", prefs.getMoneda());
        assertEquals("50766667777", prefs.getWhatsappNumber());

        ConsumidorActivity2 guest = Robolectric.buildActivity(ConsumidorActivity2.class, home).setup().get();
        ListView menu = guest.findViewById(R.id.exp_navigationmenu);
        RecyclerView categorias = guest.findViewById(R.id.categoriasList);
        // The side menu and the categories come from separate replies. The test waits for both,
        // with at least one category, before checking that latestAlert() is empty, so a load that
        // ended in an alert is caught.
        waitFor("categories and side menu", () -> menu.getAdapter() != null
                && categorias.getAdapter() != null && categorias.getAdapter().getItemCount() > 0);
        assertEquals("", latestAlert());
        // For a user who has not signed in, the image button on side-menu row 0 opens
        // SelectIngresoActivity.
        menu.getAdapter().getView(0, null, menu).findViewById(R.id.imageButton).performClick();
        assertEquals(SelectIngresoActivity.class.getName(), next(guest).getComponent().getClassName());
    }

    @Test
    public void googleSignInCreatesConsumerSession() throws Exception {
        // The Google button signs in with the account in this property, given as email, name and
        // uid separated by commas, as the assertions below confirm. The finally block clears it so
        // no later test in the same JVM picks it up.
        System.setProperty("toptopcoca.signin.google", "luis@correo.example,Luis Rojas,gg-77");
        try {
            SelectIngresoActivity ingreso = Robolectric.buildActivity(SelectIngresoActivity.class).setup().get();
            ingreso.findViewById(R.id.login_gg).performClick();
            assertEquals(ConsumidorActivity2.class.getName(), next(ingreso).getComponent().getClassName());
        } finally {
            System.clearProperty("toptopcoca.signin.google");
        }
        // The sign-in created a users row marked GOOGLE with the uid from the property. Prefs now
        // hold that row's id and the name.
        JSONObject user = server.store().find("users", "EMAIL", "luis@correo.example");
        assertEquals("GOOGLE", user.getString("RED"));
        assertEquals("gg-77", user.getString("UID"));
        assertEquals(user.getString("ID"), prefs.getUserId());
        assertEquals("Luis Rojas", prefs.getNombre());
    }

    @Test
    public void signInWithoutAccountSendsNothing() {
        // The users count is recorded first so the test can prove no row was added. With no
        // account supplied, the Facebook button only shows its failure alert and starts no screen.
        int users = server.store().table("users").size();
        SelectIngresoActivity ingreso = Robolectric.buildActivity(SelectIngresoActivity.class).setup().get();
        ingreso.findViewById(R.id.login_fb).performClick();
        assertEquals("No se pudo iniciar sesión con Facebook.", alert());
        assertNull(shadowOf(ingreso).getNextStartedActivity());
        assertEquals(users, server.store().table("users").size());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills every sign-up field with matching emails and the PIN 4321. Only the confirmation PIN
     * is a parameter, so a caller can test the PIN match check on its own.
     */
    private static void fillSignUp(Activity activity, String pin2) {
        type(activity, R.id.et_cedula, "115550555");
        type(activity, R.id.et_nombre, "Sofía Vargas");
        type(activity, R.id.et_telefono, "87776655");
        type(activity, R.id.et_usuario, "sofia@correo.example");
        type(activity, R.id.et_usuario2, "sofia@correo.example");
        type(activity, R.id.et_clave, "4321");
        type(activity, R.id.et_clave2, pin2);
    }

    @Test
    public void consumerSignUpRegistersAndKeepsUserId() throws Exception {
        // The country is stored in prefs first, as SelectPaisActivity would store it, so the
        // registration can carry it; PAIS_ID on the new row checks this.
        prefs.setPais("PAN", "Panamá", "$", "50766667777");
        RegistrarseActivity activity = Robolectric.buildActivity(RegistrarseActivity.class, signUpIntent()).setup().get();
        fillSignUp(activity, "4321");
        // Both the terms box and the privacy box are ticked before submitting. On this layout,
        // btn_cerrar_sesion is the submit button.
        activity.findViewById(R.id.checkbox_terminos).performClick();
        activity.findViewById(R.id.checkbox_politicas).performClick();
        activity.findViewById(R.id.btn_cerrar_sesion).performClick();

        // A successful registration routes to the consumer home. The new row keeps the typed
        // values, and its ID becomes the prefs user id.
        assertEquals(ConsumidorActivity2.class.getName(), next(activity).getComponent().getClassName());
        JSONObject user = server.store().find("users", "EMAIL", "sofia@correo.example");
        assertEquals("115550555", user.getString("CEDULA"));
        assertEquals("87776655", user.getString("TELEFONO"));
        assertEquals("4321", user.getString("PIN"));
        assertEquals("PAN", user.getString("PAIS_ID"));
        assertEquals(user.getString("ID"), prefs.getUserId());
    }

    @Test
    public void signUpRefusesUnequalPinsAndUnacceptedTerms() {
        RegistrarseActivity activity = Robolectric.buildActivity(RegistrarseActivity.class, signUpIntent()).setup().get();
        // The PINs 4321 and 4322 differ, and the boxes are also left unticked. The mismatch alert
        // appears first, and the terms alert appears only after the PIN is fixed, which shows the
        // PIN match is checked before the terms.
        fillSignUp(activity, "4322");
        activity.findViewById(R.id.btn_cerrar_sesion).performClick();
        assertEquals(context.getString(R.string.alert_confirm_match), alert());

        type(activity, R.id.et_clave2, "4321");
        activity.findViewById(R.id.btn_cerrar_sesion).performClick();
        assertEquals(context.getString(R.string.terms_accept_msg), alert());
        // Neither refusal wrote a users row or started a screen.
        assertNull(server.store().find("users", "EMAIL", "sofia@correo.example"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
