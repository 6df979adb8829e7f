/*
 * Turns each incoming push data message into a tappable notification that opens
 * NotificationReadActivity for that message. When the push token is refreshed, the new token is
 * stored on the app and also sent for device registration if notifications are enabled. The
 * message id, title, body and project are read from the data map, and each keeps a default when
 * its key is absent. On Android 13 and later, nothing is shown unless the notification permission
 * check returns 0.
 */
package com.cyrarel.blackstonemanagement;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.broadcast.DefaultChannelFactory;
import app.ui.PermissionHelper;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String msgText = "";
        String msgTitle = "";
        String msgId = "0";
        String msgProject = "";
        // Only the data payload is read, so a message with an empty data map produces a
        // notification with a blank title, blank text and id "0".
        if (!remoteMessage.getData().isEmpty()) {
            if (remoteMessage.getData().containsKey("msg_id"))
                msgId = remoteMessage.getData().getOrDefault("msg_id", null);
            if (remoteMessage.getData().containsKey("title"))
                msgTitle = remoteMessage.getData().getOrDefault("title", null);
            if (remoteMessage.getData().containsKey("body"))
                msgText = remoteMessage.getData().getOrDefault("body", null);
            if (remoteMessage.getData().containsKey("project"))
                msgProject = remoteMessage.getData().getOrDefault("project", null);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            if (PermissionHelper.checkNotificationPermission(this) != 0)
                return;
        }

        // 创建通知频道（Android 8.0+）
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = DefaultChannelFactory.create();
            NotificationManager notificationManager = (NotificationManager) PermissionHelper.getNotificationManager(this);
            notificationManager.createNotificationChannel(channel);
        }

        // 创建点击通知后的Intent
        Intent intent = new Intent(this, NotificationReadActivity.class);
        // A msg_id that is not a number, such as "abc", falls back to 0, so those messages share
        // request code 0 and the extras of one pending intent.
        int m_id = 0;
        try {
            m_id = Integer.parseInt(msgId);
        } catch (Exception e) {

        }
        intent.putExtra("msgid", m_id);
        intent.putExtra("title", msgTitle);
        intent.putExtra("project", msgProject);
        // NEW_TASK is needed to start an activity from a service context, and CLEAR_TOP removes
        // any activities stacked above an existing NotificationReadActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Each message's id is its request code, so each notification keeps its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, m_id, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

        // 构建通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default_channel");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(msgTitle);
        builder.setContentText(msgText);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        builder.setPriority(1);

        // 显示通知
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        // The current time in milliseconds, cut to an int, gives each message its own notification
        // id, so a later message adds a notification rather than replacing an earlier one.
        int notificationId = (int)System.currentTimeMillis();
        Notification notification = builder.build();
        notificationManagerCompat.notify(notificationId, notification);
    }

    @Override
    public final void onNewToken(String token) {
        // The token is stored on the app before registration is attempted, so it is kept even when
        // notifications are disabled.
        BlackstoneApp app = (BlackstoneApp) getApplicationContext();
        app.setGcmToken(token);
        // A new token replaces the one the server holds, so it is sent whenever notifications are on.
        if (app.isNotificationsEnabled()) {
            RegistrationIntentService.registerDevice(app, token);
        }
    }
}
