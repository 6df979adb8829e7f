/* Stand-in for material-calendarview: told when another month is shown. */
package holders;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public interface CalendarChangeListener {
    void onMonthChanged(MaterialCalendarView widget, Day date);
}
