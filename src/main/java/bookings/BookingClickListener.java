package bookings;

import android.content.Intent;
import android.view.View;

import app.ui.PropertyItem;
import app.util.AppDataUtils;

import com.cyrarel.blackstonemanagement.booking.AmenityRoom.AmenityRoomsActivity;
import com.cyrarel.blackstonemanagement.booking.BookingActivity;

/**
 * The bookings screen's buttons: 0 and 1 the booking calendar, 2 the booking portal (both the
 * property's bookings page), 3 a new booking request, which starts with the amenity rooms.
 */
public final class BookingClickListener implements View.OnClickListener {
    public final BookingActivity activity;
    public final int kind;

    public BookingClickListener(BookingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            activity.startActivity(new Intent(activity, AmenityRoomsActivity.class));
            return;
        }
        PropertyItem property = AppDataUtils.findPropertyById(activity, activity.app.getPreferredPropertyList());
        if (property != null && property.bookingsUrl != null) {
            activity.openLink(property.bookingsUrl, kind == 2 ? "Booking Portal" : "Booking Calendar");
        }
    }
}
