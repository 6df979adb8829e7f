package app.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the Play services fused location client, which needs Google Play services on the
 * device: the fix is the last one the platform's LocationManager knows (GPS first, then network).
 */
public class LocationClient {
    private final LocationManager manager;

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public PendingFix requestLocation() {
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) {
            fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return new PendingFix(Tasks.forResult(fix));
    }

    /** The fix asked for; the listener hears it on the screen's thread. */
    public static final class PendingFix {
        private final Task<Location> task;

        PendingFix(Task<Location> task) {
            this.task = task;
        }

        public void addSuccessListener(Activity activity, OnSuccessListener<Location> listener) {
            task.addOnSuccessListener(activity, listener);
        }
    }
}
