/*
 * Routes one OkHttp reply by kind. Kinds 4 and 14 are matched explicitly, and every other kind
 * takes the access code branch. Replies and failures arrive off the UI thread, where parsing is
 * done; all view work and feedback are posted with runOnUiThread to the screen held in Z.
 */
package com.google.android.gms.internal.measurement;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import app.DispatchRunnable;
import app.adapter.ToastFailureRunnable;
import app.callbacks.ResponseMessageTask;
import app.listeners.PoolLoadFeedbackRunnable;
import app.listeners.WeatherInfo;

import com.cyrarel.blackstonemanagement.personal_archive.PersonalArchiveActivity;
import com.cyrarel.blackstonemanagement.poolpass.PoolPassActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalAccessCodesActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's OkHttp callback for three owner screens (its name is the one the screens import).
 * Kind 4: the personal archive's file list; 14: the pool information; 16: an access code change.
 * Z is the screen, extra its progress bar (4, 14) or progress dialog (16).
 */
public final class P1_2 implements Callback {
    public final int kind;
    public final Object Z;
    public final Object extra;
    public final boolean flag;

    public P1_2(int kind, Object screen, Object extra, boolean flag) {
        this.kind = kind;
        this.Z = screen;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Each failure is sent to the same feedback its branch uses for bad data: code 5 for the
        // archive, 0 for the pool, and an empty JSON object with result 0 for access codes.
        switch (kind) {
            case 4:
                ((PersonalArchiveActivity) Z).runOnUiThread(new DispatchRunnable(this, 5, extra));
                return;
            case 14:
                ((PoolPassActivity) Z).runOnUiThread(new PoolLoadFeedbackRunnable(this, (ProgressBar) extra, 0));
                return;
            default:
                OwnerPortalAccessCodesActivity activity = (OwnerPortalAccessCodesActivity) Z;
                activity.runOnUiThread(() -> {
                    ((ProgressDialog) extra).dismiss();
                    // The empty object makes ResponseMessageTask see the same input as for an
                    // unparsable reply.
                    new ResponseMessageTask(this, new JSONObject(), 0).run();
                });
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // The body is read once, before the switch, on the callback thread, and every branch
        // parses this same string.
        String body = response.body().string();
        switch (kind) {
            case 4: {
                PersonalArchiveActivity activity = (PersonalArchiveActivity) Z;
                // The bar is hidden first, whatever the reply turns out to be.
                activity.runOnUiThread(() -> ((ProgressBar) extra).setVisibility(View.GONE));
                try {
                    JSONObject json = new JSONObject(body);
                    // optInt gives 0 when "success" is missing, so only a value of 1 counts as
                    // success.
                    if (json.optInt("success") != 1) {
                        activity.runOnUiThread(new ToastFailureRunnable(this, 1));
                        return;
                    }
                    JSONArray files = json.optJSONArray("Results");
                    // A missing or non-array "Results" becomes an empty array, so the screen gets
                    // an empty list instead of null.
                    activity.runOnUiThread(new DispatchRunnable(this, 4, files == null ? new JSONArray() : files));
                } catch (JSONException e) {
                    Log.e("PersonalArchiveAPI", "Error parsing archive list", e);
                    activity.runOnUiThread(new ToastFailureRunnable(this, 0));
                }
                return;
            }
            case 14: {
                PoolPassActivity activity = (PoolPassActivity) Z;
                ProgressBar progressBar = (ProgressBar) extra;
                try {
                    JSONObject json = new JSONObject(body);
                    JSONArray pools = json.optJSONArray("checked");
                    // A failed status and a missing "checked" array both give code 2. Code 1 means
                    // loaded, 3 unreadable JSON, and 0 a network failure.
                    if (json.optInt("success") != 1 || pools == null) {
                        activity.runOnUiThread(new PoolLoadFeedbackRunnable(this, progressBar, 2));
                        return;
                    }
                    // Entries are appended to activity.poolMembers here, off the UI thread,
                    // without clearing the list first. getJSONObject throws on an entry that is
                    // not an object: with three entries and a bad third one, two are appended and
                    // code 3 is still sent.
                    for (int i = 0; i < pools.length(); i++) {
                        JSONObject pool = pools.getJSONObject(i);
                        WeatherInfo info = new WeatherInfo();
                        info.name = pool.optString("ProjectName");
                        info.email = pool.optString("PoolAddress");
                        info.pool = pool.optString("PoolStatus");
                        info.poolHours = pool.optString("PoolHours");
                        info.occupancy = pool.optString("CurrentOccupancy");
                        info.date = pool.optString("PoolWeatherDescription");
                        info.temperature = pool.optString("PoolWeatherTemp");
                        info.icon = pool.optString("PoolWeatherIcon");
                        activity.poolMembers.add(info);
                    }
                    activity.runOnUiThread(new PoolLoadFeedbackRunnable(this, progressBar, 1));
                } catch (JSONException e) {
                    activity.runOnUiThread(new PoolLoadFeedbackRunnable(this, progressBar, 3));
                }
                return;
            }
            default: {
                OwnerPortalAccessCodesActivity activity = (OwnerPortalAccessCodesActivity) Z;
                JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    // Unparsable text becomes an empty object whose "success" reads as 0, so the
                    // screen gets result 0 rather than an exception.
                    json = new JSONObject();
                }
                // json is reassigned in the catch, so it is not effectively final; the lambda
                // needs this final copy.
                JSONObject reply = json;
                activity.runOnUiThread(() -> {
                    ((ProgressDialog) extra).dismiss();
                    // The dialog is dismissed before the message task runs, and the result is 1
                    // only when "success" is 1.
                    new ResponseMessageTask(this, reply, reply.optInt("success") == 1 ? 1 : 0).run();
                });
            }
        }
    }
}
