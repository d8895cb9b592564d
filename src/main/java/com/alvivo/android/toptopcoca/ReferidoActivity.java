/*
 * Shows the user's referral code and discount, lets them copy or share the code, and opens the
 * referral terms in a dialog. onCreate picks a background and footer text from the stored country
 * id ("CRC" or anything else), shows a progress dialog and requests the referral data.
 * referidoHandler then closes that dialog, fills in the code, keeps the discount percent in
 * descuento and sets the texts. compartir builds its message from the code label and descuento, so
 * it depends on that response having arrived.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.utils.JSONParser;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class ReferidoActivity extends AppCompatActivity {
    private TextView codigo;
    private Activity context;
    private ProgressDialog progress;
    /**
     * Discount percent from the last successful response; it stays 0 until then, and compartir
     * reads it.
     */
    private int descuento;
    /**
     * Share message for "CRC": the first %s takes the discount with a percent sign appended, the
     * second the code.
     */
    public String textoCompartirCRC = "Te comparto Felicidad!\n\n" +
            "Aplicá este código y recibí un %s de descuento en tu primera compra en la aplicación Refrescos Sol en tu hogar.\n\n" +
            "Código: %s\n\n" +
            "Si aún no tenés el app, descargala acá:\n" +
            "https://app.example/home";
    /**
     * Share message for every country id other than "CRC", filled the same way.
     */
    public String textoCompartirPAN = "Te comparto Felicidad!\n\n" +
            "Aplica este código y recibe un %s de descuento en tu primera compra en la aplicación Refrescos Sol en tu hogar.\n\n" +
            "Código: %s\n\n" +
            "Si aún no tienes el app, descárgala acá:\n" +
            "https://app.example/home";

    private ImageView imagen;
    private TextView textViewDesc;
    private TextView tituloFooter;
    private TextView descuentoActivo;
    private UserPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referido);

        // Obtengo ActionBar de la actividad y lo "inflo" con mi layout personalizado.
        UiUtils.setActionBar(getSupportActionBar(), getLayoutInflater(), true, this);
        // The custom bar is set up first and then hidden, so the layout's own header is what
        // shows.
        getSupportActionBar().hide();
        context = this;

        imagen = findViewById(R.id.imageView);
        textViewDesc = findViewById(R.id.textView_desc);
        codigo = findViewById(R.id.label_codigo);
        tituloFooter = findViewById(R.id.label5);
        codigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cod = codigo.getText().toString();
                // An empty label means no code has loaded yet, so nothing is copied.
                if(!cod.equals("")) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", cod);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Código copiado", Toast.LENGTH_SHORT).show();
                }
            }
        });
        descuentoActivo = findViewById(R.id.label_descuento_activo);

        pref = new UserPreferences(context);
        // Any country id other than "CRC" gets the second image and wording.
        if (pref.getPaisId().equals("CRC")) {
            imagen.setImageResource(R.drawable.fondo_puntoscoca);
            tituloFooter.setText("Aplicá el código en el espacio\n“Código Promocional” del carrito de compra.\n¡Seguí compartiendo la felicidad!");
        } else {
            imagen.setImageResource(R.drawable.fondo_puntoscoca_pana);
            tituloFooter.setText("Aplica el código en el espacio\n“Código Promocional” del carrito de compra.\n¡Sigue compartiendo la felicidad!");
        }

        // The dialog must be kept in progress so both handler callbacks can dismiss it.
        progress = UiUtils.showGettingDataDialog(this);
        ServerClient.getReferido(pref.getUserId(), pref.getPaisId(), referidoHandler);
    }

    /**
     * Runs after onCreate has set progress, pref and the views, all of which it uses.
     */
    AsyncHttpResponseHandler referidoHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            progress.dismiss();
            // validateResponse decides whether the body is usable; when it fails, the labels keep
            // their layout text and descuento stays 0.
            if (!ServerClient.validateResponse(context, responseBody))
                return;
            try {
                String response = new String(responseBody, "UTF-8");
                // Reads "CodigoReferido", "Valor" and "Referidos". A missing key throws and lands
                // in the catch below, leaving any fields set before it in place.
                JSONObject json = JSONParser.escapedJSON(new JSONObject(response));
                codigo.setText(json.getString("CodigoReferido"));
                descuento = json.getInt("Valor");
                if(pref.getPaisId().equals("CRC")) {
                    textViewDesc.setText("Una vez que tu amigo completa su primera compra con tu código, recibirás "+descuento+"% de descuento para tu próxima compra.");
                    // With a 0% discount the active-discount text is not changed.
                    if (descuento!=0)
                        descuentoActivo.setText("Tenes "+descuento+"% de descuento disponible");
                } else {
                    textViewDesc.setText("Una vez que tu amigo completa su primera compra con tu código, recibirás "+descuento+"% de descuento para tu próxima compra.");
                    if (descuento!=0)
                        descuentoActivo.setText("Tienes "+descuento+"% de descuento disponible");
                }
                // The discount line is shown only when "Referidos" is not the string "0".
                // Otherwise it keeps its layout visibility.
                if(!json.getString("Referidos").equals("0"))
                    descuentoActivo.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Only the dialog is closed, so the code label keeps its layout text.
            progress.dismiss();
        }
    };

    public void goBack (View view){
        finish();
    }

    /**
     * Reads the code from the label, not from the response, so it works only once the handler has
     * filled it.
     */
    public void compartir (View view){
        String cod = codigo.getText().toString();
        if (!cod.equals("")) {
            try {
                String sharingBody = "";
                if (pref.getPaisId().equals("CRC")) {
                    // For example, with descuento 10 and code "ABC", the message reads "10%" where
                    // the first %s is and "ABC" where the second is.
                    sharingBody = String.format(textoCompartirCRC,descuento+"%", cod, descuento+"%");
                } else {
                    sharingBody = String.format(textoCompartirPAN,descuento+"%", cod, descuento+"%");
                }
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, sharingBody);
                sendIntent.setType("text/plain");

                // The chooser lets the user pick any app that accepts plain text.
                startActivity(Intent.createChooser(sendIntent, null));
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                UiUtils.showErrorAlert(context,"Error","Ha ocurrido un error inesperado, por favor vuelva a intentarlo.");
            }
        } else
            UiUtils.showErrorAlert(context,"Error","Lo sentimos, usted no cuenta con código de referido.");
    }

    public void abrirPdf(View view){
        String url = new UserPreferences(this).getPdfReferidos();
        // A null or empty stored URL does nothing, with no message.
        if (url!=null && !url.isEmpty())
            showPolicyWithUrl(url);
    }

    private void showPolicyWithUrl(String url) {
        View view = getLayoutInflater().inflate(R.layout.alert_dialog_terms, null);
        WebView webView = view.findViewById(R.id.termsWebView);
        termsBar = view.findViewById(R.id.termsProgress);
        termsBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
        // The client is set after loadUrl, but onPageFinished still hides the bar when loading
        // completes.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                termsBar.setVisibility(View.GONE);
            }
        });
        new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.ok_label), null)
                .setView(view)
                .create().show();
    }

    /**
     * Shared between showPolicyWithUrl and its WebViewClient. Each call replaces it with the bar
     * of the newest dialog.
     */
    private ProgressBar termsBar;
}
