/*
 * Turns taps on the room calendar into app actions for the room schedule screen. When a day is
 * picked, it opens time-slot selection with that date and the room details. When the visible month
 * changes, it turns on the loading state and asks the activity for that month's availability.
 * Every value it sends is read from the wrapped activity when the event fires.
 */
package booking.ui;

import android.content.Intent;

import holders.CalendarChangeListener;
import holders.CalendarListener;
import holders.Day;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.cyrarel.blackstonemanagement.booking.NewBooking.TimeSlotSelectionActivity;

import java.util.Locale;

import com.cyrarel.blackstonemanagement.booking.NewBooking.AmenityRoomScheduleActivity;

public final class ActivityHolder implements CalendarListener, CalendarChangeListener {
    public final AmenityRoomScheduleActivity activity;

    public ActivityHolder(AmenityRoomScheduleActivity activity) {
        this.activity = activity;
    }

    /** A picked day opens its time slots, with the room's details, as "yyyy-MM-dd". */
    @Override
    public final void onDateSelected(MaterialCalendarView widget, Day date, boolean selected) {
        Intent intent = new Intent(activity, TimeSlotSelectionActivity.class);
        // Day.month is counted from zero, so one is added, and each part is zero-padded: month
        // index 0 and day 7 become "-01-07" after the padded year.
        intent.putExtra("SELECTED_DATE", String.format(Locale.US, "%04d-%02d-%02d", date.year, date.month + 1, date.day));
        intent.putExtra("roomId", activity.roomId);
        intent.putExtra("roomName", activity.roomName);
        intent.putExtra("roomSize", activity.roomSize);
        intent.putExtra("roomDeposit", activity.roomDeposit);
        intent.putExtra("rateType", activity.rateType);
        intent.putExtra("rentAgreementUrl", activity.rentAgreementUrl);
        activity.startActivity(intent);
    }

    /** Another month loads its availability, with the month counted from 1 as the request takes it. */
    @Override
    public final void onMonthChanged(MaterialCalendarView widget, Day date) {
        // Loading is switched on before the request, so the loading decorator can match while data
        // is fetched; AmenityRoomTask type 1 switches it off.
        activity.setLoading(true);
        activity.loadAvailability(date.month + 1, date.year);
    }
}
