/*
 * Runnable that relabels the pool pass form's next button through a page change holder. Mode 0
 * sets the text to "Submit", and any other mode sets it to "Next".
 */
package app.ui;

import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;

public final class SubmitLabelRunnable implements Runnable {
    public final int mode;
    public final holders.PageChangeListener holder;

    public SubmitLabelRunnable(holders.PageChangeListener holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The holder's activity is cast, so it must be a PoolPassRequestActivity.
        switch (mode) {
            case 0:
                ((PoolPassRequestActivity) holder.activity).nextButton.setText("Submit");
                break;

            default:
                ((PoolPassRequestActivity) holder.activity).nextButton.setText("Next");
                break;
        }
    }
}
