/*
 * Lists the user's own warehouse orders, either the history or the current ones, chosen by the
 * history extra in the starting Intent, which defaults to true. Each resume or refresh button
 * press runs a RetrieveData task. It formats the request URL and hands it to
 * DataUtils.refreshDataIfNeeded together with the local file name and the interval. reload then
 * builds a MisPedidosBodegaAdapter from the returned PEDIDOS array. The refreshing flag allows
 * only one task at a time.
 */
package com.alvivo.android.toptopcoca;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.ui.MisPedidosBodegaAdapter;
import com.alvivo.android.toptopcoca.utils.DataUtils;
import com.alvivo.android.toptopcoca.utils.RestClient;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BodegaPedidosActivity extends AppCompatActivity {

	private ListView listView;
	private ProgressBar listProgress;
	private MisPedidosBodegaAdapter adapter;
	private Context context;
	private String localFile = "pedidos";
	private String dataUrl = RestClient.BASE_URL + "getPedidosBodega?user=%s&misPedidos=TRUE&history=%s";
	private boolean refreshing;
	private boolean history;
	private int interval = 0;
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bodega_pedidos);
		getSupportActionBar().hide();

		context = this;
		listView = (ListView) findViewById(R.id.listView);
		listProgress = (ProgressBar) findViewById(R.id.listProgress);
		history = getIntent().getBooleanExtra("history", true);

		Button misPedidosBtn = (Button)findViewById(R.id.misPedidosBtn);
		// The button background shows which mode is open, so the user can tell the history list
		// from the current orders.
		if (!history) {
			misPedidosBtn.setBackgroundResource(R.drawable.btn_mispedidos);
		}else{
			misPedidosBtn.setBackgroundResource(R.drawable.btn_historial);
		}
    }

    @Override
    protected void onResume(){
    	super.onResume();
    	refresh();
    }
    
    public void refresh(){
    	// Ignore presses while a task is running; the flag is reset in onPostExecute even when the
    	// result is null.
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
			// For user 7 outside history mode this gives user=7&misPedidos=TRUE&history=FALSE.
			String urlToUse = String.format(dataUrl,userPref.getUserId(), history ? "TRUE" : "FALSE");
			Log.e("DEBUG - DataPedidos", urlToUse);
	    	// Passes the context, the URL, the localFile name pedidos and the interval field,
	    	// which stays 0.
	    	return DataUtils.refreshDataIfNeeded(context, urlToUse, localFile, interval);
		}

		@Override
		protected void onPostExecute(final JSONObject result) {
			if (result!=null){
				try{
					Log.e("RESULT", result.toString());
					BodegaPedidosActivity.this.runOnUiThread(new Runnable(){

						@Override
						public void run() {
							reload(result);
						}
						
					});
				}catch(final Exception e){
					e.printStackTrace();
				}
			}else{
				// A null result only hides the spinner, and the old list remains on screen.
				listProgress.setVisibility(View.GONE);
			}
			refreshing = false;
		}
	}
    
    private void reload(JSONObject result){
		JSONObject[] data = new JSONObject[0];
		try {
			// If PEDIDOS is missing, the exception is logged and data stays an empty array, so the
			// list is cleared.
			JSONArray pedidos = result.getJSONArray("PEDIDOS");
			data = new JSONObject[pedidos.length()];
			if (pedidos!=null && pedidos.length() > 0){
				for(int n=0;n<pedidos.length();n++){
					data[n] = pedidos.getJSONObject(n);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		listProgress.setVisibility(View.GONE);
	    adapter = new com.alvivo.android.toptopcoca.ui.MisPedidosBodegaAdapter(this, data);
	    listView.setAdapter(adapter);
    }
    
    public void goBack(View v){
    	finish();
    }
	
	public void refreshList(View v){
		refresh();
	}
}
