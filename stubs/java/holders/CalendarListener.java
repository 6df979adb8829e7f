/* Stand-in for material-calendarview: told when a day is picked. */
package holders;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public interface CalendarListener {
    void onDateSelected(MaterialCalendarView widget, Day date, boolean selected);
}
