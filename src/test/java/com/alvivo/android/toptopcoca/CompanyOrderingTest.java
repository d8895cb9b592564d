/*
 * Tests the retailer ordering path from the company home's sales row: the terms dialog,
 * PedidosHomeActivity's categories, ProductosActivity's grid and ProductoActivity's quantity
 * spinner. It ends with the cart line stored in the backend and the total on the order home.
 * pressSalesRow signs in user 2, builds the home, waits for its four rows and clicks row 0's
 * pedidosButton. It returns the dialog that click shows. The second test cancels that dialog and
 * checks that nothing is accepted or started.
 */
package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Retailer ordering: the sales terms, then categories, products and cart (PedidosHomeActivity). */
public class CompanyOrderingTest extends BackendTest {

    /**
     * Set by pressSalesRow so the tests can read the intents the home starts.
     */
    private FemsaMainActivity home;

    /** Signs Carlos in as LogInActivity does, opens the home and presses its sales row. */
    private AlertDialog pressSalesRow() {
        signInCompanyUser();
        home = Robolectric.buildActivity(FemsaMainActivity.class).setup().get();
        ListView rows = home.findViewById(R.id.contestList);
        // This user's home has four rows, with sales at position 0.
        waitFor("company rows", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 4);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.pedidosButton).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void salesTermsThenCategoriesProductsAndCart() throws Exception {
        // The manifest's Facebook init provider, which a device starts with the app (Robolectric does not).
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        AlertDialog terms = pressSalesRow();
        WebView page = terms.findViewById(R.id.showTermsWebView);
        assertEquals(server.baseUrl() + "ventas/tyc.jsp", shadowOf(page).getLastLoadedUrl());
        // The shadow WebView does not load pages, so the client's onPageFinished is called by
        // hand; the cancel test shows btnAceptTerms stays gone without it.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        terms.findViewById(R.id.btnAceptTerms).performClick();
        ActivityController<PedidosHomeActivity> pedidos =
                Robolectric.buildActivity(PedidosHomeActivity.class, shadowOf(home).getNextStartedActivity()).setup();

        ListView categorias = pedidos.get().findViewById(R.id.listView);
        // Two category rows; button 1 of row 0 opens the Gaseosas category.
        waitFor("categories", () -> categorias.getAdapter() != null && categorias.getAdapter().getCount() == 2);
        categorias.getAdapter().getView(0, null, categorias).findViewById(R.id.categoryBtn1).performClick();
        Intent gaseosas = shadowOf(pedidos.get()).getNextStartedActivity();
        assertEquals("Gaseosas", new JSONObject(gaseosas.getStringExtra("data")).getString("NOMBRE"));
        ProductosActivity productos = Robolectric.buildActivity(ProductosActivity.class, gaseosas).setup().get();
        RecyclerView grid = productos.findViewById(R.id.productosList);
        // Three products in Gaseosas, the first opening the product screen below.
        assertEquals(3, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        ProductoActivity producto = Robolectric.buildActivity(ProductoActivity.class,
                shadowOf(productos).getNextStartedActivity()).setup().get();
        assertEquals("Coca-Cola 2.5 L", ((TextView) producto.findViewById(R.id.nombre)).getText().toString());
        ((Spinner) producto.findViewById(R.id.spinner_cantidad)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("cart line", () -> server.store().find("carritos", "PRODUCTO", "101") != null);
        assertEquals(6, server.store().find("carritos", "PRODUCTO", "101").getInt("COUNT"));

        pedidos.pause().resume();
        // Resuming makes the order home show the cart total, the currency prefix from prefs
        // followed by 9,000 with a thousands comma.
        assertEquals(prefs.getMoneda() + "9,000", ((TextView) pedidos.get().findViewById(R.id.totalLabel)).getText().toString());
    }

    @Test
    public void cancelledSalesTermsOpenNothing() {
        AlertDialog terms = pressSalesRow();
        terms.findViewById(R.id.btnCancelTerms).performClick();
        assertFalse(terms.isShowing());
        // Cancelling leaves the VENTAS policy unaccepted in prefs.
        assertFalse(prefs.isAccPolitica("VENTAS"));
        assertNull(shadowOf(home).getNextStartedActivity());
        // The accept button never became visible, because onPageFinished was not called in this
        // test.
        assertEquals(View.GONE, terms.findViewById(R.id.btnAceptTerms).getVisibility());
    }
}
