/*
 * Shows containers offered to the user to accept or reject, one row per JSON object, or a single
 * placeholder row when the array is empty. The empty flag is fixed at construction, and getCount
 * and getView both branch on it. In the empty case they produce one disabled placeholder row.
 * Otherwise they produce one row per entry, and only the last row shows the accept and reject
 * buttons, which call the activity's aceptar and rechazar. Images load through the shared
 * ImageCache via UiUtils.loadImageUrl.
 */
package com.alvivo.android.toptopcoca.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.EnvasesRecibirActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EnvasesRecibirAdapter extends ArrayAdapter<JSONObject> {
	EnvasesRecibirActivity context;
	int layoutResourceId;
	JSONObject envases[] = null;
	ImageCache cache;
	boolean empty;

	public EnvasesRecibirAdapter(EnvasesRecibirActivity context,
			JSONObject[] envases, ImageCache cache) {
		super(context, R.layout.row_envases_recibir, envases);
		this.context = context;
		this.layoutResourceId = R.layout.row_envases_recibir;
		this.envases = envases;
		this.cache = cache;
		// Computed once from the constructor's array. getCount and getView both depend on it, so
		// they always agree on whether the placeholder is shown.
		this.empty = envases.length == 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;

		if (convertView == null) {
			final LayoutInflater inflater = context.getLayoutInflater();
			convertView = inflater.inflate(layoutResourceId, parent, false);

			holder = new Holder();

			holder.emptyLayout = (RelativeLayout) convertView.findViewById(R.id.emptyLayout);
			holder.envaseLayout = (RelativeLayout) convertView.findViewById(R.id.envaseLayout);
			holder.imagen = (UrlImageView) convertView.findViewById(R.id.imagen);
			holder.envaseLabel = (TextView) convertView.findViewById(R.id.label1);
			holder.cantidadLabel = (TextView) convertView.findViewById(R.id.label2);
			holder.botonesLayout = (LinearLayout) convertView.findViewById(R.id.botonesLayout);
			holder.aceptarBtn = (ImageButton) convertView.findViewById(R.id.btn_aceptar);
			holder.rechazarBtn = (ImageButton) convertView.findViewById(R.id.btn_rechazar);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		// With no entries getCount returns 1, so position 0 must not index envases. The buttons
		// stay visible but are disabled and drawn at half opacity.
		if(empty){
			holder.emptyLayout.setVisibility(View.VISIBLE);
			holder.envaseLayout.setVisibility(View.GONE);
			holder.botonesLayout.setVisibility(View.VISIBLE);
			holder.aceptarBtn.setEnabled(false);
			holder.aceptarBtn.setAlpha(0.5f);
			holder.rechazarBtn.setEnabled(false);
			holder.rechazarBtn.setAlpha(0.5f);
			return convertView;
		}

		JSONObject data = this.envases[position];
		
		holder.emptyLayout.setVisibility(View.GONE);
		holder.envaseLayout.setVisibility(View.VISIBLE);

		// Only the last row carries the buttons. With three entries, positions 0 and 1 hide
		// botonesLayout and position 2 shows it. Enabled state and alpha are set explicitly
		// because a recycled view keeps whatever state it last had.
		if (position == this.envases.length-1) {
			holder.botonesLayout.setVisibility(View.VISIBLE);
			holder.aceptarBtn.setEnabled(true);
			holder.aceptarBtn.setAlpha(1f);
			holder.rechazarBtn.setEnabled(true);
			holder.rechazarBtn.setAlpha(1f);
			holder.aceptarBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					context.aceptar();
				}
			});
			holder.rechazarBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					context.rechazar();
				}
			});
		} else {
			holder.botonesLayout.setVisibility(View.GONE);
		}

		try {
			holder.imagen.url = data.getString("IMAGEN");
			UiUtils.loadImageUrl(cache, holder.imagen, holder.imagen.url);
			holder.envaseLabel.setText(data.getString("NOMBRE")
					+ (data.getInt("FISICO") == 1 ? " - Físico" : ""));
			holder.cantidadLabel.setText(data.getString("CANTIDAD"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return convertView;
	}

	@Override
	public int getCount() {
		// The empty case reports one row so that the placeholder is drawn instead of an empty
		// list.
		return empty?1:this.envases.length;
	}

	private class Holder {
		RelativeLayout emptyLayout;
		RelativeLayout envaseLayout;
		TextView envaseLabel;
		UrlImageView imagen;
		TextView cantidadLabel;
		LinearLayout botonesLayout;
		ImageButton aceptarBtn;
		ImageButton rechazarBtn;
	}

}
