/*
 * Handles the two photo buttons of the HOA alteration attachments fragment. Kind 0 calls f() on
 * the fragment's permissionRequester. Any other kind starts the camera app so that it writes a
 * full-size photo into a new file, which the fragment keeps in cameraFile.
 */
package app.ui;

import app.util.StorageUtils;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.cyrarel.blackstonemanagement.HOAAlterationActivity;

import java.io.IOException;

public final class HoaAlterationPhotoClickListener implements View.OnClickListener {
    public final int kind;
    public final HOAAlterationActivity.AttachmentsFragment fragment;

    public HoaAlterationPhotoClickListener(HOAAlterationActivity.AttachmentsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.permissionRequester.f();
                return;
            default:
                HOAAlterationActivity.AttachmentsFragment photoUploadFragment = fragment;
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // cameraFile is cleared first, so a failed file creation leaves it null and an
                // earlier shot's file is never handed to the camera.
                photoUploadFragment.cameraFile = null;
                try {
                    // An IOException is swallowed here. The null check below then skips launching
                    // the camera.
                    photoUploadFragment.cameraFile = StorageUtils.createPictureFile(photoUploadFragment.n());
                } catch (IOException e) {}
                if (photoUploadFragment.cameraFile != null) {
                    // The camera app writes through a content URI from FileProvider. This
                    // authority must match the provider the app declares. Request code 2 tags the
                    // result for the fragment.
                    Uri uri = FileProvider.getUriForFile(photoUploadFragment.l(), "com.cyrarel.blackstonemanagement", photoUploadFragment.cameraFile);
                    intent.putExtra("output", uri);
                    photoUploadFragment.startActivityForResult(intent, 2);
                    return;
                }
                return;
        }
    }
}
