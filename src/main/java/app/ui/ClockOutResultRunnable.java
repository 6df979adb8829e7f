package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.cyrarel.blackstonemanagement.ClockOutProjectActivity;

import app.callback.MultiCallback;
import app.util.DialogUtils;

/**
 * The clock-out's reply: 0 it could not be read (an error dialog), 1 it was taken (the screen
 * closes and tells the shift list to refresh).
 */
public final class ClockOutResultRunnable implements Runnable {
    public final int kind;
    public final MultiCallback callback;

    public ClockOutResultRunnable(int kind, MultiCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        ClockOutProjectActivity activity = (ClockOutProjectActivity) callback.data;
        if (kind == 0) {
            DialogUtils.showCloseDialog(activity, "Error", "Error occurred while submitting the request.");
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("refresh", true));
        activity.finish();
    }
}
