/*
 * Collects a new address for the user and sends it to the server. Once location permission is
 * granted, it sets up three linked spinners (province, canton, district) and a map. The spinners
 * are filled from a nested JSON object, taken from a local cache or fetched from the server and
 * then cached. The `point` field is shared state: location fixes set it, and once the map has
 * loaded, every camera stop sets it to the map centre. `guardar` validates the spinner selections,
 * the text fields and `point`, asks for confirmation, then posts them all.
 */
package com.alvivo.android.toptopcoca;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.alvivo.android.toptopcoca.utils.DataUtils;
import com.alvivo.android.toptopcoca.utils.JSONParser;
import com.alvivo.android.toptopcoca.utils.MyLocation;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormularioDireccion2Activity extends AppCompatActivity {
    /**
     * Holds this activity so that anonymous listeners and async callbacks can use it as a Context,
     * finish it or post to its UI thread.
     */
    Activity context;

    private Spinner spinnerProvincias;
    private Spinner spinnerCanton;
    private Spinner spinnerDistrito;

    private EditText direccion;
    private EditText telefono;

    /**
     * Spinner contents with a placeholder label at index 0, so a spinner position maps directly to
     * an index in its list.
     */
    private ArrayList<String> provinciasSet;
    private ArrayList<String> cantonesSet;
    private ArrayList<String> distritosSet;

    /**
     * The current selections, null while the matching spinner shows its placeholder; `validar`
     * rejects null or empty values.
     */
    private String provincia;
    private String canton;
    private String distrito;

    /**
     * Keys are provinces. Each maps to an object whose keys are cantons, and each canton maps to
     * an array of district names. `getProvincias`, `getCantones` and `getDistritos` walk this
     * shape one level at a time.
     */
    private JSONObject places;

    private UserPreferences prefs;

    /**
     * Name of the local cache for `places`; `setUI` reads it, and the server path writes it after
     * a successful fetch.
     */
    private String localFilePlaces = "coca_places";
    private boolean started;

    ProgressDialog progress;

    ConstraintLayout rootLayout;
    GoogleMap map;
    /**
     * The coordinate that `guardar` sends; location callbacks and the camera-idle listener
     * overwrite it.
     */
    LatLng point;
    /**
     * Becomes true once the map has finished loading; until then, camera-idle events do not
     * replace `point`.
     */
    boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulario_direccion2);
		getSupportActionBar().hide();

        context = this;

        rootLayout = findViewById(R.id.contentLayout);
        prefs = new UserPreferences(context);

        // Touching anywhere in the window hides the soft keyboard. Returning false leaves the
        // touch to normal handling, and the catch absorbs the case where no view has focus.
        rootLayout.getRootView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        spinnerProvincias = (Spinner) findViewById(R.id.spinner_provincia);
        spinnerCanton = (Spinner) findViewById(R.id.spinner_canton);
        spinnerDistrito = (Spinner) findViewById(R.id.spinner_distrito);
        direccion = (EditText) findViewById(R.id.direccion);
        telefono = (EditText) findViewById(R.id.telefono);

        // Everything else is built in `setUI`, which only runs once the location permissions are
        // held.
        setUI();
    }

    /**
     * If location permission is missing, only the permission request is made here;
     * `onRequestPermissionsResult` calls this method again after a grant.
     */
    private void setUI() {
        if (permissionsGranted()) {
            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);

            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    map = googleMap;
                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    map.getUiSettings().setZoomGesturesEnabled(true);

                    // Once loaded, each time the user stops panning, the map centre becomes
                    // `point`, so the saved location is whatever sits under the centre of the map.
                    map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                        @Override
                        public void onCameraIdle() {
                            if (loaded) {
                                point = map.getCameraPosition().target;
                            }
                        }
                    });

                    // Location and map loading can finish in either order; if a fix already set
                    // `point`, the camera moves there now.
                    map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                        @Override
                        public void onMapLoaded() {
                            loaded = true;
                            if (point != null) {
                                map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 16f));
                            }
                        }
                    });
                }
            });

            MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
                @Override
                public void gotLocation(final Location location) {
                    // A null location or a zero latitude counts as no fix, and a fixed fallback
                    // coordinate is used instead.
                    if (location != null && location.getLatitude() != 0) {
                        point = new LatLng(location.getLatitude(), location.getLongitude());
                    } else {
                        point = new LatLng(9.9220151901245122d, -84.043098449707031d);
                    }

                    // The result may arrive off the main thread, so the camera move is posted to
                    // the UI thread. If the map is not ready yet, the catch absorbs the failure,
                    // and `onMapLoaded` moves the camera later.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 16f));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            };

            MyLocation myLocation = new MyLocation();
            myLocation.getLocation(this,  locationResult);

            // The dialog stays up until the place list is ready or the fetch fails; each of those
            // paths dismisses it.
            progress = UiUtils.showGettingDataDialog(this);

            places = DataUtils.getLocalData(context, localFilePlaces);

            // The server is only contacted when the cache is missing or empty; otherwise the
            // cached data fills the spinners at once.
            if (places == null || places.length() == 0) {
                ServerClient.getSitios(prefs.getPais(), new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // A response that fails validation is handled like a network failure: the
                        // dialog ends with closing the activity, since the form cannot work
                        // without place data.
                        if (!ServerClient.validateResponse(context, responseBody)) {
                            progress.dismiss();
                            new AlertDialog.Builder(context)
                                    .setTitle(R.string.error_label)
                                    .setMessage("Ha ocurrido un problema al traer datos importantes para este formulario.\nRevise su conexión a internet y vuelva a intentarlo.")
                                    .setCancelable(false)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setNeutralButton(R.string.ok_label, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            context.finish();
                                        }
                                    }).show();
                        } else {
                            try {
                                String response = new String(responseBody, StandardCharsets.UTF_8);
                                JSONObject data = new JSONObject(response);
                                data = JSONParser.escapedJSON(data);

                                // Only the RESULT object is kept and cached, so later openings
                                // skip the network and parse the same shape.
                                places = data.getJSONObject("RESULT");

                                DataUtils.saveLocalData(context, localFilePlaces, places.toString());

                                setProvincias();
                                progress.dismiss();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        progress.dismiss();

                        new AlertDialog.Builder(context)
                                .setTitle(R.string.error_label)
                                .setMessage("Ha ocurrido un problema al traer datos importantes para este formulario.\nRevise su conexión a internet y vuelva a intentarlo.")
                                .setCancelable(false)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setNeutralButton(R.string.ok_label, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        context.finish();
                                    }
                                }).show();
                    }
                });
            } else {
                setProvincias();
                progress.dismiss();
            }

            View.OnTouchListener listener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.onTouchEvent(event);
                    // Records that the user has touched one of the spinners.
                    started = true;
                    return false;
                }
            };

            spinnerProvincias.setOnTouchListener(listener);
            spinnerCanton.setOnTouchListener(listener);
            spinnerDistrito.setOnTouchListener(listener);

            spinnerProvincias.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the placeholder, so it clears the selection. Rebuilding the
                    // canton list puts that spinner back at its placeholder, which in turn clears
                    // the district chain.
                    if (position != 0) {
                        provincia = provinciasSet.get(position);
                    } else {
                        provincia = null;
                    }

                    setCantones(provincia);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spinnerCanton.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // As with provinces, the district list is rebuilt from the current province
                    // and canton. A placeholder or null selection yields a list holding only its
                    // label.
                    if (position != 0) {
                        canton = cantonesSet.get(position);
                    } else {
                        canton = null;
                    }

                    setDistritos(provincia, canton);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spinnerDistrito.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (position != 0) {
                        distrito = distritosSet.get(position);
                    } else {
                        distrito = null;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // Request code 123 is the one `onRequestPermissionsResult` matches.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
        }
    }

    /**
     * Both fine and coarse location must be granted; either one missing sends `setUI` down the
     * request path.
     */
    private Boolean permissionsGranted() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 123:
                try {
                    // Only the first result is checked here; `setUI` then checks both permissions
                    // again itself.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        setUI();
                    } else {
                        Toast.makeText(this, "Necesitas otorgar permisos de ubicación para acceder a esta funcionalidad", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Also called with a null view by the retry button in the failure dialog; that repeats
     * validation and confirmation from scratch.
     */
    public void guardar(View v) {
        if (validar()) {
            // The sending dialog is shown before the confirmation prompt. Cancelling the prompt
            // dismisses it, and either server callback dismisses it once the request is made.
            progress = UiUtils.showSendingDataDialog(this);

            UiUtils.showAceptanceAlert(context, null, "¿Desea guardar la dirección?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The latitude and longitude come from `point` as it is when the user
                    // confirms, usually the map centre after the last pan.
                    ServerClient.saveNewUserAddress(prefs.getUserId(), point.latitude, point.longitude, provincia, canton, distrito, direccion.getText().toString(), telefono.getText().toString(), new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            progress.dismiss();
                            // If `validateResponse` rejects the body, this returns with no further
                            // dialog from this method.
                            if (!ServerClient.validateResponse(context, responseBody)) {
                                return;
                            }
                            try {
                                String response = new String(responseBody, "UTF-8");
                                JSONObject data =  new JSONObject(response);

                                // Success requires the RESULT field to be exactly "OK"; the info
                                // dialog then closes the form when dismissed.
                                if (data.getString("RESULT").equals("OK")) {
                                    UiUtils.showInfoDialog(context, null, "Nueva dirección creada con éxito", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    });
                                }
                            } catch (JSONException | UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            progress.dismiss();

                            // The user can either retry the whole save through `guardar` or leave
                            // the form.
                            UiUtils.showAceptanceAlert(context, "Lo sentimos", "Ha ocurrido un error inesperado.", "Volver a intentar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    guardar(null);
                                }
                            }, "Regresar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    });
                        }
                    });
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    progress.dismiss();
                }
            });
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one alert each. For
     * example, with all spinners chosen and a phone entered but an empty address, the second alert
     * shows and false is returned, even if `point` is null.
     */
    public boolean validar() {
        if (provincia == null || provincia.isEmpty() || canton == null || canton.isEmpty() || distrito == null || distrito.isEmpty() || telefono.getText().toString().isEmpty()) {
            UiUtils.showErrorAlert(context, "Alerta", "Debe completar todos los campos para continuar.");
            return false;
        }

        if (direccion.getText().toString().isEmpty()) {
            UiUtils.showErrorAlert(context, "Alerta", "Debe indicar otras señas para permitirnos ubicar con exactitud su ubicación.");
            return false;
        }

        if (point == null) {
            UiUtils.showErrorAlert(context, "Alerta", "No ha sido posible obtener la ubicación, por favor verifique que los servicios de red y gps se encuentren activos y que se visualice el mapa correctamente e intentelo de nuevo.");
            return false;
        }

        return true;
    }

    /**
     * Bound as a click handler. It asks for a fresh fix and recentres the map on it, and the fix
     * also becomes `point` before the camera moves.
     */
    public void goToCurrentPoint(View v) {
        MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
            @Override
            public void gotLocation(Location l) {
                if (l != null && l.getLatitude() != 0) {
                    point = new LatLng(l.getLatitude(), l.getLongitude());
                } else {
                    // A different fixed fallback than the one in `setUI`; the toast that explains
                    // the missing fix is only shown on Android M and later.
                    point = new LatLng(9.9220151901245122d, -84.10310363769531d);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "No se pudo acceder a su ubicación actual", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The map may not be ready yet
                            if (map != null) {
                                map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 16f));
                            }
                        }
                    });
                } catch (Exception e) {}
            }
        };
        MyLocation myLocation = new MyLocation();
        myLocation.getLocation(context, locationResult);
    }

    public void goBack(View v) {
        finish();
    }

    /**
     * Replacing the adapter resets the province spinner to position 0, the placeholder.
     */
    private void setProvincias() {
        provinciasSet = getProvincias();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, provinciasSet);
        spinnerProvincias.setAdapter(adapter);
    }

    private ArrayList<String> getProvincias() {
        // Province order follows the key iteration order of the JSON object, after the
        // placeholder.
        Iterator<String> data = places.keys();
        ArrayList<String> arrayList = new ArrayList<String>();

        // Position 0 holds the placeholder label
        arrayList.add("Provincia");
        while (data.hasNext()) {
            try {
                arrayList.add(data.next());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return arrayList;
    }

    private void setCantones(String provincia) {
        cantonesSet = getCantones(provincia);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, cantonesSet);
        spinnerCanton.setAdapter(adapter);
    }

    /**
     * The placeholder label depends on the country id: PAN uses a different administrative term. A
     * null or unknown province makes the lookup throw a `JSONException`, which is caught, so the
     * list then holds only the label.
     */
    private ArrayList<String> getCantones(String provincia) {
        ArrayList<String> arrayList = new ArrayList<String>();
        Iterator<String> data;

        try {
            // This runs inside the try, so a `JSONException` from the lookup below still returns
            // the label already added.
            if (prefs.getPaisId().equals("PAN")) {
                arrayList.add("Distrito");
            } else {
                arrayList.add("Cantón");
            }

            data = places.getJSONObject(provincia).keys();

            while (data.hasNext()) {
                arrayList.add(data.next());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return arrayList;
    }

    private void setDistritos(String provincia, String canton) {
        distritosSet = getDistritos(provincia, canton);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, distritosSet);
        spinnerDistrito.setAdapter(adapter);
    }

    /**
     * Reads the district array at `places[provincia][canton]`. If either key is null or absent,
     * the `JSONException` is caught and only the placeholder label is returned, so the district
     * spinner shows just that label.
     */
    private ArrayList<String> getDistritos(String provincia, String canton) {
        ArrayList<String> arrayList = new ArrayList<String>();
        JSONArray data;

        try {
            if (prefs.getPaisId().equals("PAN")) {
                arrayList.add("Corregimiento");
            } else {
                arrayList.add("Distrito");
            }

            data = places.getJSONObject(provincia).getJSONArray(canton);

            // Entries are read as strings in array order, so index i lands at spinner position i+1
            // after the placeholder.
            for (int i = 0; i < data.length(); i++) {
                arrayList.add(data.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return arrayList;
    }
}
