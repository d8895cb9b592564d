package com.alvivo.android.toptopcoca;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanceIdService extends FirebaseMessagingService {

    public static final String TAG = "NOTICIA";

    public MyFirebaseInstanceIdService() {

    }

    /**
     * The new token is only logged here; nothing stores it or sends it anywhere.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d(TAG, "Refreshed token: " + s);
    }
}
