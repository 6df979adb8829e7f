/*
 * Shows the progress dialog of the owning fragment when the runnable is executed;
 * HoaDialogHideRunnable hides that same dialog.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.HOAAlterationActivity;

public final class HoaDialogShowRunnable implements Runnable {
    /**
     * Every kind value takes the same show path.
     */
    public final int kind;
    public final HOAAlterationActivity.PropertyDetailsFragment owner;

    public HoaDialogShowRunnable(HOAAlterationActivity.PropertyDetailsFragment propertyDetailsFragment, int kind) {
        this.kind = kind;
        this.owner = propertyDetailsFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // There is no isShowing check here, so show is called whatever state the dialog is
                // in.
                this.owner.progressDialog.show();
                return;
            default:
                this.owner.progressDialog.show();
                return;
        }
    }
}
