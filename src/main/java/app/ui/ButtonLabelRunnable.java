/*
 * Relabels the next button of the maintenance request screen: mode 0 shows "Submit" and any other
 * mode shows "Next". The host's activity field must hold a MaintenanceRequestActivity, or run
 * throws ClassCastException.
 */
package app.ui;

import holders.PageChangeListener;

import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;

public final class ButtonLabelRunnable implements Runnable {
    private final int mode;
    private final PageChangeListener host;

    public ButtonLabelRunnable(PageChangeListener pageChangeListener, int i) {
        this.mode = i;
        this.host = pageChangeListener;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                ((MaintenanceRequestActivity) this.host.activity).nextButton.setText("Submit");
                return;
            default:
                ((MaintenanceRequestActivity) this.host.activity).nextButton.setText("Next");
                return;
        }
    }
}
