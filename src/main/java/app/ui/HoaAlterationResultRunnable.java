/*
 * Shows the outcome of an HOA alteration submission on the activity held in the callback's data
 * field. Kind 0 opens an error dialog through showCloseDialog, and any other kind opens a success
 * message through showMessageDialog. callback.data must be an HOAAlterationActivity, or the cast
 * throws.
 */
package app.ui;

import app.callback.MultiCallback;
import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.HOAAlterationActivity;

public final class HoaAlterationResultRunnable implements Runnable {
    public final int kind;
    public final MultiCallback callback;

    public HoaAlterationResultRunnable(int kind, MultiCallback multiCallback) {
        this.kind = kind;
        this.callback = multiCallback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DialogUtils.showCloseDialog((HOAAlterationActivity) callback.data, "Error", "Error occurred while submitting the request.");
                return;
            default:
                DialogUtils.showMessageDialog((HOAAlterationActivity) callback.data, "Success", "Your request has been filed with Crestline, thank you!", true);
                return;
        }
    }
}
