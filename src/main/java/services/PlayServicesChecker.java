package services;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

/** Whether Google Play services, which push registration needs, is on this device. */
public final class PlayServicesChecker {
    public static final PlayServicesChecker INSTANCE = new PlayServicesChecker();

    public int checkAvailability(Context context, int minVersion) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minVersion);
    }

    public boolean isUserResolvable(int status) {
        return GoogleApiAvailability.getInstance().isUserResolvableError(status);
    }
}
