/*
 * Shows the current user's check-ins for a chosen period, fetched from the server as JSON and
 * listed through CheckInsAdapter. Each resume loads the month range, and the four range buttons
 * reload with their own range code. The button for the range being shown is disabled. Each load
 * runs RetrieveData on a background thread, and its result replaces the list adapter on the UI
 * thread.
 */
package com.alvivo.android.toptopcoca;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.ui.CheckInsAdapter;
import com.alvivo.android.toptopcoca.utils.JSONParser;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckInListActivity extends AppCompatActivity {

	private Context context;
	private ListView checkinList;
	private ProgressBar	listProgress;

	private ImageButton dayButton, weekButton, monthButton, allButton;

	private CheckInsAdapter adapter;
	
	/**
	 * Filled with the company ID, the user ID and one of the range codes below, in that order.
	 */
	private final String dataUrl = RestClient.BASE_URL + "getCheckIns?company=%s&user=%s&rango=%s";
	private final String RANGE_D = "DIA";
	private final String RANGE_W = "SEM";
	private final String RANGE_M = "MES";
	private final String RANGE_Y = "ANO";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_in_list);
		UiUtils.setBackActionBar(UiUtils.setActionBar(getSupportActionBar(), getLayoutInflater(), true, this), this);
		context = CheckInListActivity.this;
		
		checkinList = (ListView)findViewById(R.id.checksList);
		listProgress = (ProgressBar)findViewById(R.id.listProgress);
		dayButton = (ImageButton)findViewById(R.id.btn_hoy);
		weekButton = (ImageButton)findViewById(R.id.btn_semana);
		monthButton = (ImageButton)findViewById(R.id.btn_mes);
		allButton = (ImageButton)findViewById(R.id.btn_todo);
	}

	@Override
	protected void onResume() {
		super.onResume();
		refresh(RANGE_M);
	}

	public void verDia(View view) {
		refresh(RANGE_D);
	}

	public void verSemana(View view) {
		refresh(RANGE_W);
	}

	public void verMes(View view) {
		refresh(RANGE_M);
	}

	public void verTodo(View view) {
		refresh(RANGE_Y);
	}

	/**
	 * Disables only the button of the requested range; for example, refresh(RANGE_W) leaves day,
	 * month and all enabled. The spinner shows until the load ends.
	 */
	public void refresh(String range) {
		listProgress.setVisibility(View.VISIBLE);
		dayButton.setEnabled(!RANGE_D.equals(range));
		weekButton.setEnabled(!RANGE_W.equals(range));
		monthButton.setEnabled(!RANGE_M.equals(range));
		allButton.setEnabled(!RANGE_Y.equals(range));
		new RetrieveData(range).execute("");
	}

	private class RetrieveData extends AsyncTask<String, Void, JSONObject> {
		/**
		 * Range code sent in the request, fixed when the task is created.
		 */
		String rango;
		public RetrieveData(String rango) {
			this.rango = rango;
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			UserPreferences pref = new UserPreferences(context);
			String url = String.format(dataUrl, pref.getCompanyId(), pref.getUserId(), rango);
			JSONParser jParser = new JSONParser();
			return jParser.getJSONFromUrl(url);
		}

		@Override
		protected void onPostExecute(final JSONObject jObject) {
			// If jObject is null, the spinner is hidden and the previous list remains.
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
		}
	}
	
	/**
	 * Turns the RESULTS array into the array CheckInsAdapter takes and replaces the adapter; a
	 * missing RESULTS array gives an empty list, and the spinner is hidden in every case.
	 */
	private void reload(JSONObject jObject) {
		JSONObject[] checkins = new JSONObject[0];
		try {
			JSONArray jCheckins = jObject.getJSONArray("RESULTS");
			checkins = new JSONObject[jCheckins.length()];
			if(jCheckins != null && jCheckins.length() > 0) {
				for(int i = 0; i < jCheckins.length(); i++) {
					checkins[i] = jCheckins.getJSONObject(i);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		listProgress.setVisibility(View.GONE);
		adapter = new CheckInsAdapter(this, checkins);
		checkinList.setAdapter(adapter);
	}
}
