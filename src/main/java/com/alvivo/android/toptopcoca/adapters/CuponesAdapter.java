/*
 * Feeds a coupon list from an array of JSON objects, or a single placeholder row when built
 * without data. The one-argument constructor sets isEmpty, so getCount reports one row and getView
 * inflates row_empty with a fixed message. The two-argument constructor reads the currency prefix
 * from UserPreferences and sets up a US-locale formatter for amount discounts. getView reuses rows
 * through a holder kept as the view's tag, fills in name, discount or gift, and expiry, and makes
 * each row open DetallesCuponActivity with that coupon's JSON text.
 */
package com.alvivo.android.toptopcoca.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.CuponesActivity;
import com.alvivo.android.toptopcoca.DetallesCuponActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CuponesAdapter extends ArrayAdapter<JSONObject> {
    CuponesActivity context;
    int layoutResourceId;
    private boolean isEmpty;
    JSONObject[] data;
    UserPreferences preferences;
    private String moneda;
    /**
     * Shared field rather than a local, so it points at whichever row getView handled last; each
     * call reassigns it before use.
     */
    CuponesHolder holder = null;
    DecimalFormat formatter;

    public CuponesAdapter(CuponesActivity context) {
        super(context, R.layout.row_cupon);
        this.context = context;
        layoutResourceId = R.layout.row_empty;
        isEmpty = true;
    }

    public CuponesAdapter(CuponesActivity context, JSONObject[] data) {
        super(context, R.layout.row_cupon, data);
        this.context = context;
        this.data = data;
        layoutResourceId = R.layout.row_cupon;

        // Currency prefix is read once here, so a later change in preferences shows only in a
        // newly built adapter.
        preferences = new UserPreferences(context);
        moneda = preferences.getMoneda();

        // Applying the pattern sets one fraction digit; the following setMaximumFractionDigits(2)
        // lifts that to two, so 1234567.891 prints as "1,234,567.89" and 2500 as "2,500".
        formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###,###,###.#");
        formatter.setMaximumFractionDigits(2);
    }

    @Override
    public int getCount() {
        // The data constructor never sets isEmpty, so it keeps its default false and the count
        // comes from the array.
        return isEmpty? 1 : data.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();

        // The placeholder path ignores convertView and inflates a fresh row every call; with a
        // count of one, this happens at most once per layout pass.
        if (isEmpty) {
            convertView = inflater.inflate(layoutResourceId, parent, false);
            final TextView texto = (TextView) convertView.findViewById(R.id.label1);
            texto.setText("No hay cupones disponibles.");
            return convertView;
        }

        // Only new rows look up their children; recycled rows take the holder stored in their tag,
        // so both paths must keep the same layout and tag.
        if(convertView == null){
            convertView = inflater.inflate(layoutResourceId, parent, false);

            holder = new CuponesHolder();
            holder.container = (LinearLayout) convertView.findViewById(R.id.layout_container);
            holder.nombre = (TextView) convertView.findViewById(R.id.textView_nombre);
            holder.descTitulo = (TextView) convertView.findViewById(R.id.textView_desc_titulo);
            holder.desc = (TextView) convertView.findViewById(R.id.textView_desc);
            holder.vencimiento = (TextView) convertView.findViewById(R.id.textView_vencimiento);

            convertView.setTag(holder);
        }else{
            holder = (CuponesHolder)convertView.getTag();
        }

        try {
            final JSONObject cupon = data[position];
            holder.nombre.setText(cupon.getString("NOMBRE"));

            // A REGALIA key takes priority over any discount fields; only without it are
            // PORCENTAJE and DESCUENTO read.
            if (cupon.has("REGALIA")) {
                holder.descTitulo.setText("Regalía: ");
                holder.desc.setText(cupon.getString("REGALIA"));
            }
            else {
                holder.descTitulo.setText("Descuento: ");

                // PORCENTAJE 1 shows DESCUENTO as sent plus a percent sign ("15" gives "15%"); any
                // other value prefixes the currency to the formatted amount, e.g. prefix "₡" and
                // 2500 give "₡2,500".
                if (cupon.getInt("PORCENTAJE") == 1)
                    holder.desc.setText(String.format("%s%%", cupon.getString("DESCUENTO")));
                else
                    holder.desc.setText(String.format("%s%s", moneda, formatter.format(cupon.getDouble("DESCUENTO"))));
            }

            holder.vencimiento.setText(cupon.getString("VENCIMIENTO"));

            // The listener is set again on every bind, so a recycled row opens the coupon now
            // shown in it and not the one it showed before.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CuponesAdapter.this.context, DetallesCuponActivity.class);
                    // The coupon travels as JSON text because an Intent extra cannot hold a
                    // JSONObject directly.
                    intent.putExtra("cupon", cupon.toString());
                    CuponesAdapter.this.context.startActivity(intent);
                }
            });

        } catch (JSONException e) {
            // A missing NOMBRE, VENCIMIENTO, DESCUENTO or PORCENTAJE key ends up here and crashes
            // the list rather than skipping the row.
            throw new RuntimeException(e);
        }

        return convertView;
    }

    private class CuponesHolder{
        LinearLayout container;
        TextView nombre;
        TextView descTitulo;
        TextView desc;
        TextView vencimiento;
    }
}
