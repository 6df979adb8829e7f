/*
 * OkHttp callback for the owner portal switch-property request. On failure or response it first
 * queues an OwnerProfileShimmerRunnable of kind 1 on the UI thread. A response body is logged and
 * parsed as JSON; when success is 1 it queues DispatchTask 19 on the UI thread, otherwise it
 * clears the owner session and starts HomeViewActivity with request code 2.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import app.DispatchTask;

import android.content.Intent;
import android.util.Log;

import com.cyrarel.blackstonemanagement.HomeViewActivity;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class OwnerPortalSwitchCallback implements Callback {

    public final OwnerPortalActivity activity;

    public OwnerPortalSwitchCallback(OwnerPortalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new OwnerProfileShimmerRunnable(this, 1));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // Queued before the body is read, so the shimmer ends even when the body is absent or not
        // JSON.
        activity.runOnUiThread(new OwnerProfileShimmerRunnable(this, 1));
        try {
            ResponseBody body = response.body();
            Objects.requireNonNull(body);
            final String responseData = body.string();
            Log.d("OwnerPortal", "apiGetOwnerPortalSwitchProperty: " + responseData);
            JSONObject responseObject;
            try {
                responseObject = new JSONObject(responseData);
            } catch (JSONException e) {
                Log.e("OwnerPortal", "Error response: " + e.getMessage());
                return;
            }
            // optInt yields 0 when success is missing or not numeric, so such a reply takes the
            // else branch.
            if (responseObject.optInt("success") == 1) {
                activity.runOnUiThread(new DispatchTask(19, this));
            }
            else {
                activity.app.clearOwnerSession();
                Intent intent = new Intent(activity.getApplicationContext(), HomeViewActivity.class);
                activity.startActivityForResult(intent, 2);
            }
        } catch (NullPointerException e) {
            // a missing response body is ignored
        }

    }
}
