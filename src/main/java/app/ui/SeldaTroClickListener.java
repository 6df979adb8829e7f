/*
 * Handles clicks on SeldaTroActivity: mode 0 and unlisted modes finish it, and mode 1 checks
 * camera permission before building the form. On API 23 and later, a missing camera permission
 * stops setup and shows one of two dialogs, chosen by the camera rationale check. When the
 * permission is granted, or below API 23, setupViews(null) runs.
 */
package app.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.cyrarel.blackstonemanagement.SeldaTroActivity;
import com.cyrarel.blackstonemanagement.R;

import app.checkin.ActionDialogListener;

import java.util.ArrayList;

public final class SeldaTroClickListener implements View.OnClickListener {

    public final int mode;
    public final SeldaTroActivity activity;

    public SeldaTroClickListener(SeldaTroActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.showProgress(false);
                if (Build.VERSION.SDK_INT >= 23) {

                    ArrayList<String> requiredList = new ArrayList<>();
                    ArrayList<String> rationaleList = new ArrayList<>();

                    Log.d("SeldaTro", Manifest.permission.CAMERA + " => " + PermissionHelper.checkCameraPermission(activity));

                    // Holds the camera rationale result, and stays true when the camera is already
                    // granted, so rationaleList stays empty then.
                    boolean storagePermission = true;
                    if (PermissionHelper.checkCameraPermission(activity) != PackageManager.PERMISSION_GRANTED) {
                        requiredList.add(Manifest.permission.CAMERA);
                        storagePermission = PermissionHelper.shouldShowCameraRationale(activity);
                    }

                    if (!storagePermission) {
                        rationaleList.add("Camera");
                    }

                    Log.d("SeldaTro", requiredList.toString());
                    Log.d("SeldaTro", rationaleList.toString());

                    // Example: camera denied with rationale false gives required [CAMERA] and
                    // rationale [Camera], so the OK/Cancel dialog shows. Camera denied with
                    // rationale true goes to the settings dialog. Camera granted leaves both lists
                    // empty and falls through to setupViews.
                    if (!requiredList.isEmpty()) {
                        if (!rationaleList.isEmpty()) {

                            // OK passes the required permission list to ActionDialogListener in
                            // mode 2; Cancel uses SeldaTroDialogListener mode 1, which finishes
                            // the activity.
                            DialogInterface.OnClickListener positiveListener = new ActionDialogListener(activity, requiredList, 2);
                            DialogInterface.OnClickListener negativeListener = new SeldaTroDialogListener(activity, 1);

                            new AlertDialog.Builder(activity)
                                    .setMessage("This form requires a picture to be submitted. Please  turn on camera access and storage permissions for the Harborview App.")
                                    .setPositiveButton("OK", positiveListener)
                                    .setNegativeButton("Cancel", negativeListener)
                                    .create()
                                    .show();
                            return;
                        }
                        // SeldaTroDialogListener mode 0 opens the app settings; this return and
                        // the one above skip setupViews, so the form is not built while permission
                        // is missing.
                        activity.showSettingsDialog(activity.getString(R.string.message_contact_board_perm), new SeldaTroDialogListener(activity, 0));
                        return;
                    }
                }
                activity.setupViews(null);
                break;
            default:
                activity.finish();
                break;
        }
    }
}
