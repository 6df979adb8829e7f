/*
 * Handles the reply to the project unit list request. Both outcomes first post ExtraDialogHider to
 * the UI thread, before any body is read, so it runs whether or not parsing later succeeds. A
 * successful body must parse as JSON and carry an object under "Results". That object is posted to
 * the UI thread in a DispatchRunnable with code 11, and every other case only logs.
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
import app.ui.ExtraDialogHider;

public final class ProjectUnitListCallback implements Callback {
    public final BlackstoneExtraActivity.UnitSearchFragment fragment;

    @Override
    public final void onFailure(Call call, IOException e) {

        fragment.l().runOnUiThread(new ExtraDialogHider(this, 0));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {

        fragment.l().runOnUiThread(new ExtraDialogHider(this, 1));
        String streResponse = response.body().string();
        if (streResponse == null) {
            Log.e("BlackstoneExtra", "No response");
            return;
        }
        Log.d("BlackstoneExtra", "apiGetProjectUnitList: Success: " + streResponse);
        JSONObject jObject;
        try {
            jObject = new JSONObject(streResponse);
        } catch (JSONException e) {
            Log.e("BlackstoneExtra", "Error response: " + e.getMessage());
            return;
        }
        // optJSONObject returns null for a missing key and for a value that is not an object, so
        // both cases stop here.
        if (jObject.optJSONObject("Results") == null) {
            Log.e("BlackstoneExtra", "No Address list.");
            return;
        }
        JSONObject resultsJSON = jObject.optJSONObject("Results");
        fragment.l().runOnUiThread(new DispatchRunnable(this, 11, resultsJSON));
    }

    public ProjectUnitListCallback(BlackstoneExtraActivity.UnitSearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
