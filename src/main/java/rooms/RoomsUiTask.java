/*
 * Runs on the UI thread once room parsing ends, picking between redrawing the list and showing an
 * error toast.
 */
package rooms;

import android.widget.Toast;

import com.cyrarel.blackstonemanagement.booking.AmenityRoom.AmenityRoomsActivity;

/** The parsed rooms: 0 the list shows them, 1 they could not be read. */
public final class RoomsUiTask implements Runnable {
    public final AmenityRoomsActivity activity;
    public final int kind;

    public RoomsUiTask(AmenityRoomsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only 0 counts as success, so any other kind shows the parse error.
        if (kind == 0) {
            // Redraws every row from whatever the adapter holds now.
            activity.roomAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity, "Failed to parse room data", Toast.LENGTH_SHORT).show();
        }
    }
}
