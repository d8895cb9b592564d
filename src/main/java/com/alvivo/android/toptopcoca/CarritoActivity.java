/*
 * Shopping-cart screen. On creation it clears stored address, promo, coupon, referral, benefit,
 * discount and user-type data in UserPreferences, loads the cart, and calls reload(), which also
 * runs on every resume. reload() unlocks the promo field when no promo id is stored, then requests
 * the balance with saldoResponseHandler. validaPromocion() sends a code to the server, and
 * promoResponseHandler stores the returned promo in both fields and preferences, locks the input
 * and calls reload() again. seleccionarUbicacion() lets only a registered user whose cart meets
 * the minimum order go on to address selection, and updateTotal() rebuilds the list adapter from
 * the cart and the inherited discount fields.
 */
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


import com.alvivo.android.toptopcoca.ui.CarritoAdapter;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class CarritoActivity extends BaseCarritoActivity {
    /**
     * Holds this same instance; updateTotal passes it to CarritoAdapter as its owner.
     */
    private CarritoActivity activity;
    private EditText promocionField;
    private ListView listView;
    private CarritoAdapter adapter;
    private ProgressDialog progress;
    private ImageButton aplicarPromoBtn;
    /**
     * Both are set to the stored cart total in updateTotal, so they are equal before
     * montarDescuentos runs.
     */
    double subtotal;
    double total;

    /**
     * Spinner of the most recently opened web popup, kept as a field so its WebViewClient can hide
     * it when the page finishes.
     */
    private ProgressBar termsBar;
    /**
     * Currency prefix read once in onCreate and placed before the amount in the minimum-order
     * alert.
     */
    private String moneda;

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

        prefs = new UserPreferences(context);
        // Each new cart screen starts with no delivery address, promo, selected coupon, referral,
        // benefit or discount left from an earlier visit.
        prefs.removeDireccionEnvio();
        prefs.borrarPromo();
        prefs.clearCuponSeleccionado(0);
        prefs.setPromoReferido("");
        prefs.setBloquearBeneficio("false");
        prefs.setBeneficio("0");
        prefs.setDescuento("0");
        prefs.setTipoUsuario("");
        moneda = prefs.getMoneda();

        // Loaded here so validaPromocion can scan the products even before updateTotal reloads
        // them.
        productos = prefs.getCart();

        Log.e("DEBUG - COMPANY", prefs.getCompanyId());

        findViewById(R.id.direccionBtn).setVisibility(View.VISIBLE);

          // Touching the content area hides the keyboard; returning false lets the touch still
          // reach the views. With no focused view, getCurrentFocus() returns null and the
          // exception is caught.
          findViewById(R.id.contentLayout).setOnTouchListener(new View.OnTouchListener() {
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
        // Zeroes the inherited discount and benefit fields before the first reload, so the first
        // adapter is built without them.
        tipoUsuario = "";
        descuentoCC = 0;
        descuentoCuentaCC = 0;
        disponibleDescuentoCC = 0;
        beneficioCumpleDisponible = 0;
        descuentoCCCumple = 0;
        beneficioCumple = 0;

        reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreate, so a fresh launch runs reload twice; coming back from
        // another screen re-reads the promo state and refreshes the balance.
        reload();
    }

    public void goBack(final View view) {
        finish();
    }

    public void goHome(final View view) {
        Intent intent = new Intent(context, ConsumidorActivity2.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so the home screen becomes the only
        // activity.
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

        // Checks run in order: an empty code stops here; then any cart item with PROMOCION equal
        // to 1 stops the request. An item lacking that key throws, is printed and the scan goes
        // on.
        if (promocionField.getText().toString().isEmpty()) {
            UiUtils.showErrorAlert(context, "Alerta", "Debes ingresar un codigo válido.");
            return;
        }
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

        // progress must be set before the request because both handler callbacks dismiss it.
        progress = UiUtils.showSendingDataDialog(context);
        ServerClient.validaCodigoPromocional(idUsuario, promocion, promoResponseHandler);
    }

    public void seleccionarUbicacion(final View view) {
        // A user id of "0" is treated as not registered and gets the complete-profile popup
        // instead.
        if (prefs.getUserId().equals("0")) {
            showPopupCompleteProfile();
            return;
        }

        double minimo = prefs.getSavedMinimoPedido();
        if (prefs.getCartTotal() < minimo) {
            // Locale.US gives comma grouping and a dot decimal, and the two-digit maximum
            // overrides the pattern's single digit: a minimum of 1234.567 with moneda "$" shows
            // "$1,234.57".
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

    /**
     * Handles the promo-code request started in validaPromocion.
     */
    AsyncHttpResponseHandler promoResponseHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(final int statusCode, final Header[] headers, final byte[] bytes) {
            progress.dismiss();
            // When validateResponse returns false, nothing is stored and the field stays editable.
            if (!ServerClient.validateResponse(context, bytes)) {
                return;
            }
            try {
                String jsonString = new String(bytes, "UTF-8");
                JSONObject res = new JSONObject(jsonString);
                // ID, VALOR and PORCENTAJE (1 means a percentage) are kept in fields and saved as
                // strings in preferences. A missing key throws, and the catch prints it and skips
                // the remaining steps.
                promoId = res.getString("ID");
                prefs.setPromoId(promoId);
                promoValor = res.getDouble("VALOR");
                prefs.setPromoValor(String.valueOf(promoValor));
                promoIsPorcent = res.getInt("PORCENTAJE") == 1;
                prefs.setPromoPorcentaje(String.valueOf(promoIsPorcent));
                // REFERIDO is optional; without it the referral is reset to empty so a value from
                // an earlier code is not kept.
                if(res.has("REFERIDO")) {
                    prefs.setPromoReferido(res.getString("REFERIDO"));
                } else {
                    prefs.setPromoReferido("");
                }

                // The field shows the promo name and is locked; reload only unlocks it when the
                // stored promo id is empty.
                promocionField.setText(Html.fromHtml(res.getString("NOMBRE")));
                promocionField.setEnabled(false);
                promocionField.setAlpha(0.5f);
                aplicarPromoBtn.setEnabled(false);
                aplicarPromoBtn.setAlpha(0.3f);

                // A promo code and a selected coupon do not combine, so a selected coupon is
                // cleared and the user is told.
                if(!prefs.getCuponSeleccionado().equals("")) {
                    prefs.clearCuponSeleccionado(0);
                    UiUtils.showInfoDialog(context, "Atención", "Se ha desactivado un cupón seleccionado.");
                }

                // KOF and COMPANY users get a warning about the collaborator benefit instead of
                // the congratulation message.
                if(tipoUsuario.equals("KOF") || tipoUsuario.equals("COMPANY")) {
                    UiUtils.showInfoDialog(context, "Atención", "El código utilizado se aplicará con CERO DESCUENTO si su pedido tiene ACTIVO el Beneficio de Colaboradores.\nNo aplica descuento adicional al activar el Beneficio de Colaboradores.\n");
                } else {
                    UiUtils.showInfoDialog(context, "Felicidades", "Has aplicado un código promocional a tu carrito.");
                }
                // Refreshes the balance and list; the field stays locked because a promo id is now
                // stored.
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
        // Closes the combina popup first, then shows the bodega details page only when a bodega is
        // stored.
        cancelarCombina(null);
        String website = prefs.getBodega();
        if (!website.isEmpty()) {
            showPopupWithUrl(RestClient.BASE_URL + "detallesBodega.jsp?bodega=" + website);
        }
    }

    public void showPopupCompleteProfile() {
        AlertDialog alert = new AlertDialog.Builder(context).create();
        LayoutInflater inflater =  getLayoutInflater();
        final View managerPopup = inflater.inflate(R.layout.alert_dialog_completar_perfil, null);

        // A transparent background inset by 20 pixels lets the inflated layout supply the dialog's
        // visible look.
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
        alert.getWindow().setBackgroundDrawable(insetDrawable);

        alert.setView(managerPopup);

        ImageView continuarBtn = managerPopup.findViewById(R.id.btn_continuar);
        continuarBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(context, SelectIngresoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // alert is captured by both listeners; each button dismisses it, and continuar
                // also opens SelectIngresoActivity.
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
        // The window is sized after show() to 90% of screen width and 60% of height, for example
        // 972 by 1152 on a 1080 by 1920 screen.
        alertDialog.getWindow().setLayout((int) (UiUtils.getScreenWidth(this) * 0.9), (int) (UiUtils.getScreenHeight(this) * 0.6));
    }

    public void reload() {
        // Resets the promo input only when no promo id is stored; any exception from this reset is
        // swallowed so the balance request still runs.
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
        // The balance request is sent on every reload, whatever the promo state.
        ServerClient.obtenerSaldo(prefs.getUserId(), saldoResponseHandler);
    }

    public void updateTotal() {
        total = 0;
        // A fresh UserPreferences re-reads the cart, so changes saved elsewhere show up in the
        // list.
        prefs = new UserPreferences(context);
        productos = prefs.getCart();
        total = prefs.getCartTotal();
        // subtotal keeps the undiscounted cart total; montarDescuentos runs after this and before
        // the adapter is built.
        subtotal = total;

        montarDescuentos();

        // A non-empty cart uses the constructor that takes products and totals; an empty cart uses
        // the one without them.
        if (productos.length > 0) {
            adapter = new CarritoAdapter(activity, productos, total, subtotal,tipoUsuario ,disponibleDescuentoCC, descuentoCCCumple, descuentoCuentaCC, descuentoCC);

        } else {
            adapter = new CarritoAdapter(activity, tipoUsuario, disponibleDescuentoCC, descuentoCCCumple, descuentoCuentaCC, descuentoCC);

        }
        listView.setAdapter(adapter);
    }
}
