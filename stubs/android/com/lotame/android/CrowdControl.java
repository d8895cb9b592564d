/*
 * Stand-in for com.lotame.android.CrowdControl (the Lotame audience/ad analytics SDK, which no
 * Maven registry serves). It keeps the calls the app makes (ConsumidorActivity(2), ProductosAdapter,
 * BCPTask, FemsaMainActivity): behaviours and key/value data are collected in memory, and bcp()
 * drops the collected batch. Nothing leaves the device.
 */
package com.lotame.android;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CrowdControl {

    private final boolean initialized;
    private final List<String> pending = new ArrayList<>();

    public CrowdControl(Context context, int clientId) {
        this.initialized = context != null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void startSession() {
    }

    public synchronized void addBehavior(int behaviorId) {
        pending.add("b=" + behaviorId);
    }

    public synchronized void add(String key, String value) {
        pending.add(key + "=" + value);
    }

    /** Sends the collected data (here: drops it). */
    public synchronized void bcp() throws IOException {
        pending.clear();
    }
}
