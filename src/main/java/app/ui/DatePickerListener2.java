/*
 * Copies a date chosen in a DatePickerDialog into a Calendar and a text field as MM/dd/yyyy, for
 * one of two screens picked by kind. Kind 0 expects target to be an
 * HOAAlterationActivity.FormFragment and extra to be the EditText to fill, and it updates the
 * fragment's own calendar. Any other kind expects a MaintenanceDetailsActivity and the Calendar to
 * update, and it fills the activity's dateInput.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.cyrarel.blackstonemanagement.HOAAlterationActivity;
import com.cyrarel.blackstonemanagement.MaintenanceDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DatePickerListener2 implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    /**
     * target and extra are untyped and are cast according to kind. A mismatched pair throws
     * ClassCastException the first time a date is set.
     */
    public final Object target;
    public final Object extra;

    public DatePickerListener2(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onDateSet(DatePicker view, int y, int m, int d) {
        switch (kind) {
            case 0:
                HOAAlterationActivity.FormFragment formFragment = (HOAAlterationActivity.FormFragment) target;
                EditText editText = (EditText) extra;
                Calendar calendar = formFragment.calendar;
                // The picker's month is zero-based, like Calendar.MONTH, so it is stored
                // unchanged. For example, m = 0 becomes January and is formatted as "01".
                calendar.set(Calendar.YEAR, y);
                calendar.set(Calendar.MONTH, m);
                calendar.set(Calendar.DAY_OF_MONTH, d);
                // Only the year, month and day are set, so the calendar keeps its time of day. The
                // pattern prints only the date part.
                String format = new SimpleDateFormat("MM/dd/yyyy").format(calendar.getTime());
                editText.setText(format);
                return;
            default:
                MaintenanceDetailsActivity maintenanceDetailsActivity = (MaintenanceDetailsActivity) target;
                int flags = MaintenanceDetailsActivity.NO_FLAGS;
                Calendar calendar2 = (Calendar) extra;
                calendar2.set(Calendar.YEAR, y);
                calendar2.set(Calendar.MONTH, m);
                calendar2.set(Calendar.DAY_OF_MONTH, d);
                String format2 = new SimpleDateFormat("MM/dd/yyyy").format(calendar2.getTime());
                maintenanceDetailsActivity.dateInput.setText(format2);
                return;
        }
    }
}
