package com.alvivo.android.toptopcoca;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.databinding.ActivitySplashScreenBinding;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

/**
 * Launcher. A saved user goes straight to its home: users that hold a company (typed at the
 * company sign-up or returned by the log-in) to FemsaMainActivity, everybody else to
 * ConsumidorActivity2. Without a saved user the splash is shown and continuar leads to the country
 * choice; a long press on it leads to Intro2Activity.
 */
public class IntroActivity extends AppCompatActivity {

    private ActivitySplashScreenBinding binding;
    private Context context;
    private UserPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        prefs = new UserPreferences(this);
        // A link's target (toptopcoca://envases, ...) is kept for the consumer home, which opens it.
        if (getIntent().getData() != null) {
            prefs.setDeepLink(getIntent().getDataString());
        }

        // A user is saved when USER_ID exists (see UserPreferences.isEmpty).
        if (!prefs.isEmpty()) {
            Intent intent;
            if (!prefs.getCompany().isEmpty()) {
                intent = new Intent(context, FemsaMainActivity.class);
            } else {
                intent = new Intent(context, ConsumidorActivity2.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }

        binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        binding.continuarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SelectPaisActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // A long press opens the welcome for users with a PIN (log in, company sign-up, more info).
        binding.continuarButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Intent intent = new Intent(context, Intro2Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true;
            }
        });
    }
}
