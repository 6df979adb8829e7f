/*
 * Runs one of many small UI and network jobs chosen by an integer task code, using three untyped
 * slots whose meaning depends on that code. Several jobs come in pairs: a loader case (2, 4, 6,
 * 22, 26) fetches a JSON list and then posts a new TaskRunner with the next code (3, 5, 7, 23, 27)
 * through runOnUiThread. When it does, the ProgressBar moves from extra into arg and the response,
 * possibly null, rides in extra. The display case hides the progress bar, rebuilds the activity's
 * item list and notifies its adapter, or shows an empty or error message. Other codes fill
 * read-only form fields from an address JSON object, attach a document adapter, add a chat reply,
 * react to a plate scan, handle a maintenance submission result, or show a payment notice dialog.
 */
package app.broadcast;

import app.DispatchTask;
import app.callback.MultiCallback;
import app.api.ApiCallbackHandler;
import app.chat.feedback.ChatMessage;
import app.runner.DispatchRunnable;
import app.runner.TaskRunnable;
import app.scanner.tasks.ScannedPlate;
import app.ui.FormSubmitCallback;
import app.ui.ConsumeTouchListener;
import app.ui.FileAddedListener;
import app.ui.PropertyItem;
import app.ui.RecyclerListAdapter;
import app.ui.RequestUtils;
import app.ui.RestClient;

import callbacks.BitMatrixParser;
import app.callbacks.DismissDialogListener;
import items.hoa.HeaderItem;
import items.maintenance.DetailItem;
import items.violation.ViolationItem;
import items.vote.PollItem;
import app.checkin.ActionDialogListener;
import app.util.ToolbarHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.e0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.ApiResponseCallback;
import com.cyrarel.blackstonemanagement.CloseViolationActivity;
import com.cyrarel.blackstonemanagement.CloseViolationSaveCallback;
import com.cyrarel.blackstonemanagement.HOAAlterationActivity;
import com.cyrarel.blackstonemanagement.HoaResultsCallback;
import com.cyrarel.blackstonemanagement.MaintenanceDetailsActivity;
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;
import com.cyrarel.blackstonemanagement.MakePaymentActivity;
import com.cyrarel.blackstonemanagement.ParkingRequestActivity;
import com.cyrarel.blackstonemanagement.ResaleRequestActivity;
import com.cyrarel.blackstonemanagement.ResaleSubmitCallback;
import com.cyrarel.blackstonemanagement.UnitDetailsCallback;
import com.cyrarel.blackstonemanagement.chat.ChatActivity;
import com.cyrarel.blackstonemanagement.hoa_alterations.HoaActivity;
import com.cyrarel.blackstonemanagement.license_plate_scanner.LicensePlateScannerActivity;
import com.cyrarel.blackstonemanagement.maintenance.MaintenanceActivity;
import com.cyrarel.blackstonemanagement.violations.ViolationActivity;
import com.cyrarel.blackstonemanagement.vote.VotingActivity;
import com.cyrarel.blackstonemanagement.vote.VotingPastVotesActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import logging.LogHelper;

/**
 * Runnable that performs one of several small tasks, selected by {@code taskType},
 * on the objects it was given.
 */
public final class TaskRunner implements Runnable
{
    /**
     * Selects the branch run() takes; a code the switch does not list makes run() return without
     * doing anything.
     */
    public final int taskType;
    /**
     * The object the task acts on: an activity for most codes, or a callback whose field leads to
     * the activity or fragment. Each branch casts it to the type its code expects, so a mismatch
     * fails with ClassCastException.
     */
    public final Object target;
    /**
     * First payload: the session id string for loader codes, the ProgressBar to hide for display
     * codes, and the address JSON object for the form-filling codes.
     */
    public final Object arg;
    /**
     * Second payload: the ProgressBar handed on to the display task for loader codes, the response
     * JSONObject for display codes, and a string written into one field for the form-filling
     * codes.
     */
    public final Object extra;

    /**
     * The argument order differs from the field order because the task code comes last. For
     * example, new TaskRunner(activity, bar, response, 23) schedules showHoaAlterations with bar
     * as arg and response as extra.
     */
    public TaskRunner(Object target, Object arg, Object extra, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    /**
     * Handles code 20. Target is an ApiCallbackHandler whose own target is the chat screen. The
     * method clears the typing flag and appends a ChatMessage built from the arg text and the
     * extra attachment array. The message is stamped with the time this task runs, and then the
     * activity redraws its messages.
     */
    private final void addChatReply() {
        ChatActivity activity = (ChatActivity) ((ApiCallbackHandler) this.target).target;
        activity.typing = false;
        ArrayList messages = activity.messages;
        long now = System.currentTimeMillis();
        String text = (String) this.arg;
        String[] attachments = (String[]) this.extra;
        messages.add(new ChatMessage(text, attachments, now, false));
        activity.renderMessages();
    }

    /**
     * Loader for code 22. It fetches the Alterations action list for the session in arg and posts
     * code 23 to the UI thread with the ProgressBar from extra. getActionList returns the response
     * directly, so the response is complete before the post.
     */
    private final void loadHoaAlterations() {
        HoaActivity activity = (HoaActivity) this.target;
        JSONObject response = new RestClient().getActionList((String) this.arg, "Alterations");
        ProgressBar progressBar = (ProgressBar) this.extra;
        activity.runOnUiThread(new TaskRunner(activity, progressBar, response, 23));
    }

    /**
     * Code 23, run on the UI thread. It hides the progress bar and shows the list before it looks
     * at the response, so the spinner goes away even on failure. A null response or a JSON error
     * is only logged, while a success value other than 1 shows the failure text.
     */
    private final void showHoaAlterations() {
        HoaActivity activity = (HoaActivity) this.target;
        ((ProgressBar) this.arg).setVisibility(8);
        activity.listView.setVisibility(0);
        JSONObject response = (JSONObject) this.extra;
        String error;
        if (response != null) {
            try {
                if (response.getInt("success") == 1) {
                    JSONArray list = response.getJSONArray("list");
                    if (list.length() == 0) {
                        (activity.emptyText = (TextView) activity.findViewById(2131361898)).setVisibility(0);
                        activity.emptyText.setText("No HOA Alterations Found");
                        return;
                    }
                    activity.emptyText.setVisibility(8);
                    activity.items.clear();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject entry = list.getJSONObject(i);
                        // The ID value is unused, but getInt still throws when an entry has no
                        // numeric ID. That aborts parsing and sends the response to the error log.
                        entry.getInt("ID");
                        String date = entry.getString("Date");
                        String status = entry.getString("Status");
                        String type = entry.getString("Type");
                        String view = entry.getString("View");
                        HeaderItem item = new HeaderItem();
                        item.date = date;
                        item.status = status;
                        item.type = type;
                        item.view = view;
                        activity.items.add(item);
                    }
                    // One full refresh runs after the loop instead of a notification per added
                    // item.
                    activity.adapter.notifyDataSetChanged();
                    Log.d("HoaAlterationsList", "HOA Alterations List Data: " + response.toString());
                    return;
                }
                // Reached when success is present but not 1. A missing success key throws instead
                // and is logged as a parse failure.
                activity.emptyText.setVisibility(0);
                activity.emptyText.setText("Failed to fetch HOA Alterations list");
                return;
            } catch (JSONException e) {
                error = "Failed to parse JSON response: " + response.toString();
            }
        } else {
            error = "Response is null.";
        }
        Log.e("HoaAlterationsList", error);
    }

    /**
     * Code 24. Target is a FormSubmitCallback whose target is the scanner screen, arg is the
     * recognised plate text, and extra is the id of the ScannedPlate row it belongs to.
     */
    private final void handlePlateResult() {
        FormSubmitCallback scanner = (FormSubmitCallback) this.target;
        String plate = (String) this.arg;
        // The literal NOT_FOUND marks a scan with no readable plate. In that case the code only
        // sets the row status and skips the network check.
        boolean notFound = plate.equals("NOT_FOUND");
        String plateId = (String) this.extra;
        LicensePlateScannerActivity activity = (LicensePlateScannerActivity) scanner.target;
        if (!notFound) {
            OkHttpClient.Builder builder = e0_2.p(activity.app);
            TimeUnit unit = TimeUnit.MINUTES;
            // Both the connect and read timeouts are three minutes.
            OkHttpClient client = e0_2.q(builder.connectTimeout(3L, unit).readTimeout(3L, unit));
            HashMap params = RequestUtils.pairMap("license_plate", plate, "os", "Android");
            // The request is enqueued, so it runs asynchronously and its answer reaches
            // BitMatrixParser later. The row status below is written before that answer arrives.
            BitMatrixParser callback = new BitMatrixParser(activity, plateId, plate, 28, false);
            client.newCall(RestClient.buildGetRequest("https://api.hoa-portal.example/api/check_registered_license.aspx", params))
                    .enqueue(callback);
            // For example, plate ABC123 gives the status License Plate: ABC123.
            String status = "License Plate: ".concat(plate);
            // Linear search by row id. Only the first row with a matching id is updated and
            // notified, and refreshPlates runs whether or not a row matched.
            for (int i = 0; i < activity.scannedPlates.size(); i++) {
                if (((ScannedPlate) activity.scannedPlates.get(i)).id.equals(plateId)) {
                    ((ScannedPlate) activity.scannedPlates.get(i)).status = status;
                    activity.platesAdapter.notifyItemChanged(i);
                    activity.onPlateUpdated();
                    break;
                }
            }
            activity.refreshPlates();
            return;
        }
        activity.setPlateStatus(plateId, "No License Plate Found");
    }

    /**
     * Loader for code 26. It works like loadHoaAlterations but fetches the Maintenance list and
     * posts code 27.
     */
    private final void loadMaintenance() {
        MaintenanceActivity activity = (MaintenanceActivity) this.target;
        JSONObject response = new RestClient().getActionList((String) this.arg, "Maintenance");
        ProgressBar progressBar = (ProgressBar) this.extra;
        activity.runOnUiThread(new TaskRunner(activity, progressBar, response, 27));
    }

    /**
     * Code 27. Unlike the HOA and violation lists, this one checks no success flag, so any
     * response with a list array is accepted.
     */
    private final void showMaintenance() {
        MaintenanceActivity activity = (MaintenanceActivity) this.target;
        ((ProgressBar) this.arg).setVisibility(8);
        JSONObject response = (JSONObject) this.extra;
        String error;
        if (response != null) {
            try {
                // A missing list key throws here, before requests is cleared. The old rows
                // therefore stay in place and the error is logged.
                JSONArray list = response.getJSONArray("list");
                // Clearing happens before the length check, so an empty list leaves the adapter
                // with no rows.
                activity.requests.clear();
                if (list.length() == 0) {
                    activity.emptyView.setVisibility(0);
                    activity.emptyView.setText("No Maintenance Available");
                } else {
                    activity.emptyView.setVisibility(8);
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject entry = list.getJSONObject(i);
                        // Read only so that an entry without a numeric ID fails the whole parse.
                        entry.getInt("ID");
                        String date = entry.getString("Date");
                        String status = entry.getString("Status");
                        String type = entry.getString("Type");
                        String viewLink = entry.getString("ViewLink");
                        DetailItem item = new DetailItem();
                        item.date = date;
                        item.status = status;
                        item.type = type;
                        item.viewLink = viewLink;
                        activity.requests.add(item);
                    }
                }
                // Runs for both the empty and the filled case, so the adapter reflects the cleared
                // or rebuilt list.
                activity.requestAdapter.notifyDataSetChanged();
                Log.d("MaintenanceList", "Maintenance List Data: " + response.toString());
                return;
            } catch (JSONException e) {
                error = "Failed to parse JSON response: " + response.toString();
            }
        } else {
            error = "Response is null.";
        }
        Log.e("MaintenanceList", error);
    }

    @Override  // java.lang.Runnable
    public final void run() {
        // Codes the switch does not list, such as 8 to 11, 21 and 25, match no case and do
        // nothing.
        switch (this.taskType) {
            // Loader for the violations list. It fetches the Violations action list for the
            // session in arg and posts code 3 with the ProgressBar and the response.
            case 2: {
                ViolationActivity activity = (ViolationActivity) this.target;
                JSONObject response = new RestClient().getActionList((String) this.arg, "Violations");
                ProgressBar progressBar = (ProgressBar) this.extra;
                activity.runOnUiThread(new TaskRunner(activity, progressBar, response, 3));
                return;
            }
            // Display for violations. The response is logged first, and then the list is rebuilt
            // only when success equals 1.
            case 3: {
                ViolationActivity activity = (ViolationActivity) this.target;
                ((ProgressBar) this.arg).setVisibility(8);
                JSONObject response = (JSONObject) this.extra;
                if (response != null) {
                    try {
                        Log.d("ViolationsList", "Violations List Data: " + response.toString());
                        if (response.getInt("success") == 1) {
                            JSONArray list = response.getJSONArray("list");
                            activity.violations.clear();
                            if (list.length() == 0) {
                                activity.emptyView.setVisibility(0);
                                activity.emptyView.setText("No Violations Available");
                            } else {
                                activity.emptyView.setVisibility(8);
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject entry = list.getJSONObject(i);
                                    // ID and ProjectID are read as integers and stored as strings;
                                    // for example, ID 42 becomes "42". A non-numeric value throws
                                    // and ends the parse.
                                    String id = String.valueOf(entry.getInt("ID"));
                                    String date = entry.getString("Date");
                                    String description = entry.getString("Description");
                                    String status = entry.getString("Status");
                                    String address = entry.getString("Address");
                                    String projectId = String.valueOf(entry.getInt("ProjectID"));
                                    ViolationItem item = new ViolationItem();
                                    item.id = id;
                                    item.date = date;
                                    item.description = description;
                                    item.status = status;
                                    item.address = address;
                                    item.projectId = projectId;
                                    activity.violations.add(item);
                                }
                            }
                            activity.adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e0_2.A(e, new StringBuilder("Failed to parse JSON response: "), "ViolationsList");
                    }
                } else {
                    Log.e("ViolationsList", "Response is null.");
                }
                return;
            }
            // Loader for current votes. It calls execute, which blocks until the server answers or
            // the three-minute timeouts expire, so this case has to run off the main thread.
            case 4: {
                VotingActivity activity = (VotingActivity) this.target;
                OkHttpClient.Builder builder = e0_2.p(activity.app);
                TimeUnit unit = TimeUnit.MINUTES;
                OkHttpClient client = e0_2.q(builder.connectTimeout(3L, unit).readTimeout(3L, unit));
                // SessionID and OS are added as encoded query parameters next to the fixed
                // Request_Type already in the base string.
                HttpUrl url = HttpUrl.parse("https://api.hoa-portal.example/api/PortalDataVotes.aspx?Request_Type=PullVotes")
                        .newBuilder().addQueryParameter("SessionID", (String) this.arg).addQueryParameter("OS", "Android")
                        .build();
                Request request = new Request.Builder().url(url).build();
                // the session id is kept out of the log
                Log.d("RestClient", "Request URL: " + url.newBuilder().removeAllQueryParameters("SessionID").build().toString());
                Call call = client.newCall(request);
                // Stays null for a non-200 status, a null body, an I/O failure or bad JSON. Task 5
                // turns null into the fetch-failure toast.
                JSONObject result = null;
                try {
                    Response response = call.execute();
                    // Only status 200 counts as success. A 500, for example, closes the response
                    // and leaves result null.
                    if (response.code() != 200) {
                        Log.e("RestClient", "Error: HTTP " + response.code());
                        response.close();
                    } else {
                        // string() reads the whole body. A body that is not a JSON object throws
                        // JSONException, which is logged.
                        String body = response.body().string();
                        if (body != null) {
                            Log.d("RestClient", "apiGetActionList_Sync Response Body: ".concat(body));
                            result = new JSONObject(body);
                        } else {
                            Log.e("RestClient", "Error: Response body is null");
                        }
                    }
                } catch (IOException e) {
                    e0_2.x(e, new StringBuilder("IOException: "), "RestClient");
                } catch (JSONException e) {
                    e0_2.A(e, new StringBuilder("JSONException: "), "RestClient");
                }
                ProgressBar progressBar = (ProgressBar) this.extra;
                // Posted whatever happened above, so task 5 always runs and hides the progress
                // bar.
                activity.runOnUiThread(new TaskRunner(activity, progressBar, result, 5));
                return;
            }
            // Display for current votes. A null response gives the fetch-failure toast. A missing
            // key or bad entry gives the parse-failure toast, because message holds that text
            // before the try.
            case 5: {
                VotingActivity activity = (VotingActivity) this.target;
                ((ProgressBar) this.arg).setVisibility(8);
                activity.listView.setVisibility(0);
                JSONObject response = (JSONObject) this.extra;
                String message;
                if (response != null) {
                    message = "Failed to parse voting data";
                    try {
                        // getBoolean throws if pastVotesAvailable is absent, and that counts as a
                        // parse failure. isLoading records that the Past Votes action was added,
                        // so while it stays true a later response does not add a second one.
                        if (response.getBoolean("pastVotesAvailable") && !activity.isLoading) {
                            ToolbarHelper.addToolbarAction(activity, "Past Votes", new DispatchTask(24, activity));
                            activity.isLoading = true;
                        }
                        JSONArray list = response.getJSONArray("list");
                        // An empty list shows the empty view in place of the list and returns
                        // before votes is changed.
                        if (list.length() == 0) {
                            activity.emptyView.setVisibility(0);
                            activity.listView.setVisibility(8);
                            activity.emptyView.setText("No Voting Items Found");
                            return;
                        }
                        activity.emptyView.setVisibility(8);
                        activity.listView.setVisibility(0);
                        activity.votes.clear();
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject entry = list.getJSONObject(i);
                            String name = entry.getString("VotingName");
                            String endDate = entry.getString("VotingDateEnd");
                            String status = entry.getString("Status");
                            String link = entry.getString("VotingLink");
                            PollItem item = new PollItem(name, endDate, status, link);
                            activity.votes.add(item);
                        }
                        activity.adapter.notifyDataSetChanged();
                        return;
                    } catch (JSONException e) {
                        // reported by the toast below
                    }
                } else {
                    message = "Failed to fetch voting list";
                }
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, message, 0).show();
                return;
            }
            // Loader for past votes. It matches case 4 except for the Request_Type in the base URL
            // and the follow-up code 7.
            case 6: {
                VotingPastVotesActivity activity = (VotingPastVotesActivity) this.target;
                OkHttpClient.Builder builder = e0_2.p(activity.app);
                TimeUnit unit = TimeUnit.MINUTES;
                OkHttpClient client = e0_2.q(builder.connectTimeout(3L, unit).readTimeout(3L, unit));
                HttpUrl url = HttpUrl.parse("https://api.hoa-portal.example/api/PortalDataVotes.aspx?Request_Type=PullVotesArch")
                        .newBuilder().addQueryParameter("SessionID", (String) this.arg).addQueryParameter("OS", "Android")
                        .build();
                Request request = new Request.Builder().url(url).build();
                // the session id is kept out of the log
                Log.d("RestClient", "Request URL: " + url.newBuilder().removeAllQueryParameters("SessionID").build().toString());
                Call call = client.newCall(request);
                JSONObject result = null;
                try {
                    Response response = call.execute();
                    if (response.code() != 200) {
                        Log.e("RestClient", "Error: HTTP " + response.code());
                        response.close();
                    } else {
                        String body = response.body().string();
                        if (body != null) {
                            Log.d("RestClient", "apiGetActionList_Sync Response Body: ".concat(body));
                            result = new JSONObject(body);
                        } else {
                            Log.e("RestClient", "Error: Response body is null");
                        }
                    }
                } catch (IOException e) {
                    e0_2.x(e, new StringBuilder("IOException: "), "RestClient");
                } catch (JSONException e) {
                    e0_2.A(e, new StringBuilder("JSONException: "), "RestClient");
                }
                ProgressBar progressBar = (ProgressBar) this.extra;
                activity.runOnUiThread(new TaskRunner(activity, progressBar, result, 7));
                return;
            }
            // Display for past votes. There is no empty-state view here, so an empty list only
            // clears votes and refreshes the adapter to show no rows.
            case 7: {
                VotingPastVotesActivity activity = (VotingPastVotesActivity) this.target;
                ((ProgressBar) this.arg).setVisibility(8);
                JSONObject response = (JSONObject) this.extra;
                String message;
                if (response != null) {
                    message = "Failed to parse voting data";
                    try {
                        JSONArray list = response.getJSONArray("list");
                        activity.votes.clear();
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject entry = list.getJSONObject(i);
                            String name = entry.getString("VotingName");
                            String endDate = entry.getString("VotingDateEnd");
                            String status = entry.getString("Status");
                            String link = entry.getString("VotingLink");
                            PollItem item = new PollItem(name, endDate, status, link);
                            activity.votes.add(item);
                        }
                        activity.adapter.notifyDataSetChanged();
                        return;
                    } catch (JSONException e) {
                        // reported by the toast below
                    }
                } else {
                    message = "Failed to fetch voting list";
                }
                Toast.makeText(activity, message, 0).show();
                return;
            }
            // Fills the close-violation form: the address comes from the address key of arg, and
            // the unit text comes from extra.
            case 12: {
                CloseViolationActivity.ViolationDetailsFragment fragment = ((CloseViolationSaveCallback) this.target).fragment;
                fragment.noteField.setText(((JSONObject) this.arg).optString("address"));
                // Input type 0 is InputType.TYPE_NULL, so the soft keyboard does not open to edit
                // the prefilled address.
                fragment.noteField.setInputType(0);
                fragment.unitField.setText((String) this.extra);
                return;
            }
            // Fills the property form of the HOA alteration screen from the address object in arg
            // and the address text in extra.
            case 13: {
                HoaResultsCallback callback = (HoaResultsCallback) this.target;
                JSONObject address = (JSONObject) this.arg;
                String state = address.optString("state");
                HOAAlterationActivity.PropertyDetailsFragment fragment = callback.fragment;
                // state_list is read from the default SharedPreferences as a JSON array of objects
                // with Abbreviation and FullName keys. It is parsed again on every call.
                String stateList = PreferenceManager.getDefaultSharedPreferences(fragment.n()).getString("state_list", null);
                // maps the state abbreviation to the full name shown in the spinner
                String fullName = "";
                if (stateList != null) {
                    try {
                        JSONArray states = new JSONArray(stateList);
                        // The first match wins. With state TX and an entry whose Abbreviation is
                        // TX and FullName is Texas, fullName becomes Texas. A missing or malformed
                        // list leaves fullName at its default.
                        for (int i = 0; i < states.length(); i++) {
                            JSONObject entry = (JSONObject) states.get(i);
                            if (state.equals(entry.getString("Abbreviation"))) {
                                fullName = entry.getString("FullName");
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        // leaves the state unselected
                    }
                }
                // There is no break, so if the option array holds the same name twice, the later
                // index is the one left selected.
                for (int i = 0; i < fragment.unitIds.length; i++) {
                    if (fragment.unitIds[i].equals(fullName)) {
                        fragment.unitSpinner.setSelection(i);
                    }
                }
                // The spinner's touch listener is replaced only after its value has been set.
                fragment.unitSpinner.setOnTouchListener(new ConsumeTouchListener(4));
                fragment.zipField.setText(address.optString("Zip"));
                // Disabling the zip field keeps it from being edited, in line with the read-only
                // address field.
                fragment.zipField.setEnabled(false);
                fragment.addressField.setText((String) this.extra);
                return;
            }
            // Attaches a new document adapter. arg is the array of file entries shown as rows, and
            // extra is the LinearLayoutManager to use.
            case 14: {
                MaintenanceDetailsActivity activity = (MaintenanceDetailsActivity) this.target;
                RecyclerView documentsList = activity.documentsList;
                Context context = activity.getApplicationContext();
                FileAddedListener noteListener = activity.noteAdapter;
                FileAddedListener documentListener = activity.documentAdapter;
                RecyclerListAdapter adapter = new RecyclerListAdapter(0);
                adapter.context = context;
                String[] files = (String[]) this.arg;
                adapter.items = files;
                adapter.documentListener = documentListener;
                // A tapped document opens through the listener the row's click reads as the adapter's extra.
                adapter.extra = documentListener;
                adapter.noteListener = noteListener;
                documentsList.setAdapter(adapter);
                activity.documentsList.setLayoutManager((LinearLayoutManager) this.extra);
                // Scrolls to the last index of the array, so the final entry in arg is on screen.
                activity.documentsList.scrollToPosition(files.length - 1);
                return;
            }
            // Handles the body string of a maintenance submission. It closes the progress dialog,
            // decides whether the request succeeded, and posts the follow-up to the UI thread.
            case 15: {
                String body = (String) this.extra;
                MultiCallback callback = (MultiCallback) this.target;
                Activity activity = (MaintenanceRequestActivity) callback.data;
                // The dialog is cancelled only while the activity is not finishing.
                if (!activity.isFinishing()) {
                    Dialog dialog = (ProgressDialog) this.arg;
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                }
                // Default text, used when the body is not valid JSON or the server gives no
                // non-null Message.
                String message = "Error occurred while submitting the request.";
                boolean failed = true;
                try {
                    JSONObject response = new JSONObject(body);
                    // JSONObject.get returns the parsed value, so the request succeeds only when
                    // that value equals Integer 1. A string "1" or a boolean true takes the
                    // failure branch, and a missing key throws and also counts as failure.
                    if (response.get("success").equals(1)) {
                        Log.d("MaintenanceRequest", "Request success");
                        failed = false;
                    } else {
                        Log.e("MaintenanceRequest", "Request failed");
                        if (response.has("Message") && !response.isNull("Message")) {
                            message = response.optString("Message", "Error occurred while submitting the request.");
                        }
                    }
                } catch (JSONException e) {
                    Log.e("MaintenanceRequest", "Request error!!!");
                    e.printStackTrace();
                }
                // Failure posts DispatchRunnable with code 29 and the message, and success posts
                // TaskRunnable with code 22. Both run on the UI thread.
                activity.runOnUiThread(failed ? new DispatchRunnable(callback, 29, message) : new TaskRunnable(22, callback));
                return;
            }
            // Fills the maintenance request contact form from the address object in arg and the
            // unit string in extra.
            case 16: {
                MaintenanceRequestActivity.ContactFormFragment fragment = ((UnitDetailsCallback) this.target).maintenanceFragment;
                // Nothing is written unless u() is true and the activity from l() is neither
                // finishing nor destroyed. A result that arrives after the screen closes is
                // dropped.
                if (fragment.u() && !fragment.l().isFinishing() && !fragment.l().isDestroyed()) {
                    JSONObject address = (JSONObject) this.arg;
                    fragment.addressField.setText(address.optString("address"));
                    Log.d("Set Address", address.optString("address"));
                    fragment.addressField.setInputType(0);
                    // stateField receives the city value and is disabled, not switched to input
                    // type 0.
                    fragment.stateField.setText(address.optString("city"));
                    Log.d("Set City", address.optString("city"));
                    fragment.stateField.setEnabled(false);
                    String state = address.optString("state");
                    String stateList = PreferenceManager.getDefaultSharedPreferences(fragment.n())
                            .getString("state_list", null);
                    String fullName = "";
                    if (stateList != null) {
                        try {
                            JSONArray states = new JSONArray(stateList);
                            for (int i = 0; i < states.length(); i++) {
                                JSONObject entry = (JSONObject) states.get(i);
                                if (state.equals(entry.getString("Abbreviation"))) {
                                    fullName = entry.getString("FullName");
                                    break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Uses the same abbreviation lookup as code 13. Each matching name is also
                    // logged through LogHelper.
                    for (int i = 0; i < fragment.stateNames.length; i++) {
                        if (fragment.stateNames[i].equals(fullName)) {
                            fragment.stateSpinner.setSelection(i);
                            LogHelper.appendAndLog(new StringBuilder("State set to: "), fragment.stateNames[i], "State Selection");
                        }
                    }
                    fragment.stateSpinner.setOnTouchListener(new ConsumeTouchListener(4));
                    fragment.zipField.setText(address.optString("Zip"));
                    Log.d("Set Zip", address.optString("Zip"));
                    fragment.zipField.setEnabled(false);
                    // The unit string from extra goes into emailField.
                    TextView unitView = fragment.emailField;
                    String unit = (String) this.extra;
                    unitView.setText(unit);
                    Log.d("Set Unit", unit);
                }
                return;
            }
            // Shows the payment notice. arg is the notice text, and extra is the PropertyItem
            // passed on when the user continues.
            case 17: {
                MakePaymentActivity activity = (MakePaymentActivity) ((MultiCallback) this.target).data;
                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                dialog.setTitle("Notice");
                String notice = (String) this.arg;
                dialog.setMessage(notice);
                // This second call replaces the plain message. The notice is appended inside the
                // HTML, so any markup it contains is rendered below the red acknowledgment line.
                dialog.setMessage(Html.fromHtml("<br><font color='#FF0000'>By clicking \"Continue\" you acknowledge that you have read the form notice.</font><br><br>"
                        + notice));
                // -2 and -1 are the AlertDialog negative and positive buttons. Back uses
                // DismissDialogListener, and Continue hands the activity and item to
                // ActionDialogListener.
                dialog.setButton(-2, "Back", new DismissDialogListener(8));
                PropertyItem item = (PropertyItem) this.extra;
                dialog.setButton(-1, "Continue", new ActionDialogListener(activity, item, 5));
                dialog.show();
                return;
            }
            // Fills the parking request form. The address goes into fullNameField, the zip into
            // addressField, and the extra string into zipField.
            case 18: {
                ParkingRequestActivity.ParkingRequestFormFragment fragment = ((ApiResponseCallback) this.target).fragment;
                TextView addressView = fragment.fullNameField;
                JSONObject address = (JSONObject) this.arg;
                addressView.setText(address.optString("address"));
                fragment.fullNameField.setInputType(0);
                String state = address.optString("state");
                String stateList = PreferenceManager.getDefaultSharedPreferences(fragment.n()).getString("state_list", null);
                String fullName = "";
                if (stateList != null) {
                    try {
                        JSONArray states = new JSONArray(stateList);
                        for (int i = 0; i < states.length(); i++) {
                            JSONObject entry = (JSONObject) states.get(i);
                            if (state.equals(entry.getString("Abbreviation"))) {
                                fullName = entry.getString("FullName");
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        // Unlike the other form cases, a malformed state_list is rethrown as an
                        // unchecked exception, which stops this task.
                        throw new RuntimeException(e);
                    }
                }
                // Selects the citySpinner index whose cityOptions entry equals the looked-up full
                // name.
                for (int i = 0; i < fragment.cityOptions.length; i++) {
                    if (fragment.cityOptions[i].equals(fullName)) {
                        fragment.citySpinner.setSelection(i);
                    }
                }
                fragment.citySpinner.setOnTouchListener(new ConsumeTouchListener(4));
                fragment.addressField.setText(address.optString("Zip"));
                fragment.addressField.setEnabled(false);
                fragment.zipField.setText((String) this.extra);
                return;
            }
            // Fills the resale unit form. The address goes into unitNumberField, the city into
            // unitTypeField, the zip into saleDateField, and the extra string into priceField.
            case 19: {
                ResaleRequestActivity.UnitFragment fragment = ((ResaleSubmitCallback) this.target).fragment;
                TextView addressView = fragment.unitNumberField;
                JSONObject address = (JSONObject) this.arg;
                addressView.setText(address.optString("address"));
                fragment.unitNumberField.setInputType(0);
                fragment.unitTypeField.setText(address.optString("city"));
                fragment.unitTypeField.setEnabled(false);
                String state = address.optString("state");
                String stateList = PreferenceManager.getDefaultSharedPreferences(fragment.n()).getString("state_list", null);
                String fullName = "";
                if (stateList != null) {
                    try {
                        JSONArray states = new JSONArray(stateList);
                        for (int i = 0; i < states.length(); i++) {
                            JSONObject entry = (JSONObject) states.get(i);
                            if (state.equals(entry.getString("Abbreviation"))) {
                                fullName = entry.getString("FullName");
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        // leaves the state unselected
                    }
                }
                // The index is found in unitTypeOptions and applied to stateSpinner, so the
                // selection relies on the two keeping the same order.
                for (int i = 0; i < fragment.unitTypeOptions.length; i++) {
                    if (fragment.unitTypeOptions[i].equals(fullName)) {
                        fragment.stateSpinner.setSelection(i);
                    }
                }
                fragment.stateSpinner.setOnTouchListener(new ConsumeTouchListener(4));
                fragment.saleDateField.setText(address.optString("Zip"));
                fragment.saleDateField.setEnabled(false);
                fragment.priceField.setText((String) this.extra);
                return;
            }
            // Codes 20 to 27 delegate to the private helpers above. Pairs 22/23 and 26/27 are
            // loader and display steps in the same way as 2/3.
            case 20:
                addChatReply();
                return;
            case 22:
                loadHoaAlterations();
                return;
            case 23:
                showHoaAlterations();
                return;
            case 24:
                handlePlateResult();
                return;
            case 26:
                loadMaintenance();
                return;
            case 27:
                showMaintenance();
                return;
        }
    }
}
