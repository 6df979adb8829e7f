/*
 * Handles the OkHttp reply for the community's unit list. A failure and any response each post a
 * CloseViolationDialogRunnable to the UI thread. Only a body that parses and holds a Results
 * object is passed on through DispatchRunnable task 18.
 */
package com.cyrarel.blackstonemanagement;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.runner.DispatchRunnable;
import app.ui.CloseViolationDialogRunnable;

/**
 * The unit list of the violation's community for the close-violation details page: its "Results"
 * become the address picker.
 */
public final class CloseViolationInfoCallback implements Callback {
    public final CloseViolationActivity.ViolationDetailsFragment fragment;

    public CloseViolationInfoCallback(CloseViolationActivity.ViolationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls back off the main thread, so UI work is posted to the fragment's activity.
        fragment.requireActivity().runOnUiThread(new CloseViolationDialogRunnable(this, 0));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Posted before the body is read, so it runs even when parsing then fails.
        fragment.requireActivity().runOnUiThread(new CloseViolationDialogRunnable(this, 1));
        // The body can be read only once and is read whole here.
        String body = response.body().string();
        JSONObject results;
        try {
            // Non-JSON bodies and replies without a Results object are logged and stop here, so no
            // address picker is built.
            results = new JSONObject(body).optJSONObject("Results");
        } catch (JSONException e) {
            Log.e("CloseViolationActivity", "Error response: " + e.getMessage());
            return;
        }
        if (results == null) {
            Log.e("CloseViolationActivity", "No Address list.");
            return;
        }
        fragment.requireActivity().runOnUiThread(new DispatchRunnable(this, 18, results));
    }
}
