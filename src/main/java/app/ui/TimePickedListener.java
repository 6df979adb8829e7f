/*
 * Time picker callback for the maintenance details screen. It writes the chosen time, with an AM
 * or PM suffix, into the "from" field in mode 0 or the "to" field otherwise.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.cyrarel.blackstonemanagement.MaintenanceDetailsActivity;

import java.util.Calendar;

public final class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
    public final int mode;
    public final MaintenanceDetailsActivity activity;

    public TimePickedListener(MaintenanceDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        switch (mode) {
            case 0:
                String fromAmPm = "";
                // A Calendar is set to the picked hour so that its AM_PM field can classify it.
                // Hours 0 to 11 give AM and hours 12 to 23 give PM.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);
                if (c.get(Calendar.AM_PM) == Calendar.AM) {
                    fromAmPm = "AM";
                } else if (c.get(Calendar.AM_PM) == Calendar.PM) {
                    fromAmPm = "PM";
                }
                // The hour stays on the 24-hour scale and the minute is not zero-padded. For
                // example, a pick of 14 and 5 displays as "14:5 PM".
                activity.timeFromInput.setText(hourOfDay + ":" + minute + " " + fromAmPm);
                break;

            default:
                String toAmPm = "";
                Calendar cal = Calendar.getInstance();
                // The same AM and PM derivation as mode 0, using a fresh Calendar so that the two
                // modes share no state.
                cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                cal.set(Calendar.MINUTE, minute);
                if (cal.get(Calendar.AM_PM) == Calendar.AM) {
                    toAmPm = "AM";
                } else if (cal.get(Calendar.AM_PM) == Calendar.PM) {
                    toAmPm = "PM";
                }
                // The "to" field gets the same unpadded 24-hour text. For example, 9 and 30 shows
                // as "9:30 AM".
                activity.timeToInput.setText(hourOfDay + ":" + minute + " " + toAmPm);
                break;
        }
    }
}
