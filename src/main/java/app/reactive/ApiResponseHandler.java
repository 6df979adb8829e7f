/*
 * Routes the result of an OkHttp request back to the screen that made it. The int type chosen at
 * construction picks which branch of onFailure and onResponse runs, and which class the target is
 * cast to. Each branch reads the body, parses JSON, may save values to the default shared
 * preferences, and then hands UI work to the target. It does this by posting to the view or
 * calling runOnUiThread with a task object that gets this handler and a small code. A target that
 * does not match its type fails the cast with ClassCastException on the OkHttp callback thread.
 */
package app.reactive;

import app.util.RestResponseChecker;


import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;

import com.cyrarel.blackstonemanagement.FooterMenuView;
import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.MaintenanceDetailsActivity;
import com.cyrarel.blackstonemanagement.NewsReadActivity;
import com.cyrarel.blackstonemanagement.SettingsView;
import com.cyrarel.blackstonemanagement.marketplace.community_business.AddBusinessActivity;
import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.MySellActivity;
import com.google.android.material.navigation.NavigationView;

import tasks.BadgeUpdateRunnable;
import app.marketplace.sell.MySellRefreshTask;
import app.news.NewsUiTask;
import app.scanner.tasks.CallbackTask;
import app.tasks.BackgroundTask;
import app.ui.FooterMenuUpdater;
import app.ui.HomeDashboardUpdateTask;
import app.ui.SettingsViewRunnable;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import logging.LogHelper;

public final class ApiResponseHandler implements Callback {
    // What target holds depends on type; each type serves one role.
    public final Object target;

    /**
     * Selects the branch in both callbacks. Types 2, 3, 4, 5, 6 and 17 have their own cases, and
     * every other value falls to the default branch that casts target to MySellActivity.
     */
    public final int type;

    /**
     * Nothing is checked here, so a mismatch between type and target only shows up later, at the
     * cast inside a callback.
     */
    public ApiResponseHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * OkHttp calls this when the call could not complete, for example on a connection error, a
     * timeout or a cancel. It runs on an OkHttp thread, so every branch that touches the UI moves
     * the work to the main thread first.
     */
    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        int kind = this.type;
        Object obj = this.target;
        switch (kind) {
            // Footer counts request: code 3 is posted to the view's message queue, so the failure
            // is handled on the UI thread.
            case 2:
                Log.e("FooterMenu", "API call failed: ", e);
                ((FooterMenuView) obj).post(new FooterMenuUpdater(this, 3));
                return;
            case 3:
                e.printStackTrace();
                return;
            // Maintenance documents request: a failure is dropped here with no log and no UI
            // update.
            case 4:
                return;
            case 5:
                Log.e("NewsReadActivity", "GetActiveProjectList onFailure " + e.getMessage());
                ((NewsReadActivity) obj).runOnUiThread(new BackgroundTask(21, this));
                return;
            case 6:
                e.printStackTrace();
                return;
            // The exception itself travels with code 15, so the activity's task receives it along
            // with the code.
            case 17:
                ((AddBusinessActivity) obj).runOnUiThread(new CallbackTask(this, 15, e));
                return;
            // Any unlisted type lands here and is treated as MySellActivity; code 3 is this
            // branch's failure path.
            default:
                ((MySellActivity) obj).runOnUiThread(new MySellRefreshTask(this, 3));
                return;
        }
    }

    /**
     * OkHttp calls this whenever the server answered, whatever the HTTP status. Only type 2 and
     * the default branch look at the status code; the other branches go straight to the body. The
     * body can be read only once, so each branch calls string() at most once.
     */
    @Override // okhttp3.Callback
    public void onResponse(Call call, okhttp3.Response response) throws IOException {
        int kind = this.type;
        Object obj = this.target;
        switch (kind) {
            case 2:
                Log.d("FooterMenu", "Response code: " + response.code());
                FooterMenuView footerMenuView = (FooterMenuView) obj;
                // Status 419 is handled before the body is read: the response is closed and code 0
                // is posted, so no JSON is parsed for it.
                if (response.code() == 419) {
                    response.close();
                    footerMenuView.post(new FooterMenuUpdater(this, 0));
                    return;
                }
                String footerBody;
                try {
                    // A missing body, or a read that throws, ends the branch with only a log entry
                    // and nothing posted.
                    if (response.body() == null) {
                        Log.e("FooterMenu", "Response body is null");
                        return;
                    }
                    footerBody = response.body().string();
                } catch (Exception e) {
                    Log.e("FooterMenu", "Error reading body", e);
                    return;
                }
                LogHelper.debugConcat("apiGetPortalOwnerCounts Footer: ", footerBody, "FooterMenu");
                try {
                    JSONObject json = new JSONObject(footerBody);
                    Runnable runnable;
                    // success is read with a default of 0, so an absent or non-numeric field
                    // counts as an error and leads to code 1.
                    if (json.optInt("success", 0) != 1) {
                        Log.e("FooterMenu", "API returned error: success != 1");
                        runnable = new FooterMenuUpdater(this, 1);
                    } else {
                        // A missing Owner object returns here, and in that case no runnable is
                        // posted at all.
                        JSONObject owner = json.optJSONObject("Owner");
                        if (owner == null) {
                            Log.e("FooterMenu", "Owner object is null");
                            return;
                        }
                        // The server's IsOutsideUser wins when present. Otherwise the value
                        // already saved in preferences, default false, is kept and written back
                        // unchanged.
                        boolean optBoolean = owner.optBoolean("IsOutsideUser", PreferenceManager.getDefaultSharedPreferences(footerMenuView.app).getBoolean("IsOutsideUser", false));
                        PreferenceManager.getDefaultSharedPreferences(footerMenuView.app).edit().putBoolean("IsOutsideUser", optBoolean).apply();
                        // This is posted after apply(); the in-memory preference already holds the
                        // new flag, even though the disk write happens asynchronously.
                        footerMenuView.post(new FooterMenuUpdater(this, 2));
                        // The count arrives as a string under a key that contains a space. A
                        // missing key gives "0", and a non-numeric value such as "abc" leaves
                        // messageCount at 0.
                        String optString = owner.optString("New Messages", "0");
                        int messageCount = 0;
                        try {
                            messageCount = Integer.parseInt(optString);
                        } catch (NumberFormatException unused) {
                        }
                        // Unlike the apply() above, commit() writes synchronously on this OkHttp
                        // thread, so the count is stored before the badge task is created.
                        PreferenceManager.getDefaultSharedPreferences(footerMenuView.app).edit().putInt("newMessageCount", messageCount).commit();
                        Log.d("MessageCount", "Updated Message Count F: " + messageCount);
                        runnable = new BadgeUpdateRunnable(messageCount, 1, this);
                    }
                    // Both the error runnable and the badge runnable are posted here, so exactly
                    // one of them runs on the UI thread.
                    footerMenuView.post(runnable);
                    return;
                } catch (JSONException e) {
                    androidx.fragment.app.e0_2.A(e, new StringBuilder("Error parsing JSON response: "), "FooterMenu");
                    return;
                }
            // Switch-property request: success 1 posts code 0 and then code 1. Any other value
            // logs and posts only code 1, so code 1 runs in both cases.
            case 3:
                try {
                    String switchBody = response.body().string();
                    Log.d("OwnerPortal", "apiGetOwnerPortalSwitchProperty: " + switchBody);
                    try {
                        // optInt without a default yields 0 when the key is absent, so a missing
                        // field counts as failure.
                        int success = new JSONObject(switchBody).optInt("success");
                        HomeDashboardView homeDashboardView = (HomeDashboardView) obj;
                        try {
                            if (success == 1) {
                                ((HomeDashboardView) obj).runOnUiThread(new HomeDashboardUpdateTask(this, 0));
                            } else {
                                Log.e("OwnerPortal", "Switch Property failed");
                            }
                            homeDashboardView.runOnUiThread(new HomeDashboardUpdateTask(this, 1));
                            return;
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            return;
                        }
                    } catch (JSONException e) {
                        Log.e("OwnerPortal", "Error response: " + e.getMessage());
                        return;
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    return;
                }
            // Maintenance documents request: the status code is not checked, and the body is
            // parsed whatever it is.
            case 4:
                String documentsBody = response.body().string();
                if (documentsBody == null) {
                    Log.e("Harborview", "No response");
                    return;
                }
                Log.d("Harborview", "apiGetMaintenanceDocuments: Success: " + documentsBody);
                try {
                    JSONObject json = new JSONObject(documentsBody);
                    // Only an explicit 0 is an error; an absent success field falls back to 999
                    // and is treated as success.
                    if (json.optInt("success", 999) == 0) {
                        Log.e("Harborview", "Error response");
                        return;
                    }
                    // optJSONArray gives null when the key is missing or is not an array, so
                    // documentsJson can end up null.
                    JSONArray documents = json.optJSONArray("MaintenanceDocuments");
                    MaintenanceDetailsActivity maintenanceDetailsActivity = (MaintenanceDetailsActivity) obj;
                    // The array is stored and loadAttachmentUrls is called directly on this OkHttp
                    // thread, not through runOnUiThread.
                    maintenanceDetailsActivity.documentsJson = documents;
                    maintenanceDetailsActivity.loadAttachmentUrls();
                    return;
                } catch (JSONException e) {
                    androidx.fragment.app.e0_2.A(e, new StringBuilder("Error response: "), "Harborview");
                    return;
                }
            // News request: each failure here, including a JSON parse error, is thrown as an
            // IOException out of onResponse, and nothing is sent to the UI on those paths.
            case 5:
                String newsBody = response.body().string();
                if (newsBody == null) {
                    throw new IOException("No Response");
                }
                Log.d("NewsReadActivity", "GetActiveProjectList: Success: " + newsBody);
                try {
                    JSONObject json = new JSONObject(newsBody);
                    // Success is decided by RestResponseChecker here, unlike the optInt checks in
                    // the other branches.
                    if (!RestResponseChecker.isSuccess(json)) {
                        throw new IOException("Error response");
                    }
                    // NewsItem must be a JSON object; it is handed to a NewsUiTask together with
                    // code 12 and false.
                    JSONObject newsItem = json.optJSONObject("NewsItem");
                    if (newsItem == null) {
                        throw new IOException("No featured news.");
                    }
                    ((NewsReadActivity) obj).runOnUiThread(new NewsUiTask(12, this, newsItem, false));
                    return;
                } catch (JSONException e) {
                    throw new IOException("Error response: " + e.getMessage());
                }
            // Logout request: success 1 selects SettingsViewRunnable code 0, and anything else,
            // including a missing field, selects code 1.
            case 6:
                try {
                    String logoutBody = response.body().string();
                    Log.d("Harborview", "apiGetLogout: " + logoutBody);
                    try {
                        // optInt with no default turns a missing success field into 0, which takes
                        // the code 1 path below.
                        int success = new JSONObject(logoutBody).optInt("success");
                        SettingsView settingsView = (SettingsView) obj;
                        try {
                            settingsView.runOnUiThread(success == 1 ? new SettingsViewRunnable(this, 0) : new SettingsViewRunnable(this, 1));
                            return;
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            return;
                        }
                    } catch (JSONException e) {
                        Log.e("Harborview", "Error response: " + e.getMessage());
                        return;
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    return;
                }
            // Business request: the status code is not checked. The raw text, or the placeholder
            // when body() is null, is passed unparsed with code 14.
            case 17:
                String businessBody = response.body() != null ? response.body().string() : "No response body";
                Log.d("TAG", "Response: " + businessBody);
                ((AddBusinessActivity) obj).runOnUiThread(new CallbackTask(this, 14, businessBody));
                return;
            // My-sell list request: as in the footer branch, 419 closes the response and posts
            // code 0 without reading the body.
            default:
                if (response.code() == 419) {
                    response.close();
                    ((MySellActivity) obj).runOnUiThread(new MySellRefreshTask(this, 0));
                    return;
                }
                // This message is logged below when the status is outside 200 to 299; it is
                // replaced when success is not 1.
                String errorMessage = "Unsuccessful response from API";
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        // getInt and getJSONArray throw JSONException when their key is missing,
                        // which ends the branch in the catch below with only a log entry.
                        if (json.getInt("success") == 1) {
                            // items is cleared before the size check. An empty list leaves items
                            // empty and posts code 1; a list of 3 objects adds 3 entries and posts
                            // code 2.
                            JSONArray list = json.getJSONArray("list");
                            ((MySellActivity) obj).items.clear();
                            if (list.length() == 0) {
                                ((MySellActivity) obj).runOnUiThread(new MySellRefreshTask(this, 1));
                                return;
                            }
                            for (int i = 0; i < list.length(); i++) {
                                ((MySellActivity) obj).items.add(list.getJSONObject(i));
                            }
                            ((MySellActivity) obj).runOnUiThread(new MySellRefreshTask(this, 2));
                            return;
                        }
                        errorMessage = "API Response not successful.";
                    } catch (JSONException e) {
                        androidx.fragment.app.e0_2.A(e, new StringBuilder("Failed to parse JSON: "), "MySellAPI");
                        return;
                    }
                }
                // Reached for a non-2xx status or for success other than 1; the body was read only
                // in the second case.
                response.close();
                Log.e("MySellAPI", errorMessage);
                return;
        }
    }
}
