/*
 * Shows a contest's logo above a backend web page built from the stored user id and the contest id
 * passed in the launching intent. onCreate reads both extras, starts the logo load through the
 * image cache, sets up the WebView and loads the page. A spinner covers the wait until the WebView
 * client reports that the page has finished. The back button only finishes the activity.
 */
package com.alvivo.android.toptopcoca;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.databinding.ActivityEjecucionBinding;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

/**
 * "Ejecución" page of a link contest (ContestAdapter, EJECUCION = "1"): the contest logo above
 * the backend's execution page for this user and contest. Extras: "contest" (CONTESTID) and
 * "logo" (LOGOCONTEST).
 */
public class EjecucionActivity extends AppCompatActivity {

    /**
     * Filled with the user id and the contest id, like the other contest detail pages
     * (URL_DETALLES?user=&contest=).
     */
    private String dataUrl = RestClient.BASE_URL + "ejecucion.jsp?user=%s&contest=%s";

    private ActivityEjecucionBinding binding;
    private UserPreferences prefs;
    private ImageCache imageCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEjecucionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        prefs = new UserPreferences(this);
        imageCache = new ImageCache(this);

        String contest = getIntent().getStringExtra("contest");
        String logo = getIntent().getStringExtra("logo");

        binding.imageButtonVolver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(v);
            }
        });

        // An absent or empty logo extra skips the image load and leaves imgLogo untouched.
        if (logo != null && !logo.isEmpty()) {
            UiUtils.loadImageUrl(imageCache, binding.imgLogo, logo);
        }

        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript is on for the page. File and content-provider access are off, so the page
        // cannot read local files or content URIs through this WebView.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the spinner that was shown before loadUrl. Repeated calls leave it hidden.
                binding.termsProgress.setVisibility(View.GONE);
            }
        });

        // Shown before loadUrl so it covers the whole load until onPageFinished hides it.
        binding.termsProgress.setVisibility(View.VISIBLE);
        // The user id fills the first placeholder and the contest id the second, matching user=
        // and contest= in dataUrl.
        binding.webView.loadUrl(String.format(dataUrl, prefs.getUserId(), contest));
    }

    public void goBack(View view) {
        finish();
    }
}
