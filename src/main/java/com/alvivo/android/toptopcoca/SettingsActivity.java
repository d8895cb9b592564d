/*
 * Wires each button in onCreate to a screen, a policy URL or logOut. Most choices turn on
 * prefs.getCompany(): an empty value means a consumer, any other value a company user. The profile
 * button, terms and privacy all branch on it. The referral button branches on getBloqVideoInvYGan,
 * read afresh on each tap. logOut wipes prefs and the cached company file before restarting the
 * app.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.databinding.ActivitySettingsBinding;
import com.alvivo.android.toptopcoca.utils.DataUtils;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

/**
 * Settings: profile, invite friends, terms, privacy, app version and log out.
 */
public class SettingsActivity extends AppCompatActivity {

    private Activity context;
    private ActivitySettingsBinding binding;
    private UserPreferences prefs;
    /**
     * Name of the cached company data that logOut removes through DataUtils.deleteData.
     */
    private String localFile = "company";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        context = this;
        prefs = new UserPreferences(this);

        // The label is set once per creation, from DataUtils.getAppVersionsName.
        binding.lvlNumeroVersion.setText("Versión " + DataUtils.getAppVersionsName(this));

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the screen; settings are not saved here.
                finish();
            }
        });

        binding.perfilButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A company user (PIN log-in) changes the PIN here; a consumer edits the profile.
                Intent intent = new Intent(context, prefs.getCompany().isEmpty() ? PerfilActivity.class : CambiarContrasenaActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        binding.referidoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same choice as ConsumidorActivity2.showReferido.
                if (prefs.getBloqVideoInvYGan()) {
                    // The flag is read on every tap, so a value saved elsewhere applies the next
                    // time without reopening this screen.
                    Intent intent = new Intent(context, ReferidoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, VideoInvYGanActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });

        binding.termsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the consumer home saves the company's URLs; a company user gets the app's, as at its sign-up.
                UiUtils.showPolicyWithUrl(prefs.getCompany().isEmpty() ? prefs.getTerminosCondicionesUrl() : getString(R.string.TERMS_AND_CONDS_URL), context);
            }
        });

        binding.privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as terms: a consumer gets the privacy URL saved in prefs, and a
                // company user gets the app's string resource.
                UiUtils.showPolicyWithUrl(prefs.getCompany().isEmpty() ? prefs.getPoliticaPrivacidadUrl() : getString(R.string.PRIVACY_POLICY_URL), context);
            }
        });

        binding.logOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logOut();
            }
        });
    }

    /**
     * Same as the forced logout of the homes: all preferences and the cached company go, and the
     * app restarts at IntroActivity on a fresh task.
     */
    private void logOut() {
        // Cleared before the restart, so IntroActivity starts with no user id, company or country
        // stored.
        prefs.clear();
        // Deleted here as well, since the company data lives in a file and prefs.clear() does not
        // reach it.
        DataUtils.deleteData(this, localFile);

        Intent in = new Intent(this, IntroActivity.class);
        // NEW_TASK with CLEAR_TASK removes every screen of the old session from the back stack.
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
        finish();
    }
}
