package app.listeners;

import android.view.View;

import com.cyrarel.blackstonemanagement.poolpass.CameraFaceCaptureActivity;
import com.google.android.gms.internal.measurement.P1_2;

import java.io.File;

import app.ui.CameraConfigBuilder;

/**
 * Capture-screen buttons: mode 0 takes a photo, mode 1 switches camera, any other mode closes the
 * screen.
 */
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
                // Capture proceeds only while isCapturing is set; otherwise the click is ignored.
                if (!captureActivity.isCapturing) {
                    return;
                }
                File tempFile;
                try {
                    // Each capture gets a fresh uniquely named file in the cache dir; if it can't
                    // be created, the click does nothing.
                    tempFile = File.createTempFile("face_", ".jpg", captureActivity.getCacheDir());
                    captureActivity.outputFile = tempFile;
                } catch (Exception e) {
                    return;
                }
                P1_2 options = new P1_2(tempFile);
                captureActivity.imageCapture.G(options, g0.i.e(captureActivity),
                        new CameraConfigBuilder(6, captureActivity));
                break;
            case 1: {
                B.p_2 selector = captureActivity.cameraSelector;
                // Any selector other than b becomes b, and b becomes c. The camera is restarted so
                // the new selector takes effect.
                captureActivity.cameraSelector = (selector == B.p_2.b)
                        ? B.p_2.c
                        : B.p_2.b;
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
