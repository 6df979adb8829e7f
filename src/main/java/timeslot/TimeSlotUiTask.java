/*
 * Runs on the UI thread when fetching time slots fails. It stops the spinner and then tells the
 * user why.
 */
package timeslot;

import android.view.View;
import android.widget.Toast;

import com.cyrarel.blackstonemanagement.booking.NewBooking.TimeSlotSelectionActivity;

import app.base.CallbackDispatcher;

/** The free time slots could not be had (0 network, 1 HTTP, 2 the server's refusal, 3 bad data). */
public final class TimeSlotUiTask implements Runnable {
    public final CallbackDispatcher callback;
    public final int kind;

    public TimeSlotUiTask(CallbackDispatcher callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The callback's target has to be the time slot screen, or this cast throws.
        TimeSlotSelectionActivity activity = (TimeSlotSelectionActivity) callback.target;
        // The spinner is hidden for every kind, so the screen never stays in its loading state.
        activity.progressBar.setVisibility(View.GONE);
        // Kinds 0, 1 and 2 all show the fetch message, and only 3 shows the parse message.
        Toast.makeText(activity, kind == 3 ? "Failed to parse time slots" : "Failed to fetch time slots", Toast.LENGTH_SHORT).show();
    }
}
