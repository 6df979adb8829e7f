/*
 * Opens a 24-hour TimePickerDialog over MaintenanceDetailsActivity, starting from the shared
 * Calendar's time and reporting the choice to the given OnTimeSetListener.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.view.View;

import com.cyrarel.blackstonemanagement.MaintenanceDetailsActivity;

import java.util.Calendar;

public final class MaintenanceTimeClickListener implements View.OnClickListener
{
    /**
     * The calendar is read at click time rather than at construction, so the picker opens at
     * whatever hour and minute the calendar holds when the view is tapped.
     */
    public final Calendar calendar;
    public final MaintenanceDetailsActivity activity;
    public final TimePickerDialog.OnTimeSetListener listener;
    public final int action;

    public MaintenanceTimeClickListener(MaintenanceDetailsActivity maintenanceDetailsActivity, TimePickerDialog.OnTimeSetListener onTimeSetListener, Calendar calendar, int i)
    {
        this.action = i;
        this.activity = maintenanceDetailsActivity;
        this.listener = onTimeSetListener;
        this.calendar = calendar;
    }

    public void onClick(View v)
    {
        int i = this.action;
        Calendar calendar = this.calendar;
        // Both branches build the same dialog from the same fields, so the action code does not
        // change what the user sees.
        switch(i)
        {
        case 0:
            MaintenanceDetailsActivity maintenanceDetailsActivity1 = this.activity;
            int i1 = calendar.get(Calendar.HOUR_OF_DAY);
            int j1 = calendar.get(Calendar.MINUTE);
            TimePickerDialog.OnTimeSetListener onTimeSetListener1 = this.listener;
            new TimePickerDialog(maintenanceDetailsActivity1, onTimeSetListener1, i1, j1, true).show();
            break;
        default:
            MaintenanceDetailsActivity maintenanceDetailsActivity = this.activity;
            int k = calendar.get(Calendar.HOUR_OF_DAY);
            int l = calendar.get(Calendar.MINUTE);
            TimePickerDialog.OnTimeSetListener onTimeSetListener = this.listener;
            TimePickerDialog dialog = new TimePickerDialog(maintenanceDetailsActivity, onTimeSetListener, k, l, true);
            dialog.show();
            break;
        }
    }
}
