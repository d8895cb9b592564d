/*
 * Builds list rows that show progress toward goals. Each JSONObject in the data array describes a
 * goal, and the progress map, keyed by the goal's ID, supplies the amount reached so far in its
 * TOTAL. getView reuses rows through a ProgressHolder kept in the row's tag, then picks one of two
 * layouts: a points layout when the goal's TOTAL is -1, or a bar layout with target, percentage,
 * remaining amount and a success icon. Date text and the remaining-amount label switch to Chinese
 * when the stored language is "CN". Rows past their FINAL date or with a zero target are faded,
 * and no row is selectable.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgresoAdapter extends ArrayAdapter<JSONObject> {

    Activity context;
    int layoutResourceId;
    JSONObject data[] = null;
    /**
     * Progress entries keyed by goal ID; a goal with no entry counts as 0 progress.
     */
    Map<String, JSONObject> progress;
    private static final int MAX_SIZE = (211);
    /**
     * Queried for the language setting during every bind.
     */
    UserPreferences prefs;

    public ProgresoAdapter(Activity context, JSONObject data[], Map<String, JSONObject> progress) {

        super(context, R.layout.row_progreso, data);

        this.context = context;
        this.layoutResourceId = R.layout.row_progreso;
        this.data = data;
        this.progress = progress;
        this.prefs = new UserPreferences(context);

    }

    /**
     * Together with isEnabled returning false for every position, this makes the rows
     * non-selectable and non-clickable.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position)
    {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ProgressHolder holder = null;

        // Only a freshly inflated row needs its child views looked up; a recycled row already
        // carries its holder in the tag.
        if (row == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ProgressHolder();
            holder.layoutNormal = row.findViewById(R.id.layoutNormal);
            holder.layoutPuntos = row.findViewById(R.id.layoutPts);
            holder.fillup = row.findViewById(R.id.fillup);
            holder.oposedFillup = row.findViewById(R.id.oposedFillup);
            holder.percentLabel = row.findViewById(R.id.percentLabel);
            holder.totalLabel = row.findViewById(R.id.totalLabel);
            holder.fechaLabel = row.findViewById(R.id.fechaLabel);
            holder.faltaLabel = row.findViewById(R.id.faltaLabel);
            holder.exitoImg = row.findViewById(R.id.exitoImg);
            holder.fondo = row.findViewById(R.id.imageFondo);
            holder.fechaLabelPts = row.findViewById(R.id.fechaLabelPts);
            holder.percentLabelPts = row.findViewById(R.id.percentLabelPts);
            holder.fondoPts = row.findViewById(R.id.imageFondoPts);
            row.setTag(holder);
        }
        else
        {
            holder = (ProgressHolder)row.getTag();
        }

        JSONObject json = data[position];

        try {
            // TOTAL arrives as a string and is parsed as a long; -1 marks a points goal instead of
            // a target amount.
            long total = Long.parseLong(json.getString("TOTAL"));

            // Looked up before branching because both layouts read the progress TOTAL.
            JSONObject prog = progress.get(json.getString("ID"));

            // A points goal shows the summed points with thousands grouping and the goal's unit,
            // then returns early so none of the bar logic runs. A progress TOTAL of "1234567" with
            // unit "pts" gives "1,234,567 pts". Both layouts' visibility is set in each path
            // because a recycled row may have shown the other one.
            if (total == -1) {
                holder.layoutNormal.setVisibility(View.GONE);
                holder.layoutPuntos.setVisibility(View.VISIBLE);

                String fecha = json.getString("TEXTO_FECHA");
                int puntosSum = 0;
                if (prog != null)
                    puntosSum = Integer.parseInt(prog.getString("TOTAL"));
                holder.fechaLabelPts.setText(fecha);
                DecimalFormat df=(DecimalFormat) NumberFormat.getInstance(Locale.US);
                df.applyPattern("#,###,###,###");
                holder.percentLabelPts.setText(df.format(puntosSum) + " " + json.getString("UNIDAD"));

                return row;
            } else {
                holder.layoutNormal.setVisibility(View.VISIBLE);
                holder.layoutPuntos.setVisibility(View.GONE);
            }

            String fecha = json.getString("TEXTO_FECHA");
            String colorString = json.getString("COLOR");
            long progreso = 0;
            String date = json.getString("FINAL");

            // Hidden on every bind; only the goal-reached branch shows it again, so a recycled row
            // never carries over an earlier success icon.
            holder.exitoImg.setVisibility(View.INVISIBLE);

            if (prog != null) {
                progreso = Long.parseLong(prog.getString("TOTAL"));
            }

            // An empty COLOR falls back to the app's red; any other value is parsed by
            // Color.parseColor.
            if (!colorString.isEmpty()) {
                holder.fillup.setBackgroundColor(Color.parseColor(colorString));
            } else {
                holder.fillup.setBackgroundColor(AppColors.getRojoCoca());
            }

            // Only the "CN" setting translates the date text; any other value shows it as
            // received.
            if(!prefs.getIdioma().isEmpty() && prefs.getIdioma().equals("CN"))
            {
                holder.fechaLabel.setText(cambiarAChino(fecha));
            }else
            {
                holder.fechaLabel.setText(fecha);
            }

            // Target label: 0 shows "-", below a million shows grouped digits (250000 gives
            // "250,000"), and a million or more is shown in millions with at most two decimals and
            // an M suffix (2500000 gives "2.5M", 1234567 gives "1.23M").
            if (total == 0)
            {
                holder.totalLabel.setText("-");
            }
            else if (total < 1000000)
            {
                DecimalFormat df=(DecimalFormat) NumberFormat.getInstance(Locale.US);
                df.applyPattern("#,###,###,###.##");
                df.setMaximumFractionDigits(2);
                holder.totalLabel.setText(df.format(total));
            }
            else
            {
                DecimalFormat df=(DecimalFormat) NumberFormat.getInstance(Locale.US);
                df.applyPattern("#,###,###,###.##");
                df.setMaximumFractionDigits(2);
                holder.totalLabel.setText(df.format(total / (double)1000000) + "M");
            }

            // Percent reached, truncated toward zero: 750 of 1000 gives 75, and 999 of 1000 gives
            // 99. With a zero target the double division yields no usable number, and the total ==
            // 0 branch below replaces it with 0.
            int fillValue = (int)(progreso * 100.0/total);
            long falta = total - progreso;

            // Three cases. A zero target shows "0%" and no remaining text. Under 100 shows the
            // percent and the remaining amount with the unit joined directly (250 left in "kg"
            // reads "Falta: 250kg"). 100 or more hides both labels, shows the success icon and
            // caps the fill at 100, so 1200 of 1000 draws a full bar. The first two cases set the
            // labels visible again because the third hides them on recycled rows.
            if (total == 0) {
                holder.percentLabel.setVisibility(View.VISIBLE);
                holder.faltaLabel.setVisibility(View.VISIBLE);
                holder.percentLabel.setText("0%");
                holder.faltaLabel.setText("");
                fillValue = 0;
            }
            else if (fillValue < 100) {
                DecimalFormat df=(DecimalFormat) NumberFormat.getInstance(Locale.US);
                df.applyPattern("#,###,###,###.##");
                holder.percentLabel.setVisibility(View.VISIBLE);
                holder.faltaLabel.setVisibility(View.VISIBLE);
                holder.percentLabel.setText(fillValue + "%");
                if(!prefs.getIdioma().isEmpty() && prefs.getIdioma().equals("CN"))
                {
                    holder.faltaLabel.setText("缺失: " + df.format(falta) + json.getString("UNIDAD"));
                }else
                {
                    holder.faltaLabel.setText("Falta: " + df.format(falta) + json.getString("UNIDAD"));
                }
            } else {
                holder.percentLabel.setVisibility(View.INVISIBLE);
                holder.faltaLabel.setVisibility(View.INVISIBLE);
                holder.exitoImg.setVisibility(View.VISIBLE);
                if(!prefs.getIdioma().isEmpty() && prefs.getIdioma().equals("CN"))
                {
                    holder.exitoImg.setImageResource(R.drawable.icn_meta_alcanzada);
                }else
                {
                    holder.exitoImg.setImageResource(R.drawable.icn_meta_alcanzada);
                }
                fillValue = 100;
            }

            // Both bar parts get zero width and weights that add up to 100, so the parent
            // LinearLayout splits its width by weight: a fill of 75 gives the colored part 75% and
            // the remainder 25%.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    holder.fillup.getLayoutParams().height,
                    fillValue
            );
            holder.fillup.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(
                    0,
                    holder.oposedFillup.getLayoutParams().height,
                    100-fillValue
            );
            holder.oposedFillup.setLayoutParams(params);

            // FINAL is parsed as yyyy-MM-dd at midnight and compared with the current moment, so a
            // goal fades from the start of its final day onward. An unparsable date is logged and
            // leaves the row at full opacity.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            float alpha = 1f;
            try {
                if (format.parse(date).before(new Date()))
                    alpha = 0.3f;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A zero target also fades the row, whatever its date.
            if (total == 0)
                alpha = 0.3f;


            // Only these five views fade; the remaining-amount label, the unfilled bar part and
            // the success icon keep full opacity.
            holder.fondo.setAlpha(alpha);
            holder.fillup.setAlpha(alpha);
            holder.totalLabel.setAlpha(alpha);
            holder.percentLabel.setAlpha(alpha);
            holder.fechaLabel.setAlpha(alpha);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return row;
    }

    /**
     * Swaps fixed Spanish words in the date text for Chinese ones. Each replacement is
     * case-sensitive and covers every occurrence, and unlisted words, such as lowercase month
     * names, pass through unchanged. For example "Cuota Enero" becomes "额度 一月".
     */
    public String cambiarAChino(String mensaje)
    {
        mensaje = mensaje.replace("Ejecución", "执行");
        mensaje = mensaje.replace("Cuota", "额度");
        mensaje = mensaje.replace("Cobertura", "覆盖范围");
        mensaje = mensaje.replace("Enero", "一月");
        mensaje = mensaje.replace("Febrero", "二月");
        mensaje = mensaje.replace("Marzo", "三月");
        mensaje = mensaje.replace("Abril", "四月");
        mensaje = mensaje.replace("Mayo", "五月");
        mensaje = mensaje.replace("Junio", "六月");
        mensaje = mensaje.replace("Julio", "七月");
        mensaje = mensaje.replace("Agosto", "八月");
        mensaje = mensaje.replace("Setiembre", "九月");
        mensaje = mensaje.replace("Octubre", "十月");
        mensaje = mensaje.replace("Noviembre", "十一月");
        mensaje = mensaje.replace("Diciembre", "十二月");

        return mensaje;
    }

    /**
     * Caches one row's child views and is kept in the row's tag, so a recycled row is rebound
     * without looking them up again.
     */
    public class ProgressHolder{
        RelativeLayout layoutNormal;
        RelativeLayout layoutPuntos;
        TextView totalLabel;
        TextView percentLabel;
        TextView fechaLabel;
        TextView faltaLabel;
        ImageView exitoImg;
        RelativeLayout fillup;
        RelativeLayout oposedFillup;
        ImageView fondo;
        TextView fechaLabelPts;
        TextView percentLabelPts;
        ImageView fondoPts;
    }

}
