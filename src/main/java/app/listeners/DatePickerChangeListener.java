/*
 * Keeps the day, month and year pickers of the date-of-birth dialog on a real date no later than a
 * reference calendar. After any wheel moves, it reads all three pickers and shortens the day to
 * fit the chosen month. If the result lies after the reference, it snaps all three back to the
 * reference date. One instance is registered on all three pickers, and the arguments saying which
 * picker moved are not used.
 */
package app.listeners;

import android.widget.NumberPicker;

import com.cyrarel.blackstonemanagement.poolpass.AddPoolMemberActivity;

import java.util.Calendar;

public final class DatePickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final AddPoolMemberActivity activity;
    /**
     * Upper bound for the date. The dialog passes the moment it was opened, so the latest date
     * allowed is today.
     */
    public final Calendar calendar;
    public final NumberPicker monthPicker;
    public final NumberPicker yearPicker;
    public final NumberPicker dayPicker;

    public DatePickerChangeListener(AddPoolMemberActivity addPoolMemberActivity, NumberPicker numberPicker, NumberPicker numberPicker2, NumberPicker numberPicker3, Calendar calendar) {
        this.activity = addPoolMemberActivity;
        this.yearPicker = numberPicker;
        this.monthPicker = numberPicker2;
        this.dayPicker = numberPicker3;
        this.calendar = calendar;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        int i3 = AddPoolMemberActivity.DEFAULT_CODE;
        this.activity.getClass();
        NumberPicker numberPicker2 = this.yearPicker;
        int value = numberPicker2.getValue();
        NumberPicker numberPicker3 = this.monthPicker;
        int value2 = numberPicker3.getValue();
        NumberPicker numberPicker4 = this.dayPicker;
        int value3 = numberPicker4.getValue();
        Calendar instance = Calendar.getInstance();
        // start on the 1st so a short month does not roll over before its length is read
        instance.set(5, 1);
        instance.set(1, value);
        instance.set(2, value2);
        // clamp the day to the length of the chosen month
        int actualMaximum = instance.getActualMaximum(5);
        // Example: year 2023, month value 1 (February) and day 31 give a maximum of 28, so the day
        // picker is set to 28.
        if (value3 > actualMaximum) {
            numberPicker4.setValue(actualMaximum);
            value3 = actualMaximum;
        }
        Calendar instance2 = Calendar.getInstance();
        // Set to midnight with zero milliseconds, so a date equal to the reference's own date is
        // not after it, because the reference carries the current time of day.
        instance2.set(value, value2, value3, 0, 0, 0);
        instance2.set(14, 0);
        Calendar calendar = this.calendar;
        // a date after the reference date is reset to it
        if (instance2.after(calendar)) {
            numberPicker2.setValue(calendar.get(1));
            numberPicker3.setValue(calendar.get(2));
            numberPicker4.setValue(calendar.get(5));
        }
    }
}
