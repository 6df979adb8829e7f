/*
 * Stand-in for material-calendarview (served only against the old support library, which is not
 * served): a day of the calendar. Month is 0-based, as the calendar's callers count it.
 */
package holders;

import java.util.Calendar;

public class Day {
    public final int year;
    public final int month;
    public final int day;

    public Day(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static Day today() {
        Calendar now = Calendar.getInstance();
        return new Day(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Day && ((Day) other).year == year && ((Day) other).month == month && ((Day) other).day == day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 32 + day;
    }
}
