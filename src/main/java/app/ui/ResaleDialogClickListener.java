/*
 * Handles dialog buttons on the resale request screen. Modes 0 and 2 open the app's settings,
 * while mode 1 and any other value close the screen. The dialog is not dismissed here, and the
 * pressed button index is ignored.
 */
package app.ui;

import android.content.DialogInterface;

import com.cyrarel.blackstonemanagement.ResaleRequestActivity;

public final class ResaleDialogClickListener
        implements DialogInterface.OnClickListener
{

    public final int mode;
    public final ResaleRequestActivity activity;

    public ResaleDialogClickListener(ResaleRequestActivity activity, int i)
    {
        mode = i;
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int index)
    {
        switch (mode) {
            default:
                activity.finish();
                return;

            case 1: // '\001'
                activity.finish();
                return;

            case 2: // '\002'
                activity.openAppSettings();
                return;

            case 0: // '\0'
                activity.openAppSettings();
                return;
        }
    }
}
