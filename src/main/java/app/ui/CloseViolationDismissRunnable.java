/*
 * Hides the progress dialog of the violation details fragment reached through a
 * CloseViolationSaveCallback, packaged as a Runnable. kind picks a switch branch, but both
 * branches perform the same hide.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.CloseViolationActivity;

public final class CloseViolationDismissRunnable implements Runnable {
    public final int kind;
    public final com.cyrarel.blackstonemanagement.CloseViolationSaveCallback holder;

    public CloseViolationDismissRunnable(com.cyrarel.blackstonemanagement.CloseViolationSaveCallback holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Each branch reads holder.fragment when run and hides the dialog only while it is
        // showing. hide keeps the dialog object for a later show, and it must run on the UI thread
        // like other view work.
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
