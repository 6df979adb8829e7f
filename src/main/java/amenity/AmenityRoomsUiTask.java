package amenity;

import android.widget.Toast;

import com.cyrarel.blackstonemanagement.booking.AmenityRoom.AmenityRoomsActivity;

import app.base.CallbackDispatcher;

/**
 * The room list reply's UI steps: 0 the reply came (loading ends), 1 to 4 it failed (HTTP, the
 * server's refusal, bad data, the network) and a toast says so.
 */
public final class AmenityRoomsUiTask implements Runnable {
    public final CallbackDispatcher callback;
    public final int kind;

    public AmenityRoomsUiTask(CallbackDispatcher callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        AmenityRoomsActivity activity = (AmenityRoomsActivity) callback.target;
        activity.setLoading(false);
        if (kind != 0) {
            Toast.makeText(activity, kind == 3 ? "Failed to parse room data" : "Failed to fetch rooms", Toast.LENGTH_SHORT).show();
        }
    }
}
