/*
 * Turns activity results on the add-member screen into state changes. A captured or adjusted photo
 * arrives as a file path extra, is stored in photoFile and shown in photoView, and the add button
 * is relabelled. A camera permission result either opens the capture screen or explains the
 * refusal in an alert whose positive button is a PermissionDialogListener. onFileReady sends a
 * chosen file to PhotoAdjustActivity through takePhotoLauncher.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.base.AlertParams;
import app.dialog.AlertDialogBuilder;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.cyrarel.blackstonemanagement.poolpass.AddPoolMemberActivity;
import com.cyrarel.blackstonemanagement.poolpass.CameraFaceCaptureActivity;
import com.cyrarel.blackstonemanagement.poolpass.PhotoAdjustActivity;

import java.io.File;

import app.ui.PermissionHelper;
import app.ui.FileCallback;

/**
 * One class serves several result callbacks of the add-member screen. kind sets how onActivityResult reads its
 * argument; onFileReady ignores kind.
 */
public final class PhotoResultHandler implements ActivityResultCallback<Object>, FileCallback {
    public final AddPoolMemberActivity activity;
    public final int kind;

    public PhotoResultHandler(AddPoolMemberActivity addPoolMemberActivity, int i) {
        this.kind = i;
        this.activity = addPoolMemberActivity;
    }

    @Override // app.ui.FileCallback
    public void onFileReady(File file) {
        int i = AddPoolMemberActivity.DEFAULT_CODE;
        AddPoolMemberActivity addPoolMemberActivity = this.activity;
        addPoolMemberActivity.getClass();
        Intent intent = new Intent(addPoolMemberActivity, PhotoAdjustActivity.class);
        // The file is passed as a file URI string under image_uri rather than as a Uri object, so
        // the receiver has to parse it back.
        intent.putExtra("image_uri", Uri.fromFile(file).toString());
        addPoolMemberActivity.takePhotoLauncher.launch(intent);
    }

    @Override
    public void onActivityResult(Object obj) {
        String stringExtra;
        // 0: adjusted photo, 1: camera permission result, 2: captured photo
        switch (this.kind) {
            case 0:
                ActivityResult cropResult = (ActivityResult) obj;
                int i = AddPoolMemberActivity.DEFAULT_CODE;
                AddPoolMemberActivity addPoolMemberActivity = this.activity;
                addPoolMemberActivity.getClass();
                // -1 is Activity.RESULT_OK. A cancelled or failed adjust step leaves the current
                // photo and button text untouched.
                if (cropResult.getResultCode() == -1) {
                    Intent intent = cropResult.getData();
                    // Even on success, nothing changes unless the result carries data with a
                    // cropped_path string extra.
                    if (intent != null && (stringExtra = intent.getStringExtra("cropped_path")) != null) {
                        // photoFile is set before display, so a later submit uploads the same file
                        // that is shown.
                        addPoolMemberActivity.photoFile = new File(stringExtra);
                        addPoolMemberActivity.photoView.setImageURI(Uri.fromFile(addPoolMemberActivity.photoFile));
                        // Colour 0 is fully transparent, clearing any background colour behind the
                        // picture.
                        addPoolMemberActivity.photoView.setBackgroundColor(0);
                        addPoolMemberActivity.photoView.setVisibility(0);
                        addPoolMemberActivity.addButton.setText("Change Photo");
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                int i2 = AddPoolMemberActivity.DEFAULT_CODE;
                AddPoolMemberActivity addPoolMemberActivity2 = this.activity;
                addPoolMemberActivity2.getClass();
                // A granted permission goes straight to the capture screen, the same outcome as
                // tapping Take Photo with the permission already held.
                if (bool.booleanValue()) {
                    addPoolMemberActivity2.faceCaptureLauncher.launch(new Intent(addPoolMemberActivity2, CameraFaceCaptureActivity.class));
                    return;
                }
                // z means permanently denied. From API 23 on, a refusal after which no rationale
                // should be shown counts as final, so only Settings can restore it; below 23, z
                // stays false.
                boolean z = false;
                if (Build.VERSION.SDK_INT >= 23) {
                    z = !PermissionHelper.shouldShowCameraRationale(addPoolMemberActivity2);
                }
                AlertDialogBuilder builder = new AlertDialogBuilder(addPoolMemberActivity2);
                AlertParams alertParams = (AlertParams) builder.params;
                alertParams.title = "Camera Permission Required";
                alertParams.cancelable = false;
                if (z) {
                    alertParams.message = "Camera permission has been permanently denied. Please enable it from Settings.";
                } else {
                    alertParams.message = "Camera permission is required to take a photo.";
                }
                // Example: a permanent denial gives Open Settings with kind 0, which opens app
                // settings; a plain denial gives Allow with kind 1, which asks again.
                builder.setPositiveButton(z ? "Open Settings" : "Allow", z ? new PermissionDialogListener(addPoolMemberActivity2, 0) : new PermissionDialogListener(addPoolMemberActivity2, 1));
                // Cancel gets no listener of its own, so the add-member screen stays open without
                // a photo.
                builder.setNegativeButton("Cancel", null);
                builder.show();
                return;
            case 2:
                ActivityResult captureResult = (ActivityResult) obj;
                int i3 = AddPoolMemberActivity.DEFAULT_CODE;
                AddPoolMemberActivity addPoolMemberActivity3 = this.activity;
                addPoolMemberActivity3.getClass();
                // Handled the same way as the adjusted photo, but the path comes from the
                // camera_image_path extra. The captured image is shown as is, without passing
                // through the adjust screen here.
                if (captureResult.getResultCode() == -1) {
                    Intent intent2 = captureResult.getData();
                    if (intent2 != null && (stringExtra = intent2.getStringExtra("camera_image_path")) != null) {
                        addPoolMemberActivity3.photoFile = new File(stringExtra);
                        addPoolMemberActivity3.photoView.setImageURI(Uri.fromFile(addPoolMemberActivity3.photoFile));
                        addPoolMemberActivity3.photoView.setBackgroundColor(0);
                        addPoolMemberActivity3.photoView.setVisibility(0);
                        addPoolMemberActivity3.addButton.setText("Change Photo");
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityResult result = (ActivityResult) obj;
                int i4 = AddPoolMemberActivity.DEFAULT_CODE;
                AddPoolMemberActivity addPoolMemberActivity4 = this.activity;
                addPoolMemberActivity4.getClass();
                int resultCode = result.getResultCode();
                return;
        }
    }
}
