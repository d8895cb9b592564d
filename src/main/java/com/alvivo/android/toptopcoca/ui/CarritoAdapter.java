/*
 * Builds the rows of the shopping-cart list from an array of JSONObject items. Each item gets one
 * row that shows either a plain product layout or a combo layout, with quantity spinners, delete
 * buttons, badges and a free-gift notice. The row at the last index also carries the cart totals,
 * discounts, the cart-wide gift, the coupon button and the account balance block, which vary with
 * tipoUsuario. Quantity changes and deletions are written through UserPreferences and then
 * CarritoActivity.reload() is called so the cart is rebuilt. When built without data, the adapter
 * reports a single row that shows only the balance summary.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.alvivo.android.toptopcoca.CarritoActivity;
import com.alvivo.android.toptopcoca.CuponesActivity;
import com.alvivo.android.toptopcoca.R;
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
 * getCount is overridden, so the row count comes from isEmpty and data rather than from the list
 * handed to the superclass.
 */
public class CarritoAdapter extends ArrayAdapter<JSONObject> {
    /**
     * Currency prefix read once from preferences at construction and placed before every formatted
     * amount.
     */
    private final String moneda;
    /**
     * Cart items in row order; the item at the last index is the row that also shows the totals
     * section.
     */
    JSONObject[] data;
    int layoutResourceId;
    CarritoActivity context;
    UserPreferences preferences;
    /**
     * Reassigned on every getView call to the holder of the row being bound; click listeners
     * capture local final copies instead of reading this field later.
     */
    CarritoHolder holder = null;
    /**
     * Rebuilt on each getView call with a US locale, so thousands use a comma and decimals a dot.
     */
    DecimalFormat formatter;
    /**
     * Cart total given at construction; the TOTAL label subtracts the beneficio and descuento
     * stored in preferences from it.
     */
    double total;
    double subTotal;
    /**
     * Set only by the constructor without data; makes getCount return 1 and getView bind just the
     * summary block.
     */
    private boolean isEmpty;
    ImageCache imageCache;
    AlertDialog confirmDialog;
    /**
     * Maps a free-product name to the first row position that displayed it, so the same gift is
     * announced only once; it lives as long as the adapter.
     */
    Map<String, Integer> regalias;
    /**
     * An empty value hides the account block, "COMPANY" shows a money balance, and any other
     * non-empty value shows a balance in boxes; "KOF" also gets per-row benefit amounts.
     */
    private String tipoUsuario;
    private double disponibleDescuentoCC;
    private double descuentoCCCumple;
    private double descuentoCC;
    /**
     * Loaded from preferences only by the constructor with data; the other constructor leaves it
     * at 0.
     */
    double descuento;
    private double descuentoCuentaCC;

    /**
     * Builds an adapter over a non-empty cart; amounts and tipoUsuario come from the caller, while
     * moneda and descuento come from preferences.
     */
    public CarritoAdapter(CarritoActivity context, JSONObject[] data, double total, double subTotal, String tipoUsuario, double disponibleDescuentoCC, double descuentoCCCumple, double descuentoCuentaCC, double descuentoCC) {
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

    /**
     * Builds the one-row summary adapter for an empty cart; getView's empty branch returns before
     * reading regalias, total or descuento, which this constructor leaves unset.
     */
    public CarritoAdapter(CarritoActivity context, String tipoUsuario, double disponibleDescuentoCC, double descuentoCCCumple, double descuentoCuentaCC, double descuentoCC) {
        super(context, R.layout.row_carrito, new JSONObject[0]);
        this.context = context;
        this.preferences = new UserPreferences(context);
        this.moneda = preferences.getMoneda();
        this.data = new JSONObject[0];
        this.layoutResourceId = R.layout.row_carrito;
        this.isEmpty = true;
        this.imageCache = new ImageCache(context);
        this.tipoUsuario = tipoUsuario;
        this.disponibleDescuentoCC = disponibleDescuentoCC;
        this.descuentoCCCumple = descuentoCCCumple;
        this.descuentoCC = descuentoCC;
        this.descuentoCuentaCC = descuentoCuentaCC;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its holder in the tag, so the findViewById lookups run only when a
        // new row is inflated.
        View row = convertView;
        LayoutInflater layoutInflater = context.getLayoutInflater();
        if (row == null) {
            // Inflating with parent but attachToRoot false lets the row's layout params come from
            // the list without adding it twice.
            row = layoutInflater.inflate(layoutResourceId, parent, false);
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
            holder.cuponesBtn = (ImageButton) row.findViewById(R.id.imageButton_cupon);
            // Storing the holder as the tag is what lets the else branch reuse the cached views.
            row.setTag(holder);
        } else {
            holder = (CarritoHolder) row.getTag();
        }
        // Empty-cart path: product, subtotal and gift sections are hidden and only the account and
        // balance block is filled in.
        if (isEmpty) {
            holder.productoView.setVisibility(View.GONE);
            holder.subtotalLayout.setVisibility(View.GONE);
            holder.regaliaLayout.setVisibility(View.GONE);
            holder.saldoNuevoTextView.setVisibility(View.GONE);
            // Pattern plus two maximum fraction digits gives 1234.5 as "1,234.5", 1234.567 as
            // "1,234.57" and 1200.0 as "1,200".
            formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###,###,###.#");
            formatter.setMaximumFractionDigits(2);

            // An empty tipoUsuario means there is no account block, so only the balance layout is
            // hidden.
            if (!tipoUsuario.equals("")) {
                // COMPANY accounts show the stored beneficio as money and the available balance
                // disponibleDescuentoCC in the currency.
                if (tipoUsuario.equals("COMPANY")) {
                    holder.cuentaCC.setVisibility(View.VISIBLE);
                    if (preferences.getBeneficio() > 0) {
                        holder.cuentaCC.setVisibility(View.VISIBLE);
                        holder.cuentaCC.setText(String.format("Beneficio: %s%s", moneda, formatter.format(preferences.getBeneficio())));
                    } else {
                        holder.cuentaCC.setVisibility(View.GONE);
                    }
                    holder.saldoTextView.setText(String.format("Saldo: %s%s", moneda, formatter.format(disponibleDescuentoCC)));
                    holder.saldoLayout.setVisibility(View.VISIBLE);
                    holder.saldoNuevoLayout.setVisibility(View.GONE);
                } else {
                    holder.cuentaCC.setVisibility(View.VISIBLE);
                    if (descuentoCC > 0) {
                        holder.cuentaCC.setVisibility(View.VISIBLE);
                        holder.cuentaCC.setText(String.format("Beneficio: %s%s", moneda, formatter.format(descuentoCC)));
                    } else {
                        holder.cuentaCC.setVisibility(View.GONE);
                    }
                    holder.saldoLayout.setVisibility(View.VISIBLE);
                    if (descuentoCCCumple > 0) {
                        holder.cuentaCCCumple.setVisibility(View.VISIBLE);
                        holder.cuentaCCCumple.setText(String.format("Cumpleaños: %s%s", moneda, formatter.format(descuentoCCCumple)));
                        holder.textoBeneficioCumple.setVisibility(View.VISIBLE);
                        holder.textoBeneficioCumple2.setVisibility(View.VISIBLE);
                    } else {
                        holder.cuentaCCCumple.setVisibility(View.GONE);
                        holder.textoBeneficioCumple.setVisibility(View.GONE);
                        holder.textoBeneficioCumple2.setVisibility(View.GONE);
                    }
                    // The cast truncates, so a balance of 12.9 boxes reads "12 Cajas".
                    holder.saldoTextView.setText(String.format("Saldo Disponible: %s Cajas", (int) descuentoCuentaCC));
                    holder.saldoNuevoLayout.setVisibility(View.VISIBLE);
                    holder.footerBeneficio.setText("Saldo en cajas con 50% de descuento 50% restantes se cobrará a través de nómina.");
                }
            } else {
                holder.saldoLayout.setVisibility(View.GONE);
            }

            // Returning here skips all product binding, which would index into the zero-length
            // data array.
            return row;
        }
        JSONObject prod = data[position];
        try {
            // A gift counts only when the key is present and its name is non-empty.
            boolean tieneGratis = prod.has("PRODUCTO_GRATIS") && !prod.getString("PRODUCTO_GRATIS").isEmpty();
            holder.label1.setText(preferences.getEtiquetaPrecio());
            holder.label1C.setText(preferences.getEtiquetaPrecio());
            // The free product is shown only on the first row that lists it
            if (tieneGratis && (!regalias.containsKey(prod.getString("PRODUCTO_GRATIS")) || regalias.get(prod.getString("PRODUCTO_GRATIS")) == position)) {
                // Recording the position means this same row still passes the check when it is
                // bound again, because the stored position equals position; any other row naming
                // the same gift falls to the else branch.
                regalias.put(prod.getString("PRODUCTO_GRATIS"), position);
            } else {
                tieneGratis = false;
            }
            if (!tieneGratis) {
                holder.productoGratis.setVisibility(View.GONE);
            } else {
                holder.productoGratis.setVisibility(View.VISIBLE);

                // The three spans from 0 to 9 cover exactly the nine characters of "¡Gratis! ";
                // the gift name that follows gets black text at the normal size.
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                SpannableString gratis = new SpannableString("¡Gratis! ");
                gratis.setSpan(new ForegroundColorSpan(AppColors.getRojoCoca()), 0, 9, 0);
                final Typeface semiBold = ResourcesCompat.getFont(context, R.font.tccc_medium);
                gratis.setSpan(new CustomTypefaceSpan("", semiBold), 0, 9, 0);
                int semiTextSize = context.getResources().getDimensionPixelSize(R.dimen.semi_size);
                gratis.setSpan(new AbsoluteSizeSpan(semiTextSize), 0, 9, 0);
                stringBuilder.append(gratis);
                String productoRegalia = prod.getString("PRODUCTO_GRATIS");
                SpannableString nombreGratis = new SpannableString(productoRegalia);
                nombreGratis.setSpan(new ForegroundColorSpan(Color.BLACK), 0, productoRegalia.length(), 0);
                int textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size);
                nombreGratis.setSpan(new AbsoluteSizeSpan(textSize), 0, productoRegalia.length(), 0);
                stringBuilder.append(nombreGratis);
                holder.productoGratis.setText(stringBuilder, TextView.BufferType.SPANNABLE);
            }

            // The placeholder goes in first so a recycled row does not keep showing the previous
            // product's image while the new URL loads.
            holder.imagen.setImageResource(R.drawable.producto_default);
            holder.imagen.url = prod.getString("IMAGEN");
            UiUtils.loadImageUrl(imageCache, holder.imagen, holder.imagen.url);
            // The name is passed through Html.fromHtml so markup or entities in it render rather
            // than show as raw text.
            holder.nombre.setText(Html.fromHtml(prod.getString("NOMBRE")));
            holder.nombreC.setText(Html.fromHtml(prod.getString("NOMBRE")));
            holder.nuevo.setVisibility(prod.getInt("NUEVO") == 1 ? View.VISIBLE : View.GONE);
            holder.nuevoC.setVisibility(prod.getInt("NUEVO") == 1 ? View.VISIBLE : View.GONE);
            // The NUEVO badge takes precedence: OFERTA is shown only when NUEVO is 0.
            if (prod.getInt("NUEVO") == 0) {
                holder.oferta.setVisibility(prod.getInt("OFERTA") == 1 ? View.VISIBLE : View.GONE);
                holder.ofertaC.setVisibility(prod.getInt("OFERTA") == 1 ? View.VISIBLE : View.GONE);
            } else {
                holder.oferta.setVisibility(View.GONE);
                holder.ofertaC.setVisibility(View.GONE);
            }
            // PRECIO is per package, so it is divided by CANT_PAQUETE to get a unit price; for
            // example PRECIO 60, CANT_PAQUETE 6 and COUNT 12 give 10 × 12 = 120 on screen.
            int cantPaquete = prod.getInt("CANT_PAQUETE");
            boolean esCombo = prod.getInt("COMBO") == 1;
            double precio = (prod.getDouble("PRECIO") / cantPaquete);
            // PRECIO_BRUTO is read only for combos, so plain products need not carry the key.
            double precioBruto = esCombo ? prod.getDouble("PRECIO_BRUTO") : 0;
            int cantidad = prod.getInt("COUNT");

            formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###,###,###.#");
            formatter.setMaximumFractionDigits(2);

            int grupos = prod.getInt("GRUPOS");
            int maximo = prod.getInt("MAXIMO");
            holder.precio.setText(String.format("%s%s", moneda, formatter.format(precio * cantidad)));
            holder.precio2.setText(String.format("%s%s", moneda, formatter.format(precio * cantidad)));
            holder.precioNeto.setText(String.format("%s%s", moneda, formatter.format(precio * cantidad)));
            // A MAXIMO of 0 means no stated limit and falls back to 500 steps; with grupos 6 the
            // spinner lists 0, 6, 12 up to 3000.
            setSpinner(holder.cantidad, 0, maximo == 0 ? 500 : maximo, "", grupos);
            setSpinner(holder.cantidadC, 0, maximo == 0 ? 500 : maximo, "", grupos);

            // Both spinners are re-enabled first because a recycled row may still be disabled from
            // a CANJECRM item.
            holder.cantidad.setEnabled(true);
            holder.cantidadC.setEnabled(true);
            if (prod.has("CANJECRM")) {
                holder.cantidad.setEnabled(false);
                holder.cantidadC.setEnabled(false);
            }

            // The spinner index is the quantity in groups: COUNT 12 with grupos 6 selects index 2,
            // and integer division makes 13 also select index 2; grupos must be non-zero.
            holder.cantidad.setSelection(cantidad / grupos, false);
            holder.cantidadBtn.setText(String.valueOf(preferences.getCartCount(prod)));
            // The listener ignores a selection equal to the current quantity, so restoring the
            // stored selection here does not write to the cart.
            holder.cantidad.setOnItemSelectedListener(getListener(prod, grupos, cantidad));
            holder.cantidadC.setSelection(cantidad / grupos, false);
            holder.cantidadBtnC.setText(String.valueOf(preferences.getCartCount(prod)));
            holder.cantidadC.setOnItemSelectedListener(getListener(prod, grupos, cantidad));
            // Final copies let the anonymous listeners reach this row's spinners and product after
            // holder is reassigned for another row.
            final Spinner spinner = holder.cantidad;
            final Spinner spinnerC = holder.cantidadC;
            final JSONObject jsonProduct = prod;
            // The flag is read as a boolean but stored from the strings "true" and "false"; reload
            // rebuilds the cart with the new setting.
            holder.bloquearBeneficio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (preferences.getBloquearBeneficio()) {
                        preferences.setBloquearBeneficio("false");
                    } else {
                        preferences.setBloquearBeneficio("true");
                    }
                    context.reload();
                }
            });
            // Deletion asks for confirmation first; the dialog is kept in confirmDialog so its own
            // buttons can dismiss it.
            holder.borrar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    confirmDialog = new AlertDialog.Builder(context)
                            .setTitle("ELIMINAR")
                            .setMessage("Estas seguro que quieres eliminar este articulo de tu carrito?")
                            .setCancelable(true)
                            .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        boolean limpio = false;
                                        // Special-contest items are removed through their own cart
                                        // entry instead of addToCart with a quantity of 0.
                                        if (jsonProduct.has("SpecialContest") && jsonProduct.getInt("SpecialContest") == 1) {
                                            preferences.addSpecialContestToCart(null, 0);
                                        } else {
                                            preferences.addToCart(jsonProduct, 0, context);
                                            // Removing the item also clears a coupon selected for
                                            // its ID, and the user is told when one was cleared.
                                            limpio = preferences.clearCuponSeleccionado(jsonProduct.getInt("ID"));
                                            if (limpio) {
                                                UiUtils.showInfoDialog(context, "Se ha eliminado un cupón seleccionado.");
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    // reload runs even when the removal threw, so the list always
                                    // reflects what was actually stored.
                                    context.reload();
                                    confirmDialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    confirmDialog.dismiss();
                                    // On cancel the spinner is reset to the stored quantity in
                                    // groups, undoing a selection of 0 that may have opened this
                                    // path.
                                    spinner.setSelection(preferences.getCartCount(jsonProduct) / grupos);
                                }
                            })
                            .show();
                }
            });
            // Same delete flow for the combo layout's button; on cancel it resets the combo
            // spinner instead.
            holder.borrarC.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    confirmDialog = new AlertDialog.Builder(context)
                            .setTitle("ELIMINAR")
                            .setMessage("Estas seguro que quieres eliminar este articulo de tu carrito?")
                            .setCancelable(true)
                            .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        boolean limpio = false;
                                        if (jsonProduct.has("SpecialContest") && jsonProduct.getInt("SpecialContest") == 1) {
                                            preferences.addSpecialContestToCart(null, 0);
                                        } else {
                                            preferences.addToCart(jsonProduct, 0, context);
                                            limpio = preferences.clearCuponSeleccionado(jsonProduct.getInt("ID"));
                                            if (limpio) {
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
                                public void onClick(DialogInterface dialog, int which) {
                                    confirmDialog.dismiss();
                                    spinnerC.setSelection(preferences.getCartCount(jsonProduct) / grupos);
                                }
                            })
                            .show();
                }
            });
            // REGALIA text appears under the name; it is cleared when absent so a recycled row
            // does not keep the last product's text.
            if (prod.has("REGALIA")) {
                holder.cupon.setVisibility(View.VISIBLE);
                holder.cupon.setText(prod.getString("REGALIA"));
            } else {
                holder.cupon.setVisibility(View.GONE);
                holder.cupon.setText("");
            }
            // Any non-zero COMBINA replaces the plain spinner with a button; both that button and
            // combinaBtn open the combination screen for this item and row.
            if (!(prod.getInt("COMBINA") == 0)) {
                holder.cantidad.setVisibility(View.GONE);
                holder.cantidadBtn.setVisibility(View.VISIBLE);
                holder.cantidadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.abrirCombina(jsonProduct, position);
                    }
                });
                holder.combinaBtn.setVisibility(View.VISIBLE);
                holder.combinaBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.abrirCombina(jsonProduct, position);
                    }
                });
            } else {
                holder.combinaBtn.setVisibility(View.GONE);
                holder.cantidadBtn.setVisibility(View.GONE);
                holder.cantidad.setVisibility(View.VISIBLE);
            }
            // Combo rows show the combo title, the DESCUENTO text as given and the gross price
            // times the quantity, and hide the plain product layout.
            if (esCombo) {
                holder.comboView.setVisibility(View.VISIBLE);
                holder.productoView.setVisibility(View.GONE);
                holder.tituloC.setText(prod.getString("NOMBRE_COMBO"));
                holder.precioDescuento.setText(prod.getString("DESCUENTO"));
                holder.precioBruto.setText(String.format("%s%s", moneda, formatter.format(precioBruto * cantidad)));
            } else {
                holder.comboView.setVisibility(View.GONE);
                holder.productoView.setVisibility(View.VISIBLE);
            }

            boolean isCompany = tipoUsuario.equals("COMPANY");

            // For COMPANY accounts an item with BENEFICIOCC shows the word "Beneficio" and moves
            // the price to precio2.
            if (isCompany) {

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
            } else if (tipoUsuario.equals("KOF")) {

                // KOF rows show the sum of both benefits as a negative amount: BENEFICIOCC 15 and
                // BENEFICIOCUMPLE 5 read as "-" plus moneda plus "20".
                if (prod.has("BENEFICIOCC") || prod.has("BENEFICIOCUMPLE")) {
                    double beneficio = 0;

                    if (prod.has("BENEFICIOCC")) {
                        beneficio += prod.getDouble("BENEFICIOCC");
                    }
                    if (prod.has("BENEFICIOCUMPLE")) {
                        beneficio += prod.getDouble("BENEFICIOCUMPLE");
                    }

                    holder.cuentaCCLbl.setText(String.format("-%s%s", moneda, formatter.format(beneficio)));
                    holder.cuentaCCCLbl.setText(String.format("-%s%s", moneda, formatter.format(beneficio)));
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

                // Users without a benefit type always see the plain price and no benefit label.
                holder.precio.setVisibility(View.VISIBLE);
                holder.precio2.setVisibility(View.GONE);
                holder.cuentaCCLbl.setVisibility(View.GONE);
                holder.cuentaCCCLbl.setVisibility(View.GONE);
            }

            // Only the row at the last index carries the cart-wide section, so the totals appear
            // once below all items.
            if (position == data.length - 1) {
                holder.totalLayout.setVisibility(View.VISIBLE);

                // The coupon button opens the coupon screen with FLAG_ACTIVITY_NEW_TASK added.
                if (preferences.getCuponActivo()) {
                    holder.cuponesBtn.setVisibility(View.VISIBLE);
                    holder.cuponesBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CuponesActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    holder.cuponesBtn.setVisibility(View.GONE);
                }

                // The benefit toggle is shown only for users with an account type, and its icon
                // shows the current flag.
                if (!tipoUsuario.equals("")) {
                    holder.bloquearBeneficio.setVisibility(View.VISIBLE);
                    if (preferences.getBloquearBeneficio()) {
                        holder.bloquearBeneficio.setImageResource(R.drawable.btncceth_si_beneficio);
                    } else {
                        holder.bloquearBeneficio.setImageResource(R.drawable.btncceth_no_beneficio);
                    }
                } else {
                    holder.bloquearBeneficio.setVisibility(View.GONE);
                }

                // The subtotal block appears when subTotal is non-zero, but later steps may show
                // or hide it again.
                if (subTotal!=0) {
                    holder.subtotalLayout.setVisibility(View.VISIBLE);
                    holder.subtotalLabel.setText(String.format("SubTotal: %s%s", moneda, formatter.format(subTotal)));

                    holder.descuentoLabel.setVisibility(View.VISIBLE);
                    holder.descuentoLabel.setText(String.format("Desc: %s%s", moneda, formatter.format(descuento)));
                } else {
                    holder.subtotalLayout.setVisibility(View.GONE);
                }

                // This check decides the final visibility of the discount label, overriding what
                // the subtotal step set.
                if (descuento!=0) {
                    holder.descuentoLabel.setVisibility(View.VISIBLE);
                    holder.descuentoLabel.setText(String.format("Desc: %s%s", moneda, formatter.format(descuento)));
                } else {
                    holder.descuentoLabel.setVisibility(View.GONE);
                }

                // Beneficio and descuento are read from preferences: total 500, beneficio 50 and
                // descuento 20 show TOTAL 430.
                holder.totalLabel.setText(String.format("TOTAL: %s%s", moneda, formatter.format(total - preferences.getBeneficio() - preferences.getDescuento())));
                String regaliaCarrito = preferences.getRegaliaCarrito();
                double regaliaCarritoMin = preferences.getRegaliaCarritoMin();
                // The cart-wide gift shows only when a name is stored and total reaches the
                // minimum: with a minimum of 300, a total of 350 shows it and 250 does not.
                if (regaliaCarrito != null && !regaliaCarrito.isEmpty() && total >= regaliaCarritoMin) {
                    holder.regaliaLayout.setVisibility(View.VISIBLE);
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    // The spans from 0 to 24 cover exactly the 24 characters of this heading,
                    // including the newline and trailing space.
                    SpannableString gratis = new SpannableString("¡Gratis por tu compra!\n ");
                    gratis.setSpan(new ForegroundColorSpan(AppColors.getRojoCoca()), 0, 24, 0);
                    final Typeface semiBold = ResourcesCompat.getFont(context, R.font.tccc_medium);
                    gratis.setSpan(new CustomTypefaceSpan("", semiBold), 0, 24, 0);
                    int semiTextSize = context.getResources().getDimensionPixelSize(R.dimen.semi_size);
                    gratis.setSpan(new AbsoluteSizeSpan(semiTextSize), 0, 24, 0);
                    stringBuilder.append(gratis);
                    SpannableString nombreGratis = new SpannableString(regaliaCarrito);
                    nombreGratis.setSpan(new ForegroundColorSpan(Color.BLACK), 0, regaliaCarrito.length(), 0);
                    int textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size);
                    nombreGratis.setSpan(new AbsoluteSizeSpan(textSize), 0, regaliaCarrito.length(), 0);
                    stringBuilder.append(nombreGratis);
                    holder.regaliaLabel.setText(stringBuilder, TextView.BufferType.SPANNABLE);
                } else {
                    holder.regaliaLayout.setVisibility(View.GONE);
                }

                // Both are hidden first and shown again below only for users with an account type.
                holder.saldoLayout.setVisibility(View.GONE);
                holder.cuentaCC.setVisibility(View.GONE);

                if (!tipoUsuario.equals("")) {
                    // COMPANY users see the subtotal block, the stored beneficio in money and
                    // their money balance.
                    if (tipoUsuario.equals("COMPANY")) {
                        holder.subtotalLayout.setVisibility(View.VISIBLE);
                        holder.cuentaCC.setVisibility(View.VISIBLE);
                        if (preferences.getBeneficio() > 0) {
                            holder.cuentaCC.setVisibility(View.VISIBLE);
                            holder.cuentaCC.setText(String.format("Beneficio: %s%s", moneda, formatter.format(preferences.getBeneficio())));
                        } else {
                            holder.cuentaCC.setVisibility(View.GONE);
                        }
                        holder.saldoTextView.setText(String.format("Saldo: %s%s", moneda, formatter.format(disponibleDescuentoCC)));
                        holder.saldoLayout.setVisibility(View.VISIBLE);
                        holder.saldoNuevoLayout.setVisibility(View.GONE);
                    } else {
                        // Other account types see descuentoCC, the birthday benefit when above
                        // zero, and both the available and new balances in whole boxes.
                        holder.subtotalLayout.setVisibility(View.VISIBLE);
                        holder.cuentaCC.setVisibility(View.VISIBLE);
                        if (descuentoCC > 0) {
                            holder.cuentaCC.setVisibility(View.VISIBLE);
                            holder.cuentaCC.setText(String.format("Beneficio: %s%s", moneda, formatter.format(descuentoCC)));
                        } else {
                            holder.cuentaCC.setVisibility(View.GONE);
                        }
                        holder.saldoLayout.setVisibility(View.VISIBLE);
                        if (descuentoCCCumple > 0) {
                            holder.cuentaCCCumple.setVisibility(View.VISIBLE);
                            holder.cuentaCCCumple.setText(String.format("Cumpleaños: %s%s", moneda, formatter.format(descuentoCCCumple)));
                            holder.textoBeneficioCumple.setVisibility(View.VISIBLE);
                            holder.textoBeneficioCumple2.setVisibility(View.VISIBLE);
                        } else {
                            holder.cuentaCCCumple.setVisibility(View.GONE);
                            holder.textoBeneficioCumple.setVisibility(View.GONE);
                            holder.textoBeneficioCumple2.setVisibility(View.GONE);
                        }
                        holder.saldoTextView.setText(String.format("Saldo Disponible: %s Cajas", (int) descuentoCuentaCC));
                        holder.saldoNuevoTextView.setText(String.format("Saldo Nuevo: %s Cajas", (int) disponibleDescuentoCC));
                        holder.saldoNuevoLayout.setVisibility(View.VISIBLE);
                        holder.footerBeneficio.setText("Saldo en cajas con 50% de descuento 50% restantes se cobrará a través de nómina.");
                    }

                }
            } else {
                // Rows that are not last hide every cart-wide section, which a recycled last row
                // may have left visible.
                holder.saldoLayout.setVisibility(View.GONE);
                holder.totalLayout.setVisibility(View.GONE);
                holder.subtotalLayout.setVisibility(View.GONE);
                holder.regaliaLayout.setVisibility(View.GONE);
                holder.cuponesBtn.setVisibility(View.GONE);
            }
            // Special-contest items cannot change quantity; only the plain spinner is disabled
            // here.
            if (prod.has("SpecialContest") && prod.getInt("SpecialContest") == 1) {
                holder.cantidad.setEnabled(false);
            }

            // This last check overrides the earlier steps: with no stored beneficio and no stored
            // descuento the subtotal block is hidden.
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
        // An empty cart still reports one row so the summary block has somewhere to appear.
        return isEmpty ? 1 : data.length;
    }

    /**
     * Builds the quantity listener for one item; spinner position p means a quantity of grupos ×
     * p.
     */
    private AdapterView.OnItemSelectedListener getListener(final JSONObject prod, final int grupos, final int cantidad) {
        return new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // Selecting the quantity already in the cart does nothing, which also absorbs the
                // selection event fired when the spinner is first laid out.
                if (cantidad / grupos == position) {
                    return;
                }
                if (position > 0) {
                    // A new non-zero quantity is written only when it differs from the stored
                    // count, and the cart is reloaded to recompute prices and totals.
                    if (preferences.getCartCount(prod) != (grupos * position)) {
                        preferences.addToCart(prod, grupos * position, context);
                        context.reload();
                    }
                } else {
                    // Choosing 0 means removal, so it goes through the same confirmation as the
                    // delete buttons.
                    confirmDialog = new AlertDialog.Builder(context)
                            .setTitle("ELIMINAR")
                            .setMessage("Estas seguro que quieres eliminar este articulo de tu carrito?")
                            .setCancelable(true)
                            .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    preferences.addToCart(prod, 0, context);
                                    try {
                                        // A failure reading the ID only skips the coupon clean-up;
                                        // the item is already removed and reload still runs.
                                        if (preferences.clearCuponSeleccionado(prod.getInt("ID"))) {
                                            UiUtils.showInfoDialog(context, "Se ha eliminado un cupón seleccionado.");
                                        }
                                    } catch (Exception ex) {
                                    }
                                    context.reload();
                                    confirmDialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    confirmDialog.dismiss();
                                    // Redrawing the rows puts the spinner back on the stored
                                    // quantity after a cancelled removal.
                                    notifyDataSetChanged();
                                }
                            })
                            .show();
                }
            }

            public void onNothingSelected(AdapterView<?> adapter) {
            }
        };
    }

    /**
     * Gives the spinner a fresh adapter of group multiples on every bind, replacing whatever a
     * recycled row held.
     */
    private void setSpinner(final Spinner spinner, int min, int max, String text, int grupos) {
        String[] values = makeArray(min, max, text, grupos);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, values);
        spinner.setAdapter(adapter);
    }

    /**
     * Produces max - min + 1 entries, each the step times grupos plus text: min 0, max 3 and
     * grupos 6 give "0", "6", "12", "18".
     */
    private String[] makeArray(int min, int max, String text, int grupos) {
        String[] result = new String[max - min + 1];
        int count = 0;
        for (int i = min; i <= max; i++) {
            result[count] = String.format("%d%s", i * grupos, text);
            count++;
        }
        return result;
    }

    /**
     * Caches every view of the row layout, which holds both the product and the combo variants;
     * getView shows one and hides the other.
     */
    private class CarritoHolder {
        TextView nombre;
        TextView cupon;
        TextView precio;
        TextView precio2;
        Spinner cantidad;
        Button cantidadBtn;
        TextView label1;
        TextView label2;
        UrlImageView imagen;
        ImageButton borrar;
        RelativeLayout totalLayout;
        TextView totalLabel;
        TextView productoGratis;
        LinearLayout regaliaLayout;
        TextView regaliaLabel;
        LinearLayout subtotalLayout;
        TextView subtotalLabel;
        TextView descuentoLabel;
        Button combinaBtn;
        ImageView nuevo;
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
        Button cantidadBtnC;
        ImageView nuevoC;
        ImageView ofertaC;
        ImageButton borrarC;
        TextView cuentaCC;
        TextView cuentaCCCumple;
        TextView cuentaCCLbl;
        TextView cuentaCCCLbl;
        TextView textoBeneficioCumple;
        TextView textoBeneficioCumple2;
        LinearLayout saldoLayout;
        LinearLayout saldoNuevoLayout;
        TextView saldoTextView;
        TextView saldoNuevoTextView;
        TextView footerBeneficio;
        ImageButton cuponesBtn;
        ImageButton bloquearBeneficio;
    }
}
