/*
 * Renders the customer's order list from JSON objects, one row per order, or a single placeholder
 * row when built with the no-data constructor. Each order row reads FECHA, ID, ESTADO, MODIFICADO
 * and an optional FECHA_RECORDATORIO and writes them into child views cached in a Holder on the
 * row tag. Orders whose ESTADO is "En ruta" get a button that opens TrackingActivity with the
 * whole order attached. getCount reports one row in placeholder mode so the list shows a message
 * instead of nothing.
 */
package com.alvivo.android.toptopcoca.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.MisPedidosActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.TrackingActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MisPedidosAdapter extends ArrayAdapter<JSONObject> {
	/**
	 * Holds the row's child views so a recycled row can be rebound without repeating the
	 * findViewById lookups.
	 */
	private class Holder {
		TextView pedidoLbl;
		TextView fechaLbl;
		TextView cambiosLbl;
		TextView estadoImg;
		ImageButton verRuta;
		ImageView recordatorioActivo;
	}

	MisPedidosActivity context;
	int layoutResourceId;
	/**
	 * Orders in display order; the array index equals the list position.
	 */
	JSONObject data[] = null;
	/**
	 * Set only by the no-data constructor; it makes getView use the placeholder row and getCount
	 * return 1.
	 */
	boolean isEmpty = false;
	
	public MisPedidosAdapter(MisPedidosActivity context, JSONObject[] data) {
		super(context, R.layout.row_mis_pedidos, data);
		this.context = context;
		this.data = data;
		this.layoutResourceId = R.layout.row_mis_pedidos;
	}

	/**
	 * Placeholder constructor: the superclass gets an empty array, but rows are inflated from
	 * row_empty instead of the order layout.
	 */
	public MisPedidosAdapter(MisPedidosActivity context) {
		super(context, R.layout.row_mis_pedidos, new JSONObject[0]);
		this.context = context;
		this.data = new JSONObject[0];
		this.layoutResourceId = R.layout.row_empty;
		this.isEmpty = true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		Holder holder = null;
		LayoutInflater inflater = context.getLayoutInflater();
		// In placeholder mode the row is inflated anew on every call and gets no Holder, so
		// convertView is not reused here.
		if ( this.isEmpty ) {
			row = inflater.inflate(this.layoutResourceId, parent, false);
			TextView lvl1 = (TextView) row.findViewById(R.id.label1); 
			lvl1.setText("No tienes pedidos.");
		} else {
			// A non-null convertView is assumed to be an order row that carries a Holder tag from
			// an earlier call.
			if (convertView == null) {
				row = inflater.inflate(layoutResourceId, parent, false);
				holder = new Holder();
				holder.cambiosLbl = (TextView) row.findViewById(R.id.cambiosLbl);

				holder.fechaLbl = (TextView) row.findViewById(R.id.fechaLabel);
				holder.pedidoLbl = (TextView) row.findViewById(R.id.pedidoLabel);
				holder.estadoImg = (TextView) row.findViewById(R.id.estadoImg);
				holder.verRuta = (ImageButton) row.findViewById(R.id.verRuta);
				holder.recordatorioActivo = (ImageView) row.findViewById(R.id.recordatorio_activo);

				row.setTag(holder);
			} else {
				holder = (Holder) row.getTag();
			}

			// Here position runs from 0 to data.length - 1, because getCount returns data.length
			// outside placeholder mode.
			final JSONObject pedido = data[position];

			try {
				String fechaStr = pedido.getString("FECHA");
				// A FECHA of the form yyyy-MM-dd HH:mm:ss is shown as dd/MM/yyyy, and the time is
				// dropped.
				SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				SimpleDateFormat newDt = new SimpleDateFormat("dd/MM/yyyy"); 
				try {
					Date fecha = dt.parse(fechaStr);
					holder.fechaLbl.setText(newDt.format(fecha));
				} catch (Exception e) {				
					e.printStackTrace();
				}

				final String pedidoId = pedido.getString("ID");
				holder.pedidoLbl.setText(String.format("# %s", pedidoId));
				holder.estadoImg.setText(pedido.getString("ESTADO"));
				
				// Only the exact string "En ruta" shows the button. INVISIBLE, not GONE, keeps its
				// space, so rows stay aligned.
				if ( pedido.getString("ESTADO").equals("En ruta")) {
					holder.verRuta.setVisibility(View.VISIBLE);
					holder.verRuta.setEnabled(true);
					
					holder.verRuta.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(MisPedidosAdapter.this.context, TrackingActivity.class);
							// The whole order is sent as JSON text, so TrackingActivity gets every
							// field, not just the ID.
							intent.putExtra("PEDIDO", pedido.toString());
							MisPedidosAdapter.this.context.startActivity(intent);
						}
					});
				} else {
					holder.verRuta.setVisibility(View.INVISIBLE);
				}

				// The label's background must be a GradientDrawable (a shape drawable), or this
				// cast throws.
				GradientDrawable bgShape = (GradientDrawable)holder.cambiosLbl.getBackground();
				bgShape.setColor(Color.parseColor("#FFFF51"));

				// Only MODIFICADO equal to 1 shows the changes badge; any other number removes it
				// from the layout.
				holder.cambiosLbl.setVisibility(pedido.getInt("MODIFICADO")==1?View.VISIBLE:View.GONE);
				holder.estadoImg.setBackgroundColor(Color.WHITE);

				// Only the presence of the key matters, not its value.
				if (pedido.has("FECHA_RECORDATORIO")) {
					holder.recordatorioActivo.setVisibility(View.VISIBLE);
				} else {
					holder.recordatorioActivo.setVisibility(View.GONE);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return row;
	}

	@Override
	public int getCount() {
		return isEmpty?1:data.length;
	}
}
