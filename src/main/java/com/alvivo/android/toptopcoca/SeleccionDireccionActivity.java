/*
 * Lets the user pick a shipping address: either the stored principal address, or another one built
 * from three cascading spinners (province, canton, district), a free-text line and map
 * coordinates. onCreate either uses a saved principal address that has a LAT and fetches the site
 * tree at once, or first fetches the user's address through rh_getDireccion, which then chains to
 * the same site request. rh_getSectores fills the province spinner from sitios and, when the saved
 * shipping address is marked "SEGUNDARIA", restores it into the spinners and switches to
 * other-address mode. onResume reloads lat/lon from preferences, and getUbicacion launches the
 * location flow. guardarFormulario stores the chosen address as the shipping address, and goBack
 * then finishes with RESULT_OK or RESULT_CANCELED.
 */
package com.alvivo.android.toptopcoca;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alvivo.android.toptopcoca.utils.JSONParser;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeleccionDireccionActivity extends AppCompatActivity {
	/**
	 * This activity, kept for use as a Context and so dialog callbacks can call finish() on it.
	 */
	private Activity context;
	/**
	 * Shown in onCreate and dismissed by rh_getSectores or by an error path of rh_getDireccion; on
	 * the success path rh_getDireccion leaves it open for the chained site request.
	 */
	private ProgressDialog progress;
	private UserPreferences userPreferences;

	/**
	 * Coordinates as strings; guardarFormulario refuses to save another address while either one
	 * is null or blank.
	 */
	private String lat;
	private String lon;
	/**
	 * Set only from a saved address with a non-empty LAT, or from a server response whose LAT is
	 * present and not "" or "0".
	 */
	private JSONObject direccionPrincipal;
	/**
	 * 1 means the principal address is selected and 2 means the other address is; only
	 * habilitarDireccion changes it after onCreate.
	 */
	private int direccionActual;
	private LinearLayout otraDireccion;
	private LinearLayout principalDireccion;

	private Spinner spinnerProvincias;
	private Spinner spinnerCanton;
	private Spinner spinnerDistrito;

	/**
	 * Each list is sorted before it becomes its spinner's adapter data, so a spinner position
	 * indexes the same list directly.
	 */
	private ArrayList provinciasSet;
	private ArrayList cantonesSet;
	private ArrayList distritosSet;

	/**
	 * The "RESULT" object of the sites response: province keys, each mapping canton keys to a JSON
	 * array of district names.
	 */
	private JSONObject sitios;

	/**
	 * Selection listeners act only while this is true; a touch sets it, and the restore path in
	 * rh_getSectores clears it.
	 */
	private boolean started;

	/**
	 * The current selection; guardarFormulario re-reads these from the spinners, and its confirm
	 * step overwrites direccion with the joined full string.
	 */
	private String provincia;
	private String canton;
	private String distrito;
	private String direccion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seleccion_direccion);
		UiUtils.setActionBar(this.getSupportActionBar(), getLayoutInflater(), true, this);
		getSupportActionBar().hide();
		context = this;
		userPreferences = new UserPreferences(context);
		// The dialog stays up across the one or two chained requests started below.
		progress = UiUtils.showGettingDataDialog(this);

		spinnerProvincias = (Spinner) findViewById(R.id.provinciaSpinner);
		spinnerCanton = (Spinner) findViewById(R.id.cantonSpinner);
		spinnerDistrito = (Spinner) findViewById(R.id.distritoSpinner);

		spinnerProvincias.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				if (started) {
					provincia = (String) provinciasSet.get(position);
					if (provincia.equals(" ")) {
						spinnerCanton.setAdapter(null);
						spinnerDistrito.setAdapter(null);
					} else {
						setCantones(provincia);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		spinnerCanton.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				if (started) {
					canton = (String) cantonesSet.get(position);
					setDistritos(provincia, canton);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		spinnerDistrito.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				if (started) {
					distrito = (String) distritosSet.get(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		principalDireccion = (LinearLayout) findViewById(R.id.principal_direccion);
		otraDireccion = (LinearLayout) findViewById(R.id.layout_otra_dir);
		// The other-address section starts disabled and dimmed, matching direccionActual = 1.
		disableEnableControls(false, otraDireccion);
		direccionActual = 1;

		try {
			// A saved principal address is reused only when its LAT is non-empty; otherwise the
			// address is fetched from the server, and its handler requests the sites afterwards.
			if (userPreferences.getSavedDireccion() != null && !userPreferences.getSavedDireccion().getString("LAT").isEmpty()) {
				direccionPrincipal = userPreferences.getSavedDireccion();
				((TextView) findViewById(R.id.direccion_principal)).setText(direccionPrincipal.getString("DIRECCION"));

				ServerClient.getSitios(userPreferences.getPais(), rh_getSectores);
			} else {
				ServerClient.getDireccionUser(Integer.parseInt(userPreferences.getUserId()), rh_getDireccion);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// For country id "PAN" the second and third levels are labelled "Distrito" and
		// "Corregimiento"; the data shape stays the same.
		if ("PAN".equals(userPreferences.getPaisId())) {
			TextView lbCantones = (TextView) findViewById(R.id.cantonLbl);
			TextView lbDistritos = (TextView) findViewById(R.id.distritoLbl);
			lbCantones.setText("Distrito");
			lbDistritos.setText("Corregimiento");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so coordinates stored while the location flow was in front are
		// picked up on return. A missing entry sets both to null, which also drops any coordinates
		// restored from a saved shipping address.
		UserPreferences preferences = new UserPreferences(context);
		JSONObject latYLong = preferences.getLatYLong();
		if (latYLong != null) {
			Log.e("DEBUG - Direccion", latYLong.toString());
			try {
				lat = latYLong.getString("LAT");
				lon = latYLong.getString("LON");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			lat = null;
			lon = null;
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		/*
		 * Selection handlers only act once the user has touched one of the spinners,
		 * so programmatic selections during the first load are ignored.
		 */
		final View.OnTouchListener listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				view.onTouchEvent(motionEvent);
				// Once set, started stays true until the restore path in rh_getSectores sets it to
				// false again.
				started = true;
				return false;
			}
		};
		spinnerProvincias.setOnTouchListener(listener);
		spinnerCanton.setOnTouchListener(listener);
		spinnerDistrito.setOnTouchListener(listener);


		// These listeners replace any set earlier. Picking the blank " " entry clears both lower
		// spinners; any other province rebuilds the canton list.
		spinnerProvincias.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				if (started) {
					provincia = (String) provinciasSet.get(position);
					if (provincia.equals(" ")) {
						spinnerCanton.setAdapter(null);
						spinnerDistrito.setAdapter(null);
					} else {
						setCantones(provincia);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		// A fresh canton adapter selects its position 0, the blank "" entry, which clears the
		// districts while started is true.
		spinnerCanton.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				if (started) {
					canton = (String) cantonesSet.get(position);
					if (canton.equals("")) {
						spinnerDistrito.setAdapter(null);
					} else {
						setDistritos(provincia, canton);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		spinnerDistrito.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				if (started) {
					// Positions map straight into distritosSet because that list backs the
					// adapter.
					distrito = (String) distritosSet.get(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
	}


	public void goBack(View v) {
		// JSONObject.length() counts keys, so an empty stored object counts as no shipping
		// address. Without a stored address the user must confirm before the activity returns
		// RESULT_CANCELED. After guardarFormulario has saved, this returns RESULT_OK at once.
		if (userPreferences.getSavedDireccionEnvio() == null || userPreferences.getSavedDireccionEnvio().length() == 0) {
			UiUtils.showAceptanceAlert(context, "¡Atención!", "¿Estás seguro de querer salir sin confirmar tu ubicación?", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					Intent returnIntent = new Intent();
					setResult(Activity.RESULT_CANCELED, returnIntent);
					finish();
				}
			}, null);
		} else {
			Intent returnIntent = new Intent();
			setResult(Activity.RESULT_OK, returnIntent);
			finish();
		}
	}


	public boolean emptyString(String data) {
		// Covers null, "" and whitespace-only text; for example the blank province entry " "
		// counts as empty.
		if (data == null || data.isEmpty() || data.trim().equals("")) return true;
		return false;
	}

	/**
	 * Returns null when the spinner has no selection, for example after its adapter was cleared to
	 * null, so the form check treats it as incomplete.
	 */
	private String seleccion(Spinner spinner) {
		Object item = spinner.getSelectedItem();
		return item == null ? null : item.toString();
	}

	public void guardarFormulario(View v) {
		// In principal mode the principal address is stored as the shipping address without
		// further checks.
		if (direccionActual == 1) {
			userPreferences.saveDireccionEnvio(direccionPrincipal);
			Toast.makeText(context, "Dirección principal guardada como dirección de envío", Toast.LENGTH_LONG).show();
			goBack(null);
		} else {
			// Values are read back from the widgets here, so the check below sees what is actually
			// shown.
			direccion = ((TextView) findViewById(R.id.et_direccion)).getText().toString();
			provincia = seleccion(spinnerProvincias);
			canton = seleccion(spinnerCanton);
			distrito = seleccion(spinnerDistrito);
			if (emptyString(direccion) || emptyString(provincia) || emptyString(canton) || emptyString(distrito)) {
				UiUtils.showErrorAlert(context, "Formulario incompleto.", "Debes llenar todos los campos del formulario.");
				return;
			}

			// Coordinates must have arrived via onResume or a restore before another address can
			// be saved.
			if (emptyString(lat) || emptyString(lon)) {
				UiUtils.showErrorAlert(context, "Seleccione la ubicación de envío.", "Debes seleccionar una ubicación en el mapa.");
				return;
			}

			// Nothing is stored until the user confirms in this dialog.
			UiUtils.showAceptanceAlert(context, "¡Atención!", "¿Estas seguro que deseas continuar?", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					JSONObject data = new JSONObject();
					// The ", " separator is the one rh_getSectores splits on with a limit of 4.
					// For example "A, B, C, street 5, house 2" splits back into "A", "B", "C" and
					// "street 5, house 2", so commas in the free text survive.
					direccion = provincia + ", " + canton + ", " + distrito + ", " + direccion;
					try {
						data.put("DIRECCION", direccion);
						// parseDouble stores the coordinates as numbers; "SEGUNDARIA" is the
						// marker that makes rh_getSectores restore this address on a later visit.
						data.put("LAT", Double.parseDouble(lat));
						data.put("LON", Double.parseDouble(lon));
						data.put("SELECCION", "SEGUNDARIA");
						userPreferences.saveDireccionEnvio(data);
						Toast.makeText(context, "Se ha seleccionado otra dirección para el envío", Toast.LENGTH_LONG).show();
					} catch (JSONException e) {
						e.printStackTrace();
					}
					goBack(null);
				}
			}, null);
		}
	}

	/**
	 * Recurses through nested groups, enabling or disabling every descendant view and setting
	 * alpha on each group level.
	 */
	private void disableEnableControls(boolean enable, ViewGroup vg) {
		if (enable) vg.setAlpha(1.0F);
		else vg.setAlpha(0.6F);

		for (int i = 0; i < vg.getChildCount(); i++) {
			View child = vg.getChildAt(i);
			child.setEnabled(enable);
			if (child instanceof ViewGroup) {
				disableEnableControls(enable, (ViewGroup) child);
			}
		}
	}

	/**
	 * Matches by exact toString equality and returns 0 when nothing matches; position 0 is the
	 * blank entry at the top of each sorted list.
	 */
	public static int obtenerPosicionItem(Spinner spinner, String texto) {
		Log.e("DEBUG - OBT_POS", "Obj: " + texto + " ");
//Recorre el spinner en busca del ítem que coincida con el parametro
//que enviamos y nos retorna la posición
		for (int i = 0; i < spinner.getCount(); i++) {
			Log.e("DEBUG - OBT_POS", "Item: " + spinner.getItemAtPosition(i).toString());
			if (spinner.getItemAtPosition(i).toString().equals(texto)) {
				return i;
			}
		}
		return 0;
	}


	/**
	 * Each branch acts only when the mode actually changes. Switching back to the principal
	 * address also re-saves direccionPrincipal through saveDireccion.
	 */
	public void habilitarDireccion(View v) {
		int id = v.getId();
		if (id == R.id.btn_check_direccion_primaria) {
			if (direccionActual == 2) {
				direccionActual = 1;
				userPreferences.saveDireccion(direccionPrincipal);
				disableEnableControls(true, principalDireccion);
				disableEnableControls(false, otraDireccion);
				((ImageButton) findViewById(R.id.btn_check_direccion_primaria)).setImageResource(R.drawable.check_on);
				((ImageButton) findViewById(R.id.btn_check_otra_direccion)).setImageResource(R.drawable.check_off);
			}
		} else if (id == R.id.btn_check_otra_direccion) {
			if (direccionActual == 1) {
				direccionActual = 2;
				disableEnableControls(false, principalDireccion);
				disableEnableControls(true, otraDireccion);
				((ImageButton) findViewById(R.id.btn_check_direccion_primaria)).setImageResource(R.drawable.check_off);
				((ImageButton) findViewById(R.id.btn_check_otra_direccion)).setImageResource(R.drawable.check_on);
			}
		}

	}


	/**
	 * Without fine-location permission this only sends the request; onRequestPermissionsResult
	 * calls back here once it is granted.
	 */
	public void getUbicacion(View v) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (!permissionsGranted()) {
			ActivityCompat.requestPermissions(this, new String[]{
							Manifest.permission.ACCESS_FINE_LOCATION},
					PERMISSION_REQUEST_CODE);
		} else {
			boolean gps_enabled = false;
			boolean network_enabled = false;
			// A failing provider query is treated as a disabled provider.
			try {
				gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			} catch (Exception ex) {
			}
			try {
				network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			} catch (Exception ex) {
			}

			// With both providers off, the dialog's continue button reruns this method, so the
			// check repeats until a provider is on or the user leaves.
			if (!gps_enabled && !network_enabled) {
				UiUtils.showAceptanceAlert(this, "Sin servicio de ubicación.", "Activa el servicio de GPS y presiona continuar para volver a intentar"
						, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								getUbicacion(null);
							}
						}, null);
			} else {
				// onResume re-reads the coordinates from preferences when this activity returns to
				// the front.
				Intent i = new Intent(this, FormularioDireccion2Activity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
			}
		}
	}

	private Boolean permissionsGranted() {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return false;
		} else {
			return true;
		}
	}


	/**
	 * Handles the sites request that ends the loading chain, whichever branch of onCreate started
	 * it.
	 */
	AsyncHttpResponseHandler rh_getSectores = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// Dismissed first so every outcome below ends the loading state.
			progress.dismiss();
			// An invalid response shows a dialog that cannot be cancelled and whose only button
			// finishes the activity.
			if (!ServerClient.validateResponse(context, responseBody)) {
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
						})
						.show();
			} else {
				try {
					String responseS = new String(responseBody, "UTF-8");
					JSONObject response = new JSONObject(responseS);
					response = JSONParser.escapedJSON(response);

					sitios = response.getJSONObject("RESULT");
					// The province spinner must be filled before the restore below looks up
					// positions in it.
					setProvincias();


					JSONObject datoDirEnvio = userPreferences.getSavedDireccionEnvio();
					// Restores a previously entered other address only when it carries the
					// "SEGUNDARIA" marker written by guardarFormulario.
					if (datoDirEnvio != null && datoDirEnvio.has("SELECCION") && datoDirEnvio.getString("SELECCION").equals("SEGUNDARIA")) {
						// Cleared so the selection callbacks fired by the setSelection calls below
						// do not rebuild lists that are set directly here.
						started = false;
						direccion = datoDirEnvio.getString("DIRECCION");
						// The saved string needs at least three ", " separators, because
						// direccionx[3] is read below.
						String[] direccionx = direccion.split(", ", 4);

						provincia = direccionx[0];
						canton = direccionx[1];
						distrito = direccionx[2];
						direccion = direccionx[3];

						Log.e("Provincia ", provincia);
						// The order matters: each level's adapter is built from the level above
						// before its position is looked up, since obtenerPosicionItem scans the
						// adapter currently set.
						int posProv = obtenerPosicionItem(spinnerProvincias, provincia);
						spinnerProvincias.setSelection(posProv);
						setCantones(provincia);

						Log.e("Canton: ", canton);
						int posCanton = obtenerPosicionItem(spinnerCanton, canton);
						Log.e("Canton id: ", " " + posCanton);
						spinnerCanton.setSelection(posCanton);
						setDistritos(provincia, canton);

						int posDistrito = obtenerPosicionItem(spinnerDistrito, distrito);
						spinnerDistrito.setSelection(posDistrito);
						Log.e("Distrito id: ", " " + posDistrito);


						EditText et = (EditText) findViewById(R.id.et_direccion);
						et.setText(direccion);

						// The coordinates were stored as numbers; getString returns them as text.
						lat = datoDirEnvio.getString("LAT");
						lon = datoDirEnvio.getString("LON");

						// Switches to other-address mode and dims the principal section, since
						// direccionActual is still 1 at this point.
						habilitarDireccion(findViewById(R.id.btn_check_otra_direccion));
					}
				} catch (JSONException e) {
					Log.e("DEBUG - ERROR", e.toString());
					e.printStackTrace();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			// Network failure takes the same path as an invalid response: a blocking dialog that
			// finishes the activity.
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
					})
					.show();
		}
	};

	/**
	 * The blank " " entry sorts first because a space is lower than any letter. For example keys B
	 * and A give [" ", "A", "B"]. The sort is plain String order, so lowercase names come after
	 * uppercase ones.
	 */
	private void setProvincias() {
		ArrayList values = getProvincias();
		Collections.sort(values);
		provinciasSet = values;
		ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_item_registro, provinciasSet);
		spinnerProvincias.setAdapter(adapter);
	}

	private ArrayList<String> getProvincias() {
		Iterator<String> it = sitios.keys();
		ArrayList<String> nombres = new ArrayList<String>();
		// This blank first entry is what the province listener treats as "no province" and clears
		// the lower spinners for.
		nombres.add(" ");
		while (it.hasNext()) {
			try {
				nombres.add(it.next());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return nombres;
	}

	private void setCantones(String provincia) {
		ArrayList values = getCantones(provincia);
		Collections.sort(values);
		cantonesSet = values;
		ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_item_registro, cantonesSet);
		spinnerCanton.setAdapter(adapter);
	}


	/**
	 * An unknown province makes getJSONObject throw before the blank "" is added, so the result is
	 * then an empty list.
	 */
	private ArrayList<String> getCantones(String provincia) {
		Iterator<String> it;
		ArrayList<String> nombres = new ArrayList<>();
		try {
			JSONObject objProvincia = sitios.getJSONObject(provincia);
			it = objProvincia.keys();
			nombres.add("");
			while (it.hasNext()) {
				nombres.add(it.next());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return nombres;
	}

	private void setDistritos(String provincia, String canton) {
		ArrayList values = getDistritos(provincia, canton);
		Collections.sort(values);
		distritosSet = values;
		ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_item_registro, distritosSet);
		spinnerDistrito.setAdapter(adapter);
	}

	/**
	 * The districts are a JSON array under the canton key; a missing province or canton yields an
	 * empty list with no blank entry.
	 */
	private ArrayList<String> getDistritos(String provincia, String canton) {
		JSONArray array;
		ArrayList<String> nombres = new ArrayList<>();
		try {
			JSONObject objProvincia = sitios.getJSONObject(provincia);
			array = objProvincia.getJSONArray(canton);
			nombres.add("");

			for (int i = 0; i < array.length(); i++) {
				nombres.add(array.getString(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return nombres;
	}


	AsyncHttpResponseHandler rh_getDireccion = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// On the success path the progress dialog is left open; rh_getSectores dismisses it
			// after the chained request.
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
						})
						.show();
			} else {
				try {
					String responseS = new String(responseBody, "UTF-8");
					Log.e("DEBUG - RESPONSE", responseS);
					JSONObject response = new JSONObject(responseS);
					// Marks the address as principal before it may be saved as direccionPrincipal.
					response.put("SELECCION", "PRINCIPAL");
					response = JSONParser.escapedJSON(response);
					// LAT missing, empty or "0" counts as an incomplete principal address. The
					// primary choice is then disabled and the user is moved to the other-address
					// form; otherwise the response is stored as the principal address.
					if (!response.has("LAT") || response.getString("LAT") == null || response.getString("LAT").equals("") || response.getString("LAT").equals("0")) {
						// Principal address is incomplete: switch to entering another address
						findViewById(R.id.btn_check_direccion_primaria).setEnabled(false);
						habilitarDireccion(findViewById(R.id.btn_check_otra_direccion));
						UiUtils.showInfoDialog(context, "Alerta", "La dirección principal está incompleta, por favor verificar cada dato y confirmar su ubicación en el mapa." +
								" Te recordamos que desde la sección de MI PERFIL puedes actualizar tus datos. Gracias.");
					} else {
						direccionPrincipal = response;
						userPreferences.saveDireccion(response);
					}
					// The sites are fetched in both cases, since the other-address form needs them
					// either way.
					ServerClient.getSitios(userPreferences.getPais(), rh_getSectores);
					((TextView) findViewById(R.id.direccion_principal)).setText(response.getString("DIRECCION"));
				} catch (JSONException e) {
					// Parse errors, including a missing DIRECCION, go through onFailure to get its
					// blocking dialog; the exception's hash code stands in for the status code.
					onFailure(e.hashCode(), headers, null, e);
					e.printStackTrace();
				} catch (UnsupportedEncodingException e) {
					onFailure(e.hashCode(), headers, null, e);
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
					})
					.show();
		}
	};

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Matches the request code that getUbicacion passes when asking for permission.
		if (requestCode == PERMISSION_REQUEST_CODE) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Permission granted: retry the location flow.
				getUbicacion(null);
			} else {
				// Permission denied: tell the user the feature is unavailable.
				Toast.makeText(this, "Necesitas otorgar permisos de ubicación para acceder a esta funcionalidad", Toast.LENGTH_LONG).show();
			}
		}
	}


	private static final int PERMISSION_REQUEST_CODE = 123;

	/**
	 * Sends the saved principal address to the map screen as a JSON string under the "ubicacion"
	 * extra.
	 */
	public void verUbicacion(View v){
		Intent i = new Intent(context, ViewMapLocationActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.putExtra("ubicacion", userPreferences.getSavedDireccion().toString());
		startActivity(i);
	}


}
