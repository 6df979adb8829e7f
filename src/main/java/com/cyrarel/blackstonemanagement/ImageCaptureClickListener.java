/*
 * Launches a camera capture whose output goes to a freshly created picture file held in the
 * fragment's cameraFile. The field is cleared first and set only if StorageUtils creates the file.
 * If creation throws, cameraFile stays null and no camera activity starts. The file's URI is
 * shared through FileProvider, and the result comes back to the fragment with request code 2.
 */
package com.cyrarel.blackstonemanagement;

import app.util.StorageUtils;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.IOException;

public final class ImageCaptureClickListener implements View.OnClickListener
{
    public final ResaleRequestActivity.ImageGridFragment fragment;

    @Override
    public final void onClick(View v) {
        ResaleRequestActivity.ImageGridFragment imageGridFragment = fragment;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        fragment.cameraFile = null;
        try {
            imageGridFragment.cameraFile = StorageUtils.createPictureFile(fragment.n());
        } catch (IOException e) {
        }
        if (imageGridFragment.cameraFile != null) {
            intent.putExtra("output", FileProvider.getUriForFile(fragment.l(), "com.cyrarel.blackstonemanagement", fragment.cameraFile));
            imageGridFragment.startActivityForResult(intent, 2);
        }
    }

    public ImageCaptureClickListener(ResaleRequestActivity.ImageGridFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
