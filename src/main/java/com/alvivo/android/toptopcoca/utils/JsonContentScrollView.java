/*
 * Builds a vertical LinearLayout inside a given ScrollView and fills it with views built from
 * JSON. loadContent renders an article: each section's TIPO picks a title, a subtitle, a text
 * label or a sized remote image. Each loadImages variant clears the layout and shows a centred
 * column of images. One shows remote URLs, each with a spinner. The other shows local bitmaps,
 * each followed by a delete button. A delete removes its row from the shared data list, passes the
 * list to CheckInActivity.resetImages and redraws. setHasPadding and setColor affect only views
 * built after they are called.
 */
package com.alvivo.android.toptopcoca.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvivo.android.toptopcoca.CheckInActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.UrlImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonContentScrollView {

    /**
     * These are the TIPO values loadContent recognises; a section with any other value is skipped.
     */
    private static final String TEXTO = "TEXTO";
    private static final String SUBTITULO = "SUBTITULO";
    private static final String TITULO = "TITULO";
    private static final String IMAGEN = "IMAGEN";

    private LinearLayout layout;
    private Activity context;
    private ImageCache cache;
    private int hMargin;
    private boolean hasPadding = true;
    private int color = Color.BLACK;
    /**
     * Holds the list last given to the bitmap loadImages. The delete buttons remove items from
     * this same list and redraw from it.
     */
    private ArrayList<JSONObject> data;

    public JsonContentScrollView(Activity context, ScrollView sc, ImageCache cache) {
        this.context = context;
        this.cache = cache;
        // The side margin for text labels, computed once from 10 via UiUtils.toDP.
        hMargin = UiUtils.toDP(context, 10);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sc.addView(layout, params);
    }

    public void setHasPadding(boolean hasPadding) {
        this.hasPadding = hasPadding;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void loadContent(JSONArray data) {

        // Clears everything shown so far. A section without TIPO or CONTENIDO throws
        // JSONException, which ends the loop: earlier sections stay shown and later ones are
        // dropped.
        layout.removeAllViews();
        try {
            for (int i = 0; i < data.length(); i++) {
                JSONObject section = data.getJSONObject(i);
                String tipo = section.getString("TIPO");

                if (TITULO.equals(tipo)) {
                    addTitle(section.getString("CONTENIDO"));
                } else if (SUBTITULO.equals(tipo)) {
                    addSubtitle(section.getString("CONTENIDO"));
                } else if (IMAGEN.equals(tipo)) {
                    // hasPadding decides whether the image gets top and bottom margins.
                    addImage(section, hasPadding);
                } else if (TEXTO.equals(tipo)) {
                    addText(section.getString("CONTENIDO"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void loadImages(ArrayList<JSONObject> data, final CheckInActivity activity) {
        this.data = data;

        layout.removeAllViews();
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        try {

            // index counts every item, including those without IMG. So row is the item's position
            // in data and matches data.remove(row).
            int index = 0;
            for (JSONObject item : data) {
                if (item.has("IMG")) {
                    final int row = index;
                    // IMG holds a Bitmap object placed directly into the JSONObject, not a JSON
                    // value, hence the cast.
                    Bitmap bitmap = (Bitmap) item.get("IMG");
                    addImage(bitmap, row, activity);
                }
                index++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void loadImages(JSONArray data) {

        layout.removeAllViews();
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        try {
            for(int i = 0; i < data.length(); i++) {
                JSONObject section = data.getJSONObject(i);

                // Sections without IMAGE are skipped. The value is passed as a URL to
                // UiUtils.loadImageUrl.
                if (section.has("IMAGE"))
                    addImage(section.getString("IMAGE"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The four text helpers differ only in style, text size, vertical margin and underline. Only
     * addDate underlines.
     */
    public void addTitle(String text) {
        addTextLabel(text, Typeface.BOLD, 16, 10, false);
    }

    public void addSubtitle(String text) {
        addTextLabel(text, Typeface.BOLD, 12, 10, false);
    }

    public void addDate(String text) {
        addTextLabel(text, Typeface.ITALIC, 12, 5, true);
    }

    public void addText(String text) {
        addTextLabel(text, Typeface.NORMAL, 12, 5, false);
    }

    public void addImage(String image) {

        // The spinner is added above the image view and handed to it through setProgressBar.
        ProgressBar b = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiUtils.dpToPx(context, 50),
                UiUtils.dpToPx(context, 50));
        layout.addView(b, params);

        UrlImageView imageView = new UrlImageView(context, null);
        imageView.setProgressBar(b);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        int marginOffset = UiUtils.toDP(context, 10);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0, marginOffset, 0, marginOffset);
        layout.addView(imageView, params2);

        try {
            // Exceptions from the load are printed, and the spinner and image view stay in the
            // layout.
            UiUtils.loadImageUrl(cache, imageView, image);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void addImage(Bitmap bitmap, final int row, final CheckInActivity activity) {

        ImageView imageView = new ImageView(context, null);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);

        int marginOffset = UiUtils.toDP(context, 10);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.setMargins(marginOffset, marginOffset, marginOffset, 0);
        layout.addView(imageView, params2);
        // The bitmap's own width and height are passed so the view's height can be set from them.
        UiUtils.setImageHeight(context, imageView, bitmap.getWidth(), bitmap.getHeight());

        ImageButton b = new ImageButton(context, null, 0, R.style.borderlessButton);
        b.setImageResource(R.drawable.btn_eliminar);

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(UiUtils.dpToPx(context, 170),
                UiUtils.dpToPx(context, 42));
        params3.setMargins(marginOffset, 0, marginOffset, marginOffset);
        layout.addView(b, params3);

        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // row was captured when this button was built. The full redraw that follows
                // rebuilds every button with fresh positions. Example: deleting row 1 of three
                // items moves the old row 2 to index 1, and its new button gets row 1.
                data.remove(row);
                activity.resetImages(data);
                // resetImages receives the already shortened list before the view is rebuilt from
                // it.
                loadImages(data, activity);
            }
        });
    }

    public void addImage(JSONObject section, boolean hasOffset) {
        UrlImageView imageView = new UrlImageView(context, null);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Without the offset, the image touches its neighbours vertically.
        int marginOffset = 0;
        if(hasOffset)
            marginOffset = UiUtils.toDP(context, 10);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0, marginOffset, 0, marginOffset);
        layout.addView(imageView, params2);

        try {
            // URL, WIDTH and HEIGHT are read in that order. If WIDTH or HEIGHT is missing, the
            // load has already started but setImageHeight is never called.
            UiUtils.loadImageUrl(cache, imageView, section.getString("URL"));
            int width = section.getInt("WIDTH");
            int height = section.getInt("HEIGHT");
            UiUtils.setImageHeight(context, imageView, width, height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addDivision() {
        View view = new View(context);
        // A full-width bar 4 units tall in a fixed colour, unaffected by setColor.
        view.setBackgroundColor(Color.parseColor("#FE0002"));
        int height = UiUtils.toDP(context, 4);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        layout.addView(view, params2);
    }

    private void addTextLabel(String text, int style, int size, int vMargin, boolean underlined) {

        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(size);
        tv.setTypeface(Typeface.defaultFromStyle(style));
        tv.setTextColor(color);
        // Adds 10 px of extra space between lines, with a multiplier of 1.
        tv.setLineSpacing(10, 1);

        // Adds underline to the existing paint flags.
        if (underlined)
            tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // vMargin is applied above and below the label, and hMargin on both sides.
        int marginOffset = UiUtils.toDP(context, vMargin);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.setMargins(hMargin, marginOffset, hMargin, marginOffset);
        layout.addView(tv, params2);
    }

}
