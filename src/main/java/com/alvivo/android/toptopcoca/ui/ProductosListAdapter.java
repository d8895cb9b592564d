/*
 * Shows product cards in a RecyclerView, one card per JSONObject in the given array, each card
 * sized to a third of the list's width. onCreateViewHolder inflates and sizes a card and caches
 * its child views in a Holder. onBindViewHolder fills in the name, the two badges and the image
 * from the item's JSON, and makes taps open the product screen with that JSON. Images load through
 * the ImageCache passed in by the caller.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivo.android.toptopcoca.ProductoActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;

import org.json.JSONObject;

public class ProductosListAdapter extends RecyclerView.Adapter<ProductosListAdapter.Holder> {

    /**
     * Used to start ProductoActivity from the click listeners.
     */
    Activity context;
    int layoutResourceId;
    ImageCache imageCache;
    /**
     * Items are shown in array order; the array must be non-null because getItemCount reads its
     * length.
     */
    JSONObject[] data = null;

    public ProductosListAdapter(Activity context, JSONObject[] data, ImageCache imageCache) {

        this.context = context;
        this.layoutResourceId = R.layout.card_producto;
        this.data = data;
        this.imageCache = imageCache;

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v = LayoutInflater.
                from(parent.getContext()).
                inflate(layoutResourceId, parent, false);
        Holder holder = new Holder(v);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Each card takes a third of the parent's measured width, so three fit across: a parent
        // measured at 1080 px gives 360 px cards. The padding values are pixels, not dp.
        layoutParams.width = parent.getMeasuredWidth() / 3;
        holder.itemView.setLayoutParams(layoutParams);
        holder.itemView.setPadding(25,0,25,0);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int i) {

        final JSONObject json = data[i];
        try {
            holder.nombre.setText(json.optString("NOMBRE"));
            // optInt yields 0 for a missing or non-numeric NUEVO, which hides the badge; any other
            // number shows it. Both branches set visibility because a recycled holder keeps the
            // previous item's state.
            if (json.optInt("NUEVO") == 0)
                holder.nuevo.setVisibility(View.GONE);
            else
                holder.nuevo.setVisibility(View.VISIBLE);

            // The promotion badge shows when PROMOCION or OFERTA is the string "1". A numeric 1
            // also reads as "1", but values such as "true" or 1.0 leave it hidden.
            if (json.optString("PROMOCION").equals("1") || json.optString("OFERTA").equals("1"))
                holder.promocion.setVisibility(View.VISIBLE);
            else
                holder.promocion.setVisibility(View.GONE);

            holder.image.url = json.optString("IMAGEN");
            UiUtils.loadImageUrl(imageCache, holder.image, json.optString("IMAGEN"));
            // The listener captures this item's json, so a tap opens the product bound at that
            // moment; rebinding the holder replaces the listener. The whole JSON travels as the
            // "data" string extra, with FLAG_ACTIVITY_NEW_TASK added to the launch.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProductoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("data", json.toString());
                    context.startActivity(intent);

                }
            });
            // Same launch as the image tap, so a tap anywhere on the card's main layout also opens
            // the product.
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProductoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("data", json.toString());
                    context.startActivity(intent);

                }
            });
        } catch (Exception e) {
            // Missing or non-numeric values are read as empty or 0, so binding continues past them.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    /**
     * Looks up the card's child views once per inflated card, so binding does not search the view
     * tree each time.
     */
    protected class Holder extends RecyclerView.ViewHolder{
        RelativeLayout mainLayout;
        UrlImageView image;
        ImageView promocion;
        ImageView nuevo;
        TextView nombre;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.main_layout);
            image = itemView.findViewById(R.id.image);
            promocion = itemView.findViewById(R.id.promocion);
            nuevo = itemView.findViewById(R.id.nuevo);
            nombre = itemView.findViewById(R.id.nombre);
        }
    }

}
