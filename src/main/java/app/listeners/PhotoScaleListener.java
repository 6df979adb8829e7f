/*
 * Zooms a photo with a pinch gesture and reacts when the pinch ends, for the one listener kind
 * that acts (0), whose target is a PhotoAdjustActivity. During the gesture it multiplies the
 * activity's stored scaleFactor and applies the same step to its imageMatrix around the pinch
 * focus. When the gesture ends it calls scheduleFaceCheck.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.ScaleGestureDetector;

import com.cyrarel.blackstonemanagement.poolpass.PhotoAdjustActivity;

public final class PhotoScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    /**
     * Picks the behaviour; only 0 acts, other values fall through to default handling.
     */
    public final int kind;
    public final KeyEvent.Callback target;

    public PhotoScaleListener(KeyEvent.Callback activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {

        switch (kind) {
            case 0:
                PhotoAdjustActivity a = (PhotoAdjustActivity) target;
                float f = a.scaleFactor * detector.getScaleFactor();
                // Zoom-out below baseScale is refused: with scaleFactor 1.0, baseScale 1.0 and a
                // step of 0.9, f is 0.9, so neither the factor nor the matrix changes.
                if (f >= a.baseScale) {
                    a.scaleFactor = f;
                    a.imageMatrix.postScale(
                        detector.getScaleFactor(), detector.getScaleFactor(),
                            detector.getFocusX(), detector.getFocusY());
                }
                // Runs even when the step was refused, so the frame is re-centred and the matrix
                // re-applied on every scale event.
                a.centerFrame();
                a.photoView.setImageMatrix(a.imageMatrix);
                // Returning true consumes the step, so the detector measures the next factor from
                // this point.
                return true;
            default:

        return true;

        }

    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        switch (kind) {
            case 0:
                ((PhotoAdjustActivity) target).scheduleFaceCheck();
                break;
            default:
        super.onScaleEnd(detector);
        return;
        }
    }

}
