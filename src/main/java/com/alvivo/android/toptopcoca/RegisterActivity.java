/*
 * Collects a name, ID number, email and company, and insists that all four are filled in. It then
 * saves them through UserPreferences and moves on to PIN creation. The other buttons open the info
 * or login screens, or close this one.
 */
package com.alvivo.android.toptopcoca;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

public class RegisterActivity extends AppCompatActivity {

    EditText nombreField;
    EditText cedulaField;
    EditText emailField;
    EditText companyField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Obtengo ActionBar de la actividad y lo "inflo" con mi layout personalizado.
        UiUtils.setActionBar(getSupportActionBar(), getLayoutInflater(), true, this);

        nombreField = findViewById(R.id.campoNombre);
        cedulaField = findViewById(R.id.campoCedula);
        emailField = findViewById(R.id.campoEmail);
        companyField = findViewById(R.id.campoCompany);

        // Oculta el teclado al tocar fuera de los campos
        findViewById(android.R.id.content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so views underneath still get it
                // after the keyboard is hidden.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View focus = RegisterActivity.this.getCurrentFocus();
                if (focus != null) {
                    inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
                return false;
            }
        });
    }

    public void next (View view){
        String nombre = nombreField.getText().toString();
        String cedula = cedulaField.getText().toString();
        String email = emailField.getText().toString();
        String company = companyField.getText().toString();
        // Only emptiness is checked, so a value made only of spaces passes.
        if (nombre.isEmpty()||cedula.isEmpty()||email.isEmpty()||company.isEmpty()){
            UiUtils.showErrorAlert(this, R.string.alerta, R.string.debe_llenar_los_campos);
        } else {
            UserPreferences pref = new UserPreferences(this);
            // The info must be saved before CreatePinActivity starts, since the next screens read
            // it from preferences.
            pref.saveUserInfo(nombre, email, cedula, company);
            Intent intent = new Intent(this, CreatePinActivity.class);
            // NEW_TASK does not finish this activity, so Back from the PIN screen can return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public void masInfo (View view){
        Intent intent = new Intent(this, InfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    public void back (View view){
        finish();
    }

    public void login (View view){
        Intent intent = new Intent(this, LogInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
