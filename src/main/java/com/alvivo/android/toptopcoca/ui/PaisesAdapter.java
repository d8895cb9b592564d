/*
 * Shows a list of country buttons. Each button loads a flag image from the BANDERANUEVA value
 * through an ImageCache that this adapter creates. Tapping a button passes that country's JSON
 * object to selectPais on the owning SelectPaisActivity.
 */
package com.alvivo.android.toptopcoca.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.SelectPaisActivity;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PaisesAdapter extends ArrayAdapter<JSONObject> {
	SelectPaisActivity context;
	int layoutResourceId;
	JSONObject data[] = null;
	/**
	 * Created in the constructor and owned by this adapter, so it lasts only as long as the
	 * adapter.
	 */
	ImageCache imageCache;
	
	private class Holder {
		UrlImageButton paisBtn;
	}
	
	public PaisesAdapter(SelectPaisActivity context, JSONObject[] data) {
		super(context, R.layout.row_pais, data);
		this.context = context;
		this.layoutResourceId = R.layout.row_pais;
		this.data = data;
		imageCache = new ImageCache(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		Holder holder = null;
		
		if (row == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			
			holder = new Holder();		
			holder.paisBtn = (UrlImageButton) row.findViewById(R.id.btn_pais);

			row.setTag(holder);
		} else {
			holder = (Holder)row.getTag();
		}
		
		// Declared final so the click listener captures this row's object. The listener is
		// replaced on each bind, so a recycled button selects the country it now shows.
		final JSONObject pais = data[position];
		try {
			UiUtils.loadImageUrl(imageCache, holder.paisBtn, pais.getString("BANDERANUEVA"));
			holder.paisBtn.setOnClickListener(new View.OnClickListener() {
				@Override
	            public void onClick(View v) {
		            PaisesAdapter.this.context.selectPais(pais);
	            }
            });
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return row;
	}
}
