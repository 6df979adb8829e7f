package tracking;

import android.content.Context;
import android.widget.TextView;

/**
 * Label that shows the pool pass limits, in the same words as the pool list's own two labels.
 */
public class Counter extends TextView {
    public int registeredCount;
    public int guestCount;

    public Counter(Context context) {
        super(context);
    }

    public void refresh() {
        setText("Registered Members Allowed : " + registeredCount + "\nGuests Allowed : " + guestCount);
    }
}
