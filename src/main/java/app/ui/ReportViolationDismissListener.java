/*
 * A dialog button handler for ReportViolationActivity that calls the activity's openAppSettings.
 * It ignores the dialog and which button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

import com.cyrarel.blackstonemanagement.ReportViolationActivity;

public final class ReportViolationDismissListener implements DialogInterface.OnClickListener {
    /**
     * mode chooses a branch, but mode 1 and every other value both call openAppSettings, so the
     * value does not change the outcome.
     */
    public final int mode;
    public final ReportViolationActivity activity;

    public ReportViolationDismissListener(ReportViolationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            default:
                ReportViolationActivity reportViolationActivity = this.activity;
                int i = ReportViolationActivity.projectIdNumber;
                reportViolationActivity.openAppSettings();
                return;
            case 1:
                ReportViolationActivity reportViolationActivity1 = this.activity;
                int i1 = ReportViolationActivity.projectIdNumber;
                reportViolationActivity1.openAppSettings();
                return;
        }
    }
}
