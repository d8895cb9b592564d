/*
 * Holds the cart state and discount arithmetic that the cart screens share. abrirCombina opens the
 * combination popup with a fresh CombinaAdapter built from the COMBINACIONES array. guardarCombina
 * validates the selection, attaches it to the product as COMBINACION, adds it to the cart and
 * calls the subclass's reload. saldoResponseHandler stores the SALDO, CUMPLE and TIPOUSUARIO
 * values from the reply and then calls updateTotal. montarDescuentos walks productos, writes
 * discount keys into each product's JSONObject and saves the discount and benefit totals to
 * UserPreferences, so tipoUsuario, productos and the promo fields must be set before it runs.
 */
package com.alvivo.android.toptopcoca;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.alvivo.android.toptopcoca.ui.CombinaAdapter;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;
import java.util.List;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the cart (CarritoActivity) and the order summary (ResumenPedidoActivity) share: the saldo
 * reply's balances, the discounts montarDescuentos puts on the cart's products, and the
 * combination popup. Each screen binds the popup's views, reloads in its own way and builds its
 * own list in updateTotal.
 */
public abstract class BaseCarritoActivity extends AppCompatActivity {
    /**
     * Passed to prefs.addToCart and to the error and info dialogs, so it must be set before the
     * popup is saved, before a reply arrives, and before montarDescuentos finds an unmet coupon
     * minimum.
     */
    protected Context context;
    protected UserPreferences prefs;
    /**
     * montarDescuentos only tests this for null. Non-null means a promo code is active, which also
     * turns off the selected coupon for every user type.
     */
    protected String promoId;
    /**
     * Read as a percentage when promoIsPorcent is true. Otherwise it is a fixed amount that
     * montarDescuentos spreads over products in array order.
     */
    protected double promoValor;
    protected boolean promoIsPorcent;
    /**
     * Cart lines that montarDescuentos reads and changes in place. Each needs PRECIO,
     * CANT_PAQUETE, COUNT and PERMITIR_CODIGO_PROM, plus PERMITIR_BENEFICIO for COMPANY and KOF
     * users, and may receive BENEFICIOCC, BENEFICIOCUMPLE, DESCUENTOCODIGO or REGALIA. It must be
     * non-null before that method runs; an empty array just saves zero totals.
     */
    JSONObject productos[];

    protected View sombraView;
    protected RelativeLayout combinaPopup;
    protected ListView combinaListView;
    protected TextView combinaLbl, combinaUnitsLbl, combinaPrecioLbl, combinaCantLbl;
    protected CombinaAdapter combinaAdapter;
    /**
     * Units per promotion, taken from COMBINA_CANT each time abrirCombina runs.
     */
    protected int combinaCant;

    /**
     * Chooses the discount rules in montarDescuentos: COMPANY, KOF, or any other value for the
     * plain code-and-coupon path. It is set from the TIPOUSUARIO reply key and is dereferenced for
     * every product, so it must be set before montarDescuentos runs on a non-empty cart.
     */
    String tipoUsuario;
    /**
     * Sum of promo-code and coupon amounts from the last montarDescuentos pass, saved with
     * prefs.setDescuento.
     */
    double descuento;
    /**
     * Sum of the SALDO-based benefit over all products in the last pass.
     */
    double descuentoCC;
    /**
     * The SALDO value as received. montarDescuentos never changes it and resets
     * disponibleDescuentoCC from it at the start of each pass. Whether it is zero also feeds the
     * account-wide checks that let codes and coupons apply.
     */
    double descuentoCuentaCC;
    /**
     * Balance still unspent during a pass. COMPANY lines draw it down by money, KOF lines by
     * package count.
     */
    double disponibleDescuentoCC;
    /**
     * The CUMPLE value as received, counted in packages by the KOF rules;
     * beneficioCumpleDisponible restarts from it on each pass.
     */
    double beneficioCumple;
    double beneficioCumpleDisponible;
    /**
     * Sum of the CUMPLE benefit over all products; it is added to descuentoCC when saved with
     * prefs.setBeneficio.
     */
    double descuentoCCCumple;

    /**
     * Called by guardarCombina after a product with its combination has been added to the cart.
     */
    public abstract void reload();

    /**
     * Called by saldoResponseHandler once the reply's balances and user type are stored.
     */
    public abstract void updateTotal();


    /**
     * Only hides the shadow and the popup. The view argument is never read, which lets
     * saldoResponseHandler call it with null.
     */
    public void cancelarCombina(View view) {
        sombraView.setVisibility(View.GONE);
        combinaPopup.setVisibility(View.GONE);
    }

    /**
     * combinaAdapter must already exist, so abrirCombina has to run first. When valida() fails,
     * nothing is saved and the popup stays open.
     */
    public void guardarCombina(View view) {
        if(combinaAdapter.valida()) {
            try {
                // paquetes and producto come from the adapter built in abrirCombina, so they
                // describe the combination that was opened last.
                int paquetes = combinaAdapter.paquetes;
                JSONObject producto = combinaAdapter.producto;
                List<JSONObject> datos = combinaAdapter.getData();

                // Writes the chosen combination rows onto the adapter's product object itself
                // before it is handed to the cart.
                producto.put("COMBINACION", new JSONArray(datos));
                prefs.addToCart(producto, paquetes, context);
                // The subclass reloads so the screen reflects the changed cart.
                reload();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs even after a JSONException, so the popup closes even when the product may
            // not have been added.
            sombraView.setVisibility(View.GONE);
            combinaPopup.setVisibility(View.GONE);
        }
    }

    /**
     * The popup is shown before it is filled. A JSONException below leaves it visible, with the
     * fields filled up to that point and the earlier adapter still in place.
     */
    public void abrirCombina(JSONObject combina, int index) {
        sombraView.setVisibility(View.VISIBLE);
        combinaPopup.setVisibility(View.VISIBLE);

        try {
            // COMBINA_TEXTO is optional; without it, the label keeps whatever text it had.
            if (combina.has("COMBINA_TEXTO")) {
                combinaLbl.setText(combina.getString("COMBINA_TEXTO"));
            }
            // COMBINA_CANT is required; a value of 6 makes the label read 1 promoción = 6
            // unidades.
            combinaCant = combina.getInt("COMBINA_CANT");
            combinaUnitsLbl.setText(String.format("1 promoción = %d unidades", combinaCant));

            JSONArray combinaciones = combina.getJSONArray("COMBINACIONES");
            // The JSONArray is copied into a plain array because that is the form the
            // CombinaAdapter constructor takes here.
            JSONObject[] array = new JSONObject[combinaciones.length()];
            for (int i = 0; i < combinaciones.length(); i++) {
                array[i] = combinaciones.getJSONObject(i);
            }
            // A new adapter replaces the old one on every open. It receives the count and price
            // labels, the whole combina object and the row index.
            combinaAdapter = new CombinaAdapter(this, array, combinaCantLbl, combinaPrecioLbl,combina, index);
            combinaListView.setAdapter(combinaAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A single handler instance, created with the activity and used for the saldo reply. It reads
     * three optional keys and always ends with updateTotal when parsing succeeds.
     */
    AsyncHttpResponseHandler saldoResponseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(final int statusCode, final Header[] headers, final byte[] bytes) {
            try {
                // The body is decoded as UTF-8 before parsing. Any failure here, in parsing, or
                // inside updateTotal is caught below and only printed.
                String jsonString = new String(bytes, "UTF-8");
                JSONObject res = new JSONObject(jsonString);
                // Closes any open combination popup before the totals are rebuilt.
                cancelarCombina(null);

                // SALDO goes into both the fixed value and the running balance. A missing key
                // leaves both as an earlier reply set them.
                if (res.has("SALDO")) {
                    descuentoCuentaCC = res.getDouble("SALDO");
                    disponibleDescuentoCC = res.getDouble("SALDO");
                }

                // Kept in the field that montarDescuentos reads, and also saved in preferences.
                if (res.has("TIPOUSUARIO")) {
                    tipoUsuario = res.getString("TIPOUSUARIO");
                    prefs.setTipoUsuario(res.getString("TIPOUSUARIO"));
                }

                // CUMPLE follows the same pattern as SALDO: a fixed copy and a running copy.
                if (res.has("CUMPLE")) {
                    beneficioCumple = res.getDouble("CUMPLE");
                    beneficioCumpleDisponible = res.getDouble("CUMPLE");
                }
                // Runs even when none of the three keys was present.
                updateTotal();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Balances and user type keep their previous values, and updateTotal is not called.
        @Override
        public void onFailure(final int statusCode, final Header[] headers, final byte[] bytes, final Throwable throwable) {
            // The totals wait for the next reload, which onResume sends.
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };

    /**
     * Recomputes every discount from scratch. It resets the totals and running balances, then
     * walks productos in array order, so earlier products use up the balance, the CUMPLE packages
     * and a fixed-amount code first. Each product's share is written into its own JSONObject, and
     * the two totals are saved to preferences at the end.
     */
    public void montarDescuentos() {
        // These resets make repeated calls give the same result instead of stacking discounts or
        // drawing the balances down twice.
        descuento = 0;
        disponibleDescuentoCC = descuentoCuentaCC;
        descuentoCC = 0;
        beneficioCumpleDisponible = beneficioCumple;
        descuentoCCCumple = 0;

        // remaining value of a fixed-amount promo code, shared across products
        double codigoRestante = 0;

        // A fixed-amount code starts here with its whole value. A percentage code leaves this at 0
        // and applies promoValor to each product instead.
        if (promoId != null) {
            if (!promoIsPorcent) {
                codigoRestante = promoValor;
            }
        }

        for (int i = 0; i < productos.length; i++) {
            JSONObject producto = productos[i];
            try {
                // precioItem is the price of one unit, and COUNT is in units. PRECIO 120 with
                // CANT_PAQUETE 12 gives 10 per unit, so COUNT 24 makes a line worth 240.
                double precio = producto.getDouble("PRECIO");
                int cantPaquete = producto.getInt("CANT_PAQUETE");
                int cantidad = producto.getInt("COUNT");
                double precioItem = precio / cantPaquete;
                // The per-product amounts start at zero on each iteration.
                String permitirBeneficio, permitirCodigoProm;
                double montoBeneficio = 0, montoCodigo = 0;
                int paquetesBeneficio = 0;
                boolean isCompany = tipoUsuario.equals("COMPANY");

                // COMPANY users pay whole lines from the balance, or nothing. With a balance of
                // 300 and lines of 240 then 100, the first line takes 240 and leaves 60; the
                // second line needs 100, so it gets no BENEFICIOCC.
                if(isCompany) {
                    permitirBeneficio = producto.getString("PERMITIR_BENEFICIO");
                    if(permitirBeneficio.equals("1")) {
                        // A blocked benefit, or a balance short of the full line, removes any
                        // BENEFICIOCC left from an earlier pass.
                        if (disponibleDescuentoCC >= cantidad * precioItem && !prefs.getBloquearBeneficio()) {
                            disponibleDescuentoCC -= cantidad * precioItem;
                            montoBeneficio += cantidad * precioItem;
                            descuentoCC += cantidad * precioItem;
                            producto.put("BENEFICIOCC", montoBeneficio);
                        } else {
                            try {
                                producto.remove("BENEFICIOCC");
                            } catch (Exception exp) {}
                        }
                    }
                    // COMPANY code rules depend on getBloqPromCodCompany. Any value other than
                    // empty or 1 lets the code apply to a line that got no balance benefit in this
                    // pass. Empty or 1 allows it only when the benefit is blocked or the account
                    // has no SALDO at all.
                    permitirCodigoProm = producto.getString("PERMITIR_CODIGO_PROM");

                    if (permitirCodigoProm.equals("1")) {
                        if (!prefs.getBloqPromCodCompany().equals("") && !prefs.getBloqPromCodCompany().equals("1")) {

                            if (promoId != null && ((prefs.getBloquearBeneficio() || montoBeneficio == 0))) {
                                // A percentage code takes its share of the line: 240 at 15 percent
                                // gives 36. A fixed code draws from codigoRestante: with 50 left,
                                // the 240 line gets 50 and the remainder drops to 0; with 300
                                // left, it gets 240 and 60 stays for later lines.
                                if (promoIsPorcent) {
                                    montoCodigo += (cantidad * precioItem * promoValor) / 100;
                                } else if (codigoRestante > 0) {
                                    double montoTotal = cantidad * precioItem;
                                    if (codigoRestante >= montoTotal) {
                                        codigoRestante -= montoTotal;
                                        montoCodigo += montoTotal;
                                    } else {
                                        montoCodigo += codigoRestante;
                                        codigoRestante = 0;
                                    }
                                }
                                // Only a positive amount is stored on the product and added to
                                // descuento.
                                if (montoCodigo > 0) {
                                    producto.put("DESCUENTOCODIGO", montoCodigo);
                                    descuento += montoCodigo;
                                }
                            } else {
                                try {
                                    producto.remove("DESCUENTOCODIGO");
                                } catch (Exception e) {
                                }
                            }


                        } else {

                            if (promoId != null && ((prefs.getBloquearBeneficio() || (descuentoCuentaCC == 0)))) {
                                if (promoIsPorcent) {
                                    montoCodigo += (cantidad * precioItem * promoValor) / 100;
                                } else if (codigoRestante > 0) {
                                    double montoTotal = cantidad * precioItem;
                                    if (codigoRestante >= montoTotal) {
                                        codigoRestante -= montoTotal;
                                        montoCodigo += montoTotal;
                                    } else {
                                        montoCodigo += codigoRestante;
                                        codigoRestante = 0;
                                    }
                                }
                                if (montoCodigo > 0) {
                                    producto.put("DESCUENTOCODIGO", montoCodigo);
                                    descuento += montoCodigo;
                                }
                            } else {
                                try {
                                    producto.remove("DESCUENTOCODIGO");
                                } catch (Exception e) {
                                }
                            }
                        }

                        // REGALIA is cleared first so that a coupon which no longer applies stops
                        // being shown on this product.
                        try {
                            producto.remove("REGALIA");
                        } catch (Exception e) {
                        }
                        // The coupon is skipped while a promo code is active, or while the balance
                        // benefit is not blocked and the account has a SALDO.
                        if (promoId != null || (!prefs.getBloquearBeneficio() && descuentoCuentaCC != 0)) {
                            // no aplicar cupón

                        } else if (!prefs.getCuponSeleccionado().equals("")) {
                            // The selected coupon is stored in preferences as a JSON string and
                            // re-parsed for each product. It applies only to the product whose ID
                            // equals its SKU.
                            JSONObject cupon = new JSONObject(prefs.getCuponSeleccionado());
                            if (cupon.getInt("SKU") == producto.getInt("ID")) {
                                double montoTotal = cantidad * precioItem;
                                // A line below MINIMOMONTO clears the coupon from preferences and
                                // tells the user, so later products in this pass find no coupon.
                                if (montoTotal >= cupon.getDouble("MINIMOMONTO")) {
                                    double descuentoActual = 0;
                                    // A coupon with a REGALIA text is shown on the product but
                                    // adds nothing to descuento. Otherwise, PORCENTAJE 1 takes a
                                    // percentage of the line and any other value a fixed amount:
                                    // DESCUENTO 10 on a 240 line gives 24 or 10.
                                    if (cupon.has("REGALIA")) {
                                        producto.put("REGALIA", cupon.getString("REGALIA"));
                                    } else {
                                        if (cupon.getInt("PORCENTAJE") == 1) {
                                            descuentoActual = (cupon.getDouble("DESCUENTO") * montoTotal) / 100;
                                        } else {
                                            descuentoActual = cupon.getDouble("DESCUENTO");
                                        }

                                        producto.put("REGALIA", cupon.getString("NOMBRE"));
                                        descuento += descuentoActual;
                                    }
                                } else {
                                    prefs.clearCuponSeleccionado(0);
                                    UiUtils.showInfoDialog(context, "Se ha desactivado un cupón ya que no cumple con el mínimo de compra.");
                                }
                            }
                        }
                    } else {
                        // Without PERMITIR_CODIGO_PROM set to 1, this line gets no code discount,
                        // but the coupon check runs just as above.
                        try {
                            producto.remove("REGALIA");
                        } catch (Exception e) {
                        }
                        if (promoId != null || (!prefs.getBloquearBeneficio() && descuentoCuentaCC != 0)) {
                            // no aplicar cupón
                        } else if (!prefs.getCuponSeleccionado().equals("")) {
                            JSONObject cupon = new JSONObject(prefs.getCuponSeleccionado());
                            if (cupon.getInt("SKU") == producto.getInt("ID")) {
                                double montoTotal = cantidad * precioItem;
                                if (montoTotal >= cupon.getDouble("MINIMOMONTO")) {
                                    double descuentoActual = 0;
                                    if (cupon.has("REGALIA")) {
                                        producto.put("REGALIA", cupon.getString("REGALIA"));
                                    } else {
                                        if (cupon.getInt("PORCENTAJE") == 1) {
                                            descuentoActual = (cupon.getDouble("DESCUENTO") * montoTotal) / 100;
                                        } else {
                                            descuentoActual = cupon.getDouble("DESCUENTO");
                                        }

                                        producto.put("REGALIA", cupon.getString("NOMBRE"));
                                        descuento += descuentoActual;
                                    }
                                } else {
                                    prefs.clearCuponSeleccionado(0);
                                    UiUtils.showInfoDialog(context, "Se ha desactivado un cupón ya que no cumple con el mínimo de compra.");
                                }
                            }
                        }
                    }

                } else if (tipoUsuario.equals("KOF")) {
                    // KOF benefits are counted in packages and apply only when COUNT is a whole
                    // number of packages.
                    permitirBeneficio = producto.getString("PERMITIR_BENEFICIO");
                    if (permitirBeneficio.equals("1")) {
                        // CUMPLE covers packages first, up to what is left. With 3 left and COUNT
                        // 24 in packages of 12, 2 packages are covered and 1 remains; with only 2
                        // left, both are covered and the remainder drops to 0.
                        if (beneficioCumpleDisponible > 0 && cantidad % cantPaquete == 0) {
                            paquetesBeneficio = cantidad / cantPaquete;
                            if (beneficioCumpleDisponible > paquetesBeneficio) {
                                beneficioCumpleDisponible = beneficioCumpleDisponible - paquetesBeneficio;
                            } else {
                                // The cast drops any fraction, so 1.5 packages left covers 1.
                                paquetesBeneficio = (int) beneficioCumpleDisponible;
                                beneficioCumpleDisponible = 0;
                            }
                            // Covered packages are free at full price: 2 packages of 12 at 10 per
                            // unit give 240.
                            montoBeneficio = paquetesBeneficio * cantPaquete * precioItem;
                            descuentoCCCumple += montoBeneficio;
                            producto.put("BENEFICIOCUMPLE", montoBeneficio);
                        } else {
                            try {
                                producto.remove("BENEFICIOCUMPLE");
                            } catch (Exception exp) {
                            }
                        }
                        // The SALDO balance then covers the packages CUMPLE did not, capped by
                        // what is left, at half their price. With 3 packages, 1 covered by CUMPLE
                        // and a balance of 5, it uses 2, leaves 3, and gives 2 × 12 × 10 / 2 =
                        // 120.
                        if (disponibleDescuentoCC > 0 && !prefs.getBloquearBeneficio() && cantidad % cantPaquete == 0) {
                            int fraccionPagable = (cantidad / cantPaquete) - paquetesBeneficio;
                            if (disponibleDescuentoCC > fraccionPagable) {
                                disponibleDescuentoCC = disponibleDescuentoCC - fraccionPagable;
                            } else {
                                fraccionPagable = (int) disponibleDescuentoCC;
                                disponibleDescuentoCC = 0;
                            }

                            double monto = fraccionPagable * cantPaquete * precioItem / 2;
                            montoBeneficio += monto;
                            descuentoCC += monto;
                            producto.put("BENEFICIOCC", monto);
                        } else {
                            try {
                                producto.remove("BENEFICIOCC");
                            } catch (Exception exp) {
                            }
                        }
                    } else {
                        // A product that allows no benefit counts as having none, which opens the
                        // per-product code rule below.
                        montoBeneficio = 0;
                    }
                    permitirCodigoProm = producto.getString("PERMITIR_CODIGO_PROM");
                    montoCodigo = 0;

                    if (permitirCodigoProm.equals("1")) {
                        // Same code rules as for COMPANY, but driven by getBloqPromCodKof.
                        if (!prefs.getBloqPromCodKof().equals("") && !prefs.getBloqPromCodKof().equals("1")) {

                            if (promoId != null && ((prefs.getBloquearBeneficio() || montoBeneficio == 0))) {
                                if (promoIsPorcent) {
                                    montoCodigo += (cantidad * precioItem * promoValor) / 100;
                                } else if (codigoRestante > 0) {
                                    double montoTotal = cantidad * precioItem;
                                    if (codigoRestante >= montoTotal) {
                                        codigoRestante -= montoTotal;
                                        montoCodigo += montoTotal;
                                    } else {
                                        montoCodigo += codigoRestante;
                                        codigoRestante = 0;
                                    }
                                }
                                if (montoCodigo > 0) {
                                    producto.put("DESCUENTOCODIGO", montoCodigo);
                                    descuento += montoCodigo;
                                }
                            } else {
                                try {
                                    producto.remove("DESCUENTOCODIGO");
                                } catch (Exception e) {
                                }
                            }

                        } else {

                            // Unlike the COMPANY case, the account-wide test here also requires a
                            // CUMPLE value of zero.
                            if (promoId != null && ((prefs.getBloquearBeneficio() || (descuentoCuentaCC == 0 && beneficioCumple == 0)))) {
                                if (promoIsPorcent) {
                                    montoCodigo += (cantidad * precioItem * promoValor) / 100;
                                } else if (codigoRestante > 0) {
                                    double montoTotal = cantidad * precioItem;
                                    if (codigoRestante >= montoTotal) {
                                        codigoRestante -= montoTotal;
                                        montoCodigo += montoTotal;
                                    } else {
                                        montoCodigo += codigoRestante;
                                        codigoRestante = 0;
                                    }
                                }
                                if (montoCodigo > 0) {
                                    producto.put("DESCUENTOCODIGO", montoCodigo);
                                    descuento += montoCodigo;
                                }
                            } else {
                                try {
                                    producto.remove("DESCUENTOCODIGO");
                                } catch (Exception e) {
                                }
                            }
                        }

                        try {
                            producto.remove("REGALIA");
                        } catch (Exception e) {
                        }
                        // This coupon test looks only at SALDO, not at CUMPLE, exactly as in the
                        // COMPANY branch.
                        if (promoId != null || (!prefs.getBloquearBeneficio() && descuentoCuentaCC != 0)) {
                            // no aplicar cupón
                        } else if (!prefs.getCuponSeleccionado().equals("")) {
                            JSONObject cupon = new JSONObject(prefs.getCuponSeleccionado());
                            if (cupon.getInt("SKU") == producto.getInt("ID")) {
                                double montoTotal = cantidad * precioItem;
                                if (montoTotal >= cupon.getDouble("MINIMOMONTO")) {
                                    double descuentoActual = 0;
                                    if (cupon.has("REGALIA")) {
                                        producto.put("REGALIA", cupon.getString("REGALIA"));
                                    } else {
                                        if (cupon.getInt("PORCENTAJE") == 1) {
                                            descuentoActual = (cupon.getDouble("DESCUENTO") * montoTotal) / 100;
                                        } else {
                                            descuentoActual = cupon.getDouble("DESCUENTO");
                                        }

                                        producto.put("REGALIA", cupon.getString("NOMBRE"));
                                        descuento += descuentoActual;
                                    }
                                } else {
                                    prefs.clearCuponSeleccionado(0);
                                    UiUtils.showInfoDialog(context, "Se ha desactivado un cupón ya que no cumple con el mínimo de compra.");
                                }
                            }
                        }
                    } else {
                        // Same coupon handling, without any code discount, for lines that do not
                        // allow promo codes.
                        try {
                            producto.remove("REGALIA");
                        } catch (Exception e) {
                        }
                        if (promoId != null || (!prefs.getBloquearBeneficio() && descuentoCuentaCC != 0)) {
                            // no aplicar cupón

                        } else if (!prefs.getCuponSeleccionado().equals("")) {
                            JSONObject cupon = new JSONObject(prefs.getCuponSeleccionado());
                            if (cupon.getInt("SKU") == producto.getInt("ID")) {
                                double montoTotal = cantidad * precioItem;
                                if (montoTotal >= cupon.getDouble("MINIMOMONTO")) {
                                    double descuentoActual = 0;
                                    if (cupon.has("REGALIA")) {
                                        producto.put("REGALIA", cupon.getString("REGALIA"));
                                    } else {
                                        if (cupon.getInt("PORCENTAJE") == 1) {
                                            descuentoActual = (cupon.getDouble("DESCUENTO") * montoTotal) / 100;
                                        } else {
                                            descuentoActual = cupon.getDouble("DESCUENTO");
                                        }

                                        producto.put("REGALIA", cupon.getString("NOMBRE"));
                                        descuento += descuentoActual;
                                    }
                                } else {
                                    prefs.clearCuponSeleccionado(0);
                                    UiUtils.showInfoDialog(context, "Se ha desactivado un cupón ya que no cumple con el mínimo de compra.");
                                }
                            }
                        }
                    }
                } else {
                    // Any other user type has no balance benefits, so the code applies to every
                    // allowed line whenever one is active.
                    permitirCodigoProm = producto.getString("PERMITIR_CODIGO_PROM");
                    montoCodigo = 0;

                    if (permitirCodigoProm.equals("1")) {
                        if (promoId != null) {
                            if (promoIsPorcent) {
                                montoCodigo += (cantidad * precioItem * promoValor) / 100;
                            } else if (codigoRestante > 0) {
                                double montoTotal = cantidad * precioItem;
                                if (codigoRestante >= montoTotal) {
                                    codigoRestante -= montoTotal;
                                    montoCodigo += montoTotal;
                                } else {
                                    montoCodigo += codigoRestante;
                                    codigoRestante = 0;
                                }
                            }
                            if (montoCodigo > 0) {
                                producto.put("DESCUENTOCODIGO", montoCodigo);
                                descuento += montoCodigo;
                            }
                        } else {
                            try {
                                producto.remove("DESCUENTOCODIGO");
                            } catch (Exception e) {
                            }
                        }

                        try {
                            producto.remove("REGALIA");
                        } catch (Exception e) {
                        }
                        // For these users, only an active promo code blocks the coupon.
                        if (promoId != null) {
                            // no aplicar cupón

                        } else if (!prefs.getCuponSeleccionado().equals("")) {
                            JSONObject cupon = new JSONObject(prefs.getCuponSeleccionado());
                            if (cupon.getInt("SKU") == producto.getInt("ID")) {
                                double montoTotal = cantidad * precioItem;
                                if (montoTotal >= cupon.getDouble("MINIMOMONTO")) {
                                    double descuentoActual = 0;
                                    if (cupon.has("REGALIA")) {
                                        producto.put("REGALIA", cupon.getString("REGALIA"));
                                    } else {
                                        if (cupon.getInt("PORCENTAJE") == 1) {
                                            descuentoActual = (cupon.getDouble("DESCUENTO") * montoTotal) / 100;
                                        } else {
                                            descuentoActual = cupon.getDouble("DESCUENTO");
                                        }

                                        producto.put("REGALIA", cupon.getString("NOMBRE"));
                                        descuento += descuentoActual;
                                    }
                                } else {
                                    prefs.clearCuponSeleccionado(0);
                                    UiUtils.showInfoDialog(context, "Se ha desactivado un cupón ya que no cumple con el mínimo de compra.");
                                }
                            }
                        }
                    } else {
                        try {
                            producto.remove("REGALIA");
                        } catch (Exception e) {
                        }
                        if (promoId != null) {
                            // no aplicar cupón
                        } else if (!prefs.getCuponSeleccionado().equals("")) {
                            JSONObject cupon = new JSONObject(prefs.getCuponSeleccionado());
                            if (cupon.getInt("SKU") == producto.getInt("ID")) {
                                double montoTotal = cantidad * precioItem;
                                if (montoTotal >= cupon.getDouble("MINIMOMONTO")) {
                                    double descuentoActual = 0;
                                    if (cupon.has("REGALIA")) {
                                        producto.put("REGALIA", cupon.getString("REGALIA"));
                                    } else {
                                        if (cupon.getInt("PORCENTAJE") == 1) {
                                            descuentoActual = (cupon.getDouble("DESCUENTO") * montoTotal) / 100;
                                        } else {
                                            descuentoActual = cupon.getDouble("DESCUENTO");
                                        }

                                        producto.put("REGALIA", cupon.getString("NOMBRE"));
                                        descuento += descuentoActual;
                                    }
                                } else {
                                    prefs.clearCuponSeleccionado(0);
                                    UiUtils.showInfoDialog(context, "Se ha desactivado un cupón ya que no cumple con el mínimo de compra.");
                                }
                            }
                        }
                    }
                }
                productos[i] = producto;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Both totals are saved as strings; the benefit total is the SALDO and CUMPLE benefits
        // added together.
        prefs.setDescuento(String.valueOf(descuento));
        prefs.setBeneficio(String.valueOf(descuentoCC + descuentoCCCumple));
    }
}
