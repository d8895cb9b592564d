/*
 * Shows the order total and lets the user pick one payment method, asking for a cash amount only
 * when cash is chosen, then sends the choice to the order summary screen. The total is computed
 * from values in user preferences by reload, which runs on create and again on every resume.
 * checkTipoPago records the choice in tipoPago and switches the button images, and continuar reads
 * tipoPago and total to validate before starting the next screen. Which payment buttons and which
 * extra block are visible depends on the stored country and user type.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class FormaDePagoActivity extends AppCompatActivity {

    /**
     * An empty value means nothing is chosen yet, and continuar refuses to go on until
     * checkTipoPago sets one of TARJETA, SINPE, EFECTIVO or YAPPY.
     */
    private String tipoPago = "";
    private Activity context;

    private TextView totalLabel;
    private LinearLayout layoutKof;
    private TextInputEditText fieldMontoEfectivo;

    private UserPreferences prefs;
    private ProgressDialog progress;
    private DecimalFormat formatter;
    private String moneda;

    private ImageButton pagoYappy;
    private ImageButton pagoSINPE;

    public ImageButton lampara;

    /**
     * Holds the last total computed by reload; continuar compares the cash amount against it.
     */
    double total = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forma_de_pago);
        getSupportActionBar().hide();
        // Any touch on the content area hides the keyboard. Returning false lets the touch still
        // reach the views. When nothing has focus, getCurrentFocus returns null, and the resulting
        // exception is caught and printed.
        findViewById(R.id.contentLayout).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        context = this;
        fieldMontoEfectivo = (TextInputEditText) findViewById(R.id.field_monto_pago_efectivo);
        // The cash field starts dimmed and disabled; only the EFECTIVO choice enables it.
        fieldMontoEfectivo.setAlpha(0.5f);
        fieldMontoEfectivo.setEnabled(false);

        lampara = (ImageButton) findViewById(R.id.lampara_btn);

        // Locale.US fixes the grouping and decimal signs, and the pattern keeps at most one
        // decimal: 1234.56 prints as "1,234.6" and 1234.0 as "1,234".
        formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###,###,###.#");

        prefs = new UserPreferences(context);
        totalLabel = (TextView) findViewById(R.id.labelTotal);

        pagoYappy = (ImageButton) findViewById(R.id.check_pago_yappy);
        pagoSINPE = (ImageButton) findViewById(R.id.check_pago_sinpe);

        // Yappy is shown only for country PAN and SINPE only for CRC; nothing here hides either
        // button.
        if (prefs.getPaisId().equals("PAN")) {
            pagoYappy.setVisibility(View.VISIBLE);
        }
        if (prefs.getPaisId().equals("CRC")) {
            pagoSINPE.setVisibility(View.VISIBLE);
        }

        moneda = prefs.getMoneda();

        // The keyboard send action hides the keyboard and consumes the event; any other action
        // returns false so its default handling still runs.
        fieldMontoEfectivo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    try {
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });

        layoutKof = (LinearLayout) findViewById(R.id.linearLayout_kof);

        if (prefs.getTipoUsuario().equals("KOF")) {
            layoutKof.setVisibility(View.VISIBLE);
        }
        else {
            layoutKof.setVisibility(View.GONE);
        }

        // Runs after moneda and totalLabel are set, because reload uses both.
        reload();
    }

    public void reload() {
        // Benefit and discount are taken off the cart total, e.g. 20 - 2 - 3 = 15, which shows as
        // "Total a pagar: " followed by the currency and "15".
        total = prefs.getCartTotal() - prefs.getBeneficio() - prefs.getDescuento();
        totalLabel.setText("Total a pagar: " + moneda + formatter.format(total));
    }

    /**
     * One click handler serves all four payment buttons. Any view whose id is not tarjeta, SINPE
     * or cash falls into the YAPPY branch. Each branch turns its own image on and the other three
     * off.
     */
    public void checkTipoPago(View v) {

        if (v.getId() == R.id.check_pago_tarjeta) {
            tipoPago = "TARJETA";

            ((ImageButton) findViewById(R.id.check_pago_tarjeta)).setImageResource(R.drawable.pagotarjeta_on);
            ((ImageButton) findViewById(R.id.check_pago_sinpe)).setImageResource(R.drawable.pagosinpemovil_off);
            ((ImageButton) findViewById(R.id.check_pago_efectivo)).setImageResource(R.drawable.pagoefectivo_off);
            ((ImageButton) findViewById(R.id.check_pago_yappy)).setImageResource(R.drawable.pagoyappy_off);

            fieldMontoEfectivo.setEnabled(false);
            fieldMontoEfectivo.setAlpha(0.5f);
        }
        else if (v.getId() == R.id.check_pago_sinpe) {
            tipoPago = "SINPE";

            ((ImageButton) findViewById(R.id.check_pago_tarjeta)).setImageResource(R.drawable.pagotarjeta_off);
            ((ImageButton) findViewById(R.id.check_pago_sinpe)).setImageResource(R.drawable.pagosinpemovil_on);
            ((ImageButton) findViewById(R.id.check_pago_efectivo)).setImageResource(R.drawable.pagoefectivo_off);
            ((ImageButton) findViewById(R.id.check_pago_yappy)).setImageResource(R.drawable.pagoyappy_off);

            fieldMontoEfectivo.setEnabled(false);
            fieldMontoEfectivo.setAlpha(0.5f);
        }
        else if (v.getId() == R.id.check_pago_efectivo) {
            tipoPago = "EFECTIVO";

            ((ImageButton) findViewById(R.id.check_pago_tarjeta)).setImageResource(R.drawable.pagotarjeta_off);
            ((ImageButton) findViewById(R.id.check_pago_sinpe)).setImageResource(R.drawable.pagosinpemovil_off);
            ((ImageButton) findViewById(R.id.check_pago_efectivo)).setImageResource(R.drawable.pagoefectivo_on);
            ((ImageButton) findViewById(R.id.check_pago_yappy)).setImageResource(R.drawable.pagoyappy_off);

            // Text typed in the cash field is kept when the user switches to another method, but
            // continuar reads it only for EFECTIVO.
            fieldMontoEfectivo.setEnabled(true);
            fieldMontoEfectivo.setAlpha(1f);
        }
        else {
            tipoPago = "YAPPY";

            ((ImageButton) findViewById(R.id.check_pago_sinpe)).setImageResource(R.drawable.pagosinpemovil_off);
            ((ImageButton) findViewById(R.id.check_pago_tarjeta)).setImageResource(R.drawable.pagotarjeta_off);
            ((ImageButton) findViewById(R.id.check_pago_efectivo)).setImageResource(R.drawable.pagoefectivo_off);
            ((ImageButton) findViewById(R.id.check_pago_yappy)).setImageResource(R.drawable.pagoyappy_on);

            fieldMontoEfectivo.setEnabled(false);
            fieldMontoEfectivo.setAlpha(0.5f);
        }
    }

    public void goBack(View v) {
        finish();
    }

    public void goHome(View v) {
        Intent activity = new Intent(context, ConsumidorActivity2.class);
        // Clearing the task leaves the home screen as the only activity in the task.
        activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(activity);
        finish();
    }

    public void continuar(View v) {

        // The checks run in order: a method must be chosen; then, for cash only, an amount must be
        // given, it must parse, and it must not be below total.
        if (tipoPago.isEmpty()) {
            UiUtils.showErrorAlert(context, "Alerta",
                    "Debes seleccionar un método de pago para continuar.");
        }
        else {
            String montoEfectivo = "";
            if (tipoPago.equals("EFECTIVO")) {
                montoEfectivo = fieldMontoEfectivo.getText().toString();
                if (montoEfectivo.isEmpty()) {
                    UiUtils.showErrorAlert(context, null,
                            "Debe indicar el monto de pago en efectivo.");
                    return;
                }
                try {
                    // With total 15, an entry of "10" is rejected, while "15" or "20" is accepted.
                    if (Double.parseDouble(montoEfectivo) < total) {
                        UiUtils.showErrorAlert(context, null,
                                "El monto indicado es menor al monto total del pedido.");
                        return;
                    }
                } catch (NumberFormatException e) {
                    // A lone "." or an amount with a comma is no amount either.
                    UiUtils.showErrorAlert(context, null,
                            "Debe indicar el monto de pago en efectivo.");
                    return;
                }
            }
            Intent intent = new Intent(this, ResumenPedidoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("FORMA_PAGO", tipoPago);
            // Holds the raw cash text for EFECTIVO and an empty string for every other method.
            intent.putExtra("PAGA_CON", montoEfectivo);
            startActivity(intent);
        }
    }

    //
    // Activity lifecycle
    //

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the total when the user returns from another screen. Because onResume also
        // follows onCreate, reload runs twice at startup.
        reload();
    }

    public void lampara(View v) {

        // Toggles the lamp image by comparing the current drawable's constant state with that of
        // lampara_off: off becomes on, and any other image becomes off.
        if(lampara.getDrawable().getConstantState() == ContextCompat.getDrawable(context, R.drawable.lampara_off).getConstantState())
        {
            lampara.setImageResource(R.drawable.lampara_on);
        }
        else{
            lampara.setImageResource(R.drawable.lampara_off);

        }
    }
}
