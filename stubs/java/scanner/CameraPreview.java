/* Stand-in for the barcode scanner view's library: the camera's live picture, frames going to previewCallback. */
package scanner;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView {
    public CameraWrapper cameraWrapper;
    public Camera.PreviewCallback previewCallback;

    public CameraPreview(Context context, CameraWrapper cameraWrapper, Camera.PreviewCallback previewCallback) {
        super(context);
        this.cameraWrapper = cameraWrapper;
        this.previewCallback = previewCallback;
        cameraWrapper.camera.setPreviewCallback(previewCallback);
        // Starts the preview at once, whereas the library's view waits until its surface exists.
        cameraWrapper.camera.startPreview();
    }

    public void stopCameraPreview() {
        if (cameraWrapper != null) {
            cameraWrapper.camera.setPreviewCallback(null);
            cameraWrapper.camera.stopPreview();
        }
    }
}
