/*
 * Stand-in for com.lotame.android.CrowdControl (the Lotame audience/ad analytics SDK, which no
 * Maven registry serves). It keeps the calls the app makes (ConsumidorActivity(2), ProductosAdapter,
 * BCPTask): behaviours and key/value data are collected in memory, and bcp() hands the collected
 * batch over to an in-memory list of sent batches. Nothing leaves the device.
 */
package com.lotame.android;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CrowdControl {

    private final int clientId;
    private final boolean initialized;
    private int sessions;
    private final List<String> pending = new ArrayList<>();
    private final List<List<String>> sent = new ArrayList<>();

    public CrowdControl(Context context, int clientId) {
        this.clientId = clientId;
        this.initialized = context != null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public synchronized void startSession() {
        sessions++;
    }

    public synchronized void addBehavior(int behaviorId) {
        pending.add("b=" + behaviorId);
    }

    public synchronized void add(String key, String value) {
        pending.add(key + "=" + value);
    }

    /** Sends the collected data (here: moves it to the in-memory list of sent batches). */
    public synchronized void bcp() throws IOException {
        if (!pending.isEmpty()) {
            sent.add(new ArrayList<>(pending));
            pending.clear();
        }
    }
}
