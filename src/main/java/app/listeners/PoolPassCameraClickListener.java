/*
 * Handles the two choices of a bottom-sheet dialog on the pool member details screen; both dismiss
 * the dialog before acting. Action 0 opens the activity's photo picker. Any other value checks the
 * camera permission: without it, the permission request is launched; with it,
 * CameraFaceCaptureActivity starts through pickImageLauncher so its result returns to the
 * activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.ui.PermissionHelper;

import com.cyrarel.blackstonemanagement.poolpass.CameraFaceCaptureActivity;
import com.cyrarel.blackstonemanagement.poolpass.PoolMemberDetailsActivity;

import dialogs.CancelOnTouchDialog;

public final class PoolPassCameraClickListener implements View.OnClickListener {
    /**
     * 0 picks an existing photo, and any other value takes a new one with the camera.
     */
    public final int action;
    public final PoolMemberDetailsActivity activity;
    public final CancelOnTouchDialog dialog;

    public PoolPassCameraClickListener(PoolMemberDetailsActivity poolMemberDetailsActivity, CancelOnTouchDialog bottomSheetDialog, int i2) {
        this.action = i2;
        this.activity = poolMemberDetailsActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        app.base.B_2 bottomSheetDialog = this.dialog;
        PoolMemberDetailsActivity poolMemberDetailsActivity = this.activity;
        switch (this.action) {
            case 0:
                int i2 = PoolMemberDetailsActivity.DEFAULT_FLAG;
                poolMemberDetailsActivity.getClass();
                bottomSheetDialog.dismiss();
                poolMemberDetailsActivity.photoPicker.open();
                return;
            default:
                int i3 = PoolMemberDetailsActivity.DEFAULT_FLAG;
                poolMemberDetailsActivity.getClass();
                bottomSheetDialog.dismiss();
                // A result of 0 from checkCameraPermission counts as granted; any other value goes
                // to the permission request.
                boolean hasPermission = PermissionHelper.checkCameraPermission(poolMemberDetailsActivity) == 0;
                if (!hasPermission) {
                    // The capture screen is not started after this request, so the user must tap
                    // again once permission is granted.
                    poolMemberDetailsActivity.faceCaptureLauncher.launch("android.permission.CAMERA");
                    return;
                }

                // Launching through pickImageLauncher rather than startActivity sends the captured
                // result back to the activity's launcher callback.
                Intent intent = new Intent(poolMemberDetailsActivity, CameraFaceCaptureActivity.class);
                poolMemberDetailsActivity.pickImageLauncher.launch(intent);
                return;
        }
    }
}
