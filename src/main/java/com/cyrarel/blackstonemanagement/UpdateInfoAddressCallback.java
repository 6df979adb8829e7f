/*
 * Handles the reply to the address page's unit list request. A DialogHideRunnable is posted
 * through fragment.l().runOnUiThread first in both outcomes, with 0 on failure and 1 on a reply.
 * The body is then parsed on the callback thread, and only a "Results" object reaches the UI, as a
 * UiTaskRunnable of kind 21.
 */
package com.cyrarel.blackstonemanagement;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.DialogHideRunnable;
import app.ui.UiTaskRunnable;

/**
 * The unit list of the chosen community for the address page of "Update my info": its "Results"
 * become the address picker's list.
 */
public final class UpdateInfoAddressCallback implements Callback {
    public final UpdateInfoActivity.UnitAddressFragment fragment;

    public UpdateInfoAddressCallback(UpdateInfoActivity.UnitAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        fragment.l().runOnUiThread(new DialogHideRunnable(this, 0));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        fragment.l().runOnUiThread(new DialogHideRunnable(this, 1));
        String body = response.body().string();
        Log.d("UpdateInfoActivity", "apiGetProjectUnitList: " + body);
        JSONObject results;
        try {
            results = new JSONObject(body).optJSONObject("Results");
        } catch (JSONException e) {
            Log.e("UpdateInfoActivity", "Error response: " + e.getMessage());
            return;
        }
        // optJSONObject gives null when "Results" is missing or is not an object, such as an
        // array; in that case nothing is posted.
        if (results == null) {
            Log.e("UpdateInfoActivity", "No Address list.");
            return;
        }
        fragment.l().runOnUiThread(new UiTaskRunnable(this, 21, results));
    }
}
