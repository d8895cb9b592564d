/*
 * Shows a static info screen with a back action and a support action that opens a mail chooser
 * addressed through a mailto: URI.
 */
package com.alvivo.android.toptopcoca;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class InfoActivity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        getSupportActionBar().hide();
    }

    public void back(View v){
        finish();
    }

    public void sendEmail(View v){
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto","soporte@correo.example", null));
        // createChooser asks the user to pick a mail app every time instead of using a default.
        startActivity(Intent.createChooser(intent, "Enviar Correo"));
    }
}
