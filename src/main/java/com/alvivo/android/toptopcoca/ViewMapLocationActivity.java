/*
 * Shows a single location from the "ubicacion" intent extra as a red marker on a map. onCreate
 * parses the extra into resultado and requests the map asynchronously. onMapReady then reads LAT
 * and LON from that JSON, places the marker and jumps the camera to zoom 16. The order matters:
 * onMapReady depends on resultado, which is set before the map is requested.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Actividad para mostrar una ubicación en el mapa
 */
public class ViewMapLocationActivity extends AppCompatActivity implements OnMapReadyCallback {

    private Activity context;
    private UserPreferences prefs;
    private RecyclerView recyclerView;
    private RelativeLayout rootLayout;
    private RelativeLayout loading;

    private String joBusqueda;
    private JSONObject resultado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_map_location);
        getSupportActionBar().hide();

        context = this;

        try {
            // The extra must be a JSON string; on JSONException the error is only printed.
            resultado = new JSONObject(getIntent().getStringExtra("ubicacion"));
        } catch (JSONException jex) {
            jex.printStackTrace();
        }

        Log.i("RESULT: ", resultado.toString());

        setUI();
    }

    private void setUI() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_result);
        // Passing this makes the fragment call onMapReady below once the map exists.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            // LAT and LON are read as strings and then parsed. A missing key or a malformed number
            // is caught below, which leaves the map with no marker at its default camera.
            double lat = Double.parseDouble(resultado.getString("LAT"));
            double lon = Double.parseDouble(resultado.getString("LON"));

            LatLng latLng = new LatLng(lat, lon);

            googleMap.addMarker(new MarkerOptions().position(latLng).title("Ubicación principal.").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)).alpha(0.8f));
            // moveCamera jumps straight to the point at zoom 16, without animation.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void goBack(View v) {
        finish();
    }

}
