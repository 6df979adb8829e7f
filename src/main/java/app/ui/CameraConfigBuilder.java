package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.cyrarel.blackstonemanagement.poolpass.CameraFaceCaptureActivity;

/**
 * Kind 6: the face capture's photo is saved; the screen hands its file back to the pool member form
 * as "camera_image_path" and closes.
 */
public final class CameraConfigBuilder implements ImageCapture.OnImageSavedCallback {
    public final int kind;
    public final Object host;

    public CameraConfigBuilder(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults results) {
        CameraFaceCaptureActivity activity = (CameraFaceCaptureActivity) host;
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("camera_image_path", activity.outputFile.getAbsolutePath()));
        activity.finish();
    }

    @Override
    public void onError(ImageCaptureException exception) {
        Toast.makeText((Activity) host, "Capture failed", Toast.LENGTH_SHORT).show();
    }
}
