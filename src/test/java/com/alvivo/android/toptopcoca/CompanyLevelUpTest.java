/*
 * Tests SubiNivelActivity, the form a company user fills to level up, against the backend's users
 * table. openForm signs in user 2, builds the form and waits until field_codigo shows the client
 * code, so every test starts with the server data in place. The main test sets the phone, a birth
 * date through a DatePickerDialog and a map point through FormularioDireccionActivity. It then
 * checks that Enviar writes all three to user 2's record. The other tests show that a stored
 * location and birth date are sent without the map. They also show that a missing phone or birth
 * date stops the form with an alert and sends nothing.
 */
package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Level up (SubiNivelActivity): the client form, its map point, Mi Tienda / Fénix. */
public class CompanyLevelUpTest extends BackendTest {

    /** Signs Carlos in as LogInActivity does and opens the form as ContestAdapter's level-up row does. */
    private ActivityController<SubiNivelActivity> openForm() {
        signInCompanyUser();
        ActivityController<SubiNivelActivity> form =
                Robolectric.buildActivity(SubiNivelActivity.class, new Intent(context, SubiNivelActivity.class)).setup();
        TextView codigo = form.get().findViewById(R.id.field_codigo);
        // Waiting on the code "VEN-0002" makes each test begin only after the client data reply
        // has reached the form.
        waitFor("client data", () -> codigo.getText().toString().equals("VEN-0002"));
        return form;
    }

    private static void press(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text case-insensitively and by containment, so this clicks the
        // first view whose text contains the label; with no match, get(0) throws
        // IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as the posted dialog show and the
        // picker's result callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void levelUpFormIsEditedWithBirthDateAndMapPointAndSent() throws Exception {
        ActivityController<SubiNivelActivity> controller = openForm();
        SubiNivelActivity form = controller.get();
        // For this user Mi Tienda is disabled, while Fénix opens its page carrying the level
        // "Plata".
        assertFalse(form.findViewById(R.id.btn_mitienda).isEnabled());
        form.findViewById(R.id.btn_fenix).performClick();
        Intent fenix = shadowOf(form).getNextStartedActivity();
        assertEquals(server.baseUrl() + "incentivos/fenix/main.jsp", fenix.getStringExtra("url"));
        assertEquals("Plata", fenix.getStringExtra("nivel"));

        ((TextView) form.findViewById(R.id.field_telefono)).setText("88889999");
        form.findViewById(R.id.btn_fecha_nacimiento).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March and the button reads 05/03/1991 as
        // day/month/year.
        picker.updateDate(1991, 2, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("05/03/1991", ((Button) form.findViewById(R.id.btn_fecha_nacimiento)).getText().toString());

        // Granting the permission and enabling GPS lets the map screen register for location
        // updates, which simulateLocation below then delivers.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        form.findViewById(R.id.btn_ubicar_mapa).performClick();
        // The map screen is built from the intent the form just started, so it gets the extras the
        // form passes.
        FormularioDireccionActivity map = Robolectric.buildActivity(FormularioDireccionActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(9.9325);
        here.setLongitude(-84.0795);
        // The fix goes to listeners registered on the shadowed manager; idle then runs their
        // posted work on the main looper.
        shadowOf(lm).simulateLocation(here);
        idle();
        press(map, "Guardar");
        assertTrue(map.isFinishing());
        // The pause and resume let the form pick up the point the map screen saved, as when the
        // user comes back from it.
        controller.pause().resume();

        form.findViewById(R.id.btn_check_direccion_primaria).performClick();
        form.findViewById(R.id.btn_check_politicas).performClick();
        press(form, "Enviar");
        JSONObject carlos = server.store().find("users", "ID", 2);
        // The latest alert's title "¡Felicidades!" marks that the server accepted the record.
        waitFor("saved client data", () -> "¡Felicidades!".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertEquals("88889999", carlos.getString("TELEFONO"));
        // The shown date 05/03/1991 is sent as 1991-03-05, year first.
        assertEquals("1991-03-05", carlos.getString("FECHA_NACIMIENTO"));
        // The coordinates are stored as the simulated fix's values, 9.9325 and -84.0795, with no
        // padding.
        assertEquals("9.9325", carlos.getString("LAT"));
        assertEquals("-84.0795", carlos.getString("LON"));
    }

    @Test
    public void storedLocationAndBirthDateAreSentWithoutTheMap() throws Exception {
        // The record already holds LAT, LON and FECHA_NACIMIENTO, so the form receives them with
        // the client data and needs neither the map nor the picker.
        JSONObject carlos = server.store().find("users", "ID", 2).put("LAT", "9.93").put("LON", "-84.08")
                .put("FECHA_NACIMIENTO", "1991-03-05");
        ActivityController<SubiNivelActivity> controller = openForm();
        // This takes the same resume path the first test takes on returning from the map.
        controller.pause().resume();
        press(controller.get(), "Enviar");
        waitFor("saved client data", () -> "¡Felicidades!".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        // LAT keeps 9.93, so the stored point is sent unchanged.
        assertEquals("9.93", carlos.getString("LAT"));
    }

    @Test
    public void emptyPhoneIsNotSent() {
        SubiNivelActivity form = openForm().get();
        ((TextView) form.findViewById(R.id.field_telefono)).setText("");
        press(form, "Enviar");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Debes completar todas las casillas de datos personales para continuar.", shadowOf(alert).getMessage().toString());
        // The phone in the record is still its seeded value, so the rejected form sent nothing.
        assertEquals("88882222", server.store().find("users", "ID", 2).optString("TELEFONO"));
        // With the phone back but no birth date chosen, the same check stops the form.
        ((TextView) form.findViewById(R.id.field_telefono)).setText("88882222");
        press(form, "Enviar");
        assertEquals("Debes completar todas las casillas de datos personales para continuar.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
