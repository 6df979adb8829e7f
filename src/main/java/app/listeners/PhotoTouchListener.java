/*
 * Handles one-finger panning on the photo adjust screen. Every event also goes to the activity's
 * scale detector. Each move shifts the shared imageMatrix by the distance moved since the last
 * event, calls centerFrame, and applies the matrix to the photo. When the gesture ends, the drag
 * flag is cleared and a face check is scheduled.
 */
package app.listeners;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.cyrarel.blackstonemanagement.poolpass.PhotoAdjustActivity;

/**
 * Mode 0 drags the photo on the adjust screen.
 */
public final class PhotoTouchListener implements View.OnTouchListener {

    public final int mode;
    public final Object target;

    public PhotoTouchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0: {
                PhotoAdjustActivity adjustActivity = (PhotoAdjustActivity) target;
                float rawX, rawY;
                // While the hint is showing, every touch is consumed and ignored;
                // FaceDetectionTask's non-zero mode clears this flag.
                if (adjustActivity.hintShown) {
                    return true;
                }
                // The scale detector sees every event, including those for drags, so it can follow
                // pinches from their first pointer.
                adjustActivity.scaleDetector.onTouchEvent(event);
                int action = event.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        adjustActivity.lastFocusX = event.getX();
                        adjustActivity.lastFocusY = event.getY();
                        adjustActivity.isDragging = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Panning is skipped while a pinch is in progress so the two gestures do
                        // not both move the matrix; for example, a finger moving from (100,200) to
                        // (130,190) shifts the photo by (30,-10).
                        if (!adjustActivity.scaleDetector.isInProgress() && adjustActivity.isDragging) {
                            rawX = event.getX() - adjustActivity.lastFocusX;
                            rawY = event.getY() - adjustActivity.lastFocusY;
                            Matrix matrix = adjustActivity.imageMatrix;
                            matrix.postTranslate(rawX, rawY);
                            adjustActivity.centerFrame();
                            adjustActivity.photoView.setImageMatrix(matrix);
                            // The stored position moves forward so the next event adds only the
                            // new distance.
                            adjustActivity.lastFocusX = event.getX();
                            adjustActivity.lastFocusY = event.getY();
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_UP: {
                        // Re-anchor on the pointer that becomes index 0 once this one lifts.
                        int remaining = event.getActionIndex() == 0 ? 1 : 0;
                        adjustActivity.lastFocusX = event.getX(remaining);
                        adjustActivity.lastFocusY = event.getY(remaining);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        adjustActivity.isDragging = false;
                        // The click is reported when the gesture ends, and the face check then
                        // runs on the photo's final position.
                        view.performClick();
                        adjustActivity.scheduleFaceCheck();
                        break;
                }
                return true;
            }
        }
        // Other modes do not consume the event.
        return false;
    }
}
