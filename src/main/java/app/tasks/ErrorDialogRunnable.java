package app.tasks;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import scanner.CameraHandlerThread;
import scanner.CameraWrapper;

/**
 * Kind 4: on the camera thread, opens the barcode scanner's camera (-1 the default one) and hands it
 * to the scanner view on the main thread. A camera that cannot be opened leaves the view empty.
 */
public final class ErrorDialogRunnable implements Runnable {
    public final int cameraId;
    public final int kind;
    public final HandlerThread thread;

    public ErrorDialogRunnable(int cameraId, int kind, HandlerThread thread) {
        this.cameraId = cameraId;
        this.kind = kind;
        this.thread = thread;
    }

    @Override
    public final void run() {
        Camera camera;
        try {
            camera = cameraId == -1 ? Camera.open() : Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e("BarcodeScanner", "Camera unavailable", e);
            return;
        }
        if (camera == null) {
            return;
        }
        CameraWrapper wrapper = new CameraWrapper(camera, cameraId);
        CameraHandlerThread cameraThread = (CameraHandlerThread) thread;
        new Handler(Looper.getMainLooper()).post(() -> cameraThread.scannerView.setupCameraPreview(wrapper));
    }
}
