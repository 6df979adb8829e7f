/*
 * Handles the two photo buttons of the report violation photo upload fragment. Kind 0 calls f() on
 * the fragment's cameraLauncher. Any other kind starts the camera app so that it writes a
 * full-size photo into a new file, which the fragment keeps in cameraFile.
 */
package app.ui;

import app.util.StorageUtils;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.cyrarel.blackstonemanagement.ReportViolationActivity;

import java.io.IOException;

public final class ReportViolationPhotoClickListener implements View.OnClickListener {
    public final int kind;
    public final ReportViolationActivity.PhotoUploadFragment fragment;

    public ReportViolationPhotoClickListener(ReportViolationActivity.PhotoUploadFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.cameraLauncher.f();
                return;
            default:
                ReportViolationActivity.PhotoUploadFragment photoFragment = fragment;
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // cameraFile is cleared first, so a failed file creation leaves it null and an
                // earlier shot's file is never handed to the camera.
                photoFragment.cameraFile = null;
                try {
                    // An IOException is swallowed here. The null check below then skips launching
                    // the camera.
                    photoFragment.cameraFile = StorageUtils.createPictureFile(photoFragment.n());
                } catch (IOException e) {}
                if (photoFragment.cameraFile != null) {
                    // The camera writes through a FileProvider content URI. The authority string
                    // must match the provider the app declares. Request code 2 tags the result for
                    // the fragment.
                    Uri cameraFile = FileProvider.getUriForFile(photoFragment.l(), "com.cyrarel.blackstonemanagement", photoFragment.cameraFile);
                    intent.putExtra("output", cameraFile);
                    photoFragment.startActivityForResult(intent, 2);
                    return;
                }
                return;
        }
    }
}
