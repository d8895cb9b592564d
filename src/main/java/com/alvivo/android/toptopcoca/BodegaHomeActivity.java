/*
 * Shows the warehouse order list for the signed-in user and fetches it from the server each time
 * the screen resumes or a refresh is asked for. refresh starts a RetrieveData task. Its background
 * step builds the request from the stored user id and any pending assignment id. Its result goes
 * to reload, which turns the PEDIDOS array into the list adapter. The refreshing flag stops a
 * second task from starting until the first has posted its result, and two buttons open
 * BodegaPedidosActivity in history or current-orders mode.
 */
package com.alvivo.android.toptopcoca;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.ui.PedidosBodegaAdapter;
import com.alvivo.android.toptopcoca.utils.JSONParser;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BodegaHomeActivity extends AppCompatActivity {

	private ListView listView;
	private ProgressBar listProgress;
	private PedidosBodegaAdapter adapter;
	private Context context;
	private String localFile = "pedidos";
	private String dataUrl = RestClient.BASE_URL + "getPedidosBodega?user=%s&asignar=%s";
	private boolean refreshing;
    private int interval = 0;
	/**
	 * Order id to send with the next request; it is cleared as soon as it is put into a URL, so
	 * each id is sent once.
	 */
	private String asignar;
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bodega_home);
		getSupportActionBar().hide();

		context = this;
		listView = (ListView) findViewById(R.id.listView);
		listProgress = (ProgressBar) findViewById(R.id.listProgress);
	}

	@Override
	protected void onResume(){
		super.onResume();
		refresh();
	}

	public void refresh(){
		// Ignore the call while a request is in flight; onPostExecute clears the flag whether or
		// not data came back.
		if (refreshing)return;
		refreshing = true;
		listProgress.setVisibility(View.VISIBLE);
		new RetrieveData().execute("");
	}

	private class RetrieveData extends AsyncTask<String, Void, JSONObject> {

		public RetrieveData() {
		}

		@Override
		protected JSONObject doInBackground(String... args) {
			UserPreferences userPref = new UserPreferences(context);
			// With user id 7 and asignar 12 the query ends user=7&asignar=12; with no pending id
			// it ends asignar= with an empty value.
			String urlToUse = String.format(dataUrl, userPref.getUserId(), asignar == null ? "" : asignar);
			asignar = null;
			return new JSONParser().getJSONFromUrl(urlToUse, true);
		}

		@Override
		protected void onPostExecute(final JSONObject result) {
			if (result != null) {
				try {
					BodegaHomeActivity.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							reload(result);
						}
					});
				}catch(final Exception e){
					e.printStackTrace();
				}
			} else {
				// With no result only the spinner is hidden, and the list keeps its previous
				// contents.
				listProgress.setVisibility(View.GONE);
			}
			refreshing = false;
		}
	}

	private void reload(JSONObject result){
		JSONObject[] data = new JSONObject[0];
		try {
			// An ERROR entry shows an alert, but PEDIDOS is still read, so orders sent along with
			// an error still appear.
			if (result.has("ERROR")){
				UiUtils.showErrorAlert(context, "ERROR", result.getString("ERROR"));
			}
			JSONArray pedidos = result.getJSONArray("PEDIDOS");
			data = new JSONObject[pedidos.length()];
			if (pedidos!=null && pedidos.length() > 0){
				for(int n=0;n<pedidos.length();n++){
					data[n] = pedidos.getJSONObject(n);
				}
			}
		} catch (JSONException e) {
			// If PEDIDOS is missing, data is still the empty array from above, so the list is
			// replaced with an empty one.
			e.printStackTrace();
		}

		listProgress.setVisibility(View.GONE);
		adapter = new PedidosBodegaAdapter(this, data);
		listView.setAdapter(adapter);
	}

	public void goBack(View v){
		finish();
	}
	
	public void refreshList(View v){
		refresh();
	}

	public void goToHistorial(View v){
		Intent intent = new Intent(context, BodegaPedidosActivity.class);
		intent.putExtra("history", true);
		context.startActivity(intent);
	}

	public void goToMisPedidos(View v){
		Intent intent = new Intent(context, BodegaPedidosActivity.class);
		intent.putExtra("history", false);
		context.startActivity(intent);
	}

	/**
	 * Queues the order id for the next request and refreshes; if a request is already running, no
	 * new one starts here.
	 */
	public void clickAsignar(String pedidoId){
		asignar = pedidoId;
		refresh();
	}
}
