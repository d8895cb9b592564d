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
 * choice.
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
    }
}
