/*
 * Shows check-in records, each a JSON object, as list rows with name, contact, type, date and
 * comment text plus an attachment button. Rows are recycled through a holder stored as the view
 * tag. Tapping the attachment button opens a dialog whose scroll view is filled from the record's
 * ATTACHMENTS array. The adapter also keeps a selected position, which a second call with the same
 * index clears.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.CheckInListActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.JsonContentScrollView;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckInsAdapter extends ArrayAdapter<JSONObject> {

    CheckInListActivity context;
    int layoutResourceId;
    public JSONObject data[] = null;
    /**
     * Starts at ListView.INVALID_POSITION, which means no row is selected.
     */
    public int selectedPosition = ListView.INVALID_POSITION;

    public CheckInsAdapter(CheckInListActivity context, JSONObject[] data) {
        super(context, R.layout.row_checkin, data);
        this.context = context;
        this.data = data;
        this.layoutResourceId = R.layout.row_checkin;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        CheckInHolder holder = null;

        if (row == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new CheckInHolder();
            // guardar en holder
            holder.nombre = (TextView) row.findViewById(R.id.name_label);
            holder.fecha = (TextView) row.findViewById(R.id.fecha_label);
            holder.tipo = (TextView) row.findViewById(R.id.tipo_label);
            holder.comentario = (TextView) row
                    .findViewById(R.id.comentario_label);
            holder.contacto = (TextView) row.findViewById(R.id.contacto_label);
            holder.attachment = (ImageButton) row
                    .findViewById(R.id.btn_attachment);

            row.setTag(holder);
        } else {
            holder = (CheckInHolder) row.getTag();
        }

        JSONObject object = data[position];
        // A missing or null key shows as empty text or no attachments, so every setter runs,
        // including the attachment button setup.
        try {
            // setear datos a los labels
            holder.nombre.setText(field(object, "NOMBRE"));
            holder.contacto.setText(field(object, "CONTACTO"));
            holder.tipo.setText(field(object, "TIPO"));
            holder.fecha.setText(field(object, "FECHA"));
            holder.comentario.setText(field(object, "COMENTARIO"));
            // optJSONArray gives null for a missing key or a value that is not an array. Using an
            // empty array instead hides the button and still gives the listener an array to pass.
            JSONArray found = object.optJSONArray("ATTACHMENTS");
            final JSONArray attachments = found != null ? found : new JSONArray();
            holder.attachment
                    .setVisibility(attachments.length() == 0 ? View.GONE
                            : View.VISIBLE);
            // The listener is replaced on every bind, so a recycled row opens the attachments of
            // the record it now shows.
            holder.attachment.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    showAttachment(attachments);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return row;
    }

    /**
     * Works as a toggle: calling with 3 while 3 is selected clears the selection, and calling with
     * 5 then selects 5. Nothing here redraws the list.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition == position) {
            selectedPosition = ListView.INVALID_POSITION;
        } else {
            selectedPosition = position;
        }
    }

    @Override
    public int getCount() {
        return data.length;
    }

    private static String field(JSONObject object, String key) {
        // isNull is true for both a missing key and JSONObject.NULL, so neither one shows up as
        // the text "null" that optString gives for a JSON null.
        return object.isNull(key) ? "" : object.optString(key);
    }


    private void showAttachment(JSONArray attachments) {
        // Inflated with a null parent because the view goes into a dialog.
        View alertLayout = context.getLayoutInflater().inflate(R.layout.alert_dialog_json, null);

        ScrollView scrollView = (ScrollView) alertLayout.findViewById(R.id.scrollView);
        // A new ImageCache is built for each dialog, and JsonContentScrollView renders the
        // attachments inside the scroll view.
        new JsonContentScrollView(context, scrollView, new ImageCache(context)).loadImages(attachments);

        // The positive button has no listener, so it only closes the dialog.
        AlertDialog.Builder alert = new AlertDialog.Builder(context)
                .setPositiveButton(context.getString(R.string.ok_label), null)
                .setView(alertLayout);
        alert.create().show();
    }

    private static class CheckInHolder {
        TextView nombre, fecha, tipo, comentario, contacto;
        ImageButton attachment;
    }

}
