/*
 * Shows the outcome of a close-violation request on the activity held in the MultiCallback's data
 * field. Kind 0 shows an error dialog that closes the screen, and every other kind shows a success
 * message.
 */
package app.ui;

import app.callback.MultiCallback;
import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.CloseViolationActivity;

public final class CloseViolationNotifier implements Runnable {
    /**
     * Only 0 counts as failure; any other value, negative ones included, takes the success branch.
     */
    public final int kind;
    public final MultiCallback target;

    public CloseViolationNotifier(int type, MultiCallback target) {
        this.kind = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // data must hold a CloseViolationActivity, or the cast throws before any dialog
                // appears.
                DialogUtils.showCloseDialog((CloseViolationActivity) target.data, "Error", "Error occurred while submitting the request.");
                return;

            default:
                DialogUtils.showMessageDialog((CloseViolationActivity) target.data, "Success", "Your request has been filed with Examplia, thank you!", true);
        }
    }
}
