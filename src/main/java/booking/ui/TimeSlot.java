package booking.ui;

/**
 * One bookable interval of a day: its start and end ("HH:mm") and whether it is free.
 */
public class TimeSlot {
    public final String startTime;
    public final String endTime;
    public boolean available;

    public TimeSlot(String startTime, String endTime, boolean available) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.available = available;
    }
}
