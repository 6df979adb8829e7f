/*
 * Handles a dialog button on the pool member details screen, with the action fixed at
 * construction. Action 0 opens this app's system settings page, action 1 asks for the camera
 * permission again through faceCaptureLauncher, and any other value closes the screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cyrarel.blackstonemanagement.poolpass.PoolMemberDetailsActivity;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 opens settings, 1 requests the camera, and anything else finishes the activity.
     */
    public final int action;
    public final PoolMemberDetailsActivity activity;

    public PermissionDialogClickListener(PoolMemberDetailsActivity poolMemberDetailsActivity, int i2) {
        this.action = i2;
        this.activity = poolMemberDetailsActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        PoolMemberDetailsActivity poolMemberDetailsActivity = this.activity;
        switch (this.action) {
            case 0:
                int i3 = PoolMemberDetailsActivity.DEFAULT_FLAG;
                poolMemberDetailsActivity.getClass();
                // The package URI built from the activity's own package name makes the settings
                // intent open this app's details page.
                poolMemberDetailsActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", poolMemberDetailsActivity.getPackageName(), null)));
                return;
            case 1:
                // Only the permission request is launched; the camera screen is not opened from
                // this branch.
                poolMemberDetailsActivity.faceCaptureLauncher.launch("android.permission.CAMERA");
                return;
            default:
                int i4 = PoolMemberDetailsActivity.DEFAULT_FLAG;
                poolMemberDetailsActivity.finish();
                return;
        }
    }
}
