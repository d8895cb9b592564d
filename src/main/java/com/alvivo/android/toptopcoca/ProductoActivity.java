/*
 * Shows one product, received as a JSON string in the launching intent, and lets the user set how
 * many units go into the cart kept by UserPreferences. onCreate parses the product and binds the
 * views, then reload fills in the name, image, free-product row and price. It then wires either a
 * quantity spinner or, for combinable products, a popup whose CombinaAdapter gathers the mix that
 * guardarCombina saves. Quantities move in steps of GRUPOS, and each price label shows price times
 * quantity divided by CANT_PAQUETE. A nonzero add of a product with MAYORES set to 1, before the
 * age check is stored, first goes through agregar's age dialog; addToCarrito then writes the cart,
 * logs an app event and refreshes the cart total, which onResume also refreshes.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.appevents.AppEventsLogger;
import com.alvivo.android.toptopcoca.ui.CombinaAdapter;
import com.alvivo.android.toptopcoca.ui.ProductosAdapter;
import com.alvivo.android.toptopcoca.ui.UrlImageView;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductoActivity extends AppCompatActivity {
    private Context context;
    private Activity activity;
    private UserPreferences prefs;
    private ImageCache imageCache;
    public UrlImageView image;
    public TextView nombre, precioLbl, productoGratis;
    public Spinner cantidad;
    public LinearLayout layoutGratis;
    public ImageButton btnAgregar;
    /**
     * Mirrors the checkbox image in the age dialog; agregar resets it to false each time the
     * dialog is built, and the continue button refuses to proceed while it is false.
     */
    boolean confirm = false;
    /**
     * Parsed from the "data" extra; it stays null if parsing fails, and reload's catch then
     * swallows the resulting failure.
     */
    private JSONObject prod;
    private String moneda;
    private RelativeLayout combinaPopup;
    Button combinaBtn;
    private CombinaAdapter combinaAdapter;
    private View sombraView;
    private TextView combinaLbl, combinaUnitsLbl, combinaPrecioLbl, combinaCantLbl;
    /**
     * Units per promotion, reread from COMBINA_CANT every time the popup opens.
     */
    private int combinaCant;
    private ListView combinaListView;
    private ImageButton carritoBtn;
    private TextView carritoTotal;
    private AppEventsLogger logger;
    private TextView carritoCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_producto);
        this.getSupportActionBar().hide();

        this.context = this;
        this.activity = this;

        prefs = new UserPreferences(this);

        String data = getIntent().getStringExtra("data");

        try {
            prod = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.logger = AppEventsLogger.newLogger(this.context);

        imageCache = new ImageCache(this.context);
        image = findViewById(R.id.image);

        nombre = findViewById(R.id.nombre);
        cantidad = findViewById(R.id.spinner_cantidad);
        precioLbl = findViewById(R.id.textView_precio);
        layoutGratis = findViewById(R.id.linearLayout_gratis);
        productoGratis = findViewById(R.id.textView_producto_gratis);
        combinaBtn = (Button) findViewById(R.id.combinaBtn);
        sombraView = findViewById(R.id.sombra);
        combinaPopup = (RelativeLayout) findViewById(R.id.popup_combina);
        combinaLbl = (TextView) findViewById(R.id.label3);
        combinaUnitsLbl = (TextView) findViewById(R.id.label4);
        combinaPrecioLbl = (TextView) findViewById(R.id.precioLbl);
        combinaCantLbl = (TextView) findViewById(R.id.cantLabel);
        combinaListView = (ListView) findViewById(R.id.listViewCombina);
        carritoBtn = (ImageButton) findViewById(R.id.cartButton);
        carritoTotal = (TextView) findViewById(R.id.totalLabel);

        btnAgregar = findViewById(R.id.btn_agregar);

        // Read once here and prefixed, with no separator, to every price and cart-total label.
        moneda = prefs.getMoneda();

        // Runs last because it needs every view bound above and the currency already loaded.
        reload();
    }

    /**
     * Fills the views from prod and attaches the listeners; guardarCombina calls it again so the
     * spinner and price follow the newly stored cart count. Any missing key or wrong type jumps to
     * the catch, leaving the later views and listeners as they were.
     */
    public void reload() {
        try {
            nombre.setText(prod.getString("NOMBRE"));

            image.url = prod.getString("IMAGEN");
            UiUtils.loadImageUrl(imageCache, image, prod.getString("IMAGEN"));

            // JSONObject.getString throws when the key is absent, so PRODUCTO_GRATIS must exist;
            // an empty string hides the free-product row.
            if(!prod.getString("PRODUCTO_GRATIS").isEmpty()) {
                productoGratis.setText(prod.getString("PRODUCTO_GRATIS"));
                layoutGratis.setVisibility(View.VISIBLE);
            }
            else {
                productoGratis.setText("");
                layoutGratis.setVisibility(View.GONE);
            }

            boolean combo = prod.getInt("COMBO") == 1;
            double precio = prod.getDouble("PRECIO");
            // PRECIO_BRUTO is read only for combos, so other products need not carry it.
            double bruto = combo ? prod.getDouble("PRECIO_BRUTO") : 0;

            // Locale.US gives comma grouping and a dot decimal; the pattern forces no decimals and
            // the cap rounds past two, so 6000 prints "6,000" and 1234.567 prints "1,234.57".
            DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            format.applyPattern("#,###,###,###.#");
            format.setMaximumFractionDigits(2);

            final int grupos = prod.getInt("GRUPOS");
            final int cantPaquete = prod.getInt("CANT_PAQUETE");
            final int maximo = prod.getInt("MAXIMO");
            final boolean needEnvase = prod.getString("ENVASE").equals("TRUE");
            // Turns the stored count into a spinner position: 12 in the cart with GRUPOS 6 gives
            // position 2, whose label is "12". Integer division drops any remainder that is not a
            // whole step.
            int cantSeleccionada = prefs.getCartCount(prod) / grupos;
            // Options run from 0 to MAXIMO in steps of GRUPOS, with 500 used when MAXIMO is 0;
            // MAXIMO 24 and GRUPOS 6 give 0, 6, 12, 18 and 24.
            setSpinner(cantidad, 0, maximo == 0 ? 500 : maximo, "", grupos);

            final int mayores = prod.getInt("MAYORES");
            cantidad.setSelection(cantSeleccionada);
            cantidad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position times GRUPOS recovers the number shown on the chosen label.
                    int cant = position * grupos;
                    // Writing is allowed for a removal, for a product that is not adults-only, or
                    // once the age check has been stored.
                    boolean guardar = cant < 1 || mayores != 1 || prefs.getCheckMayor();
                    // Logs only a real change, so reselecting the count already in the cart sends
                    // no event.
                    if (guardar && cant != prefs.getCartCount(prod)) {
                        try {
                            String userName = Html.fromHtml(prefs.getNombre()).toString();
                            logGuardarEnElCarritoEvent(prefs.getUserId(), userName, prod.getString("ID"), prod.getString("NOMBRE"), cant);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Choosing a spinner item writes to the cart at once, a count of 0 included,
                    // without going through btnAgregar, except a nonzero count of an adults-only
                    // product while the age check is still pending.
                    if (guardar) {
                        prefs.addToCart(prod, cant, context);
                    }
                    // At zero the label shows the price of one unit; PRECIO 3000 with CANT_PAQUETE
                    // 6 shows 500, and choosing 12 shows 3000 × 12 / 6 = 6000.
                    if (cant < 1) {
                        precioLbl.setText(String.format("%s%s", moneda, format.format(precio / cantPaquete)));
                    } else {
                        precioLbl.setText(String.format("%s%s", moneda, format.format((precio * cant) / cantPaquete)));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Reads the spinner position at tap time and goes through agregar, so the age gate
            // applies here.
            btnAgregar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    agregar(cantidad.getSelectedItemPosition(), mayores, prod, grupos, precioLbl, format, precio, bruto, cantPaquete, needEnvase);
                }
            });
            if (cantSeleccionada < 1) {
                precioLbl.setText(String.format("%s%s", moneda, format.format(precio / cantPaquete)));
            } else {
                // cantSeleccionada × grupos is the stored count rounded down to a whole step, so
                // this matches what the spinner listener would show.
                precioLbl.setText(String.format("%s%s", moneda, format.format((precio * cantSeleccionada * grupos) / cantPaquete)));
            }
            // COMBINA 0 keeps the plain spinner; any other value replaces it with a button that
            // opens the mix popup with zero packages.
            if (prod.getInt("COMBINA") == 0) {
                combinaBtn.setVisibility(View.GONE);
                cantidad.setVisibility(View.VISIBLE);
            } else {
                cantidad.setVisibility(View.GONE);
                combinaBtn.setVisibility(View.VISIBLE);
                combinaBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        abrirCombina(prod, 0);
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The suffix is appended to every label; the only caller passes an empty one, so labels are
     * plain numbers.
     */
    private void setSpinner(Spinner spinner, int min, int max, String terminacion, int grupos) {
        String [] options = makeArray(min, max, terminacion, grupos);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item_cantidad, options);
        spinner.setAdapter(adapter);
    }

    /**
     * Includes max only when max − min is a multiple of grupos; 0 to 500 in steps of 6 stops at
     * 498 with 84 entries. grupos must be positive, because at 0 the loop never advances.
     */
    private String [] makeArray(int min, int max, String terminacion, int grupos) {
        ArrayList<String> lista = new ArrayList<>();

        for (int i = min; i <= max; i += grupos) {
            lista.add(String.format("%d%s", i, terminacion));
        }

        String [] array = new String[lista.size()];

        for (int i = 0; i < lista.size(); i++) {
            array[i] = lista.get(i);
        }

        return array;
    }

    /**
     * Hands the tapped date button to ProductosActivity.DatePickerFragment; the continue handler
     * later parses that button's text as dd/MM/yyyy.
     */
    private void showDatePickerDialog(View v) {
        new ProductosActivity.DatePickerFragment((Button) v).show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Shows the dim overlay and the popup, then builds a CombinaAdapter from COMBINACIONES. The
     * adapter gets the count and price labels to update and the package count that guardarCombina
     * later stores. COMBINA_TEXTO is optional, but a missing COMBINA_CANT or COMBINACIONES skips
     * the adapter setup while the popup stays visible.
     */
    public void abrirCombina(JSONObject producto, int paquetes) {
        sombraView.setVisibility(View.VISIBLE);
        combinaPopup.setVisibility(View.VISIBLE);

        try {
            if (producto.has("COMBINA_TEXTO")) {
                combinaLbl.setText(producto.getString("COMBINA_TEXTO"));
            }

            combinaCant = producto.getInt("COMBINA_CANT");
            // COMBINA_CANT 6 reads "1 promoción = 6 unidades".
            combinaUnitsLbl.setText(String.format("1 promoción = %d unidades", combinaCant));

            JSONArray array = producto.getJSONArray("COMBINACIONES");
            JSONObject [] elementos = new JSONObject[array.length()];
            for (int i = 0; i < array.length(); i++) {
                elementos[i] = array.getJSONObject(i);
            }
            combinaAdapter = new CombinaAdapter(this, elementos, combinaCantLbl, combinaPrecioLbl, producto, paquetes);
            combinaListView.setAdapter(combinaAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts whole years by subtracting calendar years and taking one off if last falls before
     * first's anniversary; 15/08/2000 to 10/08/2018 gives 18 − 1 = 17.
     */
    public static int getDiffYears(Date first, Date last) {
        Calendar a = ProductosAdapter.getCalendar(first);
        Calendar b = ProductosAdapter.getCalendar(last);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }

    /**
     * Stores pos × grupos units, logging only when that differs from the stored count. An
     * unchanged nonzero count is still rewritten, and its dialogs still show.
     */
    private void addToCarrito(int pos, JSONObject prod, int grupos, TextView precioLbl, DecimalFormat format, double precio, double bruto, int cantPaquete, boolean needEnvase) {
        int cant = pos * grupos;
        if (cant != prefs.getCartCount(prod)) {
            try {
                String userName = Html.fromHtml(prefs.getNombre()).toString();
                logGuardarEnElCarritoEvent(prefs.getUserId(), userName, prod.getString("ID"), prod.getString("NOMBRE"), cant);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // When both the stored and the new count are zero, nothing is written, refreshed or
            // shown.
            if (cant < 1) return;
        }
        prefs.addToCart(prod, cant, context);

        if (cant < 1) {
            precioLbl.setText(String.format("%s%s", moneda, format.format(precio / cantPaquete)));
        } else {
            // For products with ENVASE set, a saved non-empty order message is shown on every
            // nonzero add. It appears as an image banner when it starts with http, otherwise as an
            // info dialog, ahead of the added-to-cart notice.
            if (needEnvase && prefs.getSavedMensajePedido() != null && !prefs.getSavedMensajePedido().equals("")) {
                if (isUrl(prefs.getSavedMensajePedido())) {
                    UiUtils.showBannerDialog(this, prefs.getSavedMensajePedido(), new ImageCache(context), getLayoutInflater());
                } else {
                    UiUtils.showInfoDialog(context, "Atención", prefs.getSavedMensajePedido());
                }
            }

            precioLbl.setText(String.format("%s%s", moneda, format.format((cant * precio) / cantPaquete)));
        }

        // Same cart-total refresh as onResume, so the header follows the write just made.
        if(prefs.isCartEmpty()){
            carritoBtn.setImageResource(R.drawable.btn_carrito_off);
            carritoTotal.setText(moneda + "0");
        } else {
            carritoBtn.setImageResource(R.drawable.btn_carrito_off);
            DecimalFormat formatcarro = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatcarro.applyPattern("#,###,###,###.#");
            formatcarro.setMaximumFractionDigits(2);
            carritoTotal.setText(moneda + formatcarro.format(prefs.getCartTotal()));
        }

        // The confirmation appears only for additions, not when the count is set to zero.
        if(cant>0) {
            UiUtils.showInfoDialog(context, "Producto agregado al carrito.");
        }
    }

    /**
     * A plain prefix test, so both http and https addresses count.
     */
    private boolean isUrl(String url) {
        return url != null && !url.equals("") && url.startsWith("http");
    }

    /*
        Registra el evento de FB cuando se añade el producto al carrito con las variables descritas a continuación:
            IdUsuario = ID de cliente
            Usuario = Nombre del cliente
            IdProducto = ID del producto
            Producto = Nombre del Producto
            Cantidad = Cantidad agregada al carrito
    */
    public void logGuardarEnElCarritoEvent(String userId, String userName, String productId, String productName, int cantidad) {
        Bundle parameters = new Bundle();
        parameters.putString("IdUsuario", userId);
        parameters.putString("Usuario", userName);
        parameters.putString("IdProducto", productId);
        parameters.putString("Producto", productName);
        parameters.putInt("Cantidad", cantidad);

        // Both the spinner listener and addToCarrito reach this only when the new count differs
        // from the stored one.
        this.logger.logEvent("Guardar en el Carrito", parameters);
    }

    public void agregar(final int pos, final int mayores, final JSONObject prod, final int grupos, final TextView precioLbl, final DecimalFormat format, final double precio, final double bruto, final int cantPaquete, final boolean needEnvase) {
        // Only a nonzero add of an adults-only product without a stored age check opens the
        // dialog; removals never prompt.
        if (pos > 0 && mayores == 1 && !prefs.getCheckMayor()) {

            final AlertDialog alert = new AlertDialog.Builder(context).create();
            confirm = false;

            View view = getLayoutInflater().inflate(R.layout.alert_dialog_validar_edad, null);
            // A transparent background inset 20 pixels on each side lets the inflated layout's own
            // look show with a margin.
            Drawable d = new ColorDrawable(Color.TRANSPARENT);
            InsetDrawable inset = new InsetDrawable(d, 20);
            alert.getWindow().setBackgroundDrawable(inset);
            alert.setView(view);

            final Button btnFecha = (Button) view.findViewById(R.id.btn_fecha_nacimiento);
            btnFecha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePickerDialog(v);
                }
            });
            final EditText etCedula = (EditText) view.findViewById(R.id.et_cedula);
            ((ImageView) view.findViewById(R.id.btn_check_confirm)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirm) {
                        ((ImageView) v).setImageResource(R.drawable.check_off);
                        confirm = false;
                    } else {
                        ((ImageView)v).setImageResource(R.drawable.check_on);
                        confirm = true;
                    }
                }
            });
            ImageView btnContinuar = (ImageView) view.findViewById(R.id.btn_continuar);
            btnContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String cedula = etCedula.getText().toString();
                    String fecha = btnFecha.getText().toString();
                    // Checks run in order: cédula present, its length for CRC, date present, age
                    // of at least 18, then the checkbox. Each failure shows an alert and keeps the
                    // dialog open.
                    if (cedula.equals("")) {
                        UiUtils.showErrorAlert(context, "Alerta", "No has escrito un número de cédula.");
                        return;
                    } else {
                        // The length rule applies only when the country id is "CRC": 9 or 12
                        // characters are accepted.
                        if ("CRC".equals(prefs.getPaisId())) {
                            try {
                                if (cedula.length() != 9 && cedula.length() != 12) {
                                    UiUtils.showErrorAlert(context, "Alerta", "El número de cédula debe poseer 9 o 12 caracteres.");
                                    return;
                                }
                            } catch (Exception e) {
                                UiUtils.showErrorAlert(context, "Alerta", "El número de cédula no tiene un formato válido. Debes escribir los 9 dígitos para el caso de cedulas nacionales o 12 para el caso de extranjeros.");
                                return;
                            }
                        }
                    }
                    if (fecha.equals("")) {
                        UiUtils.showErrorAlert(context, "Alerta", "Debés indicar tu fecha de nacimiento.");
                        return;
                    } else {
                        // The button text must be dd/MM/yyyy; the age is taken against the current
                        // time, and under 18 stops here.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        Date bday = null;
                        try {
                            bday = simpleDateFormat.parse(fecha);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        int edad = getDiffYears(bday, Calendar.getInstance().getTime());
                        if (edad < 18) {
                            UiUtils.showErrorAlert(context, "Alerta", "Debés ser mayor de edad para continuar.");
                            return;
                        }
                    }
                    if (!confirm) {
                        UiUtils.showErrorAlert(context, "Alerta", "Para continuar debés confirmar que sos mayor de edad.");
                    } else {
                        // The identity data is saved before the add, and the dialog is dismissed
                        // only after every check has passed.
                        prefs.setDataMayorEdad(cedula, fecha);
                        addToCarrito(pos, prod, grupos, precioLbl, format, precio, bruto, cantPaquete, needEnvase);
                        alert.dismiss();
                    }
                }
            });
            ImageView btnCancelar = (ImageView) view.findViewById(R.id.btn_cancelar);
            btnCancelar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets the spinner to "0"; when that changes the selection, the spinner
                    // listener runs with a count of 0 and writes it to the cart.
                    cantidad.setSelection(0);
                    alert.dismiss();
                }
            });
            // Prefills the saved cédula and birth date so a returning user only confirms.
            if (!prefs.getCedulaMayor().isEmpty()) {
                etCedula.setText(prefs.getCedulaMayor());
                btnFecha.setText(prefs.getFechaNacimiento());
            }
            alert.show();

        } else {
            addToCarrito(pos, prod, grupos, precioLbl, format, precio, bruto, cantPaquete, needEnvase);
        }
    }

    /**
     * Recomputes the cart total on each return to this screen, for example after the cart screen
     * changed it.
     */
    @Override
    protected void onResume() {
        super.onResume();

        DecimalFormat formatcarro = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatcarro.applyPattern("#,###,###,###.#");
        formatcarro.setMaximumFractionDigits(2);

        if(prefs.isCartEmpty()){
            carritoBtn.setImageResource(R.drawable.btn_carrito_off);
            carritoTotal.setText(moneda + "0");
        } else {
            carritoBtn.setImageResource(R.drawable.btn_carrito_off);
            carritoTotal.setText(moneda + formatcarro.format(prefs.getCartTotal()));
        }
    }

    public void goBack(View v) {
        finish();
    }

    public void goCart(View v) {
        Intent intent = new Intent(context, CarritoActivity.class);
        // Opens the cart as a new task and closes any open mix popup first, so it is not still
        // showing on return.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        cancelarCombina(null);
    }

    /**
     * Hides the popup without saving anything; the view argument is unused, so goCart passes null.
     */
    public void cancelarCombina(View v) {
        sombraView.setVisibility(View.GONE);
        combinaPopup.setVisibility(View.GONE);
    }

    /**
     * Saves only when the adapter validates the mix; otherwise the popup stays open. The chosen
     * items are stored as a COMBINACION array on the adapter's product object, which is added to
     * the cart with the adapter's package count, and reload then refreshes the labels. The popup
     * closes even if the JSON write throws.
     */
    public void guardarCombina(View v) {
        if (combinaAdapter.valida()) {
            try {
                int paquetes = combinaAdapter.paquetes;
                JSONObject producto = combinaAdapter.producto;
                List<JSONObject> data = combinaAdapter.getData();

                producto.put("COMBINACION", new JSONArray(data));
                new UserPreferences(context).addToCart(producto, paquetes, context);

                reload();

            } catch (JSONException e) {
                e.printStackTrace();
            }

            sombraView.setVisibility(View.GONE);
            combinaPopup.setVisibility(View.GONE);
        }
    }
}
