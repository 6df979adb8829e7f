/*
 * Runs a SeldaTroActivity dialog action by mode, ignoring which button was pressed. Modes 0 and 2
 * open the app settings, and mode 1 or any other finishes the activity. SeldaTroClickListener uses
 * mode 0 for its settings dialog and mode 1 for Cancel.
 */
package app.ui;

import android.content.DialogInterface;

import com.cyrarel.blackstonemanagement.SeldaTroActivity;

public final class SeldaTroDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final SeldaTroActivity activity;

    public SeldaTroDialogListener(SeldaTroActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                activity.openAppSettings();
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                activity.openAppSettings();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
