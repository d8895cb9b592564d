/*
 * Binds the JSON lines of a placed order to rows of a list shown by DetallePedidoActivity, and
 * lets the user cancel that order or copy its products back into the cart. One constructor builds
 * a single-row placeholder adapter. The other takes the line array plus the order-level amounts,
 * which are shown only in the footer area of the last row. getView reuses inflated rows through a
 * CarritoHolder kept in the row tag. For each row it decides which of two layouts to show, a plain
 * product view or a combo view. Button taps call back into the activity, or into volverAComprar,
 * which matches order SKUs against categories stored locally and adds them to the cart.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alvivo.android.toptopcoca.DetallePedidoActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.DataUtils;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PedidoAdapter extends ArrayAdapter<JSONObject> {
    /**
     * Typed as the concrete activity rather than a plain Context, so row buttons can call its
     * cancelarPedido and programarRecordatorio methods.
     */
    DetallePedidoActivity context;
    /**
     * One JSON object per order line; getView indexes it by list position, and volverAComprar
     * walks every element.
     */
    JSONObject[] data = null;
    int layoutResourceId;
    private UserPreferences preferences;
    /**
     * These order-level amounts are not per line; getView prints them only in the footer of the
     * last row, and a value of exactly 0 hides its label.
     */
    private double total;
    private double subtotal;
    private double descuento;
    private double cuentaCC;
    private double beneficioCumple;
    /**
     * Name of a gift earned by the purchase; null or empty means the gift block stays hidden.
     */
    private String regalia;
    /**
     * When true, the last row shows the cancel button, which asks for confirmation before the
     * activity cancels the order.
     */
    private boolean cancelable;
    private ImageCache imageCache;
    /**
     * Set only by the placeholder constructor; the full constructor leaves it at its default of
     * false.
     */
    private boolean isEmpty;
    /**
     * Key passed to DataUtils.getLocalData when volverAComprar loads the stored categories and
     * their products.
     */
    private String catFile = "categorias";
    /**
     * Kept as a field so the button callbacks inside the dialog can reach the dialog that was just
     * shown and dismiss it.
     */
    private AlertDialog confirmDialog;
    /**
     * Currency prefix read from preferences and placed directly before every formatted amount,
     * with no space in between.
     */
    private String moneda;

    /**
     * Placeholder mode: the backing array is empty and isEmpty is set, so getCount reports one row
     * and getView draws only the "no products" message. Preferences are not loaded here, and the
     * empty row never reads them.
     */
    public PedidoAdapter(DetallePedidoActivity context) {
        super(context, R.layout.row_empty, new JSONObject[0]);
        this.context = context;
        this.data = new JSONObject[0];
        this.layoutResourceId = R.layout.row_empty;
        isEmpty = true;
        imageCache = new ImageCache(context);
        total = 0;
    }

    /**
     * Full mode, built with the order's lines and totals. The row_pedido layout holds both the
     * product and combo views, plus the footer views that only the last row makes visible.
     */
    public PedidoAdapter(DetallePedidoActivity context, JSONObject[] data, double total, double subtotal, double descuento, String regalia, boolean cancelable, double cuentaCC, double beneficioCumple) {
        super(context, R.layout.row_pedido, data);
        this.context = context;
        this.data = data;
        this.layoutResourceId = R.layout.row_pedido;
        this.preferences = new UserPreferences(context);
        this.imageCache = new ImageCache(context);
        this.cancelable = cancelable;
        this.total = total;
        this.subtotal = subtotal;
        this.descuento = descuento;
        this.regalia = regalia;
        this.moneda = preferences.getMoneda();
        this.cuentaCC = cuentaCC;
        this.beneficioCumple = beneficioCumple;
    }

    @Override
    public View getView (final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();

        // The placeholder row is inflated fresh each time and never given a holder, so it is not
        // mixed up with the holder-based recycling below.
        if (this.isEmpty) {
            View row = inflater.inflate(layoutResourceId, parent, false);
            TextView label1 = row.findViewById(R.id.label1);
            label1.setText("No tienes productos en el pedido.");
            return row;
        }
        View row;
        CarritoHolder holder;
        // First use of a row: look up every child view once and store the references in the tag,
        // so later binds skip findViewById.
        if (convertView == null) {
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new CarritoHolder();
            holder.label1 = row.findViewById(R.id.label1);
            holder.nombre = row.findViewById(R.id.nombreLbl);
            holder.cupon = row.findViewById(R.id.cuponLbl);
            holder.precio = row.findViewById(R.id.precioLbl);
            holder.cantidad = row.findViewById(R.id.cantField);
            holder.modified = row.findViewById(R.id.modifiedLbl);
            holder.imagen = row.findViewById(R.id.imagen);
            holder.totalLayout = row.findViewById(R.id.totalLayout);
            holder.subtotalLayout = row.findViewById(R.id.subtotalLayout);
            holder.totalLabel = row.findViewById(R.id.label4);
            holder.cancelarLayout = row.findViewById(R.id.cancelarLayout);
            holder.cancelarBtn = row.findViewById(R.id.cancelarBtn);
            holder.productoGratis = row.findViewById(R.id.productoGratis);
            holder.regaliaLayout = row.findViewById(R.id.regaliaCarritoLayout);
            holder.regaliaLabel = row.findViewById(R.id.regaliaCarrito);
            holder.subtotalLabel = row.findViewById(R.id.label5);
            holder.descuentoLabel = row.findViewById(R.id.label6);
            holder.cuentaCC = row.findViewById(R.id.label7);
            holder.beneficioCumple = row.findViewById(R.id.label8);
            holder.combinacionLabel = row.findViewById(R.id.combinacionLbl);
            holder.productoView = row.findViewById(R.id.producto);
            holder.comboView = row.findViewById(R.id.combo);
            holder.tituloC = row.findViewById(R.id.tituloLbl);
            holder.nombreC = row.findViewById(R.id.nombreLblC);
            holder.label1C = row.findViewById(R.id.label1C);
            holder.precioBruto = row.findViewById(R.id.precioBrutoLbl);
            holder.precioDescuento = row.findViewById(R.id.descuentoLbl);
            holder.precioNeto = row.findViewById(R.id.precioNetoLbl);
            holder.cantidadC = row.findViewById(R.id.cantLblC);
            holder.modifiedC = row.findViewById(R.id.modifiedLblC);
            holder.programarRecordatorioBtn = row.findViewById(R.id.imageButton_programar_recordatorio);
            holder.volverAComprarBtn = row.findViewById(R.id.imageButton_volver_a_comprar);
            holder.layoutRecordatorio = row.findViewById(R.id.layout_recordatorio);
            row.setTag(holder);
        } else {
            // A recycled row already carries the holder set when it was first inflated.
            row = convertView;
            holder = (CarritoHolder) row.getTag();
        }

        // Any required key missing from this object throws a JSONException, which ends binding at
        // that point. The row is then returned with only the fields set before the failure.
        JSONObject producto = data[position];
        try {
            holder.label1.setText(preferences.getEtiquetaPrecio());
            holder.label1C.setText(preferences.getEtiquetaPrecio());
            // PRODUCTO_GRATIS must be present; an empty string means there is no free item, and
            // any other value is shown as the item's name.
            if (producto.getString("PRODUCTO_GRATIS").isEmpty()) {
                holder.productoGratis.setVisibility(View.GONE);
            } else {
                holder.productoGratis.setVisibility(View.VISIBLE);

                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The prefix gets red color, the medium font and the semi_size dimension. The item
                // name that follows is black at text_size, and both parts go into one spannable
                // text.
                SpannableString str1= new SpannableString("¡Gratis! ");
                str1.setSpan(new ForegroundColorSpan(AppColors.getRojoCoca()), 0, str1.length(), 0);
                Typeface typefaceb = ResourcesCompat.getFont(this.context, R.font.tccc_medium);
                CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", typefaceb);
                str1.setSpan(typefaceSpan, 0, str1.length(), 0);
                int semiSize = context.getResources().getDimensionPixelSize(R.dimen.semi_size);
                str1.setSpan(new AbsoluteSizeSpan(semiSize), 0, str1.length(), 0);
                builder.append(str1);

                String nombreGratis = producto.getString("PRODUCTO_GRATIS");
                SpannableString str2 = new SpannableString(nombreGratis);
                str2.setSpan(new ForegroundColorSpan(Color.BLACK), 0, nombreGratis.length(), 0);
                int textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size);
                str2.setSpan(new AbsoluteSizeSpan(textSize), 0, nombreGratis.length(), 0);
                builder.append(str2);

                holder.productoGratis.setText(builder, TextView.BufferType.SPANNABLE);
            }
            // The default image is set first so that a recycled row shows a neutral picture, not
            // the previous line's image, while the new URL loads.
            holder.imagen.setImageResource(R.drawable.producto_default);
            holder.imagen.url = producto.getString("IMAGEN");
            UiUtils.loadImageUrl(imageCache, holder.imagen, holder.imagen.url);
            holder.nombre.setText(producto.getString("NOMBRE"));
            holder.nombreC.setText(producto.getString("NOMBRE"));
            // TOTAL is the line's amount and goes into both the product and the combo price
            // labels. COUNT is the quantity.
            double precio = producto.getDouble("TOTAL");
            int cantidad = producto.getInt("COUNT");
            // COMBO equal to 1 switches the row to the combo layout, which also needs
            // PRECIO_BRUTO. Other lines never read that key.
            boolean es_combo = producto.getInt("COMBO") == 1;
            double precioBruto = 0;
            if (es_combo) {
                precioBruto = producto.getDouble("PRECIO_BRUTO");
            }

            // The US locale gives comma grouping and a dot decimal. The later maximum of 2
            // fraction digits overrides the single '#' after the dot in the pattern, so 1234.567
            // becomes "1,234.57", 1234.5 stays "1,234.5" and 1234.0 becomes "1,234".
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###,###,###.#");
            formatter.setMaximumFractionDigits(2);

            holder.precio.setText(String.format("%s%s", moneda, formatter.format(precio)));
            holder.precioNeto.setText(String.format("%s%s", moneda, formatter.format(precio)));
            // Each spinner holds the strings "0" to "500", so the index of an entry equals the
            // number it shows.
            setSpinner(holder.cantidad, 0, 500, "");
            setSpinner(holder.cantidadC, 0, 500, "");
            // Because index equals value, selecting position cantidad displays the quantity; for
            // example, COUNT 3 selects the entry "3". The false flag turns off the selection
            // animation.
            holder.cantidad.setSelection(cantidad, false);
            holder.cantidadC.setSelection(cantidad, false);
            // The quantities are for display only; a placed order's quantities cannot be changed
            // from these spinners.
            holder.cantidad.setEnabled(false);
            holder.cantidadC.setEnabled(false);
            // The badge shows only when ACTUALIZADO is 1. Its text and color depend on the
            // quantity: 0 reads as sold out on red, and anything else as limited stock on orange.
            holder.modified.setVisibility(producto.getInt("ACTUALIZADO") == 1 ? View.VISIBLE : View.GONE);
            if (cantidad == 0) {
                holder.modified.setText("EXISTENCIAS AGOTADAS");
                holder.modified.setBackgroundColor(Color.parseColor("#D80000"));
            } else {
                holder.modified.setText("EXISTENCIAS LIMITADAS");
                holder.modified.setBackgroundColor(Color.parseColor("#FF8400"));
            }
            holder.modifiedC.setVisibility(producto.getInt("ACTUALIZADO") == 1 ? View.VISIBLE : View.GONE);
            if (cantidad == 0) {
                holder.modifiedC.setText("EXISTENCIAS AGOTADAS");
                holder.modifiedC.setBackgroundColor(Color.parseColor("#D80000"));
            } else {
                holder.modifiedC.setText("EXISTENCIAS LIMITADAS");
                holder.modifiedC.setBackgroundColor(Color.parseColor("#FF8400"));
            }
            // CUPON is optional and checked with has(), unlike the required keys read with get
            // methods.
            if (producto.has("CUPON")) {
                holder.cupon.setVisibility(View.VISIBLE);
                holder.cupon.setText(producto.getString("CUPON"));
            } else {
                holder.cupon.setVisibility(View.GONE);
            }
            // Only the last position shows the footer with the total, the reminder and re-buy
            // buttons, the breakdown, the cancel option and the gift. Every other row hides these
            // in the branch below.
            if (position == data.length - 1) {
                holder.totalLayout.setVisibility(View.VISIBLE);
                holder.totalLabel.setText(String.format("TOTAL: %s%s", moneda, formatter.format(total)));
                holder.layoutRecordatorio.setVisibility(View.VISIBLE);
                holder.subtotalLayout.setVisibility(View.GONE);
                // The subtotal block starts hidden and is shown by any nonzero discount, birthday
                // benefit or account benefit. Each of these writes the same subtotal text again.
                if (descuento != 0) {
                    holder.subtotalLayout.setVisibility(View.VISIBLE);
                    holder.subtotalLabel.setText(String.format("SubTotal: %s%s", moneda, formatter.format(subtotal)));
                    holder.descuentoLabel.setText(String.format("Desc: %s%s", moneda, formatter.format(descuento)));
                } else {
                    holder.descuentoLabel.setVisibility(View.GONE);
                }
                if (beneficioCumple != 0) {
                    holder.subtotalLayout.setVisibility(View.VISIBLE);
                    holder.beneficioCumple.setVisibility(View.VISIBLE);
                    holder.subtotalLabel.setText(String.format("SubTotal: %s%s", moneda, formatter.format(subtotal)));
                    holder.beneficioCumple.setText(String.format("Cumpleaños: %s%s", moneda, formatter.format(beneficioCumple)));
                } else {
                    holder.beneficioCumple.setVisibility(View.GONE);
                }
                if (cuentaCC != 0) {
                    holder.subtotalLayout.setVisibility(View.VISIBLE);
                    holder.subtotalLabel.setText(String.format("SubTotal: %s%s", moneda, formatter.format(subtotal)));
                    holder.cuentaCC.setText(String.format("Beneficio: %s%s", moneda, formatter.format(cuentaCC)));
                } else {
                    holder.cuentaCC.setVisibility(View.GONE);
                }
                if (cancelable) {
                    holder.cancelarLayout.setVisibility(View.VISIBLE);
                    // The listener is set again on each bind of the last row, so it always acts on
                    // this adapter's current order.
                    holder.cancelarBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // setCancelable(true) lets a back press or an outside tap close the
                            // dialog without cancelling the order.
                            confirmDialog = new AlertDialog.Builder(context)
                                    .setTitle("CANCELAR")
                                    .setMessage("Estás seguro que quieres cancelar esta orden?")
                                    .setCancelable(true)
                                    .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // The activity does the cancellation itself; the
                                            // adapter only asks for confirmation and then closes
                                            // the dialog.
                                            context.cancelarPedido();
                                            confirmDialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            confirmDialog.dismiss();
                                        }
                                    }).show();
                        }
                    });
                }
                // Checked for null before emptiness, because the full constructor stores whatever
                // gift string it receives.
                if (regalia != null && !regalia.isEmpty()) {
                    holder.regaliaLayout.setVisibility(View.VISIBLE);

                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // The newline after the heading puts the gift name on its own line under the
                    // red heading.
                    SpannableString str1= new SpannableString("¡Gratis por tu compra!\n ");
                    str1.setSpan(new ForegroundColorSpan(AppColors.getRojoCoca()), 0, str1.length(), 0);
                    Typeface typefaceb = ResourcesCompat.getFont(this.context, R.font.tccc_medium);
                    CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", typefaceb);
                    str1.setSpan(typefaceSpan, 0, str1.length(), 0);
                    int semiSize = context.getResources().getDimensionPixelSize(R.dimen.semi_size);
                    str1.setSpan(new AbsoluteSizeSpan(semiSize), 0, str1.length(), 0);
                    builder.append(str1);

                    SpannableString str2 = new SpannableString(regalia);
                    str2.setSpan(new ForegroundColorSpan(Color.BLACK), 0, regalia.length(), 0);
                    int textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size);
                    str2.setSpan(new AbsoluteSizeSpan(textSize), 0, regalia.length(), 0);
                    builder.append(str2);

                    holder.regaliaLabel.setText(builder, TextView.BufferType.SPANNABLE);
                } else {
                    holder.regaliaLayout.setVisibility(View.GONE);
                }
            } else {
                // For rows other than the last, every footer element is hidden, because a recycled
                // row may have been the last row before.
                holder.totalLayout.setVisibility(View.GONE);
                holder.cancelarLayout.setVisibility(View.GONE);
                holder.subtotalLayout.setVisibility(View.GONE);
                holder.regaliaLayout.setVisibility(View.GONE);
                holder.layoutRecordatorio.setVisibility(View.GONE);
            }
            // Re-buy passes the whole order array, not just this row's line, so one tap copies
            // every line of the order into the cart.
            holder.volverAComprarBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    volverAComprar(data);
                }
            });
            // Reminder scheduling is left entirely to the activity; the adapter only forwards the
            // tap.
            holder.programarRecordatorioBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.programarRecordatorio();
                }
            });
            // When COMBINA is 1, COMBINACION must be an array of objects with CANTIDAD and NOMBRE.
            // Each becomes one line such as "2 Agua", each ending in a newline.
            if (producto.getInt("COMBINA") == 1) {
                holder.combinacionLabel.setVisibility(View.VISIBLE);
                JSONArray combinacion = producto.getJSONArray("COMBINACION");
                StringBuilder combinacionBuffer = new StringBuilder();
                for (int i = 0; i < combinacion.length(); i++) {
                    JSONObject prod = combinacion.getJSONObject(i);
                    combinacionBuffer.append(prod.getString("CANTIDAD")).append(" ").append(prod.getString("NOMBRE")).append("\n");
                }
                holder.combinacionLabel.setText(combinacionBuffer.toString());
            } else {
                holder.combinacionLabel.setVisibility(View.GONE);
            }
            // Exactly one of the two layouts is visible per row, so a row recycled from a combo
            // line returns to the plain view here.
            if (es_combo) {
                holder.comboView.setVisibility(View.VISIBLE);
                holder.productoView.setVisibility(View.GONE);

                holder.tituloC.setText(producto.getString("NOMBRE_COMBO"));
                holder.precioDescuento.setText(producto.getString("DESCUENTO"));
                // The gross price shown is per-unit gross times quantity; for example, COUNT 3
                // with PRECIO_BRUTO 10.5 shows the currency followed by "31.5". DESCUENTO is shown
                // as the raw string from the data.
                holder.precioBruto.setText(String.format("%s%s", moneda, formatter.format(cantidad * precioBruto)));
            } else {
                holder.comboView.setVisibility(View.GONE);
                holder.productoView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) { e.printStackTrace();
        }
        // The row is returned even when binding stopped at a JSON error, so the list never gets a
        // null view.
        return row;
    }

    @Override
    public int getCount () {
        // Reports 1 while in placeholder mode so the list still draws the "no products" message
        // row.
        return (isEmpty ? 1 : data.length);
    }

    /**
     * Builds a new string adapter for the spinner on every call; getView calls it on each bind of
     * each row.
     */
    private void setSpinner (Spinner spinner, int desde, int hasta, String SymbolType) {
        String[] arrayDropdown = makeArray(desde, hasta, SymbolType);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this.context, R.layout.spinner_item, arrayDropdown);
        spinner.setAdapter(adapter);
    }

    /**
     * Produces hasta - desde + 1 strings, each a number followed by SymbolType; for example, desde
     * 0, hasta 3 and an empty suffix give {"0","1","2","3"}. The desde parameter itself is used as
     * the counter.
     */
    private String[] makeArray (int desde, int hasta, String SymbolType) {
        String[] arrayDropdown = new String[hasta - desde + 1];
        int counter = 0;
        while (desde <= hasta) {
            arrayDropdown[counter] = String.format("%d%s", desde, SymbolType);
            desde++;
            counter++;
        }
        return arrayDropdown;
    }

    /**
     * Caches the child views of a row_pedido row, with fields for both the product variant and the
     * combo variant (those ending in C), so a row can switch between them without new lookups.
     */
    private class CarritoHolder {
        TextView label1;
        TextView nombre;
        TextView cupon;
        TextView precio;
        Spinner cantidad;
        TextView modified;
        UrlImageView imagen;
        RelativeLayout totalLayout;
        TextView totalLabel;
        RelativeLayout cancelarLayout;
        LinearLayout subtotalLayout;
        TextView subtotalLabel;
        TextView descuentoLabel;
        TextView cuentaCC;
        TextView beneficioCumple;
        ImageButton cancelarBtn;
        TextView productoGratis;
        LinearLayout regaliaLayout;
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
        ImageButton programarRecordatorioBtn;
        ImageButton volverAComprarBtn;
        LinearLayout layoutRecordatorio;
    }

    /**
     * Copies an order back into the cart. Each line's SKU is looked up among the products of every
     * locally stored category, and each match is added with the line's COUNT. The info dialog
     * appears after the loop, but only if loading the categories did not throw.
     */
    public void volverAComprar(JSONObject[] data) {
        try {
            // CATEGORIAS must hold objects, each with a PRODUCTOS array whose items carry a
            // numeric ID.
            JSONObject tempo = DataUtils.getLocalData(context, catFile);
            JSONArray cats = tempo.getJSONArray("CATEGORIAS");
            for (int i = 0; i < data.length; i++) {
                try {
                    JSONObject producto = data[i];
                    int id = producto.getInt("SKU");
                    // Only SKUs below 10000000 are searched; larger SKUs are skipped, and the loop
                    // moves on to the next line.
                    if(id < 10000000 && cats != null && cats.length() > 0){
                        for (int j = 0; j < cats.length(); j++) {
                            JSONArray productos = cats.getJSONObject(j).getJSONArray("PRODUCTOS");
                            for (int jk = 0; jk < productos.length(); jk++) {
                                // Every category is scanned with no early exit, so a product
                                // listed in two categories is added once for each match.
                                if (productos.getJSONObject(jk).getInt("ID") == producto.getInt("SKU")) {
                                    preferences.addToCart(productos.getJSONObject(jk), producto.getInt("COUNT"), context);
                                }
                            }
                        }
                    }
                } catch (Exception e){
                    // A failure on one line is logged and only that line is skipped, so the
                    // remaining lines are still processed.
                    Log.e("error", e.getMessage());
                }
            }
            // Shown once after all lines have been tried, whether or not any product matched.
            UiUtils.showInfoDialog(context,"Se han cargado los productos al carrito");
        } catch (Exception e) {

        }
    }
}
