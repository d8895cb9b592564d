/*
 * Lists exchange points from JSON objects, one row per entry, each with a name label and a button.
 * The button opens the point's coordinates as a geo URI in whatever app handles it. getView reads
 * NOMBRE, LAT and LON and attaches a new click listener that captures that row's coordinates. This
 * replaces any listener a recycled row still held.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.R;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class EnvasesPuntosAdapter extends ArrayAdapter<JSONObject> {
	Activity context;
	int layoutResourceId;
	JSONObject data[] = null;

	public EnvasesPuntosAdapter(Activity context, JSONObject[] data) {
		super(context, R.layout.row_puntos_canje, data);
		this.context = context;
		this.layoutResourceId = R.layout.row_puntos_canje;
		this.data = data;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;

		if (convertView == null) {
			final LayoutInflater inflater = context.getLayoutInflater();
			convertView = inflater.inflate(layoutResourceId, parent, false);

			holder = new Holder();
			holder.nombre = (TextView) convertView.findViewById(R.id.label1);
			holder.waze = (Button) convertView.findViewById(R.id.waze);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		final JSONObject data = this.data[position];

		try {
			holder.nombre.setText(data.getString("NOMBRE"));
			
			// The coordinates are read into final locals so that the anonymous listener captures
			// this row's values rather than the shared data array.
			final double lat = data.getDouble("LAT");
			final double lon = data.getDouble("LON");
			
			holder.waze.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Locale.ENGLISH keeps the decimal separator a dot, so the pair is not split
					// by a comma. %f prints six decimals, so a point at 10.5, -84.25 becomes
					// "geo:10.500000,-84.250000".
					String uri = String.format(Locale.ENGLISH, "geo:%f,%f", lat, lon);
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
					context.startActivity(intent);
				}
			});
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return convertView;
	}
	
	@Override
	public int getCount() {
		return this.data.length;
	}

	private class Holder {
		TextView nombre;
		Button waze;
	}

}
