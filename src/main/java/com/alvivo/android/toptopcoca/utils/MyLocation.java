/*
 * getLocation checks which providers are on and asks each enabled one for a single update through
 * the same listener. It then posts the timeout. The first fix or the timeout result goes to
 * deliver. deliver runs on the main looper, and the delivered flag lets gotLocation run only once,
 * after removing the timeout and the listener. delivered is never reset, so each request needs a
 * new instance.
 */
package com.alvivo.android.toptopcoca.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * One-shot location fix through the framework LocationManager (GPS and network). The result is
 * delivered once, on the main thread; it is null when no provider is on, the location
 * permission is missing, or nothing arrives within TIMEOUT and there is no last known location.
 */
public class MyLocation {

    private static final long TIMEOUT = 10000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationManager lm;
    private LocationResult locationResult;
    private boolean delivered;

    /**
     * Returns true only when at least one update was requested; each false return has already
     * queued a null result.
     */
    public boolean getLocation(Context context, LocationResult result) {
        locationResult = result;
        lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        // A provider whose check throws counts as off.
        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }
        try {
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
        }

        if (!gpsEnabled && !networkEnabled) {
            deliver(null);
            return false;
        }

        boolean requested = false;
        if (gpsEnabled) {
            try {
                lm.requestSingleUpdate(LocationManager.GPS_PROVIDER, listener, Looper.getMainLooper());
                requested = true;
            } catch (SecurityException e) {
            }
        }
        if (networkEnabled) {
            try {
                lm.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, listener, Looper.getMainLooper());
                requested = true;
            } catch (SecurityException e) {
            }
        }
        // Reached when every request threw SecurityException.
        if (!requested) {
            // No location permission granted.
            deliver(null);
            return false;
        }
        // Started only after a request succeeded; deliver removes it if a fix arrives first.
        handler.postDelayed(timeout, TIMEOUT);
        return true;
    }

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /** No fresh fix in time: the newest last known location of the two providers, or null. */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            Location best = null;
            Location net = null;
            try {
                best = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            } catch (SecurityException e) {
            }
            try {
                net = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } catch (SecurityException e) {
            }
            // The newer reading by getTime wins; if only one provider has a last known location,
            // that one is used.
            if (net != null && (best == null || net.getTime() > best.getTime())) {
                best = net;
            }
            deliver(best);
        }
    };

    /**
     * Always posted, even from the main thread, so gotLocation runs after getLocation has
     * returned.
     */
    private void deliver(final Location location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Both providers may answer and the timeout may also fire; only the first result
                // reaches the caller.
                if (delivered) {
                    return;
                }
                delivered = true;
                handler.removeCallbacks(timeout);
                if (lm != null) {
                    lm.removeUpdates(listener);
                }
                locationResult.gotLocation(location);
            }
        });
    }

    public static abstract class LocationResult {
        public abstract void gotLocation(Location location);
    }
}
