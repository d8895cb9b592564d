/*
 * Robolectric tests of the consumer home screen against the test backend and prefs inherited from
 * BackendTest. Each test first edits the stored company record through company(), then builds the
 * home with home(), which signs a consumer in and blocks until the promotions pager and the
 * category list are both filled. The edits come before home() so that the data the screen loads
 * already includes them. Assertions read views, the Intents the activity's shadow recorded, and
 * the latest AlertDialog. category() chains the home into a ProductosActivity built from the
 * Intent that a category card starts.
 */
package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvivo.android.toptopcoca.ui.UrlImageButton;
import com.viewpagerindicator.CirclePageIndicator;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Consumer home, a promotion opens its link, WhatsApp or category, a category's products. */
public class HomeConsumerTest extends BackendTest {

    /** A saved consumer (as RegistrarseActivity saves one) and the home as IntroActivity opens it. */
    private ActivityController<ConsumidorActivity2> home() {
        // Signing in comes before the build, so the activity finds a saved consumer when it is
        // created.
        signInConsumer();
        Intent intent = new Intent(context, ConsumidorActivity2.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setup() drives the activity through create, start, resume and visible, so its loading
        // code has already been started when this returns.
        ActivityController<ConsumidorActivity2> c = Robolectric.buildActivity(ConsumidorActivity2.class, intent).setup();
        ConsumidorActivity2 a = c.get();
        RecyclerView categorias = a.findViewById(R.id.categoriasList);
        // Both adapters are set only after asynchronous loads, and the category adapter must also
        // hold at least one item. Returning earlier would let the count assertions in the tests
        // run against half-loaded screens.
        waitFor("company and categories", () -> pager(a).getAdapter() != null
                && categorias.getAdapter() != null && categorias.getAdapter().getItemCount() > 0);
        return c;
    }

    private static ViewPager pager(ConsumidorActivity2 a) {
        return a.findViewById(R.id.promocionesList);
    }

    /**
     * Returns the stored record for company ID 1; tests put keys on it to change what the backend
     * serves to the home built afterwards.
     */
    private JSONObject company() {
        return server.store().find("companies", "ID", 1);
    }

    @Test
    public void homeShowsPromotionsCategoriesCartBannerMenuAndNotifications() throws Exception {
        // Gives the company a banner; the test later expects it as the latest AlertDialog shown at
        // start.
        company().put("BANNER", new JSONObject().put("ID", "7").put("URL", server.baseUrl() + "img/banner.png").put("IS_URL", "0"));
        // Worked total: 12 units of a 6-unit pack at PRECIO 9000 are 12 / 6 = 2 packs, and 2 ×
        // 9000 = 18000, shown as ₡18,000.
        prefs.addToCart(new JSONObject().put("ID", "101").put("PRECIO", 9000).put("CANT_PAQUETE", 6), 12, context);
        ActivityController<ConsumidorActivity2> c = home();
        ConsumidorActivity2 a = c.get();

        assertEquals(2, pager(a).getAdapter().getCount());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.categoriasList)).getAdapter().getItemCount());
        assertEquals("₡18,000", ((TextView) a.findViewById(R.id.totalLabel)).getText().toString());
        // verPromo becomes visible only for a promotion page that has a category, and page 0 does:
        // another test opens Gaseosas from it.
        waitFor("promo button", () -> a.verPromo.getVisibility() == View.VISIBLE);
        ((CirclePageIndicator) a.findViewById(R.id.promosIndicator)).setCurrentItem(1);
        // Moving the indicator moves the pager, so the two stay in step.
        assertEquals(1, pager(a).getCurrentItem());
        // all three flags (RULETA, MISPUNTOS, CUPONESA): the full six-button side menu
        assertEquals(6, ((ListView) a.findViewById(R.id.exp_navigationmenu)).getAdapter().getCount());
        // The banner dialog was opened while the home started; it is kept so it can be compared
        // after the resume.
        AlertDialog banner = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(banner.isShowing());
        banner.dismiss();

        // back on the home: the cached company fetches the notifications; the banner is not shown again
        c.pause().resume();
        ImageButton notifs = a.findViewById(R.id.btn_notifs);
        // The icon's resource changes once the notifications answer arrives, so the wait polls
        // which resource the drawable was created from.
        waitFor("notifications icon", () -> shadowOf(notifs.getDrawable()).getCreatedFromResId() == R.drawable.btn_notis_off);
        // The same dialog instance still being the latest shows the resume opened no new
        // AlertDialog.
        assertEquals(banner, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void companyWithoutExtrasGetsTheShortMenu() throws Exception {
        // All three flags off, against the six-item menu the first test gets with all three on.
        company().put("RULETA", "0").put("MISPUNTOS", "0").put("CUPONESA", "0");
        ConsumidorActivity2 a = home().get();
        ListView menu = a.findViewById(R.id.exp_navigationmenu);
        assertEquals(3, menu.getAdapter().getCount());
        // String.valueOf lets the check hold whatever type getCuponActivo returns; with CUPONESA
        // "0" the saved flag reads false.
        assertEquals("false", String.valueOf(prefs.getCuponActivo()));
    }

    /**
     * ViewPager children follow creation order, not page order, so pages are matched by the suffix
     * of their image URL; pages not yet created cannot be found and raise the AssertionError.
     */
    private static UrlImageButton promoPage(ConsumidorActivity2 a, String banner) {
        ViewPager pager = pager(a);
        for (int i = 0; i < pager.getChildCount(); i++) {
            UrlImageButton b = pager.getChildAt(i).findViewById(R.id.image);
            if (b.url.endsWith(banner)) return b;
        }
        throw new AssertionError("no page for " + banner);
    }

    @Test
    public void promotionOpensItsLinkWhatsappAndCategory() throws Exception {
        // Adds a third promotion, with a web link and CATEGORIA 0, next to the two seeded ones.
        company().getJSONArray("PROMOCIONES").put(new JSONObject()
                .put("BANNER", server.baseUrl() + "img/promo_web.png").put("URL", "https://toptop.example/promo").put("CATEGORIA", 0));
        ConsumidorActivity2 a = home().get();
        // With the default limit of 1 and page 0 current, only pages 0 and 1 exist as children; a
        // limit of 3 makes all three pages get created.
        pager(a).setOffscreenPageLimit(3);
        waitFor("pages", () -> pager(a).getChildCount() == 3);

        promoPage(a, "promo_web.png").performClick();
        // getNextStartedActivity removes the Intent it returns, so each click is checked against
        // its own Intent.
        assertEquals("https://toptop.example/promo", shadowOf(a).getNextStartedActivity().getDataString());
        promoPage(a, "promo_whatsapp.png").performClick();
        assertEquals("https://api.whatsapp.com/send?phone=50688887777", shadowOf(a).getNextStartedActivity().getDataString());

        // the carousel ticker may turn the page while the looper runs: set it again before each look
        waitFor("promo button", () -> {
            pager(a).setCurrentItem(0);
            return a.verPromo.getVisibility() == View.VISIBLE;
        });
        a.verPromo.performClick();
        Intent productos = shadowOf(a).getNextStartedActivity();
        // The category of page 0 reaches ProductosActivity as JSON in the "data" extra.
        assertEquals(ProductosActivity.class.getName(), productos.getComponent().getClassName());
        assertEquals("Gaseosas", new JSONObject(productos.getStringExtra("data")).getString("NOMBRE"));
    }

    @Test
    public void promotionWithoutCategoryOpensNothing() {
        ConsumidorActivity2 a = home().get();
        // Page 1 of the seeded promotions has no category, so the button is hidden there.
        waitFor("promo button hidden", () -> {
            pager(a).setCurrentItem(1);
            return a.verPromo.getVisibility() == View.GONE;
        });
        a.verPromo.performClick();
        // Null means the click started no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Presses the home's card of the given category and opens the products screen it starts. */
    private ProductosActivity category(int position) {
        ConsumidorActivity2 a = home().get();
        RecyclerView cats = a.findViewById(R.id.categoriasList);
        // The RecyclerView lays out its cards after the adapter is set, so the card at the
        // position may not exist yet.
        waitFor("category cards", () -> cats.getChildCount() > position);
        cats.getChildAt(position).findViewById(R.id.main_layout).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The products screen is built from the exact Intent the home recorded, extras included.
        return Robolectric.buildActivity(ProductosActivity.class, intent).setup().get();
    }

    @Test
    public void categoryShowsItsProductsAndOpensOne() throws Exception {
        ProductosActivity p = category(0);
        RecyclerView grid = p.findViewById(R.id.productosList);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(server.baseUrl() + "img/cat_gaseosas_titulo.png", p.imagenTitulo.url);
        // The cart is empty in this path, so the total reads ₡0.
        assertEquals("₡0", ((TextView) p.findViewById(R.id.totalLabel)).getText().toString());
        // All three cards must be laid out before reading the third card's name.
        waitFor("product cards", () -> grid.getChildCount() == 3);
        assertEquals("Fanta Naranja 600 ml", ((TextView) grid.getChildAt(2).findViewById(R.id.nombre)).getText().toString());

        grid.getChildAt(0).findViewById(R.id.main_layout).performClick();
        Intent producto = shadowOf(p).getNextStartedActivity();
        assertEquals(ProductoActivity.class.getName(), producto.getComponent().getClassName());
        // The first card of the grid carries product 101 in its "data" extra.
        assertEquals(101, new JSONObject(producto.getStringExtra("data")).getInt("ID"));
    }
}
