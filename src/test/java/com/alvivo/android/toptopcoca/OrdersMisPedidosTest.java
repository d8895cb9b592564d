/*
 * Robolectric tests of the consumer's order screens against the backend server that BackendTest
 * provides. placeOrder sends a real hacerPedido request and returns the new row from the server's
 * store. Tests then edit that row under the store's lock to give it a state, courier or reminder,
 * and open MisPedidosActivity, DetallePedidoActivity or TrackingActivity through helpers. Each
 * helper waits until the screen's list has an adapter, so the async load has finished before any
 * row is read. The @Before sign-in saves user "1", Costa Rica with ₡ and company "1", but no
 * WhatsApp number, which is why the chat button starts hidden.
 */
package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.alvivo.android.toptopcoca.utils.DataUtils;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** My orders, order detail (reminder, buy again, cancel), tracking, chat on WhatsApp. */
public class OrdersMisPedidosTest extends BackendTest {

    @Before
    public void signInConsumer() {
        // Signs in as user "1" so that orders placed by placeOrder belong to the account whose
        // orders the screens load.
        prefs.saveUserInfo("Ana Consumidora", "ana@correo.example", "", "", "1");
        // The three-argument setPais stores no WhatsApp number, which
        // chatIsHiddenWithoutAWhatsAppNumber depends on and chatOpensWhatsAppWithTheStoreNumber
        // overrides.
        prefs.setPais("CRC", "Costa Rica", "₡");
        prefs.saveCompanyId("1");
    }

    /** Sends 6 Coca-Cola 2.5 L (one package) to hacerPedido as the app's checkout does; returns the stored order. */
    private JSONObject placeOrder() throws Exception {
        // Rebuilding the product from its JSON text gives a separate object, so adding COUNT 6
        // leaves the stored product row untouched.
        JSONObject line = new JSONObject(server.store().find("productos", "ID", 101).toString()).put("COUNT", 6);
        JSONObject dir = new JSONObject().put("LAT", "9.93").put("LON", "-84.08");
        // Counting the rows first lets the method wait for exactly one new order and read it at
        // index before, which assumes the store appends new rows at the end.
        int before = server.store().table("pedidos").size();
        // The empty handler ignores the reply, so success is judged only by the new row appearing
        // in the store.
        ServerClient.hacerPedido("1", new JSONObject[]{line}, dir, "", "", "", "", "EFECTIVO", "", false, "", "",
                "", "", "", "", new AsyncHttpResponseHandler() {
                    @Override public void onSuccess(int s, Header[] h, byte[] b) {}
                    @Override public void onFailure(int s, Header[] h, byte[] b, Throwable e) {}
                });
        // hacerPedido is asynchronous, so the method polls the store instead of reading the row at
        // once.
        waitFor("order stored", () -> server.store().table("pedidos").size() > before);
        return server.store().table("pedidos").get(before);
    }

    private MisPedidosActivity misPedidos() {
        // setup() runs create, start and resume; the order list is then filled from a server reply
        // that comes later.
        MisPedidosActivity activity = Robolectric.buildActivity(MisPedidosActivity.class,
                new Intent(context, MisPedidosActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // A null adapter means the reply has not arrived yet, so rows read before this would not
        // exist.
        waitFor("orders", () -> list.getAdapter() != null);
        return activity;
    }

    private static View row(ListView list, int position) {
        // Passing a null convertView makes the adapter build a fresh row each call, so a row read
        // again after a change shows current data.
        return list.getAdapter().getView(position, null, list);
    }

    private DetallePedidoActivity detalle(String id) {
        DetallePedidoActivity activity = Robolectric.buildActivity(DetallePedidoActivity.class,
                new Intent(context, DetallePedidoActivity.class).putExtra("pedidoId", id)).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        waitFor("order lines", () -> list.getAdapter() != null);
        return activity;
    }

    @Test
    public void myOrdersShowStateChangedBadgeAndReminderAndOpenDetailAndTracking() throws Exception {
        // Two orders are placed so one can carry a state, a change flag and a reminder while the
        // other keeps its defaults for comparison.
        JSONObject changed = placeOrder();
        JSONObject plain = placeOrder();
        // The row is edited while holding the store's monitor, so the edit cannot interleave with
        // other code that synchronizes on the store.
        synchronized (server.store()) {
            changed.put("ESTADO", "En ruta").put("MODIFICADO", 1).put("FECHA_RECORDATORIO", "15");
        }
        MisPedidosActivity activity = misPedidos();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        View first = row(list, 0), second = row(list, 1);
        // The later-placed order is expected in row 0, so the list shows the newest order first.
        assertEquals("# " + plain.getString("ID"), text(first, R.id.pedidoLabel));
        assertEquals("PENDIENTE", text(first, R.id.estadoImg));
        assertEquals(View.GONE, first.findViewById(R.id.cambiosLbl).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.recordatorio_activo).getVisibility());
        // A pending order keeps its route button INVISIBLE rather than GONE, so the row layout
        // stays the same width.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.verRuta).getVisibility());
        assertEquals("En ruta", text(second, R.id.estadoImg));
        assertEquals(View.VISIBLE, second.findViewById(R.id.cambiosLbl).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.recordatorio_activo).getVisibility());

        // Clicking the route button on the "En ruta" row must start TrackingActivity with the
        // whole order as JSON text in "PEDIDO".
        second.findViewById(R.id.verRuta).performClick();
        Intent tracking = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrackingActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals(changed.getString("ID"), new JSONObject(tracking.getStringExtra("PEDIDO")).getString("ID"));
        // A normal item click on the pending row opens its detail, passing only the order id.
        list.performItemClick(first, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetallePedidoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(plain.getString("ID"), detail.getStringExtra("pedidoId"));
    }

    @Test
    public void myOrdersWithoutOrdersSaysSo() {
        ListView list = misPedidos().findViewById(R.id.listView);
        // With no orders the adapter still has one row, which holds the empty-list message.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("No tienes pedidos.", text(row(list, 0), R.id.label1));
    }

    @Test
    public void orderDetailSetsReminderBuysAgainAndCancels() throws Exception {
        JSONObject enRuta = placeOrder();
        synchronized (server.store()) {
            // An order already "En ruta" is expected to lose its cancel option in the detail's
            // last row.
            enRuta.put("ESTADO", "En ruta");
        }
        ListView enRutaList = detalle(enRuta.getString("ID")).findViewById(R.id.listView);
        // The last row of the detail list holds the footer with total, reminder, buy-again and
        // cancel controls.
        assertEquals(View.GONE, row(enRutaList, enRutaList.getAdapter().getCount() - 1).findViewById(R.id.cancelarLayout).getVisibility());

        String id = placeOrder().getString("ID");
        // Fills the local "categorias" data from a getProductos request before the second detail
        // screen opens.
        DataUtils.refreshDataIfNeeded(context, RestClient.BASE_URL + "getProductos?version=2&user=1&nueva=1", "categorias", 0);
        DetallePedidoActivity activity = detalle(id);
        ListView list = activity.findViewById(R.id.listView);
        View last = row(list, list.getAdapter().getCount() - 1);
        // Six units make a total of ₡9,000, shown with a comma as the thousands separator.
        assertEquals("TOTAL: ₡9,000", text(last, R.id.label4));

        last.findViewById(R.id.imageButton_programar_recordatorio).performClick();
        // The reminder button opens a plain Dialog, so it is read with ShadowDialog; the spinner
        // position 15 set next is expected to be stored as FECHA_RECORDATORIO "15".
        Dialog picker = ShadowDialog.getLatestDialog();
        ((Spinner) picker.findViewById(R.id.spinner_fecha)).setSelection(15);
        picker.findViewById(R.id.btn_guardar).performClick();
        waitFor("reminder stored", () -> "15".equals(server.store().find("pedidos", "ID", id).optString("FECHA_RECORDATORIO")));

        // Buy again copies the order's lines into the local cart with their count of 6 and also
        // sends each line to the server's "carritos" table.
        last.findViewById(R.id.imageButton_volver_a_comprar).performClick();
        assertEquals(6, prefs.getCartProduct("101").getInt("COUNT"));
        waitFor("cart line sent", () -> server.store().find("carritos", "PRODUCTO", "101") != null);

        // Cancelling asks for confirmation first; after the positive button the order turns
        // "CANCELADO" and the detail screen finishes.
        last.findViewById(R.id.cancelarBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("order cancelled", () -> "CANCELADO".equals(server.store().find("pedidos", "ID", id).optString("ESTADO")));
        waitFor("detail closed", activity::isFinishing);
    }

    @Test
    public void trackingFetchesTheCourierPositionEveryFiveSeconds() throws Exception {
        JSONObject order = placeOrder();
        // The courier is user 5, matching the MENSAJERO value set on the order below.
        JSONObject courier = server.store().find("users", "ID", 5);
        synchronized (server.store()) {
            order.put("ESTADO", "En ruta").put("MENSAJERO", "5");
        }
        // Location permission is granted first so the tracking screen goes straight to fetching
        // instead of asking for permission.
        shadowOf((android.app.Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(context, TrackingActivity.class).putExtra("PEDIDO", order.toString());
        Robolectric.buildActivity(TrackingActivity.class, intent).setup();
        // The first fetch happens during setup, and the test waits for it to report a courier
        // latitude of 9.931.
        waitFor("courier position", () -> courierLat() == 9.931);

        synchronized (server.store()) {
            // Moving the courier in the store is only seen by the screen's next periodic fetch.
            courier.put("LAT", "9.95");
        }
        // Advancing the main looper's clock by five seconds runs the screen's scheduled refresh
        // without a real wait.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor("courier moved", () -> courierLat() == 9.95);
    }

    /** The courier's latitude in the last reply the tracking screen fetched (its map shows no map here). */
    private double courierLat() {
        JSONObject fetched = DataUtils.getLocalData(context, "pedido");
        // NaN when nothing has been fetched yet; since NaN never equals any number, waitFor keeps
        // polling until the reply is stored.
        return fetched == null ? Double.NaN : fetched.optDouble("TLAT");
    }

    @Test
    public void trackingWithoutLocationPermissionAsksForIt() {
        TrackingActivity activity = Robolectric.buildActivity(TrackingActivity.class,
                new Intent(context, TrackingActivity.class).putExtra("PEDIDO", "{\"ID\":\"1\"}")).setup().get();
        // Without a granted permission, setup must request ACCESS_FINE_LOCATION first.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The denied result is delivered by hand, and the screen is expected to answer it with a
        // toast.
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Necesitas otorgar permisos de ubicación para acceder a esta funcionalidad",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatOpensWhatsAppWithTheStoreNumber() {
        prefs.saveWhatsappNumber("50688887777");
        MisPedidosActivity activity = misPedidos();
        activity.findViewById(R.id.btn_chat).performClick();
        // The chat button first shows a confirmation dialog, and only its continue button starts
        // the WhatsApp intent.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_continuar).performClick();
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        // The saved number goes into the phone parameter of the api.whatsapp.com send link,
        // unchanged.
        assertEquals("https://api.whatsapp.com/send?phone=50688887777", whatsapp.getDataString());
    }

    @Test
    public void chatIsHiddenWithoutAWhatsAppNumber() {
        // Nothing saved a WhatsApp number in this test, so the chat button is expected to be GONE.
        assertEquals(View.GONE, misPedidos().findViewById(R.id.btn_chat).getVisibility());
    }
}
