/*
 * Binds an array of category JSON objects to a RecyclerView, one card per entry, and sizes each
 * card from the parent's height when the card is created. On bind, it loads the ICONO image
 * through the shared image cache. Both the image and the card layout then open ProductosActivity,
 * with the category sent as the "data" extra. The array is read in place, so its length sets the
 * item count.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivo.android.toptopcoca.ProductosActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;

import org.json.JSONObject;

/**
 * Adaptador para imprimir la lista de categorias en la pantalla principal
 */
public class CategoriasCardAdapter extends RecyclerView.Adapter<CategoriasCardAdapter.Holder> {

    Activity context;
    int layoutResourceId;
    JSONObject data[] = null;
    ImageCache imageCache;

    public CategoriasCardAdapter(Activity context, JSONObject[] data, ImageCache imageCache) {
        this.context = context;
        this.layoutResourceId = R.layout.card_categoria;
        this.data = data;
        this.imageCache = imageCache;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
        Holder holder = new Holder(v);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Size comes from the parent height at creation: a 600 px tall parent gives cards 250 px
        // wide and 300 px tall.
        layoutParams.width = (parent.getHeight() / 2) - 50;
        layoutParams.height = parent.getHeight() / 2;
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // obtener data
        final JSONObject cat1 = data[position];

        // A missing ICONO clears the image; both click listeners are set again on every bind.
        try {
            // setear data al objeto
            if (cat1.has("ICONO")) {
                holder.image.url = cat1.getString("ICONO");
                UiUtils.loadImageUrl(imageCache, holder.image, cat1.getString("ICONO"));
            } else {
                // Clearing both the url and the drawable stops a recycled holder from showing the
                // icon of the category it held before.
                holder.image.url = null;
                holder.image.setImageDrawable(null);
            }
            // listener de click
            holder.image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // crear activity
                    Intent i = new Intent(context, ProductosActivity.class);
                    // enviar data como string
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The whole category object is sent as its JSON string under the "data" extra,
                    // with a new-task flag.
                    i.putExtra("data", cat1.toString());
                    context.startActivity(i);
                }
            });

            // The card's layout gets the same action as the image, so a tap anywhere on the card
            // opens the category.
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // crear activity
                    Intent i = new Intent(context, ProductosActivity.class);
                    // enviar data como string
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("data", cat1.toString());
                    context.startActivity(i);
                }
            });

        } catch (Exception e) {
            // Any failure while binding is only logged, and the holder keeps whatever image and
            // listeners it already had.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // data must not be null, because the count is its length.
        return data.length;
    }

    protected class Holder extends RecyclerView.ViewHolder {

        RelativeLayout mainLayout;
        UrlImageView image;

        public Holder(View itemView) {
            super(itemView);
            // The card layout must contain a RelativeLayout main_layout and a UrlImageView image,
            // or these casts fail.
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.main_layout);
            image = (UrlImageView) itemView.findViewById(R.id.image);
        }
    }

}
