/*
 * Runnable that relabels the next button of the CloseViolationActivity held by the owning
 * listener: mode 0 sets "Submit" and any other mode sets "Next".
 */
package app.ui;

import com.cyrarel.blackstonemanagement.CloseViolationActivity;

import holders.PageChangeListener;

public final class ButtonLabelUpdater implements Runnable {
    /**
     * owner.activity is cast to CloseViolationActivity, so it must be one.
     */
    public final PageChangeListener owner;
    public final int mode;

    public ButtonLabelUpdater(PageChangeListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((CloseViolationActivity) owner.activity).nextButton.setText("Submit");
                return;
            default:
                ((CloseViolationActivity) owner.activity).nextButton.setText("Next");
        }
    }
}
