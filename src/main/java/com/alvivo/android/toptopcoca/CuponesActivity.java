/*
 * Lists the user's coupons. They are stored in UserPreferences as JSON array text, parsed once in
 * onCreate into an array of objects, and handed to CuponesAdapter by reload.
 */
package com.alvivo.android.toptopcoca;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvivo.android.toptopcoca.adapters.CuponesAdapter;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CuponesActivity extends AppCompatActivity {

    private CuponesActivity activity;
    private Context context;

    private ListView listView;

    private UserPreferences prefs;
    private JSONObject[] data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cupones);
        getSupportActionBar().hide();

        activity = this;
        context = this;

        listView = (ListView) findViewById(R.id.listView);

        prefs = new UserPreferences(context);
        try {
            // "[]" gives an empty array, and reload then uses the adapter's no-data form. Text
            // that is not a JSON array is rethrown as a RuntimeException, which stops onCreate.
            JSONArray cupones = new JSONArray(prefs.getCupones());
            data = new JSONObject[cupones.length()];
            for (int i = 0; i < cupones.length(); i++) {
                data[i] = cupones.getJSONObject(i);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        reload();
    }

    /**
     * Uses the data-backed adapter only when at least one coupon was parsed, and otherwise the
     * adapter's constructor without data.
     */
    public void reload() {
        CuponesAdapter adapter = null;

        if (data.length > 0) {
            adapter = new CuponesAdapter(activity, data);
        } else {
            adapter = new CuponesAdapter(activity);
        }

        listView.setAdapter(adapter);
    }

    public void goBack(View view) {
        finish();
    }
}
