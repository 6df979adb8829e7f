/*
 * Receives the outcome of the FCM token request for NotificationActivity. On success it stores the
 * token in the app object, closes the progress dialog if it is showing, and starts the activity's
 * download. On failure it only logs and closes the dialog, so no download starts.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.cyrarel.blackstonemanagement.NotificationActivity;

public final class FcmTokenCallback implements OnSuccessListener, OnFailureListener {
    public final NotificationActivity activity;

    public FcmTokenCallback(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        // The success result is cast to String.
        String token = (String) object;
        Log.d("Notification", "FCM token received");
        activity.app.setGcmToken(token);
        // An unsent token is only logged here; nothing is sent from this class.
        if (!activity.app.isTokenSent()) {
            Log.d("Notification", "Send token to server");
        }
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.cancel();
        }
        activity.startDownload();
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("Notification", "FCM getToken failed", e);
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.cancel();
        }
    }
}
