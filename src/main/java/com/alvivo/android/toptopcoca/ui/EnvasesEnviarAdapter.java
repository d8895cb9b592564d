/*
 * Builds a growing list of rows, each letting the user pick one bottle type and a quantity to
 * send. The row count starts at one and grows through the add button on the last row, up to the
 * number of bottle types. Two parallel lists indexed by row hold each row's chosen type as a
 * spinner position (0 for none, k for envases[k-1]) and its quantity. getSelected turns each row
 * with a quantity above zero into its chosen object with CANTIDAD set.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clase que muestra las filas para elegir los envases y cantidades a enviar.
 */
public class EnvasesEnviarAdapter extends ArrayAdapter<JSONObject> {

    Activity context;
    int layoutResourceId;
    JSONObject[] envases;
    /**
     * Spinner position in envasesSet for each row: 0 means no type, k means envases[k-1].
     */
    List<Integer> selectedEnvases;
    /**
     * Quantity for each row. The quantity spinner lists an empty item and then 1 upward, so its
     * position equals the quantity.
     */
    List<Integer> selectedCantidades;
    /**
     * Labels for the type spinner. The empty first item shifts each label one position past its
     * entry in envases.
     */
    List<String> envasesSet;
    /**
     * Number of visible rows; always equal to the size of both selection lists.
     */
    int count;

    public EnvasesEnviarAdapter(Activity context, JSONObject[] envases) {

        // No backing list is passed; getCount returns count instead.
        super(context, R.layout.row_envases_entregar);
        this.context = context;
        this.layoutResourceId = R.layout.row_envases_entregar;
        this.envases = envases;

        selectedEnvases = new ArrayList<>();
        selectedCantidades = new ArrayList<>();

        count = 1;
        selectedEnvases.add(0);
        selectedCantidades.add(0);

        envasesSet = new ArrayList<>();
        envasesSet.add("");

        try {
            for (int i = 0; i < envases.length; i++) {
                JSONObject envas = envases[i];
                // Types with FISICO equal to 1 get a suffix. A JSON error stops the loop and
                // leaves the later types out of the spinner.
                String fisico = (envas.getInt("FISICO") == 1) ? " - Físico" : "";
                envasesSet.add(envas.getString("NOMBRE") + fisico);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        Holder holder;

        if (row == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new Holder();
            holder.envaseField = (Spinner) row.findViewById(R.id.envaseField);
            holder.cantidadField = (Spinner) row.findViewById(R.id.cantidadField);
            holder.agregarBtn = (ImageButton) row.findViewById(R.id.btn_agregar);

            row.setTag(holder);
        } else {
            holder = (Holder) row.getTag();
        }

        // Only the last row shows the add button, which appends an empty selection to both lists
        // and redraws.
        if (position == count - 1) {
            holder.agregarBtn.setVisibility(View.VISIBLE);
            holder.agregarBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows are capped at the number of types, since each type may be chosen in one
                    // row only.
                    if (count < envases.length) {
                        count++;
                        selectedEnvases.add(0);
                        selectedCantidades.add(0);
                        notifyDataSetChanged();
                    } else {
                        UiUtils.showErrorAlert(context, "Alerta", "No tienes más tipos de envases.");
                    }
                }
            });
        } else {
            holder.agregarBtn.setVisibility(View.GONE);
        }

        final Spinner envaseField = holder.envaseField;
        final Spinner cantidadField = holder.cantidadField;

        holder.envaseField.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (pos == 0) {
                    cantidadField.setAdapter(null);
                    selectedEnvases.set(position, 0);
                    // Sin envase no queda cantidad seleccionada
                    selectedCantidades.set(position, 0);
                } else {
                    for (int i = 0; i < count; i++) {
                        if (i == position) continue;
                        // A type already chosen in another row is refused, and this spinner is set
                        // back to the empty item.
                        if (selectedEnvases.get(i) == pos) {
                            UiUtils.showErrorAlert(context, "Alerta", "Ya tienes este producto seleccionado.");
                            envaseField.setSelection(0);
                            return;
                        }
                    }
                    try {
                        // Example: INVENTARIO 3 gives the items empty, 1, 2, 3.
                        int q = envases[pos - 1].getInt("INVENTARIO");

                        List<String> cantidades = new ArrayList<>();
                        cantidades.add("");
                        for (int i = 1; i <= q; i++) {
                            cantidades.add("" + i);
                        }
                        ArrayAdapter<String> adapterEnvases = new ArrayAdapter<>(context, R.layout.spinner_item_registro, cantidades);
                        cantidadField.setAdapter(adapterEnvases);
                        // The stored quantity is restored only when the row keeps the same type,
                        // as when a recycled view is bound again. This check must run before
                        // selectedEnvases is updated below.
                        cantidadField.setSelection(selectedEnvases.get(position) == pos ? selectedCantidades.get(position) : 0);

                        selectedEnvases.set(position, pos);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        holder.cantidadField.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                selectedCantidades.set(position, pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Setting a new adapter resets the type spinner, so the stored choice is selected again
        // for rows that have one.
        ArrayAdapter<String> adapterEnvases = new ArrayAdapter<>(context, R.layout.spinner_item_registro, envasesSet);
        holder.envaseField.setAdapter(adapterEnvases);
        if (selectedEnvases.get(position) > 0)
            holder.envaseField.setSelection(selectedEnvases.get(position));

        return row;
    }

    /**
     * Returns the chosen objects in row order for rows with a quantity. CANTIDAD is written into
     * the same objects held in envases.
     */
    public List<JSONObject> getSelected() {
        List<JSONObject> selected = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int cantidad = selectedCantidades.get(i);
            if (cantidad > 0) {
                // A row with a quantity above zero always has a type, since choosing the empty
                // type resets its quantity to zero.
                JSONObject envas = envases[selectedEnvases.get(i) - 1];
                try {
                    envas.put("CANTIDAD", cantidad);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                selected.add(envas);
            }
        }
        return selected;
    }

    private class Holder {
        Spinner envaseField;
        Spinner cantidadField;
        ImageButton agregarBtn;
    }
}
