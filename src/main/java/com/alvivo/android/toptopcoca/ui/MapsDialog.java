/*
 * Shows a map dialog that displays a single marker, displays store markers from a JSON array, or
 * lets the user pick a point by panning. Callers configure it with setMarker or setData before it
 * is created, because the map-ready callback in onCreate reads singleMarker, point, data and
 * tipoMarker. After the map has loaded, each camera stop stores the camera center in point, and
 * getPoint returns it. The inflated layout lives in a static field shared by all instances and is
 * detached from its old parent on reuse. goToCurrentPoint asks MyLocation for the device position
 * and moves the camera there, or falls back to fixed coordinates.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.MyLocation;
import com.alvivo.android.toptopcoca.utils.UiUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapsDialog extends Dialog{
	/**
	 * Static, so a later dialog reuses the same inflated layout. It must be removed from its
	 * previous parent before setContentView can attach it again.
	 */
	private static View view = null;
	private ImageView pinLocation;
	private Activity context;
	private ImageButton btnSeleccion;
	private String btnSeleccionText;
	private View.OnClickListener btnListener;
	private AlertDialog alertDialog;
	/**
	 * Written by setMarker, goToCurrentPoint and the camera-idle listener. Once the map has
	 * loaded, it follows the camera center, which getPoint returns.
	 */
	LatLng point;
	private boolean singleMarker;
	private String labelMarker, tipoMarker;
	private Bitmap iconUser, iconTienda;
	private JSONArray data;
	/**
	 * Until the map finishes loading, camera-idle events leave point alone. This keeps an early
	 * idle at the default camera from replacing the point set by setMarker or the location lookup.
	 */
	boolean loaded = false;
	
	GoogleMap map;
	MapFragment mapFragment;
	
	ImageView btnGoToLocation;
	
	public MapsDialog(final Activity context) {
		super(context);
		this.context = context;
		// When the shared view has no parent, getParent returns null and removeView throws. The
		// catch then inflates a fresh layout in its place.
		if (view != null) {
			try {
				((ViewGroup) view.getParent()).removeView(view);
			} catch (Exception ex) {
				try {
					view = context.getLayoutInflater().inflate(R.layout.layout_map_seleccion, null);					
				} catch (Exception ex2) {
					ex2.printStackTrace();
				}
				ex.printStackTrace();
			}
			
		}else{
			view = context.getLayoutInflater().inflate(R.layout.layout_map_seleccion, null);				
		}		
		
		try {
			pinLocation = (ImageView) view.findViewById(R.id.pin_loc);
			
			btnSeleccion = (ImageButton) view.findViewById(R.id.btn_seleccion_ubicacion);
			btnSeleccion.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Log.e("DEBUG - BTN", "BTN ACTION CALLED");
					close();
				}
			});
			
			btnGoToLocation = (ImageView) view.findViewById(R.id.goToMapLocation);
			btnGoToLocation.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					goToCurrentPoint();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both marker icons are decoded once per creation and resized through UiUtils.resize with
		// 60. They are later chosen per marker by tipoMarker.
		iconUser = UiUtils.resize(BitmapFactory.decodeResource(context.getResources(), R.drawable.pin_casa), 60);
		iconTienda = UiUtils.resize(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_pin), 60);
		// Only SUCCESS requests the map. Every other status shows an alert, and the layout is
		// still set as the content.
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
		switch(resultCode)
        {
            case ConnectionResult.SERVICE_MISSING:
            	UiUtils.showInfoDialog(context, "ALERTA", "No ha sido posible encontrar los servicios de Google Play");
                break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                UiUtils.showInfoDialog(context, "ALERTA", "Es necesario actualizar los servicios de Google Play");
            break;
            case ConnectionResult.SUCCESS:
            	mapFragment = (MapFragment) context.getFragmentManager()
						.findFragmentById(R.id.map);
            	
				try {
					mapFragment.getMapAsync(new OnMapReadyCallback() {
						
						@Override
						public void onMapReady(GoogleMap googleMap) {
							// On a repeated ready callback, the existing map is cleared before
							// markers are added again, so they are not duplicated.
							if(map == null){
								map = googleMap;
							}else{
								map.clear();
							}
							
							map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
							UiSettings uiSettings = map.getUiSettings();
							uiSettings.setZoomGesturesEnabled(true);
							map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
								
								@Override
								public void onCameraIdle() {
									if(loaded){
										point = map.getCameraPosition().target;
									}
								}
							});
							
							map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
								
								@Override
								public void onMapLoaded() {
									loaded = true;
									if(point != null){
										map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 16));
									}
								}
							});
							
							// tipoMarker must be non-null on both paths because equals is called
							// on it. "USER" picks the house pin and any other value picks the
							// store pin. This path also needs a non-null point from setMarker.
							if(singleMarker){
								MarkerOptions marker = new MarkerOptions().position(point).title(labelMarker).icon(BitmapDescriptorFactory.fromBitmap(tipoMarker.equals("USER")?iconUser : iconTienda));
								
								map.addMarker(marker);
							}else if(data != null){
								// The camera moves to the first entry that parses. An entry
								// missing Lat, Lon or Descripcion is skipped on its own, and later
								// entries are still drawn.
								boolean setCam = true;
								for (int i = 0; i < data.length(); i++) {
									try {
										JSONObject tiendaJSON = data.getJSONObject(i);
										LatLng point = new LatLng(tiendaJSON.getDouble("Lat"),tiendaJSON.getDouble("Lon"));
										String titulo = tiendaJSON.getString("Descripcion");
										MarkerOptions marker = new MarkerOptions().position(point).title(titulo).icon(BitmapDescriptorFactory.fromBitmap(tipoMarker.equals("USER")?iconUser : iconTienda));
										
										
										map.addMarker(marker);
										
										if(setCam){
											map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 16));
											setCam = false;
										}
									} catch (JSONException ex) {
										ex.printStackTrace();
									}		
								}
								
								
							}
							
						}

						
					});
					
					// With neither setMarker nor setData applied, the dialog centers on the user.
					// map may still be null at this point, which is why goToCurrentPoint guards
					// its camera call and onMapLoaded animates to point later.
					if(point == null && data == null){
						goToCurrentPoint();
					}
										
				} catch (Exception e) {
					e.printStackTrace();
					UiUtils.showInfoDialog(context, "ALERTA", "Ha ocurrido un error al cargar el mapa");
				}
                break;
            default:
                UiUtils.showInfoDialog(context, "ALERTA", "Ha ocurrido un error al acceder a los servicios de Google Play");
                break;
        }
		
		setContentView(view);
	}
	
	public void goToCurrentPoint(){
		MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
			
			@Override
			public void gotLocation(Location location) {
				// A null location or a latitude of exactly 0 counts as no fix. point then gets
				// fixed fallback coordinates, the camera is not moved, and a toast appears only on
				// API 23 and above.
				if(location == null || location.getLatitude() == 0){
					point = new LatLng(9.922015190124512, -84.103103637695313);								
					context.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
								Toast.makeText(getContext(), "No se puedo acceder a tu ubicación actual", Toast.LENGTH_SHORT).show();
							}
						
						}
					});
					return;
				}
				

				point = new LatLng(location.getLatitude(), location.getLongitude());
				try {
					
					// Camera changes are posted to the UI thread, which the Maps API requires for
					// map calls.
					context.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							try {
								map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 16));
							} catch (Exception e) {
							}
						}
					});
				} catch (Exception e) {
				}
				
				
			}
		};
		MyLocation myLocation = new MyLocation();
		myLocation.getLocation(context, locationResult);
	}

	public void setMarker(LatLng point, String label, String tipo) {
		this.singleMarker = true;
		this.point = point;
		this.labelMarker = label;
		this.tipoMarker = tipo;
	}
	
	/**
	 * Clears singleMarker so the ready callback takes the multi-marker path. point is left as it
	 * was, which also skips the location lookup in onCreate only when data is non-null.
	 */
	public void setData(JSONArray data, String tipo) {
		this.singleMarker = false;
		this.data = data;
		this.tipoMarker = tipo;
	}

	@Override
	public void show() {	
		// A transparent window background lets only the layout's own drawing show around the map.
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		super.show();
	}
	
	public LatLng getPoint(){
		return point;
	}
	
	/**
	 * Hides and then dismisses the dialog, so it is removed after the selection button is pressed.
	 */
	private void close(){
		super.hide();	
		super.dismiss();
	}
}
