/*
 * Routes callbacks from several screens through one class: the int kind picks what target is cast
 * to and which branch runs. Network calls end in onFailure or onResponse, which read and parse the
 * JSON body on OkHttp's calling thread, store results on the target, and post a numbered UI task
 * to the target activity with runOnUiThread. Picked files reach onFileReady and join a form
 * fragment's list before its grid is refreshed, and a location fix reaches onSuccess for clock-in.
 * The same kind number names different targets in different methods, so kind 2 is the HOA
 * attachments page for files but a check-in list for network calls; a dispatcher must be built
 * with the kind that matches the callback it is registered as.
 */
package app.base;





import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import com.cyrarel.blackstonemanagement.ClockInProjectActivity;
import com.cyrarel.blackstonemanagement.CloseViolationActivity;
import com.cyrarel.blackstonemanagement.HOAAlterationActivity;
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;
import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;
import com.cyrarel.blackstonemanagement.ReportViolationActivity;
import com.cyrarel.blackstonemanagement.ResaleRequestActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInAgentListActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInTenantListActivity;

import java.io.File;
import android.database.Cursor;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContentInfo;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.SeldaTroActivity;
import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.MaintenanceDetailsActivity;
import com.cyrarel.blackstonemanagement.NewMessages;
import com.cyrarel.blackstonemanagement.SecurityActivity;
import com.cyrarel.blackstonemanagement.SecurityTagUiUpdater;
import com.cyrarel.blackstonemanagement.booking.AmenityRoom.AmenityRoomsActivity;
import com.cyrarel.blackstonemanagement.booking.NewBooking.TimeSlotSelectionActivity;
import com.cyrarel.blackstonemanagement.documentarchives.DocumentArchivesActivity;
import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.AddSellItems;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

import app.ui.SeldaTroClickListener;
import app.ui.SecurityErrorTask;
import app.ui.RecyclerListAdapter;
import app.ui.ActivityRunnable;
import app.ui.FileCallback;
import app.ui.ResultCallback;
import app.ui.UiTaskRunnable;
import app.runner.TaskRunnable;

import amenity.AmenityRoomsUiTask;
import app.documents.DocumentEntry;
import documents.DocumentUiTask;
import app.scanner.tasks.CallbackTask;
import tasks.DispatchTask;
import timeslot.TimeSlotUiTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.util.DialogUtils;

/**
 * No check ties kind to the type of target, so a target of the wrong type for the chosen branch
 * throws ClassCastException when the callback fires.
 */
public final class CallbackDispatcher implements ResultCallback, Callback, FileCallback, OnSuccessListener<Location> {

    // kind selects which role this instance plays; target is the object it works on
    public final int kind;

    public final Object target;

    public CallbackDispatcher(int i, Object o) { kind = i; target = o; }

    // ---- ResultCallback ----
    @Override public void showMessage(String s) {
        {
            // Ignores kind: target must be a SeldaTroActivity, and the two listeners differ only
            // by the int tag given to each, 1 and 2.
            DialogUtils.show(((SeldaTroActivity) target), s,
                    new SeldaTroClickListener(((SeldaTroActivity) target), 1),
                    new SeldaTroClickListener(((SeldaTroActivity) target), 2));
        }
    }

    @Override public void showError(String err) {
        // Only logs and hides the progress indicator; nothing is shown to the user.
        Log.e("SeldaTro", "Error: " + err);
        (((SeldaTroActivity) target)).showProgress(false);
    }

    // ---- ResultCallback : setLoading(boolean) ----
    @Override public void setLoading(boolean show) {
        ((SeldaTroActivity) target).showProgress(show);
    }

    // ---- FileCallback : a picked photo joins the form page's grid ----
    @Override public void onFileReady(File file) {
        // The absolute path, not the File, is stored, so each fragment's list holds strings.
        String path = file.getAbsolutePath();
        // Kinds 1 to 5 pick a fragment; any other kind falls to the resale grid and is cast to
        // ResaleRequestActivity.ImageGridFragment.
        switch (kind) {
            case 1: {
                CloseViolationActivity.CameraFragment page = (CloseViolationActivity.CameraFragment) target;
                page.photoFiles.add(path);
                page.refreshPhotoList();
                break;
            }
            case 2: {
                HOAAlterationActivity.AttachmentsFragment page = (HOAAlterationActivity.AttachmentsFragment) target;
                page.fileList.add(path);
                page.refreshGrid();
                break;
            }
            case 3: {
                MaintenanceRequestActivity.PhotoFormFragment page = (MaintenanceRequestActivity.PhotoFormFragment) target;
                page.photoID.add(path);
                page.refreshPhotoGrid();
                break;
            }
            case 4: {
                PoolPassRequestActivity.ImageGridFragment page = (PoolPassRequestActivity.ImageGridFragment) target;
                page.fileList.add(path);
                // Adding the placeholder title keeps fileTitles the same length as fileList, one
                // title per path.
                page.fileTitles.add(page.placeholder);
                page.refreshGridAdapter();
                break;
            }
            case 5: {
                ReportViolationActivity.PhotoUploadFragment page = (ReportViolationActivity.PhotoUploadFragment) target;
                page.fileList.add(path);
                page.refreshGrid();
                break;
            }
            default: {
                ResaleRequestActivity.ImageGridFragment page = (ResaleRequestActivity.ImageGridFragment) target;
                page.selectedFiles.add(path);
                page.refreshGrid();
            }
        }
    }

    // ---- OnSuccessListener : the clock-in's location fix ----
    @Override public void onSuccess(Location location) {
        ((ClockInProjectActivity) target).clockIn(location);
    }

    /** The progress dialog of the check-in's list screen. */
    private ProgressDialog checkInDialog() {
        // Chosen by the runtime type of target, so one kind serves both list screens; any target
        // that is not the agent screen is cast to the tenant screen.
        return target instanceof PoolCheckInAgentListActivity ? ((PoolCheckInAgentListActivity) target).progressDialog
                : ((PoolCheckInTenantListActivity) target).progressDialog;
    }

    // ---- Callback : onFailure ----
    @Override public void onFailure(Call call, IOException e) {
        UiTaskRunnable c;
        switch (kind) {
            case 2: {
                Activity screen = (Activity) target;
                // The dismissal and toast are posted to the UI thread because OkHttp delivers
                // onFailure on a background thread.
                screen.runOnUiThread(() -> {
                    checkInDialog().dismiss();
                    Toast.makeText(screen, "Network error...", Toast.LENGTH_SHORT).show();
                });
                return;
            }
            case 3:
                // Kind 3 only logs; the dashboard gets no UI update on a network failure.
                Log.e("OwnerPortal", "API call failed: ", e);
                return;
            case 4:
                // Kind 4 takes no action on a failure.
                break;
            case 5:
                // The exception is passed to the task, which runs later on the UI thread.
                c = new UiTaskRunnable(this, 7, e);
                ((NewMessages) target).runOnUiThread(c);
                e.printStackTrace();
                break;
            case 6:
                e.printStackTrace();
                SecurityTagUiUpdater errorTask = new SecurityTagUiUpdater(this, 2);
                ((SecurityActivity) target).runOnUiThread(errorTask);
                return;
            case 7:
                Log.e("AmenityRooms", "Failed to fetch rooms: " + e.getMessage());
                AmenityRoomsUiTask roomsTask = new AmenityRoomsUiTask(this, 4);
                ((AmenityRoomsActivity) target).runOnUiThread(roomsTask);
                break;
            case 8:
                TimeSlotUiTask run = new TimeSlotUiTask(this, 0);
                ((TimeSlotSelectionActivity) target).runOnUiThread(run);
                return;
            case 10:
                DocumentUiTask runner = new DocumentUiTask(this, 0);
                ((DocumentArchivesActivity) target).runOnUiThread(runner);
                return;
            default:
                // Every kind not named above, such as 1 or 9, lands here and posts to AddSellItems
                // with the exception.
                CallbackTask cb = new CallbackTask(this, 20, e);
                ((AddSellItems) target).runOnUiThread(cb);
                break;
        }
    }

    // ---- Callback : onResponse ----
    @Override public void onResponse(Call call, Response response) throws IOException {
        // Kind 2 is handled before the switch: the body is read and parsed here, off the UI
        // thread, and only the boolean done is carried into the posted lambda.
        if (kind == 2) {
            // A check-in of the agent's or the tenant's list: the list is loaded again when the
            // server took it.
            Activity screen = (Activity) target;
            // A missing body becomes an empty string, which fails to parse and so counts as a
            // failed check-in.
            String body = response.body() != null ? response.body().string() : "";
            int success;
            try {
                // optInt gives 0 when success is absent, so only a value of 1 refreshes the list;
                // for example {"success":1} reloads it, while {} shows the failure toast.
                success = new JSONObject(body).optInt("success");
            } catch (JSONException e) {
                success = 0;
            }
            boolean done = success == 1;
            screen.runOnUiThread(() -> {
                checkInDialog().dismiss();
                if (!done) {
                    Toast.makeText(screen, "Check-in failed.", Toast.LENGTH_SHORT).show();
                } else if (target instanceof PoolCheckInAgentListActivity) {
                    ((PoolCheckInAgentListActivity) target).loadCheckInList();
                } else {
                    ((PoolCheckInTenantListActivity) target).fetchGuests();
                }
            });
            return;
        }
        switch (kind) {
            case 5: {
                // On success the body is not needed, so the response is closed before the task is
                // posted; on failure the still-open response is given to the task instead.
                boolean ok = response.isSuccessful();
                if (ok) response.close();
                ((NewMessages) target).runOnUiThread(ok
                        ? new DispatchTask(29, this)
                        : new UiTaskRunnable(this, 8, response));
                break;
            }
            case 6: {
                // Task 0 is posted first, before the body is read, so it runs whatever the outcome
                // of the parse.
                SecurityTagUiUpdater runnable2 = new SecurityTagUiUpdater(this, 0);
                ((SecurityActivity) target).runOnUiThread(runnable2);
                {
                    String responseData = response.body().string();
                final String responseData2 = responseData;
                if (responseData2 == null) {
                    Log.e("Larkmoor", "No response");
                } else {
                    Log.d("Larkmoor", "Security Check Points: Success: " + responseData2);

                    Runnable runnable;
                    try {
                        JSONObject json = new JSONObject(responseData2);
                        // The Tags array is stored on the activity from this background thread,
                        // before task 1 is posted.
                        if (json.optInt("success") == 1) {
                            ((SecurityActivity) target).selectedProjects = json.optJSONArray("Tags");

                            // A success without a Tags array returns with no further task posted.
                            if (((SecurityActivity) target).selectedProjects != null) {
                                runnable = new SecurityTagUiUpdater(this, 1);
                            } else {
                                return;
                            }
                        } else {
                            Log.e("Larkmoor", "Error response");
                            ((SecurityActivity) target).runOnUiThread(new SecurityErrorTask(this, 1));
                            return;
                        }
                    } catch (JSONException e) {
                        // A parse failure posts SecurityErrorTask 0, distinct from task 1, which
                        // is used when success is not 1.
                        Log.e("Larkmoor", "Error response: " + e.getMessage());
                        runnable = new SecurityErrorTask(this, 0);
                    }
                    ((SecurityActivity) target).runOnUiThread(runnable); }
                break;
            }
            }
            case 3:
                Log.d("OwnerPortal", "Response code: " + response.code());
                // On 419 the owner goes back to sign-in and the body is never read.
                if (response.code() == 419) {
                    response.close();
                    ((HomeDashboardView) target).runOnUiThread(new TaskRunnable(18, target));
                } else {
                    try {
                        ResponseBody body = response.body();
                        // A null body throws NullPointerException here, which the multi-catch
                        // below only logs.
                        Objects.requireNonNull(body);
                        String rawJson = body.string();
                        Log.d("OwnerPortal", "apiGetPortalOwnerCounts: " + rawJson);

                        JSONObject root;
                        root = new JSONObject(rawJson);

                        // Any success other than 1, or none, returns after logging and leaves the
                        // static fields as they were.
                        if (root.optInt("success") != 1) {
                            Log.e("OwnerPortal", "API returned an error: success != 1");
                            return;
                        }

                        JSONObject owner = root.optJSONObject("Owner");
                        if (owner == null) {
                            Log.e("OwnerPortal", "Owner object is null");
                            return;
                        }

                        // The five dashboard fields are static, so they outlive any one
                        // HomeDashboardView instance; a missing key gives an empty string.
                        HomeDashboardView.ownerName = owner.optString("Alteration", "");
                        HomeDashboardView.ownerEmail = owner.optString("Maintenance", "");
                        HomeDashboardView.ownerPhone = owner.optString("Violation", "");
                        HomeDashboardView.ownerAddress = owner.optString("Parking", "");
                        HomeDashboardView.ownerBalance = owner.optString("Booking", "");

                        String newMessagesText = owner.optString("New Messages", "0");
                        BlackstoneApp app = ((HomeDashboardView) target).app;
                        // A non-numeric count throws NumberFormatException, caught below after the
                        // five fields are set but before the count is saved and before the fields
                        // get their newline prefixes.
                        int newMessages = Integer.parseInt(newMessagesText);
                        // commit writes synchronously, which here runs on the OkHttp callback
                        // thread rather than the UI thread.
                        PreferenceManager.getDefaultSharedPreferences(app).edit()
                                .putInt("newMessageCount", newMessages).commit();

                        // Each non-empty value gets a leading newline, so a Booking value of 3
                        // leaves ownerBalance as a newline followed by 3; empty values stay empty.
                        if(!HomeDashboardView.ownerName.isEmpty()) {
                            HomeDashboardView.ownerName = "\n" + HomeDashboardView.ownerName;
                        }
                        if(!HomeDashboardView.ownerEmail.isEmpty()) {
                            HomeDashboardView.ownerEmail = "\n" + HomeDashboardView.ownerEmail;
                        }
                        if(!HomeDashboardView.ownerPhone.isEmpty()) {
                            HomeDashboardView.ownerPhone = "\n" + HomeDashboardView.ownerPhone;
                        }
                        if(!HomeDashboardView.ownerAddress.isEmpty()) {
                            HomeDashboardView.ownerAddress = "\n" + HomeDashboardView.ownerAddress;
                        }
                        if(!HomeDashboardView.ownerBalance.isEmpty()) {
                            HomeDashboardView.ownerBalance = "\n" + HomeDashboardView.ownerBalance;
                        }
                    } catch (JSONException e) {
                        Log.e("OwnerPortal", "Error parsing JSON response: " + e.getMessage());
                        return;
                    } catch (NullPointerException | NumberFormatException | UnsupportedEncodingException e) {
                        // Only logged: across kind 3, the only UI task ever posted is the 419
                        // redirect.
                        Log.e("OwnerPortal", "Exception in getOwnerDetails: ", e);
                    }
                }
                break;
            case 4: {
                String responseData = response.body().string();
                if (responseData == null) {
                    Log.e("Larkmoor", "No response");
                } else {
                    Log.d("Larkmoor", "apiGetMaintenanceNotes: Success: " + responseData);

                    try {
                        JSONObject json = new JSONObject(responseData);
                        // The fallback 999 makes a missing or non-numeric success count as
                        // success, so only a success of 0 logs an error; for example
                        // {"MaintenanceNotes":[]} stores an empty array and posts task 20.
                        if (json.optInt("success", 999) != 0) {
                            ((MaintenanceDetailsActivity) target).notesJson =
                                    json.optJSONArray("MaintenanceNotes");

                            // A missing MaintenanceNotes leaves notesJson null and posts nothing.
                            if (((MaintenanceDetailsActivity) target).notesJson != null) {
                                ((MaintenanceDetailsActivity) target).runOnUiThread(
                                        new DispatchTask(20, this));
                            }
                            // Leaves the switch, skipping the error log below.
                            break;
                        }
                        Log.e("Larkmoor", "Error response");
                    } catch (JSONException e) {
                        androidx.fragment.app.e0_2.A(e, new StringBuilder("Error response: "), "Larkmoor");
                    }
                }
                break;
            }
            case 7: {
                // As with kind 6, task 0 is posted before the outcome is known.
                AmenityRoomsUiTask runnable2 = new AmenityRoomsUiTask(this, 0);
                ((AmenityRoomsActivity) target).runOnUiThread(runnable2);
                Runnable runnable;
                String responseString;
                // An HTTP error or a missing body closes the response and posts task 1.
                if (!response.isSuccessful() || response.body() == null) {
                    Log.e("AmenityRooms", "Failed to fetch room list");
                    response.close();
                    runnable = new AmenityRoomsUiTask(this, 1);
                } else {
                    try {
                        responseString = response.body().string();
                        Log.d("AmenityRooms raw", responseString);
                        JSONObject json = new JSONObject(responseString);
                        if (json.optInt("success") == 1) {
                            // On success the handler is called directly on this callback thread,
                            // not posted, and the break skips the shared post below; for a success
                            // other than 1, task 2 is posted and the break skips it too.
                            AmenityRoomsActivity.handleRoomsResponse(((AmenityRoomsActivity) target), json);
                            Log.e("AmenityRooms", "fetch room list");
                            break;
                        } else {
                            ((AmenityRoomsActivity) target).runOnUiThread(
                                    new AmenityRoomsUiTask(this, 2));
                            break;
                        }
                    } catch (JSONException e) {
                        Log.e("AmenityRooms", "Error parsing JSON: " + e.getMessage());
                        // Only this path and the HTTP-error path reach the shared runOnUiThread
                        // below.
                        runnable = new AmenityRoomsUiTask(this, 3);
                    }
                }
                ((AmenityRoomsActivity) target).runOnUiThread(runnable);
                break;
            }
            case 8:
                Runnable run;
                // Outcomes: an HTTP error or no body gives task 1, a success other than 1 gives
                // task 2, bad JSON gives task 3, and a parsed list goes to UiTaskRunnable 27.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        boolean success;
                        JSONObject json = new JSONObject(response.body().string());
                        success = (json.optInt("success") == 1);
                        if (success) {
                            // getJSONArray and getString throw on a missing key, so a single slot
                            // without start or end sends the whole response to task 3.
                            JSONArray slots = json.getJSONArray("AvailableTimeSlots");
                            ArrayList<String> timeSlots = new ArrayList<>();
                            for (int i = 0; i < slots.length(); i++) {
                                JSONObject slot = slots.getJSONObject(i);
                                // Each slot becomes one label: start 09:00 and end 10:00 give
                                // "09:00 - 10:00".
                                timeSlots.add(slot.getString("start") + " - " + slot.getString("end"));
                            }

                            run = new UiTaskRunnable(this, 27, timeSlots);
                        } else {
                            run = new TimeSlotUiTask(this, 2);
                        }
                    } catch (JSONException e) {
                        run= new TimeSlotUiTask(this, 3);
                    }
                } else {
                    response.close();
                    run = new TimeSlotUiTask(this, 1);
                }
                ((TimeSlotSelectionActivity) target).runOnUiThread(run);
                break;
            case 10:
                Runnable r;
                if (response.isSuccessful()) {
                    try {
                        // entries is cleared before the loop. A JSONException partway through
                        // keeps the entries added so far and posts task 1 instead of the adapter
                        // update.
                        JSONObject json = new JSONObject(response.body().string());
                        // A missing list key throws before the clear, so entries stays unchanged
                        // and task 1 is posted.
                        JSONArray list = json.getJSONArray("list");
                        ((DocumentArchivesActivity) target).entries.clear();
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject item = list.getJSONObject(i);
                            String fileName = item.getString("FileName");
                            String url = item.getString("url");
                            DocumentEntry entry = new DocumentEntry();
                            entry.name = fileName;
                            entry.highlighted = false;
                            entry.url = url;
                            ((DocumentArchivesActivity) target).entries.add(entry);
                        }
                        RecyclerListAdapter adapter = ((DocumentArchivesActivity) target).adapter;
                        // The adapter must be set before the response arrives; a null adapter
                        // throws NullPointerException, which this method does not catch.
                        Objects.requireNonNull(adapter);
                        r = new ActivityRunnable(17, adapter);
                    } catch (JSONException e) {
                        r = new DocumentUiTask(this, 1);
                    }
                } else {
                    // An HTTP error closes the response unread and posts task 2.
                    response.close();
                    r = new DocumentUiTask(this, 2);
                }
                ((DocumentArchivesActivity) target).runOnUiThread(r);
                break;
            default:
                // The raw body, or a fixed text when there is none, goes to task 21 without being
                // parsed.
                final String s = (response.body() != null) ? response.body().string() : "No response body";
                Log.d("TAG", "Response: " + s);
                CallbackTask c = new CallbackTask(this, 21, s);
                ((AddSellItems) target).runOnUiThread(c);
                break;
        }
    }
}
