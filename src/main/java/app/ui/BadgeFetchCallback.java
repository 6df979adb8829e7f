/*
 * Counts unread conversations in an HTTP response and posts the total to the dashboard's UI
 * thread. It also ends the dashboard's loading state when an image load finishes or fails. OkHttp
 * calls onFailure or onResponse on a background thread. onResponse finds a JSON array of
 * conversations, adds up each entry's unread field, and runs a BadgeUpdateRunnable with the sum on
 * the UI thread. The dashboard reference, set once in the constructor, is the only state the
 * network and image callbacks share.
 */
package app.ui;

import android.util.Log;

import tasks.BadgeUpdateRunnable;
import app.image.ImageLoadListener;

import com.cyrarel.blackstonemanagement.HomeDashboardView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BadgeFetchCallback implements Callback, ImageLoadListener {
    public final HomeDashboardView view;

    public BadgeFetchCallback(HomeDashboardView homeDashboardView) {
        this.view = homeDashboardView;
    }

    @Override
    public final void onImageLoadDone() {
        this.view.setLoadingState(false);
    }

    @Override
    public final void onImageError(Exception e) {
        this.view.setLoadingState(false);
        Log.e("OwnerPortal", "Error loading image: " + e.getMessage());
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // Only logs the error; no BadgeUpdateRunnable is posted on this path, unlike every path
        // through onResponse.
        Log.e("OwnerPortal", "SeldaTro badge fetch failed: " + iOException.getMessage(), iOException);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // A missing body is treated as empty text, which skips parsing and posts a count of zero.
        String string = response.body() != null ? response.body().string() : "";
        int unreadCount = 0;
        if (string != null && !string.trim().isEmpty()) {
            try {
                // The list comes either as a bare array or wrapped in an object under one of several keys
                JSONArray conversations;
                // Keys are tried in order and the first one holding an array wins. For
                // {"data":[...]} the first two lookups return null and the third succeeds. If no
                // key matches, conversations stays null and the count stays zero.
                if (string.trim().startsWith("[")) {
                    conversations = new JSONArray(string);
                } else {
                    JSONObject wrapper = new JSONObject(string);
                    conversations = wrapper.optJSONArray("conversations");
                    if (conversations == null) {
                        conversations = wrapper.optJSONArray("Conversations");
                    }
                    if (conversations == null) {
                        conversations = wrapper.optJSONArray("data");
                    }
                    if (conversations == null) {
                        conversations = wrapper.optJSONArray("Data");
                    }
                    if (conversations == null) {
                        conversations = wrapper.optJSONArray("results");
                    }
                    if (conversations == null) {
                        conversations = wrapper.optJSONArray("Results");
                    }
                }
                if (conversations != null) {
                    for (int index = 0; index < conversations.length(); index++) {
                        JSONObject conversation = conversations.optJSONObject(index);
                        // Array entries that are not JSON objects are skipped rather than failing
                        // the whole count.
                        if (conversation != null) {
                            // The field is read as UnreadCount, then unreadCount, then Unread,
                            // defaulting to 0. Negative values are clamped to zero so they cannot
                            // lower the total. Example: entries with UnreadCount 3, unreadCount 2
                            // and Unread -1 add 3 + 2 + 0 = 5.
                            unreadCount += Math.max(conversation.optInt("UnreadCount",
                                    conversation.optInt("unreadCount", conversation.optInt("Unread", 0))), 0);
                        }
                    }
                }
            } catch (JSONException e) {
                // Only the JSONArray and JSONObject constructors can throw here, since the loop
                // uses opt methods. So a parse error always leaves the count at zero, and that
                // zero is still posted below.
                Log.e("OwnerPortal", "SeldaTro badge parse error: " + e.getMessage(), e);
            }
        }
        // Runs for every response, including empty or unparsable ones, so the view work happens on
        // the UI thread rather than the OkHttp thread.
        this.view.runOnUiThread(new BadgeUpdateRunnable(unreadCount, 2, this));
    }
}
