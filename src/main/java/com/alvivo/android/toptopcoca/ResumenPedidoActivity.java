package com.alvivo.android.toptopcoca;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.databinding.ActivityResumenPedidoBinding;
import com.alvivo.android.toptopcoca.databinding.DialogFacturaElectronicaBinding;
import com.alvivo.android.toptopcoca.ui.CombinaAdapter;
import com.alvivo.android.toptopcoca.ui.ResumenPedidoAdapter;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order summary: the cart with the same discounts as CarritoActivity (saldo, promo code, coupon,
 * benefits), the chosen shipping address and payment method, optional e-invoice data, and the
 * button that sends the order with hacerPedido. After a sent order the cart is cleared and the
 * checkout popup is shown.
 */
public class ResumenPedidoActivity extends AppCompatActivity {
    private ResumenPedidoActivity activity;
    private ListView listView;
    private Context context;
    private ResumenPedidoAdapter adapter;
    private UserPreferences prefs;
    private ProgressDialog progress;
    private ImageCache imageCache;
    private ActivityResumenPedidoBinding binding;
    private String promoId;
    private double promoValor;
    private boolean promoIsPorcent;
    JSONObject productos[];
    double subtotal;
    double total;

    private View sombraView;
    private RelativeLayout combinaPopup;
    private ListView combinaListView;
    private TextView combinaLbl, combinaUnitsLbl, combinaPrecioLbl, combinaCantLbl;
    private CombinaAdapter combinaAdapter;
    private String moneda;
    private int combinaCant;

    /**
     * Extras from FormaDePagoActivity: TARJETA, SINPE, EFECTIVO or YAPPY, and the cash amount
     * typed for EFECTIVO ("" otherwise).
     */
    private String formaPago;
    private String pagaCon;

    /**
     * E-invoice data typed in the factura electrónica dialog. hacerPedido sends them only when all
     * four are filled.
     */
    private String nombreFacturacion = "";
    private String cedulaFacturacion = "";
    private String correoFacturacion = "";
    private String tipoCedulaFacturacion = "";

    String tipoUsuario;
    double descuento;
    double descuentoCC;
    double descuentoCuentaCC;
    double disponibleDescuentoCC;
    double beneficioCumple;
    double beneficioCumpleDisponible;
    double descuentoCCCumple;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResumenPedidoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        context = this;
        activity = this;
        imageCache = new ImageCache(this);

        listView = binding.listView;

        sombraView = binding.sombra;
        combinaPopup = binding.popupCombina;
        combinaLbl = binding.label3;
        combinaUnitsLbl = binding.label4;
        combinaPrecioLbl = binding.precioLbl;
        combinaCantLbl = binding.cantLabel;
        combinaListView = binding.listViewCombina;

        // Unlike the cart, nothing is reset here: the code, coupon, benefit flag and address chosen
        // on the previous screens are the ones this order uses.
        prefs = new UserPreferences(context);
        moneda = prefs.getMoneda();
        productos = prefs.getCart();

        formaPago = getIntent().getStringExtra("FORMA_PAGO");
        pagaCon = getIntent().getStringExtra("PAGA_CON");

        binding.contentLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        binding.btnAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(v);
            }
        });
        binding.btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome(v);
            }
        });
        binding.cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCart(v);
            }
        });
        binding.enviarPedidoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enviarPedido(v);
            }
        });

        setDireccion();
        setFormaPago();

        tipoUsuario = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    public void goBack(final View view) {
        finish();
    }

    public void goHome(final View view) {
        Intent intent = new Intent(context, ConsumidorActivity2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        finish();
    }

    public void goCart(final View view) {
        Intent intent = new Intent(context, CarritoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        finish();
    }

    /**
     * The shipping address saved by SeleccionDireccion2Activity, written like its row:
     * "Provincia, Canton, Distrito, Direccion".
     */
    private void setDireccion() {
        JSONObject direccion = prefs.getSavedDireccionEnvio();
        try {
            String texto = direccion.getString("Provincia") + ", " + direccion.getString("Canton") + ", "
                    + direccion.getString("Distrito");
            if (direccion.has("Direccion")) {
                texto += ", " + direccion.getString("Direccion");
            }
            binding.labelDireccion.setText(texto);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setFormaPago() {
        String texto;
        switch (formaPago) {
            case "TARJETA":
                texto = "Tarjeta";
                break;
            case "SINPE":
                texto = "SINPE Móvil";
                break;
            case "EFECTIVO":
                texto = "Efectivo";
                break;
            case "YAPPY":
                texto = "Yappy";
                break;
            default:
                texto = formaPago;
        }
        binding.labelFormaPago.setText(texto);

        // Only cash carries an amount to bring on delivery.
        if (formaPago.equals("EFECTIVO") && !pagaCon.isEmpty()) {
            DecimalFormat decim = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            decim.applyPattern("#,###,###,###.#");
            decim.setMaximumFractionDigits(2);
            // FormaDePagoActivity has already parsed the amount.
            String monto = decim.format(Double.parseDouble(pagaCon));
            binding.labelSobreEntrega.setText(String.format("Paga con: %s%s", moneda, monto));
            binding.labelSobreEntrega.setVisibility(View.VISIBLE);
        } else {
            binding.labelSobreEntrega.setVisibility(View.GONE);
        }
    }

    /**
     * The cart total, the address and the payment method were checked on the previous screens.
     */
    public void enviarPedido(final View view) {
        // The code-and-benefit block setting of the user's type goes with the order.
        String bloqPromCod = "";
        if (tipoUsuario.equals("COMPANY")) {
            bloqPromCod = prefs.getBloqPromCodCompany();
        } else if (tipoUsuario.equals("KOF")) {
            bloqPromCod = prefs.getBloqPromCodKof();
        }

        // The selected coupon is stored as its JSON; its ID is what the order names.
        String idCupon = "";
        if (!prefs.getCuponSeleccionado().equals("")) {
            try {
                idCupon = new JSONObject(prefs.getCuponSeleccionado()).getString("ID");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        binding.enviarPedidoBtn.setEnabled(false);
        progress = UiUtils.showSendingDataDialog(context);
        ServerClient.hacerPedido(prefs.getUserId(), productos, prefs.getSavedDireccionEnvio(), promoId,
                prefs.getCedulaMayor(), prefs.getFechaNacimiento(), prefs.getPromoReferido(),
                formaPago, pagaCon, prefs.getBloquearBeneficio(), bloqPromCod,
                nombreFacturacion, cedulaFacturacion, correoFacturacion, tipoCedulaFacturacion,
                idCupon, pedidoResponseHandler);
    }

    AsyncHttpResponseHandler pedidoResponseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(final int statusCode, final Header[] headers, final byte[] bytes) {
            progress.dismiss();
            if (!ServerClient.validateResponse(context, bytes)) {
                binding.enviarPedidoBtn.setEnabled(true);
                return;
            }

            prefs.clearCart();

            // Closing the popup leaves the consumer home as the root with the order list on top.
            DialogInterface.OnClickListener alCerrar = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent home = new Intent(context, ConsumidorActivity2.class);
                    home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    Intent pedidos = new Intent(context, MisPedidosActivity.class);
                    startActivities(new Intent[]{home, pedidos});
                    finish();
                }
            };

            String popup = prefs.getPopupCheckout();
            if (popup != null && !popup.isEmpty()) {
                UiUtils.showBannerDialogPedido(activity, popup, imageCache, getLayoutInflater(), alCerrar);
            } else {
                UiUtils.showInfoDialog(context, "Felicidades", "Tu pedido ha sido enviado.", alCerrar);
            }
        }

        @Override
        public void onFailure(final int statusCode, final Header[] headers, final byte[] bytes, final Throwable throwable) {
            progress.dismiss();
            binding.enviarPedidoBtn.setEnabled(true);
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };

    /**
     * Shows dialog_factura_electronica. The typed data is kept for hacerPedido; all four fields
     * are needed, since the order sends them only together.
     */
    public void facturaElectronica() {
        AlertDialog alert = new AlertDialog.Builder(context).create();
        final DialogFacturaElectronicaBinding dialogBinding = DialogFacturaElectronicaBinding.inflate(getLayoutInflater());

        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
        alert.getWindow().setBackgroundDrawable(insetDrawable);
        alert.setView(dialogBinding.getRoot());

        final String[] tiposCedula = new String[]{"Física", "Jurídica", "DIMEX", "NITE"};
        ArrayAdapter<String> tiposAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, tiposCedula);
        dialogBinding.spinnerTipoCedula.setAdapter(tiposAdapter);

        dialogBinding.editTextNombre.setText(nombreFacturacion);
        dialogBinding.editTextCedula.setText(cedulaFacturacion);
        dialogBinding.editTextCorreo.setText(correoFacturacion);
        for (int i = 0; i < tiposCedula.length; i++) {
            if (tiposCedula[i].equals(tipoCedulaFacturacion)) {
                dialogBinding.spinnerTipoCedula.setSelection(i);
            }
        }

        dialogBinding.btnGuardar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String nombre = dialogBinding.editTextNombre.getText().toString().trim();
                String cedula = dialogBinding.editTextCedula.getText().toString().trim();
                String correo = dialogBinding.editTextCorreo.getText().toString().trim();
                Object tipo = dialogBinding.spinnerTipoCedula.getSelectedItem();

                if (nombre.isEmpty() || cedula.isEmpty() || correo.isEmpty() || tipo == null) {
                    UiUtils.showErrorAlert(context, "Alerta", "Debes completar todos los datos de facturación.");
                    return;
                }

                nombreFacturacion = nombre;
                cedulaFacturacion = cedula;
                correoFacturacion = correo;
                tipoCedulaFacturacion = tipo.toString();
                alert.dismiss();
            }
        });

        dialogBinding.btnCancelar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alert.dismiss();
            }
        });

        alert.show();
    }

    public void cancelarCombina(View view) {
        sombraView.setVisibility(View.GONE);
        combinaPopup.setVisibility(View.GONE);
    }

    public void guardarCombina(View view) {
        if(combinaAdapter.valida()) {
            try {
                int paquetes = combinaAdapter.paquetes;
                JSONObject producto = combinaAdapter.producto;
                List<JSONObject> datos = combinaAdapter.getData();

                producto.put("COMBINACION", new JSONArray(datos));
                prefs.addToCart(producto, paquetes, context);
                reload();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sombraView.setVisibility(View.GONE);
            combinaPopup.setVisibility(View.GONE);
        }
    }

    public void abrirCombina(JSONObject combina, int index) {
        sombraView.setVisibility(View.VISIBLE);
        combinaPopup.setVisibility(View.VISIBLE);

        try {
            if (combina.has("COMBINA_TEXTO")) {
                combinaLbl.setText(combina.getString("COMBINA_TEXTO"));
            }
            combinaCant = combina.getInt("COMBINA_CANT");
            combinaUnitsLbl.setText(String.format("1 promoción = %d unidades", combinaCant));

            JSONArray combinaciones = combina.getJSONArray("COMBINACIONES");
            JSONObject[] array = new JSONObject[combinaciones.length()];
            for (int i = 0; i < combinaciones.length(); i++) {
                array[i] = combinaciones.getJSONObject(i);
            }
            combinaAdapter = new CombinaAdapter(this, array, combinaCantLbl, combinaPrecioLbl,combina, index);
            combinaListView.setAdapter(combinaAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    AsyncHttpResponseHandler saldoResponseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(final int statusCode, final Header[] headers, final byte[] bytes) {
            try {
                String jsonString = new String(bytes, "UTF-8");
                JSONObject res = new JSONObject(jsonString);
                cancelarCombina(null);

                if (res.has("SALDO")) {
                    descuentoCuentaCC = res.getDouble("SALDO");
                    disponibleDescuentoCC = res.getDouble("SALDO");
                }

                if (res.has("TIPOUSUARIO")) {
                    tipoUsuario = res.getString("TIPOUSUARIO");
                    prefs.setTipoUsuario(res.getString("TIPOUSUARIO"));
                }

                if (res.has("CUMPLE")) {
                    beneficioCumple = res.getDouble("CUMPLE");
                    beneficioCumpleDisponible = res.getDouble("CUMPLE");
                }
                updateTotal();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(final int statusCode, final Header[] headers, final byte[] bytes, final Throwable throwable) {
            ServerClient.obtenerSaldo(prefs.getUserId(), saldoResponseHandler);
        }
    };

    public void montarDescuentos() {
        // Every pool is reset from the full balances fetched by the saldo request, so calling this
        // again recomputes from scratch instead of spending twice.
        descuento = 0;
        disponibleDescuentoCC = descuentoCuentaCC;
        descuentoCC = 0;
        beneficioCumpleDisponible = beneficioCumple;
        descuentoCCCumple = 0;

        // remaining value of a fixed-amount promo code, shared across products
        double codigoRestante = 0;

        if (promoId != null) {
            if (!promoIsPorcent) {
                codigoRestante = promoValor;
            }
        }

        for (int i = 0; i < productos.length; i++) {
            JSONObject producto = productos[i];
            try {
                double precio = producto.getDouble("PRECIO");
                int cantPaquete = producto.getInt("CANT_PAQUETE");
                int cantidad = producto.getInt("COUNT");
                // PRECIO is the package price and COUNT is in units, so line amounts are cantidad
                // * precioItem. Example: 12 per pack of 6 gives 2 per unit, and 12 units give 24.
                // CANT_PAQUETE must be nonzero; dividing a double by an int 0 gives Infinity
                // instead of throwing.
                double precioItem = precio / cantPaquete;
                String permitirBeneficio, permitirCodigoProm;
                double montoBeneficio = 0, montoCodigo = 0;
                int paquetesBeneficio = 0;
                boolean isCompany = tipoUsuario.equals("COMPANY");

                if(isCompany) {
                    permitirBeneficio = producto.getString("PERMITIR_BENEFICIO");
                    if(permitirBeneficio.equals("1")) {
                        // For COMPANY the balance is spent in currency and is all or nothing per
                        // line: a line is covered only if the remaining balance pays all of it.
                        // Example: balance 50 and two lines of 30 cover the first, leave 20, and
                        // strip BENEFICIOCC from the second.
                        if (disponibleDescuentoCC >= cantidad * precioItem && !prefs.getBloquearBeneficio()) {
                            disponibleDescuentoCC -= cantidad * precioItem;
                            montoBeneficio += cantidad * precioItem;
                            descuentoCC += cantidad * precioItem;
                            // Products are annotated in place; these same objects are later passed
                            // to ResumenPedidoAdapter, which reads BENEFICIOCC, BENEFICIOCUMPLE,
                            // DESCUENTOCODIGO and REGALIA.
                            producto.put("BENEFICIOCC", montoBeneficio);
                        } else {
                            try {
                                producto.remove("BENEFICIOCC");
                            } catch (Exception exp) {}
                        }
                    }
                    permitirCodigoProm = producto.getString("PERMITIR_CODIGO_PROM");

                    if (permitirCodigoProm.equals("1")) {
                        // A setting that is neither empty nor "1" judges the code per product: it
                        // applies only if the benefit is blocked or this line received none.
                        // Otherwise the code is allowed only when the account balance is 0.
                        if (!prefs.getBloqPromCodCompany().equals("") && !prefs.getBloqPromCodCompany().equals("1")) {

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

                        try {
                            producto.remove("REGALIA");
                        } catch (Exception e) {
                        }
                        // A coupon never stacks with a promo code, nor with an active, unblocked
                        // balance benefit. The previous REGALIA is removed first so a coupon that
                        // no longer fits leaves no stale tag.
                        if (promoId != null || (!prefs.getBloquearBeneficio() && descuentoCuentaCC != 0)) {
                            // no aplicar cupón

                        } else if (!prefs.getCuponSeleccionado().equals("")) {
                            JSONObject cupon = new JSONObject(prefs.getCuponSeleccionado());
                            // The coupon applies only to the product whose ID equals its SKU, with
                            // the minimum checked against that line's amount. Example: a 10
                            // percent coupon on a line of 80 discounts 8.
                            if (cupon.getInt("SKU") == producto.getInt("ID")) {
                                double montoTotal = cantidad * precioItem;
                                if (montoTotal >= cupon.getDouble("MINIMOMONTO")) {
                                    double descuentoActual = 0;
                                    // A REGALIA coupon only tags the product with the gift and
                                    // adds nothing to descuento.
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
                                    // Clearing the coupon in preferences makes later products in
                                    // this same pass see no coupon.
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
                    permitirBeneficio = producto.getString("PERMITIR_BENEFICIO");
                    if (permitirBeneficio.equals("1")) {
                        // Birthday benefit is counted in whole packages and only when the line is
                        // an exact number of packages, so 14 units in packs of 6 get none.
                        // Example: 3 packages available, 12 units in packs of 6 give 2 packages,
                        // leaving 1.
                        if (beneficioCumpleDisponible > 0 && cantidad % cantPaquete == 0) {
                            paquetesBeneficio = cantidad / cantPaquete;
                            if (beneficioCumpleDisponible > paquetesBeneficio) {
                                beneficioCumpleDisponible = beneficioCumpleDisponible - paquetesBeneficio;
                            } else {
                                paquetesBeneficio = (int) beneficioCumpleDisponible;
                                beneficioCumpleDisponible = 0;
                            }
                            montoBeneficio = paquetesBeneficio * cantPaquete * precioItem;
                            descuentoCCCumple += montoBeneficio;
                            producto.put("BENEFICIOCUMPLE", montoBeneficio);
                        } else {
                            try {
                                producto.remove("BENEFICIOCUMPLE");
                            } catch (Exception exp) {
                            }
                        }
                        // For this user type the SALDO balance is spent in packages, not currency,
                        // and each covered package is discounted at half price. paquetesBeneficio
                        // is 0 when the birthday step did not apply, so every package counts.
                        // Example: 5 packages, 2 birthday, 3 payable, 2 available gives 2 * 6 * 2
                        // / 2 = 12 at a unit price of 2.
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
                        // Resetting here keeps montoBeneficio at 0, so the per-product code rule
                        // treats lines without the benefit as unbenefited.
                        montoBeneficio = 0;
                    }
                    permitirCodigoProm = producto.getString("PERMITIR_CODIGO_PROM");
                    montoCodigo = 0;

                    if (permitirCodigoProm.equals("1")) {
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

                            // Here both balances must be 0 unless the benefit is blocked, so a
                            // pending birthday benefit also suppresses the code.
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
                    permitirCodigoProm = producto.getString("PERMITIR_CODIGO_PROM");
                    montoCodigo = 0;

                    if (permitirCodigoProm.equals("1")) {
                        // Users of any other type, including the empty type before saldo arrives,
                        // get the code with no benefit checks, and a coupon only when no code is
                        // active.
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

        // Totals are stored as strings; the benefit figure is the sum of the balance part and the
        // birthday part.
        prefs.setDescuento(String.valueOf(descuento));
        prefs.setBeneficio(String.valueOf(descuentoCC + descuentoCCCumple));
    }

    /**
     * The promo code accepted in the cart is read back from preferences (an empty id means none),
     * then the saldo request recomputes the discounts and redraws the list.
     */
    public void reload() {
        if (prefs.getPromoId().equals("")) {
            promoId = null;
            promoValor = 0d;
            promoIsPorcent = false;
        } else {
            promoId = prefs.getPromoId();
            promoValor = prefs.getPromoValor();
            promoIsPorcent = prefs.getPromoPorcentaje();
        }
        ServerClient.obtenerSaldo(prefs.getUserId(), saldoResponseHandler);
    }

    /**
     * Same as CarritoActivity.updateTotal: the cart is read again, annotated by montarDescuentos
     * and handed to the adapter.
     */
    public void updateTotal() {
        total = 0;
        prefs = new UserPreferences(context);
        productos = prefs.getCart();
        total = prefs.getCartTotal();
        subtotal = total;

        montarDescuentos();

        if (productos.length > 0) {
            adapter = new ResumenPedidoAdapter(activity, productos, total, subtotal, tipoUsuario, disponibleDescuentoCC, descuentoCCCumple, descuentoCuentaCC, descuentoCC);
        } else {
            adapter = new ResumenPedidoAdapter(activity);
        }
        listView.setAdapter(adapter);
    }
}
