package app.broadcast;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The channel that push messages are posted on. */
public final class DefaultChannelFactory {
    public static NotificationChannel create() {
        return new NotificationChannel("default_channel", "Default", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
