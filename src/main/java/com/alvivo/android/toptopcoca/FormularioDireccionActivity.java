/*
 * Lets the user choose a location by panning a map: whatever point sits at the map's center when
 * the camera stops becomes the selection. guardar then stores it as LAT/LON through
 * UserPreferences. onCreate first takes point from the saved address. If there is none, it asks
 * MyLocation for a one-off fix and falls back to fixed coordinates. The camera moves to point once
 * the map has loaded and point exists, whichever happens last. The shared loaded flag keeps camera
 * events that come before the map finishes loading from overwriting that seeded point.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.alvivo.android.toptopcoca.utils.MyLocation;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class FormularioDireccionActivity extends AppCompatActivity {


    ConstraintLayout rootLayout;
    EditText direccionField;

    GoogleMap map;
    /**
     * The location being edited. It is null until set from prefs, a location fix or a settled
     * camera. guardar reads it, and a null here is what leads to the error alert there.
     */
    LatLng point;
    Activity context;
    /**
     * Set only by onMapLoaded. Until then onCameraIdle ignores camera positions, so the map's
     * initial default view cannot replace a seeded point.
     */
    boolean loaded = false;
    RelativeLayout loadingLayout;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulario_direccion);
        getSupportActionBar().hide();
        context = this;

        rootLayout = findViewById(R.id.contentLayout);
        // A touch anywhere outside a field closes the soft keyboard. Returning false lets the
        // touch go on to normal handling. getCurrentFocus() can be null when nothing has focus,
        // and the catch absorbs that.
        rootLayout.getRootView().setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                try{
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }catch(Exception e){
                    e.printStackTrace();
                }
                return false;
            }
        });

        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        // The map arrives asynchronously, so map may still be null when the location callback
        // below fires.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
               map.getUiSettings().setZoomGesturesEnabled(true);

                map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                    @Override
                        public void onCameraIdle() {
                        if (loaded){
                            // The selection is the center of the visible map; no marker is placed.
                            point = map.getCameraPosition().target;
                        }
                    }
                });

                map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        loaded = true;
                        // If point was set before the map finished loading (from prefs or an early
                        // fix), zoom there at level 16 now; otherwise the location callback does
                        // it later.
                        if(point!=null) {
                            map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 16));
                        }
                    }
                });
            }
        });

        UserPreferences prefs = new UserPreferences(context);
        JSONObject latLong =  prefs.getSavedDireccion();

        if (latLong!= null && latLong.has("LAT")){
            try {
                // The stored values can be numbers or strings; getString coerces numbers to text,
                // so parseDouble handles both. A parse failure leaves point null, which sends the
                // code to the location lookup below.
                point = new LatLng(Double.parseDouble(latLong.getString("LAT")), Double.parseDouble(latLong.getString("LON")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A location fix is requested only when no usable saved address exists.
        if (point==null){
            MyLocation.LocationResult locationResult = new MyLocation.LocationResult(){
                @Override
                public void gotLocation(final Location location){
                    //Got the location!
                    if (location != null && location.getLatitude() != 0){
                        point = new LatLng( location.getLatitude() ,  location.getLongitude());
                    }else{
                        point = new LatLng(9.922015190124512 ,  -84.10310363769531);
                    }

                    // The fix may be delivered off the UI thread, and camera updates must run on
                    // it.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Before the map is ready, onMapLoaded moves the camera to point.
                            if (map != null) map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 16));
                        }
                    });
                }
            };

            MyLocation myLocation = new MyLocation();
            myLocation.getLocation(this, locationResult);
        }
    }

    public void goBack(View v){
        finish();
    }

    public void guardar(View view){
        UserPreferences prefs = new UserPreferences(context);
        JSONObject dir = new JSONObject();
        boolean canGoBack = false;
        try {
            // point.latitude throws NullPointerException when no location was seeded and the
            // camera never settled after loading. The catch below turns that into an alert, and
            // canGoBack stays false so the screen stays open.
            dir.put("LAT" , point.latitude);
            dir.put("LON" , point.longitude);
            canGoBack = true;
            prefs.saveLatYLong(dir);

            Toast.makeText(context , "Localización seleccionada" , Toast.LENGTH_LONG).show();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e){
            UiUtils.showErrorAlert(this , "ERROR" , "No se ha podido obtener la ubicación, por favor espere que el mapa cargue y mueva el mapa a la ubicación deseada.");
        }

        // The keyboard is hidden whether or not the save succeeded.
        try{
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }catch(Exception e){
            e.printStackTrace();
        }

        // The screen closes only after a completed save.
        if (canGoBack)finish();
    }


}
