/*
 * Turns each camera analysis frame into an ML Kit InputImage for the activity's face detector, and
 * reacts to the result of the camera permission request. JPEG frames are decoded into a bitmap and
 * rotated upright. YUV frames are wrapped directly, and their rotation is handed to ML Kit.
 * Successful detections go to a TaskDispatcher on the main thread, and the frame is closed once
 * detection finishes. If permission is granted, the camera starts; if not, a dialog whose buttons
 * are PermissionDialogClickListener2 instances offers Settings or another request, or Cancel,
 * which finishes the activity.
 */
package app.listeners;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.content.ContextCompat;

import com.google.mlkit.vision.common.InputImage;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.Build;
import android.os.SystemClock;

import com.cyrarel.blackstonemanagement.poolpass.CameraFaceCaptureActivity;

import app.ui.PermissionHelper;
import app.dispatch.TaskDispatcher;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public final class CameraCaptureCallback implements ImageAnalysis.Analyzer, ActivityResultCallback<Boolean> {

    public final CameraFaceCaptureActivity activity;

    public CameraCaptureCallback(CameraFaceCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void analyze(ImageProxy image) {
        int flag = CameraFaceCaptureActivity.DEFAULT_FLAG;
        CameraFaceCaptureActivity captureActivity = activity;
        captureActivity.getClass();

        // A proxy with no underlying Image is closed right away so its buffer is released and no
        // detection runs for it.
        if (image.getImage() == null) {
            image.close();
            return;
        }

        Image planeImage = image.getImage();
        int rotation = image.getImageInfo().getRotationDegrees();
        long timestampMs = SystemClock.elapsedRealtime();

        // Only right-angle rotations are accepted; any other value throws out of analyze before
        // any detection starts.
        boolean validRotation = rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270;
        if (!validRotation) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
        // 256 and 35 are the platform ImageFormat codes for JPEG and YUV_420_888, the only two
        // formats handled below.
        if (planeImage.getFormat() != 256 && planeImage.getFormat() != 35) {
            throw new IllegalArgumentException("Only JPEG and YUV_420_888 are supported now");
        }
        Image.Plane[] allPlanes = planeImage.getPlanes();

        int bytesTotal;
        InputImage frameInput;

        if (planeImage.getFormat() == 256) {
            bytesTotal = planeImage.getPlanes()[0].getBuffer().limit();
            Image.Plane[] planes = planeImage.getPlanes();
            if (planes == null || planes.length != 1) {
                throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
            }
            ByteBuffer buffer = planes[0].getBuffer();
            // Rewinding makes remaining() cover the whole buffer, so the copied array holds the
            // complete JPEG even if the buffer was read before.
            buffer.rewind();
            int remaining = buffer.remaining();
            byte[] bytes = new byte[remaining];
            buffer.get(bytes);
            Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, remaining);
            int w = decoded.getWidth();
            int h = decoded.getHeight();
            Bitmap result;
            // The rotation is applied to the pixels here, so the result is passed to ML Kit with
            // rotation 0; for example, a 640x480 frame at 90 degrees becomes a 480x640 bitmap.
            if (rotation == 0) {
                result = Bitmap.createBitmap(decoded, 0, 0, w, h);
            } else {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                result = Bitmap.createBitmap(decoded, 0, 0, w, h, matrix, true);
            }
            frameInput = InputImage.fromBitmap(result, 0);
        } else {
            // Each plane buffer is rewound so ML Kit reads every plane from its first byte.
            for (Image.Plane plane : allPlanes) {
                if (plane.getBuffer() != null) {
                    plane.getBuffer().rewind();
                }
            }
            int width = planeImage.getWidth();
            int height = planeImage.getHeight();
            frameInput = InputImage.fromMediaImage(planeImage, rotation);
            bytesTotal = planeImage.getPlanes()[0].getBuffer().limit() * 3 / 2;
        }

        // Detection runs asynchronously; its listeners are attached on the main executor. The
        // frame is closed when detection completes, whatever the outcome.
        Executor mainExecutor = ContextCompat.getMainExecutor(captureActivity);
        // Successful results go to a dispatcher built with the activity and this frame input; no
        // failure listener is attached, so a failed detection only leads to the close below.
        TaskDispatcher faceListener = new TaskDispatcher(captureActivity, 9, frameInput);
        captureActivity.faceDetector.process(frameInput)
                .addOnSuccessListener(mainExecutor, faceListener)
                .addOnCompleteListener(mainExecutor, task -> image.close());
    }

    @Override
    public final void onActivityResult(Boolean result) {
        Boolean value = result;
        int flag = CameraFaceCaptureActivity.DEFAULT_FLAG;
        CameraFaceCaptureActivity captureActivity = activity;
        captureActivity.getClass();

        // A granted permission starts the camera and shows no dialog.
        if (value) {
            captureActivity.startCamera();
            return;
        }

        // On API 23 and above, this is true when the helper says no rationale should be shown, and
        // the dialog treats that as a permanent denial: it points the user to Settings (listener
        // mode 0) instead of asking again (mode 1).
        boolean canShowRationale = Build.VERSION.SDK_INT >= 23 && !PermissionHelper.shouldShowCameraRationale(captureActivity);
        // The dialog cannot be cancelled, so it can only close through one of its buttons.
        AlertDialog.Builder dialog = new AlertDialog.Builder(captureActivity)
                .setTitle("Camera Permission Required")
                .setCancelable(false);

        if (canShowRationale) {
            dialog.setMessage("Camera permission has been permanently denied. Please enable it from Settings.");
        } else {
            dialog.setMessage("Camera permission is required to take a photo.");
        }

        // Cancel uses mode 2, which reaches the listener's default branch and finishes the
        // activity.
        dialog.setNegativeButton("Cancel",
                new PermissionDialogClickListener2(captureActivity, 2));

        PermissionDialogClickListener2 positiveListener;
        String positiveLabel;
        if (canShowRationale) {
            positiveLabel = "Open Settings";
            positiveListener = new PermissionDialogClickListener2(captureActivity, 0);
        } else {
            positiveLabel = "Allow";
            positiveListener = new PermissionDialogClickListener2(captureActivity, 1);
        }
        dialog.setPositiveButton(positiveLabel, positiveListener).show();
    }
}
