/*
 * Handles clicks on a camera fragment's capture buttons. Action 0 only calls the fragment's
 * cameraHelper.launch(). Any other action creates a picture file and keeps it in the fragment's
 * capturedFile field. It then starts the system camera with request code 2, telling it to write
 * the photo to that file through a FileProvider content URI.
 */
package app.ui;

import app.util.StorageUtils;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.cyrarel.blackstonemanagement.CloseViolationActivity;

import java.io.IOException;

/**
 * Used to add listeners to capture photo buttons.
 */
public final class CameraCaptureClickListener implements View.OnClickListener {
  public final int action;
  public final CloseViolationActivity.CameraFragment fragment;

  public CameraCaptureClickListener(CloseViolationActivity.CameraFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0: {
        fragment.cameraHelper.launch();
        break;
      }
      default: {
        CloseViolationActivity.CameraFragment fragmentIntent = fragment;
        // Capture camera image
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Create file where image should be stored
        fragmentIntent.capturedFile = null;
        // capturedFile was set to null just before this, so a thrown IOException leaves it null
        // and the check below skips the camera instead of using an older file.
        try {
          fragmentIntent.capturedFile = StorageUtils.createPictureFile(fragmentIntent.n());
        } catch (IOException e) {
          // Error occured while creating the File
        }

        // Continue only if the File was successfully created
        if (fragmentIntent.capturedFile != null) {
          // getUriForFile throws IllegalArgumentException if the authority matches no provider
          // declared for the app, or if the file lies outside that provider's paths.
          Uri fileUri = FileProvider.getUriForFile(fragmentIntent.l(),
              "com.cyrarel.blackstonemanagement", fragmentIntent.capturedFile);
          captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
          fragmentIntent.startActivityForResult(captureIntent, 2);
        }

        break;
      }
    }
  }
}
