/*
 * Robolectric tests of cart, checkout, address and payment screens against the backend server that
 * BackendTest provides. Each test saves a signed-in user, country and minimum order in prefs and
 * fills the local cart, then builds the screen it checks. It drives buttons, spinner listeners and
 * confirmation dialogs, and waits for async server replies by polling the views, prefs or the
 * server's store. Where one screen starts another, the started intent is either asserted or used
 * to build the next screen, so a test can follow the checkout from cart to address to payment to
 * summary. The expected amounts follow from 12 units of product 101 costing ₡18,000.
 */
package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivo.android.toptopcoca.adapters.DireccionesAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Cart and checkout jobs, against the backend stand-in. */
public class ShopCheckoutTest extends BackendTest {

    // ------------------------------------------------------------------ cart

    @Test
    public void cartChangesQuantityRemovesRedemptionAndAppliesCodeAndBenefit() throws Exception {
        // User "1" with a minimum order of ₡5,000; the cart's 12 units of product 101 come to
        // ₡18,000.
        signIn("1");
        // A balance of 2 boxes gives the benefit of ₡9,000 the footer shows for 12 units.
        server.store().find("users", "ID", 1).put("SALDO", 2);
        // The redemption row starts ACTIVE, so deleting its cart line can be seen turning it to
        // CANCELADO.
        JSONObject canje = server.store().insert("canjes", new JSONObject().put("ESTADO", "ACTIVO"));
        addToCart(product(101), 12);
        // Product 201 enters the cart as a free redemption line tied to the new canje's ID, and is
        // row 1 after product 101.
        addToCart(product(201).put("CANJECRM", 1).put("CANJEID", canje.getLong("ID")).put("PRECIO", 0), 12);
        CarritoActivity cart = Robolectric.buildActivity(CarritoActivity.class).setup().get();
        // The footer is read as text until both figures appear, because the balance arrives from
        // the server.
        waitFor("benefit of 2 boxes", () -> footerShows(cart, "Beneficio: ₡9,000", "Saldo Nuevo: 0 Cajas"));

        // Deleting the redemption line needs confirmation; the positive button cancels the
        // redemption on the server and removes product 201 from the local cart.
        clickPositive(row(cart, 1).findViewById(R.id.borrarBtn));
        waitFor("redemption cancelled", () -> "CANCELADO".equals(canje.optString("ESTADO")));
        assertNull(prefs.getCartProduct("201"));

        // cancelling a delete puts the spinner back on the stored 12 units
        View linea = row(cart, 0);
        linea.findViewById(R.id.borrarBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work posted when the negative button closes the dialog,
        // before the spinner is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12", ((Spinner) linea.findViewById(R.id.cantLbl)).getSelectedItem());

        // The row is built again so the spinner reflects the cart as it now stands.
        Spinner cantidad = row(cart, 0).findViewById(R.id.cantLbl);
        // Calling the listener directly selects position 1, which the assertions tie to 6 units.
        cantidad.getOnItemSelectedListener().onItemSelected(cantidad, null, 1, 1);
        // Six units use one box: the benefit halves to ₡4,500 and 2 − 1 leaves a new balance of 1
        // box.
        waitFor("6 units, 1 box", () -> footerShows(cart, "Beneficio: ₡4,500", "Saldo Nuevo: 1 Cajas"));
        assertEquals(6, prefs.getCartProduct("101").getInt("COUNT"));

        ((EditText) cart.findViewById(R.id.promocionField)).setText("TOPTOP10");
        // An accepted code disables the code field, which is what the next wait checks for.
        cart.findViewById(R.id.aplicarBtn).performClick();
        waitFor("code accepted", () -> !cart.findViewById(R.id.promocionField).isEnabled());
        // Refusing the benefit makes the code's discount apply instead: 10% of ₡9,000 is ₡900,
        // leaving ₡8,100.
        row(cart, 0).findViewById(R.id.btn_no_aplicar_beneficio).performClick();
        waitFor("code instead of benefit", () -> footerShows(cart, "Desc: ₡900", "TOTAL: ₡8,100"));
        // The field then shows the code together with its description.
        assertEquals("TOPTOP10: 10% de descuento", text(cart, R.id.promocionField));
    }

    @Test
    public void cartRefusesAnEmptyOrUnknownCode() throws Exception {
        signIn("1");
        addToCart(product(101), 12);
        CarritoActivity cart = Robolectric.buildActivity(CarritoActivity.class).setup().get();
        cart.findViewById(R.id.aplicarBtn).performClick();
        // An empty code is refused at once without a server call, so the alert is read
        // immediately.
        assertEquals("Debes ingresar un codigo válido.", latestAlert());

        ((EditText) cart.findViewById(R.id.promocionField)).setText("NOVALE");
        cart.findViewById(R.id.aplicarBtn).performClick();
        // An unknown code is refused only after the server answers, so the message is polled.
        waitFor("refusal", () -> latestAlert().equals("El código NOVALE no es válido."));
        assertTrue(cart.findViewById(R.id.promocionField).isEnabled());
        // After a refusal the field stays editable and no promotion id is saved.
        assertEquals("", prefs.getPromoId());
    }

    @Test
    public void cartTellsWhenTheBalanceCannotBeFetched() throws Exception {
        signIn("1");
        addToCart(product(101), 12);
        // Stopping the server makes the balance request fail while the cart loads.
        server.stop(); // every call now answers 404
        Robolectric.buildActivity(CarritoActivity.class).setup();
        waitFor("error shown", () -> latestAlert().equals(context.getString(R.string.server_error_msg)));
        // A new server is started and assigned back to the inherited field, so it again refers to
        // a running server.
        server = BackendServer.startFromSetting();
    }

    // ------------------------------------------------------------------ guest, minimum order

    @Test
    public void guestIsSentToSignInBeforeCheckout() throws Exception {
        // User id "0" is a guest, whom checkout sends to the sign-in choice after a confirmation
        // dialog.
        signIn("0");
        addToCart(product(101), 12);
        CarritoActivity cart = Robolectric.buildActivity(CarritoActivity.class).setup().get();
        cart.findViewById(R.id.direccionBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_continuar).performClick();
        assertEquals(SelectIngresoActivity.class.getName(),
                shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cartBelowTheMinimumOrderStaysInTheCart() throws Exception {
        signIn("1");
        // Twelve units of product 201 stay below the ₡5,000 minimum saved by signIn, so checkout
        // is refused with an alert.
        addToCart(product(201), 12);
        CarritoActivity cart = Robolectric.buildActivity(CarritoActivity.class).setup().get();
        cart.findViewById(R.id.direccionBtn).performClick();
        assertEquals("El mónto mínimo de compra debe de ser de ₡5,000", latestAlert());
        // A refused checkout starts no activity.
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ choose an address

    @Test
    public void addressIsDeletedOrChosenThenPaymentOpens() throws Exception {
        signIn("1");
        addToCart(product(101), 12);
        JSONObject casa = address("Carmen", "Casa verde");
        JSONObject oficina = address("Merced", "Oficina 3");
        CarritoActivity cart = Robolectric.buildActivity(CarritoActivity.class).setup().get();
        cart.findViewById(R.id.direccionBtn).performClick();
        // The address screen is built from the very intent the cart started, so it gets whatever
        // the cart put in it.
        SeleccionDireccion2Activity screen = Robolectric.buildActivity(SeleccionDireccion2Activity.class,
                shadowOf(cart).getNextStartedActivity()).setup().get();
        // The location is simulated after setup; the list is awaited only after this, and checked
        // for both addresses.
        locate(9.93, -84.08);
        RecyclerView lista = screen.findViewById(R.id.lista_direcciones);
        waitFor("two addresses", () -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 2);

        ((DireccionesAdapter) lista.getAdapter()).deleteItem(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("one address", () -> lista.getAdapter().getItemCount() == 1);
        assertFalse(server.store().table("direcciones").contains(casa));

        // A RecyclerView makes no child views until it is measured and laid out, so the first row
        // exists only after layout().
        View fila = layout(lista).getChildAt(0);
        // The row joins province, canton, district and directions with commas.
        assertEquals("San José, Central, Merced, Oficina 3", ((TextView) fila.findViewById(R.id.direccion)).getText().toString());
        fila.findViewById(R.id.btn_check).performClick();
        // Saving stores the checked address, whose key is "Id", and opens the payment screen.
        screen.findViewById(R.id.saveButton).performClick();
        assertEquals(oficina.getLong("ID"), prefs.getSavedDireccionEnvio().getLong("Id"));
        assertEquals(FormaDePagoActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addressMustBeChosenBeforeContinuing() throws Exception {
        signIn("1");
        address("Carmen", "Casa verde");
        SeleccionDireccion2Activity screen = Robolectric.buildActivity(SeleccionDireccion2Activity.class).setup().get();
        locate(9.93, -84.08);
        RecyclerView lista = screen.findViewById(R.id.lista_direcciones);
        waitFor("addresses", () -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.saveButton).performClick();
        assertEquals("Debes seleccionar una dirección de envío para continuar.", latestAlert());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ add an address

    @Test
    public void newAddressIsSavedWithTheCurrentLocation() throws Exception {
        signIn("1");
        // Location permissions are granted before the form starts, as it reads the current
        // location.
        grantLocation();
        FormularioDireccion2Activity form = Robolectric.buildActivity(FormularioDireccion2Activity.class).setup().get();
        locate(9.935, -84.051);
        Spinner provincias = form.findViewById(R.id.spinner_provincia);
        waitFor("places tree", () -> provincias.getAdapter() != null);

        // Choices go in order from province to canton to district, since each next spinner must
        // offer the named choice; choose fails otherwise.
        choose(provincias, "Heredia");
        choose(form.findViewById(R.id.spinner_canton), "Central");
        choose(form.findViewById(R.id.spinner_distrito), "Mercedes");
        ((EditText) form.findViewById(R.id.direccion)).setText("Frente a la escuela");
        ((EditText) form.findViewById(R.id.telefono)).setText("88889999");
        form.findViewById(R.id.saveButton).performClick();
        // Saving asks for confirmation before the address is sent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("address saved", () -> !server.store().table("direcciones").isEmpty());

        JSONObject saved = server.store().table("direcciones").get(0);
        // The stored address keeps every field as typed and the simulated location as its
        // coordinates.
        assertEquals("Heredia|Central|Mercedes|Frente a la escuela|88889999|9.935|-84.051", String.join("|",
                saved.getString("Provincia"), saved.getString("Canton"), saved.getString("Distrito"),
                saved.getString("Direccion"), saved.getString("Telefono"), saved.getString("Lat"), saved.getString("Lon")));
        waitFor("success", () -> latestAlert().equals("Nueva dirección creada con éxito"));
    }

    @Test
    public void addressFormNeedsEveryField() throws Exception {
        signIn("1");
        grantLocation();
        FormularioDireccion2Activity form = Robolectric.buildActivity(FormularioDireccion2Activity.class).setup().get();
        ((EditText) form.findViewById(R.id.direccion)).setText("Frente a la escuela");
        // With only the directions filled in, saving is refused with an alert and nothing is sent.
        form.findViewById(R.id.saveButton).performClick();
        assertEquals("Debe completar todos los campos para continuar.", latestAlert());
        assertTrue(server.store().table("direcciones").isEmpty());
    }

    // ------------------------------------------------------------------ payment

    @Test
    public void cashPaymentGoesToTheSummary() throws Exception {
        signIn("1");
        addToCart(product(101), 12);
        FormaDePagoActivity pago = Robolectric.buildActivity(FormaDePagoActivity.class).setup().get();
        // Twelve units of product 101 cost ₡18,000, the amount payment must cover.
        assertEquals("Total a pagar: ₡18,000", text(pago, R.id.labelTotal));
        pago.findViewById(R.id.check_pago_efectivo).performClick();
        ((EditText) pago.findViewById(R.id.field_monto_pago_efectivo)).setText("20000");
        pago.findViewById(R.id.continuarBtn).performClick();

        Intent next = shadowOf(pago).getNextStartedActivity();
        assertEquals(ResumenPedidoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EFECTIVO", next.getStringExtra("FORMA_PAGO"));
        // The cash amount passes on as the typed string, not as a number.
        assertEquals("20000", next.getStringExtra("PAGA_CON"));
    }

    @Test
    public void paymentNeedsAMethodAndEnoughCash() throws Exception {
        signIn("1");
        addToCart(product(101), 12);
        FormaDePagoActivity pago = Robolectric.buildActivity(FormaDePagoActivity.class).setup().get();
        pago.findViewById(R.id.continuarBtn).performClick();
        // Pressing continue without a method gives the first of three refusals, and each is read
        // from the latest alert.
        assertEquals("Debes seleccionar un método de pago para continuar.", latestAlert());
        pago.findViewById(R.id.check_pago_efectivo).performClick();
        ((EditText) pago.findViewById(R.id.field_monto_pago_efectivo)).setText("10000");
        pago.findViewById(R.id.continuarBtn).performClick();
        // ₡10,000 is less than the ₡18,000 total, so it is refused.
        assertEquals("El monto indicado es menor al monto total del pedido.", latestAlert());
        ((EditText) pago.findViewById(R.id.field_monto_pago_efectivo)).setText(".");
        // A lone "." is not an amount, so it gets the message asking for the cash amount.
        pago.findViewById(R.id.continuarBtn).performClick();
        assertEquals("Debe indicar el monto de pago en efectivo.", latestAlert());
        assertNull(shadowOf(pago).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ summary and order

    @Test
    public void orderIsSentWithItsInvoiceDataAndTheCartCleared() throws Exception {
        signIn("1");
        // Electronic invoicing is switched on so the summary offers the invoice dialog whose data
        // goes into FACTURACION.
        prefs.setFacturaElectronica("true");
        addToCart(product(101), 12);
        // Promotion 1 as a percentage of 10 gives a discount of 10% of ₡18,000, which is 1800.0.
        prefs.setPromoId("1");
        prefs.setPromoValor("10.0");
        prefs.setPromoPorcentaje("true");
        // The address is saved in the shape the address screen gives it, with its "Id" key.
        prefs.saveDireccionEnvio(shownAddress(address("Carmen", "Casa verde")));
        ResumenPedidoActivity resumen = summary("EFECTIVO", "20000");
        // The summary shows the address, the payment method and the cash amount formatted as
        // ₡20,000.
        assertEquals("San José, Central, Carmen, Casa verde|Efectivo|Paga con: ₡20,000", String.join("|",
                text(resumen, R.id.labelDireccion), text(resumen, R.id.labelFormaPago), text(resumen, R.id.labelSobreEntrega)));

        Dialog factura = invoiceDialog(resumen, "Ana Consumidora", "101110111", "ana@correo.example");
        // The invoice dialog is expected to close once its data is saved.
        assertFalse(factura.isShowing());
        resumen.findViewById(R.id.enviarPedidoBtn).performClick();
        waitFor("order stored", () -> !server.store().table("pedidos").isEmpty());

        JSONObject pedido = server.store().table("pedidos").get(0);
        // The sent order carries the payment, the invoice email, the promotion, the discount and
        // the single product line of 12 units of SKU 101.
        assertEquals("EFECTIVO|20000|ana@correo.example|TOPTOP10|1800.0|101|12", String.join("|", pedido.getString("FORMA_PAGO"),
                pedido.getString("PAGA_CON"), pedido.getJSONObject("FACTURACION").getString("CORREO"),
                pedido.getString("PROMOCION"), pedido.getString("DESCUENTO"),
                pedido.getJSONArray("PRODUCTOS").getJSONObject(0).getString("SKU"),
                pedido.getJSONArray("PRODUCTOS").getJSONObject(0).getString("COUNT")));
        // After sending, the local cart is emptied.
        waitFor("cart cleared", () -> prefs.isCartEmpty());
    }

    @Test
    public void summaryStoresTheQuantityChosenInItsRows() throws Exception {
        signIn("1");
        addToCart(product(101), 6);
        prefs.saveDireccionEnvio(shownAddress(address("Carmen", "Casa verde")));
        ListView list = summary("EFECTIVO", "20000").findViewById(R.id.listView);
        Spinner cantidad = list.getAdapter().getView(0, null, list).findViewById(R.id.cantLbl);
        // Position 6 is expected to store 36 units, so the summary's spinner changes the stored
        // cart count as well as the view.
        cantidad.getOnItemSelectedListener().onItemSelected(cantidad, null, 6, 6);
        assertEquals(36, prefs.getCartProduct("101").getInt("COUNT"));
    }

    // ------------------------------------------------------------------ helpers

    /** What the log-ins and the consumer home save: the user, the country and the company's minimum order. */
    private void signIn(String userId) {
        prefs.saveUserInfo("Ana Consumidora", "ana@correo.example", "", "", userId);
        // The fourth argument is the WhatsApp number saved with the country.
        prefs.setPais("CRC", "Costa Rica", "₡", "50688887777");
        // The minimum order, which cartBelowTheMinimumOrderStaysInTheCart checks against.
        prefs.saveMinimoPedido("5000");
    }

    private JSONObject product(int id) throws Exception {
        // Returns a separate copy made from the JSON text, so putting extra keys on it leaves the
        // stored product unchanged.
        return new JSONObject(server.store().find("productos", "ID", id).toString());
    }

    /** The cart as ProductoActivity fills it. */
    private void addToCart(JSONObject product, int units) {
        // Passes the product and units to the same prefs method the product screen uses.
        prefs.addToCart(product, units, context);
    }

    /** A saved address of the user in the stand-in. */
    private JSONObject address(String distrito, String senas) throws Exception {
        // Each address belongs to user 1 and lies in San José, Central; only district and
        // directions vary between calls.
        return server.store().insert("direcciones", new JSONObject().put("USER", 1).put("Provincia", "San José")
                .put("Canton", "Central").put("Distrito", distrito).put("Direccion", senas).put("Lat", 9.93).put("Lon", -84.08));
    }

    /** The row getUserAddresses hands out for a stored address. */
    private static JSONObject shownAddress(JSONObject row) throws Exception {
        // The copy adds an "Id" key holding the row's "ID", the key the address screen reads.
        return new JSONObject(row.toString()).put("Id", row.getLong("ID"));
    }

    private void grantLocation() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The GPS fix MyLocation waits for. */
    private void locate(double lat, double lon) {
        // Enabling the GPS provider on the shadow LocationManager comes first, then the location
        // is pushed to its listeners.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        shadowOf(lm).simulateLocation(fix);
    }

    private ResumenPedidoActivity summary(String formaPago, String pagaCon) {
        // The summary receives the payment method and cash amount as extras, as the payment screen
        // sends them.
        Intent intent = new Intent(context, ResumenPedidoActivity.class).putExtra("FORMA_PAGO", formaPago).putExtra("PAGA_CON", pagaCon);
        ResumenPedidoActivity resumen = Robolectric.buildActivity(ResumenPedidoActivity.class, intent).setup().get();
        // Waits until the summary's list has an adapter, meaning its data has loaded.
        waitFor("summary", () -> ((ListView) resumen.findViewById(R.id.listView)).getAdapter() != null);
        return resumen;
    }

    /** Opens the e-invoice dialog from the summary's last row and saves the given data. */
    private Dialog invoiceDialog(ResumenPedidoActivity resumen, String nombre, String cedula, String correo) {
        ListView list = resumen.findViewById(R.id.listView);
        // The invoice button sits in the summary's last row.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.imageButton_factura).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText_nombre)).setText(nombre);
        ((EditText) dialog.findViewById(R.id.editText_cedula)).setText(cedula);
        ((EditText) dialog.findViewById(R.id.editText_correo)).setText(correo);
        // Saving closes the dialog; it is returned so the caller can check that it is no longer
        // showing.
        dialog.findViewById(R.id.btn_guardar).performClick();
        return dialog;
    }

    private static View row(CarritoActivity cart, int position) {
        ListView list = cart.findViewById(R.id.listView);
        // A null convertView builds a new row, so each call shows the adapter's current data.
        return list.getAdapter().getView(position, null, list);
    }

    /** Whether the cart's last row (the totals footer) shows all these texts. */
    private static boolean footerShows(CarritoActivity cart, String... expected) {
        ListView list = cart.findViewById(R.id.listView);
        // Returns false while the cart is still loading, so waitFor tries again.
        if (list.getAdapter() == null) return false;
        StringBuilder out = new StringBuilder();
        texts(row(cart, list.getAdapter().getCount() - 1), out);
        // Each text is wrapped in pipes, so an expected text must match a whole view's text;
        // "Desc: ₡900" does not match "Desc: ₡9000".
        for (String e : expected) if (!out.toString().contains("|" + e + "|")) return false;
        return true;
    }

    private static void texts(View view, StringBuilder out) {
        // Hidden and gone views, and everything inside them, are left out.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        // EditText is a TextView too, but is skipped so typed input is not mistaken for a footer
        // label.
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0) {
            out.append("|").append(((TextView) view).getText()).append("|");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Presses a button that asks for confirmation, then the dialog's positive button. */
    private static void clickPositive(View button) {
        button.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static void choose(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (item.equals(spinner.getAdapter().getItem(i))) {
                // Calling the listener directly makes the choice take effect at once, before the
                // next line runs.
                spinner.getOnItemSelectedListener().onItemSelected(spinner, null, i, i);
                return;
            }
        }
        // A missing choice fails the test and names the text that was not found.
        throw new AssertionError(item + " not offered");
    }

    private static RecyclerView layout(RecyclerView list) {
        // Width is exactly 1080 pixels, and height is at most 1920 so the list can size itself to
        // its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
