package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import app.ui.DismissFinishListener;

/**
 * Shows a titled alert with one OK button on the database update screen; when finishing is
 * asked, OK returns RESULT_OK to the ID screen.
 */
public final class AlertDialogRunnable implements Runnable {
    public final Activity activity;
    public final String title;
    public final String message;
    public final boolean finishOnOk;

    public AlertDialogRunnable(Activity activity, String title, String message, boolean finishOnOk) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.finishOnOk = finishOnOk;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", new DismissFinishListener(9, this, finishOnOk)).create().show();
    }
}
