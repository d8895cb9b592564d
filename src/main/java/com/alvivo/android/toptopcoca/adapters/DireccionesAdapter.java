/*
 * Shows delivery addresses from a JSONArray in a RecyclerView and tracks the selected one by its
 * "Id" value in active, which stays -1 until a choice is made. Each bound row shows the joined
 * address and a check icon that is on only when the row's Id equals active. Its check button calls
 * setActive, and its map button opens a MapsDialog at the row's Lat and Lon. setActive shows an
 * info dialog and rebinds every row so the icons follow the choice. getActive looks up the chosen
 * object by scanning the array. deleteItem asks for confirmation and passes the deletion to
 * SeleccionDireccion2Activity, so that path needs the context to be that activity.
 */
package com.alvivo.android.toptopcoca.adapters;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.SeleccionDireccion2Activity;
import com.alvivo.android.toptopcoca.ui.MapsDialog;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DireccionesAdapter extends RecyclerView.Adapter<DireccionesAdapter.Holder> {
    private Activity context;
    private JSONArray data;
    private UserPreferences prefs;
    /**
     * Holds an address Id, not a list position, so the selection survives reordering or removal of
     * other rows; -1 matches no row unless an address has that Id.
     */
    private int active;
    private ImageCache imageCache;
    private int layoutResourceId = R.layout.row_delivery_address;
    private DecimalFormat formatter;

    public DireccionesAdapter(JSONArray data, ImageCache imageCache, Activity context) {
        this.data = data;
        this.imageCache = imageCache;
        this.context = context;
        this.formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        this.formatter.applyPattern("₡ #,###,###,###.##");
        this.prefs = new UserPreferences(context);
        this.active = -1;
    }

    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResourceId, viewGroup, false);
        return new Holder(v);
    }

    /**
     * Runs for each visible row and again for all rows after setActive calls notifyDataSetChanged.
     */
    public void onBindViewHolder(Holder holder, int position) {
        try {
            JSONObject jsonObject = data.getJSONObject(position);
            String provincia = jsonObject.getString("Provincia");
            String canton = jsonObject.getString("Canton");
            String distrito = jsonObject.getString("Distrito");
            // Direccion is optional, but Provincia, Canton, Distrito, Lat, Lon and Id are
            // required. If one is missing the exception is printed, and the row is cleared
            // so it shows nothing from before.
            String direccion = jsonObject.has("Direccion") ? jsonObject.getString("Direccion") : "";

            // Parts are joined with ", " as they come, so an address without Direccion ends in a
            // trailing separator, e.g. "A, B, C, ".
            holder.direccion.setText(provincia + ", " + canton + ", " + distrito + ", " + direccion);

            LatLng point = new LatLng(jsonObject.getDouble("Lat"), jsonObject.getDouble("Lon"));
            int codigo = jsonObject.getInt("Id");

            // Both branches set the image, so a recycled row never keeps a check mark from the
            // address it showed before.
            if (codigo == active)
                holder.btnCheck.setImageResource(R.drawable.check_on);
            else
                holder.btnCheck.setImageResource(R.drawable.check_off);

            // The listener captures this row's Id rather than its position, so a tap selects the
            // address even if positions shift later.
            holder.btnCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setActive(codigo);
                }
            });

            holder.btnMapa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapsDialog dialog = new MapsDialog(context);
                    dialog.setMarker(point, direccion, "USER");
                    dialog.show();
                }
            });

        } catch (Exception e) {
            // The catch also clears both listeners, so a bad row cannot act on the address its
            // recycled view showed earlier.
            e.printStackTrace();
            holder.direccion.setText("");
            holder.btnCheck.setImageResource(R.drawable.check_off);
            holder.btnCheck.setOnClickListener(null);
            holder.btnMapa.setOnClickListener(null);
        }
    }


    public int getActiveCode() {
        return active;
    }

    public JSONObject getActive() {
        // Linear scan that returns the first entry whose Id equals active; entries that fail to
        // parse are logged and skipped, and null comes back when nothing is selected or no Id
        // matches.
        for (int i = 0; i < data.length(); i++) {
            try {
                JSONObject jsonObject = data.getJSONObject(i);
                int codigo = jsonObject.getInt("Id");
                if (codigo == active)
                    return jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The dialog is shown on every call, including a tap on the address that is already selected.
     */
    public void setActive(int code) {
        active = code;

        Spanned info = null;

        // On API 24 and later the flags overload is used; older releases only have the
        // one-argument form, which parses the same markup.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            info = Html.fromHtml("Su pedido se entregará en la dirección seleccionada." +
                    "<br>Por favor, <b>confirme que la dirección y ubicación en el mapa sean las correctas.</b>", Html.FROM_HTML_MODE_LEGACY);
        } else {
            info = Html.fromHtml("Su pedido se entregará en la dirección seleccionada." +
                    "<br>Por favor, <b>confirme que la dirección y ubicación en el mapa sean las correctas.</b>");
        }

        UiUtils.showInfoDialog(context, "Alerta", info);
        // A full refresh is needed because both the old and the new selected rows change their
        // icons.
        notifyDataSetChanged();
    }

    public Activity getContext() {
        return context;
    }

    /**
     * Position-based: the "Si" choice hands the position to the activity to delete, and the "No"
     * choice rebinds that row to restore it as it was shown.
     */
    public void deleteItem(final int position) {
        UiUtils.showAceptanceAlert(context, null, "¿Desea eliminar esta dirección?", "Si",
                (dialog, which) -> ((SeleccionDireccion2Activity)context).deleteDireccion(position),
                "No", (dialog, which) -> notifyItemChanged(position));
    }

    @Override
    public int getItemCount() {
        // Reads the array length on every call, so entries added to or removed from the same
        // JSONArray show after the next notify call.
        return data.length();
    }

    protected class Holder extends RecyclerView.ViewHolder {
        TextView direccion;
        ImageButton btnCheck;
        ImageButton btnMapa;

        public Holder(View view) {
            super(view);
            direccion = (TextView) view.findViewById(R.id.direccion);
            btnCheck = (ImageButton) view.findViewById(R.id.btn_check);
            btnMapa = (ImageButton) view.findViewById(R.id.btn_mapa);
        }
    }
}
