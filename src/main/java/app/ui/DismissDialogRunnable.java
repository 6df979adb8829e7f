/*
 * Closes the progress dialog of the resale unit fragment reached through a ResaleSubmitCallback;
 * as a Runnable it can be posted to the thread that owns the dialog. Both modes do the same thing:
 * dismiss only while the dialog is showing, so a second run, or a run after the dialog has closed,
 * does nothing. progressDialog must be non-null when this runs.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.ResaleRequestActivity;
import com.cyrarel.blackstonemanagement.ResaleSubmitCallback;

public final class DismissDialogRunnable implements Runnable {
    public final int mode;
    public final ResaleSubmitCallback holder;

    public DismissDialogRunnable(ResaleSubmitCallback holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                ResaleRequestActivity.UnitFragment fragment = holder.fragment;
                if (fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                break;
            }
            default: {
                ResaleRequestActivity.UnitFragment fragment = holder.fragment;
                if (fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                break;
            }
        }
    }
}
