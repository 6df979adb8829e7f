package app.listeners;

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

import app.cache.CachePolicy;
import app.checkin.PermissionHelper;
import app.options.ImageOptions;
import app.result.LaunchResult;
import app.result.ResultCallback;
import app.ui.FileCallback;

/**
 * kind picks the branch of onResult and the type it expects: a LaunchResult for kinds 0 and 1, a
 * Boolean otherwise. Any other object throws ClassCastException.
 */
public final class PoolMemberPhotoHandler implements ResultCallback, FileCallback {
    public final int kind;
    public final PoolMemberDetailsActivity activity;

    public PoolMemberPhotoHandler(PoolMemberDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void openPhotoAdjust(File file) {
        int flag = PoolMemberDetailsActivity.DEFAULT_FLAG;
        PoolMemberDetailsActivity poolMemberDetailsActivity = this.activity;
        Intent intent = new Intent(poolMemberDetailsActivity, PhotoAdjustActivity.class);
        intent.putExtra("image_uri", Uri.fromFile(file).toString());
        poolMemberDetailsActivity.takePhotoLauncher.launch(intent);
    }

    // kind 0: cropped photo result, 1: camera capture result, otherwise: camera permission result
    @Override
    public void onResult(Object obj) {
        CachePolicy cachePolicy = CachePolicy.PREVIEW;
        PoolMemberDetailsActivity poolMemberDetailsActivity = this.activity;
        switch (this.kind) {
            case 0:
                LaunchResult result = (LaunchResult) obj;
                int flag = PoolMemberDetailsActivity.DEFAULT_FLAG;
                // -1 is Activity.RESULT_OK. Any other code leaves photoFile, the preview and the
                // save button unchanged.
                if (result.resultCode == -1) {
                    Intent intent = result.data;
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("cropped_path");
                        // A null or empty path is ignored, so a crop that returns no file keeps
                        // the current photo.
                        if (stringExtra != null && !stringExtra.isEmpty()) {
                            // This is the file the save click in PoolMemberClickListener uploads.
                            poolMemberDetailsActivity.photoFile = new File(stringExtra);
                            com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.b(poolMemberDetailsActivity).c(poolMemberDetailsActivity);
                            File file = poolMemberDetailsActivity.photoFile;
                            ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) new com.bumptech.glide.l_2(requestManager.X, requestManager, Drawable.class, requestManager.Y).z(file).o()).d(cachePolicy)).a(((ImageOptions) new ImageOptions().defaultImage(R.drawable.person_white_x3)).placeholderImage(R.drawable.photo_placeholder)).x(poolMemberDetailsActivity.photoView);
                            // 0 is View.VISIBLE. Saving is offered only once a new photo is set.
                            poolMemberDetailsActivity.savePhotoButton.setVisibility(0);
                        }
                    }
                }
                break;
            case 1:
                LaunchResult result2 = (LaunchResult) obj;
                int flag2 = PoolMemberDetailsActivity.DEFAULT_FLAG;
                if (result2.resultCode == -1) {
                    Intent intent2 = result2.data;
                    if (intent2 != null) {
                        String stringExtra2 = intent2.getStringExtra("camera_image_path");
                        // Only null is rejected here, so an empty path would still become the
                        // photo.
                        if (stringExtra2 != null) {
                            poolMemberDetailsActivity.photoFile = new File(stringExtra2);
                            com.bumptech.glide.n_2 requestManager2 = com.bumptech.glide.b_2.b(poolMemberDetailsActivity).c(poolMemberDetailsActivity);
                            File file2 = poolMemberDetailsActivity.photoFile;
                            ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) new com.bumptech.glide.l_2(requestManager2.X, requestManager2, Drawable.class, requestManager2.Y).z(file2).o()).d(cachePolicy)).a(((ImageOptions) new ImageOptions().defaultImage(R.drawable.person_white_x3)).placeholderImage(R.drawable.photo_placeholder)).x(poolMemberDetailsActivity.photoView);
                            poolMemberDetailsActivity.savePhotoButton.setVisibility(0);
                        }
                    }
                }
                break;
            default:
                Boolean bool = (Boolean) obj;
                int flag3 = PoolMemberDetailsActivity.DEFAULT_FLAG;
                // True means the camera permission was granted. A null Boolean throws on unboxing.
                if (bool) {
                    Intent intent3 = new Intent(poolMemberDetailsActivity, CameraFaceCaptureActivity.class);
                    poolMemberDetailsActivity.pickImageLauncher.launch(intent3);
                } else {
                    // On API 23 and above this is true when no rationale should be shown, which
                    // after a denial is read as permanent refusal. Below API 23 it is always
                    // false.
                    boolean shouldShowRequestPermissionRationale = Build.VERSION.SDK_INT >= 23 ? !PermissionHelper.shouldShowCameraRationale(poolMemberDetailsActivity) : false;
                    // The dialog is not cancelable, so it closes only through a button. Cancel has
                    // no listener and only dismisses it.
                    AlertDialog.Builder message = new AlertDialog.Builder(poolMemberDetailsActivity).setTitle("Camera Permission Required").setCancelable(false).setMessage(shouldShowRequestPermissionRationale ? "Camera permission has been permanently denied. Please enable it from Settings." : "Camera permission is required to take a photo.");
                    String str = "Allow";
                    int which = 1;
                    // The listener gets 0 for the Open Settings case and 1 for Allow.
                    if (shouldShowRequestPermissionRationale) {
                        str = "Open Settings";
                        which = 0;
                    }
                    AlertDialog.Builder positiveButton = message.setPositiveButton(str, new PermissionDialogClickListener(poolMemberDetailsActivity, which));
                    positiveButton.setNegativeButton("Cancel", null);
                    positiveButton.show();
                }
                break;
        }
    }
}
