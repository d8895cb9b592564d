/*
 * Renders the warehouse order list from JSON objects. Every row uses one layout holding a title
 * bar, an order block and an empty-state block, and getView switches their visibility. With no
 * orders, getCount returns 1, so a single row shows the empty block under the "NUEVOS PEDIDOS"
 * title. Otherwise each row shows ID and CLIENTE, plus a button labelled with ESTADO and coloured
 * with COLOR that opens DetallePedidoBodegaActivity with the order id. Only the first row shows
 * the "PEDIDOS" title.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.Activity;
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

import com.alvivo.android.toptopcoca.DetallePedidoBodegaActivity;
import com.alvivo.android.toptopcoca.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MisPedidosBodegaAdapter extends ArrayAdapter<JSONObject> {

	private class Holder {
		RelativeLayout tituloLayout,emptyLayout;
		TextView titulo;

		RelativeLayout pedidoLayout;

		TextView pedidoLbl;
		TextView clienteLbl;
		TextView bodegueroLbl;
		Button estadoBtn;
	}

	Activity context;
	int layoutResourceId;
	JSONObject data[] = null;
	boolean isEmpty = false;

	public MisPedidosBodegaAdapter (Activity context, JSONObject[] data) {
		// The superclass gets no items; the row count and the items come from data through the
		// getCount and getView overrides.
		super(context, R.layout.row_mis_pedidos_bodega);
		this.context = context;
		this.layoutResourceId = R.layout.row_mis_pedidos_bodega;
		this.data = data;
		// data must be non-null, and a length of 0 switches the adapter to empty mode.
		this.isEmpty = data.length == 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		Holder holder = null;
		LayoutInflater inflater = context.getLayoutInflater();

		if (row == null) {
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new Holder();
			holder.tituloLayout = (RelativeLayout) row.findViewById(R.id.tituloLayout);
			holder.titulo = (TextView) row.findViewById(R.id.label1);

			holder.pedidoLayout = (RelativeLayout) row.findViewById(R.id.pedidoLayout);
			holder.pedidoLbl = (TextView) row.findViewById(R.id.pedidoLabel);
			holder.clienteLbl = (TextView) row.findViewById(R.id.clienteLabel);
			holder.estadoBtn = (Button) row.findViewById(R.id.btnAtender);
			holder.bodegueroLbl = (TextView) row.findViewById(R.id.bodegueroLabel);

			holder.emptyLayout = (RelativeLayout) row.findViewById(R.id.emptyLayout);

			row.setTag(holder);
		} else {
			holder = (Holder) row.getTag();
		}

		// Empty mode hides the order block and shows the empty block.
		if ( this.isEmpty ) {
			holder.pedidoLayout.setVisibility(View.GONE);
			holder.emptyLayout.setVisibility(View.VISIBLE);
			holder.titulo.setText("NUEVOS PEDIDOS");
		} else {
			holder.pedidoLayout.setVisibility(View.VISIBLE);
			holder.emptyLayout.setVisibility(View.GONE);

			// In this branch isEmpty is false, so the offset is 0 and the index equals position.
			final JSONObject pedido = data[position-(this.isEmpty?1:0)];

			try {
				// Both views are hidden on every bind because a recycled row may have shown them;
				// the title is shown again only for row 0.
				holder.tituloLayout.setVisibility(View.GONE);
				holder.bodegueroLbl.setVisibility(View.GONE);

				if ( position == 0 ) {
					holder.tituloLayout.setVisibility(View.VISIBLE);
					holder.titulo.setText("PEDIDOS");
				}

				holder.pedidoLbl.setText(pedido.getString("ID"));
				holder.clienteLbl.setText(pedido.getString("CLIENTE"));

				// Captured by the listener below, so each button opens the order bound on its
				// latest getView call.
				String pedidoId = pedido.getString("ID");
				holder.estadoBtn.setText(pedido.getString("ESTADO"));
				holder.estadoBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(context, DetallePedidoBodegaActivity.class);
						intent.putExtra("pedidoId", pedidoId);
						context.startActivity(intent);
					}
				});
				GradientDrawable background = (GradientDrawable)holder.estadoBtn.getBackground();
				// COLOR must be a string that Color.parseColor accepts, such as "#RRGGBB".
				// Otherwise it throws IllegalArgumentException, which this JSONException catch
				// does not handle.
				background.setColor(Color.parseColor(pedido.getString("COLOR")));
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
