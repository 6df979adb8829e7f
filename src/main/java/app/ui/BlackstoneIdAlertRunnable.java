/*
 * Builds and shows a one-button alert over a BlackstoneIdActivity when run. It creates a dialog,
 * so it is posted with runOnUiThread, as BlackstoneIdClickListener does.
 */
package app.ui;

import android.app.AlertDialog;

import com.cyrarel.blackstonemanagement.BlackstoneIdActivity;

public final class BlackstoneIdAlertRunnable implements Runnable {
    public final BlackstoneIdActivity activity;
    /**
     * Not applied to the dialog itself; it is handed on to the OK button's DismissFinishListener
     * with mode 1.
     */
    public final boolean cancelable;
    public final String message;
    public final String title;

    public BlackstoneIdAlertRunnable(BlackstoneIdActivity activity, String title, String message, boolean cancelable) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
    }

    @Override
    public final void run() {
        int i = BlackstoneIdActivity.resultCode;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(this.title);
        builder.setMessage(this.message);
        // Back and outside touches never dismiss this dialog, so pressing OK is the only way to
        // close it.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DismissFinishListener(1, activity, cancelable));
        builder.create().show();
    }
}
