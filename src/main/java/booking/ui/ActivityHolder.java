package booking.ui;

import holders.CalendarChangeListener;
import holders.CalendarListener;

import com.cyrarel.blackstonemanagement.booking.NewBooking.AmenityRoomScheduleActivity;

/**
 * Holds the schedule activity so one object can serve as both a calendar listener and a change
 * listener.
 */
public final class ActivityHolder implements CalendarListener, CalendarChangeListener {
    public final AmenityRoomScheduleActivity activity;

    public ActivityHolder(AmenityRoomScheduleActivity activity) {
        this.activity = activity;
    }
}
