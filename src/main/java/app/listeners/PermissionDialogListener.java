/*
 * Button handler for the camera permission alert that PhotoResultHandler builds. That alert uses
 * kind 0 when the permission was permanently denied and kind 1 otherwise. The which-button
 * argument is ignored; the kind fixed at construction alone decides the action.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cyrarel.blackstonemanagement.poolpass.AddPoolMemberActivity;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final AddPoolMemberActivity activity;
    public final int kind;

    public PermissionDialogListener(AddPoolMemberActivity addPoolMemberActivity, int i) {
        this.kind = i;
        this.activity = addPoolMemberActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        AddPoolMemberActivity addPoolMemberActivity = this.activity;
        // 0: open app settings, 1: ask for the camera permission again, other: close the screen
        switch (i2) {
            case 0:
                int i3 = AddPoolMemberActivity.DEFAULT_CODE;
                addPoolMemberActivity.getClass();
                // The settings action gets a package: URI holding this app's own package name, so
                // the page opened is this app's details page, where the camera permission can be
                // switched on.
                addPoolMemberActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", addPoolMemberActivity.getPackageName(), null)));
                return;
            case 1:
                addPoolMemberActivity.pickImageLauncher.launch("android.permission.CAMERA");
                return;
            default:
                int i4 = AddPoolMemberActivity.DEFAULT_CODE;
                // Any kind other than 0 or 1 ends the add-member activity itself, not just the
                // dialog.
                addPoolMemberActivity.finish();
                return;
        }
    }
}
