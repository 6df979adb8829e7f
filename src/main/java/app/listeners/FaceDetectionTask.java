/*
 * A Runnable for the photo adjust screen. Mode 0 runs face detection on the current photo. Any
 * other mode clears hintShown, the flag that makes PhotoTouchListener ignore touches.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.cyrarel.blackstonemanagement.poolpass.PhotoAdjustActivity;
import androidx.core.content.ContextCompat;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetector;

import app.dispatch.TaskDispatcher;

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
        FaceDetector detector;
        InputImage frameInput;
        TaskDispatcher successListener;

        switch (mode) {
            case 0: {
                int flag = PhotoAdjustActivity.DEFAULT_FLAG;
                Bitmap cropped = adjustActivity.cropToFrame();
                // The cropped frame is used when there is one; if cropToFrame returns null, the
                // whole captured frame is used instead.
                bitmap = (cropped != null) ? cropped : adjustActivity.captureFrame();
                detector = adjustActivity.faceDetector;
                // Without a detector the task does nothing, and no dispatcher is created.
                if (detector == null) {
                    return;
                }

                // Rotation 0: the bitmap is passed as is.
                frameInput = InputImage.fromBitmap(bitmap, 0);
                // Successes go on the main thread to a dispatcher that holds the bitmap that was
                // checked; failures are only logged under the tag "PhotoAdjust".
                successListener = new TaskDispatcher(adjustActivity, 10, bitmap);
                detector.process(frameInput)
                        .addOnSuccessListener(ContextCompat.getMainExecutor(adjustActivity), successListener)
                        .addOnFailureListener(e -> Log.e("PhotoAdjust", "Face detection failed", e));
                return;
            }
            default:
                // Once this flag is cleared, PhotoTouchListener stops swallowing touches and
                // handles drags and pinches again.
                adjustActivity.hintShown = false;
                break;
        }
    }
}
