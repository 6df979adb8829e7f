/*
 * Acts as an OkHttp callback whose behaviour is picked by the integer kind given at construction.
 * Kinds 5, 6, 7 and 28 each handle one activity's request, and every other value handles an
 * app-update check. The payload is the activity or view that issued the request and is cast to the
 * type its kind expects. Both callbacks run off the main thread, so most branches read and parse
 * the JSON body there. They then post the result with runOnUiThread, using runnables built from
 * this holder and a numeric code.
 */
package app.libraries;



import app.DispatchTask;


import app.message.MessageRunnable;

























import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.e0_2;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.BlackstoneOfficeActivity;
import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.HomeViewActivity;
import com.cyrarel.blackstonemanagement.poolpass.PoolMemberDetailsActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalDirectoryListActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerImageShimmerRunnable;
import com.cyrarel.blackstonemanagement.ui.activities.DirectoryShimmerRunnable;
import com.cyrarel.blackstonemanagement.ui.activities.ResponseHandlerRunnable;
import com.google.android.material.behavior.SwipeDismissBehavior;


import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;



import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;



import app.runner.TaskRunnable;
import app.runner.DispatchRunnable;




/**
 * Multi-purpose holder: {@code kind} selects which of the implemented roles is active
 * and how {@code payload} is interpreted.
 */
public final class TaggedHolder implements Callback {
    public static volatile TaggedHolder instance;

    /**
     * Fixed at construction. Any value other than 5, 6, 7 or 28 falls through to the default
     * update-check branches in both callbacks.
     */
    public final int kind;

    /**
     * Cast without a check in every branch, so it must match the kind. A mismatch throws
     * ClassCastException on the callback thread.
     */
    public Object payload;

    @Override
    public void onFailure(Call call, IOException e) {
        // Reached when the call fails before any HTTP response arrives. Each known kind reports to
        // its own activity, and the default branch only logs.
        switch (kind) {
            case 5:
                {
                    Log.e("TAG_PoolMemberDetails", "Update photo API failed", e);
                    DispatchTask runnable = new DispatchTask(18, this);
                    ((PoolMemberDetailsActivity) payload).runOnUiThread(runnable);
                    return;
                }
            case 6:
                {
                    DirectoryShimmerRunnable runnable = new DirectoryShimmerRunnable(this, 1);
                    ((OwnerPortalDirectoryListActivity) payload).runOnUiThread(runnable);
                    return;
                }
            case 7:
                {
                    OwnerImageShimmerRunnable runnable = new OwnerImageShimmerRunnable(this, 1);
                    ((OwnerPortalProfileActivity) payload).runOnUiThread(runnable);
                    return;
                }
            case 28:
                {
                    Log.d("Blackstone", "onFailure " + e.getMessage());
                    ((BlackstoneOfficeActivity) payload).showError("Failed to authenticate.");
                    return;
                }
            default:
                e0_2.x(e, new StringBuilder("checkForAppUpdate failed: "), "OwnerPortal");
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Runs for any HTTP response, including error status codes, so each branch decides success
        // from the JSON content or the status itself.
        switch (kind) {
            case 5:
                {
                    // Starting from an empty string means a missing body reaches the JSON parse,
                    // fails there, and ends with the default failure text.
                    String message = "";
                    if (response.body() != null) {
                        message = response.body().string();
                    }
                    Log.d("TAG_PoolMemberDetails", "Update photo response (" + response.code() + "): " + message);
                    boolean success = false;
                    try {
                        // only the first of back-to-back JSON objects is parsed
                        int indexOf = message.indexOf("}{");
                        // For example, with the body {"a":1}{"b":2}, the index is 7 and the
                        // substring runs to 8, giving {"a":1}.
                        String json = indexOf > 0 ? message.substring(0, indexOf + 1) : message;
                        JSONObject object = new JSONObject(json);
                        // Accepts either an integer 1 under "success" or a boolean true under
                        // "Success".
                        if (object.optInt("success", 0) == 1 || object.optBoolean("Success", false)) {
                            success = true;
                        }
                        // Replaces the raw body with the server's message, or with the default
                        // text, whether or not the update succeeded.
                        message = object.optString("message", "Failed to update photo");
                    } catch (JSONException e) {
                        Log.e("TAG_PoolMemberDetails", "Update photo parse error", e);
                        // On a parse error, the raw body text stays as the message unless it is
                        // empty.
                        if (TextUtils.isEmpty(message)) {
                            message = "Failed to update photo";
                        }
                    }
                    MessageRunnable runnable = new MessageRunnable(1, this, message, success);
                    ((PoolMemberDetailsActivity) payload).runOnUiThread(runnable);
                    return;
                }
            case 6:
                {
                    // The 0 variant is posted on every response before the body is read. The
                    // failure path posts the 1 variant.
                    DirectoryShimmerRunnable runnable = new DirectoryShimmerRunnable(this, 0);
                    OwnerPortalDirectoryListActivity activity = (OwnerPortalDirectoryListActivity) payload;
                    activity.runOnUiThread(runnable);
                    try {
                        ResponseBody body = response.body();
                        // A null body throws here and is swallowed by the outer catch, so the
                        // branch ends silently. A JSON parse error is logged and also returns
                        // without touching the activity further.
                        Objects.requireNonNull(body);
                        String json = body.string();
                        Log.d("OwnerPortalDirectory", "apiGetPortalOwnerDirectory: " + json);
                        JSONObject object;
                        try {
                            object = new JSONObject(json);
                        } catch (JSONException e) {
                            Log.e("OwnerPortalDirectory", "Error response: " + e.getMessage());
                            return;
                        }
                        // A missing "success" key reads as 0, so anything but 1 clears the owner
                        // session, opens the home activity and finishes this one.
                        if (object.optInt("success") != 1) {
                            activity.app.clearOwnerSession();
                            activity.startActivity(new Intent(activity.getApplicationContext(), HomeViewActivity.class));
                            activity.finish();
                        } else {
                            // optJSONArray returns null when "list" is absent or not an array, and
                            // that null is passed on as is.
                            JSONArray array = object.optJSONArray("list");
                            activity.runOnUiThread(new ResponseHandlerRunnable(this, array, 1));
                        }
                    } catch (NullPointerException e) {}
                    return;
                }
            case 7:
                {
                    int code = response.code();
                    OwnerPortalProfileActivity activity = (OwnerPortalProfileActivity) payload;
                    // Status 419 is handled before any body read. The response is closed and a
                    // DispatchTask with code 20 is posted instead of the shimmer and parse steps.
                    if (code == 419) {
                        response.close();
                        activity.runOnUiThread(new DispatchTask(20, this));
                    } else {
                        activity.runOnUiThread(new OwnerImageShimmerRunnable(this, 0));
                        try {
                            ResponseBody body = response.body();
                            Objects.requireNonNull(body);
                            String json = body.string();
                            Log.d("OwnerPortalProfile", "apiGetPortalOwnerDetails: " + json);
                            JSONObject object;
                            try {
                                object = new JSONObject(json);
                            } catch (JSONException e) {
                                Log.e("OwnerPortalProfile", "Error response: " + e.getMessage());
                                return;
                            }
                            if (object.optInt("success") != 1) {
                                activity.app.clearOwnerSession();
                                activity.startActivity(new Intent(activity.getApplicationContext(),
                                        HomeViewActivity.class));
                                activity.finish();
                            } else {
                                // The "Owner" object, or null if it is absent, goes to the handler
                                // with code 5.
                                JSONObject owner = object.optJSONObject("Owner");
                                activity.runOnUiThread(new ResponseHandlerRunnable(this, owner, 5));
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            case 28:
                {
                    BlackstoneOfficeActivity activity = (BlackstoneOfficeActivity) payload;
                    // Read without a null check. Only JSONException below is caught, so other
                    // failures leave this branch.
                    String json = response.body().string();
                    String message = null;
                    // Starts true so every path that does not reach the stored-login step ends
                    // with an error shown.
                    boolean failed = true;
                    try {
                        JSONObject object = new JSONObject(json);
                        // Only a value equal to Integer 1 matches. A missing key makes get throw
                        // JSONException, which is caught and leads to the default error text.
                        if (object.get("success").equals(1)) {
                            BlackstoneApp app = activity.app;
                            String userData = object.toString();
                            // The whole response object is stored under "user_data" with commit,
                            // which writes synchronously. This happens before the login time is
                            // marked and TaskRunnable 13 is posted.
                            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("user_data", userData)
                                    .commit();
                            activity.app.markLoginNow();
                            activity.runOnUiThread(new TaskRunnable(13, this));
                            failed = false;
                        } else {
                            if (object.has("message")) {
                                message = object.getString("message");
                            }
                            Log.e("Blackstone", "Request failed");
                        }
                    } catch (JSONException e) {
                        Log.e("Blackstone", "Request error!!!");
                        e.printStackTrace();
                    }
                    if (failed) {
                        // Uses the server's message when the response had one, otherwise the fixed
                        // text.
                        activity.showError(message == null ? "Failed to authenticate." : message);
                    }
                    return;
                }
            default:
                {
                    HomeDashboardView activity = (HomeDashboardView) payload;
                    // Only a 2xx status with a body is parsed. Anything else goes straight to
                    // closing the response.
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            JSONObject object = new JSONObject(response.body().string());
                            if (object.optInt("success") != 1) {
                                return;
                            }
                            String versionNumber = object.optString("VersionNumber", "").trim();
                            int remoteVersion = 0;
                            try {
                                // For example, "360" parses to 360 and passes the check below.
                                // Text such as "abc" or "" leaves remoteVersion at 0, so no prompt
                                // is shown.
                                remoteVersion = Integer.parseInt(versionNumber == null ? "0" : versionNumber.trim());
                            } catch (Exception e) {}
                            // only versions newer than 357 trigger the update prompt
                            if (remoteVersion <= 357) {
                                return;
                            }
                            // Passes the trimmed version text, not the parsed number, with code
                            // 22.
                            activity.runOnUiThread(new DispatchRunnable(this, 22, versionNumber));
                        } catch (JSONException e) {
                            e0_2.A(e, new StringBuilder("checkForAppUpdate parse error: "), "OwnerPortal");
                        }
                    }
                    // Reached after a non-2xx status, a null body, a posted prompt or a logged
                    // parse error.
                    response.close();
                    return;
                }
        }
    }

    /**
     * The kind and payload must be chosen together, since every callback branch casts payload to
     * the type its kind expects.
     */
    public TaggedHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
