/*
 * Shows the same product cards as a RecyclerView over a JSONObject array, but only for display.
 * Each card gets just its name and image, both badges are always hidden, and no tap handling is
 * attached. Cards are sized to a third of the parent's measured width when they are created.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;

import org.json.JSONObject;

public class ProductosListAdapter2 extends RecyclerView.Adapter<ProductosListAdapter2.Holder> {

    Activity context;
    int layoutResourceId;
    ImageCache imageCache;
    JSONObject[] data = null;

    public ProductosListAdapter2(Activity context, JSONObject[] data, ImageCache imageCache) {

        this.context = context;
        // Uses the same card layout as the clickable product list, so the Holder finds the same
        // child views.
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
        // Third-of-width sizing: a parent measured at 900 px gives 300 px cards.
        layoutParams.width = parent.getMeasuredWidth() / 3;
        holder.itemView.setLayoutParams(layoutParams);
        holder.itemView.setPadding(25,0,25,0);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        JSONObject json = data[position];
        try {
            // getString throws JSONException when NOMBRE or IMAGEN is missing. The catch logs it
            // and skips the remaining steps for that card, so the card keeps whatever its views
            // showed before, such as an earlier item's image when it is recycled.
            holder.nombre.setText(json.getString("NOMBRE"));
            holder.nuevo.setVisibility(View.GONE);
            holder.promocion.setVisibility(View.GONE);
            holder.image.url = json.getString("IMAGEN");
            UiUtils.loadImageUrl(imageCache, holder.image, json.getString("IMAGEN"));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Reads the array length, so the array passed in must not be null.
        return data.length;
    }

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
