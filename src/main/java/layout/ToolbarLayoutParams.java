package layout;

import androidx.appcompat.widget.Toolbar;

/** How a title or action label sits in the toolbar: its size and gravity. */
public class ToolbarLayoutParams extends Toolbar.LayoutParams {
    public ToolbarLayoutParams(int width, int height, int gravity) {
        super(width, height, gravity);
    }
}
