/*
 * Shows a form where a logged-in client confirms phone, email, birth date and location, and
 * accepts the terms and the privacy policy before submitting an update. onCreate requests the
 * client's data from the server, and rh_getUserdata fills the inputs, the incentive buttons and
 * the date; when the server has coordinates it also fills lat/lon and ticks the two required
 * boxes. onResume picks up coordinates saved by the map screen, which getUbicacion opens after
 * checking the permission and the location providers. enviarFormulario runs validateData, converts
 * the birth date to yyyy-MM-dd and sends everything; rh_update then shows a success dialog that
 * closes the screen. The flags, strings and the shared progress dialog live on the activity and
 * are read across these asynchronous callbacks.
 */
package com.alvivo.android.toptopcoca;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.alvivo.android.toptopcoca.utils.JSONParser;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SubiNivelActivity extends AppCompatActivity {

    /**
     * Activity reference used by the anonymous handlers and listeners to show dialogs and to
     * finish the screen.
     */
    private Activity context;
    /**
     * Toggled only through aceptCheckBox. The first two must be true for validateData to pass, and
     * the third is sent to the server as "1" or "0".
     */
    private boolean term_y_cond_acept, polit_acept, info_redbox_acept;

    private EditText nombreField, codigoField, telefonoField, correoField;

    /**
     * Holds the latest picker fragment. rh_getUserdata also builds one without showing it, just to
     * format the server date on the button.
     */
    private DatePickerFragment dateFragment;

    /**
     * One dialog field is shared by the load and the submit requests, and each handler dismisses
     * whichever dialog was stored last.
     */
    private ProgressDialog progress;

    /**
     * Coordinates kept as strings, set from the server response or by onResume from preferences.
     * validateData rejects blank values.
     */
    private String lat, lon;

    private Button btnFechaNacimiento;

    /**
     * telefono, correo and fecha are overwritten from the inputs by validateData. nivel and the
     * two URLs come from the server response and stay null until it arrives.
     */
    private String nivel, terminosUrl, politicaUrl, correo, telefono, incentivo, fecha;

    private ImageButton termsBtn;
    private ImageButton policyBtn;
    private ImageButton notifsBtn;
    private ImageButton miTiendaBtn;
    private ImageButton fenixBtn;
    /**
     * Progress bar of the most recent terms dialog, replaced each time showPolicyWithUrl inflates
     * a new one.
     */
    private ProgressBar termsBar;

    private UserPreferences userPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subi_nivel);
        getSupportActionBar().hide();

        context = this;

        userPreferences = new UserPreferences(context);
        // Clears any stored address. Submission stays blocked until the client data or a map point
        // gives a location.
        userPreferences.removeDireccion();

        nombreField = (EditText) findViewById(R.id.field_nombre);
        codigoField = (EditText) findViewById(R.id.field_codigo);
        telefonoField = (EditText) findViewById(R.id.field_telefono);
        correoField = (EditText) findViewById(R.id.field_correo);
        btnFechaNacimiento = (Button) findViewById(R.id.btn_fecha_nacimiento);
        termsBtn = (ImageButton) findViewById(R.id.btn_check_direccion_primaria);
        policyBtn = (ImageButton) findViewById(R.id.btn_check_politicas);
        notifsBtn = (ImageButton) findViewById(R.id.btn_check_info_kof);
        miTiendaBtn = (ImageButton) findViewById(R.id.btn_mitienda);
        fenixBtn = (ImageButton) findViewById(R.id.btn_fenix);

        // The flags start false, so the toggle calls in rh_getUserdata turn them on rather than
        // off.
        term_y_cond_acept = false;
        polit_acept = false;
        info_redbox_acept = false;

        // Tapping the content area hides the keyboard. Returning false leaves the touch
        // unconsumed, so the views underneath still receive it.
        findViewById(R.id.contentLayout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // getCurrentFocus returns null when no view has focus; the resulting exception
                    // is caught and only printed.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        // The dialog stays up until rh_getUserdata dismisses it, on success or on failure.
        progress = UiUtils.showGettingDataDialog(this);
        // The stored user id is a string parsed to int here, so a non-numeric value would throw
        // NumberFormatException inside onCreate.
        ServerClient.getClienteData(Integer.parseInt(userPreferences.getUserId()),
                rh_getUserdata);
    }

    @Override
    public void onResume() {
        super.onResume();
        UserPreferences pref = new UserPreferences(context);
        // This runs on every return to the foreground, so coordinates saved while another screen
        // was on top are picked up. Without them, or if LAT or LON is missing, lat/lon keep their
        // previous values.
        JSONObject coordinates = pref.getLatYLong();

        if (coordinates != null) {
            try {
                lat = coordinates.getString("LAT");
                lon = coordinates.getString("LON");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void goBack(View view) {
        finish();
    }

    /**
     * Opens the store incentive page in HomeLinkActivity with zoom "1", gps "0" and the server
     * level. rh_getUserdata enables the button only when INCENTIVO is "MI TIENDA".
     */
    public void verMiTienda(View view) {
        Intent incentivos_activity = new Intent(context, HomeLinkActivity.class);
        incentivos_activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        incentivos_activity.putExtra("url", RestClient.BASE_URL + "incentivos/miTienda/main.jsp");
        incentivos_activity.putExtra("zoom", "1");
        incentivos_activity.putExtra("gps", "0");
        incentivos_activity.putExtra("nivel", nivel);
        context.startActivity(incentivos_activity);
    }

    /**
     * Same as verMiTienda but for the other incentive page. rh_getUserdata enables this button
     * only when INCENTIVO is "FENIX".
     */
    public void verFenix(View view) {
        Intent incentivos_activity = new Intent(context, HomeLinkActivity.class);
        incentivos_activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        incentivos_activity.putExtra("url", RestClient.BASE_URL + "incentivos/fenix/main.jsp");
        incentivos_activity.putExtra("zoom", "1");
        incentivos_activity.putExtra("gps", "0");
        incentivos_activity.putExtra("nivel", nivel);
        context.startActivity(incentivos_activity);
    }

    public void showTerms(View view) {
        showPolicyWithUrl(terminosUrl);
    }

    public void showPrivacy(View view) {
        showPolicyWithUrl(politicaUrl);
    }

    /**
     * Inflates a fresh dialog view on each call. The progress bar stays visible until the WebView
     * reports that the page has finished loading.
     */
    private void showPolicyWithUrl(String url) {
        LayoutInflater li = getLayoutInflater();

        View v = li.inflate(R.layout.alert_dialog_terms, null);

        WebView termsWebView = (WebView) v.findViewById(R.id.termsWebView);
        termsBar = (ProgressBar) v.findViewById(R.id.termsProgress);

        termsBar.setVisibility(View.VISIBLE);

        termsWebView.loadUrl(url);
        termsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                termsBar.setVisibility(View.GONE);
            }
        });

        // The OK button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.ok_label),null)
                .setView(v)
                .create()
                .show();
    }

    public void enviarFormulario(View view) {
        if (validateData()) {
            // The progress dialog is shown before the date is parsed, so the parse-failure path
            // below must dismiss it itself.
            progress = UiUtils.showSendingDataDialog(context);

            final String DATE_FORMAT_1 = "dd/MM/yyyy";
            final String DATE_FORMAT_2 = "yyyy-MM-dd";
            SimpleDateFormat sdf1 = new SimpleDateFormat(DATE_FORMAT_1);
            SimpleDateFormat sdf2 = new SimpleDateFormat(DATE_FORMAT_2);

            Date date = null;
            try {
                // Numeric fields separated by slashes accept one or two digits, so both "5/3/1990"
                // from setBtnDate and "05/03/1990" from onDateSet parse. Either one becomes
                // "1990-03-05", which is the value sent.
                date = sdf1.parse(fecha);
            } catch (ParseException e) {
                e.printStackTrace();
                progress.dismiss();
                UiUtils.showErrorAlert(context, "Error", "Debes seleccionar tu fecha de nacimiento para continuar.");
                return;
            }

            String fecha_nac = sdf2.format(date);

            // lat and lon here are the strings validateData just checked as non-blank. The
            // notifications flag travels as "1" or "0".
            ServerClient.actualizaDatosCliente(
                    userPreferences.getUserId(),
                    telefono,
                    correo,
                    fecha_nac,
                    lat,
                    lon,
                    (info_redbox_acept ? "1" : "0"),
                    rh_update
            );
        }
    }

    /**
     * Copies the inputs into telefono, correo and fecha, so enviarFormulario depends on calling it
     * first. Checks run in a fixed order (personal data, location, terms, policy), and only the
     * first failure's alert is shown.
     */
    private boolean validateData() {
        telefono = telefonoField.getText().toString();
        correo = correoField.getText().toString();
        fecha = btnFechaNacimiento.getText().toString();

        if (emptyString(telefono) || emptyString(correo) || emptyString(fecha)) {
            UiUtils.showErrorAlert(context, "Error", "Debes completar todas las casillas de datos personales para continuar.");

            return false;
        }

        if (emptyString(lat) || emptyString(lon)) {
            UiUtils.showErrorAlert(context, "Error", "Debes seleccionar tu ubicación en el mapa para continuar.");

            return false;
        }

        if (!term_y_cond_acept) {
            UiUtils.showErrorAlert(context, "Error", "Debes aceptar los TÉRMINOS Y CONDICIONES para continuar.");

            return false;
        }

        if (!polit_acept) {
            UiUtils.showErrorAlert(context, "Error", "Debes aceptar las POLITICAS DE PRIVACIDAD para continuar.");

            return false;
        }

        return true;
    }

    /**
     * Passes the current fecha to the picker. It holds the server's yyyy-M-d form after loading or
     * after onDateSet, but the button text after a validation run; in that case split("-") yields
     * one piece and the picker opens on today.
     */
    public void showDatePickerDialog(View v) {
        dateFragment = new DatePickerFragment(btnFechaNacimiento, fecha);
        dateFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @SuppressLint("MissingPermission")
    public void getUbicacion(View view) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // Request code 123 must match the check in onRequestPermissionsResult, which calls back
        // into this method once access is granted.
        if (!permissionsGranted()) {
            ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
            }, 123);
        } else {
            // A provider check that throws leaves its flag false, so it counts as disabled.
            try {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch(Exception ex) {}

            try {
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch(Exception ex) {}

            // With neither provider on, the dialog's continue button reruns this method with a
            // null view, which the method never reads.
            if (!gps_enabled && !network_enabled) {
                UiUtils.showAceptanceAlert(
                    this,
                    "Sin servicio de ubicación.",
                    "Activa el servicio de GPS y presiona continuar para volver a intentar",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getUbicacion(null);
                        }
                    },
                    null
                );
            } else {
                // The point picked on the map screen is read back in onResume when this activity
                // returns to the front.
                Intent mapaIntent  = new Intent(this, FormularioDireccionActivity.class);
                mapaIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(mapaIntent);
            }
        }
    }

    private Boolean permissionsGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each flag is toggled from two view ids, the image button and its label checkbox, but the
     * drawable always changes on the image button. A second call flips the flag back.
     */
    public void aceptCheckBox(View view) {
        switch (view.getId()) {
            case R.id.btn_check_direccion_primaria:
            case R.id.checkbox_terminos:
                if (term_y_cond_acept) {
                    ImageView img_fav = ((ImageView) findViewById(R.id.btn_check_direccion_primaria));
                    img_fav.setImageResource(R.drawable.check_off);
                    term_y_cond_acept = false;
                } else {
                    ImageView img_fav = ((ImageView) findViewById(R.id.btn_check_direccion_primaria));
                    img_fav.setImageResource(R.drawable.check_on);
                    term_y_cond_acept = true;
                }
                break;
            case R.id.btn_check_politicas:
            case R.id.checkbox_politicas:
                if (polit_acept) {
                    ImageView img_fav = ((ImageView) findViewById(R.id.btn_check_politicas));
                    img_fav.setImageResource(R.drawable.check_off);
                    polit_acept = false;
                } else {
                    ImageView img_fav = ((ImageView) findViewById(R.id.btn_check_politicas));
                    img_fav.setImageResource(R.drawable.check_on);
                    polit_acept = true;
                }
                break;
            case R.id.btn_check_info_kof:
            case R.id.checkbox_info_kof:
                if (info_redbox_acept) {
                    ImageView img_fav = ((ImageView) findViewById(R.id.btn_check_info_kof));
                    img_fav.setImageResource(R.drawable.check_off);
                    info_redbox_acept = false;
                } else {
                    ImageView img_fav = ((ImageView) findViewById(R.id.btn_check_info_kof));
                    img_fav.setImageResource(R.drawable.check_on);
                    info_redbox_acept = true;
                }
                break;
        }
    }

    /**
     * Returns true for null, empty or whitespace-only text: "  " gives true, " a " gives false.
     */
    public boolean emptyString(String st) {
        if (st == null || st.isEmpty() || st.equals("") || st.trim().equals("")) {
            return true;
        }
        return false;
    }

    public boolean isValidEmail(CharSequence txtEmail) {
        Pattern pattern = Pattern.compile("^(.+)@(.+)$");
        Matcher matcher = pattern.matcher(txtEmail);
        return matcher.matches();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 123) {
            // Empty grantResults, as when the request is interrupted, is treated as a denial and
            // shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getUbicacion(null);
            } else {
                Toast.makeText(
                        this,
                        "Necesitas otorgar permisos de ubicación para acceder a esta funcionalidad",
                        Toast.LENGTH_LONG
                ).show();
            }
        }
    }

    /**
     * Static nested fragment, so the framework can recreate it through the no-arg constructor. In
     * that case btnDate and fechaActual are left null.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        Button btnDate;
        String fechaActual;

        public DatePickerFragment() {
        }

        public DatePickerFragment(Button btnDate, String fechaActual) {
            this.btnDate = btnDate;
            this.fechaActual = fechaActual;
        }

        // Converts the server date (yyyy-MM-dd) to d/M/yyyy on the button
        public void setBtnDate() {
            // Example: "1990-03-05" splits into 1990, 3 and 5, and parseInt drops the leading
            // zeros, giving "5/3/1990". Input with fewer than three dash-separated parts throws.
            String[] cortes = fechaActual.split("-");

            int anio = Integer.parseInt(cortes[0]);
            int mes = Integer.parseInt(cortes[1]);
            int dia = Integer.parseInt(cortes[2]);

            String fecha = dia + "/" + mes + "/" + anio;

            btnDate.setText(fecha);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int year;
            int month;
            int day;

            if (fechaActual != null && !fechaActual.isEmpty()) {
                String[] cortes = fechaActual.split("-");

                if (cortes.length > 1) {
                    year = Integer.parseInt(cortes[0]);
                    // DatePickerDialog takes zero-based months, so "1990-03-05" opens on month
                    // index 2. The button text is rewritten as "5/3/1990".
                    month = Integer.parseInt(cortes[1]) - 1;
                    day = Integer.parseInt(cortes[2]);

                    String fecha = day + "/" + (month + 1) + "/" + year;

                    btnDate.setText(fecha);
                } else {
                    // Use the current date as the default date in the picker
                    final Calendar c = Calendar.getInstance();
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);
                }
            } else {
                // Use the current date as the default date in the picker
                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
            }

            // This fragment is its own OnDateSetListener, so the chosen date comes back through
            // onDateSet.
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Show the chosen date as dd/MM/yyyy
            String month_txt = String.valueOf(month+1);
            // The month arrives zero-based. Trace: year 1990, month 2, day 5 gives month_txt "03",
            // day_txt "05" and the text "05/03/1990".
            if (month + 1 < 10) {
                month_txt = "0" + month_txt;
            }

            String day_txt = String.valueOf(day);
            if (day<10) {
                day_txt = "0" + day_txt;
            }

            String date = day_txt + "/" + month_txt + "/" + year;

            // After recreation through the no-arg constructor btnDate is null, so the button is
            // looked up on the hosting activity.
            if (btnDate == null) {
                btnDate = (Button) getActivity().findViewById(R.id.btn_fecha_nacimiento);
            }
            // The activity's fecha then gets an unpadded form such as "1990-3-5", which the next
            // picker opening can parse. validateData later replaces fecha with the button text.
            btnDate.setText(date);
            ((SubiNivelActivity) getActivity()).fecha = year + "-" + (month + 1) + "-" + day;
        }
    }

    /**
     * Handles the client-data request started in onCreate.
     */
    AsyncHttpResponseHandler rh_getUserdata = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            progress.dismiss();
            // A response rejected by validateResponse leads to a non-cancelable error whose OK
            // button closes the screen.
            if (!ServerClient.validateResponse(context, bytes)) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.error_label)
                        .setMessage("Ha ocurrido un problema al traer datos importantes para este " +
                                "formulario.\nRevise su conexión a internet y vuelva a intentarlo.")
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setNeutralButton(R.string.ok_label, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                context.finish();
                            }
                        })
                        .show();
                return;
            }

            try {
                String json = new String(bytes, "UTF-8");
                // Each getString throws a JSONException on a missing key. The catch below only
                // prints it, so every field and flag after the failing key stays unset.
                JSONObject json_res = JSONParser.escapedJSON(new JSONObject(json));

                incentivo = json_res.getString("INCENTIVO");
                nivel = json_res.getString("NIVEL");
                terminosUrl = json_res.getString("TERMS_AND_CONDS_URL");
                politicaUrl = json_res.getString("PRIVACY_POLICY_URL");

                // Enables only the button that matches INCENTIVO and dims the other one to 60%
                // opacity. Any other value dims both.
                miTiendaBtn.setEnabled(incentivo.equals("MI TIENDA"));
                miTiendaBtn.setAlpha((incentivo.equals("MI TIENDA") ? 1f : 0.6f));
                fenixBtn.setEnabled(incentivo.equals("FENIX"));
                fenixBtn.setAlpha((incentivo.equals("FENIX") ? 1f : 0.6f));

                nombreField.setText(json_res.getString("NOMBRE"));
                codigoField.setText(json_res.getString("CODIGO"));
                correoField.setText(json_res.getString("CORREO"));
                telefonoField.setText(json_res.getString("TELEFONO"));

                // A missing or empty FECHA_NACIMIENTO leaves fecha and the button text as they
                // were.
                if (json_res.has("FECHA_NACIMIENTO") && !json_res.getString("FECHA_NACIMIENTO").isEmpty()) {
                    fecha = json_res.getString("FECHA_NACIMIENTO");

                    dateFragment = new DatePickerFragment(btnFechaNacimiento, fecha);
                    dateFragment.setBtnDate();
                }

                // A stored location marks terms and policy as accepted, fills lat/lon and saves the
                // coordinates to preferences. If LON is missing, getString throws and the outer
                // catch skips everything after it, including NOTIFS.
                if (json_res.has("LAT")) {
                    JSONObject objAux = new JSONObject();

                    if (json_res.has("LAT")) {
                        objAux.put("LAT", json_res.getString("LAT"));
                        objAux.put("LON", json_res.getString("LON"));
                        lat = objAux.getString("LAT");
                        lon = objAux.getString("LON");

                        aceptCheckBox(termsBtn);
                        aceptCheckBox(policyBtn);
                    } else {
                        objAux.put("LAT", "");
                        objAux.put("LON", "");
                    }

                    userPreferences.saveDireccion(objAux);
                }

                // getBoolean throws if NOTIFS is absent or is neither a boolean nor the text
                // "true" or "false", and the notifications box then stays unticked.
                if (json_res.getBoolean("NOTIFS")) {
                    aceptCheckBox(notifsBtn);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A network or HTTP failure shows the same closing error as an invalid response.
        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            progress.dismiss();
            new AlertDialog.Builder(context)
                    .setTitle(R.string.error_label)
                    .setMessage("Ha ocurrido un problema al traer datos importantes para este " +
                            "formulario.\nRevise su conexión a internet y vuelva a intentarlo.")
                    .setCancelable(false)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setNeutralButton(R.string.ok_label, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            context.finish();
                        }
                    })
                    .show();
        }
    };

    /**
     * Handles the update sent by enviarFormulario.
     */
    AsyncHttpResponseHandler rh_update = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
            progress.dismiss();
            // When validateResponse rejects the body, this handler shows nothing further and the
            // form stays open for another try.
            if (!ServerClient.validateResponse(context, bytes)) {
                return;
            }

            try {
                String json = new String(bytes, "UTF-8");
                JSONObject json_res = JSONParser.escapedJSON(new JSONObject(json));
                // The server's RESULT text becomes the dialog body, and pressing OK closes the
                // screen.
                final String result = json_res.getString("RESULT");

                UiUtils.showInfoDialog(
                        context,
                        "¡Felicidades!",
                        result,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                context.finish();
                            }
                        }
                );
            } catch (Exception ex) {
                // A body that can't be decoded or lacks RESULT gives the generic server error, and
                // the form stays open.
                ex.printStackTrace();
                UiUtils.showErrorAlert(
                    context,
                    R.string.error_label,
                    R.string.server_error_msg
                );
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
            // A transport failure also leaves the form open, with its values intact, so it can be
            // resubmitted.
            progress.dismiss();
            UiUtils.showErrorAlert(
                    context,
                    R.string.error_label,
                    R.string.server_error_msg
            );
        }
    };
}
