/*
 * Handles the clock-in dialogs' button by kind, always closing the dialog first. Kind 0 starts the
 * activity's permission-checked clock-in, and any other kind opens the system's details page for
 * this app.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.cyrarel.blackstonemanagement.ClockInProjectActivity;

/** The clock-in dialogs: 0 "Yes" clocks in (location first), 1 opens the app's settings to allow location. */
public final class ClockInDialogListener implements DialogInterface.OnClickListener {
    public final ClockInProjectActivity activity;
    public final int kind;

    public ClockInDialogListener(ClockInProjectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 0) {
            activity.checkLocationPermissionAndClockIn();
        } else {
            // The package: URI built from getPackageName points the settings screen at this app.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }
}
