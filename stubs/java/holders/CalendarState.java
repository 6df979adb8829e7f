/* Stand-in for material-calendarview: the calendar's settings; apply() makes it show currentDay's month. */
package holders;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalendarState {
    public final MaterialCalendarView owner;
    public Day currentDay;

    public CalendarState(MaterialCalendarView owner, CalendarState from) {
        this.owner = owner;
        this.currentDay = from == null ? Day.today() : from.currentDay;
    }

    public void apply() {
        owner.B0 = this;
        owner.h0.v(currentDay.year * 12 + currentDay.month, false);
    }
}
