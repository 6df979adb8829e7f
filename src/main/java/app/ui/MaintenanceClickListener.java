/*
 * Handles clicks for the maintenance request's photo form fragment by mode. Mode 0 calls the
 * capture helper's open, mode 1 launches the camera into a newly created picture file, and any
 * other mode opens the emergency screen for a result. All state read or written lives on the host
 * fragment.
 */
package app.ui;

import app.util.StorageUtils;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.cyrarel.blackstonemanagement.MaintananceEmergencyActivity;
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;

import java.io.IOException;

public final class MaintenanceClickListener implements View.OnClickListener {
    private final int mode;
    private final MaintenanceRequestActivity.PhotoFormFragment host;

    public MaintenanceClickListener(MaintenanceRequestActivity.PhotoFormFragment photoFormFragment, int i) {
        this.mode = i;
        this.host = photoFormFragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.host.photoCaptureHelper.open();
                return;
            case 1:
                MaintenanceRequestActivity.PhotoFormFragment photoFormFragment = this.host;
                photoFormFragment.getClass();
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // cameraFile is reset first so that a failed creation leaves it null. The
                // IOException is swallowed, and in that case the camera is simply not launched.
                photoFormFragment.cameraFile = null;
                try {
                    photoFormFragment.cameraFile = StorageUtils.createPictureFile(photoFormFragment.n());
                } catch (IOException e) {
                }
                if (photoFormFragment.cameraFile != null) {
                    // The camera writes to a content URI from the FileProvider rather than to a
                    // raw path. Request code 2 is the value the fragment's result handling must
                    // check, and cameraFile keeps the target file for that handling.
                    intent.putExtra("output", FileProvider.getUriForFile(photoFormFragment.l(), "com.cyrarel.blackstonemanagement", photoFormFragment.cameraFile));
                    photoFormFragment.startActivityForResult(intent, 2);
                    return;
                }
                return;
            default:
                MaintenanceRequestActivity.PhotoFormFragment photoFormFragment2 = this.host;
                photoFormFragment2.getClass();
                // Request code 126. The emergency screen finishes with RESULT_OK and an
                // emergency=true extra (action 7 in ClickActionDispatcher).
                photoFormFragment2.l().startActivityForResult(new Intent(photoFormFragment2.l(), MaintananceEmergencyActivity.class), 126);
                return;
        }
    }
}
