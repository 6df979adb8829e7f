/*
 * Turns each incoming push message into a system notification. onMessageReceived reads the body,
 * title and msgid values from the message bundle and logs them. It then passes them to
 * sendNotification, which builds a notification that opens NotificationActivity with the message
 * id as the "msg_id" extra.
 */
package com.cyrarel.blackstonemanagement;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;

public class BlackstoneGcmListenerService extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";

    @Override
    public void onMessageReceived(String from, Bundle data) {
        Log.e(TAG, data.toString());
        String body = data.getString("body");
        String title = data.getString("title");
        // A message without msgid is treated as id 0, which also keeps the OPEN action off its
        // notification.
        int msgId = Integer.parseInt(data.getString("msgid", "0"));
        Log.d(TAG, "From: " + from);
        Log.d(TAG, "Body: " + body);
        Log.d(TAG, "Title: " + title);
        Log.d(TAG, "MsgId: " + msgId);

        sendNotification(msgId, title, body);

    }

    private void sendNotification(int msgId, String title, String contentText) {
        Intent intent = new Intent(this, NotificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle extras = new Bundle();
        extras.putInt("msg_id", msgId);
        intent.putExtras(extras);

        // With a fixed request code of 0 and FLAG_UPDATE_CURRENT, every call reuses one
        // PendingIntent and overwrites its msg_id extra with the newest value.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ico_blackstone)
                .setContentTitle(title)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        if (msgId > 0)
            notificationBuilder.addAction(0, "OPEN", pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each new message replace the previous notification instead of
        // stacking beside it.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
