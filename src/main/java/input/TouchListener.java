package input;

import app.ui.ConsumeTouchListener;

/** The form pagers' touch blocker under the name their screens use: swiping does not turn pages. */
public final class TouchListener extends ConsumeTouchListener {
    public TouchListener(int kind) {
        super(kind);
    }
}
