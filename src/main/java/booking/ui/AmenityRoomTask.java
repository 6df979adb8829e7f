/*
 * Runs one outcome of a schedule request on the activity that owns the callback, chosen by an
 * integer type. Type 1 clears the loading state. Type 3 reports a parse failure. Types 0 and 2,
 * and any other value, all show the same availability-fetch error. As a Runnable, it can be handed
 * to code that runs it later.
 */
package booking.ui;

import callbacks.ScheduleCallback;

import com.cyrarel.blackstonemanagement.booking.NewBooking.AmenityRoomScheduleActivity;

public final class AmenityRoomTask implements Runnable {
    public final int type;
    public final ScheduleCallback target;

    public AmenityRoomTask(ScheduleCallback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScheduleCallback callback = this.target;
        // Types 0 and 2 and the default branch give the same message, so only 1 and 3 act
        // differently.
        switch (this.type) {
            case 0:
                AmenityRoomScheduleActivity.showError((AmenityRoomScheduleActivity) callback.owner, "Failed to fetch room availability");
                break;
            // This is the only branch that ends the loading state started by
            // ActivityHolder.onMonthChanged.
            case 1:
                int i = AmenityRoomScheduleActivity.DEFAULT_FLAG;
                ((AmenityRoomScheduleActivity) callback.owner).setLoading(false);
                break;
            case 2:
                AmenityRoomScheduleActivity.showError((AmenityRoomScheduleActivity) callback.owner, "Failed to fetch room availability");
                break;
            case 3:
                AmenityRoomScheduleActivity.showError((AmenityRoomScheduleActivity) callback.owner, "Failed to parse room data");
                break;
            default:
                AmenityRoomScheduleActivity.showError((AmenityRoomScheduleActivity) callback.owner, "Failed to fetch room availability");
                break;
        }
    }
}
