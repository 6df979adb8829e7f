package booking.ui;

/** A quarter hour of a room's day ("HH:mm" to "HH:mm") and whether it can still be booked. */
public class TimeSlot {
    public String startTime;
    public String endTime;
    public boolean available;

    public TimeSlot(String startTime, String endTime, boolean available) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.available = available;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isAvailable() {
        return available;
    }
}
