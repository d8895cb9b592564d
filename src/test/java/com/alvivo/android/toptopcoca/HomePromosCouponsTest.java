/*
 * Robolectric tests of the promotions screen and of coupons. signIn() fetches the company from the
 * test backend, saves its coupons, its rules-page URL and the active-coupon flag into prefs as the
 * home would, and returns the catalog. addToCart uses that catalog to fill the saved cart. start()
 * builds a screen from the Intent a previous screen recorded on its shadow, or from a plain one,
 * so tests can chain screens: cart to coupon list to detail, and promotions to rules. Outcomes are
 * read from adapters, dialogs, the WebView's last loaded URL and the saved selected coupon.
 */
package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivo.android.toptopcoca.utils.JSONParser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Promotions (packs and regalías tabs, the rules page); coupons: list, detail, attach to a cart line. */
public class HomePromosCouponsTest extends BackendTest {

    /** A saved consumer with the company data the home saves (coupons, rules page); returns the catalog. */
    private JSONArray signIn() throws Exception {
        signInConsumer();
        JSONObject company = new JSONParser().getJSONFromUrl(server.baseUrl() + "getCompany?company=&user=1&deviceId=x&pais=CRC&nueva=1");
        prefs.setReglamentoPromosUrl(company.getString("REGLAMENTO_PROMOS_URL"));
        prefs.setCupones(company.getJSONArray("CUPONES").toString());
        // The flag is saved as the string "true".
        prefs.setCuponActivo("true");
        return new JSONParser().getJSONFromUrl(server.baseUrl() + "getProductos?version=2&user=1&company=&nueva=1").getJSONArray("CATEGORIAS");
    }

    /** Starts a screen with the Intent the app sent, or with the plain one the app's buttons send. */
    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // A null Intent means the screen is opened plainly, with no extras, the way the app's
        // buttons do.
        if (intent == null) intent = new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView grid(Activity a) {
        return a.findViewById(R.id.productosList);
    }

    @Test
    public void promotionsShowRegaliasPacksAndTheRules() throws Exception {
        signIn();
        PromocionesActivity p = start(PromocionesActivity.class, null);
        // The regalías tab is the one loaded first; its list arrives asynchronously with two
        // items.
        waitFor("regalías", () -> grid(p).getAdapter() != null && grid(p).getAdapter().getItemCount() == 2);
        // The pack counter shows 1, matching the single pack on the packs tab.
        assertEquals("1", ((TextView) p.findViewById(R.id.textView_cant_packs)).getText().toString());

        p.findViewById(R.id.imageButton_packs).performClick();
        // Both the count and a laid-out child are awaited before reading child 0.
        waitFor("packs", () -> grid(p).getAdapter().getItemCount() == 1 && grid(p).getChildCount() == 1);
        assertEquals("Combo Familiar", ((TextView) grid(p).getChildAt(0).findViewById(R.id.nombre)).getText().toString());

        p.findViewById(R.id.reglamentoButton).performClick();
        ReglamentoPromosActivity rules = start(ReglamentoPromosActivity.class, shadowOf(p).getNextStartedActivity());
        WebView web = rules.findViewById(R.id.webView);
        // The shadow records the URL passed to the WebView, here the reglamento page the saved
        // company points to.
        assertEquals(server.baseUrl() + "reglamento.jsp", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pressingTheTabAlreadyShownReloadsNothing() throws Exception {
        signIn();
        PromocionesActivity p = start(PromocionesActivity.class, null);
        waitFor("regalías", () -> grid(p).getAdapter() != null && grid(p).getAdapter().getItemCount() == 2);
        RecyclerView.Adapter<?> shown = grid(p).getAdapter();
        p.findViewById(R.id.imageButton_regalias).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The same adapter instance proves the press rebuilt nothing.
        assertSame(shown, grid(p).getAdapter());
        // packs false means the regalías tab is still the current one.
        assertEquals(false, p.packs);
    }

    /** Puts the given units of a catalog product in the cart, as the product screen does. */
    private void addToCart(JSONArray catalog, int id, int units) throws Exception {
        for (int i = 0; i < catalog.length(); i++) {
            JSONArray prods = catalog.getJSONObject(i).getJSONArray("PRODUCTOS");
            for (int k = 0; k < prods.length(); k++) {
                // There is no break, so every catalog entry with the ID is added; each gets the
                // given units.
                if (prods.getJSONObject(k).getInt("ID") == id) prefs.addToCart(prods.getJSONObject(k), units, context);
            }
        }
    }

    /** From the coupons list, opens the detail of the coupon at the given row. */
    private DetallesCuponActivity detail(CuponesActivity list, int row) {
        ListView rows = list.findViewById(R.id.listView);
        // The seeded company has two coupons, and rows exist only after the ListView lays them
        // out.
        waitFor("coupon rows", () -> rows.getChildCount() == 2);
        rows.getChildAt(row).findViewById(R.id.layout_container).performClick();
        return start(DetallesCuponActivity.class, shadowOf(list).getNextStartedActivity());
    }

    private static String info() {
        // Reads the text of the app's own info dialog, which shows it in label1 rather than as an
        // AlertDialog message.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.label1)).getText().toString();
    }

    @Test
    public void couponAttachedFromTheCartIsClearedWithItsProduct() throws Exception {
        addToCart(signIn(), 103, 6);
        ActivityController<CarritoActivity> c = Robolectric.buildActivity(CarritoActivity.class,
                new Intent(context, CarritoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup();
        ListView lines = c.get().findViewById(R.id.listView);
        waitFor("cart line", () -> lines.getChildCount() == 1);
        // The coupon button on the cart line starts the coupon list; its Intent is taken from the
        // cart's shadow below.
        lines.getChildAt(0).findViewById(R.id.imageButton_cupon).performClick();

        DetallesCuponActivity d = detail(start(CuponesActivity.class, shadowOf(c.get()).getNextStartedActivity()), 0);
        assertEquals("10% en Fanta", ((TextView) d.findViewById(R.id.textView_nombre)).getText().toString());
        assertEquals("10%", ((TextView) d.findViewById(R.id.textView_desc)).getText().toString());
        // The detail lists the one product the coupon applies to.
        assertEquals(1, grid(d).getAdapter().getItemCount());
        d.findViewById(R.id.imageButton2).performClick();
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button closes the confirmation, and the detail screen finishes after it.
        done.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(d.isFinishing());
        // The selected coupon is saved as JSON and names SKU 103, the product in the cart.
        assertEquals(103, new JSONObject(prefs.getCuponSeleccionado()).getInt("SKU"));

        // Resuming the cart makes it show the coupon just saved on its line.
        c.pause().resume();
        waitFor("coupon on the line", () -> lines.getChildCount() == 1
                && "10% en Fanta".equals(((TextView) lines.getChildAt(0).findViewById(R.id.cuponLbl)).getText().toString()));
        lines.getChildAt(0).findViewById(R.id.borrarBtn).performClick();
        // The positive button confirms removing the line.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("line removed", () -> prefs.isCartEmpty());
        // Removing the product also clears the selected coupon to an empty string, and the info
        // dialog says so.
        assertEquals("", prefs.getCuponSeleccionado());
        assertEquals("Se ha eliminado un cupón seleccionado.", info());
    }

    @Test
    public void couponForAProductNotInTheCartIsRefused() throws Exception {
        addToCart(signIn(), 103, 6);
        // Row 1 is a gift coupon for a product that is not in the cart, which holds only product
        // 103.
        DetallesCuponActivity d = detail(start(CuponesActivity.class, null), 1);
        assertEquals("Vaso TopTop de regalo", ((TextView) d.findViewById(R.id.textView_desc)).getText().toString());
        d.findViewById(R.id.imageButton2).performClick();

        assertEquals("Debe contar con el producto y el monto mínimo de compra de este producto en el carrito para poder adquirir este cupón.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refusal saves no coupon.
        assertEquals("", prefs.getCuponSeleccionado());
    }
}
