/*
 * Carries the member photo flow through activity results and a file callback. onFileReady sends a
 * finished file to PhotoAdjustActivity through the activity's takePhotoLauncher. A result that
 * carries an image path replaces the activity's photoFile, loads the image into photoView with
 * Glide, and shows savePhotoButton. A granted camera permission opens CameraFaceCaptureActivity
 * through pickImageLauncher. A denied permission shows a dialog that either asks again or points
 * to Settings.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.poolpass.CameraFaceCaptureActivity;
import com.cyrarel.blackstonemanagement.poolpass.PhotoAdjustActivity;
import com.cyrarel.blackstonemanagement.poolpass.PoolMemberDetailsActivity;

import java.io.File;

import app.ui.PermissionHelper;
import app.ui.FileCallback;

/**
 * kind picks the branch of onActivityResult and the type it expects: an ActivityResult for kinds 0 and 1, a
 * Boolean otherwise. Any other object throws ClassCastException.
 */
public final class PoolMemberPhotoHandler implements ActivityResultCallback<Object>, FileCallback {
    public final int kind;
    public final PoolMemberDetailsActivity activity;

    public PoolMemberPhotoHandler(PoolMemberDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onFileReady(File file) {
        int flag = PoolMemberDetailsActivity.DEFAULT_FLAG;
        PoolMemberDetailsActivity poolMemberDetailsActivity = this.activity;
        Intent intent = new Intent(poolMemberDetailsActivity, PhotoAdjustActivity.class);
        // Uri.fromFile gives a file: scheme URI, which is passed as a string in the image_uri
        // extra.
        intent.putExtra("image_uri", Uri.fromFile(file).toString());
        poolMemberDetailsActivity.takePhotoLauncher.launch(intent);
    }

    // kind 0: cropped photo result, 1: camera capture result, otherwise: camera permission result
    @Override
    public void onActivityResult(Object obj) {
        PoolMemberDetailsActivity poolMemberDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                int flag = PoolMemberDetailsActivity.DEFAULT_FLAG;
                // The value -1 is Activity.RESULT_OK. A cancelled result, or one with no data,
                // leaves photoFile and the view unchanged.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("cropped_path");
                        // An empty path is skipped as well as a null one, so a blank cropped_path
                        // never replaces the current photo.
                        if (stringExtra != null && !stringExtra.isEmpty()) {
                            poolMemberDetailsActivity.photoFile = new File(stringExtra);
                            File file = poolMemberDetailsActivity.photoFile;
                            // With the disk cache off, Glide reads the file again and never uses a
                            // cached copy. The placeholder shows while it loads, and
                            // person_white_x3 shows if loading fails.
                            Glide.with(poolMemberDetailsActivity).load(file).diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .error(R.drawable.person_white_x3).placeholder(R.drawable.photo_placeholder).into(poolMemberDetailsActivity.photoView);
                            // The value 0 is View.VISIBLE, so the save button appears only after a
                            // new photo has been set.
                            poolMemberDetailsActivity.savePhotoButton.setVisibility(0);
                        }
                    }
                }
                break;
            case 1:
                ActivityResult result2 = (ActivityResult) obj;
                int flag2 = PoolMemberDetailsActivity.DEFAULT_FLAG;
                if (result2.getResultCode() == -1) {
                    Intent intent2 = result2.getData();
                    if (intent2 != null) {
                        String stringExtra2 = intent2.getStringExtra("camera_image_path");
                        // Only a null path is rejected here; unlike case 0, an empty string is not
                        // checked.
                        if (stringExtra2 != null) {
                            poolMemberDetailsActivity.photoFile = new File(stringExtra2);
                            File file2 = poolMemberDetailsActivity.photoFile;
                            Glide.with(poolMemberDetailsActivity).load(file2).diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .error(R.drawable.person_white_x3).placeholder(R.drawable.photo_placeholder).into(poolMemberDetailsActivity.photoView);
                            poolMemberDetailsActivity.savePhotoButton.setVisibility(0);
                        }
                    }
                }
                break;
            default:
                // The if unboxes the Boolean, so a null result would throw NullPointerException.
                Boolean bool = (Boolean) obj;
                int flag3 = PoolMemberDetailsActivity.DEFAULT_FLAG;
                if (bool) {
                    Intent intent3 = new Intent(poolMemberDetailsActivity, CameraFaceCaptureActivity.class);
                    poolMemberDetailsActivity.pickImageLauncher.launch(intent3);
                } else {
                    // Below API 23 the rationale check is skipped and the flag is false. From 23
                    // on, the flag is true when shouldShowCameraRationale returns false, and the
                    // code treats that state as a permanent denial.
                    boolean shouldShowRequestPermissionRationale = Build.VERSION.SDK_INT >= 23 ? !PermissionHelper.shouldShowCameraRationale(poolMemberDetailsActivity) : false;
                    AlertDialog.Builder message = new AlertDialog.Builder(poolMemberDetailsActivity).setTitle("Camera Permission Required").setCancelable(false).setMessage(shouldShowRequestPermissionRationale ? "Camera permission has been permanently denied. Please enable it from Settings." : "Camera permission is required to take a photo.");
                    String str = "Allow";
                    int which = 1;
                    // For example, a denial with no rationale gives a true flag, so the button
                    // reads Open Settings and passes 0 to PermissionDialogClickListener. Otherwise
                    // the button reads Allow and passes 1.
                    if (shouldShowRequestPermissionRationale) {
                        str = "Open Settings";
                        which = 0;
                    }
                    AlertDialog.Builder positiveButton = message.setPositiveButton(str, new PermissionDialogClickListener(poolMemberDetailsActivity, which));
                    // Cancel has no listener, so it only closes the dialog. setCancelable(false)
                    // stops back presses and outside taps from closing it.
                    positiveButton.setNegativeButton("Cancel", null);
                    positiveButton.show();
                }
                break;
        }
    }
}
