/*
 * Hides the progress dialog of the violation details fragment reached through a
 * CloseViolationInfoCallback, packaged as a Runnable. The callback holder supplies the fragment,
 * and kind picks a switch branch, but both branches perform the same hide.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.CloseViolationActivity;

public final class CloseViolationDialogRunnable implements Runnable {
    public final int kind;
    public final com.cyrarel.blackstonemanagement.CloseViolationInfoCallback holder;

    public CloseViolationDialogRunnable(com.cyrarel.blackstonemanagement.CloseViolationInfoCallback holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Each branch reads holder.fragment when run and calls hide only while the dialog is
        // showing. hide keeps the dialog object so it can be shown again, and like other view work
        // it must run on the UI thread.
        switch (kind) {
            case 0:
                CloseViolationActivity.ViolationDetailsFragment violationDetailsFragment = this.holder.fragment;
                if (violationDetailsFragment.progressDialog.isShowing()) {
                    violationDetailsFragment.progressDialog.hide();
                }
                return;

            default:
                CloseViolationActivity.ViolationDetailsFragment violationDetailsFragment2 = this.holder.fragment;
                if (violationDetailsFragment2.progressDialog.isShowing()) {
                    violationDetailsFragment2.progressDialog.hide();
                }
        }
    }
}
