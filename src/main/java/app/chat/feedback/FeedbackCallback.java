/*
 * Plays two roles. As an OkHttp callback it only logs the outcome of a feedback request under the
 * "ChatActivity" tag. As an availability checker it combines a primary and a fallback check into a
 * ConnectionResult.
 */
package app.chat.feedback;

import android.content.Context;
import android.util.Log;

import app.availability.AvailabilityChecker;
import app.availability.AvailabilityProvider;
import app.connection.ConnectionResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FeedbackCallback implements Callback, AvailabilityChecker {
    public static FeedbackCallback instance;

    @Override // app.availability.AvailabilityChecker
    public ConnectionResult checkAvailability(Context context, String str, AvailabilityProvider availabilityProvider) {
        ConnectionResult connectionResult = new ConnectionResult();
        // The primary check runs first, and a nonzero result sets status 1 and skips the fallback.
        // With primary 0 and fallback 2, status becomes -1. With both 0, status keeps its
        // ConnectionResult default.
        int primary = availabilityProvider.checkPrimary(context, str, true);
        connectionResult.primary = primary;
        if (primary != 0) {
            connectionResult.status = 1;
        } else {
            connectionResult.fallback = availabilityProvider.checkFallback(context, str);
            if (connectionResult.fallback != 0) {
                connectionResult.status = -1;
            }
        }
        return connectionResult;
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException iOException) {
        Log.d("ChatActivity", "Feedback failed: " + iOException.getMessage());
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        Log.d("ChatActivity", "Feedback code: " + response.code());
    }
}
