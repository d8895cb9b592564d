/*
 * Static helpers for reading the app's version info and for JSON files in the app's private files
 * directory. refreshDataIfNeeded ties the file helpers together. It compares the cached file's
 * modification age with updateTime seconds. When the file is stale or absent, it fetches JSON from
 * a URL through JSONParser and rewrites the file. getLocalData reads that file back, saveLocalData
 * writes any string under a name, and deleteData removes it.
 */
package com.alvivo.android.toptopcoca.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class DataUtils {

    public static int getAppVersionsCode(Context context) {
        int version = 0;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the package turns into an unchecked exception instead of returning
            // the default 0.
            throw new RuntimeException("Could not get package name: " + e);
        }
        return version;
    }

    public static String getAppVersionsName(Context context) {
        String version = null;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
        return version;
    }

    public static void deleteData(Context context, String fileName) {
        File files = context.getFilesDir();
        File file = new File(files, fileName);
        if (file.exists())
            file.delete();
    }

    public static JSONObject getLocalData(Context context, String fileName) {

        try {
            File files = context.getFilesDir();
            File file = new File(files, fileName);
            if (file.exists()) {
                FileInputStream fis = context.openFileInput(fileName);
                try {
                    // The buffer is sized from available() and filled with one read. A missing
                    // file, an IO error or unparsable JSON all end in a null return.
                    byte[] fIn = new byte[fis.available()];
                    fis.read(fIn);
                    String json = new String(fIn, "UTF-8");
                    return new JSONObject(json);
                } finally {
                    fis.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void saveLocalData(Context context, String fileName, String json) {
        try {
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            try {
                fos.write(json.getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static JSONObject refreshDataIfNeeded(Context context, String dataUrl, String fileName, int updateTime) {

        // Fetching is the default. Only an existing file younger than updateTime seconds clears
        // this flag, so an updateTime of 0 or less always fetches.
        boolean shouldUpdate = true;

        try {

            if (updateTime > 0) {
                File files = context.getFilesDir();
                File file = new File(files, fileName);

                if (file.exists()) {

                    Calendar cal = Calendar.getInstance();
                    cal.setTime(new Date(file.lastModified()));
                    // Both times are cut to whole seconds. Example: a file modified 3600 s ago
                    // with updateTime 86400 gives diff 3600, which is below 86400, so nothing is
                    // fetched and null is returned.
                    long lastUpdate = cal.getTimeInMillis() / 1000;

                    cal.setTime(new Date());
                    long currDate = cal.getTimeInMillis() / 1000;
                    long diff = currDate - lastUpdate;

                    if (diff < updateTime)
                        shouldUpdate = false;

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null result comes both from a fresh cache and from a failed fetch, so it does not tell
        // those cases apart; the cached copy can be read with getLocalData.
        JSONObject data = null;

        if (shouldUpdate) {

            JSONParser jsonParser = new JSONParser();
            data = jsonParser.getJSONFromUrl(dataUrl);

            // Only a successful fetch overwrites the file. After a failed download the old copy
            // keeps its old timestamp, so the next call tries again.
            if (data != null) {
                try {
                    FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                    try {
                        fos.write(data.toString().getBytes());
                    } finally {
                        fos.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return data;
    }

}
