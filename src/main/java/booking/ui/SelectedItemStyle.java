/*
 * Highlights the one day given at construction with a light green background, plus the enlarged
 * bold text from DrawableSpanStyle and a black text colour.
 */
package booking.ui;

import android.text.style.ForegroundColorSpan;

import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.booking.NewBooking.AmenityRoomScheduleActivity;

import androidx.core.content.ContextCompat;
import compat.DrawableLoader;

import holders.Day;
import holders.DayStyle;

public final class SelectedItemStyle extends DrawableSpanStyle {
    public final AmenityRoomScheduleActivity activity;
    public final Day slot;

    public SelectedItemStyle(AmenityRoomScheduleActivity activity, Day day) {
        super(DrawableLoader.get(activity, R.drawable.rectangle_light_green_bg));
        this.activity = activity;
        this.slot = day;
    }

    @Override // holders.DayDecorator
    public final boolean shouldDecorate(Day day) {
        // Equality with the stored day means at most one cell is styled by each instance.
        return day.equals(this.slot);
    }

    @Override // booking.ui.DrawableSpanStyle
    public final void decorate(DayStyle style) {
        super.decorate(style);
        // Added after the base spans, so the black colour applies on top of the bold, enlarged
        // number.
        style.addSpan(new ForegroundColorSpan(ContextCompat.getColor(this.activity, android.R.color.black)));
    }
}
