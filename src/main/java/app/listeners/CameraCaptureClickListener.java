/*
 * Handles the camera screen's buttons, with the mode set at construction choosing the action. Mode
 * 0 takes a picture into a new cache file, mode 1 switches between the front and back cameras, and
 * any other mode closes the activity.
 */
package app.listeners;

import android.view.View;

import com.cyrarel.blackstonemanagement.poolpass.CameraFaceCaptureActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;

import java.io.File;

import app.ui.CameraConfigBuilder;

public final class CameraCaptureClickListener implements View.OnClickListener {

    public final int mode;
    public final CameraFaceCaptureActivity activity;

    public CameraCaptureClickListener(CameraFaceCaptureActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CameraFaceCaptureActivity captureActivity = activity;
        switch (mode) {
            case 0:
                // A capture goes ahead only while isCapturing is set; otherwise the click is
                // ignored.
                if (!captureActivity.isCapturing) {
                    return;
                }
                File tempFile;
                try {
                    // Each click creates a new, uniquely named face_*.jpg in the cache directory
                    // and records it as the activity's outputFile. If the file cannot be created,
                    // the click is dropped with no picture and no message.
                    tempFile = File.createTempFile("face_", ".jpg", captureActivity.getCacheDir());
                    captureActivity.outputFile = tempFile;
                } catch (Exception e) {
                    return;
                }
                ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(tempFile).build();
                // The saved-image callback runs on the main executor, through a
                // CameraConfigBuilder built with the activity.
                captureActivity.imageCapture.takePicture(options, ContextCompat.getMainExecutor(captureActivity),
                        new CameraConfigBuilder(6, captureActivity));
                break;
            case 1: {
                CameraSelector selector = captureActivity.cameraSelector;
                // Any selector other than the front one becomes front, and front becomes back. The camera is restarted so
                // the new selector takes effect.
                captureActivity.cameraSelector = (selector == CameraSelector.DEFAULT_FRONT_CAMERA)
                        ? CameraSelector.DEFAULT_BACK_CAMERA
                        : CameraSelector.DEFAULT_FRONT_CAMERA;
                captureActivity.startCamera();
                break;
            }
            default: {
                int flag = CameraFaceCaptureActivity.DEFAULT_FLAG;
                captureActivity.finish();
                break;
            }
        }
    }
}
