/*
 * Tests the warehouse user's screens under Robolectric: the incoming-order home, that user's own
 * orders and history, and a single order's detail. Setup saves warehouse user 4 for company 1.
 * Each test places a consumer order over HTTP with call, drives the screens and checks the results
 * in the backend store's "pedidos" table. The detail tests walk an order from unassigned through
 * in preparation and ready to en route, editing a quantity and choosing a courier along the way.
 * Two tests cover refusals: couriers that cannot be fetched, and saving with no changes.
 */
package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import com.alvivo.android.toptopcoca.ui.PedidoBodegaAdapter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import backend.BackendServer;

/** Warehouse queue, assign, my orders; warehouse order detail. */
public class OpsWarehouseTest extends BackendTest {

    @Before
    public void signInWarehouseUser() {
        // User id "4" is the value later expected in the order's BODEGUERO_ID.
        prefs.saveUserInfo("Bruno Bodeguero", "bodega@toptop.example", "TOPTOP", "4444", "4");
        prefs.saveCompanyId("1");
    }

    /** The consumer Ana places an order of 12 Coca-Cola 2.5 L, as the app's cart does. */
    private String placeOrder() throws Exception {
        // One line with sku 101, quantity 12 and comb 0, paid in cash with an empty pagaCon;
        // direccion is URL-encoded JSON holding LAT and LON. The order ID is taken from the JSON
        // reply.
        return call("hacerPedido", "user=1&count=1&sku_1=101&cant_1=12&comb_1=0&formaPago=EFECTIVO&pagaCon="
                + "&direccion=%7B%22LAT%22%3A%229.93%22%2C%22LON%22%3A%22-84.08%22%7D").getString("ID");
    }

    /**
     * Posts a URL-encoded form to a backend path and parses the whole reply body as one JSON
     * object. HttpURLConnection throws on an error status, so a refused call fails the test here.
     */
    private JSONObject call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        // The body stream is closed before the reply is read, which completes the request.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /**
     * Reads the order's current row from the backend store by ID.
     */
    private JSONObject order(String id) {
        return server.store().find("pedidos", "ID", id);
    }

    /**
     * getChildAt only returns rows the list has laid out, so this waits until the row at this
     * position exists.
     */
    private static View row(ListView list, int position) {
        waitFor("row " + position, () -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    @Test
    public void assignsAnIncomingOrderAndListsItUnderMyOrders() throws Exception {
        String id = placeOrder();
        BodegaHomeActivity home = Robolectric.buildActivity(BodegaHomeActivity.class,
                new Intent(context, BodegaHomeActivity.class)).setup().get();
        ListView list = home.findViewById(R.id.listView);
        View first = row(list, 0);
        // The new order appears first, with its ID as the label and the assign button text.
        assertEquals(id, text(first, R.id.pedidoLabel));
        assertEquals("ASIGNARME", text(first, R.id.btnAtender));

        // Assigning from the home list sets BODEGUERO_ID in the store.
        first.findViewById(R.id.btnAtender).performClick();
        waitFor("assignment", () -> order(id).optLong("BODEGUERO_ID") == 4);
        // No unassigned order is left: row 0 is the empty "NUEVOS PEDIDOS" row, then the order in process.
        waitFor("list reloaded", () -> list.getChildCount() > 1
                && text(list.getChildAt(1), R.id.btnAtender).equals("EN PREPARACION"));

        home.findViewById(R.id.misPedidosBtn).performClick();
        Intent mine = shadowOf(home).getNextStartedActivity();
        // My orders is built from the intent the home button started.
        BodegaPedidosActivity pedidos = Robolectric.buildActivity(BodegaPedidosActivity.class, mine).setup().get();
        View row = row(pedidos.findViewById(R.id.listView), 0);
        assertEquals(id, text(row, R.id.pedidoLabel));
        // The order now shows the in-preparation state.
        assertEquals("EN PREPARACION", text(row, R.id.btnAtender));

        call("cancelPedido", "user=4&pedidoId=" + id); // closed by the warehouse: it moves to the history
        home.findViewById(R.id.historialBtn).performClick();
        // The history screen comes from the intent the history button started.
        BodegaPedidosActivity history = Robolectric.buildActivity(BodegaPedidosActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The cancelled order appears in the history with state CANCELADO.
        assertEquals("CANCELADO", text(row(history.findViewById(R.id.listView), 0), R.id.btnAtender));
    }

    /**
     * Opens the detail screen for one order, passing its ID as "pedidoId".
     */
    private DetallePedidoBodegaActivity openDetail(String id) {
        return Robolectric.buildActivity(DetallePedidoBodegaActivity.class,
                new Intent(context, DetallePedidoBodegaActivity.class).putExtra("pedidoId", id)).setup().get();
    }

    @Test
    public void editsQuantitiesAdvancesTheStateAndSendsWithACourier() throws Exception {
        String id = placeOrder();
        ActivityController<DetallePedidoBodegaActivity> screen = Robolectric.buildActivity(DetallePedidoBodegaActivity.class,
                new Intent(context, DetallePedidoBodegaActivity.class).putExtra("pedidoId", id)).setup();
        DetallePedidoBodegaActivity detail = screen.get();
        Button estado = detail.findViewById(R.id.btnEstado);
        // An unassigned order shows the assign label on the state button.
        waitFor("order loaded", () -> estado.getText().toString().equals("ASIGNARME"));
        // leaving the screen and coming back only reloads it: the order stays unassigned
        screen.pause().resume();
        waitFor("reloaded", () -> detail.findViewById(R.id.listProgress).getVisibility() == View.GONE);
        // optLong gives 0 when BODEGUERO_ID is missing or zero, so this confirms the reload
        // assigned no one.
        assertEquals(0, order(id).optLong("BODEGUERO_ID"));
        // Pressing the state button assigns the order to user 4.
        estado.performClick();
        waitFor("assigned", () -> estado.getText().toString().equals("EN PREPARACION"));

        ListView list = detail.findViewById(R.id.listView);
        ((Spinner) row(list, 0).findViewById(R.id.cantField)).setSelection(1); // 12 -> 6 units
        // The adapter's changed flag is what the save button depends on; it turns true once the
        // spinner change is handled.
        waitFor("edit noticed", () -> ((PedidoBodegaAdapter) list.getAdapter()).changed);
        detail.findViewById(R.id.btnGuardar).performClick();
        // The saved quantity of the first product becomes 6.
        waitFor("editPedido", () -> order(id).optJSONArray("PRODUCTOS").optJSONObject(0).optInt("COUNT") == 6);

        // The reload after saving builds a fresh adapter state with changed false.
        waitFor("reloaded", () -> !((PedidoBodegaAdapter) list.getAdapter()).changed);
        estado.performClick();
        waitFor("ready", () -> estado.getText().toString().equals("LISTO PARA ENTREGA"));
        // The courier spinner is only checked once the order is ready for delivery.
        Spinner couriers = row(list, 0).findViewById(R.id.despachadorSpinner);
        // Two entries are expected, and the courier to pick is at position 1.
        waitFor("couriers", () -> couriers.getCount() == 2 && couriers.getAdapter().getItem(1).equals("Mario Mensajero"));
        couriers.setSelection(1);
        // Selecting the courier sets the screen's mensajeroId to 5.
        waitFor("courier chosen", () -> detail.mensajeroId == 5);
        detail.findViewById(R.id.btnGuardar).performClick();
        // Saving records state "En ruta" with courier "5" in the store.
        waitFor("sent", () -> "En ruta".equals(order(id).optString("ESTADO")) && "5".equals(order(id).optString("MENSAJERO")));
        waitFor("reloaded en ruta", () -> estado.getText().toString().equals("En ruta"));
        // The state button stays clickable in the en route state.
        assertTrue(estado.isClickable());

        detail.findViewById(R.id.infoButton).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        WebView page = info.findViewById(R.id.termsWebView);
        // The info dialog's WebView loads the customer details page for this order.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("detallesCliente.jsp?pedido=" + id));
    }

    @Test
    public void couriersThatCannotBeFetchedAreReported() throws Exception {
        String id = placeOrder();
        // Writes the assigned and ready state straight into the order so the detail screen opens
        // with the courier spinner.
        order(id).put("BODEGUERO_ID", 4).put("ESTADO", "LISTO PARA ENTREGA");
        DetallePedidoBodegaActivity detail = openDetail(id);
        ListView list = detail.findViewById(R.id.listView);
        Spinner couriers = row(list, 0).findViewById(R.id.despachadorSpinner);
        // Two entries confirm the couriers were fetched before the server goes down.
        waitFor("couriers", () -> couriers.getCount() == 2);
        server.stop(); // every call now answers 404
        ((PedidoBodegaAdapter) list.getAdapter()).notifyDataSetChanged();
        // Refreshing the adapter fetches the couriers again, and the failed call shows
        // server_error_msg.
        waitFor("error shown", () -> latestAlert().equals(detail.getString(R.string.server_error_msg)));
        // Starts a new server and puts it back in the shared field, replacing the stopped one.
        server = BackendServer.startFromSetting();
    }

    @Test
    public void savingWithoutChangesIsRefused() throws Exception {
        String id = placeOrder();
        // The asignar parameter makes user 4 take the order through the backend, so the detail
        // screen opens in preparation.
        call("getPedidosBodega", "user=4&asignar=" + id);
        DetallePedidoBodegaActivity detail = openDetail(id);
        Button estado = detail.findViewById(R.id.btnEstado);
        waitFor("order loaded", () -> estado.getText().toString().equals("EN PREPARACION"));

        detail.findViewById(R.id.btnGuardar).performClick();
        // Saving with no edit is answered by this alert and nothing is sent.
        waitFor("refusal", () -> latestAlert().equals("No hay cambios en el pedido."));
        // The quantity stays at the 12 the order was placed with.
        assertEquals(12, order(id).optJSONArray("PRODUCTOS").optJSONObject(0).optInt("COUNT"));
    }
}
