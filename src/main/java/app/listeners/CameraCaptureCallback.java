package app.listeners;

import B.Z_2;
import B.j0_2;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.Build;
import android.os.SystemClock;

import com.cyrarel.blackstonemanagement.poolpass.CameraFaceCaptureActivity;

import app.checkin.PermissionHelper;
import app.dispatch.TaskDispatcher;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/**
 * Handles camera frames for face detection and the result of the camera-permission request.
 */
public final class CameraCaptureCallback implements B.D_2, e.b_2 {

    public final CameraFaceCaptureActivity activity;

    public CameraCaptureCallback(CameraFaceCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(j0_2 image) {
        int flag = CameraFaceCaptureActivity.DEFAULT_FLAG;
        CameraFaceCaptureActivity captureActivity = activity;
        captureActivity.getClass();

        Z_2 processedImage = image.Y;
        // With no underlying media image there is nothing to analyse, so the frame is closed right
        // away and the next one can be delivered.
        if (processedImage.o() == null) {
            image.close();
            return;
        }

        Image planeImage = processedImage.o();
        int rotation = image.e0.e();
        // Monotonic clock, unaffected by wall-clock changes, used as the frame timestamp.
        long timestampMs = SystemClock.elapsedRealtime();

        l3.D_2.j("Please provide a valid image", planeImage);
        // Only right angles are accepted; any other rotation fails the check below.
        boolean validRotation = rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270;
        l3.D_2.a("Invalid rotation. Only 0, 90, 180, 270 are supported currently.", validRotation);
        l3.D_2.a("Only JPEG and YUV_420_888 are supported now",
                planeImage.getFormat() == 256 || planeImage.getFormat() == 35);
        Image.Plane[] allPlanes = planeImage.getPlanes();

        int bytesTotal;
        b6.a_2 frameInput;

        if (planeImage.getFormat() == 256) {
            bytesTotal = planeImage.getPlanes()[0].getBuffer().limit();
            l3.D_2.a("Only JPEG is supported now", planeImage.getFormat() == 256);
            Image.Plane[] planes = planeImage.getPlanes();
            if (planes == null || planes.length != 1) {
                throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
            }
            ByteBuffer buffer = planes[0].getBuffer();
            // Rewind so the copy starts at byte 0 even if the buffer was read before.
            buffer.rewind();
            int remaining = buffer.remaining();
            byte[] bytes = new byte[remaining];
            buffer.get(bytes);
            Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, remaining);
            int w = decoded.getWidth();
            int h = decoded.getHeight();
            Bitmap result;
            if (rotation == 0) {
                // No matrix is needed at 0 degrees; other angles rotate with filtering on.
                result = Bitmap.createBitmap(decoded, 0, 0, w, h);
            } else {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                result = Bitmap.createBitmap(decoded, 0, 0, w, h, matrix, true);
            }
            frameInput = new b6.a_2(result);
        } else {
            // Rewinds every YUV plane so detection reads each one from its start.
            for (Image.Plane plane : allPlanes) {
                if (plane.getBuffer() != null) {
                    plane.getBuffer().rewind();
                }
            }
            int width = planeImage.getWidth();
            int height = planeImage.getHeight();
            frameInput = new b6.a_2(planeImage, width, height, rotation);
            // Counts the first plane's size as two thirds of the frame, e.g. 307200 bytes becomes
            // 460800.
            bytesTotal = planeImage.getPlanes()[0].getBuffer().limit() * 3 / 2;
        }

        b6.a_2.a(planeImage.getFormat(), 5, timestampMs, planeImage.getHeight(), planeImage.getWidth(),
                bytesTotal, rotation);

        // Detection runs asynchronously; its listeners are attached on the main executor.
        Q3.p_2 faceTask = captureActivity.faceDetector.c(frameInput);

        TaskDispatcher faceListener = new TaskDispatcher(captureActivity, 9, frameInput);
        faceTask.getClass();
        Executor mainExecutor = Q3.i.a;
        faceTask.e(mainExecutor, faceListener);

        B.C_2 faceFailureNavigator = new B.C_2(7, image);
        Q3.m_2 faceComplete = new Q3.m_2(mainExecutor, faceFailureNavigator);
        faceTask.b.M(faceComplete);
        faceTask.r();
    }

    @Override
    public final void p(Object result) {
        Boolean value = (Boolean) result;
        int flag = CameraFaceCaptureActivity.DEFAULT_FLAG;
        CameraFaceCaptureActivity captureActivity = activity;
        captureActivity.getClass();

        if (value) {
            captureActivity.startCamera();
            return;
        }

        // True on API 23+ when no rationale should be shown, which this treats as a permanent
        // denial and answers with a Settings button instead of Allow.
        boolean canShowRationale = Build.VERSION.SDK_INT >= 23 && !PermissionHelper.shouldShowCameraRationale(captureActivity);
        AlertDialog.Builder dialog = new AlertDialog.Builder(captureActivity)
                .setTitle("Camera Permission Required")
                .setCancelable(false);

        if (canShowRationale) {
            dialog.setMessage("Camera permission has been permanently denied. Please enable it from Settings.");
        } else {
            dialog.setMessage("Camera permission is required to take a photo.");
        }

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
