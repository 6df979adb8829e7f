/*
 * Receives a date chosen in a DatePickerDialog, writes it into a fragment's Calendar and shows it
 * formatted in a text field. kind 0 updates the start calendar and start field of a
 * DateRangeFragment, and kind 1 updates the end pair. Any other kind updates a DatePickerFragment
 * whose field shows only month and year. target is cast per kind, so it must be an instance of the
 * class that kind expects, or a ClassCastException is thrown.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.cyrarel.blackstonemanagement.ParkingRequestActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final androidx.fragment.app.u_2 target;

    public DatePickerListener(int kind, androidx.fragment.app.u_2 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        switch (kind) {
            case 0:
                ParkingRequestActivity.DateRangeFragment dateRangeFragment = (ParkingRequestActivity.DateRangeFragment) target;
                // Only year, month and day are set, so any time of day already in startCalendar is
                // kept. month arrives zero-based from DatePicker, the same base that
                // Calendar.MONTH uses.
                dateRangeFragment.startCalendar.set(Calendar.YEAR, year);
                dateRangeFragment.startCalendar.set(Calendar.MONTH, month);
                dateRangeFragment.startCalendar.set(Calendar.DAY_OF_MONTH, day);
                String SDF = "MM/dd/yyyy";
                // No locale is passed, so the default locale applies. MM prints the zero-based
                // month plus one, so month index 0 is shown as 01.
                SimpleDateFormat dateFormat = new SimpleDateFormat(SDF);
                dateRangeFragment.startDateField.setText(dateFormat.format(dateRangeFragment.startCalendar.getTime()));
                break;
            case 1:
                ParkingRequestActivity.DateRangeFragment dateRangeFragment2 = (ParkingRequestActivity.DateRangeFragment) target;
                // This is the same update as kind 0, applied to endCalendar and endDateField, so
                // the two ends of the range are stored independently.
                dateRangeFragment2.endCalendar.set(Calendar.YEAR, year);
                dateRangeFragment2.endCalendar.set(Calendar.MONTH, month);
                dateRangeFragment2.endCalendar.set(Calendar.DAY_OF_MONTH, day);
                String SDF2 = "MM/dd/yyyy";
                SimpleDateFormat dateFormat2 = new SimpleDateFormat(SDF2);
                dateRangeFragment2.endDateField.setText(dateFormat2.format(dateRangeFragment2.endCalendar.getTime()));
                break;

            default:
                app.callback2.DatePickerFragment datePickerFragment = (app.callback2.DatePickerFragment) target;
                // The full day is stored in the calendar even though the MM/yyyy pattern drops it
                // from the text shown.
                datePickerFragment.calendar.set(Calendar.YEAR, year);
                datePickerFragment.calendar.set(Calendar.MONTH, month);
                datePickerFragment.calendar.set(Calendar.DAY_OF_MONTH, day);
                String SDF3 = "MM/yyyy";
                SimpleDateFormat dateFormat3 = new SimpleDateFormat(SDF3);
                datePickerFragment.dateField.setText(dateFormat3.format(datePickerFragment.calendar.getTime()));
        }
    }
}
