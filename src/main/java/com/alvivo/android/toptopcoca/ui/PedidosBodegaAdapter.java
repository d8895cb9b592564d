/*
 * Renders the warehouse order list: each JSON order becomes a row with its ID, client, a colored
 * status button and a view button. The constructor decides whether a header-only row is put in
 * front of the data. getView then shifts positions by one to match, and getCount adds one to the
 * count in that case. getView also records in titulo2 the first position it draws whose order has
 * a BODEGUERO_ID above zero, and that value persists across calls. It decides where the "PEDIDOS
 * EN PROCESO" header goes and which rows are dimmed and show the assigned warehouse worker.
 */
package com.alvivo.android.toptopcoca.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.BodegaHomeActivity;
import com.alvivo.android.toptopcoca.DetallePedidoBodegaActivity;
import com.alvivo.android.toptopcoca.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PedidosBodegaAdapter extends ArrayAdapter<JSONObject>{ 
	/**
	 * Kept as BodegaHomeActivity rather than a plain Context so the button handlers can call
	 * clickAsignar and startActivity.
	 */
	BodegaHomeActivity context;
	int layoutResourceId;
	JSONObject[] data = null;
	/**
	 * Position of the first drawn row with an assigned order, or -1 until one is found; it is
	 * never reset, so it holds for the adapter's lifetime.
	 */
	int titulo2 = -1;
	
	//variable para saber si se agregara el primer elemento de titulo
	boolean isEmpty;
	

	
	public PedidosBodegaAdapter(BodegaHomeActivity context, JSONObject[] data) {
		super(context, R.layout.row_pedido_bodega, data);
		this.context = context;
		this.layoutResourceId = R.layout.row_pedido_bodega;
		this.data = data;
		
		//Verificamos si el primer elemento contiene un valor, para saber si agregar el primer elemento de titulo
		if (data.length > 0) {
			JSONObject primerObjeto = data[0];
			try {
				// True when the first order already has a worker, i.e. there are no unassigned
				// orders at the top, so a "NUEVOS PEDIDOS" header row with the empty layout must
				// be shown first; if the key is missing, isEmpty stays false.
				isEmpty = primerObjeto.getInt("BODEGUERO_ID") > 0;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			// No data at all still yields one row: getCount returns 0 + 1 and position 0 shows the
			// empty header.
			isEmpty = true;
		}
	}

	@Override
	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		Holder holder = null;
		// Recycled rows reuse their Holder from the tag, so every visibility set below must be
		// written on each call, not only on first inflation.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResourceId, parent, false);
			holder = new Holder();
			
			holder.tituloLayout = (RelativeLayout) convertView.findViewById(R.id.tituloLayout);
			holder.titulo = (TextView) convertView.findViewById(R.id.label1);
			holder.pedidoLayout = (RelativeLayout) convertView.findViewById(R.id.pedidoLayout);
			holder.pedidoLbl = (TextView) convertView.findViewById(R.id.pedidoLabel);
			holder.clienteLbl = (TextView) convertView.findViewById(R.id.clienteLabel);
			holder.estadoBtn = (Button) convertView.findViewById(R.id.btnAtender);
			holder.verBtn = (Button) convertView.findViewById(R.id.btnVer);
			holder.bodegueroLbl = (TextView) convertView.findViewById(R.id.bodegueroLabel);
			holder.emptyLayout = (RelativeLayout) convertView.findViewById(R.id.emptyLayout);
			
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		
		//Agregamos primer elemento al listview como titulo en caso de estar vacio
		if (isEmpty && position == 0) {
			holder.pedidoLayout.setVisibility(View.GONE);
			holder.emptyLayout.setVisibility(View.VISIBLE);
			holder.titulo.setText("NUEVOS PEDIDOS");
			return convertView;
		}else{
			holder.pedidoLayout.setVisibility(View.VISIBLE);
			holder.emptyLayout.setVisibility(View.GONE);
		}
		
		// With the extra header row, positions are shifted: for 3 orders, getCount is 4 and
		// positions 1..3 read data[0..2].
		final JSONObject object = data[ isEmpty ? position - 1 : position ];
		try {
			//ocultamos titulo y bodeguero por defecto
			holder.tituloLayout.setVisibility(View.GONE);
			holder.bodegueroLbl.setVisibility(View.GONE);
			
			//mostramos h1 titulo [nuevos pedidos]
			if (position == 0) {
				holder.tituloLayout.setVisibility(View.VISIBLE);
				holder.titulo.setText("NUEVOS PEDIDOS");
			}else{
				//buscamos el primer elemento en tomado
				if (titulo2 == -1) {
					if (object.getInt("BODEGUERO_ID") > 0) {
						titulo2 = position;
					}
				}
				//agregamos el primer elemento antes de todo
				if (titulo2 == position) {
					holder.tituloLayout.setVisibility(View.VISIBLE);
					holder.titulo.setText("PEDIDOS EN PROCESO");
				}
			}
			
			//cargamos valores
			holder.pedidoLbl.setText(object.getString("ID"));
			holder.clienteLbl.setText(object.getString("CLIENTE"));
			final String pedidoId = object.getString("ID");  
			
			//estado
			if (object.getInt("BODEGUERO_ID") > 0) {
				holder.estadoBtn.setText(object.getString("ESTADO"));
				holder.estadoBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}else{
				holder.estadoBtn.setText("ASIGNARME");
				// Unassigned orders get an ASIGNARME button that hands this order's ID to the
				// activity.
				holder.estadoBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						context.clickAsignar(pedidoId);
					}
				});
			}
			
			//ponemos color a btn
			GradientDrawable shape = (GradientDrawable) holder.estadoBtn.getBackground();
			shape.setColor(Color.parseColor(object.getString("COLOR")));
			
			//ponemos color y evento a btnVer
			GradientDrawable shapeVer = (GradientDrawable) holder.verBtn.getBackground();
			shapeVer.setColor(Color.BLACK);
			
			holder.verBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(context, DetallePedidoBodegaActivity.class);
					i.putExtra("pedidoId", pedidoId);
					context.startActivity(i);
				}
			});
			
			//Si estoy en manos de otro
			float alpha = 1;
			// Every row at or after the first in-process position is treated as taken: it shows
			// the worker name and is drawn at half opacity.
			if (titulo2 > -1 && titulo2 <= position) {
				holder.bodegueroLbl.setVisibility(View.VISIBLE);
				holder.bodegueroLbl.setText(object.getString("BODEGUERO"));
				alpha = 0.5f;
			}
			//transparecia
			holder.pedidoLbl.setAlpha(alpha);
			holder.clienteLbl.setAlpha(alpha);
			holder.estadoBtn.setAlpha(alpha);
			holder.verBtn.setAlpha(alpha);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return convertView;
	}
	
	@Override
    public int getCount() {
        // Adds the header row counted in the constructor; otherwise one row per order.
        return isEmpty ? (data.length + 1) : data.length;
    }
	
	
	private class Holder {
		RelativeLayout tituloLayout;
		RelativeLayout emptyLayout;
		TextView titulo;
		RelativeLayout pedidoLayout;
		TextView pedidoLbl;
		TextView clienteLbl;
		Button estadoBtn;
		Button verBtn;
		TextView bodegueroLbl;
	}

}
