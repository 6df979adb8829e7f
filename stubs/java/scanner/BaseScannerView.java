/*
 * Stand-in for the barcode scanner view's library: a view holding the open camera, its preview and
 * the thread it was opened on; frames come to onPreviewFrame.
 */
package scanner;

import android.content.Context;
import android.hardware.Camera;
import android.os.HandlerThread;
import android.widget.FrameLayout;

public abstract class BaseScannerView extends FrameLayout implements Camera.PreviewCallback {
    public CameraWrapper cameraWrapper;
    public CameraPreview preview;
    public HandlerThread cameraHandlerThread;
    public boolean flash;

    public BaseScannerView(Context context) {
        super(context);
    }

    /** Shows the picture of a camera that was opened. */
    public void setupCameraPreview(CameraWrapper wrapper) {
        cameraWrapper = wrapper;
        removeAllViews();
        preview = new CameraPreview(getContext(), wrapper, this);
        addView(preview);
        setFlash(flash);
    }

    public void setFlash(boolean on) {
        flash = on;
        if (cameraWrapper != null) {
            Camera.Parameters parameters = cameraWrapper.camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            cameraWrapper.camera.setParameters(parameters);
        }
    }
}
