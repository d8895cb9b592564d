/*
 * Lists the contest's goals from the GOALS array of the contest JSON in a ListView with a
 * selectable row, below the contest logo, and offers a button that opens the POLITICA content in a
 * dialog. onActivityCreated pulls the data and image cache from ContestActivity into fields and
 * calls refresh; showJsonView later reads those fields, not the arguments of the latest refresh
 * call, because refresh does not store them.
 */
package com.alvivo.android.toptopcoca.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;

import com.alvivo.android.toptopcoca.ContestActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.PremiosAdapter;
import com.alvivo.android.toptopcoca.ui.UrlImageView;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.JsonContentScrollView;
import com.alvivo.android.toptopcoca.utils.UiUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment que muestra el contenido dinamico asociado a los premios del
 * concurso.
 * 
 */
public class PremiosFragment extends BaseFragment {
	private ListView listView;
	private UrlImageView contestLogo;
	private PremiosAdapter adapter;
	private JSONObject data;
	private ImageCache imageCache;


	public PremiosFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_premios, container,
				false);
		contestLogo = (UrlImageView) rootView.findViewById(R.id.contestLogo);
		listView = (ListView) rootView.findViewById(R.id.contentList);
		Button showLegal = (Button) rootView.findViewById(R.id.legalButton);
		showLegal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showLegal(null);
			}
		});
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ContestActivity contestActivity = (ContestActivity)getActivity();
		data = contestActivity.getData();
		imageCache = contestActivity.getImageCache();
		refresh(data, imageCache);
	}
	
	@Override
	public void refresh(JSONObject data, ImageCache imageCache){
		try {

			UiUtils.loadImageUrl(imageCache, contestLogo, data.getString("LOGO"));
			// Copies the array into a JSONObject[] of the same length for the adapter; an empty
			// GOALS gives an empty list, and a missing key skips the adapter setup entirely.
			JSONArray jsonGoals = data.getJSONArray("GOALS");
			JSONObject[] goals = new JSONObject[jsonGoals.length()];
			for(int i=0; i< jsonGoals.length();i++){
				goals[i] = jsonGoals.getJSONObject(i);
			}
			// A new adapter is built on each refresh, so any previous selection is dropped; the
			// click listener reads the adapter field, so it acts on the current one.
			adapter = new PremiosAdapter(getActivity(), goals, imageCache);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view,
						int position, long id) {
					adapter.setSelectedPosition(position, view);
					// After the adapter records the tapped position, notifyDataSetChanged makes
					// the list rebind its rows with the new selection.
					adapter.notifyDataSetChanged();
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Muestra el dialogo con las condiciones legales del concurso
	 * 
	 * @param view
	 *            - Vista asociada al llamado
	 */
	public void showLegal(View view) {
		showJsonView("POLITICA");
	}

	/**
	 * Muestra un dialogo con el contenido del campo JSON especificado, cargado
	 * con el widget JsonContentScrollView.
	 * 
	 * @param field
	 *            - Campo que contiene el contenido a mostrar
	 */
	private void showJsonView(String field) {
		LayoutInflater layoutInflater = getActivity().getLayoutInflater();
		// Inflated with no parent because the view becomes the dialog's content through setView.
		View alertView = layoutInflater.inflate(R.layout.alert_dialog_json,
				null);
		ScrollView sv = (ScrollView) alertView.findViewById(R.id.scrollView);
		JsonContentScrollView jsonContent = new JsonContentScrollView(
				getActivity(), sv, imageCache);
		try {
			// If the field is missing or not an array, the error is only logged and the dialog
			// still opens without that content.
			jsonContent.loadContent(data.getJSONArray(field));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AlertDialog alert = new AlertDialog.Builder(getActivity())
				.setPositiveButton(getString(R.string.ok_label), null)
				.setView(alertView).create();
		alert.show();
	}
}
