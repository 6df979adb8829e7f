/*
 * Routes OkHttp results for several screens through one Callback, picking the screen by kind: 0
 * portal code check on the home view, 1 meet-board list, 2 statement request, 4 new booking, and
 * any other value event alerts. target must be the activity that its kind expects, because each
 * branch casts it. OkHttp calls these methods on its own worker threads, so all UI work is handed
 * to runOnUiThread as small runnables that carry this handler and a numeric action. Parsing,
 * logging and preference writes happen in place. Kind 3 has no branch of its own and falls into
 * the event-alerts default.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.HomeViewActivity;
import com.cyrarel.blackstonemanagement.MeetBoardActivity;
import com.cyrarel.blackstonemanagement.RequestStatement;
import com.cyrarel.blackstonemanagement.booking.NewBooking.NewBookingForm;
import com.cyrarel.blackstonemanagement.eventalerts.EventAlertsActivity;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.cyrarel.blackstonemanagement.eventalerts.EventAlertItem;
import app.alerts.EventAlertsTask;
import app.runner.DispatchRunnable;
import app.runner.TaskRunnable;
import app.tasks.ActionRunnable;
import app.util.RestResponseChecker;
import logging.LogHelper;

public final class CallbackHandler implements Callback {
    /**
     * The activity that receives results; its required class depends on kind.
     */
    public Object target;
    /**
     * Fixed at construction, so one handler serves one kind of request.
     */
    public final int kind;

    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        switch (kind) {
            case 0: {
                // Home view: the exception goes to the UI thread inside DispatchRunnable action
                // 24.
                DispatchRunnable task = new DispatchRunnable(this, 24, e);
                ((HomeViewActivity) target).runOnUiThread(task);
                return;
            }
            case 1: {
                Log.e("Meet-Board-Activity", "API call failed: " + e.getMessage());
                // Meet board: ActionRunnable 2 does not receive the exception; only the log line
                // carries its message.
                ActionRunnable task = new ActionRunnable(2);
                ((MeetBoardActivity) target).runOnUiThread(task);
                return;
            }
            case 2: {
                UiTaskRunnable task = new UiTaskRunnable(this, 15, e);
                ((RequestStatement) target).runOnUiThread(task);
                // The stack trace is printed once the UI task is queued, not once it runs.
                e.printStackTrace();
                return;
            }
            case 4: {
                UiTaskRunnable task = new UiTaskRunnable(this, 26, e);
                ((NewBookingForm) target).runOnUiThread(task);
                return;
            }
            default: {
                // Event alerts, and any kind without its own case: EventAlertsTask 0 is queued
                // before the e0_2.x call.
                EventAlertsTask task = new EventAlertsTask(this, 0);
                ((EventAlertsActivity) target).runOnUiThread(task);
                androidx.fragment.app.e0_2.x(e, new StringBuilder("Failed to fetch event alerts: "), "EventAlerts");
                return;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        switch (kind) {
            case 0: {
                boolean successful = response.isSuccessful();
                HomeViewActivity activity = (HomeViewActivity) target;
                VerifyCodeRunnable resultTask;
                // A portal code check counts as successful only with an HTTP 2xx and a body;
                // anything else posts VerifyCodeRunnable 2.
                if (successful && response.body() != null) {
                    String body = response.body().string();
                    LogHelper.logConcat("apiVerifyPortalCheckCode: ", body, "HomeViewActivity");
                    try {
                        JSONObject json = new JSONObject(body);
                        // getInt throws JSONException when "success" is missing or not numeric, so
                        // such a body takes the parse-error path (VerifyCodeRunnable 1), not the
                        // not-successful path.
                        json.getInt("success");
                        Runnable runnable;
                        // With success equal to 1, the code is saved as owner_portal_token and
                        // passed to DispatchRunnable 25; any other value posts VerifyCodeRunnable
                        // 0. For example, {"success":1,"code":"X"} stores X.
                        if (json.optInt("success") == 1) {
                            String code = json.getString("code");
                            Context context = activity;
                            // getString above has already thrown if code is absent, so this
                            // optString reads the same value.
                            String token = json.optString("code");
                            PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                                    .putString("owner_portal_token", token).commit();
                            runnable = new DispatchRunnable(this, 25, code);
                        } else {
                            runnable = new VerifyCodeRunnable(this, 0);
                        }
                        activity.runOnUiThread(runnable);
                        // Returning here skips the shared runOnUiThread below, which posts only
                        // the error runnables.
                        return;
                    } catch (JSONException e) {
                        Log.e("HomeViewActivity", "JSON parsing error: " + e.getMessage());
                        resultTask = new VerifyCodeRunnable(this, 1);
                    }
                } else {
                    Log.e("HomeViewActivity", "Request was not successful or response body is null");
                    resultTask = new VerifyCodeRunnable(this, 2);
                }
                activity.runOnUiThread(resultTask);
                return;
            }
            case 1: {
                String body = response.body().string();
                String error;
                // A null body string leads to "No response" being logged and nothing more.
                if (body == null) {
                    error = "No response";
                } else {
                    Log.d("Meet-Board-Activity", "API call success. Response: ".concat(body));
                    JSONObject json;
                    try {
                        json = new JSONObject(body);
                    } catch (JSONException e) {
                        // A body that is not a JSON object returns after the e0_2.A call, with no
                        // UI task.
                        androidx.fragment.app.e0_2.A(e, new StringBuilder("Error parsing response: "),
                                "Meet-Board-Activity");
                        return;
                    }
                    // A list is saved only when RestResponseChecker accepts the response and a
                    // result array is present. The array is committed as JSON text under
                    // board_list before TaskRunnable 27 is queued.
                    if (RestResponseChecker.isSuccess(json)) {
                        JSONArray boards = json.optJSONArray("result");
                        if (boards == null) {
                            Log.e("Meet-Board-Activity", "No board list in response.");
                            return;
                        }
                        MeetBoardActivity activity = (MeetBoardActivity) target;
                        BlackstoneApp app = activity.app;
                        String boardList = boards.toString();
                        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("board_list", boardList)
                                .commit();
                        activity.runOnUiThread(new TaskRunnable(27, this));
                        return;
                    }
                    // Reached when the checker rejects the response; that case is only logged.
                    error = "API response error";
                }
                Log.e("Meet-Board-Activity", error);
                return;
            }
            case 2: {
                boolean successful = response.isSuccessful();
                ((RequestStatement) target).runOnUiThread(successful
                        ? new ActivityRunnable(3, this)
                        : new UiTaskRunnable(this, 14, response));
                return;
            }
            case 4: {
                String body;
                // New booking: the body text, or the "No response body" placeholder, goes to
                // UiTaskRunnable 25 whatever the HTTP status.
                if (response.body() != null) {
                    body = response.body().string();
                } else {
                    body = "No response body";
                }
                Log.d("API Response", "Response: " + body);
                UiTaskRunnable task = new UiTaskRunnable(this, 25, body);
                ((NewBookingForm) target).runOnUiThread(task);
                return;
            }
            default: {
                // Event alerts: EventAlertsTask 1 is posted first, before the body is read,
                // whatever the outcome.
                EventAlertsTask startTask = new EventAlertsTask(this, 1);
                EventAlertsActivity activity = (EventAlertsActivity) target;
                activity.runOnUiThread(startTask);
                try {
                    ResponseBody responseBody = response.body();
                    // requireNonNull throws NullPointerException for a missing body. Only
                    // JSONException is caught below, so that exception leaves onResponse.
                    Objects.requireNonNull(responseBody);
                    String body = responseBody.string();
                    Log.d("EventAlerts", "apiGetEventAlertsList: " + body);
                    String error;
                    // This labelled block lets a parse failure and a success other than 1 fall
                    // through to one Log.e, each with its own message.
                    parsing: {
                        JSONObject json;
                        try {
                            json = new JSONObject(body);
                        } catch (JSONException e) {
                            error = "Error parsing response: " + e.getMessage();
                            break parsing;
                        }
                        if (json.optInt("success") == 1) {
                            // getJSONArray throws when list is missing, and the outer catch
                            // handles that.
                            JSONArray list = json.getJSONArray("list");
                            // alertList is cleared and refilled here on the network thread, and
                            // EventAlertsTask 2 is posted only after that. If an item fails
                            // midway, the list keeps the items added so far and task 2 is not
                            // posted.
                            activity.alertList.clear();
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject item = list.getJSONObject(i);
                                EventAlertItem alert = new EventAlertItem(item);
                                activity.alertList.add(alert);
                            }
                            activity.runOnUiThread(new EventAlertsTask(this, 2));
                            return;
                        }
                        error = "Failed to fetch event alerts list";
                    }
                    Log.e("EventAlerts", error);
                } catch (JSONException e) {
                    androidx.fragment.app.e0_2.A(e, new StringBuilder("Error parsing JSON: "), "EventAlerts");
                }
                return;
            }
        }
    }
}
