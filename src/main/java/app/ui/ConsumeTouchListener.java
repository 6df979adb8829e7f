package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event so it never reaches the views below.
 */
public class ConsumeTouchListener implements View.OnTouchListener {

    public final int kind;

    public ConsumeTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning true marks every touch as handled, so neither this view's other handlers nor
        // the views below ever receive it.
        return true;
    }
}
