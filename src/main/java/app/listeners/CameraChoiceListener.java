/*
 * Handles the two photo-source rows of the add-member bottom sheet. One row leads to the
 * camera-capture path and the other to the gallery path. Both paths dismiss the sheet first, so it
 * is gone before the next screen or system prompt appears.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.cyrarel.blackstonemanagement.poolpass.AddPoolMemberActivity;
import com.cyrarel.blackstonemanagement.poolpass.CameraFaceCaptureActivity;

import app.ui.PermissionHelper;

public final class CameraChoiceListener implements View.OnClickListener {
    public final AddPoolMemberActivity activity;
    public final Y3.j_2 dialog;
    public final int kind;

    public CameraChoiceListener(AddPoolMemberActivity addPoolMemberActivity, Y3.j_2 dialog, int i) {
        this.kind = i;
        this.activity = addPoolMemberActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        AddPoolMemberActivity addPoolMemberActivity = this.activity;
        app.base.B_2 bottomSheetDialog = this.dialog;
        // 0: take a photo with the camera, other: choose from the gallery
        switch (i) {
            case 0:
                int i2 = AddPoolMemberActivity.DEFAULT_CODE;
                addPoolMemberActivity.getClass();
                bottomSheetDialog.dismiss();
                // Below API 23 camera access is granted at install time, so the check is skipped.
                // From API 23 on, the capture screen opens directly only when the helper's check
                // returns 0.
                if (Build.VERSION.SDK_INT < 23 || PermissionHelper.checkCameraPermission(addPoolMemberActivity) == 0) {
                    addPoolMemberActivity.faceCaptureLauncher.launch(new Intent(addPoolMemberActivity, CameraFaceCaptureActivity.class));
                    return;
                } else {
                    // Without the permission, the camera permission name is launched on
                    // pickImageLauncher instead of opening the capture screen, so capture waits
                    // for that result.
                    addPoolMemberActivity.pickImageLauncher.launch("android.permission.CAMERA");
                    return;
                }
            default:
                int i3 = AddPoolMemberActivity.DEFAULT_CODE;
                addPoolMemberActivity.getClass();
                bottomSheetDialog.dismiss();
                addPoolMemberActivity.photoPicker.openGallery();
                return;
        }
    }
}
