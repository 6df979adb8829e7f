package app.listeners;

import events.Loader;
import events.Requester;
import events.Weight;
import events.Wrapper;

import reactive.Closer;
import reactive.Disposable;
import reactive.Observer;

import requests.Request;
import builders.RequestBuilder;
import tasks.HandlerCallback;
import tasks.Task;
import app.dialog.AlertDialogBuilder;
import formatting.Appender;
import formatting.Item;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.e0_2;

import app.seldatro.InquiryItem;
import broadcast.BroadcastRunnable;
import dispatch.DispatchRunnable;
import holder.Base;
import app.holder.Dispatcher;
import app.libraries.TaggedHolder;
import app.ui.AlertVisibilityUpdater;
import app.ui.ClearAlertRunnable;

import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.seldatro.SeldaTroActivityList;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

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

import options.Options;

/**
 * One class serves several roles, chosen by kind and by the constructor used. The runtime type of
 * target depends on that role, so calling a method meant for another role fails with
 * ClassCastException.
 */
public final class TypedCallback implements Observer, androidx.lifecycle.B_2, Appender,
        Requester, n.v_2, Callback {
    public final Object target;
    public int kind;
    public boolean dispatching;

    /**
     * Kind 3 gets a main-looper Handler, which runOrPost needs. Every other kind gets an empty
     * ArrayList.
     */
    public TypedCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.target = new Handler(Looper.getMainLooper(), new HandlerCallback(0));
                return;
            default:
                this.target = new ArrayList<>();
                return;
        }
    }

    public TypedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public TypedCallback(p0.j_2 inputFilter, boolean dispatching) {
        this(9, inputFilter);
        this.dispatching = dispatching;
    }

    public TypedCallback(Options options) {
        this.kind = 11;
        this.dispatching = false;
        this.target = new AlertDialogBuilder(11);
    }

    public TypedCallback(Base delegate, TaggedHolder callback) {
        this.kind = 2;
        this.target = callback;
        this.dispatching = false;
    }

    public TypedCallback(boolean dispatching, Loader target) {
        this.kind = 6;
        this.target = target;
        this.dispatching = dispatching;
    }

    public TypedCallback(StringBuilder builder) {
        this.kind = 4;
        this.target = builder;
        this.dispatching = true;
    }

    @Override
    public Request build() {
        RequestBuilder requestBuilder = new RequestBuilder();
        // The dispatching flag picks the thick or thin weight. Target must be a Loader here.
        requestBuilder.weight = dispatching ? Weight.TYPE_THICK : Weight.TYPE_THIN;
        Dispatcher dispatcher = new Dispatcher(9, false);
        dispatcher.loader = (Loader) target;
        requestBuilder.wrapper = new Wrapper(dispatcher);
        return new Request(requestBuilder, 0);
    }

    @Override
    public void append(Item capability, int delta) {
        StringBuilder b = (StringBuilder) target;
 
        // Here dispatching marks the first item, and the StringBuilder constructor starts it as
        // true. Appending 3 and then 5 gives "3, 5", with no leading separator.
        if (dispatching) {
            dispatching = false;
        } else {
            b.append(", ");
        }
        b.append(delta);
    }

    public boolean isDispatching() {
        return dispatching;
    }

    @Override
    public void d(n.k_2 menu, boolean allMenusAreClosing) {
        // The flag is set for the whole close, so a nested call made while the panel closes
        // returns at once instead of recursing.
        if (dispatching) {
            return;
        }

        dispatching = true;
        app.base.G_2 menuHost = (app.base.G_2) target;
        ActionMenuView mv = menuHost.a.a.d0;
        if (mv != null) {
            o.k_2 presenter = mv.w0;
            if (presenter != null) {
                presenter.c();
                n.u_2 popup = presenter.u0;
                if (popup != null && popup.b()) {
                    popup.j.dismiss();
                }
            }
        }
        menuHost.b.onPanelClosed(108, menu);

        dispatching = false;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Once onError or setDone has set the flag, later subscriptions are closed quietly instead
        // of being forwarded.
        if (dispatching) {
            if (d instanceof Closeable) {
                Closer.closeQuietly((Closeable) d);
            }
        } else {
            ((Observer) target).onSubscribe(d);
        }
    }

    @Override
    public void onError(Throwable error) {
        // This marks the stream as ended, so any later onSubscribe closes its Disposable.
        dispatching = true;

        ((Observer) target).onError(error);
    }

    @Override
    public void f0(Object result) {
        // Target must be a TaggedHolder whose payload is a SignInHubActivity. The activity returns
        // its stored result and finishes.
        dispatching = true;

        TaggedHolder holder = (TaggedHolder) target;
        SignInHubActivity activity = (SignInHubActivity) holder.payload;
        activity.setResult(activity.C0, activity.D0);
        activity.finish();
    }

    @Override
    public boolean g(n.k_2 subMenu) {
        ((app.base.G_2) target).b.onMenuOpened(108, subMenu);
        return true;
    }

    /**
     * Runs the task inline unless forcePost is set or a task is already running on this instance.
     * Otherwise it posts message 1 to the main-looper handler, so nested calls run later rather
     * than recursively. The task runs while holding this object's lock.
     */
    public synchronized void runOrPost(Task task, boolean forcePost) {
        if (!forcePost && !dispatching) {
            dispatching = true;
            task.run();
            dispatching = false;
        } else {
            Message msg = ((Handler) target).obtainMessage(1, task);
            msg.sendToTarget();
        }
    }

    public void setDispatching(boolean dispatching) {
        // Setting the current value again does nothing. Switching off also resets the builder's
        // pending count to 0 under the builder's own lock.
        if (dispatching == this.dispatching) {
            return;
        }
        this.dispatching = dispatching;
        if (!dispatching) {
            AlertDialogBuilder v =
                (AlertDialogBuilder) target;
            synchronized (v.lock) {
                v.pending = 0;
            }
        }
    }

    public boolean acceptText(int maxLength, CharSequence dstSource) {
        // Rejects a null source, a negative maxLength, or a maxLength greater than the source
        // length.
        if (dstSource == null ||
            maxLength < 0 ||
            dstSource.length() - maxLength < 0) {
            throw new IllegalArgumentException();
        }
        p0.j_2 filter = (p0.j_2) target;
        if (filter == null) {
            return isDispatching();
        }
        int filterResult =
            filter.a(maxLength, dstSource);
        // Filter result 0 accepts and 1 rejects. Any other result, or a null filter, falls back to
        // the dispatching flag.
        if (filterResult == 0) {
            return true;
        }
        if (filterResult == 1) {
            return false;
        }
        return isDispatching();
    }

    @Override
    public void setDone(boolean done) {
        dispatching = true;
        ((Observer) target).setDone(done);
    }

    @Override
    public void setProgress(int bytesRead) {
        ((Observer) target).setProgress(bytesRead);
    }

    public TypedCallback(int kind, Object target, boolean dispatching) {
        this.kind = kind;
        this.target = target;
        this.dispatching = dispatching;
    }

    @Override
    public void onFailure(Call call, IOException e) {

        // Kind 8 is the dashboard alerts request. Every other kind treats target as the contact
        // board list.
        switch (kind) {
            case 8:
                ClearAlertRunnable task = new ClearAlertRunnable(this, 1);
                ((HomeDashboardView) target).runOnUiThread(task);
                e0_2.x(e, new StringBuilder("Failed to fetch event alerts: "), "EventAlerts");
                return;
            default:

        Log.e("SeldaTroActivityList",
                "SeldaTroList Request Failure: " + e.getMessage(), e);
        DispatchRunnable task2 = new DispatchRunnable(2, this, dispatching);
        ((SeldaTroActivityList) target).runOnUiThread(task2);
        return;

        }

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        switch (kind) {
            case 8:
                // The flag is captured before parsing and handed to the UI runnable.
                boolean outsideUser = dispatching;

                try {
                    ResponseBody body = response.body();
                    // A null body throws NullPointerException out of onResponse. The JSONException
                    // catch below does not handle it.
                    Objects.requireNonNull(body);
                    String json = body.string();
                    Log.d("EventAlerts", "apiGetAlerts response: " + json);
                    JSONObject root = new JSONObject(json);
                    int success = root.optInt("success");
                    // A missing success key reads as 0, so it clears the alert just like an
                    // explicit failure.
                    if (success == 1) {
                        JSONArray alerts = root.optJSONArray("list");
                        // A missing or non-array list counts as 0 alerts.
                        int alertsCount = alerts != null ? alerts.length() : 0;
                        Log.d("EventAlerts",
                                "success=1, alertsCount=" + alertsCount + ", outsideUser="
                                        + outsideUser);
                        AlertVisibilityUpdater updater =
                                new AlertVisibilityUpdater(alertsCount, this, outsideUser);
                        ((HomeDashboardView) target).runOnUiThread(updater);
                    } else {
                        Log.e("EventAlerts",
                                "apiGetAlerts success!=1, success=" + root.optInt(
                                        "success"));
                        ClearAlertRunnable clearTask =
                                new ClearAlertRunnable(this, 0);
                        ((HomeDashboardView) target).runOnUiThread(clearTask);
                    }
                } catch (org.json.JSONException e) {
                    // On a parse error nothing is posted to the UI, so the alert display keeps its
                    // previous state.
                    e0_2.A(e, new StringBuilder("Error parsing JSON: "), "EventAlerts");
                }
                return;

            default:

        // The body can be read only once, so it is kept in raw for both logging and parsing.
        String raw = "";
        if (response.body() != null)
            raw = response.body().string();

        Log.d("SeldaTroActivityList", "SeldaTroList HTTP Code: " + response.code());
        Log.d("SeldaTroActivityList", "SeldaTroList Response: " + raw);

        SeldaTroActivityList activity = (SeldaTroActivityList) target;

        java.util.ArrayList<InquiryItem> list = new java.util.ArrayList<>();

        try {
            // An empty or blank body yields an empty list, which is still posted below.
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

                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        org.json.JSONObject obj = arr.optJSONObject(i);
                        // Entries that are not objects are skipped without stopping the loop.
                        if (obj == null) continue;

                        // Each key is tried in turn. An entry with none of them gets id 0.
                        int id = obj.optInt("conversationId",
                                obj.optInt("ConversationID",
                                        obj.optInt("id",
                                                obj.optInt("ID", 0))));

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

                        String status = SeldaTroActivityList.firstNonEmpty(
                                obj.optString("StatusDisplay", ""),
                                obj.optString("Status", ""),
                                "New"
                        );

                        int unread = obj.optInt("UnreadCount",
                                obj.optInt("unreadCount",
                                        obj.optInt("Unread", 0)));

                        String date = SeldaTroActivityList.formatDate(startedAt);
                        // For example, status "New" with a formatted date X gives "New - X". An
                        // empty date gives just "New".
                        String statusText = status + (date.isEmpty() ? "" : " - " + date);

                        list.add(new InquiryItem(id, topic, statusText, status, unread));
                    }
                }
            }
        } catch (JSONException e) {
            // Items parsed before the error stay in the list and are still posted.
            Log.e("SeldaTroActivityList", "SeldaTroList Parse error: " + e.getMessage(), e);
        }

        // The list is always handed to the UI thread, even when it is empty.
        BroadcastRunnable task = new BroadcastRunnable(2, this, list, dispatching);
        activity.runOnUiThread(task);
        return;

        }

    }

    @Override
    public String toString() {
        // Kind 2 reports the wrapped holder's text. Every other kind uses the default identity
        // string.
        switch (kind) {
            case 2:
                return ((TaggedHolder) target).toString();
            default:
                return super.toString();
        }
    }

}
