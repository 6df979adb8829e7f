/*
 * When run, relabels ReportViolationActivity's next button: kind 0 shows Submit and any other kind
 * shows Next. The activity is reached through the page-change listener's activity field. That
 * field must hold a ReportViolationActivity, or the cast throws.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.ReportViolationActivity;

public final class ReportViolationButtonTextRunnable implements Runnable {
    public final int kind;
    public final holders.PageChangeListener listener;

    public ReportViolationButtonTextRunnable(holders.PageChangeListener pageChangeListener, int kind) {
        this.kind = kind;
        this.listener = pageChangeListener;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ReportViolationActivity reportViolationActivity = (ReportViolationActivity) listener.activity;
                reportViolationActivity.nextButton.setText("Next");
                return;
            case 0:
                ReportViolationActivity reportViolationActivity1 = (ReportViolationActivity) listener.activity;
                reportViolationActivity1.nextButton.setText("Submit");
                return;
        }
    }
}
