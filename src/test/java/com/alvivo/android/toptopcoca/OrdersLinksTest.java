/*
 * Tests consumer screens that mostly show a web page and react to its links: payment methods,
 * referral code, my points, the roulette and the notifications history. Setup signs in consumer 1,
 * country CRC, company 1. Link tests pass a URL straight to the WebView's client through follow,
 * as if the page had been tapped. They then check the started activity, the cart in prefs, and the
 * backend's "canjes" and "carritos" tables. The referral and my-points screens are reached through
 * the video screens, the way the app opens them.
 */
package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.utils.RestClient;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Payment-methods page, referral code, my points, roulette prize, notifications history. */
public class OrdersLinksTest extends BackendTest {

    @Before
    public void signInConsumer() {
        // Empty company and code fields mark this user as a consumer; id "1" is the user named in
        // the my-points URL.
        prefs.saveUserInfo("Ana Consumidora", "ana@correo.example", "", "", "1");
        // Country code CRC is what ends up as pais=CRC in the my-points URL.
        prefs.setPais("CRC", "Costa Rica", "₡");
        prefs.saveCompanyId("1");
    }

    /**
     * Runs the activity through its setup lifecycle and returns the started instance.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The page's link as the WebView would follow it: its client's URL hook. */
    private static void follow(Activity activity, String url) {
        WebView webView = activity.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The hook's return value is not used; tests only check what handling the link did.
        client.shouldOverrideUrlLoading(webView, url);
    }

    @Test
    public void paymentMethodsPageOpensTheCategoryItLinksTo() throws Exception {
        // The payment-methods screen loads whatever URL is saved here.
        prefs.setFormasPagoUrl(server.baseUrl() + "formasPago.jsp");
        FormasPagoActivity activity = start(FormasPagoActivity.class, new Intent(context, FormasPagoActivity.class));
        assertEquals(server.baseUrl() + "formasPago.jsp", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        // A goto=CATEGORIAS link with CAT_ID=2 asks the screen to open category 2.
        follow(activity, server.baseUrl() + "formasPago.jsp?goto=CATEGORIAS&CAT_ID=2");
        waitFor("category opened", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent productos = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductosActivity.class.getName(), productos.getComponent().getClassName());
        // The started product screen gets the category's JSON in "data", named after category 2.
        assertEquals("Aguas y jugos", new JSONObject(productos.getStringExtra("data")).getString("NOMBRE"));
    }

    @Test
    public void paymentMethodsLinkToAMissingCategoryOpensNothing() {
        prefs.setFormasPagoUrl(server.baseUrl() + "formasPago.jsp");
        FormasPagoActivity activity = start(FormasPagoActivity.class, new Intent(context, FormasPagoActivity.class));
        // No category has id 99.
        follow(activity, server.baseUrl() + "formasPago.jsp?goto=CATEGORIAS&CAT_ID=99");
        // The saved bodega turning "1" shows the catalog was read, so the link had its chance to
        // start something.
        waitFor("catalog read", () -> "1".equals(prefs.getBodega()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void referralCodeIsShownCopiedAndShared() {
        VideoInvYGanActivity video = start(VideoInvYGanActivity.class, new Intent(context, VideoInvYGanActivity.class));
        // Choosing not to show the video again sets the saved flag and moves on to the referral
        // screen.
        video.findViewById(R.id.noMostrarButton).performClick();
        assertTrue(prefs.getBloqVideoInvYGan());
        ReferidoActivity activity = start(ReferidoActivity.class, shadowOf(video).getNextStartedActivity());
        TextView codigo = activity.findViewById(R.id.label_codigo);
        waitFor("referral code", () -> codigo.getText().length() > 0);
        assertEquals("ANA001", codigo.getText().toString());
        // text reads the description view from the whole window.
        assertTrue(text(activity.getWindow().getDecorView(), R.id.textView_desc).contains("recibirás 10% de descuento"));

        // Tapping the code copies it to the clipboard and confirms with a toast.
        codigo.performClick();
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        assertEquals("ANA001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Código copiado", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_compartir).performClick();
        // Sharing is wrapped in a chooser, and the actual send intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("un 10% de descuento"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Código: ANA001"));
    }

    @Test
    public void referralOfAUserTheBackendDoesNotKnowHasNothingToShare() {
        // User id 999 is unknown to the backend.
        prefs.saveUserId("999");
        ReferidoActivity activity = start(ReferidoActivity.class, new Intent(context, ReferidoActivity.class));
        waitFor("refusal shown", () -> "El usuario no existe.".equals(latestAlert()));
        activity.findViewById(R.id.btn_compartir).performClick();
        // With no code loaded, sharing only shows this alert and starts nothing.
        assertEquals("Lo sentimos, usted no cuenta con código de referido.", latestAlert());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** My points as the side menu opens it: the video first, then its continue button. */
    private HomeLinkActivity misPuntos() {
        // Continuing from the points video starts the web screen that shows my points.
        VideoPuntosActivity video = start(VideoPuntosActivity.class, new Intent(context, VideoPuntosActivity.class));
        video.findViewById(R.id.continuarButton).performClick();
        return start(HomeLinkActivity.class, shadowOf(video).getNextStartedActivity());
    }

    /**
     * Builds the canjePuntos query parameter: Uri-encoded JSON with one RESULTS entry; for example
     * (1, 2, 7, 1000) encodes Cantidad 2, PremioId 1, CanjeId 7 and Monto 1000.
     */
    private static String canjePuntos(int premioId, int cantidad, int canjeId, int monto) {
        return "canjePuntos=" + Uri.encode("{\"RESULTS\":[{\"Cantidad\":" + cantidad + ",\"PremioId\":" + premioId
                + ",\"CanjeId\":" + canjeId + ",\"Monto\":" + monto + "}]}");
    }

    @Test
    public void myPointsRedeemsAPrizeIntoTheCart() throws Exception {
        HomeLinkActivity activity = misPuntos();
        String page = RestClient.BASE_URL + "puntos/misPuntos.jsp";
        // The first load carries android=1, the user id, submenu=null and the country code.
        assertEquals(page + "?android=1&user=1&submenu=null&pais=CRC",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        // Redeems prize 1, quantity 2, redemption 7, amount 1000.
        follow(activity, page + "?" + canjePuntos(1, 2, 7, 1000));
        waitFor("prize in the cart", () -> prefs.getCartProduct("101") != null);
        JSONObject line = prefs.getCartProduct("101");
        assertEquals(2, line.getInt("COUNT"));
        assertEquals(7, line.getInt("CANJEID"));
        // The cart price is the amount per unit: 1000 divided by 2 gives 500.
        assertEquals(500, line.getDouble("PRECIO"), 0.001);
        // The backend records redemption 7 for prize 1.
        assertEquals("1", server.store().find("canjes", "ID", 7).optString("PREMIO"));
        // The cart line is also sent to the backend's carritos table.
        waitFor("cart line sent", () -> server.store().find("carritos", "PRODUCTO", "101") != null);
    }

    @Test
    public void myPointsPrizeTheBackendRefusesLeavesTheCartEmpty() {
        HomeLinkActivity activity = misPuntos();
        // The backend has no prize 99, so its reply holds no product.
        follow(activity, RestClient.BASE_URL + "puntos/misPuntos.jsp?" + canjePuntos(99, 1, 8, 0));
        // addToCart stamps the cart's date even when the reply holds no product
        waitFor("reply handled", () -> prefs.carritoAbandonado(""));
        // The refused prize leaves no line in the cart.
        assertTrue(prefs.isCartEmpty());
    }

    private HomeLinkActivity ruleta() {
        // Opens the roulette page directly, with zoom on and GPS off.
        Intent intent = new Intent(context, HomeLinkActivity.class).putExtra("url", RestClient.BASE_URL + "ruleta.jsp")
                .putExtra("zoom", "1").putExtra("gps", "0");
        return start(HomeLinkActivity.class, intent);
    }

    @Test
    public void roulettePrizeGoesIntoTheCart() throws Exception {
        HomeLinkActivity activity = ruleta();
        // agregarAcarrito names the product to add and giroId the spin it was won on.
        follow(activity, RestClient.BASE_URL + "ruleta.jsp?agregarAcarrito=103&giroId=55");
        waitFor("prize in the cart", () -> prefs.getCartProduct("103") != null);
        JSONObject line = prefs.getCartProduct("103");
        // A roulette prize goes into the cart at price 0.
        assertEquals(0, line.getDouble("PRECIO"), 0.001);
        assertEquals("55", line.getString("GIROID"));
        // The backend records the redemption for spin 55 with type RULETA.
        assertEquals("RULETA", server.store().find("canjes", "GIROID", "55").getString("TIPO"));
    }

    @Test
    public void rouletteLinkWithoutAPrizeAddsNothing() {
        HomeLinkActivity activity = ruleta();
        // A link with an empty product is ignored; the valid link after it shows that link
        // handling still works.
        follow(activity, RestClient.BASE_URL + "ruleta.jsp?agregarAcarrito=&giroId=56");
        follow(activity, RestClient.BASE_URL + "ruleta.jsp?agregarAcarrito=103&giroId=55");
        waitFor("prize in the cart", () -> prefs.getCartProduct("103") != null);
        // Only the valid link's line is in the cart, and only one redemption is stored.
        assertEquals(1, prefs.getCart().length);
        assertEquals(1, server.store().table("canjes").size());
    }

    private ListView notifs() {
        NotifsHistoryActivity activity = start(NotifsHistoryActivity.class, new Intent(context, NotifsHistoryActivity.class));
        ListView list = activity.findViewById(R.id.notifsList);
        // An adapter being set means the notification list has loaded.
        waitFor("notifications", () -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void notificationsHistoryListsTheCompanysMessages() {
        ListView list = notifs();
        // The company has exactly one message in the backend's data.
        assertEquals(1, list.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row to read.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("¡Bienvenidos al Reto de Ventas TopTop!", text(row, R.id.texto_label));
        assertEquals("2024-01-10 09:00:00", text(row, R.id.fecha_label));
    }
}
