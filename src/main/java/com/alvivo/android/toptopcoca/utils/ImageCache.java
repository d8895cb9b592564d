/*
 * Keeps bitmaps as PNG files in app-private storage, keyed by URL, and evicts the least recently
 * used one past 100 entries. A HashMap gives lookup by key. A doubly linked list of ImageNode runs
 * from most recent (first) to least recent (last): getImage moves a hit to the front, and addNode
 * inserts at the front and trims the tail. The list order and file names are written as JSON to
 * one index file after each add or clear. The constructor reloads that file.
 */
package com.alvivo.android.toptopcoca.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageCache {

    private final int MAX_CAPACITY =100;
    /**
     * createName draws file numbers from 1 up to this value.
     */
    private final int MAX_ID = 9999999;
    private final String FILE_NAME = "imageCache";
    private final String INDEX_KEY = "CACHE_INDEX";
    private final String URL_KEY = "URL";
    private final String NAME_KEY = "FILE_NAME";

    private Map<String, ImageNode> index;
    private ImageNode first;
    private ImageNode last;
    private Context context;

    private class ImageNode {
        String url;
        String fileName;
        ImageNode previous;
        ImageNode next;

        public ImageNode(String url, String fileName) {
            this.url = url;
            this.fileName = fileName;
        }
    }

    public ImageCache(Context context) {
        this.context = context;
        this.first = null;
        this.last = null;
        index = new HashMap<String, ImageCache.ImageNode>();
        loadCache();
    }

    public void clear() {
        for(ImageNode node : index.values())
            deleteBitmap(node.fileName);
        index.clear();
        first = null;
        last = null;
        saveCache();
    }

    public boolean hasImage(String key) {
        return index.containsKey(key);
    }

    public Bitmap getImage(String key) {
        if (index.containsKey(key)) {
            ImageNode node = index.get(key);
            // The head needs no move. Any other indexed node has a predecessor, so node.previous
            // is non-null below.
            if (first != node) {
                // Unlink
                node.previous.next = node.next;
                if (node.next != null)
                    node.next.previous = node.previous;
                else
                    last = node.previous;
                // Link first
                first.previous = node;
                node.next = first;
                node.previous = null;
                first = node;
            }
            // The new order is not written here; it reaches disk only at the next saveCache from
            // addImage or clear. An unreadable file gives null while the entry stays indexed.
            return getSavedBitmap(node.fileName);
        }
        return null;
    }

    public void addImage(Bitmap bitmap, String key) {
        // A key already present is ignored, so its stored bitmap is never replaced.
        if (!index.containsKey(key)) {
            // Checks capacity
            ImageNode node = new ImageNode(key, createName());
            saveBitmap(bitmap, node.fileName);
            addNode(node);
            saveCache();
        }
    }

    private void addNode(ImageNode node) {
        // Place new node first
        if (first != null) {
            node.next = first;
            first.previous = node;
        }
        first = node;

        // Link last if needed
        if (last == null)
            last = node;

        // Index
        index.put(node.url, node);

        // Example: adding the 101st entry makes size 101, so the tail's file and index entry are
        // removed and its predecessor becomes the new tail.
        if (index.size() > MAX_CAPACITY) {
            // Remove node and unlink last node
            deleteBitmap(last.fileName);
            index.remove(last.url);
            last = last.previous;
            last.next = null;
        }
    }

    public void saveBitmap(Bitmap bitmap, String name) {
        try {
            FileOutputStream fos = context.openFileOutput(name, Context.MODE_PRIVATE);
            try {
                // The quality value 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } finally {
                fos.close();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteBitmap(String name) {
        context.deleteFile(name);
    }

    public Bitmap getSavedBitmap(String name) {
        Bitmap result = null;
        try {
            FileInputStream fis = context.openFileInput(name);
            // Any failure is printed and leaves result null.
            byte[] fIn = new byte[fis.available()];
            fis.read(fIn);
            fis.close();
            result = BitmapFactory.decodeByteArray(fIn, 0, fIn.length);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    private String createName() {
        Random rand = new Random();
        // nextInt(MAX_ID) yields 0 to 9999998, so names run from 1.png to 9999999.png.
        return Integer.toString(rand.nextInt(MAX_ID) + 1) + ".png";
    }

    private void saveCache() {
        try {
            // Nodes are written in list order, first to last, each as an object with URL and
            // FILE_NAME under CACHE_INDEX. Any error is swallowed and leaves the old index file as
            // it was.
            JSONArray array = new JSONArray();

            ImageNode node = first;
            while(node != null) {
                JSONObject item = new JSONObject();
                item.put(URL_KEY, node.url);
                item.put(NAME_KEY, node.fileName);
                array.put(item);
                node = node.next;
            }

            JSONObject data = new JSONObject();
            data.put(INDEX_KEY, array);

            FileOutputStream fos = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
            try {
                fos.write(data.toString().getBytes());
            } finally {
                fos.close();
            }

        } catch(Exception ex) {
        }
    }

    /**
     * Entries are saved front to back and each addNode puts its node first, so they are reloaded
     * back to front to keep the stored order.
     */
    private void loadCache() {
        try {
            // A missing or unreadable index leaves the cache empty. Entries added before a parse
            // error stay loaded, and addNode still applies the capacity limit during loading.
            FileInputStream fis = context.openFileInput(FILE_NAME);
            byte[] fIn = new byte[fis.available()];
            fis.read(fIn);
            fis.close();
            String json = new String(fIn, "UTF-8");
            JSONObject data = new JSONObject(json);
            JSONArray array = data.getJSONArray(INDEX_KEY);
            for(int i = array.length() - 1; i >= 0; i--) {
                JSONObject item = array.getJSONObject(i);
                String url = item.getString(URL_KEY);
                String name = item.getString(NAME_KEY);
                addNode(new ImageNode(url, name));
            }
        } catch(Exception e) {
        }
    }

}
