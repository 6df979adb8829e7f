package app.availability;

import android.content.Context;

/** Answers for a service: its primary and its fallback version status (0 when absent). */
public interface AvailabilityProvider {
    int checkPrimary(Context context, String name, boolean allowUpdate);

    int checkFallback(Context context, String name);
}
