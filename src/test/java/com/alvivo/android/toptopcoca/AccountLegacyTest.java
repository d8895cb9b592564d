/*
 * Exercises the legacy account screens reached from Intro2Activity: company sign-up with PIN
 * creation, log-in, PIN recovery by mail, and PIN change from settings. Helpers press or click a
 * view, take the started intent with next() and build the next screen from it. Each helper starts
 * again from a fresh welcome screen. On success the tests check the store's users, tokens and
 * correos tables and the UserPreferences fields. On refusal they check for the alert, the absence
 * of any started screen and an unchanged store.
 */
package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Legacy account jobs: welcome, company sign-up, log-in, PIN recovery, PIN change.
 */
public class AccountLegacyTest extends BackendTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Presses the button showing the text (the legacy welcome's buttons have no ids). */
    private static void press(View view, String text) {
        // Walks the view tree depth first and clicks every Button whose text matches exactly, case
        // included. Two buttons with the same label would both be clicked. A label that matches
        // nothing clicks nothing, and the caller's next() then fails on its timeout.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) press(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /**
     * Presses the labelled button on a new welcome screen and checks that the started intent
     * targets the expected class. It then builds that screen with setup(), so the returned
     * activity is resumed and its views are ready.
     */
    private static <T extends Activity> T fromWelcome(String button, Class<T> screen) {
        Intro2Activity intro = Robolectric.buildActivity(Intro2Activity.class).setup().get();
        press(intro.getWindow().getDecorView(), button);
        Intent intent = next(intro);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void welcomeOffersLoginRegisterAndSupportMail() {
        // Each call builds its own welcome screen, so the three buttons are checked independently
        // of one another.
        fromWelcome("Ingresar", LogInActivity.class);
        fromWelcome("Registrarme", RegisterActivity.class);
        InfoActivity info = fromWelcome("Más información", InfoActivity.class);
        press(info.getWindow().getDecorView(), "Escribir correo");
        // The mail button starts a chooser, so the mail intent is read from the chooser's
        // EXTRA_INTENT. Only its SENDTO action, the mailto scheme and the recipient are checked.
        Intent mail = next(info).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("soporte@correo.example", mail.getData().getSchemeSpecificPart());
    }

    /**
     * Fills name, id number and email with fixed values and the company with the argument, then
     * presses continue. An empty company makes the form refuse.
     */
    private static RegisterActivity fillRegister(String company) {
        RegisterActivity register = fromWelcome("Registrarme", RegisterActivity.class);
        type(register, R.id.campoNombre, "Marta Solís");
        type(register, R.id.campoCedula, "116660666");
        type(register, R.id.campoEmail, "marta@toptop.example");
        type(register, R.id.campoCompany, company);
        click(register, R.id.continuarButton);
        return register;
    }

    /**
     * Builds CreatePinActivity from the intent RegisterActivity started, types the same PIN in
     * both fields, ticks both boxes and submits. If the register form had refused, next(register)
     * fails on its timeout.
     */
    private static CreatePinActivity createPin(RegisterActivity register, String pin) {
        CreatePinActivity activity = Robolectric.buildActivity(CreatePinActivity.class, next(register)).setup().get();
        type(activity, R.id.campoPin, pin);
        type(activity, R.id.campoConfirm, pin);
        click(activity, R.id.termsCheck);
        click(activity, R.id.privacyCheck);
        click(activity, R.id.continuarButton);
        return activity;
    }

    @Test
    public void legacySignUpRegistersCompanyUser() throws Exception {
        // A four-digit PIN typed twice is accepted: the company user lands on FemsaMainActivity,
        // and the stored row keeps the company, id number and PIN as typed.
        CreatePinActivity pin = createPin(fillRegister("TOPTOP"), "5151");

        assertEquals(FemsaMainActivity.class.getName(), next(pin).getComponent().getClassName());
        JSONObject user = server.store().find("users", "EMAIL", "marta@toptop.example");
        assertEquals("TOPTOP", user.getString("COMPANY"));
        assertEquals("116660666", user.getString("CEDULA"));
        assertEquals("5151", user.getString("PIN"));
        assertEquals(user.getString("ID"), prefs.getUserId());
    }

    @Test
    public void legacySignUpRefusesEmptyFieldAndShortPin() {
        // The empty company field raises the fill-the-fields alert and starts nothing. The same
        // register activity is reused, so once the company is filled, its next continue press
        // starts PIN creation.
        RegisterActivity register = fillRegister("");
        assertEquals(context.getString(R.string.debe_llenar_los_campos), alert());
        assertNull(shadowOf(register).getNextStartedActivity());

        type(register, R.id.campoCompany, "TOPTOP");
        click(register, R.id.continuarButton);
        // A three-digit PIN gets the minimum-length alert, and no users row exists for the email
        // afterwards.
        CreatePinActivity pin = createPin(register, "515");
        assertEquals(context.getString(R.string.alert_pin_minimum), alert());
        assertNull(shadowOf(pin).getNextStartedActivity());
        assertNull(server.store().find("users", "EMAIL", "marta@toptop.example"));
    }

    /**
     * Types an email and PIN on a new log-in screen and presses log in. Callers read the outcome
     * from prefs, from the alert or from the next intent.
     */
    private static LogInActivity logIn(String email, String pin) {
        LogInActivity login = fromWelcome("Ingresar", LogInActivity.class);
        type(login, R.id.campoEmail, email);
        type(login, R.id.campoPin, pin);
        click(login, R.id.loginButton);
        return login;
    }

    @Test
    public void logInSavesSessionAndSendsPushToken() {
        // The push registration id must be in prefs before log-in so that it gets sent. Its row in
        // the tokens table is polled for, because it arrives asynchronously.
        prefs.saveRegistrationId("token-carlos", 69);
        LogInActivity login = logIn("carlos@toptop.example", "2222");

        assertEquals(FemsaMainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("2", prefs.getUserId());
        assertEquals("Carlos Vendedor", prefs.getNombre());
        assertEquals("TOPTOP", prefs.getCompany());
        assertEquals("2222", prefs.getPin());
        // Log-in saves the company colour as a hex string starting with #. Only the prefix is
        // checked, so the stored value itself may change.
        assertTrue(prefs.getColor1().startsWith("#"));
        waitFor("the push token", () -> server.store().find("tokens", "TOKEN", "token-carlos") != null);

        prefs.clear(); // a consumer goes to the consumer home, as the launcher sends her
        assertEquals(ConsumidorActivity2.class.getName(), next(logIn("ana@correo.example", "1234")).getComponent().getClassName());
    }

    @Test
    public void logInRefusesWrongPin() {
        // A wrong PIN shows the alert, leaves prefs completely empty and starts no screen.
        LogInActivity login = logIn("carlos@toptop.example", "9999");
        assertEquals("Usuario o PIN incorrectos.", alert());
        assertTrue(prefs.isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Reaches recovery through the log-in screen's recover button, then types the email and
     * presses send.
     */
    private static RecuperarClaveActivity recoverPin(String email) {
        LogInActivity login = fromWelcome("Ingresar", LogInActivity.class);
        click(login, R.id.recuperarButton);
        RecuperarClaveActivity activity = Robolectric.buildActivity(RecuperarClaveActivity.class, next(login)).setup().get();
        type(activity, R.id.email, email);
        click(activity, R.id.enviar_Btn);
        return activity;
    }

    @Test
    public void recoverPinMailsNewPin() throws Exception {
        // The new PIN is not known in advance, so the test compares the PIN in the stored mail row
        // with the one now on user 1's row.
        recoverPin("ana@correo.example");
        assertEquals("Te enviamos un correo a ana@correo.example con tu nuevo PIN.", alert());
        JSONObject mail = server.store().find("correos", "PARA", "ana@correo.example");
        assertEquals(mail.getString("PIN"), server.store().find("users", "ID", 1).getString("PIN"));
    }

    /** The settings' profile button opens the PIN change for a company user (a consumer gets the profile). */
    private CambiarContrasenaActivity changePin(String pin1, String pin2) {
        // With the company user saved, the settings' profile button leads to
        // CambiarContrasenaActivity. The helper types both PINs and presses send, and the caller
        // makes the assertions.
        signInCompanyUser();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, R.id.perfilButton);
        Intent intent = next(settings);
        assertEquals(CambiarContrasenaActivity.class.getName(), intent.getComponent().getClassName());
        CambiarContrasenaActivity activity = Robolectric.buildActivity(CambiarContrasenaActivity.class, intent).setup().get();
        type(activity, R.id.clave1, pin1);
        type(activity, R.id.clave2, pin2);
        click(activity, R.id.enviar_Btn);
        return activity;
    }

    @Test
    public void changePinStoresNewPin() throws Exception {
        changePin("5678", "5678");
        // A matching pair first raises a dialog. Only pressing its positive button sends the
        // change, after which the success alert appears and the row holds 5678.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Tu PIN fue cambiado correctamente.", alert());
        assertEquals("5678", server.store().find("users", "ID", 2).getString("PIN"));
    }

    @Test
    public void changePinRefusesShortOrUnequalPins() throws Exception {
        // Two digits fail the four-digit check. The PINs are then typed unequal, and the mismatch
        // alert is matched by prefix because its text goes on past that sentence. After both
        // refusals the row keeps 2222.
        CambiarContrasenaActivity activity = changePin("12", "12");
        assertEquals("La clave debe ser de 4 dígitos.", alert());
        type(activity, R.id.clave2, "5679");
        type(activity, R.id.clave1, "5678");
        click(activity, R.id.enviar_Btn);
        assertTrue(alert().startsWith("Las claves que has escrito no coinciden."));
        assertEquals("2222", server.store().find("users", "ID", 2).getString("PIN"));
    }
}
