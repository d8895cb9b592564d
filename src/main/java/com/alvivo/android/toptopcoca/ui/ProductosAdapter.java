/*
 * Renders a product catalogue list in which each row is either a subcategory header or a product
 * with quantity spinners, prices and badges. Picking a quantity in a spinner writes it to the cart
 * stored in UserPreferences, recalculates the row's prices and refreshes the cart button, count
 * and total passed in from the activity. Products flagged for adults first show an age dialog, and
 * the cart is only changed once that dialog is passed. Each cart change that differs from the
 * stored quantity is also reported to three analytics sinks.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvivo.android.toptopcoca.ProductosActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.BCPTask;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.lotame.android.CrowdControl;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter over a fixed JSONObject array, with the activity's cart widgets held so every quantity
 * change can refresh them directly.
 */
public class ProductosAdapter extends ArrayAdapter<JSONObject> {

	/* id de cliente CrowdControl */
	private static final int CC_CLIENT_ID = 9867; 

    /**
     * Typed as ProductosActivity rather than a plain Context because rows call its layout
     * inflater, fragment manager and abrirCombina.
     */
    ProductosActivity context;
    private UserPreferences preferences;
    /**
     * Created anew on each getView call, so it is only non-null after the first row has been
     * rendered, which always happens before any spinner event can log through it.
     */
    private AppEventsLogger logger;
    private ImageCache imageCache;

    private FirebaseAnalytics mFirebaseAnalytics;
	private CrowdControl ccHttp; // CrowdControl

    int layoutResourceId;
    JSONObject data[] = null;
    /**
     * Scratch slot reused by every getView call; listeners receive the row's views as arguments,
     * so they do not depend on this field keeping its value afterwards.
     */
    ProductoHolder holder = null;
    private ImageButton carritoBtn;
    private TextView carritoCount, carritoTotal;
    /**
     * The currency prefix is read once here, so a currency change in preferences is not picked up
     * until a new adapter is built.
     */
    private String mensaje_envase, moneda;
    /**
     * Checkbox state for the age dialog, shared by every dialog this adapter opens and reset to
     * false each time one is built.
     */
    boolean confirm = false;

    /**
     * The three cart widgets belong to the activity; addToCarrito updates them after every
     * quantity change.
     */
    public ProductosAdapter(ProductosActivity context, JSONObject[] data,
                            String mens, ImageButton carritoBtn, TextView carritoCount, TextView carritoTotal) {
        // The same array is handed to ArrayAdapter for counting and kept in data for getView's
        // direct indexing, so both must stay the same length.
        super(context, R.layout.row_producto, data);

        this.context = context;
        this.data = data;
		Log.e("DEBUG - DataAdapter", Arrays.toString(data));
        this.layoutResourceId = R.layout.row_producto;

        preferences = new UserPreferences(context);
        mensaje_envase = mens;
        imageCache = new ImageCache(context);

        this.carritoBtn = carritoBtn;
        this.carritoCount = carritoCount;
        this.carritoTotal = carritoTotal;

        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

		this.ccHttp = new CrowdControl(context,CC_CLIENT_ID);
        // The currency symbol is prefixed, with no separator, to every price string this adapter
        // formats.
        this.moneda = preferences.getMoneda();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;

        logger = AppEventsLogger.newLogger(this.context);

        if (row == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ProductoHolder();
            holder.productoLayout = row.findViewById(R.id.productoLayout);
            holder.nombre = row.findViewById(R.id.nombreLbl);
            holder.precio = row.findViewById(R.id.precioLbl);
            holder.cantidad = row.findViewById(R.id.cantLbl);
            holder.cantidadBtn = row.findViewById(R.id.cantBnt);

            holder.label1 = row.findViewById(R.id.label1);
            holder.label2 = row.findViewById(R.id.label2);
            holder.imagen = row.findViewById(R.id.imagen);
            holder.nuevo = row.findViewById(R.id.nuevoImg);
            holder.oferta = row.findViewById(R.id.ofertaImg);
            holder.subcatLayout = row.findViewById(R.id.subcatLayout);
            holder.label3 = row.findViewById(R.id.label3);
            holder.combinaBtn = row.findViewById(R.id.combinaBtn);

            holder.productoGratis = row.findViewById(R.id.productoGratis);

            // COMBO VIEW
            holder.productoView = row.findViewById(R.id.producto);
            holder.comboView = row.findViewById(R.id.combo);
            holder.tituloC = row.findViewById(R.id.tituloLbl);
            holder.nombreC = row.findViewById(R.id.nombreLblC);
            holder.label1C = row.findViewById(R.id.label1C);
            holder.precioBruto = row.findViewById(R.id.precioBrutoLbl);
            holder.precioDescuento = row.findViewById(R.id.descuentoLbl);
            holder.precioNeto = row.findViewById(R.id.precioNetoLbl);
            holder.cantidadC = row.findViewById(R.id.cantLblC);
            holder.cantidadBtnC = row.findViewById(R.id.cantBntC);
            holder.nuevoC = row.findViewById(R.id.nuevoImgC);
            holder.ofertaC = row.findViewById(R.id.ofertaImgC);

            row.setTag(holder);
        } else {
			// Recycled rows always carry a holder tag set in the branch above, so getTag() is
			// non-null here.
			Log.e("DEBUG - GET_TAG",convertView.getTag().toString());
            holder = (ProductoHolder) row.getTag();
        }

        final JSONObject producto = data[position];
        try {
            holder.label1.setText(preferences.getEtiquetaPrecio());
            holder.label1C.setText(preferences.getEtiquetaPrecio());

            // A SUBCAT key marks a header row: only the subcategory label shows and none of the
            // product fields are read.
            if (producto.has("SUBCAT")) {
                holder.subcatLayout.setVisibility(View.VISIBLE);
                holder.productoLayout.setVisibility(View.GONE);
                holder.label3.setText(producto.getString("SUBCAT"));
            } else {
                holder.subcatLayout.setVisibility(View.GONE);
                holder.productoLayout.setVisibility(View.VISIBLE);

                // An empty PRODUCTO_GRATIS hides the free-product line; otherwise a styled prefix
                // plus the text is shown.
                if (producto.getString("PRODUCTO_GRATIS").isEmpty()) {
                    holder.productoGratis.setVisibility(View.GONE);
                } else {
                    holder.productoGratis.setVisibility(View.VISIBLE);

                    SpannableStringBuilder builder = new SpannableStringBuilder();

                    String mensaje1 = "¡Gratis! ";
                    SpannableString string1 = new SpannableString(mensaje1);
                    // The span end 9 matches the length of the "¡Gratis! " prefix, including its
                    // trailing space, so colour, font and size cover exactly that prefix.
                    string1.setSpan(new ForegroundColorSpan(AppColors.getRojoCoca()), 0, 9, 0);

                    Typeface tccc = ResourcesCompat.getFont(context, R.font.tccc_medium);
                    string1.setSpan(new CustomTypefaceSpan("", tccc), 0, 9, 0);
                    int semiSize = context.getResources().getDimensionPixelSize(R.dimen.semi_size);
                    string1.setSpan(new AbsoluteSizeSpan(semiSize), 0, 9, 0);
                    builder.append(string1);

                    String mensaje2 = producto.getString("PRODUCTO_GRATIS");
                    SpannableString string2 = new SpannableString(mensaje2);
                    string2.setSpan(new ForegroundColorSpan(Color.BLACK), 0, mensaje2.length(), 0);

                    int textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size);
                    string2.setSpan(new AbsoluteSizeSpan(textSize), 0, mensaje2.length(), 0);
                    builder.append(string2);

                    holder.productoGratis.setText(builder, android.widget.TextView.BufferType.SPANNABLE);
                }

                // The placeholder is set before loading so a recycled row never briefly shows the
                // previous product's image; the url is stored on the view alongside the load call.
                holder.imagen.setImageResource(R.drawable.producto_default);
                holder.imagen.url = producto.getString("IMAGEN");
                UiUtils.loadImageUrl(imageCache, holder.imagen, holder.imagen.url);

                holder.nombre.setText(producto.getString("NOMBRE"));
                holder.nombreC.setText(producto.getString("NOMBRE"));

                // NUEVO takes precedence over OFERTA: a new product never shows the offer badge,
                // even when OFERTA is 1.
                holder.nuevo.setVisibility(producto.getInt("NUEVO") == 1 ? View.VISIBLE : View.GONE);
                holder.nuevoC.setVisibility(producto.getInt("NUEVO") == 1 ? View.VISIBLE : View.GONE);
                if (producto.getInt("NUEVO") == 0) {
                    holder.oferta.setVisibility(producto.getInt("OFERTA") == 1 ? View.VISIBLE : View.GONE);
                    holder.ofertaC.setVisibility(producto.getInt("OFERTA") == 1 ? View.VISIBLE : View.GONE);
                } else {
                    holder.oferta.setVisibility(View.GONE);
                    holder.ofertaC.setVisibility(View.GONE);
                }

                // Any COMBO value other than 1 counts as a plain product, and PRECIO_BRUTO is only
                // read for combos, otherwise 0.
                int combo = producto.getInt("COMBO") == 1 ? 1 : 0;
                double precio = producto.getDouble("PRECIO");
                double precioBruto = combo == 1 ? producto.getDouble("PRECIO_BRUTO") : 0d;

                // Locale.US fixes the comma as the thousands separator and the dot as the decimal
                // point; the later maximum of 2 fraction digits overrides the single # in the
                // pattern, so 1234.567 prints as 1,234.57 and 200.0 as 200.
                DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                df.applyPattern("#,###,###,###.#");
                df.setMaximumFractionDigits(2);

                final int grupos = producto.getInt("GRUPOS");
                final int cantPaquete = producto.getInt("CANT_PAQUETE");
                int max = producto.getInt("MAXIMO");
                boolean needEnvase = producto.getString("ENVASE").equals("TRUE");
                // The stored cart count is in units; dividing by grupos turns it into a spinner
                // position, for example 12 units with grupos 6 gives position 2.
                final int qty = preferences.getCartCount(producto) / grupos;

                // A MAXIMO of 0 means no stated limit and falls back to 500 units. Entries step by
                // grupos, so with grupos 6 the spinner offers 0, 6, 12 up to 498.
                this.setSpinner(holder.cantidad, 0, (max == 0 ? 500 : max), "", grupos);
                this.setSpinner(holder.cantidadC, 0, (max == 0 ? 500 : max), "", grupos);
                final int c = producto.getInt("MAYORES");
                // The selection is set before the listener is attached, so restoring the stored
                // quantity here does not itself go through the listener.
                holder.cantidad.setSelection(qty);
                holder.cantidadBtn.setText(preferences.getCartCount(producto) + "");
                // Both spinners receive the plain product's price label, while the bruto and neto
                // labels belong to the combo view, so a quantity change refreshes both layouts.
                holder.cantidad.setOnItemSelectedListener(this.getListener(c, producto, grupos, holder.precio, holder.precioBruto, holder.precioNeto, df, precio, precioBruto, cantPaquete, needEnvase));
                // combo
                holder.cantidadC.setSelection(qty);
                holder.cantidadBtnC.setText(preferences.getCartCount(producto) + "");
                holder.cantidadC.setOnItemSelectedListener(this.getListener(c, producto, grupos, holder.precio, holder.precioBruto, holder.precioNeto, df, precio, precioBruto, cantPaquete, needEnvase));

                if (qty < 1) {
                    // Here qty is a spinner position, so qty * grupos gives units. Price per package
                    // item, e.g. precio 1200 and cantPaquete 6 -> 200; with 12 units, (1200*12)/6 -> 2400.
                    holder.precio.setText(String.format("%s%s", moneda, df.format(precio / cantPaquete)));
                    holder.precioNeto.setText(String.format("%s%s", moneda, df.format(precio / cantPaquete)));
                } else {
                    holder.precio.setText(String.format("%s%s", moneda, df.format((precio * qty * grupos) / cantPaquete)));
                    holder.precioNeto.setText(String.format("%s%s", moneda, df.format((precio * qty * grupos) / cantPaquete)));
                }

				// COMBINA 0 uses the spinner. Any other value replaces it with a button showing
				// the unit count, and both that button and combinaBtn hand the product and its
				// position to the activity's abrirCombina instead of changing the cart here.
				if (producto.getInt("COMBINA") == 0) {
                    holder.combinaBtn.setVisibility(View.GONE);
                    holder.cantidadBtn.setVisibility(View.GONE);
                    holder.cantidad.setVisibility(View.VISIBLE);
                } else {
                    holder.cantidad.setVisibility(View.GONE);
                    holder.cantidadBtn.setVisibility(View.VISIBLE);
                    holder.cantidadBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.abrirCombina(producto, position);
                        }
                    });

                    holder.combinaBtn.setVisibility(View.VISIBLE);
                    holder.combinaBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.abrirCombina(producto, position);
                        }
                    });
                }

                // Combo rows swap to the combo layout, whose gross price uses the same per-package
                // arithmetic as the net price above.
                if (combo == 1) {
                    holder.comboView.setVisibility(View.VISIBLE);
                    holder.productoView.setVisibility(View.GONE);
                    holder.tituloC.setText(producto.getString("NOMBRE_COMBO"));
                    holder.precioDescuento.setText(producto.getString("DESCUENTO"));
                    if (qty < 1) {
                        holder.precioBruto.setText(String.format("%s%s", moneda, df.format((precioBruto) / cantPaquete)));
                    } else {
                        holder.precioBruto.setText(String.format("%s%s", moneda, df.format((precioBruto * qty * grupos) / cantPaquete)));
                    }
                } else {
                    holder.comboView.setVisibility(View.GONE);
                    holder.productoView.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return row;
    }

    /**
     * Builds the listener for one row's spinner. The arguments capture that row's product, labels
     * and prices, so a recycled holder later bound to another product gets a fresh listener rather
     * than reusing these values.
     */
    private AdapterView.OnItemSelectedListener getListener(final int mayores, final JSONObject producto, final int grupos, final TextView precioLbl, final TextView precioBrutoLbl, final TextView precioNetoLbl, final DecimalFormat df, final double precio, final double precioBruto, final int cantPaquete, final boolean needEnvase) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The age check only runs for a non-zero quantity of a product with MAYORES 1
                // while the stored adult check is false; otherwise the change goes straight to the
                // cart.
                if (pos > 0 && mayores == 1 && !preferences.getCheckMayor()) {

                    final android.app.AlertDialog alert = new android.app.AlertDialog.Builder(context).create();
                    confirm = false;

                    LayoutInflater inflater= context.getLayoutInflater();
                    View ll = inflater.inflate(R.layout.alert_dialog_validar_edad, null);

                    //set inset to alertdialog
                    ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                    // The transparent inset leaves 20 pixels of margin around the custom layout
                    // inside the dialog window.
                    InsetDrawable inset = new InsetDrawable(back, 20);
                    alert.getWindow().setBackgroundDrawable(inset);

                    alert.setView(ll);

                    final Button fecha_nacimiento = ll.findViewById(R.id.btn_fecha_nacimiento);
                    fecha_nacimiento.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The date picker writes the chosen date into this button's text,
                            // which the continue handler then reads and parses as dd/MM/yyyy.
                            showDatePickerDialog(v);
                        }
                    });

                    final EditText cedula = ll.findViewById(R.id.et_cedula);

                    ImageView check = ll.findViewById(R.id.btn_check_confirm);
                    check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // confirm is an adapter field, reset each time a dialog is
                            // built.
                            if(confirm) {
                                ((ImageView) v).setImageResource(R.drawable.check_off);
                                confirm = false;
                            }
                            else {
                                ((ImageView) v).setImageResource(R.drawable.check_on);
                                confirm = true;
                            }
                        }
                    });

                    ImageView continuar = ll.findViewById(R.id.btn_continuar);
                    continuar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String tmp_cedula = cedula.getText().toString();
                            String tmp_fecha = fecha_nacimiento.getText().toString();

                            if(tmp_cedula.equals("")){
                                UiUtils.showErrorAlert(context, "Alerta", "No has escrito un número de cédula.");
                                return;
                            }
                            // Only for the country id CRC must the number parse as a long and be 9
                            // or 12 characters long; other countries only need it to be non-empty.
                            if("CRC".equals(preferences.getPaisId())){
                            	//Valida la cedula
								try{
									// Used only as a format test: anything that is not an integer,
									// including letters or an over-long number, throws and shows
									// the format alert.
									Long.parseLong(tmp_cedula);
									if(tmp_cedula.length() != 9 && tmp_cedula.length() != 12){
										UiUtils.showErrorAlert(context, "Alerta", "El número de cédula debe poseer 9 o 12 caracteres.");
										return;
									}
								}catch(Exception err){
									UiUtils.showErrorAlert(context, "Alerta", "El número de cédula no tiene un formato válido. Debes escribir los 9 dígitos para el caso de cedulas nacionales o 12 para el caso de extranjeros.");
									return;
								}
                            }
                            if(tmp_fecha.equals("")){
                                UiUtils.showErrorAlert(context, "Alerta", "Debés indicar tu fecha de nacimiento.");
                                return;
                            }

                            // The pattern must match the text the date picker writes into the
                            // button; if it does not, parsing throws here and nacimiento stays
                            // null.
                            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                            Date nacimiento = null;
                            try {
                                nacimiento = formatter.parse(tmp_fecha);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // Age in whole years against the current time; 18 is the threshold,
                            // and the checkbox must also be ticked before anything is saved.
                            int edad = getDiffYears(nacimiento, Calendar.getInstance().getTime());
                            if(edad < 18){
                                UiUtils.showErrorAlert(context, "Alerta", "Debés ser mayor de edad para continuar.");
                            }
                            else if(!confirm){
                                UiUtils.showErrorAlert(context, "Alerta", "Para continuar debés confirmar que sos mayor de edad.");
                            }
                            else{
                                // The number and date are stored before the cart is changed, and
                                // the dialog only closes on this path, so every failed check
                                // leaves it open for another try.
                                preferences.setDataMayorEdad(tmp_cedula, tmp_fecha);
                                addToCarrito(pos, producto, grupos, precioLbl, precioBrutoLbl, precioNetoLbl, df, precio, precioBruto, cantPaquete, needEnvase);
                                alert.dismiss();
                            }
                        }
                    });

                    ImageView cancelar = ll.findViewById(R.id.btn_cancelar);
                    cancelar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling puts the spinner back to position 0, and position 0 never
                            // triggers the age check in this listener.
                            parent.setSelection(0);
                            alert.dismiss();
                        }
                    });

                    // Previously stored adult data pre-fills both fields, so a returning user only
                    // has to tick the checkbox and continue.
                    if(!preferences.getCedulaMayor().isEmpty()){
                        cedula.setText(preferences.getCedulaMayor());
                        fecha_nacimiento.setText(preferences.getFechaNacimiento());
                    }

                    alert.show();

                } else {
                    addToCarrito(pos, producto, grupos, precioLbl, precioBrutoLbl, precioNetoLbl, df, precio, precioBruto, cantPaquete, needEnvase);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        };
    }

    /**
     * Opens the activity's date picker fragment bound to the tapped button, which must be a Button
     * for the cast to hold.
     */
    private void showDatePickerDialog(View v) {
        ProductosActivity.DatePickerFragment newFragment = new ProductosActivity.DatePickerFragment((Button) v);
        newFragment.show(context.getSupportFragmentManager(), "datePicker");
    }

    /**
     * Whole years between two dates: the year difference is reduced by one when last falls before
     * first's month and day. Example: 15/08/2000 to 10/08/2018 gives 18, then the same month with
     * day 15 after day 10 makes it 17.
     */
    public static int getDiffYears(Date first, Date last) {
        Calendar a = getCalendar(first);
        Calendar b = getCalendar(last);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }

    /**
     * Wraps a Date in a Locale.US Calendar so the year, month and day fields can be compared.
     */
    public static Calendar getCalendar(Date date) {
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }

    /**
     * Applies a spinner position to the cart and redraws the row's prices and the activity's cart
     * widgets. Here qty is already in units (position times grupos), so the price arithmetic
     * multiplies by qty alone.
     */
    private void addToCarrito(int pos, JSONObject producto, int grupos,
                              TextView precioLbl, TextView precioBrutoLbl, TextView precioNetoLbl,
                              DecimalFormat df, double precio, double precioBruto, int cantPaquete, boolean needEnvase) {
        int qty = pos * grupos;

        // The event is logged only when the quantity really changes, so re-applying the stored
        // quantity, as position restores can do, sends nothing.
        if (qty != preferences.getCartCount(producto)) {
            try {
                // The stored name may hold HTML entities; fromHtml turns it into plain text before
                // it is sent.
                String name = Html.fromHtml(preferences.getNombre()).toString();
                this.logGuardarEnElCarritoEvent(preferences.getUserId(), name, producto.getString("ID"), producto.getString("NOMBRE"), qty);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The cart is written even when qty is 0, and the code relies on addToCart to handle
        // removal at zero.
        preferences.addToCart(producto, qty, context);

        // Zero units shows the per-item price again, for example precio 1200 and cantPaquete 6
        // gives 200. Otherwise position 2 with grupos 6 gives 12 units and (1200 * 12) / 6 = 2400.
        if (qty < 1) {
            precioLbl.setText(String.format("%s%s", moneda, df.format((precio) / cantPaquete)));
            precioNetoLbl.setText(String.format("%s%s", moneda, df.format((precio) / cantPaquete)));
            precioBrutoLbl.setText(String.format("%s%s", moneda, df.format((precioBruto) / cantPaquete)));
        } else {
            // The packaging notice shows on every non-zero change of a product needing ENVASE, as
            // an image banner when the text starts with http and as a text dialog otherwise.
            if (needEnvase && this.mensaje_envase != null && !this.mensaje_envase.equals("")) {
                if (isUrl(this.mensaje_envase))
                    UiUtils.showBannerDialog(context, this.mensaje_envase, new ImageCache(context), context.getLayoutInflater());
                else
                    UiUtils.showInfoDialog(context, "Atención", this.mensaje_envase);
            }
            precioLbl.setText(String.format("%s%s", moneda, df.format((precio * qty) / cantPaquete)));
            precioNetoLbl.setText(String.format("%s%s", moneda, df.format((precio * qty) / cantPaquete)));
            precioBrutoLbl.setText(String.format("%s%s", moneda, df.format((precioBruto * qty) / cantPaquete)));
        }

        // The badge uses getCartCount(null), the count across the whole cart rather than this
        // product.
        if (preferences.isCartEmpty()) {
            carritoBtn.setImageResource(R.drawable.btn_carrito_off);
            carritoCount.setVisibility(View.INVISIBLE);
            carritoTotal.setText(moneda + "0");
        } else {
            carritoBtn.setImageResource(R.drawable.btn_carrito_on);
            carritoCount.setVisibility(View.VISIBLE);
            carritoCount.setText(preferences.getCartCount(null) + "");
            // Same format as the row prices, so the cart total and the row prices round alike.
            DecimalFormat df2 = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            df2.applyPattern("#,###,###,###.#");
            df2.setMaximumFractionDigits(2);
            carritoTotal.setText(moneda + df2.format(preferences.getCartTotal()));
        }
    }

    /**
     * True only for a non-null, non-empty string starting with "http"; any other text is treated
     * as a plain message.
     */
    private boolean isUrl(String mensaje) {
        return !(mensaje == null || mensaje.equals("") || !mensaje.startsWith("http"));
    }

    /**
     * Replaces the spinner's adapter with a fresh list of labels each time a row is bound, so old
     * entries never carry over from a recycled row.
     */
    private void setSpinner(Spinner comboBox, int start, int end, String extra, int modulo) {
        String[] arraySpinner = makeArray(start, end, extra, modulo);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item, arraySpinner);
        comboBox.setAdapter(adapter);
    }

    /**
     * Counts from start to end inclusive in steps of modulo, each with extra appended. The end
     * only appears when it is a multiple of the step away from start: 0 to 10 by 4 gives 0, 4, 8.
     * A modulo of 0 or less would never reach end.
     */
    private String[] makeArray(int start, int end, String extra, int modulo) {
        List<String> result = new ArrayList<>();

        for (int i = start; i <= end; i += modulo) {
            result.add(String.format("%d%s", i, extra));
        }

        String[] arraySpinner = new String[result.size()];
        for (int i = 0; i < result.size(); i++) {
            arraySpinner[i] = result.get(i);
        }
        return arraySpinner;
    }

    /**
     * Logs if the user saves a product to their cart.
     *
     * @param userId the ID of the user
     * @param name the user's name
     * @param productoId the ID of the product that the user added to their cart
     * @param productoName the name of the product
     * @param qty the quantity of the product
     */
	 public void logGuardarEnElCarritoEvent(String userId, String name,
                                            String productoId, String productoName, int qty) {
        // The app-events payload carries user id, plain name, product id and name, and the
        // quantity as an int.
        Bundle params = new Bundle();
        params.putString("IdUsuario", userId);
        params.putString("Usuario", name);
        params.putString("IdProducto", productoId);
        params.putString("Producto", productoName);
        params.putInt("Cantidad", qty);

        // Depends on the logger created in getView.
        logger.logEvent("Guardar en el Carrito", params);

        // Firebase Analytics
        Bundle params2 = new Bundle();
        // The Firebase payload holds SKU, quantity as a string and country, with no user data, and
        // is only sent when an instance was obtained.
        params2.putString("SKU", productoId);
        params2.putString("Cantidad", String.valueOf(qty));
        params2.putString("Pais", preferences.getPais());

        if (this.mFirebaseAnalytics != null) {
            this.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params2);
        }

		// CrowdControl
		if ((ccHttp != null) && ccHttp.isInitialized()) {
			ccHttp.addBehavior(5);
			ccHttp.add("genp=SKU", productoId);
			ccHttp.add("genp=Pais", preferences.getPais());

			BCPTask asyncTask = new BCPTask(ccHttp);
			asyncTask.execute("");
		}
    }

    /**
     * Caches every view of a row; fields ending in C belong to the combo layout, and both layouts
     * are held so getView can switch between them.
     */
    private class ProductoHolder {
        LinearLayout productoLayout;
        TextView nombre;
        TextView nombreC;
        TextView precio;
        TextView precioBruto;
        TextView precioDescuento;
        TextView precioNeto;
        TextView label1;
        TextView label1C;
        TextView label2;
        TextView label3;
        Spinner cantidad;
        Spinner cantidadC;
        Button cantidadBtn;
        Button cantidadBtnC;
        UrlImageView imagen;
        ImageView nuevo;
        ImageView nuevoC;
        ImageView oferta;
        ImageView ofertaC;
        RelativeLayout subcatLayout;
        RelativeLayout productoView;
        RelativeLayout comboView;
        Button combinaBtn;
        TextView tituloC;
        TextView productoGratis;
    }
}
