/* Stand-in for material-calendarview: the look decorators give a day (background, text spans, disabled). */
package holders;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class DayStyle {
    public Drawable background;
    public boolean decorated;
    public boolean disabled;
    public final ArrayList<Object> spans = new ArrayList<>();

    public void addSpan(Object span) {
        spans.add(span);
        decorated = true;
    }
}
