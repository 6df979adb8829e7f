/*
 * Handles the buttons on the time-slot screen. Action 0 continues to the booking form only when
 * both a start and an end time are chosen. It passes the date, the raw times, their display labels
 * and the room details. Otherwise it shows a prompt on the screen. Every other action closes the
 * screen.
 */
package booking.ui;

import android.content.Intent;
import android.view.View;

import com.cyrarel.blackstonemanagement.booking.NewBooking.NewBookingForm;
import com.cyrarel.blackstonemanagement.booking.NewBooking.TimeSlotSelectionActivity;

import java.text.SimpleDateFormat;

public final class TimeSlotClickListener implements View.OnClickListener {
    public final int action;
    public final TimeSlotSelectionActivity activity;

    public TimeSlotClickListener(TimeSlotSelectionActivity timeSlotSelectionActivity, int n) {
        this.action = n;
        this.activity = timeSlotSelectionActivity;
    }

    @Override
    public final void onClick(View view) {
        TimeSlotSelectionActivity timeSlotSelectionActivity = this.activity;
        switch (this.action) {
            case 0:
                // Both ends are needed; with one missing, the user stays here and sees the message
                // below.
                if (timeSlotSelectionActivity.selectedStartTime != null && timeSlotSelectionActivity.selectedEndTime != null) {
                    Intent intent = new Intent(timeSlotSelectionActivity, NewBookingForm.class);
                    intent.putExtra("SELECTED_DATE", timeSlotSelectionActivity.selectedDate);
                    intent.putExtra("START_TIME", timeSlotSelectionActivity.selectedStartTime);
                    intent.putExtra("END_TIME", timeSlotSelectionActivity.selectedEndTime);
                    // The display labels go under the FORMAT_ keys, next to the raw START_TIME and
                    // END_TIME values.
                    intent.putExtra("FORMAT_END_TIME", timeSlotSelectionActivity.selectedEndLabel);
                    intent.putExtra("FORMAT_START_TIME", timeSlotSelectionActivity.selectedStartLabel);
                    intent.putExtra("roomId", timeSlotSelectionActivity.roomId);
                    intent.putExtra("roomName", timeSlotSelectionActivity.roomName);
                    intent.putExtra("roomSize", timeSlotSelectionActivity.roomSize);
                    intent.putExtra("roomDeposit", timeSlotSelectionActivity.roomDeposit);
                    intent.putExtra("rateType", timeSlotSelectionActivity.rateType);
                    intent.putExtra("rentAgreementUrl", timeSlotSelectionActivity.rentAgreementUrl);
                    timeSlotSelectionActivity.startActivity(intent);
                    break;
                }
                // The prompt stays in selectionLabel until something else changes it.
                timeSlotSelectionActivity.selectionLabel.setText("Please select a valid start and end time.");
                break;
            case 1:
                SimpleDateFormat timeFormat0 = TimeSlotSelectionActivity.TIME_24_FORMAT;
                // Closing returns to whichever screen opened this one.
                timeSlotSelectionActivity.finish();
                break;
            default:
                SimpleDateFormat timeFormat1 = TimeSlotSelectionActivity.TIME_24_FORMAT;
                timeSlotSelectionActivity.finish();
        }
    }
}
