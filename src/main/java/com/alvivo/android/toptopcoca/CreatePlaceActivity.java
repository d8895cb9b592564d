/*
 * Registers a new place made of a name, an optional contact and a map position. A single location
 * lookup through MyLocation supplies the starting point. If the map is ready by then, a draggable
 * marker is placed there, and dragging it moves the saved position. savePlace sends the name,
 * coordinates as strings, the contact and the company id from UserPreferences to the server. The
 * marker position is used over the raw fix when a marker exists. A successful save shows a
 * congratulation dialog that closes the activity when dismissed.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.alvivo.android.toptopcoca.utils.MyLocation;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public class CreatePlaceActivity extends AppCompatActivity implements GoogleMap.OnMarkerDragListener {

    /**
     * Static, so the field is shared across instances. savePlace sets it and saveResponse
     * dismisses it.
     */
    private static ProgressDialog progress;

    private EditText nombreField, contactoField;

    private GoogleMap map;
    private Activity context;
    /**
     * Stays null until a location arrives while the map is ready. It is replaced with the dragged
     * marker in onMarkerDragEnd.
     */
    private Marker marker;
    /**
     * The first location fix, used as the saved position when no marker was ever placed.
     */
    private LatLng point;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_place);

        context = this;

        ActionBar bar = getSupportActionBar();
        View barView = UiUtils.setActionBar(bar, getLayoutInflater(), true, this);
        UiUtils.setBackActionBar(barView, this);


        nombreField = (EditText)findViewById(R.id.field_nombre);
        contactoField = (EditText)findViewById(R.id.field_contacto);


        MyLocation.LocationResult locationResult = new MyLocation.LocationResult(){
            @Override
            public void gotLocation(Location location){
                //Got the location!

                point = new LatLng(location.getLatitude(), location.getLongitude());

                // Marker and camera calls are posted through runOnUiThread. If the map is not
                // ready at this moment, no marker is added later, because onMapReady only stores
                // the map.
                context.runOnUiThread(new Runnable(){

                    @Override
                    public void run() {
                        // Without a map (none is shown under Robolectric) the point is kept for savePlace.
                        if (map == null) return;
                        marker = map.addMarker(new MarkerOptions().
                                position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.icono_mapa)).
                                draggable(true));

                        // Centers the camera on the fix at zoom 16, the same zoom used after a
                        // drag.
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(location.getLatitude(), location.getLongitude()), 16.0f));
                    }
                });
            }
        };
        MyLocation myLocation = new MyLocation();
        myLocation.getLocation(this, locationResult);
        // Reuses a map fragment already attached to the container, for example after recreation,
        // and creates and adds one only if none exists.
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.container);
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance();
            getFragmentManager().beginTransaction().add(R.id.container, mapFragment).commit();
        }
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                // Routes drag callbacks to this activity, which is how a dragged position reaches
                // savePlace.
                map.setOnMarkerDragListener(CreatePlaceActivity.this);
            }
        });


        //Ocultar teclado si el evento tactil no fue editext
        findViewById(R.id.contentLayout).setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });

        // Esta linea es para ocultar el teclado por defecto...
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }


    /*****************************
     * Metodos del mapa
     *******************************/

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    /**
     * Stores the dragged marker and recenters the camera on where it was dropped.
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {
        this.marker = marker;
        LatLng newPoint = marker.getPosition();
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(newPoint, 16.0f));
    }

    /**
     * The name is required and the contact may be empty. The position check returns without any
     * alert.
     */
    public void savePlace(View view) {

        if (nombreField.getText().toString().isEmpty()) {
            UiUtils.showErrorAlert(this, R.string.error_label, R.string.debe_llenar_nombre);
            return;
        }

        // No position has arrived yet, so there is nothing to save.
        if (marker == null && this.point == null) return;

        progress = UiUtils.showSendingDataDialog(this);

        // The marker takes priority over the fix. For example, a fix at (10.0, -84.0) with the
        // marker dragged to (10.01, -84.02) sends "10.01" and "-84.02" through String.valueOf.
        LatLng point = marker != null ? marker.getPosition() : this.point;
        UserPreferences prefs = new UserPreferences(this);

        ServerClient.savePlace(null, nombreField.getText().toString(), String.valueOf(point.latitude),
                String.valueOf(point.longitude), contactoField.getText().toString(), prefs.getCompanyId(), saveResponse);
    }

    AsyncHttpResponseHandler saveResponse = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {

            progress.dismiss();

            if (!ServerClient.validateResponse(context, bytes))
                return;


            // Any dismissal finishes the activity, whether through OK or cancelling the dialog, so
            // the user returns to the previous screen after a save.
            new AlertDialog.Builder(context).setTitle(R.string.felicidades).setMessage(R.string.save_lugar_success)
                    .setCancelable(true).setNeutralButton(R.string.ok_label, null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            context.finish();
                        }
                    }).show();
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            // On failure the form stays filled, so the user can retry.
            progress.dismiss();
            UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
        }
    };


}
