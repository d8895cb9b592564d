/*
 * Shows the final review of an order and sends it. onCreate reads the cart, the currency and the
 * payment extras, points the inherited combina popup fields at this layout, and draws the address
 * and payment labels. Each onResume calls reload, which restores the promo state from preferences
 * and asks for the saldo through the inherited handler. updateTotal rebuilds the list from the
 * stored cart after montarDescuentos. facturaElectronica and enviarPedido share the four e-invoice
 * fields. A successful order clears the cart and shows a popup; closing it rebuilds the task as
 * home plus the order list.
 */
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


import com.alvivo.android.toptopcoca.databinding.ActivityResumenPedidoBinding;
import com.alvivo.android.toptopcoca.databinding.DialogFacturaElectronicaBinding;
import com.alvivo.android.toptopcoca.ui.ResumenPedidoAdapter;
import com.alvivo.android.toptopcoca.utils.ImageCache;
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

/**
 * Order summary: the cart with the same discounts as CarritoActivity (saldo, promo code, coupon,
 * benefits), the chosen shipping address and payment method, optional e-invoice data, and the
 * button that sends the order with hacerPedido. After a sent order the cart is cleared and the
 * checkout popup is shown.
 */
public class ResumenPedidoActivity extends BaseCarritoActivity {
    /**
     * The same object as context, but typed as this class, for the adapter and the banner dialog.
     */
    private ResumenPedidoActivity activity;
    private ListView listView;
    private ResumenPedidoAdapter adapter;
    private ProgressDialog progress;
    private ImageCache imageCache;
    private ActivityResumenPedidoBinding binding;
    /**
     * updateTotal sets both to the stored cart total before montarDescuentos runs.
     */
    double subtotal;
    double total;

    /**
     * Put in front of the cash amount in setFormaPago.
     */
    private String moneda;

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

        // Inherited fields are filled with this layout's views, so the base class's combina popup
        // draws on this screen.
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
        // A first read only; updateTotal reads the cart again every time it runs.
        productos = prefs.getCart();

        // These come only from the starting intent. setFormaPago and enviarPedido read them as
        // given.
        formaPago = getIntent().getStringExtra("FORMA_PAGO");
        pagaCon = getIntent().getStringExtra("PAGA_CON");

        // Same keyboard dismissal as the other forms: the exception from a missing focus is
        // logged, and the touch is not consumed.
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

        // Both labels are drawn once here and are not refreshed in onResume.
        setDireccion();
        setFormaPago();

        // enviarPedido sends a block setting only when this equals COMPANY or KOF; with "" it
        // sends an empty one.
        tipoUsuario = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reads the promo state again and asks for the saldo again.
        reload();
    }

    public void goBack(final View view) {
        finish();
    }

    public void goHome(final View view) {
        Intent intent = new Intent(context, ConsumidorActivity2.class);
        // Clearing the task drops the whole checkout flow from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        finish();
    }

    public void goCart(final View view) {
        Intent intent = new Intent(context, CarritoActivity.class);
        // This screen is finished, so Back from the cart does not return to the summary.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        finish();
    }

    /**
     * The shipping address saved by SeleccionDireccion2Activity, written like its row:
     * "Provincia, Canton, Distrito, Direccion".
     */
    private void setDireccion() {
        // Provincia, Canton and Distrito are required: if one is missing, a JSONException is
        // logged and the label is left unchanged. Direccion is optional. Example:
        // {"Provincia":"P","Canton":"C","Distrito":"D","Direccion":"X"} gives "P, C, D, X".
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
            // An unknown code is shown exactly as received.
            default:
                texto = formaPago;
        }
        binding.labelFormaPago.setText(texto);

        // Only cash carries an amount to bring on delivery.
        if (formaPago.equals("EFECTIVO") && !pagaCon.isEmpty()) {
            // Locale.US groups with commas and uses a dot for decimals. The pattern allows one
            // decimal, and the next line raises that to two. Examples: "20000" becomes "20,000"
            // and "1234.567" becomes "1,234.57", so the label reads "Paga con: " + moneda +
            // "20,000".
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
        // Any other user type leaves bloqPromCod as "".
        if (tipoUsuario.equals("COMPANY")) {
            bloqPromCod = prefs.getBloqPromCodCompany();
        } else if (tipoUsuario.equals("KOF")) {
            bloqPromCod = prefs.getBloqPromCodKof();
        }

        // The selected coupon is stored as its JSON; its ID is what the order names.
        String idCupon = "";
        // If the stored coupon JSON is malformed or has no ID, the error is logged and the order
        // goes without a coupon ("").
        if (!prefs.getCuponSeleccionado().equals("")) {
            try {
                idCupon = new JSONObject(prefs.getCuponSeleccionado()).getString("ID");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Disabled before sending, so a second tap cannot post a second order. It is enabled again
        // only when the reply fails validation or the request fails; after success it stays off.
        binding.enviarPedidoBtn.setEnabled(false);
        progress = UiUtils.showSendingDataDialog(context);
        // promoId is null when reload found no code. The four e-invoice values stay "" unless they
        // were saved through facturaElectronica.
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

            // The cart is cleared before any dialog, so it is already empty whichever way the user
            // leaves.
            prefs.clearCart();

            // Closing the popup leaves the consumer home as the root with the order list on top.
            DialogInterface.OnClickListener alCerrar = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent home = new Intent(context, ConsumidorActivity2.class);
                    home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    Intent pedidos = new Intent(context, MisPedidosActivity.class);
                    // Builds the back stack in one step: the home starts a fresh task as its root,
                    // and the order list sits on top. Back from the list therefore lands on the
                    // home.
                    startActivities(new Intent[]{home, pedidos});
                    finish();
                }
            };

            // A null or empty popup value falls back to a plain text dialog; both paths close
            // through alCerrar.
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
            // Enabled again so the same order can be sent once more.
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
        // A transparent background with a 20-pixel inset leaves a margin between the dialog's
        // content and the window edge.
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
        alert.getWindow().setBackgroundDrawable(insetDrawable);
        alert.setView(dialogBinding.getRoot());

        // The order of this array sets the spinner positions 0 to 3, and the loop below maps a
        // saved type back to its position.
        final String[] tiposCedula = new String[]{"Física", "Jurídica", "DIMEX", "NITE"};
        ArrayAdapter<String> tiposAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, tiposCedula);
        dialogBinding.spinnerTipoCedula.setAdapter(tiposAdapter);

        dialogBinding.editTextNombre.setText(nombreFacturacion);
        dialogBinding.editTextCedula.setText(cedulaFacturacion);
        dialogBinding.editTextCorreo.setText(correoFacturacion);
        // Restores the last saved type. With "" no entry matches, and the spinner stays on its
        // first item.
        for (int i = 0; i < tiposCedula.length; i++) {
            if (tiposCedula[i].equals(tipoCedulaFacturacion)) {
                dialogBinding.spinnerTipoCedula.setSelection(i);
            }
        }

        dialogBinding.btnGuardar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The values are trimmed, so a field with only spaces counts as empty and is
                // rejected.
                String nombre = dialogBinding.editTextNombre.getText().toString().trim();
                String cedula = dialogBinding.editTextCedula.getText().toString().trim();
                String correo = dialogBinding.editTextCorreo.getText().toString().trim();
                Object tipo = dialogBinding.spinnerTipoCedula.getSelectedItem();

                if (nombre.isEmpty() || cedula.isEmpty() || correo.isEmpty() || tipo == null) {
                    UiUtils.showErrorAlert(context, "Alerta", "Debes completar todos los datos de facturación.");
                    return;
                }

                // The fields change only on a valid save. Cancel, or a rejected save, keeps the
                // earlier values for hacerPedido.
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

    /**
     * The promo code accepted in the cart is read back from preferences (an empty id means none),
     * then the saldo request recomputes the discounts and redraws the list.
     */
    public void reload() {
        // An empty stored id means no promo: promoId becomes null and the value becomes 0, so no
        // promo discount applies.
        if (prefs.getPromoId().equals("")) {
            promoId = null;
            promoValor = 0d;
            promoIsPorcent = false;
        } else {
            promoId = prefs.getPromoId();
            promoValor = prefs.getPromoValor();
            promoIsPorcent = prefs.getPromoPorcentaje();
        }
        // saldoResponseHandler is inherited from BaseCarritoActivity.
        ServerClient.obtenerSaldo(prefs.getUserId(), saldoResponseHandler);
    }

    /**
     * Same as CarritoActivity.updateTotal: the cart is read again, annotated by montarDescuentos
     * and handed to the adapter.
     */
    public void updateTotal() {
        total = 0;
        // A fresh UserPreferences and a fresh cart read, so changes saved elsewhere show up here.
        prefs = new UserPreferences(context);
        productos = prefs.getCart();
        total = prefs.getCartTotal();
        // Both start equal. The discount fields passed to the adapter below are the inherited
        // ones, as montarDescuentos leaves them.
        subtotal = total;

        montarDescuentos();

        // An empty cart gets the adapter built without items.
        if (productos.length > 0) {
            adapter = new ResumenPedidoAdapter(activity, productos, total, subtotal, tipoUsuario, disponibleDescuentoCC, descuentoCCCumple, descuentoCuentaCC, descuentoCC);
        } else {
            adapter = new ResumenPedidoAdapter(activity);
        }
        listView.setAdapter(adapter);
    }
}
