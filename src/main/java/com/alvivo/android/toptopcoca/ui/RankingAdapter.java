/*
 * Builds ranking rows, one per JSONObject, each showing position, name and amount over a
 * background chosen by rank. Positions 0, 1 and 2 get their own backgrounds and every other
 * position shares one. Each background has a shaded variant, used when the row's ID matches the
 * user ID stored in UserPreferences. When the adapter is created for an admin, each row shows a
 * button that asks the owning RankingFragment to show details for that row's ID. Rows are not
 * selectable.
 */
package com.alvivo.android.toptopcoca.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.fragments.RankingFragment;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class RankingAdapter extends ArrayAdapter<JSONObject> {

    Activity context;
    int layoutResourceId;
    JSONObject data[] = null;
    RankingFragment fragment;
    boolean isAdmin;
    /**
     * Compared against each row's ID. It is read once at construction, so a later change to the
     * stored ID does not reach this adapter.
     */
    String userId = "";

    public RankingAdapter(Activity context, RankingFragment fragment, JSONObject data[], boolean isAdmin) {

        super(context, R.layout.row_ranking, data);

        this.context = context;
        this.fragment = fragment;
        this.layoutResourceId = R.layout.row_ranking;
        this.data = data;
        this.isAdmin = isAdmin;
        this.userId = new UserPreferences(context).getUserId();

    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        RankingHolder holder = null;

        // Child views are looked up only for a freshly inflated row; a recycled row reuses the
        // holder from its tag.
        if (row == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new RankingHolder();
            holder.fondo = row.findViewById(R.id.imageFondo);
            holder.posicionLabel = row.findViewById(R.id.posicionLabel);
            holder.nombreLabel = row.findViewById(R.id.nombreLabel);
            holder.montoLabel = row.findViewById(R.id.montoLabel);
            holder.button = row.findViewById(R.id.button);
            row.setTag(holder);
        }
        else {
            holder = (RankingHolder)row.getTag();
        }

        JSONObject json = data[position];

        try {
            int position2 = json.getInt("POSICION");
            // Reset on every bind because the first-place branch hides the label and rows are
            // recycled.
            holder.posicionLabel.setVisibility(View.VISIBLE);

            // POSICION picks the background: 0, 1 and 2 get ranking1, ranking2 and ranking3, and
            // anything else gets the shared one. The label still shows the raw POSICION value, so
            // position 1 reads "1" on the second-place background, while position 0 hides its
            // label.
            if (position2 == 0) {
                if (userId.equals(json.getString("ID"))) {
                    holder.fondo.setImageResource(R.drawable.ranking1sombra);
                } else {
                    holder.fondo.setImageResource(R.drawable.ranking1);
                }
                holder.posicionLabel.setVisibility(View.INVISIBLE);
            }
            else if (position2 == 1) {
                if (userId.equals(json.getString("ID"))) {
                    holder.fondo.setImageResource(R.drawable.ranking2sombra);
                } else {
                    holder.fondo.setImageResource(R.drawable.ranking2);
                }
            }
            else if (position2 == 2) {
                if (userId.equals(json.getString("ID"))) {
                    holder.fondo.setImageResource(R.drawable.ranking3sombra);
                } else {
                    holder.fondo.setImageResource(R.drawable.ranking3);
                }
            }
            else {
                if (userId.equals(json.getString("ID"))) {
                    holder.fondo.setImageResource(R.drawable.rankingxsombra);
                } else {
                    holder.fondo.setImageResource(R.drawable.rankingx);
                }
            }

            holder.posicionLabel.setText(String.valueOf(position2));
            holder.nombreLabel.setText(json.getString("NOMBRE"));
            holder.montoLabel.setText(json.getString("MONTO"));

            // Visibility is set on every bind but the listener only for admins. Because isAdmin is
            // fixed for the adapter, either every row has the button or none does.
            holder.button.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
            if (isAdmin) {
                // Captured per row, so a tap reports the ID of the row bound at that moment.
                final String id = json.getString("ID");
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragment.showDetails(id);
                    }
                });
            }

        } catch (JSONException e) {
            // A missing or malformed field stops binding for that row after logging. The row is
            // still returned, with its remaining views as they were.
            e.printStackTrace();
        }

        return row;
    }

    public class RankingHolder{
        ImageView fondo;
        TextView posicionLabel;
        TextView nombreLabel;
        TextView montoLabel;
        Button button;
    }

}
