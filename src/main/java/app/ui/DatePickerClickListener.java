/*
 * Opens a date picker for one end of a date range kept by a DateRangeFragment when a view is
 * clicked. kind 0 seeds the dialog from startCalendar, and any other kind seeds it from
 * endCalendar. The chosen date goes only to the supplied OnDateSetListener, so the calendars
 * change only if that listener writes them back.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.view.View;

import com.cyrarel.blackstonemanagement.ParkingRequestActivity;

import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int kind;
    public final ParkingRequestActivity.DateRangeFragment fragment;
    public final android.app.DatePickerDialog.OnDateSetListener listener;

    public DatePickerClickListener(ParkingRequestActivity.DateRangeFragment fragment, android.app.DatePickerDialog.OnDateSetListener listener, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ParkingRequestActivity.DateRangeFragment dateRangeFragment = (ParkingRequestActivity.DateRangeFragment)fragment;
                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the three fields
                // pass straight through unadjusted, and the dialog opens on the date startCalendar
                // holds now.
                new android.app.DatePickerDialog(dateRangeFragment.n(), listener, dateRangeFragment.startCalendar.get(Calendar.YEAR), dateRangeFragment.startCalendar.get(Calendar.MONTH), dateRangeFragment.startCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            default:
                ParkingRequestActivity.DateRangeFragment dateRangeFragment2 = (ParkingRequestActivity.DateRangeFragment)fragment;
                // This matches the start branch but is seeded from endCalendar, so a repeated pick
                // opens on the last end date rather than on today.
                new android.app.DatePickerDialog(dateRangeFragment2.n(), listener, dateRangeFragment2.endCalendar.get(Calendar.YEAR), dateRangeFragment2.endCalendar.get(Calendar.MONTH), dateRangeFragment2.endCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }
}
