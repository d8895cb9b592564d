package com.alvivo.android.toptopcoca;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.databinding.ActivityEnvasesReglamentoBinding;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

/**
 * The containers' rules: the terms page saved with the company data (TYC_ENVASES) in a WebView.
 */
public class EnvasesReglamentoActivity extends AppCompatActivity {
    private ActivityEnvasesReglamentoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnvasesReglamentoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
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

        UserPreferences prefs = new UserPreferences(this);
        String url = prefs.getEnvasesTyc();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Links inside the rules stay in this WebView.
        binding.webView.setWebViewClient(new WebViewClient());
        // Nothing is loaded when no rules page was saved.
        if (url != null) binding.webView.loadUrl(url);
    }

    public void goBack(View v) {
        finish();
    }

    public void goHome(View v) {
        try {
            // handler is null if the menu was never created; this screen still closes.
            EnvasesMenuActivity.handler.sendEmptyMessage(0);
        } catch (Exception e) {e.printStackTrace();}
        finish();
    }
}
