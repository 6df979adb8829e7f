/*
 * Click handler for the camera permission dialog's buttons. Mode 0 opens the system's app details
 * screen, mode 1 asks for the CAMERA permission again through the activity's launcher, and any
 * other mode finishes the activity.
 */
package app.listeners;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.cyrarel.blackstonemanagement.poolpass.CameraFaceCaptureActivity;

public final class PermissionDialogClickListener2 implements DialogInterface.OnClickListener {

    public final int mode;
    public final CameraFaceCaptureActivity activity;

    public PermissionDialogClickListener2(CameraFaceCaptureActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CameraFaceCaptureActivity captureActivity = activity;
        switch (mode) {
            case 0: {
                int flag = CameraFaceCaptureActivity.DEFAULT_FLAG;
                captureActivity.getClass();
                // The package URI makes Settings open this app's details page rather than a
                // general list.
                Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", captureActivity.getPackageName(), null));
                captureActivity.startActivity(settingsIntent);
                break;
            }
            case 1:
                captureActivity.permissionLauncher.launch(Manifest.permission.CAMERA);
                break;
            default: {
                int flag = CameraFaceCaptureActivity.DEFAULT_FLAG;
                captureActivity.finish();
                break;
            }
        }
    }
}
