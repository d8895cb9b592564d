/*
 * Builds the rows of an order-summary list from an array of product JSON objects, with one row per
 * product. The last row also carries the order footer: totals, discounts, balances, a free-gift
 * banner and the invoice and benefit buttons. getView reuses inflated rows through CarritoHolder
 * and shows either a single-product layout or a combo layout for each row. Quantity spinners and
 * delete buttons write new counts to UserPreferences and then call ResumenPedidoActivity.reload,
 * so the activity rebuilds the list from fresh data. The one-argument constructor gives an empty
 * state that shows a single message row.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ResumenPedidoActivity;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each item is one cart entry as a JSONObject, read by key in getView; getView throws away a row's
 * remaining setup when a required key is missing.
 */
public class ResumenPedidoAdapter extends ArrayAdapter<JSONObject> {

    /**
     * Used to inflate rows, own the dialogs and receive reload, abrirCombina and
     * facturaElectronica calls; getView needs its concrete type for those calls.
     */
    ResumenPedidoActivity context;

    /**
     * The same array is passed to the superclass, but getView and getCount read it directly; its
     * last index decides which row shows the order footer.
     */
    JSONObject data[] = null;
    /**
     * Replaced with a fresh US-locale instance on every getView call, so the footer and every row
     * share the same pattern.
     */
    DecimalFormat formatter;
    int layoutResourceId;
    /**
     * Reassigned on every getView call, so click listeners copy the views they need into final
     * locals instead of reading this field later.
     */
    CarritoHolder holder = null;
    UserPreferences preferences;
    ImageCache imageCache;
    /**
     * Set only by the one-argument constructor; in that state getView and getCount ignore data and
     * show one message row.
     */
    private boolean isEmpty;
    /**
     * Holds the most recently built delete dialog, which that dialog's button handlers dismiss.
     */
    AlertDialog confirmDialog;
    /**
     * Maps each free-product text to the first position getView drew it for, so the banner appears
     * on only one row per gift.
     */
    Map<String, Integer> regalias;
    private String moneda;
    /**
     * Order total passed in by the activity; the footer subtracts the current stored benefit and
     * discount from it, and the gift banner compares it against the stored minimum.
     */
    double total;
    double subTotal;
    private String tipoUsuario;
    private double disponibleDescuentoCC;
    private double descuentoCCCumple;
    private double descuentoCC;
    /**
     * Read once from preferences at construction; the discount label uses this copy, while the
     * TOTAL line reads the stored discount again on every draw.
     */
    double descuento;
    private double descuentoCuentaCC;

    /**
     * Leaves preferences and regalias unset, which holds because getView's empty branch returns
     * before either is used.
     */
    public ResumenPedidoAdapter(ResumenPedidoActivity context) {
        super(context, R.layout.row_empty, new JSONObject[0]);
        this.context = context;
        this.data = new JSONObject[0];
        this.layoutResourceId = R.layout.row_empty;
        this.isEmpty = true;
        this.imageCache = new ImageCache(context);
    }

    /**
     * Also loads the currency prefix and the discount from UserPreferences, so a change to either
     * only shows after a new adapter is built.
     */
    public ResumenPedidoAdapter(ResumenPedidoActivity context, JSONObject[] data, double total, double subTotal, String tipoUsuario, double disponibleDescuentoCC, double descuentoCCCumple, double descuentoCuentaCC, double descuentoCC) {
        super(context, R.layout.row_carrito, data);
        this.context = context;
        this.data = data;
        this.layoutResourceId = R.layout.row_carrito;
        this.preferences = new UserPreferences(context);
        this.imageCache = new ImageCache(context);
        this.regalias = new HashMap<>();
        this.moneda = preferences.getMoneda();
        this.total = total;
        this.subTotal = subTotal;
        this.tipoUsuario = tipoUsuario;

        this.disponibleDescuentoCC = disponibleDescuentoCC;
        this.descuentoCCCumple = descuentoCCCumple;
        this.descuentoCC = descuentoCC;
        this.descuento = preferences.getDescuento();

        this.descuentoCuentaCC = descuentoCuentaCC;



    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        JSONObject prod;
        // The message row is inflated fresh on each call and never recycled, because the row_empty
        // layout has no CarritoHolder tag.
        if (isEmpty) {
            row = inflater.inflate(layoutResourceId, parent, false);
            ((TextView) row.findViewById(R.id.label1)).setText("No tienes productos en tu carrito.");
            return row;
        }
        // A null row means nothing can be recycled; otherwise the tag holds views already found,
        // which saves a findViewById pass per scroll.
        if (row == null) {
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new CarritoHolder();
            holder.nombre = (TextView) row.findViewById(R.id.nombreLbl);
            holder.cupon = (TextView) row.findViewById(R.id.cuponLbl);
            holder.precio = (TextView) row.findViewById(R.id.precioLbl);
            holder.precio2 = (TextView) row.findViewById(R.id.precio2Lbl);
            holder.cantidad = (Spinner) row.findViewById(R.id.cantLbl);
            holder.cantidadBtn = (Button) row.findViewById(R.id.cantBnt);
            holder.label1 = (TextView) row.findViewById(R.id.label1);
            holder.label2 = (TextView) row.findViewById(R.id.label2);
            holder.imagen = (UrlImageView) row.findViewById(R.id.imagen);
            holder.borrar = (ImageButton) row.findViewById(R.id.borrarBtn);
            holder.totalLayout = (RelativeLayout) row.findViewById(R.id.totalLayout);
            holder.totalLabel = (TextView) row.findViewById(R.id.label4);
            holder.productoGratis = (TextView) row.findViewById(R.id.productoGratis);
            holder.regaliaLayout = (LinearLayout) row.findViewById(R.id.regaliaCarritoLayout);
            holder.regaliaLabel = (TextView) row.findViewById(R.id.regaliaCarrito);
            holder.subtotalLayout = (LinearLayout) row.findViewById(R.id.subtotalLayout);
            holder.subtotalLabel = (TextView) row.findViewById(R.id.label5);
            holder.descuentoLabel = (TextView) row.findViewById(R.id.label6);

            holder.combinaBtn = (Button) row.findViewById(R.id.combinaBtn);
            holder.nuevo = (ImageView) row.findViewById(R.id.nuevoImg);
            holder.oferta = (ImageView) row.findViewById(R.id.ofertaImg);

            holder.productoView = (RelativeLayout) row.findViewById(R.id.producto);
            holder.comboView = (RelativeLayout) row.findViewById(R.id.combo);
            holder.tituloC = (TextView) row.findViewById(R.id.tituloLbl);
            holder.nombreC = (TextView) row.findViewById(R.id.nombreLblC);
            holder.label1C = (TextView) row.findViewById(R.id.label1C);
            holder.precioBruto = (TextView) row.findViewById(R.id.precioBrutoLbl);
            holder.precioDescuento = (TextView) row.findViewById(R.id.descuentoLbl);
            holder.precioNeto = (TextView) row.findViewById(R.id.precioNetoLbl);
            holder.cantidadC = (Spinner) row.findViewById(R.id.cantLblC);
            holder.cantidadBtnC = (Button) row.findViewById(R.id.cantBntC);
            holder.nuevoC = (ImageView) row.findViewById(R.id.nuevoImgC);
            holder.ofertaC = (ImageView) row.findViewById(R.id.ofertaImgC);
            holder.borrarC = (ImageButton) row.findViewById(R.id.borrarBtnC);
            holder.cuentaCC = (TextView) row.findViewById(R.id.label7);
            holder.cuentaCCCumple = (TextView) row.findViewById(R.id.label8);

            holder.textoBeneficioCumple = (TextView) row.findViewById(R.id.texto_beneficio_cumple);
            holder.textoBeneficioCumple2 = (TextView) row.findViewById(R.id.texto_beneficio_cumple2);
            holder.saldoLayout = (LinearLayout) row.findViewById(R.id.saldoLayout);
            holder.saldoTextView = (TextView) row.findViewById(R.id.labelSaldo);
            holder.cuentaCCLbl = (TextView) row.findViewById(R.id.cuentaCCLbl);
            holder.cuentaCCCLbl = (TextView) row.findViewById(R.id.cuentaCCCLbl);
            holder.saldoNuevoLayout = (LinearLayout) row.findViewById(R.id.layoutSaldoNuevo);
            holder.saldoNuevoTextView = (TextView) row.findViewById(R.id.labelSaldoNuevo);
            holder.footerBeneficio = (TextView) row.findViewById(R.id.texto_footer_beneficio);


            holder.bloquearBeneficio = (ImageButton) row.findViewById(R.id.btn_no_aplicar_beneficio);
            holder.facturaBtn = (ImageButton) row.findViewById(R.id.imageButton_factura);


            // The tag stores the holder with the row, so the else branch can recover the views
            // when the list hands this row back.
            row.setTag(holder);
        } else {
            holder = (CarritoHolder) row.getTag();
        }

        // prod is captured by the listeners created below, so each button and dialog acts on the
        // product of the row it was bound for.
        prod = this.data[position];
        boolean regaliaByProduct = false;

        try {
            // An empty PRODUCTO_GRATIS string counts as no gift, the same as a missing key.
            regaliaByProduct = prod.has("PRODUCTO_GRATIS") && !prod.getString("PRODUCTO_GRATIS").isEmpty();
            holder.label1.setText(preferences.getEtiquetaPrecio());
            holder.label1C.setText(preferences.getEtiquetaPrecio());

            // Each free product is announced only on the first row that offers it
            if(regaliaByProduct && (!regalias.containsKey(prod.getString("PRODUCTO_GRATIS")) || Integer.valueOf(position).equals(regalias.get(prod.getString("PRODUCTO_GRATIS")))) ) {
                    // Re-putting the same position keeps the entry stable when this row is
                    // redrawn; a different position with the same gift falls to the else and hides
                    // the label.
                    regalias.put(prod.getString("PRODUCTO_GRATIS"), position);
            } else { regaliaByProduct = false; }

            if(!regaliaByProduct) {
                holder.productoGratis.setVisibility(View.GONE);
            } else {
                holder.productoGratis.setVisibility(View.VISIBLE);
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                // The span end of 9 equals the length of "¡Gratis! ", trailing space included, so
                // colour, font and size cover the whole prefix.
                SpannableString texto = new SpannableString("¡Gratis! ");
                texto.setSpan(new ForegroundColorSpan(AppColors.getRojoCoca()), 0, 9, 0);
                Typeface font = ResourcesCompat.getFont(context, R.font.tccc_medium);
                texto.setSpan(new CustomTypefaceSpan("", font), 0, 9, 0);
                int size = context.getResources().getDimensionPixelSize(R.dimen.semi_size);
                texto.setSpan(new AbsoluteSizeSpan(size), 0, 9, 0);
                ssb.append(texto);
                texto = new SpannableString(prod.getString("PRODUCTO_GRATIS"));
                texto.setSpan(new ForegroundColorSpan(Color.BLACK), 0, prod.getString("PRODUCTO_GRATIS").length(), 0);
                size = context.getResources().getDimensionPixelSize(R.dimen.text_size);
                texto.setSpan(new AbsoluteSizeSpan(size), 0, prod.getString("PRODUCTO_GRATIS").length(), 0);
                ssb.append(texto);
                holder.productoGratis.setText(ssb, TextView.BufferType.SPANNABLE);

            }
            // The default drawable is set first so a recycled row never shows the previous
            // product's picture while the new URL loads; storing the URL on the view happens
            // before the load starts.
            holder.imagen.setImageResource(R.drawable.producto_default);
            holder.imagen.url = prod.getString("IMAGEN");
            UiUtils.loadImageUrl(this.imageCache, holder.imagen, holder.imagen.url);

            holder.nombre.setText(Html.fromHtml(prod.getString("NOMBRE")));
            holder.nombreC.setText(Html.fromHtml(prod.getString("NOMBRE")));

            // NUEVO and OFERTA are read as int flags where 1 means show; any other value hides the
            // badge.
            holder.nuevo.setVisibility(prod.getInt("NUEVO") == 1 ? View.VISIBLE : View.GONE);
            holder.nuevoC.setVisibility(prod.getInt("NUEVO") == 1 ? View.VISIBLE : View.GONE);

            // The new badge takes priority: a product with NUEVO 1 never shows the offer badge,
            // even when OFERTA is 1.
            if (prod.getInt("NUEVO") == 0) {
                holder.oferta.setVisibility(prod.getInt("OFERTA") == 1 ? View.VISIBLE : View.GONE);
                holder.ofertaC.setVisibility(prod.getInt("OFERTA") == 1 ? View.VISIBLE : View.GONE);

            } else {
                holder.oferta.setVisibility(View.GONE);
                holder.ofertaC.setVisibility(View.GONE);
            }
            int cantPaquete = prod.getInt("CANT_PAQUETE");
            boolean combo = prod.getInt("COMBO") == 1;

            // PRECIO is per package, so dividing by CANT_PAQUETE gives a unit price. For example,
            // PRECIO 90 with CANT_PAQUETE 6 gives 15, and COUNT 12 then displays as 180.
            final double precio = prod.getDouble("PRECIO") / cantPaquete;
            // Only combos have a gross price; for other products pb stays 0 and the gross label is
            // not shown.
            double pb = combo ? prod.getDouble("PRECIO_BRUTO") : 0;

            int cantidad = prod.getInt("COUNT");

            // US locale fixes the grouping comma and the decimal point.
            // setMaximumFractionDigits(2) runs after the pattern and widens it to two decimals, so
            // 1234.5 shows as "1,234.5", 16.25 as "16.25" and 180.0 as "180".
            formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###,###,###.#");
            formatter.setMaximumFractionDigits(2);
            int grupos = prod.getInt("GRUPOS");

            int maximaCantidad = prod.getInt("MAXIMO");
            holder.precio.setText(String.format("%s%s", moneda,
                    formatter.format(precio * cantidad)));

            holder.precio2.setText(String.format("%s%s", moneda,
                    formatter.format(precio * cantidad)));
            // A MAXIMO of 0 means no stated limit and falls back to 500 spinner steps. Each step
            // is one group, so MAXIMO 20 with GRUPOS 6 allows up to 120 units.
            int maxTemp = maximaCantidad == 0 ? 500 : maximaCantidad;
            setSpinner(holder.cantidad, 0, maxTemp, "", grupos);
            setSpinner(holder.cantidadC, 0, maxTemp, "", grupos);

            holder.precioNeto.setText(String.format("%s%s", moneda,
                    formatter.format(precio * cantidad)));

            // Any CANJECRM key, whatever its value, locks the quantity of both spinners.
            holder.cantidad.setEnabled(!prod.has("CANJECRM"));
            holder.cantidadC.setEnabled(!prod.has("CANJECRM"));

            // Selection is an index, not a unit count. COUNT 12 with GRUPOS 6 selects index 2,
            // whose label is "12". Passing false avoids animating the change.
            holder.cantidad.setSelection(cantidad / grupos, false);
            holder.cantidadBtn.setText(String.valueOf(preferences.getCartCount(prod)));
            // The listener is attached after the selection so it captures the bound count; the
            // guard inside it compares against that same count.
            holder.cantidad.setOnItemSelectedListener(getListener(prod, grupos, cantidad));

            holder.cantidadC.setSelection(cantidad / grupos, false);
            holder.cantidadBtnC.setText(String.valueOf(preferences.getCartCount(prod)));
            holder.cantidadC.setOnItemSelectedListener(getListener(prod, grupos, cantidad));

            // Final copies let the delete dialogs reset the spinner of this row even after the
            // holder field points at another row.
            final Spinner spinner = holder.cantidad;
            final Spinner spinnerC = holder.cantidadC;

            // Flips the stored flag between "true" and "false" and reloads, so the footer icon and
            // amounts are recomputed by the activity.
            holder.bloquearBeneficio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (preferences.getBloquearBeneficio()) {
                        preferences.setBloquearBeneficio("false");
                    } else {
                        preferences.setBloquearBeneficio("true");
                    }
                    context.reload();
                }
            });

            holder.borrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The negative button of this dialog restores the spinner, because a delete
                    // started from the spinner can leave it at zero.
                    confirmDialog = new AlertDialog.Builder(context)
                            .setTitle("ELIMINAR")
                            .setMessage("Estas seguro que quieres eliminar este articulo de tu carrito?")
                            .setCancelable(true)
                            .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    try {
                                        // SpecialContest rows are removed through their own cart
                                        // entry rather than through addToCart; only regular
                                        // products also clear a selected coupon and tell the user
                                        // about it.
                                        if (prod.has("SpecialContest") && prod.getInt("SpecialContest") == 1) {
                                            preferences.addSpecialContestToCart(null, 0);
                                        } else {
                                            preferences.addToCart(prod, 0, context);
                                            if(preferences.clearCuponSeleccionado(prod.getInt("ID"))) {
                                                UiUtils.showInfoDialog(context, "Se ha eliminado un cupón seleccionado.");
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    // Reload runs even when removal threw, so the list is redrawn
                                    // from whatever the cart now holds.
                                    context.reload();
                                    confirmDialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    confirmDialog.dismiss();
                                    // Returns the spinner to the stored count divided by the group
                                    // size. For example, 18 units with GRUPOS 6 gives index 3.
                                    spinner.setSelection(preferences.getCartCount(prod) / grupos);
                                }
                            }).show();

                }
            });

            // Same flow as borrar, but the cancel path resets the combo spinner instead of the
            // product one.
            holder.borrarC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog = new AlertDialog.Builder(context)
                            .setTitle("ELIMINAR")
                            .setMessage("Estas seguro que quieres eliminar este articulo de tu carrito?")
                            .setCancelable(true)
                            .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    try {
                                        if (prod.has("SpecialContest") && prod.getInt("SpecialContest") == 1) {
                                            preferences.addSpecialContestToCart(null, 0);
                                        } else {
                                            preferences.addToCart(prod, 0, context);
                                            if(preferences.clearCuponSeleccionado(prod.getInt("ID"))) {
                                                UiUtils.showInfoDialog(context, "Se ha eliminado un cupón seleccionado.");
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    context.reload();
                                    confirmDialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    confirmDialog.dismiss();
                                    spinnerC.setSelection(preferences.getCartCount(prod) / grupos);
                                }
                            }).show();

                }
            });

            // The REGALIA text is cleared when absent so a recycled row does not keep the previous
            // product's coupon text.
            if (prod.has("REGALIA")) {
                holder.cupon.setVisibility(View.VISIBLE);
                holder.cupon.setText(prod.getString("REGALIA"));
            } else {
                holder.cupon.setVisibility(View.GONE);
                holder.cupon.setText("");
            }


            // When COMBINA is non-zero, quantity is edited in the activity's combine screen: the
            // spinner is hidden and both the count button and the combine button open it with this
            // product and position.
            if (prod.getInt("COMBINA") == 0) {
                holder.combinaBtn.setVisibility(View.GONE);
                holder.cantidadBtn.setVisibility(View.GONE);
                holder.cantidad.setVisibility(View.VISIBLE);

            } else {
                holder.cantidad.setVisibility(View.GONE);
                holder.cantidadBtn.setVisibility(View.VISIBLE);
                holder.cantidadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.abrirCombina(prod, position);
                    }
                });

                holder.combinaBtn.setVisibility(View.VISIBLE);
                holder.combinaBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.abrirCombina(prod, position);
                    }
                });
            }

            // Combo rows switch to the combo layout, which shows the title, the raw DESCUENTO text
            // and a gross price of PRECIO_BRUTO times COUNT next to the net price.
            if (combo) {
                holder.comboView.setVisibility(View.VISIBLE);
                holder.productoView.setVisibility(View.GONE);
                holder.tituloC.setText(prod.getString("NOMBRE_COMBO"));

                holder.precioDescuento.setText(prod.getString("DESCUENTO"));

                holder.precioBruto.setText(String.format("%s%s", moneda,
                        formatter.format(pb * cantidad)));


            } else {
                holder.comboView.setVisibility(View.GONE);
                holder.productoView.setVisibility(View.VISIBLE);
            }

            // Product rows with a benefit hide precio and show precio2 with a benefit label.
            // COMPANY shows the word "Beneficio", KOF shows the summed amount, and any other type
            // always shows the plain price.
            if (tipoUsuario != null && tipoUsuario.equals("COMPANY")) {
                if (prod.has("BENEFICIOCC")) {
                    holder.cuentaCCLbl.setText("Beneficio");
                    holder.cuentaCCCLbl.setText("Beneficio");
                    holder.precio.setVisibility(View.GONE);
                    holder.precio2.setVisibility(View.VISIBLE);
                    holder.cuentaCCLbl.setVisibility(View.VISIBLE);
                    holder.cuentaCCCLbl.setVisibility(View.VISIBLE);
                } else {
                    holder.precio.setVisibility(View.VISIBLE);
                    holder.precio2.setVisibility(View.GONE);
                    holder.cuentaCCLbl.setVisibility(View.GONE);
                    holder.cuentaCCCLbl.setVisibility(View.GONE);
                }
            } else {
                if (tipoUsuario != null && tipoUsuario.equals("KOF")) {
                    // A KOF row counts as a benefit row when either key exists; a missing key adds
                    // nothing to the sum.
                    if (prod.has("BENEFICIOCC") || prod.has("BENEFICIOCUMPLE")) {
                        double cuentaCC = 0;
                        if (prod.has("BENEFICIOCC")) {
                            // cuentaCC is a double, so the sum keeps fractions. BENEFICIOCC 12.75
                            // and BENEFICIOCUMPLE 3.5 give 16.25, shown as "-" + moneda + "16.25".
                            cuentaCC += prod.getDouble("BENEFICIOCC");
                        }
                        if (prod.has("BENEFICIOCUMPLE")) {
                            cuentaCC += prod.getDouble("BENEFICIOCUMPLE");
                        }
                        holder.cuentaCCLbl.setText(String.format("-%s%s", moneda, formatter.format(cuentaCC)));
                        holder.cuentaCCCLbl.setText(String.format("-%s%s", moneda, formatter.format(cuentaCC)));
                        holder.precio.setVisibility(View.GONE);
                        holder.precio2.setVisibility(View.VISIBLE);
                        holder.cuentaCCLbl.setVisibility(View.VISIBLE);
                        holder.cuentaCCCLbl.setVisibility(View.VISIBLE);
                    } else {
                        holder.precio.setVisibility(View.VISIBLE);
                        holder.precio2.setVisibility(View.GONE);
                        holder.cuentaCCLbl.setVisibility(View.GONE);
                        holder.cuentaCCCLbl.setVisibility(View.GONE);
                    }
                } else {
                    holder.precio.setVisibility(View.VISIBLE);
                    holder.precio2.setVisibility(View.GONE);
                    holder.cuentaCCLbl.setVisibility(View.GONE);
                    holder.cuentaCCCLbl.setVisibility(View.GONE);
                }
            }

            // Only the final position carries the footer, so totals appear once, below the last
            // product.
            if (position == this.data.length - 1) {
                holder.totalLayout.setVisibility(View.VISIBLE);


                // The invoice button is made visible and wired only when the stored setting is on.
                if (preferences.getFacturaElectronica()){
                    holder.facturaBtn.setVisibility(View.VISIBLE);
                    holder.facturaBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.facturaElectronica();
                        }
                    });
                }



                // The benefit toggle appears only for a non-empty user type; its icon mirrors the
                // stored flag that the click listener flips.
                if (tipoUsuario != null &&
                        !tipoUsuario.equals("")) {
                    holder.bloquearBeneficio.setVisibility(View.VISIBLE);
                    if (preferences.getBloquearBeneficio()){
                    holder.bloquearBeneficio.setImageResource(R.drawable.btncceth_si_beneficio);
                    } else{
                        holder.bloquearBeneficio.setImageResource(R.drawable.btncceth_no_beneficio);
                    }
                } else{
                    holder.bloquearBeneficio.setVisibility(View.GONE);

                }

                // The subtotal block shows when subTotal is non-zero; later checks can still hide
                // or show it again, and the one at the end of getView is final.
                if (subTotal != 0) {
                    holder.subtotalLayout.setVisibility(View.VISIBLE);
                    holder.subtotalLabel.setText(String.format("SubTotal: %s%s", moneda,
                            formatter.format(subTotal)));
                    holder.descuentoLabel.setVisibility(View.VISIBLE);
                    holder.descuentoLabel.setText(String.format("Desc: %s%s", moneda,
                            formatter.format(descuento)));
                } else {
                    holder.subtotalLayout.setVisibility(View.GONE);
                }

                // This decides the discount label again on its own, so a zero discount hides the
                // label even when the subtotal block is visible.
                if (descuento != 0) {
                    holder.descuentoLabel.setVisibility(View.VISIBLE);
                    holder.descuentoLabel.setText(String.format("Desc: %s%s", moneda,
                            formatter.format(descuento)));
                } else {
                    holder.descuentoLabel.setVisibility(View.GONE);
                }

                // For example, total 500, stored benefit 50 and stored discount 20 give "TOTAL: "
                // plus the currency and "430".
                holder.totalLabel.setText(String.format("TOTAL: %s%s", moneda,
                        formatter.format(
                                total - preferences.getBeneficio() - preferences.getDescuento())));

                String regalia = preferences.getRegaliaCarrito();
                double minComprar = preferences.getRegaliaCarritoMin();

                // The gift banner needs a non-empty stored text and a total at least equal to the
                // stored minimum; total 300 against minimum 300 still qualifies.
                if (regalia != null && !regalia.isEmpty() && total >= minComprar) {
                    holder.regaliaLayout.setVisibility(View.VISIBLE);
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    SpannableString texto = new SpannableString("¡Gratis por tu compra!\n ");
                    // 24 is the full length of "¡Gratis por tu compra!\n ", counting the newline
                    // and the trailing space, so the styling ends exactly where the gift text
                    // begins.
                    texto.setSpan(new ForegroundColorSpan(AppColors.getRojoCoca()), 0, 24, 0);
                    Typeface font = ResourcesCompat.getFont(context, R.font.tccc_medium);
                    texto.setSpan(new CustomTypefaceSpan("", font), 0, 24, 0);
                    int size = context.getResources().getDimensionPixelSize(R.dimen.semi_size);
                    texto.setSpan(new AbsoluteSizeSpan(size), 0, 24, 0);
                    ssb.append(texto);
                    texto = new SpannableString(regalia);
                    texto.setSpan(new ForegroundColorSpan(Color.BLACK), 0, regalia.length(), 0);
                    size = context.getResources().getDimensionPixelSize(R.dimen.text_size);
                    texto.setSpan(new AbsoluteSizeSpan(size), 0, regalia.length(), 0);
                    ssb.append(texto);
                    holder.regaliaLabel.setText(ssb, TextView.BufferType.SPANNABLE);

                } else {
                    holder.regaliaLayout.setVisibility(View.GONE);
                }

                // Both are hidden first so that a footer with an empty user type shows neither
                // block.
                holder.saldoLayout.setVisibility(View.GONE);
                holder.cuentaCC.setVisibility(View.GONE);


                if (tipoUsuario != null &&
                        !tipoUsuario.equals("")) {

                    // COMPANY reads its benefit from preferences and shows the available balance
                    // as money; the new-balance line is hidden.
                    if (tipoUsuario.equals("COMPANY")) {
                        holder.subtotalLayout.setVisibility(View.VISIBLE);
                        holder.cuentaCC.setVisibility(View.VISIBLE);
                        if (preferences.getBeneficio() > 0) {
                            holder.cuentaCC.setVisibility(View.VISIBLE);
                            holder.cuentaCC.setText(String.format("Beneficio: %s%s", moneda,
                                    formatter.format((preferences.getBeneficio()))));
                        } else {
                            holder.cuentaCC.setVisibility(View.GONE);
                        }
                        holder.saldoTextView.setText(String.format("Saldo: %s%s", moneda,
                                formatter.format(disponibleDescuentoCC)));
                        holder.saldoLayout.setVisibility(View.VISIBLE);
                        holder.saldoNuevoLayout.setVisibility(View.GONE);
                    } else {
                        // Every other non-empty type uses the constructor values instead: the CC
                        // benefit, the birthday benefit with its two notes, and balances counted
                        // in boxes.
                        holder.subtotalLayout.setVisibility(View.VISIBLE);
                        holder.cuentaCC.setVisibility(View.VISIBLE);
                        if (descuentoCC > 0) {
                            holder.cuentaCC.setVisibility(View.VISIBLE);
                            holder.cuentaCC.setText(String.format("Beneficio: %s%s", moneda,
                                    formatter.format((descuentoCC))));

                        } else {
                            holder.cuentaCC.setVisibility(View.GONE);
                        }

                        holder.saldoLayout.setVisibility(View.VISIBLE);
                        if(descuentoCCCumple > 0) {
                            holder.cuentaCCCumple.setVisibility(View.VISIBLE);
                            holder.cuentaCCCumple.setText(String.format("Cumpleaños: %s%s", moneda,
                                    formatter.format((descuentoCCCumple))));
                            holder.textoBeneficioCumple.setVisibility(View.VISIBLE);
                            holder.textoBeneficioCumple2.setVisibility(View.VISIBLE);
                        } else {
                            holder.cuentaCCCumple.setVisibility(View.GONE);
                            holder.textoBeneficioCumple.setVisibility(View.GONE);
                            holder.textoBeneficioCumple2.setVisibility(View.GONE);
                        }

                        // The box counts are cast to int, which truncates, so 7.9 shows as "7
                        // Cajas".
                        holder.saldoTextView.setText(String.format("Saldo Disponible: %s Cajas",
                                (int) descuentoCuentaCC));
                        holder.saldoNuevoTextView.setText(String.format("Saldo Nuevo: %s Cajas", (int) disponibleDescuentoCC));
                        holder.saldoNuevoLayout.setVisibility(View.VISIBLE);
                        holder.footerBeneficio.setText("Saldo en cajas con 50% de descuento 50% restantes se cobrará a través de nómina.");
                    }

                }

            } else {
                // These rows hide the footer blocks a recycled last row may have shown. The
                // benefit button is left as it is because it sits inside the footer's own layout.
                holder.saldoLayout.setVisibility(View.GONE);
                holder.totalLayout.setVisibility(View.GONE);
                holder.subtotalLayout.setVisibility(View.GONE);
                holder.regaliaLayout.setVisibility(View.GONE);
                holder.facturaBtn.setVisibility(View.GONE);
            }

            // This runs after the CANJECRM enable above, so a SpecialContest row always ends with
            // the product spinner disabled.
            if(prod.has("SpecialContest") && prod.getInt("SpecialContest") == 1) {
                holder.cantidad.setEnabled(false);
            }



            // This is the last word on the subtotal block: with no stored benefit and no stored
            // discount it is hidden, whatever the branches above set.
            if (preferences.getBeneficio() == 0 && preferences.getDescuento() == 0) {
                holder.subtotalLayout.setVisibility(View.GONE);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return row;
    }

    @Override
    public int getCount() {
        // Returning 1 when empty gives the list one position, which getView fills with the message
        // row.
        return isEmpty ? 1 : data.length;
    }


    /**
     * The listener's choice is spinner index pos, which means pos times grupos units. cantidad is
     * the count bound when the row was drawn, not the live cart value.
     */
    private AdapterView.OnItemSelectedListener getListener(final JSONObject prod, final int grupos, final int cantidad) {
        return new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, final int pos, long id) {

                // pos is a spinner index while cantidad is a unit count, so cantidad / grupos is
                // the index selected in getView and this return skips it. The cart-count check
                // below also stops that selection from writing the cart again.
                if (cantidad / grupos == pos) return;

                // A positive index is written straight to the cart, and reload then redraws the
                // list with the new totals.
                if (pos > 0) {
                    // Skips the write when the cart already holds this amount, so a selection that
                    // only echoes the stored count does not trigger a reload.
                    if (preferences.getCartCount(prod) != grupos * pos) {
                        preferences.addToCart(prod, pos * grupos, context);
                        context.reload();
                    }
                } else {
                    // Index 0 means removal, so the user must confirm. Unlike the delete buttons,
                    // this path calls addToCart even for SpecialContest rows.
                    confirmDialog = new AlertDialog.Builder(context)
                            .setTitle("ELIMINAR")
                            .setMessage("Estas seguro que quieres eliminar este articulo de tu carrito?")
                            .setCancelable(true)
                            .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    preferences.addToCart(prod, 0, context);
                                    try {
                                        if(preferences.clearCuponSeleccionado(prod.getInt("ID"))) {
                                            UiUtils.showInfoDialog(context, "Se ha eliminado un cupón seleccionado.");
                                        }
                                    } catch (Exception e) {
                                    }
                                    context.reload();
                                    confirmDialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    confirmDialog.dismiss();
                                    // Redrawing makes getView select COUNT / grupos again, which
                                    // undoes the zero the user had picked.
                                    notifyDataSetChanged();
                                }
                            }).show();
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        };
    }

    /**
     * Each call installs a new adapter, so the spinner's entries always match the current group
     * size.
     */
    private void setSpinner(Spinner s, int inicio, int fin, String tipo, int grupos) {
        String numeros[] = makeArray(inicio, fin, tipo, grupos);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                R.layout.spinner_item, numeros);
        s.setAdapter(adapter);
    }

    /**
     * Builds fin - inicio + 1 labels, each showing the step times grupos. inicio 0, fin 500 and
     * grupos 6 give 501 labels "0", "6", … "3000", so index n always means n times grupos units.
     */
    private String[] makeArray(int inicio, int fin, String tipo, int grupos) {
        String ret[] = new String[(fin - inicio) + 1];
        int r = 0;
        for (int i = inicio; i <= fin; i++) {
            ret[r++] = String.format("%d%s", i * grupos, tipo);
        }
        return ret;
    }

    /**
     * Caches the views of one inflated row, both the product layout and the combo layout (the
     * fields ending in C), so getView binds data without looking the views up again.
     */
    private class CarritoHolder {
        TextView nombre;
        TextView cupon;
        TextView precio;
        TextView precio2;
        Spinner cantidad;
        Button cantidadBtn;
        Button cantidadBtnC;
        TextView label1;
        TextView label2;
        UrlImageView imagen;
        ImageButton borrar;
        ImageButton bloquearBeneficio;
        ImageButton facturaBtn;
        RelativeLayout totalLayout;
        TextView totalLabel;
        TextView productoGratis;
        TextView regaliaLabel;
        LinearLayout regaliaLayout;
        LinearLayout subtotalLayout;
        TextView subtotalLabel;
        TextView descuentoLabel;
        Button combinaBtn;
        ImageView nuevo;
        ImageView nuevoC;
        ImageView oferta;
        RelativeLayout productoView;
        RelativeLayout comboView;
        TextView tituloC;
        TextView nombreC;
        TextView label1C;
        TextView precioBruto;
        TextView precioDescuento;
        TextView precioNeto;
        Spinner cantidadC;
        ImageView ofertaC;
        ImageButton borrarC;
        TextView cuentaCC;
        TextView cuentaCCCumple;
        LinearLayout saldoLayout;
        LinearLayout saldoNuevoLayout;
        TextView textoBeneficioCumple;
        TextView textoBeneficioCumple2;
        TextView saldoTextView;
        TextView saldoNuevoTextView;
        TextView cuentaCCLbl;
        TextView cuentaCCCLbl;
        TextView footerBeneficio;


    }

}
