package com.alvivo.android.toptopcoca;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.ui.CarritoAdapter;
import com.alvivo.android.toptopcoca.ui.CombinaAdapter;
import com.alvivo.android.toptopcoca.utils.RestClient;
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
 * Cart screen: lists the stored cart, applies promo codes, coupons and employee benefits, and
 * gates checkout on profile and minimum order.
 */
public class CarritoActivity extends AppCompatActivity {
    private CarritoActivity activity;
    private EditText promocionField;
    private ListView listView;
    private Context context;
    private CarritoAdapter adapter;
    private UserPreferences prefs;
    private ProgressDialog progress;
    private String promoId;
    private double promoValor;
    private boolean promoIsPorcent;
    JSONObject productos[];
    private ImageButton aplicarPromoBtn;
    double subtotal;
    double total;

    private View sombraView;
    private RelativeLayout combinaPopup;
    private ListView combinaListView;
    private TextView combinaLbl, combinaUnitsLbl, combinaPrecioLbl, combinaCantLbl;
    private CombinaAdapter combinaAdapter;
    private ProgressBar termsBar;
    private String moneda;
    private int combinaCant;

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
        setContentView(R.layout.activity_carrito);
        getSupportActionBar().hide();

        context = this;
        activity = this;

        listView = findViewById(R.id.listView);
        promocionField = findViewById(R.id.promocionField);
        aplicarPromoBtn = findViewById(R.id.aplicarBtn);

        sombraView = findViewById(R.id.sombra);
        combinaPopup = findViewById(R.id.popup_combina);
        combinaLbl = findViewById(R.id.label3);
        combinaUnitsLbl = findViewById(R.id.label4);
        combinaPrecioLbl = findViewById(R.id.precioLbl);
        combinaCantLbl = findViewById(R.id.cantLabel);
        combinaListView = findViewById(R.id.listViewCombina);

        // Every new cart screen starts with no shipping address, code, coupon, benefit or user
        // type. The stored values here are cleared before any discount is computed.
        prefs = new UserPreferences(context);
        prefs.removeDireccionEnvio();
        prefs.borrarPromo();
        prefs.clearCuponSeleccionado(0);
        prefs.setPromoReferido("");
        prefs.setBloquearBeneficio("false");
        prefs.setBeneficio("0");
        prefs.setDescuento("0");
        prefs.setTipoUsuario("");
        moneda = prefs.getMoneda();

        productos = prefs.getCart();

        Log.e("DEBUG - COMPANY", prefs.getCompanyId());

        findViewById(R.id.direccionBtn).setVisibility(View.VISIBLE);

          findViewById(R.id.contentLayout).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // getCurrentFocus returns null when no view has focus; the resulting exception is
                // caught, and returning false lets the touch continue to other handlers.
                try {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        // Until the saldo reply arrives the user type is empty, which takes the path with no
        // benefits.
        tipoUsuario = "";
        descuentoCC = 0;
        descuentoCuentaCC = 0;
        disponibleDescuentoCC = 0;
        beneficioCumpleDisponible = 0;
        descuentoCCCumple = 0;
        beneficioCumple = 0;

        // onResume also calls reload, so the first showing sends two saldo requests.
        reload();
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
        // Clearing the task leaves the home screen as the only activity in its stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        finish();
    }

    public void validaPromocion(final View view) {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (promocionField.getText().toString().isEmpty()) {
            UiUtils.showErrorAlert(context, "Alerta", "Debes ingresar un codigo válido.");
            return;
        }
        // A cart holding any product with PROMOCION equal to 1 cannot take a code. A product whose
        // flag cannot be read is treated as not on promotion.
        for (JSONObject product : productos) {
            try {
                if(product.getInt("PROMOCION") == 1) {
                    UiUtils.showErrorAlert(context, "Alerta", "Lo sentimos, el código promocional no aplica con otras promociones");
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String promocion = promocionField.getText().toString();
        String idUsuario = prefs.getUserId();

        progress = UiUtils.showSendingDataDialog(context);
        ServerClient.validaCodigoPromocional(idUsuario, promocion, promoResponseHandler);
    }

    public void seleccionarUbicacion(final View view) {
        // A user id of "0" must complete the profile before picking an address.
        if (prefs.getUserId().equals("0")) {
            showPopupCompleteProfile();
            return;
        }

        double minimo = prefs.getSavedMinimoPedido();
        // The minimum is compared with the cart total before discounts. The format prints up to
        // two decimals with US separators, so 1500.25 shows as "1,500.25" after the currency.
        if (prefs.getCartTotal() < minimo) {
            DecimalFormat decim = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            decim.applyPattern("#,###,###,###.#");
            decim.setMaximumFractionDigits(2);
            UiUtils.showErrorAlert(context, "Alerta",
                    "El mónto mínimo de compra debe de ser de "
                            + String.format("%s%s", moneda, decim.format(minimo)));
            return;
        }
        Intent intent = new Intent(this,SeleccionDireccion2Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    AsyncHttpResponseHandler promoResponseHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(final int statusCode, final Header[] headers, final byte[] bytes) {
            progress.dismiss();
            // validateResponse runs first; when it rejects the body nothing is stored and the
            // field stays editable.
            if (!ServerClient.validateResponse(context, bytes)) {
                return;
            }
            try {
                String jsonString = new String(bytes, "UTF-8");
                JSONObject res = new JSONObject(jsonString);
                promoId = res.getString("ID");
                prefs.setPromoId(promoId);
                promoValor = res.getDouble("VALOR");
                prefs.setPromoValor(String.valueOf(promoValor));
                promoIsPorcent = res.getInt("PORCENTAJE") == 1;
                prefs.setPromoPorcentaje(String.valueOf(promoIsPorcent));
                if(res.has("REFERIDO")) {
                    prefs.setPromoReferido(res.getString("REFERIDO"));
                } else {
                    prefs.setPromoReferido("");
                }

                promocionField.setText(Html.fromHtml(res.getString("NOMBRE")));
                promocionField.setEnabled(false);
                promocionField.setAlpha(0.5f);
                aplicarPromoBtn.setEnabled(false);
                aplicarPromoBtn.setAlpha(0.3f);

                // A promo code and a coupon are exclusive, so a selected coupon is dropped when a
                // code is accepted.
                if(!prefs.getCuponSeleccionado().equals("")) {
                    prefs.clearCuponSeleccionado(0);
                    UiUtils.showInfoDialog(context, "Atención", "Se ha desactivado un cupón seleccionado.");
                }

                if(tipoUsuario.equals("KOF") || tipoUsuario.equals("COMPANY")) {
                    UiUtils.showInfoDialog(context, "Atención", "El código utilizado se aplicará con CERO DESCUENTO si su pedido tiene ACTIVO el Beneficio de Colaboradores.\nNo aplica descuento adicional al activar el Beneficio de Colaboradores.\n");
                } else {
                    UiUtils.showInfoDialog(context, "Felicidades", "Has aplicado un código promocional a tu carrito.");
                }
                // Recomputes discounts with the new code through a fresh saldo request.
                reload();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(final int statusCode, final Header[] headers, final byte[] bytes, final Throwable throwable) {
            progress.dismiss();
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };

    public void showInfo(View view) {
        // Any open combination popup is closed first. Nothing is shown when the stored bodega is
        // empty.
        cancelarCombina(null);
        String website = prefs.getBodega();
        if (!website.isEmpty()) {
            showPopupWithUrl(RestClient.BASE_URL + "detallesBodega.jsp?bodega=" + website);
        }
    }

    public void cancelarCombina(View view) {
        sombraView.setVisibility(View.GONE);
        combinaPopup.setVisibility(View.GONE);
    }

    public void guardarCombina(View view) {
        // If the selection does not validate, the popup stays open so it can be corrected.
        if(combinaAdapter.valida()) {
            try {
                int paquetes = combinaAdapter.paquetes;
                JSONObject producto = combinaAdapter.producto;
                List<JSONObject> datos = combinaAdapter.getData();

                // The chosen combination travels with the product in the cart under COMBINACION.
                producto.put("COMBINACION", new JSONArray(datos));
                prefs.addToCart(producto, paquetes, context);
                reload();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The popup closes even when writing the combination fails.
            sombraView.setVisibility(View.GONE);
            combinaPopup.setVisibility(View.GONE);
        }
    }

    public void abrirCombina(JSONObject combina, int index) {
        // The popup is shown before parsing; on a JSON error it stays visible with the previous
        // adapter. COMBINA_TEXTO is optional and the old label text is kept without it.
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

                // Missing keys keep the previous values, so a reply without SALDO or CUMPLE leaves
                // the balances unchanged.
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
                // Runs only after the user type and balances are known, since montarDescuentos
                // branches on them.
                updateTotal();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(final int statusCode, final Header[] headers, final byte[] bytes, final Throwable throwable) {
            // Each failure sends the same request again at once, with no count or delay.
            ServerClient.obtenerSaldo(prefs.getUserId(), saldoResponseHandler);
        }
    };

    public void showPopupCompleteProfile() {
        AlertDialog alert = new AlertDialog.Builder(context).create();
        LayoutInflater inflater =  getLayoutInflater();
        final View managerPopup = inflater.inflate(R.layout.alert_dialog_completar_perfil, null);

        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // The 20-pixel inset around a transparent background lets the custom layout supply its own
        // look.
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
        alert.getWindow().setBackgroundDrawable(insetDrawable);

        alert.setView(managerPopup);

        ImageView continuarBtn = managerPopup.findViewById(R.id.btn_continuar);
        continuarBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(context, SelectIngresoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                alert.dismiss();
            }
        });

        ImageView cancelarBtn = managerPopup.findViewById(R.id.btn_cancelar);
        cancelarBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alert.dismiss();
            }
        });

        alert.show();
    }

    private void showPopupWithUrl(String url) {
        View managerPopup = getLayoutInflater().inflate(R.layout.alert_dialog_terms, null);
        WebView webView = managerPopup.findViewById(R.id.termsWebView);
        // The progress bar is kept in a field and replaced on each call; it hides when the page
        // finishes loading.
        termsBar = managerPopup.findViewById(R.id.termsProgress);
        termsBar.setVisibility(View.VISIBLE);

        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                termsBar.setVisibility(View.GONE);
            }
        });

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.ok_label), null)
                .setView(managerPopup)
                .create();

        alertDialog.show();
        // The size is set after show, since the window's layout is applied when it is displayed;
        // it is 90 percent of screen width by 60 percent of height.
        alertDialog.getWindow().setLayout((int) (UiUtils.getScreenWidth(this) * 0.9), (int) (UiUtils.getScreenHeight(this) * 0.6));
    }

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
                            // to CarritoAdapter, which reads BENEFICIOCC, BENEFICIOCUMPLE,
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
     * A stored empty promo id means no code is active, so the field is unlocked and the in-memory
     * code is dropped. Totals are redrawn only once the saldo response arrives, not within this
     * call.
     */
    public void reload() {
        try {
            if(prefs.getPromoId().equals("")) {
                promocionField.setText("");
                promocionField.setEnabled(true);
                promocionField.setAlpha(1f);
                aplicarPromoBtn.setEnabled(true);
                aplicarPromoBtn.setAlpha(1f);
                promoId = null;
                promoValor = 0d;
            }
        } catch(Exception e) {

        }
        ServerClient.obtenerSaldo(prefs.getUserId(), saldoResponseHandler);
    }

    /**
     * The cart is read again from preferences so changes made by the adapter or the combination
     * popup are seen. montarDescuentos must run after that read and before the adapter is built,
     * because it annotates those products and sets the figures passed in. subtotal and total both
     * start as the undiscounted cart total.
     */
    public void updateTotal() {
        total = 0;
        prefs = new UserPreferences(context);
        productos = prefs.getCart();
        total = prefs.getCartTotal();
        subtotal = total;

        montarDescuentos();

        if (productos.length > 0) {
            adapter = new CarritoAdapter(activity, productos, total, subtotal,tipoUsuario ,disponibleDescuentoCC, descuentoCCCumple, descuentoCuentaCC, descuentoCC);

        } else {
            adapter = new CarritoAdapter(activity, tipoUsuario, disponibleDescuentoCC, descuentoCCCumple, descuentoCuentaCC, descuentoCC);

        }
        listView.setAdapter(adapter);
    }
}
