/*
 * Handles a button of a PoolPassRequestActivity dialog, choosing the action by mode rather than by
 * which button was pressed. Mode 0 dismisses the dialog and refreshes the screen. Mode 1 opens the
 * app settings. Mode 2 or any other finishes the activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;

public final class PoolPassDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final PoolPassRequestActivity activity;

    public PoolPassDialogListener(PoolPassRequestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                activity.refreshUi();
                break;
            case 1:
                activity.openAppSettings();
                break;
            case 2:
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
