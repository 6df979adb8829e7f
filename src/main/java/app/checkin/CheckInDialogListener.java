package app.checkin;

import android.content.DialogInterface;

import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInAddGuestActivity;

/** The guest check-in needs the camera: the dialog's button opens the app's settings to allow it. */
public final class CheckInDialogListener implements DialogInterface.OnClickListener {
    public final PoolCheckInAddGuestActivity activity;
    public final int kind;

    public CheckInDialogListener(PoolCheckInAddGuestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.openAppSettings();
    }
}
