/*
 * Dialog click handler for the close-violation screen. The which value picks the action: 1 and 2
 * finish the screen, while 0 or any other value opens the app settings.
 */
package app.ui;

import android.content.DialogInterface;

import com.cyrarel.blackstonemanagement.CloseViolationActivity;

import java.util.Map;

public final class CloseViolationDialogListener implements DialogInterface.OnClickListener {
    public final int which;
    public final CloseViolationActivity activity;

    public CloseViolationDialogListener(CloseViolationActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // The id of the clicked button is ignored. Only the which value fixed at construction
        // decides the action, so one listener instance is needed per button.
        switch (which) {
            case 0: {
                {
                    Map map = CloseViolationActivity.valueMap;
                    activity.openAppSettings();
                }

                break;
            }
            case 1: {
                {
                    Map map = CloseViolationActivity.valueMap;
                    activity.finish();
                }

                break;
            }
            case 2: {
                {
                    Map map = CloseViolationActivity.valueMap;
                    activity.finish();
                }

                break;
            }
            default: {
                {
                    Map map = CloseViolationActivity.valueMap;
                    activity.openAppSettings();
                }

                break;
            }
        }
    }
}
