/*
 * Lets the user record a check-in at a nearby place. Each resume gets the device location, fetches
 * places near it from the server and shows them in a selectable list. Camera photos are decoded on
 * a background task, given a local ID and uploaded one at a time. Each upload reply either stores
 * the server file name in the matching photo entry or removes that entry. Saving sends the
 * selected place's ID, the comment, the chosen type ID and the photo list, and an accepted reply
 * clears the form. The type spinner is filled once in onCreate from CHECKIN_TYPES in the launching
 * intent's data extra.
 */
package com.alvivo.android.toptopcoca;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvivo.android.toptopcoca.ui.PlacesAdapter;
import com.alvivo.android.toptopcoca.utils.JSONParser;
import com.alvivo.android.toptopcoca.utils.JsonContentScrollView;
import com.alvivo.android.toptopcoca.utils.MyLocation;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckInActivity extends AppCompatActivity {

	private Context context;
	private ListView placesList;
	private EditText		commentField;
	private ProgressBar	listProgress;
	private Spinner typeSpinner;

	private ImageButton attachButton, photosButton;
	private TextView photosCount;
	/**
	 * Count shown on the photo label; it goes up when the camera returns and is rebuilt from the
	 * size of selectedPhotos whenever an entry is dropped.
	 */
	private int photos;
	/**
	 * Sending dialog opened by saveCheckin and dismissed by either saveCheckInResponse callback.
	 */
	private static ProgressDialog progress;
	private ProgressBar photoProgress;

	private PlacesAdapter adapter;
	private Location location;
	/**
	 * refreshing stops refresh() from starting a second lookup while one is running; noRefresh
	 * skips the automatic refresh on the resume that follows the camera.
	 */
	private boolean refreshing, noRefresh;

	/**
	 * Filled in by RetrieveData with the company ID, latitude and longitude, in that order.
	 */
	private String dataUrl = RestClient.BASE_URL + "getPlaces?company=%s&lat=%s&lon=%s";
	
	private Bitmap attachment;
	static final int MAX_BITMAP_SIZE = 1000;
	static final int REQUEST_IMAGE_CAPTURE = 1;
	private Uri mImageUri;
	/**
	 * Each entry holds a local ID and the bitmap under IMG; a NAME key is added once the server
	 * accepts its upload, so entries without NAME are still pending.
	 */
	private ArrayList<JSONObject> selectedPhotos;
	private String photoPath;
	/**
	 * Parallel arrays: spinner position i maps to typeIds[i], and slot 0 holds ID "0" in both
	 * branches of onCreate.
	 */
	private String[] typeIds, types;
	/**
	 * Next local photo ID, starting at 1001 and raised by one per decoded photo, so an upload
	 * reply can be matched to its entry by ID.
	 */
	private int photoId = 1001;
	/**
	 * Set by each upload's own handler just before it calls uploadImgResponse, telling it which
	 * photo the reply belongs to.
	 */
	private String respondingUploadId;

	@Override
	protected void onDestroy() {
		System.gc();
		Runtime.getRuntime().gc();
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_in);
		UiUtils.setBackActionBar(UiUtils.setActionBar(getSupportActionBar(), getLayoutInflater(), true, this), this);
		context = CheckInActivity.this;
		
		placesList = (ListView)findViewById(R.id.placesList);
		commentField = (EditText)findViewById(R.id.commentField);
		listProgress = (ProgressBar)findViewById(R.id.listProgress);

		attachButton = (ImageButton)findViewById(R.id.btn_attach);
		photosButton  = ((ImageButton)findViewById(R.id.red_cicle));
		photosCount = (TextView)findViewById(R.id.fotos_label);
		photoProgress = (ProgressBar)findViewById(R.id.photo_spinner);
		selectedPhotos = new ArrayList<JSONObject>();
		typeSpinner = (Spinner) findViewById(R.id.typeField);
		photosButton.setVisibility(View.INVISIBLE);
		photosCount.setVisibility(View.INVISIBLE);
		photoProgress.setVisibility(View.INVISIBLE);
		// Touching the content area hides the keyboard; returning false lets the touch still reach
		// the views.
		findViewById(R.id.contentLayout).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
				View focus = CheckInActivity.this.getCurrentFocus();
				if (focus != null) {
					imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
				}
				return false;
			}
		});

		String data = getIntent().getStringExtra("data");
		try {
			JSONObject jCompany = new JSONObject(data);
			// Example: with two types in CHECKIN_TYPES both arrays get length 3, slot 0 is the
			// blank entry with ID "0", and the types fill slots 1 and 2 in server order.
			if (jCompany.has("CHECKIN_TYPES")) {
				JSONArray jCheckins = jCompany.getJSONArray("CHECKIN_TYPES");
				typeIds = new String[jCheckins.length() + 1];
				types = new String[jCheckins.length() + 1];
				typeIds[0] = "0";
				types[0] = "";
				for(int i = 0; i < jCheckins.length(); i++) {
					JSONObject jCheckin = jCheckins.getJSONObject(i);
					typeIds[i + 1] = jCheckin.getString("ID");
					types[i + 1] = jCheckin.getString("NOMBRE");
				}
			} else {
				// Without CHECKIN_TYPES the spinner offers a single entry, also with ID "0".
				typeIds = new String[1];
				types = new String[1];
				typeIds[0] = "0";
				types[0] = "Toda la Compañia";
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(CheckInActivity.this, android.R.layout.simple_list_item_1, types);
		typeSpinner.setAdapter(adapter);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading would build a new adapter and lose the selected place, so the resume after the
		// camera is skipped; the flag is then cleared so later resumes refresh again.
		if(!noRefresh) {
			refresh();
		}
		noRefresh = false;
	}
	
	public void createPlace(View view) {
		Intent intent = new Intent(CheckInActivity.this, CreatePlaceActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	public void verHistorial(View view) {
		Intent intent = new Intent(CheckInActivity.this, CheckInListActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public void refreshList(View view) {
		refresh();
	}

	public void saveCheckin(View view) {
		// A place must be selected, and no upload may still be running, shown by the visible photo
		// spinner, before anything is sent.
		if(adapter == null || adapter.selectedPosition == -1) {
			UiUtils.showErrorAlert(context, R.string.alerta, R.string.validate_checkin);
		} else if(photoProgress.getVisibility() == View.VISIBLE) {
			UiUtils.showErrorAlert(context, R.string.alerta, R.string.wait_upload_err);
		} else {
			JSONObject place = adapter.data[adapter.selectedPosition];
			String id = "";
			try {
				id = place.getString("ID");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			progress = UiUtils.showSendingDataDialog(CheckInActivity.this);
			// The spinner position indexes typeIds directly, since types and typeIds were filled
			// in the same order.
			String tipoId = typeIds[typeSpinner.getSelectedItemPosition()];
			UserPreferences pref = new UserPreferences(CheckInActivity.this);
			ServerClient.saveCheckIn(pref.getUserId(), pref.getCompanyId(), id, commentField.getText().toString(), tipoId, selectedPhotos, saveCheckInResponse);
		}
	}

	public void seePhotos(View v) {
		View content = getLayoutInflater().inflate(R.layout.alert_dialog_json, null);
		ScrollView scrollView = ((ScrollView)content.findViewById(R.id.scrollView));
		new JsonContentScrollView(this, scrollView, null).loadImages(selectedPhotos, this);
		AlertDialog.Builder b = new AlertDialog.Builder(this).setPositiveButton(getString(R.string.ok_label), null).setView(content);
		b.create().show();
	}

	public void attachPhoto(View v) {
		File photoFile = null;
		try {
			// The camera writes the full picture to this file; its path is kept so grabImage can
			// prepare and then delete it.
			photoFile = createTemporaryFile("picture", ".jpg");
			photoPath = photoFile.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		mImageUri = Uri.fromFile(photoFile);
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
		// Ensure that there's a camera activity to handle the intent
		if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
			// Stops onResume from reloading the place list when the camera returns.
			noRefresh = true;
			startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
			try {
				// The counter and spinner show before decoding starts. RetrieveImage then either
				// adds the entry and starts its upload, or resyncs the counter if decoding failed.
				photos++;
				photosButton.setVisibility(View.VISIBLE);
				photosCount.setVisibility(View.VISIBLE);
				photoProgress.setVisibility(View.VISIBLE);
				photosCount.setText(""+photos);
				new RetrieveImage().execute("");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs on the RetrieveImage background thread. It reads the picture saved at mImageUri, passes
	 * it through UiUtils.prepareImage with the file path, then deletes the temporary file. Any
	 * failure leaves attachment null, which onPostExecute treats as no photo.
	 */
	public void grabImage() {
		this.getContentResolver().notifyChange(mImageUri, null);
		ContentResolver cr = this.getContentResolver();
		try {
			attachment = MediaStore.Images.Media.getBitmap(cr, mImageUri);
			attachment = UiUtils.prepareImage(this, attachment, photoPath);
			new File(photoPath).delete();
		} catch (Exception e) {
			e.printStackTrace();
			attachment = null;
		}
	}

	/**
	 * Creates a uniquely named file in a .temp folder at the root of external storage, making the
	 * folder first if it is absent.
	 */
	private File createTemporaryFile(String part, String ext) throws Exception {
		File tempDir= new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/.temp/");
		if(!tempDir.exists()){
			tempDir.mkdir();
		}
		return File.createTempFile(part, ext, tempDir);
	}

	/**
	 * Shows the photo spinner while any entry lacks NAME, meaning its upload is not yet accepted;
	 * an empty list hides it.
	 */
	private void updateUploadSpinner() {
		boolean pending = false;
		for (JSONObject photo : selectedPhotos) {
			if (!photo.has("NAME")) {
				pending = true;
			}
		}
		photoProgress.setVisibility(pending ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * An accepted save clears the place selection, comment, type, photo list and counter, so the
	 * form is ready for a new check-in. A rejected reply only closes the dialog and leaves the
	 * form unchanged.
	 */
	AsyncHttpResponseHandler saveCheckInResponse = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			progress.dismiss();
			if(ServerClient.validateResponse(context, responseBody)) {
				adapter.setSelectedPosition(-1);
				adapter.notifyDataSetChanged();
				commentField.setText("");
				typeSpinner.setSelection(0);
				selectedPhotos.clear();
				photos = 0;
				photosButton.setVisibility(View.INVISIBLE);
				photosCount.setVisibility(View.INVISIBLE);
				UiUtils.showInfoDialog(context, R.string.felicidades, R.string.checkin_success);
			}	
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			progress.dismiss();
			UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
		}
	};

	/**
	 * One handler shared by every upload. The wrapper in RetrieveImage sets respondingUploadId
	 * first, so each reply is matched to its photo by ID.
	 */
	AsyncHttpResponseHandler uploadImgResponse = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			// On a rejected upload, the photo sent with this upload's ID is dropped. The counter
			// and buttons are then rebuilt from the list size.
			if (!ServerClient.validateResponse(context, responseBody)) {
				int index = 0;
				for (JSONObject photo : selectedPhotos) {
					// Only a pending entry (no NAME) with that ID is removed, so an accepted photo
					// is never dropped; break ends the loop right after the list is changed.
					if (!photo.has("NAME") && photo.optString("ID").equals(respondingUploadId)) {
						selectedPhotos.remove(index);
						break;
					}
					index++;
				}
				photos = selectedPhotos.size();
				photosButton.setVisibility(photos == 0 ? View.INVISIBLE : View.VISIBLE);
				photosCount.setVisibility(photos == 0 ? View.INVISIBLE : View.VISIBLE);
				photosCount.setText(""+photos);
				updateUploadSpinner();
				return;
			}
			try {
				String responseStr = new String(responseBody, "UTF-8");
				// The reply is read as a JSON object with string NAME and ID values, and ID is
				// matched against the local IDs. For example, a reply with ID 1001 and a NAME puts
				// that NAME on photo 1001.
				Map<String, String> image = new Gson().fromJson(responseStr, new TypeToken<HashMap<String, Object>>() {}.getType());
				String fileName = image.get("NAME");
				String id = image.get("ID");
				for (JSONObject photo : selectedPhotos) {
					if (photo.getString("ID").equals(id)) {
						photo.put("NAME", fileName);
					}
				}
				// The upload spinner hides only once every photo has a NAME.
				updateUploadSpinner();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			// Any failed request shows an error alert before its photo is dropped.
			UiUtils.showErrorAlert(context, R.string.error_label, R.string.server_error_msg);
			int index = 0;
			// Same removal as a rejected upload: the photo sent with this upload's ID is dropped.
			for (JSONObject photo : selectedPhotos) {
				if (!photo.has("NAME") && photo.optString("ID").equals(respondingUploadId)) {
					selectedPhotos.remove(index);
					break;
				}
				index++;
			}
			photos = selectedPhotos.size();
			photosButton.setVisibility(photos == 0 ? View.INVISIBLE : View.VISIBLE);
			photosCount.setVisibility(photos == 0 ? View.INVISIBLE : View.VISIBLE);
			photosCount.setText(""+photos);
			updateUploadSpinner();
		}
	};

	/**
	 * Decodes the captured photo off the UI thread through grabImage, then, on the UI thread, adds
	 * it to selectedPhotos under the next local ID and uploads it. Each upload gets its own
	 * wrapper handler that records its photo ID in respondingUploadId before calling the shared
	 * handler.
	 */
	private class RetrieveImage extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected JSONObject doInBackground(String... params) {
			grabImage();
			return null;
		}

		@Override
		protected void onPostExecute(JSONObject jObject) {
			try {
				if (attachment == null) {
					// Decoding failed: the counter already raised in onActivityResult is rebuilt
					// from the list size, e.g. a label of 3 with 2 listed photos drops back to 2.
					// The spinner then follows the remaining pending uploads.
					resetImages(selectedPhotos);
					updateUploadSpinner();
					return;
				}
				JSONObject photo = new JSONObject();
				photo.put("ID", "" + photoId);
				photo.put("IMG", attachment);
				selectedPhotos.add(photo);
				photoId++;
				UserPreferences pref = new UserPreferences(context);
				final String uploadedId = photo.getString("ID");
				ServerClient.UploadImg(attachment, pref.getUserId(), uploadedId, new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						respondingUploadId = uploadedId;
						uploadImgResponse.onSuccess(statusCode, headers, responseBody);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
						respondingUploadId = uploadedId;
						uploadImgResponse.onFailure(statusCode, headers, responseBody, error);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	
	public void loading(boolean visible) {
		listProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Replaces the photo list with the given one and rebuilds the counter and button visibility
	 * from its size; RetrieveImage passes selectedPhotos itself to resync after a failed decode.
	 */
	public void resetImages(ArrayList<JSONObject> photos) {
		this.selectedPhotos = photos;
		this.photos = photos.size();
		photosButton.setVisibility(this.photos == 0 ? View.INVISIBLE : View.VISIBLE);
		photosCount.setVisibility(this.photos == 0 ? View.INVISIBLE : View.VISIBLE);
		photosCount.setText(""+this.photos);
	}

	/**
	 * Asks MyLocation for a fix. A null location ends the refresh with an error alert; otherwise
	 * RetrieveData loads places near it. The refreshing flag is cleared either here on the null
	 * path or in RetrieveData.onPostExecute.
	 */
	public void refresh() {
		if(refreshing) {
			return;
		}
		refreshing = true;
		listProgress.setVisibility(View.VISIBLE);
		MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
	        @Override
	        public void gotLocation(Location location) {
	        	CheckInActivity.this.location = location;
	        	if(location == null) {
	        		refreshing = false;
	        		listProgress.setVisibility(View.GONE);
	        		UiUtils.showErrorAlert(context, "ERROR", "No se pudo obtener tu ubicación. Asegurate que el GPS esta activado vuelve a intentar.");
	        	} else {
		    		new RetrieveData().execute("");
	        	}
	        }
	    };
	    new MyLocation().getLocation(context, locationResult);
	}

	private class RetrieveData extends AsyncTask<String, Void, JSONObject> {
		public RetrieveData() {}

		@Override
		protected JSONObject doInBackground(String... params) {
			UserPreferences pref = new UserPreferences(context);
			// Locale.US forces a dot as the decimal separator, and six decimals round, e.g.
			// 19.4326077 becomes 19.432608.
			String lat = String.format(Locale.US, "%.6f", location.getLatitude());
			String lon = String.format(Locale.US, "%.6f", location.getLongitude());
			String url = String.format(dataUrl, pref.getCompanyId(), lat, lon);
			JSONParser jParser = new JSONParser();
			return jParser.getJSONFromUrl(url);
		}

		@Override
		protected void onPostExecute(final JSONObject jObject) {
			// On a null result the spinner hides and the old list stays. refreshing is cleared
			// either way so the next refresh can start.
			if(jObject != null) {
				try {
					runOnUiThread(new Runnable() {
						public void run() {
							reload(jObject);
						}
					});

				} catch(Exception e) {
					e.printStackTrace();
				}	
			} else {
				listProgress.setVisibility(View.GONE);
			}
			refreshing = false;
		}
	}

	/**
	 * Turns the RESULTS array into the array PlacesAdapter takes and replaces the adapter, which
	 * drops any selected place; a missing RESULTS gives an empty list. Taps set the adapter's
	 * selected position, which saveCheckin reads.
	 */
	private void reload(JSONObject jObject) {
		JSONObject[] places = new JSONObject[0];
		try {
			JSONArray jPlaces = jObject.getJSONArray("RESULTS");
			places = new JSONObject[jPlaces.length()];
			if(jPlaces != null && jPlaces.length() > 0) {
				for(int i = 0; i < jPlaces.length(); i++) {
					places[i] = jPlaces.getJSONObject(i);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		listProgress.setVisibility(View.GONE);
		adapter = new PlacesAdapter(this, places);
		placesList.setAdapter(adapter);
		placesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				adapter.setSelectedPosition(position);
				adapter.notifyDataSetChanged();
			}
		});
	}
}
