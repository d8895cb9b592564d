/*
 * Stores each new messaging token with the app version code. When preferences already hold a user,
 * it also sends the token to the server at once through ServerClient.sendDeviceId.
 */
package com.alvivo.android.toptopcoca;

import android.util.Log;

import com.alvivo.android.toptopcoca.utils.DataUtils;
import com.alvivo.android.toptopcoca.utils.ServerClient;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public class MyFirebaseInstanceIdService extends FirebaseMessagingService {

    public static final String TAG = "NOTICIA";

    public MyFirebaseInstanceIdService() {

    }

    /**
     * The new token is saved (LogInActivity sends it at the next log-in) and sent at once for a
     * signed-in user.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d(TAG, "Refreshed token: " + s);
        UserPreferences prefs = new UserPreferences(this);
        prefs.saveRegistrationId(s, DataUtils.getAppVersionsCode(this));
        if (!prefs.isEmpty()) {
            // Both response callbacks are empty, so a failed send is not retried here; the saved
            // token is still there for the next log-in.
            ServerClient.sendDeviceId(prefs.getUserId(), s, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                }
            });
        }
    }
}
