/*
 * Handles the OkHttp response for a unit details request made by the contact form fragment. OkHttp
 * calls these methods off the main thread, so every UI step is posted through runOnUiThread on the
 * Activity returned by the fragment's l(). A MaintenanceDismissTask is posted on both failure and
 * response, with 0 or 1. A successful JSON body is then handed with the unit id to a TaskRunner
 * built with 16.
 */
package com.cyrarel.blackstonemanagement;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.io.IOException;

import app.broadcast.TaskRunner;
import app.ui.MaintenanceDismissTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnitDetailsCallback implements Callback {
    public final MaintenanceRequestActivity.ContactFormFragment maintenanceFragment;
    public final String unitId;

    public UnitDetailsCallback(MaintenanceRequestActivity.ContactFormFragment maintenanceFragment, String unitId) {
        this.maintenanceFragment = maintenanceFragment;
        this.unitId = unitId;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Network failure only posts the task with 0. No body is read.
        maintenanceFragment.l().runOnUiThread(new MaintenanceDismissTask(this, 0));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        MaintenanceRequestActivity.ContactFormFragment fragment = maintenanceFragment;
        // Posted with 1 on every response, whatever the HTTP status, before the body is parsed.
        fragment.l().runOnUiThread(new MaintenanceDismissTask(this, 1));
        try {
            // The body is read on this background thread. A null body or non-JSON text ends in the
            // catch, so no TaskRunner is posted.
            String body = response.body().string();
            Log.d("Unit Details Response", body);
            JSONObject object = new JSONObject(body);
            Activity activity = fragment.l();
            String unitId = this.unitId;
            // Both the parsed object and the unit id this callback was created with are passed on,
            // using 16.
            activity.runOnUiThread(new TaskRunner(this, object, unitId, 16));
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
