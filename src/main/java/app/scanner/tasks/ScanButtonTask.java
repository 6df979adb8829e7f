/*
 * Runs a scanner screen step selected by kind. One step builds a confirmation dialog whose Yes
 * button gets MultiActionDialogListener case 10 with the activity and whose Cancel button gets
 * DismissDialogListener case 17. The other step restores the scan button.
 */
package app.scanner.tasks;

import app.base.AlertParams;
import app.callbacks.DismissDialogListener;
import app.callbacks.MultiActionDialogListener;
import app.dialog.AlertDialogBuilder;

import com.cyrarel.blackstonemanagement.license_plate_scanner.LicensePlateScannerActivity;

// kind 0 asks before clearing all plates; any other kind re-enables the scan button.
public final class ScanButtonTask implements Runnable {
    public final int kind;
    public final LicensePlateScannerActivity activity;

    public ScanButtonTask(LicensePlateScannerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        LicensePlateScannerActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int id = LicensePlateScannerActivity.NO_FLAGS;
                activity.getClass();
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                AlertParams alertParams = (AlertParams) builder.params;
                alertParams.title = "Confirm Deletion";
                alertParams.message = "Are you sure you want to clear all scanned license plates?";
                // The dialog itself clears nothing; what Yes does is left to the listener built
                // with case 10.
                builder.setPositiveButton("Yes", new MultiActionDialogListener(10, activity));
                builder.setNegativeButton("Cancel", new DismissDialogListener(17));
                builder.show();
                return;
            }
            default: {
                // Restores the button's ready look: the label Capture and Scan, alpha 1.0 so it is
                // fully opaque, and enabled so it accepts taps again.
                activity.scanButton.setText("Capture and Scan");
                activity.scanButton.setAlpha(1.0f);
                activity.scanButton.setEnabled(true);
                return;
            }
        }
    }
}
