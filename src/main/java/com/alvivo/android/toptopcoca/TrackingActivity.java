/*
 * Tracks one order's delivery on a map and keeps it updated by polling. The order JSON arrives as
 * the "PEDIDO" intent extra, and its "ID" fills the request URL. Opening the activity checks
 * location permission and Google Play services, loads the map asynchronously and centres it on the
 * device's location. Each onResume starts a RetrieveData fetch, whose result reaches reload;
 * reload moves the markers, reframes the camera and posts the next fetch 5 seconds later on the
 * shared handler, which onDestroy clears. The fields map, point, loaded and the marker fields are
 * shared state read and written by these callbacks.
 */
package com.alvivo.android.toptopcoca;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.alvivo.android.toptopcoca.utils.DataUtils;
import com.alvivo.android.toptopcoca.utils.MyLocation;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

public class TrackingActivity extends AppCompatActivity {

    /**
     * Holds this activity so anonymous callbacks can reach it, since inside them "this" is the
     * inner class.
     */
    private TrackingActivity context;
    private UserPreferences prefs;

    private ViewGroup root;

    private GoogleMap map;
    /**
     * The %s is filled with pedidoId in RetrieveData; if the extra failed to parse, pedidoId is
     * null and String.format writes the text "null" into the URL.
     */
    private final String dataUrl = RestClient.BASE_URL + "repartidor/getPedido?pedidoId=%s";
    /**
     * Stays false until onMapLoaded, so camera-idle events during the first load don't overwrite
     * point with the map's initial camera target.
     */
    private boolean loaded = false;
    /**
     * Last camera target: written by the location callbacks and, once the map is loaded, by every
     * camera-idle event.
     */
    private LatLng point;
    private String pedidoId;
    private JSONObject pedido;
    private LatLng tiendaPosition;
    private LatLng userPosition;

    private Bitmap iconUser;
    private Bitmap iconTienda;
    private Bitmap iconRepartidor;

    /**
     * A non-null userMO or repartidorMO means that marker has already been added, so later polls
     * don't add it again; repartidorMarker is the live courier marker that each poll moves.
     */
    private MarkerOptions userMO;
    private MarkerOptions tiendaMO;
    private MarkerOptions repartidorMO;
    private Marker repartidorMarker;

    /**
     * Created in onCreate on the main thread, so posted refreshes run on the UI thread.
     */
    private android.os.Handler handler;
    private Runnable runnableRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking);
        getSupportActionBar().hide();

        context = this;
        prefs = new UserPreferences(context);

        root = findViewById(R.id.root);

        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        // Padding is cleared only when the device has both a hardware menu key and a back key.
        // Otherwise 40 dp is converted to pixels with rounding: at density 2.75, 40*2.75+0.5 =
        // 110.5, cast to 110. That value is passed as the bottom padding, despite the variable's
        // name.
        if (hasMenuKey && hasBackKey) {
            Log.e("DEBUG", "Has Menu Key");
            root.setPadding(0, 0, 0, 0);
        } else {
            Log.e("DEBUG", "NO Has Menu Key");
            final float scale = getResources().getDisplayMetrics().density;
            int topPadding = (int) (40 * scale + 0.5f);
            root.setPadding(0, 0, 0, topPadding);
        }

        prefs = new UserPreferences(context);

        handler = new android.os.Handler();

        try {
            // The extra must be JSON holding an "ID" string. On JSONException the error is only
            // printed and pedidoId stays null.
            pedido = new JSONObject(getIntent().getStringExtra("PEDIDO"));
            pedidoId = pedido.getString("ID");
        } catch (JSONException je) {
            je.printStackTrace();
        }

        iconUser = UiUtils.resize(BitmapFactory.decodeResource(getResources(), R.drawable.pin_casa), 60);
        iconRepartidor = UiUtils.resize(BitmapFactory.decodeResource(getResources(), R.drawable.icono_camion), 80);

        // If permission is missing, this asks for it; the rest of setup is retried from
        // onRequestPermissionsResult.
        getUbicacion();
    }

    private void getUbicacion() {
        if (permissionsGranted()) {
            int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);

            switch (resultCode) {
                case ConnectionResult.SUCCESS:
                    MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
                    // map is assigned only when this callback fires, so every other reader must
                    // cope with a null map until then.
                    mapFragment.getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap googleMap) {
                            map = googleMap;
                            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                            map.getUiSettings().setZoomGesturesEnabled(true);

                            map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                                @Override
                                public void onCameraIdle() {
                                    if (loaded) {
                                        point = map.getCameraPosition().target;
                                    }
                                }
                            });

                            map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                                @Override
                                public void onMapLoaded() {
                                    loaded = true;

                                    // Covers a location fix that arrived before the map finished
                                    // loading: the camera moves to that point at zoom 16.
                                    if (point != null) {
                                        try {
                                            map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 16));
                                        } catch (Exception ex) {
                                        }
                                    }
                                }
                            });
                        }
                    });

                    MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
                        @Override
                        public void gotLocation(Location location) {
                            //Got the location!
                            if (location != null && location.getLatitude() != 0) {
                                // A latitude of exactly 0 counts as no fix, like null, and is
                                // replaced by a fixed fallback point.
                                point = new LatLng(location.getLatitude(), location.getLongitude());
                            } else {
                                point = new LatLng(9.922015190124512, -84.04309844970703);
                            }

                            // The camera move is posted to the UI thread. If map is still null,
                            // the exception is swallowed, and onMapLoaded can still move to point
                            // later.
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 16));
                                    } catch (Exception ex) {
                                    }
                                }
                            });
                        }
                    };

                    MyLocation myLocation = new MyLocation();
                    myLocation.getLocation(this, locationResult);

                    break;
                // Every result other than SUCCESS only shows a dialog, so no map is set up and
                // reload never draws anything.
                case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                    UiUtils.showInfoDialog(context, "ALERTA", "Es necesario actualizar los servicios de Google Play");
                    break;
                case ConnectionResult.SERVICE_MISSING:
                    UiUtils.showInfoDialog(context, "ALERTA", "No ha sido posible encontrar los servicios de Google Play");
                    break;
                default:
                    UiUtils.showInfoDialog(context, "ALERTA", "Ha ocurrido un error al acceder a los servicios de Google Play");
                    break;
            }

        } else {
            // Solicitar permisos al usuario
            ActivityCompat.requestPermissions(this, new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, 123);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending refresh, from any polling chain.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Applies one polled order response to the map, then schedules the next fetch. The scheduling
     * sits after the outer catch, so it still runs when a missing key makes getDouble throw
     * part-way through. If onMapReady hasn't stored the map yet, only the scheduling happens.
     */
    public void reload(JSONObject json) {
        prefs = new UserPreferences(context);

        try {
            if (map != null) {
                LatLng repartidorPosition = null;
                //Agregar marcador del repartidor
                if (json.has("TLAT")) {
                    // The presence of TLAT marks that the courier's position is known. TLON, LAT
                    // and LON must then exist too, or getDouble throws and the rest of this update
                    // is skipped.
                    double tLat = json.getDouble("TLAT");
                    double tLon = json.getDouble("TLON");
                    repartidorPosition = new LatLng(tLat, tLon);

                    // The delivery-point marker is created first here so that userPosition is set
                    // before the courier marker options use it.
                    if (userMO == null) {
                        double lat = json.getDouble("LAT");
                        double lon = json.getDouble("LON");
                        userPosition = new LatLng(lat, lon);
                        userMO = new MarkerOptions()
                                .position(userPosition)
                                .title("Punto de entrega")
                                .icon(BitmapDescriptorFactory.fromBitmap(iconUser));
                        map.addMarker(userMO);
                    }

                    // The first response with a courier position adds the marker. Later ones only
                    // rebuild the options and keep the same Marker, which setPosition below moves.
                    if (repartidorMO == null) {
                        repartidorMO = new MarkerOptions()
                                .position(userPosition)
                                .title("Repartidor")
                                .snippet("Repartidor")
                                .icon(BitmapDescriptorFactory.fromBitmap(iconRepartidor));
                        repartidorMarker = map.addMarker(repartidorMO);
                    } else {
                        repartidorMO = new MarkerOptions()
                                .position(userPosition)
                                .title("Repartidor")
                                .snippet("Repartidor")
                                .icon(BitmapDescriptorFactory.fromBitmap(iconRepartidor));
                    }

                    //Actualizar localización
                    repartidorMarker.setPosition(repartidorPosition);
                }

                //Agregar marcador del usuario
                if (userMO == null) {
                    // Reached when the response has no TLAT: the delivery point is added once, and
                    // later polls skip it.
                    double lat = json.getDouble("LAT");
                    double lon = json.getDouble("LON");
                    userPosition = new LatLng(lat, lon);
                    userMO = new MarkerOptions()
                            .position(userPosition)
                            .title("Punto de entrega")
                            .icon(BitmapDescriptorFactory.fromBitmap(iconUser));
                    map.addMarker(userMO);
                }

                // Frames both points with 40 px of padding; the builder orders the corners itself.
                if (repartidorPosition != null) {
                    CameraUpdate cUpdate;
                    LatLngBounds bounds;
                    try {
                        bounds = LatLngBounds.builder().include(repartidorPosition).include(userPosition).build();
                        cUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 40);
                        map.animateCamera(cUpdate);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // This toast shows on every poll that still lacks TLAT, which is every 5
                    // seconds while polling continues.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "Esperando la ubicación del repartidor", Toast.LENGTH_SHORT).show();
                        }
                    });

                    LatLngBounds bounds;
                    CameraUpdate cUpdate;
                    try {
                        // The LatLngBounds constructor takes the southwest corner and then the
                        // northeast one, and throws IllegalArgumentException when the first
                        // latitude is above the second. The catch retries with the corners
                        // swapped, so both orders are tried.
                        bounds = new LatLngBounds(tiendaPosition, userPosition);
                        cUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 40);
                        map.animateCamera(cUpdate);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        try {
                            bounds = new LatLngBounds(userPosition, tiendaPosition);
                            cUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 40);
                            map.animateCamera(cUpdate);
                        } catch (Exception ex2) {
                            ex2.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Each reload queues exactly one follow-up fetch, so polling continues only while fetches
        // return non-null JSON.
        runnableRefresh = new Runnable() {
            @Override
            public void run() {
                new RetrieveData(true).execute("");
            }
        };

        // Skips queuing once destroyed, because onDestroy's clear of the handler has already run.
        if (!isDestroyed()) {
            handler.postDelayed(runnableRefresh, 5000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a fetch that, through reload, begins a polling chain.
        new RetrieveData(true).execute("");
    }

    /**
     * Only fine location decides the answer, even though both permissions are requested.
     */
    private Boolean permissionsGranted() {
        int permissionGranted = ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION);
        return (permissionGranted == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 123: {
                // Only the first result is checked, and fine location is first in the requested
                // array. When it is granted, the whole map and location setup runs again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getUbicacion();
                } else {
                    Toast.makeText(this, "Necesitas otorgar permisos de ubicación para acceder a esta funcionalidad", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Re-centres the camera at zoom 16 on a fresh fix. It uses the same zero-latitude rule as
     * getUbicacion but a different fallback longitude. Here map is checked for null instead of
     * relying on a caught exception.
     */
    public void goToCurrentPoint(View v) {
        MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
            @Override
            public void gotLocation(Location location) {
                //Got the location!
                if (location != null && location.getLatitude() != 0) {
                    point = new LatLng(location.getLatitude(), location.getLongitude());
                } else {
                    point = new LatLng(9.922015190124512, -84.10310363769531);
                }

                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (map != null) {
                                map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 16));
                            }
                        }
                    });
                } catch (Exception ex) {
                }
            }
        };

        MyLocation myLocation = new MyLocation();
        myLocation.getLocation(context, locationResult);
    }

    public void goBack(View v) {
        finish();
    }

    /**
     * Fetches the order on a background thread and hands the JSON to reload on the UI thread.
     */
    private class RetrieveData extends AsyncTask<String, Void, JSONObject> {

        boolean isRefresh = false;

        public RetrieveData(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            JSONObject json = null;
            String url = "";

            url = String.format(dataUrl, pedidoId);
            Log.e("DEBUG", url);
            // The network call runs here, off the UI thread; a null result is filtered out in
            // onPostExecute.
            json = DataUtils.refreshDataIfNeeded(context, url, "pedido", 0);

            return json;
        }

        @Override
        protected void onPostExecute(final JSONObject json) {
            // On a null response reload is not called, so no new fetch is scheduled and polling
            // stops until the next onResume.
            if (json != null) {
                try {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reload(json);
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

}
