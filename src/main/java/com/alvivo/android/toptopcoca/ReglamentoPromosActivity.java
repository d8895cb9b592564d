/*
 * Opens a promotions rules page in a WebView, using the URL stored in UserPreferences, and shows a
 * progress bar until the page finishes loading.
 */
package com.alvivo.android.toptopcoca;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.databinding.ActivityReglamentoPromosBinding;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

/**
 * Shows the promotions rules page (REGLAMENTO_PROMOS_URL from the company data) in a WebView.
 */
public class ReglamentoPromosActivity extends AppCompatActivity {

    private ActivityReglamentoPromosBinding binding;
    private UserPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReglamentoPromosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        prefs = new UserPreferences(this);

        binding.btnAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(v);
            }
        });

        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript is turned on, and file and content URLs are blocked. These settings are
        // applied before loadUrl, so the first page already uses them.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This can run for every page loaded inside the view. The bar goes away on the
                // first load and stays hidden.
                binding.progressBar.setVisibility(View.GONE);
            }
        });

        // Shown before loading starts; only onPageFinished hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webView.loadUrl(prefs.getRegamentoPromosUrl());
    }

    public void goBack(View view) {
        finish();
    }
}
