/*
 * Hides the progress dialog of the fragment reached through the owner callback, and only when that
 * dialog is currently showing, each time the runnable is executed.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.HoaDataCallback;
import com.cyrarel.blackstonemanagement.HOAAlterationActivity.PropertyDetailsFragment;

public final class HoaDialogHideRunnable implements Runnable {
    /**
     * Case 0 and every other value run the same hide code, so kind does not change the result.
     */
    public final int kind;
    public final HoaDataCallback owner;

    public HoaDialogHideRunnable(HoaDataCallback hoaDataCallback, int kind) {
        this.kind = kind;
        this.owner = hoaDataCallback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PropertyDetailsFragment propertyDetailsFragment = this.owner.fragment;
                // The isShowing check makes a run against an already hidden dialog do nothing, so
                // running this more than once has no further effect.
                if (propertyDetailsFragment.progressDialog.isShowing()) {
                    propertyDetailsFragment.progressDialog.hide();
                    return;
                }
                return;
            default:
                PropertyDetailsFragment propertyDetailsFragment2 = this.owner.fragment;
                if (propertyDetailsFragment2.progressDialog.isShowing()) {
                    propertyDetailsFragment2.progressDialog.hide();
                    return;
                }
                return;
        }
    }
}
