package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.MainActivity;

/**
 * The main screen's end of the first download: the "Initializing..." spinner (shown when the app
 * had just started) closes; when no property is chosen yet and nothing asked the user, settings open.
 */
public final class DownloadReceiver extends BroadcastReceiver {
    public final MainActivity activity;
    public final boolean justStarted;
    public final boolean needConfirmation;

    public DownloadReceiver(MainActivity activity, boolean justStarted, boolean needConfirmation) {
        this.activity = activity;
        this.justStarted = justStarted;
        this.needConfirmation = needConfirmation;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (justStarted && activity.mProgressDialog != null && activity.mProgressDialog.isShowing()) {
            activity.mProgressDialog.dismiss();
        }
        if ("download_all_error".equals(intent.getAction())) {
            DialogUtils.showCloseDialog(activity, "Error", "Unable to retrieve all the data.");
        } else if (!needConfirmation && activity.mApp.getPreferredPropertyList().isEmpty()) {
            activity.launchSettingsActivity();
        }
    }
}
