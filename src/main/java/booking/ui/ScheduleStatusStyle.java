/*
 * Calendar day decorators in three variants that share DrawableSpanStyle's bold, enlarged text.
 * Variant 0 marks the activity's selected days with the gray highlight. Variant 1 marks every day
 * that is not selected, not blocked and not today with a dark red background and disables it. Any
 * other variant marks blocked days. The background is picked in the constructor from the variant,
 * and the day sets are read from the activity on each check.
 */
package booking.ui;

import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.booking.NewBooking.AmenityRoomScheduleActivity;

import compat.DrawableLoader;

import holders.Day;
import holders.DayStyle;

public final class ScheduleStatusStyle extends DrawableSpanStyle {
    public final int variant;
    public final AmenityRoomScheduleActivity activity;

    public ScheduleStatusStyle(AmenityRoomScheduleActivity activity, int n) {
        // The drawable must be picked before the fields are set, because super() has to run first;
        // variant 0 takes the gray highlight through the last branch.
        super(n == 1 ?
                DrawableLoader.get(activity, R.drawable.rounded_red_dark) :
                n == 2 ? DrawableLoader.get(activity, 2131231177) : DrawableLoader.get(activity, R.drawable.gray_highlight));
        this.variant = n;
        this.activity = activity;
    }

    @Override // holders.DayDecorator
    public final boolean shouldDecorate(Day day) {
        switch (this.variant) {
            case 0: {
                return this.activity.selectedDays.contains(day);
            }
            case 1: {
                // The three exclusions keep this variant off cells that the other decorators
                // style.
                return !this.activity.selectedDays.contains(day) && !this.activity.blockedDays.contains(day) && !day.equals(Day.today());
            }
        }
        // Every variant other than 0 and 1 lands here.
        return this.activity.blockedDays.contains(day);
    }

    @Override // booking.ui.DrawableSpanStyle
    public void decorate(DayStyle style) {
        int n = this.variant;
        super.decorate(style);
        switch (n) {
            case 0: {
                return;
            }
            case 1: {
                // Variant 1 days also become unselectable; the other variants keep only the shared
                // styling.
                style.disabled = true;
                style.decorated = true;
                return;
            }
        }
    }
}
