package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.cyrarel.blackstonemanagement.MaintenanceDetailsActivity;

import app.callback.MultiCallback;
import app.util.DialogUtils;

/**
 * The maintenance update's reply: 0 it could not be read, 1 it was refused, 2 it was taken (the
 * details close and the list reloads).
 */
public final class MaintenanceUpdateRunnable implements Runnable {
    public final int kind;
    public final MultiCallback callback;

    public MaintenanceUpdateRunnable(int kind, MultiCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        MaintenanceDetailsActivity activity = (MaintenanceDetailsActivity) callback.data;
        if (kind == 2) {
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
            return;
        }
        DialogUtils.showCloseDialog(activity, "Error", "Error occurred while submitting the request.");
    }
}
