/*
 * Handles clicks from three buttons on BlackstoneIdActivity, choosing the action by the kind code
 * set at construction. Kind 0 opens LicensePlateScannerActivity. Kind 1 starts the activity's own
 * scanner once the camera permission is held, and asks for it first otherwise. Any other kind
 * launches UpdateDatabaseActivity for a result, unless the activity's databaseReady flag is set.
 */
package app.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.cyrarel.blackstonemanagement.BlackstoneIdActivity;
import com.cyrarel.blackstonemanagement.UpdateDatabaseActivity;
import com.cyrarel.blackstonemanagement.license_plate_scanner.LicensePlateScannerActivity;

import app.callbacks.MultiActionDialogListener;
import androidx.core.content.ContextCompat;

public final class BlackstoneIdClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick, so a single listener class serves three buttons.
     */
    public final int kind;
    public final BlackstoneIdActivity activity;

    public BlackstoneIdClickListener(BlackstoneIdActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int i = BlackstoneIdActivity.resultCode;
                activity.startActivity(new Intent(this.activity, LicensePlateScannerActivity.class));
                return;
            case 1:
                int i2 = BlackstoneIdActivity.resultCode;
                // Runtime permissions exist only from API 23. Below that the camera permission is
                // granted at install, so the scanner starts directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    // 0 is PackageManager.PERMISSION_GRANTED, so any other result means the camera
                    // is not yet allowed.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != 0) {
                        // With no rationale due (before the first request, or after a permanent
                        // denial), a dialog explains the need and its OK goes to
                        // MultiActionDialogListener mode 3. Otherwise the BlackstoneIdActivity
                        // overload asks directly under request code 123.
                        if (!PermissionHelper.shouldShowCameraRationale(activity)) {
                            MultiActionDialogListener multiActionDialogListener = new MultiActionDialogListener(3, activity);
                            new AlertDialog.Builder(activity).setMessage("You need to allow access to Camera")
                                    .setPositiveButton("OK", multiActionDialogListener)
                                    .setNegativeButton("Cancel", null).create().show();
                            return;
                        }
                        PermissionHelper.requestCameraPermission(activity, new String[]{Manifest.permission.CAMERA});
                        return;
                    }
                }
                this.activity.startScanner();
                return;
            default:
                // When databaseReady is true, an "update in progress" alert is posted to the UI
                // thread instead of opening a second update screen.
                if (activity.databaseReady) {
                    activity.runOnUiThread(new BlackstoneIdAlertRunnable(this.activity, "Update in progress", "A database update already running...", false));
                    return;
                }
                // Request code 2 tags this launch when its result returns to the activity's
                // onActivityResult.
                activity.startActivityForResult(new Intent(this.activity.getApplicationContext(), UpdateDatabaseActivity.class), 2);
        }
    }
}
