/*
 * Shows a point of sale's progress in one contest. onCreate reads the "url" and "contest" extras,
 * wires the three buttons, sets the logo from the cached company data, loads the url into the
 * WebView, and requests the point-of-sale figures from getDatosPdv. datosPdvResponseHandler copies
 * the reply into the labels through setTexto. The execution button opens EjecucionActivity with
 * the same contest id and the logo setLogo found.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.databinding.ActivityAvanceBinding;
import com.alvivo.android.toptopcoca.utils.DataUtils;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Progress details of a point of sale in a contest ("Avance"), opened from ProgresoFragment when
 * the contest's URL_DETALLES names a client page. The point-of-sale figures come from
 * getDatosPdv; the details page ("url" extra) is shown below them. Extras: "url", "contest".
 */
public class AvanceActivity extends AppCompatActivity {

    private Activity context;
    private ActivityAvanceBinding binding;
    private UserPreferences prefs;
    private ImageCache imageCache;

    private String url;
    private String contestId;
    /**
     * Set only when setLogo finds the contest with a LOGO key; otherwise it stays null and goes to
     * EjecucionActivity as a null "logo" extra.
     */
    private String logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAvanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        context = this;
        prefs = new UserPreferences(context);
        imageCache = new ImageCache(context);

        url = getIntent().getStringExtra("url");
        // With no "contest" extra, setLogo returns at once and getDatosPdv is still sent with a
        // null contest id.
        contestId = getIntent().getStringExtra("contest");

        binding.imageButtonVolver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(v);
            }
        });
        binding.btnCobertura.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verCobertura(v);
            }
        });
        binding.btnEjecucion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verEjecucion(v);
            }
        });

        // Runs inside onCreate, so logo is already resolved before any click on btnEjecucion can
        // reach verEjecucion.
        setLogo();

        WebSettings webSettings = binding.webView.getSettings();
        // The details page needs JavaScript. File and content access are turned off, so the
        // WebView cannot open file: or content: URLs.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the spinner that verCobertura shows, so each load shows the spinner until
                // that page finishes.
                binding.termsProgress.setVisibility(View.GONE);
            }
        });

        // The first load passes a null view, which verCobertura never reads.
        verCobertura(null);

        // Sent only after the binding exists, because the reply handler writes straight into its
        // labels.
        ServerClient.getDatosPdv(prefs.getUserId(), contestId, prefs.getIdioma(), datosPdvResponseHandler);
    }

    public void goBack(View view) {
        finish();
    }

    /**
     * Loads (again) the details page passed by ProgresoFragment.
     */
    public void verCobertura(View view) {
        binding.termsProgress.setVisibility(View.VISIBLE);
        binding.webView.loadUrl(url);
    }

    /**
     * Opens the execution page of the same contest.
     */
    public void verEjecucion(View view) {
        Intent intent = new Intent(context, EjecucionActivity.class);
        // NEW_TASK is added because context is used as a plain Activity reference for the launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("contest", contestId);
        intent.putExtra("logo", logo);
        context.startActivity(intent);
    }

    /**
     * The logo is the contest's LOGO from the company data cached by the company home.
     */
    private void setLogo() {
        JSONObject company = DataUtils.getLocalData(context, "company");
        if (company == null || contestId == null) return;
        try {
            JSONArray contests = company.getJSONArray("CONTESTS");
            for (int i = 0; i < contests.length(); i++) {
                JSONObject contest = contests.getJSONObject(i);
                // IDs are compared as strings. A contest entry without "ID" throws, which ends the
                // search with logo unset. The first match with a LOGO wins.
                if (contest.getString("ID").equals(contestId) && contest.has("LOGO")) {
                    logo = contest.getString("LOGO");
                    UiUtils.loadImageUrl(imageCache, binding.imgLogo, logo);
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Built as a field initializer, before onCreate runs, but it reads context and binding only
     * when a reply arrives, and both are set by then.
     */
    AsyncHttpResponseHandler datosPdvResponseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // When validateResponse rejects the body, the labels keep their layout text.
            if (!ServerClient.validateResponse(context, responseBody)) {
                return;
            }
            try {
                // A parse error partway through leaves the labels already filled and skips the
                // rest.
                JSONObject res = new JSONObject(new String(responseBody, StandardCharsets.UTF_8));
                setTexto(binding.textViewCodigo, res, "CODIGO");
                setTexto(binding.textViewNombre, res, "NOMBRE");
                setTexto(binding.textViewMes, res, "MES");
                setTexto(binding.textViewPuntos, res, "PUNTOS");
                setTexto(binding.textViewPuntosCobertura, res, "PUNTOS_COBERTURA");
                setTexto(binding.textViewPuntosEjecusion, res, "PUNTOS_EJECUCION");
                setTexto(binding.textViewPuntosMiCuota, res, "PUNTOS_CUOTA");
                setTexto(binding.textViewTotalPuntos, res, "TOTAL_PUNTOS");
                setTexto(binding.textViewDetalle, res, "DETALLE");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Every failure status gets the same alert. The labels are left untouched and the
            // request is not retried.
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };

    /**
     * A key missing from the reply leaves the label as the layout has it.
     */
    private void setTexto(TextView label, JSONObject res, String key) throws JSONException {
        if (res.has(key)) {
            // getString also converts numeric values, so a reply with PUNTOS 120 shows "120".
            label.setText(res.getString(key));
        }
    }
}
