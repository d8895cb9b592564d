/*
 * Robolectric tests of the product screen: quantity choice, adding to the cart behind an age
 * check, and the flavour-mix popup for combo products. open() fetches the catalog through
 * JSONParser and builds ProductoActivity with the matching product's JSON in "data", as a category
 * grid would. ageForm, birthDate and continuar drive the age dialog one step at a time and must be
 * called in that order. Results are checked in saved prefs, in on-screen labels, and in the rows
 * the backend stores in "carritos" for user 1. Those rows arrive asynchronously, so they are
 * polled with waitFor.
 */
package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.utils.JSONParser;
import com.facebook.internal.FacebookInitProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A product: quantity in GRUPOS steps, add to cart, age check; a mixed-flavour combo. */
public class HomeProductTest extends BackendTest {

    /** The product screen as a category's grid opens it: the product JSON of getProductos in "data". */
    private ProductoActivity open(int id) throws Exception {
        // the Facebook SDK is started at app start by the provider the manifest declares
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        // The consumer is signed in before the fetch and the screen are created, as the app does.
        signInConsumer();
        JSONArray cats = new JSONParser().getJSONFromUrl(server.baseUrl() + "getProductos?version=2&user=1&company=&nueva=1")
                .getJSONArray("CATEGORIAS");
        for (int i = 0; i < cats.length(); i++) {
            JSONArray prods = cats.getJSONObject(i).getJSONArray("PRODUCTOS");
            for (int k = 0; k < prods.length(); k++) {
                // IDs are compared as ints; the first product with the ID in any category wins.
                if (prods.getJSONObject(k).getInt("ID") != id) continue;
                Intent intent = new Intent(context, ProductoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("data", prods.getJSONObject(k).toString());
                return Robolectric.buildActivity(ProductoActivity.class, intent).setup().get();
            }
        }
        // Reached only when no category holds the ID.
        throw new AssertionError("no product " + id);
    }

    private JSONObject cartLine(String product) {
        // Returns the first cart row of user "1" whose PRODUCTO matches, or null when none does.
        for (JSONObject r : server.store().where("carritos", "USER", "1")) {
            if (r.optString("PRODUCTO").equals(product)) return r;
        }
        return null;
    }

    /** Chooses 12 beers (steps of 6 up to MAXIMO 48), presses add and gets the age form with a cédula and the tick. */
    private AlertDialog ageForm(ProductoActivity a) {
        // Worked list: steps of 6 from 0 up to MAXIMO 48 give 0, 6, 12 … 48, which is 9 entries,
        // with "12" at index 2.
        assertEquals(9, a.cantidad.getAdapter().getCount());
        assertEquals("12", a.cantidad.getAdapter().getItem(2));
        a.cantidad.setSelection(2);
        // 12 units show ₡9,600; the label updates after the selection is handled, hence the wait.
        waitFor("quantity", () -> "₡9,600".equals(a.precioLbl.getText().toString()));
        assertTrue(prefs.isCartEmpty()); // an adults-only quantity waits for the age check
        // For this adults-only product, pressing add opens the age form instead of filling the
        // cart.
        a.btnAgregar.performClick();
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) gate.findViewById(R.id.et_cedula)).setText("101110111");
        gate.findViewById(R.id.btn_check_confirm).performClick();
        return gate;
    }

    private static void birthDate(AlertDialog gate, int year) {
        TextView fecha = gate.findViewById(R.id.btn_fecha_nacimiento);
        fecha.performClick();
        waitFor("date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 0 with day 15 is why the label then reads
        // "15/01/" plus the year.
        picker.updateDate(year, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("date", () -> fecha.getText().toString().equals("15/01/" + year));
    }

    /** Presses continue and returns the message it shows. */
    private static String continuar(AlertDialog gate) {
        gate.findViewById(R.id.btn_continuar).performClick();
        // Idling the main looper runs the work the click posted before the latest dialog is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void adultProductPassesTheAgeCheckAndGoesToTheCart() throws Exception {
        ProductoActivity a = open(302);
        AlertDialog gate = ageForm(a);
        birthDate(gate, 1990);

        // The message is ignored here; the success text is read from the label of the latest plain
        // dialog instead.
        continuar(gate);
        assertEquals("Producto agregado al carrito.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.label1)).getText().toString());
        assertFalse(gate.isShowing());
        // Passing the check saves the adult flag in prefs.
        assertTrue(prefs.getCheckMayor());
        assertEquals("₡9,600", ((TextView) a.findViewById(R.id.totalLabel)).getText().toString());
        // The backend row is written asynchronously and must show the 12 units chosen.
        waitFor("cart on the backend", () -> cartLine("302") != null && cartLine("302").optInt("COUNT") == 12);
    }

    @Test
    public void missingOrUnderAgeBirthDateIsRefused() throws Exception {
        ProductoActivity a = open(302);
        AlertDialog gate = ageForm(a);
        // Continue with no date chosen yet gives this message.
        assertEquals("Debés indicar tu fecha de nacimiento.", continuar(gate));
        // A January birth date 16 years before the current year makes the age at most 16, under
        // the adult limit.
        birthDate(gate, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 16);
        assertEquals("Debés ser mayor de edad para continuar.", continuar(gate));
        // Both refusals leave the adult flag unsaved.
        assertFalse(prefs.getCheckMayor());

        // cancelling the age form takes the quantity back to 0: the beers leave the cart
        gate.findViewById(R.id.btn_cancelar).performClick();
        waitFor("quantity reset", () -> prefs.isCartEmpty());
        assertFalse(gate.isShowing());
    }

    /** Opens the juice mix and chooses the given units per flavour. */
    private static void press(ProductoActivity a, int button) {
        ((ViewGroup) a.findViewById(R.id.botonesLl)).getChildAt(button).performClick();
    }

    /**
     * Combo products hide the quantity spinner. Each flavour row's spinner gets the position
     * given, and each position equals that many units. With 6 units per promotion, 4 + 2 + 0 makes
     * one promotion and 4 + 1 + 0 is one unit short.
     */
    private ListView mix(ProductoActivity a, int... units) {
        assertEquals(View.GONE, a.cantidad.getVisibility());
        a.findViewById(R.id.combinaBtn).performClick();
        ListView list = a.findViewById(R.id.listViewCombina);
        waitFor("flavours", () -> list.getChildCount() == 3);
        for (int i = 0; i < units.length; i++) {
            ((Spinner) list.getChildAt(i).findViewById(R.id.cantLbl)).setSelection(units[i]);
        }
        // Idling lets the spinners' selection listeners update the price and the count before the
        // caller reads them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void mixedFlavourComboGoesToTheCart() throws Exception {
        ProductoActivity a = open(202);
        mix(a, 4, 2, 0);
        waitFor("mix price", () -> "₡7,800".equals(((TextView) a.findViewById(R.id.precioLbl)).getText().toString()));
        assertEquals("1", ((TextView) a.findViewById(R.id.cantLabel)).getText().toString());
        press(a, 1); // Guardar

        // A completed save closes the popup.
        assertEquals(View.GONE, a.findViewById(R.id.popup_combina).getVisibility());
        waitFor("combo on the backend", () -> cartLine("202") != null);
        JSONArray sabores = cartLine("202").getJSONObject("DATA").getJSONArray("COMBINACION");
        // Only flavours with units are stored, so the choice 4, 2, 0 yields two entries, with
        // Naranja first at 4 units.
        assertEquals(2, sabores.length());
        assertEquals("Naranja", sabores.getJSONObject(0).getString("NOMBRE"));
        assertEquals(4, sabores.getJSONObject(0).getInt("CANTIDAD"));
        assertEquals(1, prefs.getCartProduct("202").getInt("COUNT")); // one promotion stays in the cart
    }

    @Test
    public void incompleteMixIsRefused() throws Exception {
        ProductoActivity a = open(202);
        mix(a, 4, 1, 0);
        press(a, 1); // Guardar

        // Worked: 4 + 1 + 0 = 5 units against the 6 of one promotion leaves 1 missing, and the
        // popup stays open.
        assertEquals("Te faltan 1 unidades para completar 1 promoción",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.popup_combina).getVisibility());
        assertTrue(prefs.isCartEmpty());
        // Nothing reaches prefs or the backend when the mix is refused.
        assertNull(cartLine("202"));
    }
}
