package com.alvivo.android.toptopcoca.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.alvivo.android.toptopcoca.ProductosActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adaptador para imprimir la lista de categorias en la pantalla principal
 *
 * Crea un boton con imagen cada una
 */
public class CategoriasAdapter extends ArrayAdapter<JSONObject> {

    Activity context;
    int layoutResourceId;
    JSONObject data[] = null;
    private ImageCache imageCache;

    /**
     * Constructor sin ImageCache
     */
    public CategoriasAdapter(Activity context, JSONObject[] data) {
        super(context, R.layout.row_categoria, data);
        this.context = context;
        this.data = data;
        this.layoutResourceId = R.layout.row_categoria;
    }

    /**
     * Contructor con ImageCache
     */
    public CategoriasAdapter(Activity context, JSONObject[] data, ImageCache imageCache) {
        super(context, R.layout.row_categoria, data);
        this.context = context;
        this.data = data;
        this.layoutResourceId = R.layout.row_categoria;
        this.imageCache = imageCache;
    }

    /**
     * Each row holds two categories, so 5 categories give 3 rows and the last row holds only one.
     */
    @Override
    public int getCount() {
        // el total de filas es la mitad de los elementos, redondeada hacia arriba
        return data.length / 2 + ((data.length % 2 > 0) ? 1 : 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryHolder holder;
        // se utilizara posicion el doble por contener 2 items por row
        final int posicion1 = position * 2;

        // si es la primera vez
        if (convertView == null) {
            // inflar view de la fila
            LayoutInflater inflater = context.getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);

            holder = new CategoryHolder();
            // obtener controles
            holder.boton1 = (UrlImageButton) convertView
                    .findViewById(R.id.categoryBtn1);
            holder.boton2 = (UrlImageButton) convertView
                    .findViewById(R.id.categoryBtn2);
            // guardar como etiqueta
            convertView.setTag(holder);
        } else {
            holder = (CategoryHolder) convertView.getTag();
        }

        // obtener data
        final JSONObject cat1 = data[posicion1];
        // A missing ICONO binds an empty url, so the rest of the row is still bound.
        try {
            // setear data al objeto
            holder.boton1.url = cat1.has("ICONO") ? cat1.getString("ICONO") : "";
            UiUtils.loadImageUrl(imageCache, holder.boton1, holder.boton1.url);
            // listener de click
            holder.boton1.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // crear activity
                    Intent i = new Intent(context, ProductosActivity.class);
                    // enviar data como string
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // ProductosActivity receives the category as its JSON text under the key
                    // "data".
                    i.putExtra("data", cat1.toString());
                    context.startActivity(i);
                }
            });
            // si existe una segunda categoria
            if (data.length > posicion1 + 1) {
                // obtener data
                final JSONObject cat2 = data[posicion1 + 1];
                // A recycled row may have had its second button hidden, so it is made visible
                // again every time it is bound.
                holder.boton2.setVisibility(View.VISIBLE);
                // setear data al objeto
                holder.boton2.url = cat2.has("ICONO") ? cat2.getString("ICONO") : "";
                UiUtils.loadImageUrl(imageCache, holder.boton2, holder.boton2.url);
                // listener de click
                holder.boton2.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // crear activity
                        Intent i = new Intent(context, ProductosActivity.class);
                        // enviar data como string
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("data", cat2.toString());
                        context.startActivity(i);
                    }
                });
            } else {
                // no utilizar el segundo boton
                holder.boton2.setVisibility(View.INVISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Caches both buttons so findViewById runs only when a row is inflated, not on every bind.
     */
    private class CategoryHolder {
        UrlImageButton boton1;
        UrlImageButton boton2;
    }

}
