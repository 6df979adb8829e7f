/*
 * Dismisses the download dialog of the violation details fragment, reached through the owner
 * callback, if that dialog is showing when the runnable is executed.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.ReportViolationActivity;
import com.cyrarel.blackstonemanagement.ReportViolationCallback;

public final class ReportViolationDismissRunnable implements Runnable {
    /**
     * Kind 0 and all other values run identical code.
     */
    public final int kind;
    public final ReportViolationCallback owner;

    public ReportViolationDismissRunnable(ReportViolationCallback reportViolationCallback, int kind) {
        this.kind = kind;
        this.owner = reportViolationCallback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ReportViolationActivity.ViolationDetailsFragment violationDetailsFragment = this.owner.fragment;
                // Because of the isShowing guard, a run made after the dialog is already closed
                // does nothing.
                if (violationDetailsFragment.downloadDialog.isShowing()) {
                    violationDetailsFragment.downloadDialog.dismiss();
                    return;
                }
                return;
            default:
                ReportViolationActivity.ViolationDetailsFragment violationDetailsFragment2 = this.owner.fragment;
                if (violationDetailsFragment2.downloadDialog.isShowing()) {
                    violationDetailsFragment2.downloadDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
