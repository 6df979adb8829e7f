/*
 * Runnable that hides the progress dialog of the address fragment reached through an address
 * callback holder. Every mode value takes the same path.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.UpdateInfoActivity;
import com.cyrarel.blackstonemanagement.UpdateInfoAddressCallback;

public final class DialogHideRunnable implements Runnable {
    public final int mode;
    public final UpdateInfoAddressCallback holder;

    public DialogHideRunnable(UpdateInfoAddressCallback holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                UpdateInfoActivity.UnitAddressFragment fg = holder.fragment;
                // The isShowing check makes a repeat run, or a run before the dialog was shown, do
                // nothing. hide keeps the dialog object for later reuse, where dismiss would
                // release it.
                if (fg.progressDialog.isShowing()) {
                    fg.progressDialog.hide();
                }
                break;

            default:
                UpdateInfoActivity.UnitAddressFragment f = holder.fragment;
                if (f.progressDialog.isShowing()) {
                    f.progressDialog.hide();
                }
                break;
        }
    }
}
