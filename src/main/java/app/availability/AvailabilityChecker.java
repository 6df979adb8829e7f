package app.availability;

import android.content.Context;

import app.connection.ConnectionResult;

/** Decides from a provider's two answers whether a service can be used. */
public interface AvailabilityChecker {
    ConnectionResult checkAvailability(Context context, String name, AvailabilityProvider provider);
}
