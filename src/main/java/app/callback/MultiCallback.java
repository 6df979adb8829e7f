/*
 * Routes OkHttp results for many screens through one Callback, with the integer kind choosing
 * which screen's handling runs. Each instance pairs kind with data, usually the Activity (or a
 * listener holding it) that made the request, and target, usually the ProgressDialog shown during
 * the call. OkHttp calls onFailure or onResponse on its own worker thread when a call is enqueued,
 * so the branches read and parse the JSON body there and hand UI work to the owning activity
 * through runOnUiThread. Most posted runnables receive this, so they can reach data and target
 * later. Kinds 8 through 28 have their own branches in both methods, and any other value falls to
 * the default branch, which handles a security shift list.
 */
package app.callback;

import app.util.RestResponseChecker;

import app.runner.DispatchRunnable;


import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.cyrarel.blackstonemanagement.BlackstoneExtraActivity;
import com.cyrarel.blackstonemanagement.BlackstoneIdActivity;
import com.cyrarel.blackstonemanagement.ClockInProjectActivity;
import com.cyrarel.blackstonemanagement.ClockOutProjectActivity;
import com.cyrarel.blackstonemanagement.CloseViolationActivity;
import com.cyrarel.blackstonemanagement.FeedbackActivity;
import com.cyrarel.blackstonemanagement.HOAAlterationActivity;
import com.cyrarel.blackstonemanagement.MaintenanceDetailsActivity;
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;
import com.cyrarel.blackstonemanagement.MaintenanceWatchActivity;
import com.cyrarel.blackstonemanagement.MakePaymentActivity;
import com.cyrarel.blackstonemanagement.MakePaymentAssociationActivity;
import com.cyrarel.blackstonemanagement.DalvaTroResultActivity;
import com.cyrarel.blackstonemanagement.ParkingRequestActivity;
import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;
import com.cyrarel.blackstonemanagement.ReportViolationActivity;
import com.cyrarel.blackstonemanagement.ResaleRequestActivity;
import com.cyrarel.blackstonemanagement.ResetPassword;
import com.cyrarel.blackstonemanagement.SecurityShiftDetailsActivity;
import com.cyrarel.blackstonemanagement.SecurityShiftsActivity;
import com.cyrarel.blackstonemanagement.ShiftListUpdater;
import com.cyrarel.blackstonemanagement.ViewUpdateRunnable;



import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import app.ui.MarketPlaceConfig;
import app.ui.ResaleResultRunnable;
import app.ui.ClockInResultTask;
import app.ui.ClockOutResultRunnable;
import app.ui.StringPair;
import app.ui.ShiftSummary;
import app.ui.ActivityRunnable;
import app.ui.SubmissionResultRunnable;
import app.ui.SeldaTroResultTask;
import app.ui.SeldaTroSubmitListener;
import app.ui.ResponseData;
import app.ui.PoolPassResultRunnable;
import app.ui.CallbackRunnable;
import app.ui.ItemListAdapter;
import app.ui.ResultCallback;
import app.ui.FeedbackResultRunnable;
import app.ui.PropertyItem;
import app.ui.RequestResultRunnable;
import app.ui.ActionClickListener3;
import app.ui.MaintenanceWatchTask;
import app.ui.HoaAlterationResultRunnable;
import app.ui.ReportViolationResultRunnable;
import app.ui.BlackstoneIdAlertRunnable;
import app.ui.UiTaskRunnable;
import app.ui.MaintenanceUpdateRunnable;
import app.ui.CloseViolationNotifier;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import app.runner.TaskRunnable;
import app.callbacks.DismissDialogTask;
import app.broadcast.TaskRunner;
import app.tasks.BackgroundTask;
import app.message.MessageRunnable;
import app.util.DialogUtils;

/**
 * Implements OkHttp's Callback so an instance can be passed to Call.enqueue. Both methods switch
 * on kind and cast data and target to the types that branch expects. An instance built with a kind
 * whose branch expects other types throws ClassCastException on the callback thread.
 */
public final class MultiCallback implements Callback {
    // selects which of the merged roles this instance plays
    public final int kind;

    /**
     * Its type depends on kind: a ProgressDialog for most kinds, a ResultCallback for 24, a
     * PropertyItem for 19 and the pass id String for 9 in onResponse. The branches read it through
     * casts, so a mismatched object fails only when the callback fires.
     */
    public final Object target;

    /**
     * Usually the Activity whose runOnUiThread receives posted work. For kind 13 it is a
     * SeldaTroSubmitListener and for kind 8 an ActionClickListener3, and the activity is taken
     * from their fields. For kind 24 it is a Context that onResponse casts to Activity. Not final,
     * but this class only sets it in the constructors.
     */
    public Object data;

    /**
     * Stores the three objects as given. The boolean is not read, so this overload builds the same
     * instance as the other one.
     */
    public MultiCallback(int kind, Object data, Object target, boolean unused) {
        this.kind = kind;
        this.data = data;
        this.target = target;
    }

    /**
     * Same fields as the other constructor with target first. Callers may use either overload, and
     * the result behaves the same.
     */
    public MultiCallback(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    /**
     * Runs when the call fails without an HTTP response, for example on a connection error or
     * timeout. Most branches log the error, close the progress dialog and post a failure runnable
     * to the owning activity. Kind 16 only cancels the dialog, kind 18 only logs and cancels, and
     * kind 24 reports through its ResultCallback without touching an activity.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        // Declared once so every branch can assign the activity it posts to.
        Activity activity;
        switch (this.kind) {
            // Default kind: data must be a SecurityShiftsActivity and target a ProgressDialog. The
            // integer given to DismissDialogTask is a selector chosen per branch, 24 here, and the
            // success path in onResponse passes 23 for the same screen.
            default: {
                e.printStackTrace();
                activity = (SecurityShiftsActivity)this.data;
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)this.target, 24);
                activity.runOnUiThread(dismissTask);
                break;
            }
            // Kind 28, the security shift details screen. It passes selector 21 to
            // DismissDialogTask, while onResponse uses 22.
            case 28: {
                e.printStackTrace();
                activity = (SecurityShiftDetailsActivity)this.data;
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)this.target, 21);
                activity.runOnUiThread(dismissTask);
                break;
            }
            // Kind 27, password reset. The dialog is cancelled only if it is still showing, so an
            // already dismissed dialog is left alone. BackgroundTask 24 then runs on the
            // ResetPassword activity with this.
            case 27: {
                Dialog dialog = (ProgressDialog)this.target;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                activity = (ResetPassword)this.data;
                BackgroundTask task = new BackgroundTask(24, this);
                activity.runOnUiThread(task);
                break;
            }
            // Kind 26, resale request. The stack trace is not printed, and the dialog goes to
            // UiTaskRunnable together with selector 16.
            case 26: {
                activity = (ResaleRequestActivity)this.data;
                UiTaskRunnable task = new UiTaskRunnable(this, 16, (ProgressDialog)this.target);
                activity.runOnUiThread(task);
                break;
            }
            case 25: {
                e.printStackTrace();
                activity = (ReportViolationActivity)this.data;
                UiTaskRunnable task = new UiTaskRunnable(this, 12, (ProgressDialog)this.target);
                activity.runOnUiThread(task);
                break;
            }
            // Kind 24 holds a ResultCallback in target instead of a dialog. Loading is switched
            // off and the exception message is shown straight from this thread, without
            // runOnUiThread. e.getMessage() may be null for some IOExceptions, and that null is
            // passed on as it is.
            case 24: {
                Log.d("ProjectNetworkManager", "API call failed: " + e.getMessage());
                ResultCallback callback = (ResultCallback)this.target;
                callback.setLoading(false);
                callback.showError(e.getMessage());
                break;
            }
            // Kind 23, pool pass request. The dialog goes to UiTaskRunnable with selector 9.
            case 23: {
                activity = (PoolPassRequestActivity)this.data;
                UiTaskRunnable task = new UiTaskRunnable(this, 9, (ProgressDialog)this.target);
                activity.runOnUiThread(task);
                break;
            }
            // Kind 22, parking request. The dialog is cancelled here, and SubmissionResultRunnable
            // 2 is posted. onResponse uses 0 and 1 for the same screen's failed and successful
            // submissions.
            case 22: {
                Dialog dialog = (ProgressDialog)this.target;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                activity = (ParkingRequestActivity)this.data;
                SubmissionResultRunnable task = new SubmissionResultRunnable(2, this);
                activity.runOnUiThread(task);
                break;
            }
            // Kind 21, association payment search. UiTaskRunnable selector 4 receives the dialog.
            case 21: {
                activity = (MakePaymentAssociationActivity)this.data;
                UiTaskRunnable task = new UiTaskRunnable(this, 4, (ProgressDialog)this.target);
                activity.runOnUiThread(task);
                break;
            }
            // Kind 20, payment search. The selector is 2, and kind 19 on the same
            // MakePaymentActivity uses 0.
            case 20: {
                activity = (MakePaymentActivity)this.data;
                UiTaskRunnable task = new UiTaskRunnable(this, 2, (ProgressDialog)this.target);
                activity.runOnUiThread(task);
                break;
            }
            // Kind 19 stores a PropertyItem in target rather than a dialog, so the item itself is
            // handed to UiTaskRunnable 0.
            case 19: {
                activity = (MakePaymentActivity)this.data;
                UiTaskRunnable task = new UiTaskRunnable(this, 0, (PropertyItem)this.target);
                activity.runOnUiThread(task);
                break;
            }
            // Kind 18, maintenance list. It only logs and cancels the dialog and posts nothing, so
            // the activity gets no failure runnable.
            case 18: {
                Log.e("Blackstone", e.getMessage());
                Dialog dialog = (ProgressDialog)this.target;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                break;
            }
            // Kind 17, maintenance request. target is not read here, and BackgroundTask 20 gets
            // this and can reach the dialog through it.
            case 17: {
                Log.d("MaintenanceRequest", "onFailure " + e.getMessage());
                activity = (MaintenanceRequestActivity)this.data;
                BackgroundTask task = new BackgroundTask(20, this);
                activity.runOnUiThread(task);
                break;
            }
            // Kind 16, maintenance update. It only closes the dialog, with no log or message.
            case 16: {
                Dialog dialog = (ProgressDialog)this.target;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                break;
            }
            // Kind 15, HOA alteration. DispatchRunnable selector 20 receives the dialog.
            case 15: {
                activity = (HOAAlterationActivity)this.data;
                DispatchRunnable task = new DispatchRunnable(this, 20, (ProgressDialog)this.target);
                activity.runOnUiThread(task);
                break;
            }
            // Kind 14, feedback. The dialog is cancelled before the stack trace is printed, and
            // FeedbackResultRunnable 0 is then posted. onResponse posts 1 for this screen on
            // success.
            case 14: {
                Dialog dialog = (ProgressDialog)this.target;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                e.printStackTrace();
                activity = (FeedbackActivity)this.data;
                FeedbackResultRunnable task = new FeedbackResultRunnable(0, this);
                activity.runOnUiThread(task);
                break;
            }
            // Logs, then cancels the progress dialog on the UI thread.
            case 13: {
                StringBuilder message = new StringBuilder();
                message.append("formPostSeldaTro onFailure ");
                message.append(e.getMessage());
                Log.d("SeldaTro", message.toString());
                // data is a SeldaTroSubmitListener, not an activity, and its activity field
                // supplies the UI thread.
                activity = ((SeldaTroSubmitListener)this.data).activity;
                Dialog dialog = (ProgressDialog)this.target;
                // The lambda captures the local dialog, which is effectively final. The isShowing
                // check runs on the UI thread, where dialog state is read.
                activity.runOnUiThread(() -> {
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                });
                break;
            }
            // Kind 12, close violation. DispatchRunnable selector 17 receives the dialog.
            case 12: {
                e.printStackTrace();
                activity = (CloseViolationActivity)this.data;
                DispatchRunnable task = new DispatchRunnable(this, 17, (ProgressDialog)this.target);
                activity.runOnUiThread(task);
                break;
            }
            // Kind 11, clock out. DismissDialogTask selector 5; the success path in onResponse
            // uses 6.
            case 11: {
                e.printStackTrace();
                activity = (ClockOutProjectActivity)this.data;
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)this.target, 5);
                activity.runOnUiThread(dismissTask);
                break;
            }
            // Kind 10, clock in. DismissDialogTask selector 4; onResponse uses 3.
            case 10: {
                e.printStackTrace();
                activity = (ClockInProjectActivity)this.data;
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)this.target, 4);
                activity.runOnUiThread(dismissTask);
                break;
            }
            // Kind 9, pass id check. target is not read on failure. MarketPlaceConfig 1 is posted
            // here, while onResponse posts MarketPlaceConfig 0 before reading the body.
            case 9: {
                Log.d("BlackstoneID", "onFailure " + e.getMessage());
                activity = (BlackstoneIdActivity)this.data;
                MarketPlaceConfig task = new MarketPlaceConfig(1, this);
                activity.runOnUiThread(task);
                break;
            }
            // Kind 8 keeps an ActionClickListener3 in data, and that listener's target field holds
            // the BlackstoneExtraActivity. As the last case it needs no break.
            case 8: {
                Log.d("BlackstoneExtra", "onFailure " + e.getMessage());
                activity = (BlackstoneExtraActivity)((ActionClickListener3)this.data).target;
                DispatchRunnable task = new DispatchRunnable(this, 10, (ProgressDialog)this.target);
                activity.runOnUiThread(task);
            }
        }

    }

    /**
     * Runs for any HTTP response whatever its status code. Only kind 24 checks isSuccessful; the
     * other kinds judge success from the JSON "success" field. ResponseBody.string() consumes the
     * body, so each branch reads it at most once into a local and reuses that local.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Alias for target, cast per branch to a ProgressDialog, ResultCallback, PropertyItem or
        // String.
        Object payload = this.target;
        switch (this.kind) {
            // The dismiss task is posted before the body is read. The dialog therefore closes even
            // when string() throws IOException or the JSON cannot be parsed.
            default: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 23);
                Activity activity = (SecurityShiftsActivity)this.data;
                activity.runOnUiThread(dismissTask);
                String body = response.body().string();
                if (body == null) {
                    Log.e("Blackstone", "No response");
                } else {
                    Log.d("Blackstone", "Security Check Points: Success: " + body);

                    Runnable runnable;
                    // The labelled block lets a parse error leave with runnable set to
                    // ActivityRunnable 8. The single runOnUiThread after the block then posts
                    // either that error runnable or the list updater, and the returns inside skip
                    // that post.
                    parse: {
                        JSONObject json;
                        try {
                            json = new JSONObject(body);
                        } catch (JSONException e) {
                            Log.e("Blackstone", "Error response: " + e.getMessage());
                            runnable = new ActivityRunnable(8, this);
                            break parse;
                        }

                        // optInt returns 0 when "success" is missing or not numeric, so such a
                        // body takes the error path. org.json coerces numeric strings, so
                        // {"success":"1"} counts as success here.
                        if (json.optInt("success") != 1) {
                            Log.e("Blackstone", "Error response");
                            // The error runnable receives the parsed json, so it can read any
                            // message the server sent. The return stops the list from being built.
                            activity.runOnUiThread(new UiTaskRunnable(this, 18, json));
                            return;
                        }

                        // A success response without a "Shifts" array returns quietly; the dialog
                        // was already dismissed above.
                        JSONArray shifts = json.optJSONArray("Shifts");
                        if (shifts == null) {
                            return;
                        }

                        // Raw list of ShiftSummary objects, built on this worker thread and handed
                        // whole to ShiftListUpdater.
                        ArrayList list = new ArrayList<>();
                        for (int i = 0; i < shifts.length(); ++i) {
                            JSONObject item = shifts.optJSONObject(i);
                            ShiftSummary summary = new ShiftSummary();
                            // Empty defaults are set first and then overwritten. For missing keys
                            // optString gives "" and optInt gives 0, so {"date":"x"} yields date
                            // "x", date2 "", count 0, userId "".
                            summary.date = "";
                            summary.date2 = "";
                            summary.count = 0;
                            summary.userId = "";
                            summary.date2 = item.optString("date2", "");
                            summary.date = item.optString("date", "");
                            summary.count = item.optInt("Count", 0);
                            summary.userId = item.optString("USER_ID", "");
                            list.add(summary);
                        }

                        // Mode 1 of ShiftListUpdater; the details screen in kind 28 passes 0 with
                        // StringPair items.
                        runnable = new ShiftListUpdater(this, list, 1);
                    }

                    activity.runOnUiThread(runnable);
                }
                break;
            }
            // Same flow as the default branch on the shift details screen, with dismiss selector
            // 22 and error selector 17.
            case 28: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 22);
                Activity activity = (SecurityShiftDetailsActivity)this.data;
                activity.runOnUiThread(dismissTask);
                String body = response.body().string();
                if (body == null) {
                    Log.e("Blackstone", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("Security Check Points: Success: ");
                    message.append(body);
                    Log.d("Blackstone", message.toString());

                    Runnable runnable;
                    parse: {
                        JSONObject json;
                        try {
                            json = new JSONObject(body);
                        } catch (JSONException e) {
                            StringBuilder error = new StringBuilder();
                            error.append("Error response: ");
                            error.append(e.getMessage());
                            Log.e("Blackstone", error.toString());
                            // ActivityRunnable 7 reports a body that is not valid JSON; the
                            // default branch uses 8.
                            runnable = new ActivityRunnable(7, this);
                            break parse;
                        }

                        if (json.optInt("success") != 1) {
                            Log.e("Blackstone", "Error response");
                            activity.runOnUiThread(new UiTaskRunnable(this, 17, json));
                            return;
                        }

                        JSONArray shifts = json.optJSONArray("Shifts");
                        if (shifts == null) {
                            return;
                        }

                        // Holds StringPair entries whose first is the message and second is the
                        // date.
                        ArrayList list = new ArrayList<>();

                        for (int i = 0; i < shifts.length(); ++i) {
                            JSONObject item = shifts.optJSONObject(i);
                            StringPair pair = new StringPair();
                            pair.first = "";
                            pair.second = "";
                            // optString turns a JSON null into the text "null", so
                            // {"message":null,"date":"d"} becomes first "" and second "d" rather
                            // than showing the word null.
                            if (item.optString("message", "").equals("null")) {
                                pair.first = "";
                            } else {
                                pair.first = item.optString("message", "");
                            }

                            pair.second = item.optString("date", "");
                            list.add(pair);
                        }

                        // ShiftListUpdater mode 0 renders StringPair entries; mode 1 in the
                        // default branch renders ShiftSummary entries.
                        runnable = new ShiftListUpdater(this, list, 0);
                    }

                    activity.runOnUiThread(runnable);
                }
                break;
            }
            // Kind 27 cancels the dialog itself before reading the body instead of posting a
            // DismissDialogTask.
            case 27: {
                Activity activity = (ResetPassword)this.data;
                Dialog dialog = (ProgressDialog)payload;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                String body = response.body().string();
                if (body == null) {
                    Log.e("B", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("GetAllNews: Success: ");
                    message.append(body);
                    Log.d("BlackstoneReset", message.toString());
                    // failed is 1 when the server reports failure or the body cannot be parsed,
                    // and only then is MessageRunnable 13 posted. A success with or without a
                    // message posts nothing from this point.
                    int failed;
                    String serverMessage = null;
                    try {
                        JSONObject json = new JSONObject(body);
                        // get() throws JSONException when "success" is missing, which leads to the
                        // catch and failed = 1. equals(1) matches only an Integer 1, so
                        // {"success":1} succeeds while {"success":"1"} or {"success":true} takes
                        // the failure path.
                        if (json.get("success").equals(1)) {
                            if (json.has("message")) {
                                serverMessage = json.getString("message");
                                // serverMessage is reassigned later, so the lambda needs this
                                // effectively final copy.
                                String shown = serverMessage;
                                // The server's message is shown in a dialog titled "Success" on
                                // the UI thread.
                                activity.runOnUiThread(() -> DialogUtils.showErrorDialog(activity, "Success", shown));
                            } else {
                                serverMessage = null;
                            }
                            failed = 0;
                        } else {
                            // On failure the server's error_message, if present, becomes the text
                            // MessageRunnable shows; otherwise null is passed.
                            if (json.has("error_message")) {
                                serverMessage = json.getString("error_message");
                            } else {
                                serverMessage = null;
                            }
                            Log.e("BlackstoneReset", "Request failed");
                            failed = 1;
                        }
                    } catch (JSONException e) {
                        Log.e("BlackstoneReset", "Request error!!!");
                        e.printStackTrace();
                        failed = 1;
                    }
                    if (failed != 0) {
                        // serverMessage is still null when parsing failed, or when the failure
                        // response carried no error_message.
                        activity.runOnUiThread(new MessageRunnable(13, this, serverMessage, false));
                    }
                }
                break;
            }
            // Kind 26, resale request. It has the same dismiss-first order as the default branch,
            // with selector 16.
            case 26: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 16);
                Activity activity = (ResaleRequestActivity)this.data;
                activity.runOnUiThread(dismissTask);
                String body = response.body().string();
                if (body == null) {
                    Log.e("B", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("GetAllNews: Success: ");
                    message.append(body);
                    Log.d("ResaleRequest", message.toString());
                    boolean failed;

                    try {
                        JSONObject json = new JSONObject(body);
                        // The same strict equals(1) test as kind 27: a missing key throws into the
                        // catch, and a non-Integer value counts as failure.
                        if (json.get("success").equals(1)) {
                            Log.d("ResaleRequest", "Request success");
                            failed = false;
                        } else {
                            Log.e("ResaleRequest", "Request failed");
                            failed = true;
                        }

                        json.optString("Message", "Error occurred while submitting the request.");
                        StringBuilder received = new StringBuilder();
                        received.append("Response received: ");
                        received.append(body);
                        Log.d("ResaleRequest", received.toString());
                    } catch (JSONException e) {
                        Log.e("ResaleRequest", "Request error!!!");
                        e.printStackTrace();
                        failed = true;
                    }

                    // Selector 1 reports success and 0 reports failure. Parse errors also end as
                    // 0, so the user sees a result in every case where a body string was read.
                    ResaleResultRunnable result;
                    if (failed) {
                        result = new ResaleResultRunnable(0, this);
                    } else {
                        result = new ResaleResultRunnable(1, this);
                    }

                    activity.runOnUiThread(result);
                }
                break;
            }
            // Kind 25, report violation. It follows the same shape as kind 26, with dismiss
            // selector 15 and its own result runnable.
            case 25: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 15);
                Activity activity = (ReportViolationActivity)this.data;
                activity.runOnUiThread(dismissTask);
                String body = response.body().string();
                if (body == null) {
                    Log.e("ReportViolation", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("ReportViolation: Success: ");
                    message.append(body);
                    Log.d("ReportViolation", message.toString());
                    boolean failed;

                    try {
                        JSONObject json = new JSONObject(body);
                        // Missing "success" throws JSONException and is caught below as a failure;
                        // only an Integer 1 counts as success.
                        if (json.get("success").equals(1)) {
                            Log.d("ReportViolation", "Request success");
                            failed = false;
                        } else {
                            Log.e("ReportViolation", "Request failed");
                            failed = true;
                        }

                        StringBuilder received = new StringBuilder();
                        received.append("Response received: ");
                        received.append(body);
                        Log.d("ReportViolation", received.toString());
                    } catch (JSONException e) {
                        Log.e("ReportViolation", "Request error!!!");
                        e.printStackTrace();
                        failed = true;
                    }

                    ReportViolationResultRunnable result;
                    if (failed) {
                        result = new ReportViolationResultRunnable(0, this);
                    } else {
                        result = new ReportViolationResultRunnable(1, this);
                    }

                    activity.runOnUiThread(result);
                }
                break;
            }
            // Kind 24 is the only branch that checks the HTTP status before reading the body.
            case 24: {
                // data is typed as Context but must be an Activity at runtime, because each result
                // is posted through a cast to Activity.
                Context context = (Context)this.data;
                boolean successful = response.isSuccessful();
                ResultCallback callback = (ResultCallback)payload;
                // For a non-2xx status, the reason phrase from response.message() goes to the
                // callback. This happens on the worker thread, not through runOnUiThread.
                if (!successful) {
                    Log.e("ProjectNetworkManager", "API call failed with response: " + response.message());
                    callback.setLoading(false);
                    callback.showError(response.message());
                    // The body is never read on this path, so closing the response here releases
                    // its connection.
                    response.close();
                    return;
                }

                String body = response.body().string();
                StringBuilder message = new StringBuilder();
                message.append("Form Notice Alert : ");
                message.append(body);
                Log.d("ProjectNetworkManager", message.toString());

                try {
                    JSONObject json = new JSONObject(body);
                    // getInt throws JSONException when "success" is missing or not numeric. That
                    // goes to the catch and posts CallbackRunnable 1.
                    int success = json.getInt("success");
                    String serverMessage = json.optString("Message", "").trim();
                    // Example: {"success":1,"Message":"  Saved "} trims to "Saved" and posts
                    // UiTaskRunnable 11 with that text. {"success":1,"Message":""} or any success
                    // other than 1 posts CallbackRunnable 0 instead.
                    if (success == 1 && !serverMessage.isEmpty()) {
                        ((Activity)context).runOnUiThread(new UiTaskRunnable(callback, 11, serverMessage));
                    } else {
                        ((Activity)context).runOnUiThread(new CallbackRunnable(callback, 0));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ((Activity)context).runOnUiThread(new CallbackRunnable(callback, 1));
                }
                break;
            }
            // Kind 23, pool pass request, with dismiss selector 14.
            case 23: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 14);
                Activity activity = (PoolPassRequestActivity)this.data;
                activity.runOnUiThread(dismissTask);
                String body = response.body().string();
                if (body == null) {
                    Log.e("B", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("GetAllNews: Success: ");
                    message.append(body);
                    Log.d("PoolPassRequestActivity", message.toString());

                    JSONObject json;
                    // If the body is not valid JSON, the error is logged and the method returns
                    // without posting a result. The user then only sees the dialog close.
                    try {
                        json = new JSONObject(body);
                    } catch (JSONException e) {
                        StringBuilder error = new StringBuilder();
                        error.append("Error response: ");
                        error.append(e.getMessage());
                        Log.e("PoolPassRequestActivity", error.toString());
                        return;
                    }

                    PoolPassResultRunnable result;
                    // optInt treats a missing or non-numeric "success" as 0, so only 1 or "1"
                    // posts the success runnable.
                    if (json.optInt("success") != 1) {
                        Log.e("PoolPassRequestActivity", "Error response");
                        result = new PoolPassResultRunnable(0, this);
                    } else {
                        result = new PoolPassResultRunnable(1, this);
                    }

                    activity.runOnUiThread(result);
                }
                break;
            }
            // Kind 22 cancels the dialog directly, as kind 27 does, before reading the body.
            case 22: {
                Activity activity = (ParkingRequestActivity)this.data;
                Dialog dialog = (ProgressDialog)payload;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                String body = response.body().string();
                if (body == null) {
                    Log.e("ParkingRequest", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("GetAllNews: Success: ");
                    message.append(body);
                    Log.d("ParkingRequest", message.toString());

                    SubmissionResultRunnable result;
                    // Nested labels pick one of two results: break succeeded jumps to the success
                    // runnable. Falling out of the try, after a non-1 success or a JSONException,
                    // builds runnable 0 and breaks to done.
                    done: {
                        succeeded: {
                            try {
                                // The same strict test: only an Integer 1 in "success" counts, and
                                // a missing key throws into the catch.
                                if (new JSONObject(body).get("success").equals(1)) {
                                    Log.d("ParkingRequest", "Request success");
                                    break succeeded;
                                }

                                Log.e("ParkingRequest", "Request failed");
                            } catch (JSONException e) {
                                Log.e("ParkingRequest", "Request error!!!");
                                e.printStackTrace();
                            }

                            result = new SubmissionResultRunnable(0, this);
                            break done;
                        }

                        result = new SubmissionResultRunnable(1, this);
                    }

                    activity.runOnUiThread(result);
                }
                break;
            }
            // Kind 21, association payment search, with dismiss selector 13.
            case 21: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 13);
                MakePaymentAssociationActivity activity = (MakePaymentAssociationActivity)this.data;
                activity.runOnUiThread(dismissTask);
                String body = response.body().string();
                if (body == null) {
                    Log.e("MakePaymentAssociationActivity", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("Search address: Success: ");
                    message.append(body);
                    Log.d("MakePaymentAssociationActivity", message.toString());

                    JSONObject json;
                    try {
                        json = new JSONObject(body);
                    } catch (JSONException e) {
                        StringBuilder error = new StringBuilder();
                        error.append("Error response: ");
                        error.append(e.getMessage());
                        Log.e("MakePaymentAssociationActivity", error.toString());
                        return;
                    }

                    // Success is judged by RestResponseChecker.isSuccess here rather than by the
                    // inline optInt test the other branches use.
                    if (!RestResponseChecker.isSuccess(json)) {
                        Log.e("MakePaymentAssociationActivity", "Error response");
                        // The failure runnable receives the whole json, so it can show whatever
                        // the server sent.
                        activity.runOnUiThread(new UiTaskRunnable(this, 3, json));
                    } else {
                        // The results go into a static field shared with the activity class;
                        // optJSONArray leaves it null when "Results" is missing. The field is
                        // written before the broadcast is sent, so receivers of "data_changed"
                        // read the new array.
                        MakePaymentAssociationActivity.accountsJson = json.optJSONArray("Results");
                        Intent intent = new Intent("data_changed");
                        // LocalBroadcastManager delivers the "data_changed" intent inside this app
                        // to any registered receivers.
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                        // TaskRunnable 26 updates this screen after the broadcast; kind 20 uses 25
                        // for the payment screen.
                        activity.runOnUiThread(new TaskRunnable(26, this));
                        StringBuilder tab = new StringBuilder();
                        tab.append("tab position Search: ");
                        tab.append(activity.tabPosition);
                        Log.d("MakePaymentAssociationActivity", tab.toString());
                    }
                }
                break;
            }
            // Kind 20 mirrors kind 21 for MakePaymentActivity, using the static paymentsJson field
            // and dismiss selector 12.
            case 20: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 12);
                MakePaymentActivity activity = (MakePaymentActivity)this.data;
                activity.runOnUiThread(dismissTask);
                String body = response.body().string();
                if (body == null) {
                    Log.e("MakePaymentActivity", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("Search address: Success: ");
                    message.append(body);
                    Log.d("MakePaymentActivity", message.toString());

                    JSONObject searchResponse;
                    try {
                        searchResponse = new JSONObject(body);
                    } catch (JSONException e) {
                        StringBuilder errorMsg = new StringBuilder();
                        errorMsg.append("Error response: ");
                        errorMsg.append(e.getMessage());
                        Log.e("MakePaymentActivity", errorMsg.toString());
                        return;
                    }

                    if (!RestResponseChecker.isSuccess(searchResponse)) {
                        Log.e("MakePaymentActivity", "Error response");
                        activity.runOnUiThread(new UiTaskRunnable(this, 1, searchResponse));
                    } else {
                        MakePaymentActivity.paymentsJson = searchResponse.optJSONArray("Results");
                        Intent dataChangeIntent = new Intent("data_changed");
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(dataChangeIntent);

                        activity.runOnUiThread(new TaskRunnable(25, this));

                        StringBuilder activityMsg = new StringBuilder();
                        activityMsg.append("tab position Search: ");
                        activityMsg.append(activity.currentTab);
                        Log.d("MakePaymentActivity", activityMsg.toString());
                    }
                }
                break;
            }
            // Kind 19: TaskRunnable 24 is posted before the body is read. target holds the
            // PropertyItem to open.
            case 19: {
                TaskRunnable task = new TaskRunnable(24, this);
                MakePaymentActivity activity = (MakePaymentActivity)this.data;
                activity.runOnUiThread(task);
                String body = response.body().string();
                PropertyItem projectInfo = (PropertyItem)payload;
                if (body == null) {
                    Log.e("MakePaymentActivity", "No response");
                    ArrayList projects = MakePaymentActivity.projectList;
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Get Notice: Success: ");
                    stringBuilder.append(body);
                    Log.d("MakePaymentActivity", stringBuilder.toString());
                    parse: {
                        JSONObject projectJson;
                        try {
                            projectJson = new JSONObject(body);
                        } catch (JSONException e) {
                            StringBuilder errorMessage = new StringBuilder();
                            errorMessage.append("Error response: ");
                            errorMessage.append(e.getMessage());
                            Log.e("MakePaymentActivity", errorMessage.toString());
                            break parse;
                        }
                        // Only success 1 with a "Message" key posts TaskRunner 17 with that text
                        // and the item, then returns without opening the link. optString with a
                        // null fallback returns null only when the key is absent.
                        if (projectJson.optInt("success") == 1) {
                            String disclaimerText = projectJson.optString("Message", null);
                            if (disclaimerText != null) {
                                activity.runOnUiThread(new TaskRunner(this, disclaimerText, projectInfo, 17));
                                return;
                            }
                        }
                    }
                    ArrayList projects = MakePaymentActivity.projectList;
                }
                // Reached when the body is null, is not valid JSON, reports a success other than
                // 1, or has no Message; the item's link is then opened directly from this thread.
                activity.openLink(projectInfo);
                break;
            }
            // Kind 18 loads the maintenance list. Every exit that reads a body posts a
            // DismissDialogTask, with selectors 8 to 11 marking which path closed the dialog.
            case 18: {
                String body = response.body().string();
                ProgressDialog dialog = (ProgressDialog)payload;
                MaintenanceWatchActivity activity = (MaintenanceWatchActivity)this.data;
                if (body == null) {
                    Log.e("Blackstone", "No response");
                    activity.runOnUiThread(new DismissDialogTask(dialog, 8));
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("apiGetMaintenanceList: Success: ");
                    message.append(body);
                    Log.d("Blackstone", message.toString());

                    JSONObject maintenanceJson;
                    try {
                        maintenanceJson = new JSONObject(body);
                    } catch (JSONException e) {
                        StringBuilder errorLog = new StringBuilder();
                        errorLog.append("Error response: ");
                        errorLog.append(e.getMessage());
                        Log.e("Blackstone", errorLog.toString());
                        activity.runOnUiThread(new DismissDialogTask(dialog, 9));
                        // break leaves the switch after queuing the dismiss, so no list update is
                        // posted for a body that is not valid JSON.
                        break;
                    }

                    // Only an explicit 0 (or "0") counts as failure. A missing "success" gives the
                    // fallback 999 and is treated as success, so the list is parsed.
                    if (maintenanceJson.optInt("success", 999) == 0) {
                        Log.e("Blackstone", "Error response");
                        activity.runOnUiThread(new MaintenanceWatchTask(0, this));
                        activity.runOnUiThread(new DismissDialogTask(dialog, 10));
                        ArrayList<ResponseData> requestList = new ArrayList<>();
                        // On failure the adapter is replaced with an empty list using the same
                        // item layout resource as the success path, and ViewUpdateRunnable 1 then
                        // refreshes the view.
                        activity.adapter = new ItemListAdapter(activity.getApplicationContext(), 2131558724, requestList);
                        activity.runOnUiThread(new ViewUpdateRunnable(this, 1));
                        return;
                    }

                    ArrayList<ResponseData> requestList = new ArrayList<>();
                    // A missing "MaintenanceRequests" array leaves requestList empty, and the
                    // success path then shows an empty list.
                    JSONArray requestArray = maintenanceJson.optJSONArray("MaintenanceRequests");
                    if (requestArray != null) {
                        for (int i = 0; i < requestArray.length(); i++) {
                            JSONObject obj = requestArray.optJSONObject(i);
                            ResponseData item = new ResponseData();
                            item.label = null;
                            item.title = null;
                            item.detail = null;
                            item.url = null;
                            item.date = null;
                            item.position = 0;
                            // The raw JSON object is kept on the item next to the extracted
                            // fields. Status goes into url and MaintenanceRequestID into position.
                            item.json = obj;
                            // optString without a fallback gives "" for a missing key, and optInt
                            // gives 0 for a missing MaintenanceRequestID.
                            item.title = obj.optString("ProjectName");
                            item.label = obj.optString("FirstName");
                            item.detail = obj.optString("TypeOfWork");
                            item.url = obj.optString("Status");
                            item.date = obj.optString("Date");
                            item.position = obj.optInt("MaintenanceRequestID");
                            requestList.add(item);
                        }
                    }

                    // The adapter is assigned before MaintenanceWatchTask 1 is posted, so the
                    // posted task finds the new list.
                    activity.adapter = new ItemListAdapter(activity.getApplicationContext(), 2131558724, requestList);
                    activity.runOnUiThread(new MaintenanceWatchTask(1, this));
                    activity.runOnUiThread(new DismissDialogTask(dialog, 11));
                }
                break;
            }
            // Kind 17 does no parsing here: the raw body, which may be null, and the dialog go to
            // TaskRunner 15, which runs on the UI thread.
            case 17: {
                String body = response.body().string();
                StringBuilder responseBuilder = new StringBuilder();
                responseBuilder.append("API_REQUEST_RESPONSE: ");
                responseBuilder.append(body);
                Log.d("MaintenanceRequest", responseBuilder.toString());

                TaskRunner taskRunner = new TaskRunner(this, (ProgressDialog)payload, body, 15);
                Activity maintenanceActivity = (MaintenanceRequestActivity)this.data;
                maintenanceActivity.runOnUiThread(taskRunner);
                break;
            }
            // Kind 16, maintenance update, cancels the dialog directly before reading the body.
            case 16: {
                Activity activity = (MaintenanceDetailsActivity)this.data;
                Dialog dialog = (ProgressDialog)payload;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                String body = response.body().string();
                if (body == null) {
                    Log.e("Blackstone", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("apiPostMaintenanceUpdate: Success: ");
                    message.append(body);
                    Log.d("Blackstone", message.toString());

                    // Three outcomes: 0 when the body is not valid JSON, 1 when "success" is 0 or
                    // missing, and 2 for any other value. For example {"success":1} posts 2.
                    MaintenanceUpdateRunnable result;
                    parse: {
                        JSONObject json;
                        try {
                            json = new JSONObject(body);
                        } catch (JSONException e) {
                            StringBuilder error = new StringBuilder();
                            error.append("Error response: ");
                            error.append(e.getMessage());
                            Log.e("Blackstone", error.toString());
                            result = new MaintenanceUpdateRunnable(0, this);
                            break parse;
                        }

                        if (json.optInt("success", 0) == 0) {
                            result = new MaintenanceUpdateRunnable(1, this);
                        } else {
                            result = new MaintenanceUpdateRunnable(2, this);
                        }
                    }

                    activity.runOnUiThread(result);
                }
                break;
            }
            // Kind 15, HOA alteration, with dismiss selector 7 and the same structure as kind 23.
            case 15: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 7);
                Activity activity = (HOAAlterationActivity)this.data;
                activity.runOnUiThread(dismissTask);
                String body = response.body().string();
                if (body == null) {
                    Log.e("B", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("GetAllNews: Success: ");
                    message.append(body);
                    Log.d("HOAAlterationActivity", message.toString());

                    JSONObject json;
                    try {
                        json = new JSONObject(body);
                    } catch (JSONException e) {
                        StringBuilder error = new StringBuilder();
                        error.append("Error response: ");
                        error.append(e.getMessage());
                        Log.e("HOAAlterationActivity", error.toString());
                        // A body that is not valid JSON returns without posting a result; only the
                        // dismiss was queued.
                        return;
                    }

                    HoaAlterationResultRunnable result;
                    if (json.optInt("success") != 1) {
                        Log.e("HOAAlterationActivity", "Error response");
                        result = new HoaAlterationResultRunnable(0, this);
                    } else {
                        result = new HoaAlterationResultRunnable(1, this);
                    }

                    activity.runOnUiThread(result);
                }
                break;
            }
            // Kind 14 cancels the dialog and reads data only inside the try, after the body has
            // parsed.
            case 14: {
                Dialog dialog = (ProgressDialog)payload;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                String body = response.body().string();
                if (body == null) {
                    Log.e("B", "No response");
                } else {
                    JSONObject feedbackResponsePayload;
                    Activity feedbackActivity;
                    try {
                        feedbackResponsePayload = new JSONObject(body);
                        // getInt throws JSONException when "success" is missing. The empty catch
                        // then posts nothing, and the break follows.
                        int success = feedbackResponsePayload.getInt("success");
                        feedbackActivity = (FeedbackActivity)this.data;
                        if (success == 1) {
                            feedbackActivity.runOnUiThread(new FeedbackResultRunnable(1, this));
                            return;
                        }

                        // When the server sends no "Message", this fixed text is shown instead, so
                        // the failure runnable always receives a non-null string.
                        String failureMessage = feedbackResponsePayload.optString("Message", "Error occurred while submitting feedback.");

                        // DispatchRunnable 19 receives the failure text as its payload instead of
                        // the dialog.
                        feedbackActivity.runOnUiThread(new DispatchRunnable(this, 19, failureMessage));
                        return;
                    } catch (JSONException e) {
                        // an unparsable response is ignored
                    }
                }
                break;
            }
            // Kind 13 cancels the dialog first, and a body that is not valid JSON returns after
            // logging.
            case 13: {
                Dialog dialog = (ProgressDialog)payload;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                String body = response.body().string();
                if (body == null) {
                    Log.e("B", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("Success: ");
                    message.append(body);
                    Log.d("SeldaTro", message.toString());

                    JSONObject json;
                    try {
                        json = new JSONObject(body);
                    } catch (JSONException e) {
                        StringBuilder error = new StringBuilder();
                        error.append("Error response: ");
                        error.append(e.getMessage());
                        Log.e("SeldaTro", error.toString());
                        return;
                    }

                    Activity activity;
                    // The activity is held by the SeldaTroSubmitListener in data.
                    if (json.optInt("success") != 1) {
                        activity = ((SeldaTroSubmitListener)this.data).activity;
                        SeldaTroResultTask result = new SeldaTroResultTask(0, this);
                        activity.runOnUiThread(result);
                    } else {
                        activity = ((SeldaTroSubmitListener)this.data).activity;
                        SeldaTroResultTask result = new SeldaTroResultTask(1, this);
                        activity.runOnUiThread(result);
                    }
                }
                break;
            }
            // Kind 12, close violation, cancels the dialog itself before reading the body.
            case 12: {
                Dialog dialog = (ProgressDialog)payload;
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                String body = response.body().string();
                if (body == null) {
                    Log.e("CloseViolationActivity", "No response from server");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("Close Violation: Success: ");
                    message.append(body);
                    Log.d("CloseViolationActivity", message.toString());

                    JSONObject json;
                    try {
                        json = new JSONObject(body);
                    } catch (JSONException e) {
                        StringBuilder error = new StringBuilder();
                        error.append("Error parsing response: ");
                        error.append(e.getMessage());
                        Log.e("CloseViolationActivity", error.toString());
                        // break exits the switch without posting a notifier when the body is not
                        // valid JSON.
                        break;
                    }
                    // A missing "success" reads as 0, so CloseViolationNotifier 0 is posted.
                    int success = json.optInt("success");
                    Activity activity = (CloseViolationActivity)this.data;
                    CloseViolationNotifier notifier;

                    if (success != 1) {
                        Log.e("CloseViolationActivity", "Error in server response");
                        notifier = new CloseViolationNotifier(0, this);
                    } else {
                        notifier = new CloseViolationNotifier(1, this);
                    }

                    activity.runOnUiThread(notifier);
                }
                break;
            }
            // Kind 11, clock out, with dismiss selector 6.
            case 11: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 6);
                Activity activity = (ClockOutProjectActivity)this.data;
                activity.runOnUiThread(dismissTask);
                String body = response.body().string();
                if (body == null) {
                    Log.e("Blackstone", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("Security Check Points: Success: ");
                    message.append(body);
                    Log.d("Blackstone", message.toString());

                    // Three outcomes: ClockOutResultRunnable 0 for a body that is not valid JSON,
                    // DispatchRunnable 16 carrying the json for a success other than 1, and
                    // ClockOutResultRunnable 1 on success.
                    Runnable act;
                    parse: {
                        JSONObject json;
                        try {
                            json = new JSONObject(body);
                        } catch (JSONException e) {
                            StringBuilder error = new StringBuilder();
                            error.append("Error response: ");
                            error.append(e.getMessage());
                            Log.e("Blackstone", error.toString());
                            act = new ClockOutResultRunnable(0, this);
                            break parse;
                        }

                        if (json.optInt("success") != 1) {
                            Log.e("Blackstone", "Error response");
                            act = new DispatchRunnable(this, 16, json);
                        } else {
                            act = new ClockOutResultRunnable(1, this);
                        }
                    }
                    activity.runOnUiThread(act);
                }
                break;
            }
            // Kind 10 mirrors kind 11 for clock in, with dismiss selector 3, DispatchRunnable 15
            // and ClockInResultTask.
            case 10: {
                DismissDialogTask dismissTask = new DismissDialogTask((ProgressDialog)payload, 3);
                Activity activity = (ClockInProjectActivity)this.data;
                activity.runOnUiThread(dismissTask);

                String body = response.body().string();
                if (body == null) {
                    Log.e("Blackstone", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("Security Check Points: Success: ");
                    message.append(body);
                    Log.d("Blackstone", message.toString());

                    Runnable importResult;
                    parse: {
                        JSONObject json;
                        try {
                            json = new JSONObject(body);
                        } catch (JSONException e) {
                            Log.e("Blackstone", "Error response: " + e.getMessage());
                            importResult = new ClockInResultTask(0, this);
                            break parse;
                        }

                        if (json.optInt("success") != 1) {
                            Log.e("Blackstone", "Error response");
                            importResult = new DispatchRunnable(this, 15, json);
                        } else {
                            importResult = new ClockInResultTask(1, this);
                        }
                    }

                    activity.runOnUiThread(importResult);
                }
                break;
            }
            // Kind 9 posts MarketPlaceConfig 0 before reading the body; onFailure posts 1.
            case 9: {
                MarketPlaceConfig startTask = new MarketPlaceConfig(0, this);
                BlackstoneIdActivity activity = (BlackstoneIdActivity)this.data;
                activity.runOnUiThread(startTask);

                String body = response.body().string();
                if (body == null) {
                    Log.e("B", "No response");
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("GetAllNews: Success: ");
                    message.append(body);
                    Log.d("BlackstoneID", message.toString());

                    JSONObject json;
                    try {
                        json = new JSONObject(body);
                    } catch (JSONException e) {
                        StringBuilder error = new StringBuilder();
                        error.append("Error response: ");
                        error.append(e.getMessage());
                        Log.e("BlackstoneID", error.toString());
                        return;
                    }

                    Bundle extras = new Bundle();
                    // A missing "valid" key shows an error alert and breaks out of the switch, so
                    // no result screen opens.
                    String valid = json.optString("valid", null);
                    if (valid == null) {
                        String errorText = "An unexpected error occurred while connecting server";

                        activity.runOnUiThread(new BlackstoneIdAlertRunnable(activity, "Error", errorText, true));
                        break;
                    }
                    // parseInt expects an integer string such as "0" or "1". Here 0 marks the pass
                    // invalid and any other integer marks it valid.
                    int validity = Integer.parseInt(valid);
                    // target holds the pass id that was checked, and it appears in the message and
                    // in the saved result.
                    String passId = (String)payload;
                    String resultText;
                    // Example: valid "0" with pass id A12 gives pass=false and the message "Not a
                    // valid Parking Pass Id \nA12". A valid pass shows community and expiration
                    // date, with "" for a missing key.
                    if (validity == 0) {
                        extras.putBoolean("pass", false);
                        resultText = "Not a valid Parking Pass Id \n" + passId;
                    } else {
                        extras.putBoolean("pass", true);
                        StringBuilder passInfo = new StringBuilder();
                        passInfo.append("Community: ");
                        passInfo.append(json.optString("community", ""));
                        passInfo.append("\n");
                        passInfo.append("Expiration date: ");
                        passInfo.append(json.optString("exp_date", ""));
                        resultText = passInfo.toString();
                    }

                    extras.putString("message", resultText);
                    // The Settings.Secure android_id identifies the device in the record saved
                    // with the validity and pass id.
                    String androidId = Settings.Secure.getString(activity.getApplicationContext().getContentResolver(), "android_id");
                    activity.dbHelper.saveResult(androidId, validity, passId);
                    // The result screen receives the "pass" boolean and "message" string through
                    // the intent extras.
                    Intent intent = new Intent(activity, DalvaTroResultActivity.class);
                    intent.putExtras(extras);
                    activity.startActivity(intent);
                }
                break;
            }
            // Kind 8 never touches a dialog. It returns early on a null body or a body that is not
            // valid JSON, so nothing is posted in those cases.
            case 8: {
                String body = response.body().string();
                if (body == null) {
                    Log.e("B", "No response");
                    return;
                }

                StringBuilder message = new StringBuilder();
                message.append("GetAllNews: Success: ");
                message.append(body);
                Log.d("BlackstoneExtra", message.toString());

                JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    StringBuilder error = new StringBuilder();
                    error.append("Error response: ");
                    error.append(e.getMessage());
                    Log.e("BlackstoneExtra", error.toString());
                    return;
                }

                // A missing or non-numeric "success" reads as 0, so RequestResultRunnable 0 is
                // posted; only 1 posts RequestResultRunnable 1.
                int success = json.optInt("success");
                // The listener in data is the link to the screen, because its target field holds
                // the BlackstoneExtraActivity used for runOnUiThread.
                ActionClickListener3 listener = (ActionClickListener3)this.data;
                if (success != 1) {
                    Log.e("BlackstoneExtra", "Error response");
                    Runnable popupTask = new RequestResultRunnable(0, this);
                    Activity activity = (BlackstoneExtraActivity)listener.target;
                    activity.runOnUiThread(popupTask);
                } else {
                    Runnable popupTask = new RequestResultRunnable(1, this);
                    Activity activity = (BlackstoneExtraActivity)listener.target;
                    activity.runOnUiThread(popupTask);
                }
            }
        }

    }
}
