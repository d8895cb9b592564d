/*
 * Binds the items of an order, given as JSON objects, to list rows with image, name, price and a
 * quantity spinner, and puts the order totals, gift text and a despachador picker on the last row.
 * When a row's spinner changes, the item's COUNT and TOTAL are rewritten and the difference goes
 * to updateTotal. updateTotal recalculates subtotal, discount and total and writes them into
 * footer labels captured during the last-row bind, then the list redraws. When estado is LISTO
 * PARA ENTREGA, binding the last row stores its holder in footerHolder and requests the mensajeros
 * list. The response fills that row's spinner, and the chosen ID goes to the activity. The
 * one-argument constructor builds an empty adapter that shows a single placeholder row.
 */
package com.alvivo.android.toptopcoca.ui;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alvivo.android.toptopcoca.DetallePedidoBodegaActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ArrayAdapter over the same array held in data, but getCount and getView are overridden
 * so rows follow data and the isEmpty flag.
 */
public class PedidoBodegaAdapter extends ArrayAdapter<JSONObject> {
    /**
     * Set to true after each quantity change made through a row spinner; nothing in this class
     * resets it.
     */
    public boolean changed;
    DetallePedidoBodegaActivity context;
    int layoutResourceId;
    /**
     * Items by row position; quantity listeners edit these JSON objects in place and store them
     * back at the same index.
     */
    public JSONObject[] data;
    /**
     * Only the one-argument constructor sets isEmpty; with it set, getCount reports one row and
     * getView shows the placeholder.
     */
    private boolean isEmpty, editable;
    UserPreferences preferences;
    /**
     * Footer views captured when the last row is bound, so updateTotal can write new figures; null
     * until then, and subtotalLabel and descuentoLabel are only captured when descuento is
     * nonzero.
     */
    private TextView subtotalLabel, totalLabel, descuentoLabel;
    /**
     * Running order figures; subtotal, total and descuento change through updateTotal, while
     * valorPromo and porcentaje decide whether descuento is recomputed.
     */
    private double subtotal, total, descuento, valorPromo, cuentaCC;
    private DecimalFormat formatter;
    private boolean porcentaje, pagaConNomina;
    private String moneda, regalia, estado;
    private ImageCache imageCache;
    /**
     * This is an instance field, so it holds the holder of the row bound by the most recent
     * getView call. The mensajeros response handler writes to footerHolder's spinner instead.
     */
    CarritoHolder holder = null;
    /**
     * Holder of the last row when the mensajeros request was sent; the response handler and
     * setMensajerosSpinner write into its despachador spinner.
     */
    private CarritoHolder footerHolder = null;
    /**
     * ID to preselect in the despachador spinner; updated when the user picks another entry, so a
     * later reload keeps the choice.
     */
    private int mensajero;
    /**
     * Last RESULT array from the mensajeros response; spinner position p maps to element p - 1
     * because position 0 is the prompt.
     */
    JSONArray mensajeros;

    /**
     * Builds the placeholder adapter with no items, the row_empty layout and isEmpty set.
     * preferences stays null, which getView tolerates because its empty branch returns before
     * reading it.
     */
    public PedidoBodegaAdapter(DetallePedidoBodegaActivity context) {
        super(context ,R.layout.row_empty, new JSONObject[0]);
        this.context = context;
        data = new JSONObject[0];
        imageCache = new ImageCache(context);
        layoutResourceId = R.layout.row_empty;
        isEmpty = true;

        // Locale.US gives comma grouping and a dot decimal on any device locale; with at most two
        // fraction digits, 1234.567 prints as 1,234.57 and 1234.0 as 1,234.
        formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###,###,###.#");
        formatter.setMaximumFractionDigits(2);
    }

    /**
     * Takes the order figures as already computed; total, subtotal and descuento are shown as
     * given until a quantity changes. isEmpty stays false, so every data entry gets a row.
     */
    public PedidoBodegaAdapter(DetallePedidoBodegaActivity context, JSONObject[] data, boolean editable, double total,
                               double subtotal, double descuento, boolean porcentaje, double valorPromo,
                               String regalia, String estado, int mensajero, double cuentaCC, boolean pagaConNomina) {
        super(context, R.layout.row_pedido, data);

        this.context = context;
        this.data = data;
        layoutResourceId = R.layout.row_pedido;
        preferences = new UserPreferences(context);
        imageCache = new ImageCache(context);

        this.editable = editable;
        this.total = total;
        this.subtotal = subtotal;
        this.descuento = descuento;
        this.regalia = regalia;
        this.porcentaje = porcentaje;
        this.valorPromo = valorPromo;

        // Currency prefix placed before every formatted amount, read once from preferences.
        moneda = preferences.getMoneda();
        this.estado = estado;
        this.mensajero = mensajero;
        this.cuentaCC = cuentaCC;
        this.pagaConNomina = pagaConNomina;

        formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###,###,###.#");
        formatter.setMaximumFractionDigits(2);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();

        // The placeholder is inflated fresh on each call, ignoring any recycled view, and it is
        // the only row because getCount returns 1.
        if (isEmpty) {
            view = inflater.inflate(layoutResourceId, parent, false);
            TextView label = view.findViewById(R.id.label1);
            label.setText("No hay productos en el pedido.");

            return view;
        }

        // Views are looked up once per inflated row and cached in its tag; a recycled view reuses
        // them. Either way the field holder points at this row's holder for the rest of the call.
        if (view == null) {
            view = inflater.inflate(layoutResourceId, parent, false);

            holder = new CarritoHolder();
            holder.label1 = view.findViewById(R.id.label1);
            holder.nombre = view.findViewById(R.id.nombreLbl);
            holder.precio = view.findViewById(R.id.precioLbl);
            holder.cantidad = view.findViewById(R.id.cantField);
            holder.modified = view.findViewById(R.id.modifiedLbl);
            holder.imagen = view.findViewById(R.id.imagen);
            holder.totalLayout = view.findViewById(R.id.totalLayout);
            holder.totalLabel = view.findViewById(R.id.label4);
            holder.cancelarLayout = view.findViewById(R.id.cancelarLayout);
            holder.productoGratis = view.findViewById(R.id.productoGratis);
            holder.regaliaLayout = view.findViewById(R.id.regaliaCarritoLayout);
            holder.regaliaLabel = view.findViewById(R.id.regaliaCarrito);
            holder.subtotalLayout = view.findViewById(R.id.subtotalLayout);
            holder.subtotalLabel = view.findViewById(R.id.label5);
            holder.descuentoLabel = view.findViewById(R.id.label6);
            holder.cuentaCC = view.findViewById(R.id.label7);
            holder.combinacionLabel = view.findViewById(R.id.combinacionLbl);
            holder.productoView = view.findViewById(R.id.producto);
            holder.comboView = view.findViewById(R.id.combo);
            holder.tituloC = view.findViewById(R.id.tituloLbl);
            holder.nombreC = view.findViewById(R.id.nombreLblC);
            holder.label1C = view.findViewById(R.id.label1C);
            holder.precioBruto = view.findViewById(R.id.precioBrutoLbl);
            holder.precioDescuento = view.findViewById(R.id.descuentoLbl);
            holder.precioNeto = view.findViewById(R.id.precioNetoLbl);
            holder.cantidadC = view.findViewById(R.id.cantLblC);
            holder.modifiedC = view.findViewById(R.id.modifiedLblC);
            holder.despachadorLayout = view.findViewById(R.id.despachadorLayout);
            holder.despachadorSpinner = view.findViewById(R.id.despachadorSpinner);

            view.setTag(holder);
        } else {
            holder = (CarritoHolder) view.getTag();
        }

        // Visibilities here and below are set in both directions because a recycled view may still
        // carry the state of another row, such as the footer.
        holder.cancelarLayout.setVisibility(View.GONE);
        holder.cantidad.setEnabled(editable);

        final JSONObject prod = data[position];

        String imagen = "";
        String nombre = "";
        final int cantidad;
        final int cantPaquete;
        final double total;
        final double precio;
        int combo;
        int combina;
        int grupos;
        double precioBrutoCombo = 0;

        try {
            holder.label1.setText(preferences.getEtiquetaPrecio());
            holder.label1C.setText(preferences.getEtiquetaPrecio());

            // getString throws if PRODUCTO_GRATIS is absent, which ends binding through the catch
            // below; an empty string hides the free-product line.
            if (prod.getString("PRODUCTO_GRATIS").isEmpty()) {
                holder.productoGratis.setVisibility(View.GONE);
            } else {
                holder.productoGratis.setVisibility(View.VISIBLE);

                SpannableStringBuilder textoExtra = new SpannableStringBuilder();

                SpannableString textoGratis = new SpannableString("¡Gratis! ");
                // The spans run from 0 to 9, the full length of "¡Gratis! ", so the prefix is red,
                // in the medium font and the smaller size, while the product text after it is
                // black at the regular size.
                textoGratis.setSpan(new ForegroundColorSpan(AppColors.getRojoCoca()), 0, 9, 0);
                Typeface typeFaz = ResourcesCompat.getFont(context, R.font.tccc_medium);
                textoGratis.setSpan(new CustomTypefaceSpan("", typeFaz), 0, 9, 0);
                int tamanhoTextoChico = context.getResources().getDimensionPixelSize(R.dimen.semi_size);
                textoGratis.setSpan(new AbsoluteSizeSpan(tamanhoTextoChico), 0, 9, 0);

                textoExtra.append(textoGratis);

                String textoProdGratis = prod.getString("PRODUCTO_GRATIS");

                SpannableString textoDescripcion = new SpannableString(textoProdGratis);
                textoDescripcion.setSpan(new ForegroundColorSpan(Color.BLACK), 0, textoProdGratis.length(), 0);
                int tamanhoTexto = context.getResources().getDimensionPixelSize(R.dimen.text_size);
                textoDescripcion.setSpan(new AbsoluteSizeSpan(tamanhoTexto), 0, textoProdGratis.length(), 0);

                textoExtra.append(textoDescripcion);

                holder.productoGratis.setText(textoExtra, TextView.BufferType.SPANNABLE);
            }

            // The default image is set first so a recycled row doesn't keep the previous item's
            // picture while the new URL loads; the URL is stored on the view for the loader.
            holder.imagen.setImageResource(R.drawable.producto_default);

            imagen = prod.getString("IMAGEN");
            holder.imagen.url = imagen;
            UiUtils.loadImageUrl(imageCache, holder.imagen, holder.imagen.url);
            nombre = prod.getString("NOMBRE");
            holder.nombre.setText(nombre);
            holder.nombreC.setText(nombre);
            total = prod.getDouble("TOTAL");
            cantidad = prod.getInt("COUNT");
            combo = prod.getInt("COMBO");
            precio = prod.getDouble("PRECIO");

            if (combo == 1) {
                // Only combos read PRECIO_BRUTO; for other items precioBrutoCombo stays 0 and is
                // not shown.
                precioBrutoCombo = prod.getDouble("PRECIO_BRUTO");
            }

            // ORIGINAL records the quantity seen on the first bind; later binds, after COUNT has
            // changed, leave it as it was.
            if (!prod.has("ORIGINAL")) {
                prod.put("ORIGINAL", cantidad);
            }

            // Both the single-product and combo price labels show the line TOTAL, not the unit
            // PRECIO.
            holder.precio.setText(String.format("%s%s", moneda, formatter.format(total)));
            holder.precioNeto.setText(String.format("%s%s", moneda, formatter.format(total)));

            grupos = prod.getInt("GRUPOS");
            cantPaquete = prod.getInt("CANT_PAQUETE");

            // Each spinner gets 501 options, multiples of GRUPOS from 0 to 500 times GRUPOS; with
            // GRUPOS 6 they read 0, 6, 12, up to 3000.
            setSpinner(holder.cantidad, 0, 500, "", grupos);
            setSpinner(holder.cantidadC, 0, 500, "", grupos);

            // The option index is COUNT / GRUPOS in integer division: COUNT 12 with GRUPOS 6
            // selects index 2, which shows 12. The listener is attached after this, and its
            // equality check ignores a callback for the current quantity.
            holder.cantidad.setSelection(cantidad / grupos, false);
            holder.cantidadC.setSelection(cantidad / grupos, false);
            holder.cantidad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position2, long id) {
                    int cant;
                    double newTotal;

                    // Turns the option index back into units: index 3 with GRUPOS 6 gives 18.
                    // Comparing with cantidad, the COUNT captured at bind time, skips the callback
                    // a Spinner can fire for its preset selection.
                    cant = position2 * grupos;

                    if (cantidad == cant) {
                        return;
                    }

                    try {
                        // The old TOTAL must be read before the put below, since prod is the same
                        // object as data[position]. Example: PRECIO 30, CANT_PAQUETE 6, old TOTAL
                        // 30 and new cant 12 give TOTAL 60 and a difference of 30 for updateTotal.
                        double totalOriginal = data[position].getDouble("TOTAL");
                        prod.put("TOTAL", precio * cant / cantPaquete);
                        prod.put("COUNT", cant);
                        data[position] = prod;
                        newTotal = precio * cant / cantPaquete - totalOriginal;

                        updateTotal(newTotal);

                        // Redrawing rebinds the visible rows, so the listener's captured cantidad
                        // becomes the new COUNT and the footer shows the new figures.
                        notifyDataSetChanged();
                        changed = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    return;
                }
            });

            // Same handling for the combo layout's spinner; both spinners capture the same values,
            // so either one updates the same item.
            holder.cantidadC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position2, long id) {
                    int cant;
                    double newTotal;

                    cant = position2 * grupos;

                    if (cantidad == cant) {
                        return;
                    }

                    try {
                        double totalOriginal = data[position].getDouble("TOTAL");
                        prod.put("TOTAL", precio * cant / cantPaquete);
                        prod.put("COUNT", cant);
                        data[position] = prod;
                        newTotal = precio * cant / cantPaquete - totalOriginal;

                        updateTotal(newTotal);

                        notifyDataSetChanged();
                        changed = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    return;
                }
            });

            holder.modified.setVisibility(View.GONE);
            holder.modifiedC.setVisibility(View.GONE);

            // Only the last row shows the order footer; on other rows the else branch hides the
            // footer sections.
            if (position == data.length - 1) {
                holder.totalLayout.setVisibility(View.VISIBLE);

                if (pagaConNomina) {
                    // Html.fromHtml renders the total in black and, on a new line from the br tag,
                    // the Paga con nomina note in red.
                    String lblConNomina = "<font color=#000000>" + String.format("Total a pagar: %s%s", moneda, formatter.format(this.total)) + "</font>" + " <font color=#F40000>" + "<br>Paga con nomina" + "</font>";
                    holder.totalLabel.setText(Html.fromHtml(lblConNomina));
                } else {
                    holder.totalLabel.setText(String.format("Total a pagar: %s%s", moneda, formatter.format(this.total)));
                }
                // Keeping these label references lets updateTotal refresh the footer text directly
                // when a quantity changes.
                totalLabel = holder.totalLabel;

                // Subtotal and discount lines show only when descuento is nonzero; otherwise the
                // label fields keep whatever an earlier bind stored, so updateTotal writes them
                // only if one was captured.
                if (descuento != 0) {
                    holder.subtotalLayout.setVisibility(View.VISIBLE);
                    holder.descuentoLabel.setVisibility(View.VISIBLE);
                    holder.subtotalLabel.setText(String.format("Total: %s%s", moneda, formatter.format(subtotal)));
                    holder.descuentoLabel.setText(String.format("Desc: %s%s", moneda, formatter.format(descuento)));

                    subtotalLabel = holder.subtotalLabel;
                    descuentoLabel = holder.descuentoLabel;
                } else {
                    holder.subtotalLayout.setVisibility(View.GONE);
                    holder.descuentoLabel.setVisibility(View.GONE);
                }

                // A nonzero cuentaCC also shows the subtotal line, with that amount labelled
                // Beneficio.
                if (cuentaCC != 0) {
                    holder.subtotalLayout.setVisibility(View.VISIBLE);
                    holder.subtotalLabel.setText(String.format("Total: %s%s", moneda, formatter.format(subtotal)));
                    holder.cuentaCC.setText(String.format("Beneficio: %s%s", moneda, formatter.format(cuentaCC)));
                } else {
                    holder.cuentaCC.setVisibility(View.GONE);
                }

                if (regalia != null && !regalia.isEmpty()) {
                    holder.regaliaLayout.setVisibility(View.VISIBLE);
                    SpannableStringBuilder textoExtra = new SpannableStringBuilder();

                    // The string is 24 characters including the newline and trailing space, so the
                    // spans from 0 to 24 style all of it before the regalia text is appended.
                    SpannableString textoGratis = new SpannableString("¡Gratis por tu compra!\n ");
                    textoGratis.setSpan(new ForegroundColorSpan(AppColors.getRojoCoca()), 0, 24, 0);
                    Typeface typeFaz = ResourcesCompat.getFont(context, R.font.tccc_medium);
                    textoGratis.setSpan(new CustomTypefaceSpan("", typeFaz), 0, 24, 0);
                    int tamanhoTextoChico = context.getResources().getDimensionPixelSize(R.dimen.semi_size);
                    textoGratis.setSpan(new AbsoluteSizeSpan(tamanhoTextoChico), 0, 24, 0);

                    textoExtra.append(textoGratis);

                    SpannableString textoDescripcion = new SpannableString(regalia);
                    textoDescripcion.setSpan(new ForegroundColorSpan(Color.BLACK), 0, regalia.length(), 0);
                    int tamanhoTexto = context.getResources().getDimensionPixelSize(R.dimen.text_size);
                    textoDescripcion.setSpan(new AbsoluteSizeSpan(tamanhoTexto), 0, regalia.length(), 0);

                    textoExtra.append(textoDescripcion);

                    holder.regaliaLabel.setText(textoExtra, TextView.BufferType.SPANNABLE);
                } else {
                    holder.regaliaLayout.setVisibility(View.GONE);
                }

                // Each bind of the footer in this state sends a new request; footerHolder is set
                // first so the reply fills this row's spinner.
                if (estado.equals("LISTO PARA ENTREGA")) {
                    holder.despachadorLayout.setVisibility(View.VISIBLE);
                    footerHolder = holder;
                    // Cargar mensajeros
                    ServerClient.getMensajeros(preferences.getUserId(), responseHandler);
                }
            } else {
                holder.totalLayout.setVisibility(View.GONE);
                holder.subtotalLayout.setVisibility(View.GONE);
                holder.regaliaLayout.setVisibility(View.GONE);
            }

            // For COMBINA 1, the COMBINACION entries are listed one per line as CANTIDAD followed
            // by NOMBRE.
            combina = prod.getInt("COMBINA");
            if (combina == 1) {
                holder.combinacionLabel.setVisibility(View.VISIBLE);
                JSONArray combinacionJson;
                combinacionJson = prod.getJSONArray("COMBINACION");

                StringBuilder textoCombinacion = new StringBuilder();

                for (int i = 0; i < combinacionJson.length(); i++) {
                    JSONObject dato = combinacionJson.getJSONObject(i);

                    textoCombinacion.append(dato.getString("CANTIDAD"));
                    textoCombinacion.append(" ");
                    textoCombinacion.append(dato.getString("NOMBRE"));
                    textoCombinacion.append("\n");
                }

                holder.combinacionLabel.setText(textoCombinacion.toString());
            } else {
                holder.combinacionLabel.setVisibility(View.GONE);
            }

            // Combos swap in the combo layout; precioBruto shows quantity times PRECIO_BRUTO, so
            // COUNT 3 and 25.0 give 75, while DESCUENTO is shown as sent.
            if (combo == 1) {
                holder.comboView.setVisibility(View.VISIBLE);
                holder.productoView.setVisibility(View.GONE);

                holder.tituloC.setText(prod.getString("NOMBRE_COMBO"));
                holder.precioDescuento.setText(prod.getString("DESCUENTO"));
                holder.precioBruto.setText(String.format("%s%s", moneda, formatter.format(cantidad * precioBrutoCombo)));
            } else {
                holder.comboView.setVisibility(View.GONE);
                holder.productoView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public int getCount() {
        // One row for the placeholder, otherwise one per entry of data.
        return isEmpty ? 1 : data.length;
    }

    /**
     * Applies a change in line total. With a promo, the change goes to subtotal, a percentage
     * promo recomputes descuento and a fixed one keeps it, and total becomes subtotal minus
     * descuento: subtotal 100, change +20, 10 percent gives subtotal 120, descuento 12, total 108.
     * Without a promo, total and subtotal both shift and are clamped at 0, so total 50 with change
     * -70 becomes 0.
     */
    private void updateTotal(double newTotal) {
        if (valorPromo != 0) {
            subtotal += newTotal;

            if (porcentaje) {
                descuento = valorPromo * subtotal / 100;
            }

            total = subtotal - descuento;
        } else {
            total += newTotal;
            subtotal += newTotal;

            if (total < 0) {
                total = 0;
            }

            if (subtotal < 0) {
                subtotal = 0;
            }
        }

        // The labels are null until the footer row has been bound with the matching section shown;
        // once set, the text updates without waiting for a rebind.
        if (subtotalLabel != null) {
            subtotalLabel.setText(String.format("Total: %s%s", moneda, formatter.format(subtotal)));
        }

        if (descuentoLabel != null) {
            descuentoLabel.setText(String.format("Desc: %s%s", moneda, formatter.format(descuento)));
        }

        if (totalLabel != null) {
            totalLabel.setText(String.format("Total a pagar: %s%s", moneda, formatter.format(total)));
        }
    }

    /**
     * Gives the spinner a fresh string adapter on each bind, replacing the options from the row's
     * previous item.
     */
    private void setSpinner(Spinner spinner, int min, int max, String suffix, int cant) {
        String[] options = makeArray(min, max, suffix, cant);

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                context, R.layout.spinner_item, options);

        spinner.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Returns max - min + 1 labels, each being j times cant plus suffix for j from min to max; min
     * 0, max 2 and cant 5 give 0, 5, 10.
     */
    private String[] makeArray(int min, int max, String suffix, int cant) {
        String[] array = new String[max - min + 1];
        int i = 0;

        for (int j = min; j <= max; j++) {
            array[i] = String.format("%d%s", j*cant, suffix);
            i++;
        }

        return array;
    }

    /**
     * Cached child views of one row, covering the single-product layout, the combo layout and the
     * footer sections.
     */
    private class CarritoHolder {
        RelativeLayout totalLayout;
        TextView totalLabel;
        TextView subtotalLabel;
        TextView descuentoLabel;
        TextView cuentaCC;
        TextView label1;
        TextView nombre;
        TextView precio;
        Spinner cantidad;
        TextView modified;
        UrlImageView imagen;
        RelativeLayout cancelarLayout;
        TextView productoGratis;
        LinearLayout regaliaLayout;
        LinearLayout subtotalLayout;
        TextView regaliaLabel;
        TextView combinacionLabel;
        RelativeLayout productoView;
        RelativeLayout comboView;
        TextView tituloC;
        TextView nombreC;
        TextView label1C;
        TextView precioBruto;
        TextView precioDescuento;
        TextView precioNeto;
        Spinner cantidadC;
        TextView modifiedC;
        LinearLayout despachadorLayout;
        Spinner despachadorSpinner;
    }

    // --------------------------------- Server response handler
    AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {
        // When validateResponse returns false nothing changes here. Otherwise RESULT fills the
        // spinner and the entry whose ID equals mensajero is selected at i + 1, past the prompt;
        // with no match the prompt stays selected.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            if (!ServerClient.validateResponse(context, responseBody)) {
                return;
            }

            try {
                String data = new String(responseBody, "UTF-8");
                JSONObject json = new JSONObject(data);

                mensajeros = json.getJSONArray("RESULT");
                setMensajerosSpinner();

                for (int i = 0; i < mensajeros.length(); i++) {
                    if (mensajeros.getJSONObject(i).getInt("ID") == mensajero) {
                        footerHolder.despachadorSpinner.setSelection(i + 1);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // The spinner stays empty; the next bind of the footer row asks again.
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };

    /**
     * Builds the labels with Seleccionar at 0 and each NOMBRE at its array index plus one;
     * footerHolder must already be set, as it is before the request goes out.
     */
    private void setMensajerosSpinner() throws JSONException {
        String[] mensajerosString = new String[mensajeros.length() + 1];

        mensajerosString[0] = "Seleccionar";
        for (int i = 0; i < mensajeros.length(); i++) {
            mensajerosString[i + 1] = mensajeros.getJSONObject(i).getString("NOMBRE");
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, mensajerosString);
        footerHolder.despachadorSpinner.setAdapter(spinnerArrayAdapter);
        footerHolder.despachadorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (position != 0) {
                        context.mensajeroId = mensajeros.getJSONObject(position - 1).getInt("ID");
                    } else {
                        context.mensajeroId = 0;
                    }
                    mensajero = context.mensajeroId;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
