/*
 * Runnable that hides the progress dialog of an address fragment, read from the holder's activity
 * field, which holds a UnitAddressFragment. Every mode takes the same path.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.UpdateInfoActivity;
import com.cyrarel.blackstonemanagement.UpdateInfoCallback;

public final class DialogHideRunnable2 implements Runnable {
    public final int mode;
    public final UpdateInfoCallback holder;

    public DialogHideRunnable2(UpdateInfoCallback holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                UpdateInfoActivity.UnitAddressFragment fg = holder.activity;
                // Guarded by isShowing, so running twice is harmless. hide leaves the dialog
                // available to show again, which dismiss would not.
                if (fg.progressDialog.isShowing()) {
                    fg.progressDialog.hide();
                }
                break;

            default:
                UpdateInfoActivity.UnitAddressFragment f = holder.activity;
                if (f.progressDialog.isShowing()) {
                    f.progressDialog.hide();
                }
                break;
        }
    }
}
