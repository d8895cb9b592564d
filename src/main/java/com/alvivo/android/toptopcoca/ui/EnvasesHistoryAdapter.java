/*
 * Binds an array of history JSON objects to list rows, one row per array entry. getView reuses
 * each row's Holder of four labels and writes the date and state. It then joins the names and
 * quantities of every product with newlines, so the two columns line up line by line. getCount
 * returns the array length.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnvasesHistoryAdapter extends ArrayAdapter<JSONObject> {
	Activity context;
	int layoutResourceId;
	JSONObject data[] = null;

	public EnvasesHistoryAdapter(Activity context, JSONObject[] data) {
		super(context, R.layout.row_envases_history, data);
		this.context = context;
		this.layoutResourceId = R.layout.row_envases_history;
		this.data = data;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;

		if (convertView == null) {
			final LayoutInflater inflater = context.getLayoutInflater();
			convertView = inflater.inflate(layoutResourceId, parent, false);

			holder = new Holder();
			holder.fecha = (TextView) convertView.findViewById(R.id.label1);
			holder.nombre = (TextView) convertView.findViewById(R.id.label2);
			holder.cantidad = (TextView) convertView.findViewById(R.id.label3);
			holder.estado = (TextView) convertView.findViewById(R.id.label4);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		JSONObject data = this.data[position];
		// Both labels are cleared first so that a recycled row does not keep the previous entry's
		// products when parsing fails.
		holder.nombre.setText("");
		holder.cantidad.setText("");
		try {
			holder.fecha.setText(data.getString("FECHA"));
			holder.estado.setText(data.getString("ESTADO"));
			JSONArray productos = data.getJSONArray("PRODUCTOS");
			// PRODUCTOS needs at least one entry, because index 0 seeds both columns; otherwise
			// the JSONException leaves both labels empty.
			String nombre = productos.getJSONObject(0).getString("NOMBRE");
			String cantidad = productos.getJSONObject(0).getString("CANTIDAD");
			
			// The loop starts at 1 because entry 0 already seeded both strings. For example,
			// products A/2 and B/5 give "A\nB" in one column and "2\n5" in the other.
			for(int i=1; i < productos.length(); i++){
				JSONObject producto = productos.getJSONObject(i);
				nombre+="\n" + producto.getString("NOMBRE");
				cantidad+="\n" + producto.getString("CANTIDAD");
			}
			holder.nombre.setText(nombre);
			holder.cantidad.setText(cantidad);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return convertView;
	}
	
	@Override
	public int getCount() {
		// The count comes from the array kept here, so the list shows exactly the entries passed
		// to the constructor.
		return this.data.length;
	}

	private class Holder {
		TextView fecha;
		TextView nombre;
		TextView cantidad;
		TextView estado;
	}

}
