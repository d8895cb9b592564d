/*
 * Renders notification history rows from JSON objects, with FECHA shown on every row. If TIPO is
 * "BANNER", the row shows only an image, loaded from CONTENIDO through UiUtils.loadImageUrl and
 * the caller's ImageCache. Any other TIPO shows the title and text views, with CONTENIDO as the
 * text.
 */
package com.alvivo.android.toptopcoca.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.NotifsHistoryActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;

import org.json.JSONObject;

public class NotifsAdapter extends ArrayAdapter<JSONObject> {
	/**
	 * Supplied by the caller, so it can be shared with other users of the same cache.
	 */
	ImageCache cache;
	
	private static class NotifHolder {
		RelativeLayout layout;
		TextView titulo;
		TextView fecha;
		TextView texto;
		UrlImageView banner;
	}
	
	NotifsHistoryActivity context;
	int layoutResourceId;
	/**
	 * getView and getCount index this array directly rather than the superclass's item list.
	 */
	public JSONObject data[] = null;

	public NotifsAdapter(NotifsHistoryActivity context, JSONObject[] data, ImageCache cache) {
		super(context, R.layout.row_notif, data);
		this.context = context;
		this.data = data;
		this.cache = cache;
		this.layoutResourceId = R.layout.row_notif;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		NotifHolder holder = null;
		
		if (row == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			
			holder = new NotifHolder();		
			holder.layout = (RelativeLayout) row.findViewById(R.id.rowLayout);
			holder.titulo = (TextView) row.findViewById(R.id.titulo_label);
			holder.fecha = (TextView) row.findViewById(R.id.fecha_label);
			holder.texto = (TextView) row.findViewById(R.id.texto_label);
			holder.banner = (UrlImageView) row.findViewById(R.id.notif_image);
			
			row.setTag(holder);
		} else {
			holder = (NotifHolder)row.getTag();
		}
		
		// All optional views are hidden first so a recycled row from the other notification type
		// shows nothing stale; the matching branch then reveals its own views.
		holder.titulo.setVisibility(View.GONE);
		holder.texto.setVisibility(View.GONE);
		holder.banner.setVisibility(View.GONE);
		
		JSONObject notif = data[position];
		try {
			holder.fecha.setText(notif.getString("FECHA"));
			// Only the exact string "BANNER" selects the image layout; any other TIPO value falls
			// through to text.
			if ( "BANNER".equals(notif.getString("TIPO")) ) {
				holder.banner.setVisibility(View.VISIBLE);
				
				UiUtils.loadImageUrl(cache, holder.banner, notif.getString("CONTENIDO"));
			} else {
				holder.titulo.setVisibility(View.VISIBLE);
				holder.texto.setVisibility(View.VISIBLE);
				
				holder.texto.setText(notif.getString("CONTENIDO"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return row;
	}
	
	@Override
	public int getCount() {
		return data.length;
	}
}
