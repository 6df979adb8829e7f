package app.booking;

import android.widget.TextView;

/** The views of a booking row. */
public final class BookingHolder {
    public TextView titleView;
    public TextView bookingIdView;
    public TextView startDateView;
    public TextView expirationDateView;
    public TextView statusView;
}
