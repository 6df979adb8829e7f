/*
 * Click handler for the options of a CancelOnTouchDialog shown by OwnerPortalProfileActivity. Each
 * kind cancels the dialog first. Kind 0 then opens the camera, and any other kind launches the
 * activity's profileLoader.
 */
package app.callbacks;

import android.os.Build;
import android.view.View;

import app.ui.PermissionHelper;
import dialogs.CancelOnTouchDialog;

import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileActivity;

public final class ProfileDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final OwnerPortalProfileActivity activity;
    public final CancelOnTouchDialog dialog;

    public ProfileDialogClickListener(OwnerPortalProfileActivity ownerPortalProfileActivity, CancelOnTouchDialog dialog, int kind) {
        this.kind = kind;
        this.activity = ownerPortalProfileActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {

            default:
                this.dialog.cancel();
                this.activity.profileLoader.launch();
                return;
            case 0:
                this.dialog.cancel();
                // ask for the camera permission first where it is granted at runtime
                if (Build.VERSION.SDK_INT >= 23 && PermissionHelper.checkCameraPermission(this.activity) != 0) {
                    PermissionHelper.requestPermissions(this.activity, new String[]{"android.permission.CAMERA"});
                } else {
                    this.activity.openCamera();
                }
                return;

        }
    }
}
