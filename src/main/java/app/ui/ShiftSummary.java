package app.ui;

/** A security shift of the guard's list: its dates, the check-in count and the guard. */
public final class ShiftSummary {
    public String date;
    public String date2;
    public int count;
    public String userId;
}
