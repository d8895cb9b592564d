/*
 * Lets the user split a promotion among several products. Each row shows a product name and a
 * spinner of quantities in steps of that product's GRUPOS, up to MAXIMO, or 500 when MAXIMO is 0.
 * The constructor swaps in entries already saved in the cart's COMBINACION, so earlier quantities
 * come back. Each spinner change writes CANTIDAD into that row's JSON object and recomputes the
 * pack count and total price in the caller's two labels. valida checks that the summed quantity
 * fills whole packs of COMBINA_CANT, and getData returns the rows with a positive quantity.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adaptador para las combinaciones de los productos
 *
 * Impone un minimo y un maximo de productos a comprar
 */
public class CombinaAdapter extends ArrayAdapter<JSONObject> {

    Activity context;
    int layoutResourceId;
    JSONObject data[] = null;
    public JSONObject producto;
    TextView precioLbl;
    TextView cantLbl;
    DecimalFormat formatter;
    /**
     * Stored from the caller; getView's parameter of the same name hides it inside that method.
     */
    public int position = 0;
    /**
     * Packs needed for the current selection, rounded up; set by cambiaProducto and shown in
     * valida's message.
     */
    public int paquetes = 0;
    private String moneda;

    public CombinaAdapter(Activity context, JSONObject[] data,
                          TextView cantLbl, TextView precioLbl, JSONObject producto,
                          int position) {
        super(context, R.layout.row_combinacion, data);
        this.context = context;
        this.data = data;
        this.layoutResourceId = R.layout.row_combinacion;
        this.cantLbl = cantLbl;
        this.precioLbl = precioLbl;
        this.producto = producto;
        this.position = position;

        // Locale.US fixes comma grouping and a dot decimal. Maximum fraction digits is raised to
        // two, so 1234.567 shows as 1,234.57.
        formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###,###,###.#");
        formatter.setMaximumFractionDigits(2);

        UserPreferences userPreferences = new UserPreferences(context);
        moneda = userPreferences.getMoneda();

        // validar el producto actual con el carro de compras
        try {
            // The cart is looked up by the product's ID as a string. A missing cart product, or
            // one without COMBINACION, leaves data unchanged.
            JSONObject productoCarro = userPreferences.getCartProduct(producto
                    .getString("ID"));
            if (productoCarro != null
                    && productoCarro.has("COMBINACION")) {
                JSONArray aCombinar = productoCarro.getJSONArray("COMBINACION");
                for (int i = 0; i < aCombinar.length(); i++) {
                    JSONObject productoCombinar = aCombinar.getJSONObject(i);
                    // Matches by numeric ID and puts the cart's object, with its earlier CANTIDAD,
                    // into that array slot; cart entries with no match are ignored. A JSON error
                    // stops the merge at that point.
                    for (int j = 0; j < data.length; j++) {
                        JSONObject producto2Combina = data[j];
                        if (producto2Combina.getInt("ID") == productoCombinar
                                .getInt("ID")) {
                            data[j] = productoCombinar;
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // view y items de la lista
        Holder holder = null;

        // si es la primera vez
        if (convertView == null) {
            // inflar view de la fila
            LayoutInflater inflater = context.getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);

            holder = new Holder();
            // obtener controles
            holder.nombre = (TextView) convertView.findViewById(R.id.nombreLbl);
            holder.cantidad = (Spinner) convertView.findViewById(R.id.cantLbl);
            // guardar como etiqueta
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // obtener data
        final JSONObject prod = data[position];
        try {
            // Rows never shown have no CANTIDAD, so valida and cambiaProducto check has() before
            // reading it.
            if (!prod.has("CANTIDAD")) {
                prod.put("CANTIDAD", 0);
            }

            final int maximo = prod.getInt("MAXIMO");
            final int grupos = prod.getInt("GRUPOS");
            final int cantidad = prod.getInt("CANTIDAD");

            // setear data a los controles
            holder.nombre.setText(prod.getString("NOMBRE"));
            // Options are 0, GRUPOS, 2×GRUPOS and so on up to the limit: MAXIMO 10 with GRUPOS 3
            // gives 0, 3, 6 and 9.
            setSpinner(holder.cantidad, 0, maximo == 0 ? 500 : maximo, "",
                    grupos);
            // The index is the quantity divided by the step: a saved CANTIDAD of 6 with GRUPOS 3
            // selects index 2.
            holder.cantidad.setSelection(cantidad / grupos);
            // The listener is replaced on each bind, so a recycled row updates its current
            // product's object.
            holder.cantidad
                    .setOnItemSelectedListener(new OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parentView,
                                                   View selectedView, int selectedPosition, long id) {
                            // Turns the index back into units: index 4 with GRUPOS 3 is 12 units.
                            final int cantidad = selectedPosition * grupos;
                            cambiaProducto(prod, cantidad);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Valida si se completo la combinacion o no
     */
    public boolean valida() {
        // If reading COMBINA_CANT throws, this stays 1 and every total passes the check.
        int combinaCant = 1;
        int totalCombinacion = 0;
        try {
            combinaCant = producto.getInt("COMBINA_CANT");
            for (int i = 0; i < data.length; i++) {
                JSONObject prodCon = data[i];
                if (prodCon.has("CANTIDAD")) {
                    totalCombinacion += prodCon.getInt("CANTIDAD");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Example: COMBINA_CANT 6 and a total of 14 leave 2, so the dialog asks for 4 more units.
        // paquetes comes from the last cambiaProducto call, 3 here.
        int resto = (totalCombinacion % combinaCant);
        if (resto > 0) {
            UiUtils.showInfoDialog(
                    context,
                    "Alerta",
                    "Te faltan "
                            + (combinaCant - resto)
                            + " unidades para completar "
                            + paquetes
                            + " "
                            + (paquetes == 1 ? "promoción"
                            : "promociones"));
            return false;
        }
        return true;
    }

    /**
     * Devuelve una lista de objetos con la combinacion
     */
    public List<JSONObject> getData() throws JSONException {
        // Holds the row objects themselves, only those with CANTIDAD above 0.
        List<JSONObject> combinados = new ArrayList<JSONObject>();
        for (int i = 0; i < data.length; i++) {
            JSONObject prodCon = data[i];
            if (prodCon.has("CANTIDAD") && prodCon.getInt("CANTIDAD") > 0) {
                combinados.add(prodCon);
            }
        }
        return combinados;
    }

    /**
     * Cambia el producto de la combinacion
     */
    private void cambiaProducto(JSONObject prod, int cantidad) {
        try {
            // The row object changes in place, so the data array, valida and getData all see the
            // new quantity.
            prod.put("CANTIDAD", cantidad);

            // recuperar la cantidad total seleccionada
            int cantidadTotal = 0;
            for (int i = 0; i < data.length; i++) {
                JSONObject prodCon = data[i];
                if (prodCon.has("CANTIDAD")) {
                    cantidadTotal += prodCon.getInt("CANTIDAD");
                }
            }

            // se actualizan los labels
            if (cantidadTotal == 0) {
                // vaciar datos
                cantLbl.setText("0");
                // A zero total resets paquetes and never reads COMBINA_CANT.
                precioLbl.setText(moneda + "0");
                paquetes = 0;
            } else {
                final int conteo = producto.getInt("COMBINA_CANT");
                // Ceiling division: a total of 14 with COMBINA_CANT 6 gives 2, plus 1 for the
                // remainder, so 3 packs, and the price label shows 3 × PRECIO.
                paquetes = cantidadTotal / conteo;
                if ((cantidadTotal % conteo) > 0) {
                    paquetes++;
                }

                cantLbl.setText(String.valueOf(paquetes));
                precioLbl.setText(String.format("%s%s", moneda, formatter
                        .format(paquetes * producto.getDouble("PRECIO"))));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Setea un Spinner a un control
     */
    private void setSpinner(Spinner spinner, int min, int max, String format,
                            int increment) {
        String[] items = makeArray(min, max, format, increment);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                R.layout.spinner_item, items);
        spinner.setAdapter(adapter);
    }

    /**
     * Genera un array con la informacion para setearse en el Spinner
     */
    private String[] makeArray(int min, int max, String format, int increment) {
        ArrayList<String> items = new ArrayList<String>();

        // Includes max when it falls on a step: min 0, max 10 and increment 5 give "0", "5" and
        // "10", each followed by the format suffix.
        for (int i = min; i <= max; i += increment) {
            items.add(String.format("%d%s", i, format));
        }

        String[] itemsArr = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            itemsArr[i] = items.get(i);
        }
        return itemsArr;
    }

    private class Holder {
        TextView nombre;
        Spinner cantidad;
    }
}
