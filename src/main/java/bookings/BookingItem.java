package bookings;

/** An amenity booking of the owner. */
public class BookingItem {
    public String reservationName;
    public int bookingId;
    public String startDate;
    public String status;
    public String expirationDate;
    public String viewUrl;
}
