/*
 * Lists the user's digital containers followed by the physical ones in one list, with a header at
 * the start of each section. Positions below envases.length map to envases, and the rest map to
 * fisicos offset by envases.length. getCount is the sum of both lengths. Each row loads its image
 * through the shared ImageCache and shows the name and INVENTARIO count.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MisEnvasesAdapter extends ArrayAdapter<JSONObject> {
	Activity context;
	int layoutResourceId;
	JSONObject fisicos[] = null;
	JSONObject envases[] = null;
	ImageCache cache;

	public MisEnvasesAdapter(Activity context, JSONObject[] envases,
			JSONObject[] fisicos, ImageCache cache) {
		// Only envases is passed to the superclass. getCount and getView override the indexing so
		// that fisicos is included.
		super(context, R.layout.row_envases, envases);
		this.context = context;
		this.layoutResourceId = R.layout.row_envases;
		this.fisicos = fisicos;
		this.envases = envases;
		this.cache = cache;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;

		if (convertView == null) {
			final LayoutInflater inflater = context.getLayoutInflater();
			convertView = inflater.inflate(layoutResourceId, parent, false);

			holder = new Holder();

			holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.headerLayout);
			holder.headerLabel = (TextView) convertView.findViewById(R.id.label3);
			holder.envaseLayout = (RelativeLayout) convertView.findViewById(R.id.envaseLayout);
			holder.imagen = (UrlImageView) convertView.findViewById(R.id.imagen);
			holder.envaseLabel = (TextView) convertView.findViewById(R.id.label1);
			holder.cantidadLabel = (TextView) convertView.findViewById(R.id.label2);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		JSONObject data = null;

		// With 3 envases and 2 fisicos, positions 3 and 4 read fisicos[0] and fisicos[1].
		if (position >= this.envases.length) {
			data = this.fisicos[position - this.envases.length];
		} else {
			data = this.envases[position];
		}

		// Headers appear at position 0 and at the first physical row. With no envases, both tests
		// hit position 0, and since 0 < 0 is false the label reads "Mis envases físicos". With no
		// fisicos, position envases.length is never reached, so only one header shows.
		if (position == 0 || position == this.envases.length) {
			holder.headerLayout.setVisibility(View.VISIBLE);
			holder.headerLabel.setText(position < this.envases.length? "Mis Retornables Digitales":"Mis envases físicos");
		} else {
			holder.headerLayout.setVisibility(View.GONE);
		}

		try {
			// The URL is stored on the image view before loading. If any key is missing, the
			// remaining labels keep the recycled row's previous text.
			holder.imagen.url = data.getString("IMAGEN");
			UiUtils.loadImageUrl(cache, holder.imagen, holder.imagen.url);
			holder.envaseLabel.setText(data.getString("NOMBRE"));
			holder.cantidadLabel.setText(data.getString("INVENTARIO"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return convertView;
	}

	@Override
	public int getCount() {
		return this.envases.length + this.fisicos.length;
	}

	private class Holder {
		RelativeLayout headerLayout;
		TextView headerLabel;
		RelativeLayout envaseLayout;
		UrlImageView imagen;
		TextView envaseLabel;
		TextView cantidadLabel;
	}
}
