/*
 * Reports the result of the wizard's form submission on the BlackstoneExtraActivity reached
 * through the callback's data, which must be the ActionClickListener3 that queued the request.
 * Case 0 shows an error dialog, and any other case shows the success message.
 */
package app.ui;

import app.callback.MultiCallback;
import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.BlackstoneExtraActivity;

public final class RequestResultRunnable implements Runnable {
    public final int caseId;
    public final MultiCallback presenter;

    public RequestResultRunnable(int i, MultiCallback multiCallback) {
        this.caseId = i;
        this.presenter = multiCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                DialogUtils.showCloseDialog((BlackstoneExtraActivity) ((ActionClickListener3) this.presenter.data).target, "Error", "Error occurred while submitting the request.");
                return;
            default:
                ((BlackstoneExtraActivity) ((ActionClickListener3) this.presenter.data).target).showMessageDialog("Success", "Your request has been filed with Northfield, thank you!", true);
                return;
        }
    }
}
