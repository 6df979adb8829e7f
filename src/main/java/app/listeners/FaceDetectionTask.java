package app.listeners;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.cyrarel.blackstonemanagement.poolpass.PhotoAdjustActivity;
import com.google.mlkit.vision.face.internal.FaceDetectorImpl;

import app.dispatch.TaskDispatcher;

/**
 * Mode 0 runs face detection on the framed photo; any other mode clears hintShown so touches are
 * handled again.
 */
public final class FaceDetectionTask implements Runnable {

    public final int mode;
    public final PhotoAdjustActivity activity;

    public FaceDetectionTask(PhotoAdjustActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PhotoAdjustActivity adjustActivity = activity;
        Bitmap bitmap;
        FaceDetectorImpl detector;
        long timestampMs;
        b6.a_2 frameInput;
        Q3.p_2 task;
        TaskDispatcher successListener;
        B.C_2 failureNavigator;

        switch (mode) {
            case 0: {
                int flag = PhotoAdjustActivity.DEFAULT_FLAG;
                Bitmap cropped = adjustActivity.cropToFrame();
                // Prefers the crop to the frame; falls back to the full captured image when
                // cropping returns null.
                bitmap = (cropped != null) ? cropped : adjustActivity.captureFrame();
                detector = adjustActivity.faceDetector;
                // Without a detector the check is skipped and no listener is attached.
                if (detector == null) {
                    return;
                }

                timestampMs = SystemClock.elapsedRealtime();
                frameInput = new b6.a_2(bitmap);
                int rotation = 0;
                int inputType = 1;
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                int bytesTotal = bitmap.getAllocationByteCount();
                // Format -1 with rotation 0: the bitmap is passed as is. Height comes before
                // width, as in the camera callback.
                b6.a_2.a(-1, inputType, timestampMs, height, width, bytesTotal, rotation);

                task = detector.c(frameInput);
                successListener = new TaskDispatcher(adjustActivity, 10, bitmap);
                task.getClass();
                task.e(Q3.i.a, successListener);

                failureNavigator = new B.C_2(8, adjustActivity);
                task.b(failureNavigator);
                return;
            }
            default:
                adjustActivity.hintShown = false;
                break;
        }
    }
}
