package widgets;

import layout.ToolbarLayoutParams;

/** How an icon sits in the toolbar: its size and gravity. */
public final class ToolbarItemParams extends ToolbarLayoutParams {
    public ToolbarItemParams(int width, int height, int gravity) {
        super(width, height, gravity);
    }
}
