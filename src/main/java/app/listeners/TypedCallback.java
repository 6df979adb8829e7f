/*
 * Handles OkHttp results for two screens, chosen by kind: kind 8 treats target as a
 * HomeDashboardView and reads an event-alert count; every other kind treats target as a
 * SeldaTroActivityList and parses conversations into InquiryItem rows. OkHttp invokes these
 * callbacks off the main thread, so each UI change is wrapped in a runnable and posted with
 * runOnUiThread. The runnables receive this callback, and the dispatching flag is passed through
 * unchanged.
 */
package app.listeners;






import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.e0_2;

import app.seldatro.InquiryItem;
import broadcast.BroadcastRunnable;
import dispatch.DispatchRunnable;
import app.ui.AlertVisibilityUpdater;
import app.ui.ClearAlertRunnable;

import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.seldatro.SeldaTroActivityList;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;



public final class TypedCallback implements Callback {
    public final Object target;

    /**
     * Selects the branch in both callbacks; a target whose class does not match the kind fails the
     * cast.
     */
    public int kind;

    /**
     * False unless set by the three-argument constructor; for kind 8 it is read as the
     * outside-user flag.
     */
    public boolean dispatching;

    public TypedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public TypedCallback(int kind, Object target, boolean dispatching) {
        this.kind = kind;
        this.target = target;
        this.dispatching = dispatching;
    }

    @Override
    public void onFailure(Call call, IOException e) {

        switch (kind) {
            // Network failure for alerts posts ClearAlertRunnable with mode 1 before the error
            // goes to e0_2.x.
            case 8:
                ClearAlertRunnable task = new ClearAlertRunnable(this, 1);
                ((HomeDashboardView) target).runOnUiThread(task);
                e0_2.x(e, new StringBuilder("Failed to fetch event alerts: "), "EventAlerts");
                return;
            default:

        Log.e("SeldaTroActivityList",
                "SeldaTroList Request Failure: " + e.getMessage(), e);
        // Any non-alert kind posts DispatchRunnable mode 2, carrying the dispatching flag.
        DispatchRunnable task2 = new DispatchRunnable(2, this, dispatching);
        ((SeldaTroActivityList) target).runOnUiThread(task2);
        return;

        }

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        switch (kind) {
            case 8:
                boolean outsideUser = dispatching;

                try {
                    ResponseBody body = response.body();
                    // A response without a body raises NullPointerException here, which the
                    // JSONException handler below does not catch.
                    Objects.requireNonNull(body);
                    String json = body.string();
                    Log.d("EventAlerts", "apiGetAlerts response: " + json);
                    JSONObject root = new JSONObject(json);
                    int success = root.optInt("success");
                    if (success == 1) {
                        JSONArray alerts = root.optJSONArray("list");
                        // A missing or non-array "list" counts as 0 alerts.
                        int alertsCount = alerts != null ? alerts.length() : 0;
                        Log.d("EventAlerts",
                                "success=1, alertsCount=" + alertsCount + ", outsideUser="
                                        + outsideUser);
                        AlertVisibilityUpdater updater =
                                new AlertVisibilityUpdater(alertsCount, this, outsideUser);
                        ((HomeDashboardView) target).runOnUiThread(updater);
                    } else {
                        // Any success value other than 1, including a missing field read as 0,
                        // posts ClearAlertRunnable mode 0.
                        Log.e("EventAlerts",
                                "apiGetAlerts success!=1, success=" + root.optInt(
                                        "success"));
                        ClearAlertRunnable clearTask =
                                new ClearAlertRunnable(this, 0);
                        ((HomeDashboardView) target).runOnUiThread(clearTask);
                    }
                } catch (org.json.JSONException e) {
                    // On a parse error nothing is posted to the UI thread.
                    e0_2.A(e, new StringBuilder("Error parsing JSON: "), "EventAlerts");
                }
                return;

            default:

        // The body is read once into raw; a missing body leaves raw empty.
        String raw = "";
        if (response.body() != null)
            raw = response.body().string();

        Log.d("SeldaTroActivityList", "SeldaTroList HTTP Code: " + response.code());
        Log.d("SeldaTroActivityList", "SeldaTroList Response: " + raw);

        SeldaTroActivityList activity = (SeldaTroActivityList) target;

        java.util.ArrayList<InquiryItem> list = new java.util.ArrayList<>();

        try {
            // An empty or blank body skips parsing, and the empty list is still posted below.
            if (raw == null || raw.trim().isEmpty()) {
                // Empty safe
            } else {
                org.json.JSONArray arr = null;

                // handle root-array JSON
                if (raw.trim().startsWith("[")) {
                    arr = new org.json.JSONArray(raw);
                } else {
                    org.json.JSONObject root = new org.json.JSONObject(raw);

                    // Try multiple keys
                    arr = root.optJSONArray("conversations");
                    if (arr == null) arr = root.optJSONArray("Conversations");
                    if (arr == null) arr = root.optJSONArray("data");
                    if (arr == null) arr = root.optJSONArray("Data");
                    if (arr == null) arr = root.optJSONArray("results");
                    if (arr == null) arr = root.optJSONArray("Results");
                }

                // If no key held an array the list stays empty.
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        org.json.JSONObject obj = arr.optJSONObject(i);
                        // Entries that are not JSON objects are skipped.
                        if (obj == null) continue;

                        // The fallbacks are evaluated innermost first and the outer key wins: an
                        // entry holding only "ID": 7 gets id 7, one holding none of the keys gets
                        // 0.
                        int id = obj.optInt("conversationId",
                                obj.optInt("ConversationID",
                                        obj.optInt("id",
                                                obj.optInt("ID", 0))));

                        // Candidates go to firstNonEmpty in priority order, with the literal last
                        // as the default title.
                        String topic = SeldaTroActivityList.firstNonEmpty(
                                obj.optString("topic", ""),
                                obj.optString("Topic", ""),
                                obj.optString("title", ""),
                                obj.optString("Title", ""),
                                obj.optString("subject", ""),
                                obj.optString("Subject", ""),
                                "Conversation"
                        );

                        String startedAt = SeldaTroActivityList.firstNonEmpty(
                                obj.optString("LatestConversation", ""),
                                obj.optString("startedAt", ""),
                                obj.optString("StartedAt", ""),
                                obj.optString("startDate", ""),
                                obj.optString("createdAt", ""),
                                obj.optString("CreatedDate", ""),
                                obj.optString("date", ""),
                                obj.optString("Date", ""),
                                ""
                        );

                        // Status falls back to "New" after StatusDisplay and Status.
                        String status = SeldaTroActivityList.firstNonEmpty(
                                obj.optString("StatusDisplay", ""),
                                obj.optString("Status", ""),
                                "New"
                        );

                        int unread = obj.optInt("UnreadCount",
                                obj.optInt("unreadCount",
                                        obj.optInt("Unread", 0)));

                        String date = SeldaTroActivityList.formatDate(startedAt);
                        // With status "Open" and a formatted date D this gives "Open - D"; an
                        // empty formatted date leaves just "Open".
                        String statusText = status + (date.isEmpty() ? "" : " - " + date);

                        list.add(new InquiryItem(id, topic, statusText, status, unread));
                    }
                }
            }
        } catch (JSONException e) {
            // A parse error stops the loop, but items added before it stay in list and are still
            // posted.
            Log.e("SeldaTroActivityList", "SeldaTroList Parse error: " + e.getMessage(), e);
        }

        // BroadcastRunnable mode 2 receives the list on every path through this branch, even when
        // it is empty.
        BroadcastRunnable task = new BroadcastRunnable(2, this, list, dispatching);
        activity.runOnUiThread(task);
        return;

        }

    }
}
