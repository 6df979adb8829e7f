package com.cyrarel.blackstonemanagement;

import app.broadcast.TaskRunner;
import app.ui.CloseViolationDismissRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The unit details looked up for the close violation form: the spinner goes either way, and a reply fills
 * the form's address fields with the unit id (task 12).
 */
public final class CloseViolationSaveCallback implements Callback {
    public final CloseViolationActivity.ViolationDetailsFragment fragment;
    public final String unitId;

    public CloseViolationSaveCallback(CloseViolationActivity.ViolationDetailsFragment fragment, String unitId) {
        this.fragment = fragment;
        this.unitId = unitId;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        fragment.l().runOnUiThread(new CloseViolationDismissRunnable(this, 1));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        fragment.l().runOnUiThread(new CloseViolationDismissRunnable(this, 0));
        try {
            JSONObject address = new JSONObject(response.body().string());
            fragment.l().runOnUiThread(new TaskRunner(this, address, unitId, 12));
        } catch (JSONException ignored) {
            // Nothing to fill in.
        }
    }
}
