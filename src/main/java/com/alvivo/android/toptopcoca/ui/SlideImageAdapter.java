/*
 * Supplies ViewPager pages, one per banner JSONObject in the list. Each page is an image loaded
 * from the item's BANNER through an ImageCache owned by this adapter. A tap opens the item's URL
 * in a viewer, or a WhatsApp chat with the item's number when WHATSAPP is present. Pages are added
 * to and removed from the pager container directly, and no pager state is saved or restored.
 */
package com.alvivo.android.toptopcoca.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SlideImageAdapter extends PagerAdapter {

    private ArrayList<JSONObject> imageModelArrayList;
    private LayoutInflater inflater;
    private Context context;
    private ImageCache cache;
    /**
     * When false, banners are scaled with CENTER_INSIDE; when true, the layout's own scale type is
     * kept.
     */
    private boolean full;


    public SlideImageAdapter(Context context,ArrayList<JSONObject> imageModelArrayList, boolean full){
        this.context = context;
        this.imageModelArrayList = imageModelArrayList;
        inflater = LayoutInflater.from(context);
        cache = new ImageCache(context);
        this.full = full;
    }

    @Override
    public int getCount() {
        return imageModelArrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimage_layout, view, false);

        UrlImageButton imageView = imageLayout.findViewById(R.id.image);
        if (!full)
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        final JSONObject json = imageModelArrayList.get(position);

        // A missing BANNER throws before the image load and before any listener is set, so that
        // page still appears but with no image and no tap action.
        try {
            imageView.url = json.getString("BANNER");
            UiUtils.loadImageUrl(cache, imageView, imageView.url);
            // An empty string counts as absent, so an item with neither URL nor WHATSAPP gets no
            // tap handler.
            if (json.has("URL") && !json.getString("URL").isEmpty()) {
                final String url = json.getString("URL");
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(i);
                    }
                });
            }
            // Checked after URL, and setOnClickListener replaces the earlier listener, so the
            // WhatsApp chat wins when both fields are present. The number is appended to the send
            // link as given.
            if (json.has("WHATSAPP") && !json.getString("WHATSAPP").isEmpty()) {
                final String phone = json.getString("WHATSAPP");
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = "https://api.whatsapp.com/send?phone="+ phone;
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        context.startActivity(i);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The inflated page is added to the container and returned as the page key, which
        // isViewFromObject and destroyItem depend on.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Works because instantiateItem returns the page view itself as its key.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key and the page view are the same object, so equality identifies them.
        return view.equals(object);
    }

    /**
     * Empty, and saveState returns null, so the pager restores no adapter state after being
     * recreated.
     */
    @Override
    public void	restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
