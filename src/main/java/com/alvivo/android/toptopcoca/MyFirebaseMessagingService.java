/*
 * Each notification payload is posted as a system notification that opens FemsaMainActivity when
 * tapped, and its body is saved through saveNotifMsg. On Android O and later, the notification
 * channel is created before posting. Token handling is inherited from the parent class.
 */
package com.alvivo.android.toptopcoca;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.google.firebase.messaging.RemoteMessage;

/** The one service declared for Firebase's events: messages here, new tokens in MyFirebaseInstanceIdService. */
public class MyFirebaseMessagingService extends MyFirebaseInstanceIdService {

    public static final String TAG = "NOTICIA";
    /**
     * Looked up again on each mostrarNotificacion call.
     */
    private NotificationManager notificationManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG,"Mensaje recibido de: "+remoteMessage.getFrom());
        // Only the notification payload is displayed, and kept for the home to show once. A data
        // payload is just logged.
        if (remoteMessage.getNotification()!=null) {
            // Saved before the notification is posted, so the next FemsaMainActivity.onCreate
            // shows this body in a dialog and then deletes it.
            new UserPreferences(this).saveNotifMsg(remoteMessage.getNotification().getBody());
            Log.d(TAG+"1","Notificacion: "+remoteMessage.getNotification().getTitle());
            Log.d(TAG+"2","Notificacion: "+remoteMessage.getNotification().getBody());
            mostrarNotificacion(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
        if (remoteMessage.getData().size()>0) {
            Log.d(TAG,"Data: "+remoteMessage.getData());
        }
    }

    private void mostrarNotificacion(String notificationTitle, String notificationMessage){
        Log.d("AlarmService", "Preparing to send notification...: " + notificationMessage);
        notificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Tapping opens the home activity, where a newly created instance shows the saved message.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, FemsaMainActivity.class), 0);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Channels exist only from API 26; creating a channel with an existing ID does not add a
        // second one, so this runs on every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = getString(R.string.app_name); // The user-visible name of the channel.
            // The builder below must use this same ID, repeated there as a literal.
            String CHANNEL_ID = "my_channel_01";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                this, "my_channel_01")
                .setContentTitle(notificationTitle)
                .setSmallIcon(R.drawable.ic_launcher)
                .setSound(alarmSound)
                .setChannelId("my_channel_01")
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(notificationMessage))
                .setContentText(notificationMessage);

        notificationBuilder.setContentIntent(contentIntent);
        // The fixed ID 1 makes each new notification replace the previous one rather than stack
        // up.
        notificationManager.notify(1, notificationBuilder.build());
        Log.d("AlarmService", "Notification sent.");
    }
}
