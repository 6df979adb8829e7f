/* Stand-in for material-calendarview: the day the calendar is opened at. */
package holders;

import java.util.Calendar;

public class CalendarDate extends Day {
    public CalendarDate(int year, int month, int day) {
        super(year, month, day);
    }

    public static CalendarDate today() {
        Calendar now = Calendar.getInstance();
        return new CalendarDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }
}
