/*
 * Closes a dialog when its cancel or close control is tapped; every kind only dismisses the
 * dialog.
 */
package app.listeners;

import android.view.View;

import com.cyrarel.blackstonemanagement.poolpass.AddPoolMemberActivity;
import com.cyrarel.blackstonemanagement.poolpass.PoolMemberDetailsActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileActivity;

public final class DismissDialogListener implements View.OnClickListener {
    public final Y3.j_2 dialog;
    public final int kind;

    /**
     * Callers here pass 1 for the date picker's calendar icon and 0 for the photo source sheet's
     * cancel row. The handler treats both alike.
     */
    public DismissDialogListener(Y3.j_2 dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        app.base.B_2 bottomSheetDialog = this.dialog;
        switch (this.kind) {
            case 0:
                int i = AddPoolMemberActivity.DEFAULT_CODE;
                bottomSheetDialog.dismiss();
                return;
            case 1:
                int i2 = AddPoolMemberActivity.DEFAULT_CODE;
                bottomSheetDialog.dismiss();
                return;
            case 2:
                int i3 = PoolMemberDetailsActivity.DEFAULT_FLAG;
                bottomSheetDialog.dismiss();
                return;
            default:
                int i4 = OwnerPortalProfileActivity.userId;
                bottomSheetDialog.dismiss();
                return;
        }
    }
}
