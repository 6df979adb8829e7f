package com.cyrarel.blackstonemanagement;

import app.broadcast.TaskRunner;
import app.ui.DismissDialogRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The unit details looked up for the resale package form: the spinner goes either way, and a reply fills
 * the form's address fields with the unit id (task 19).
 */
public final class ResaleSubmitCallback implements Callback {
    public final ResaleRequestActivity.UnitFragment fragment;
    public final String unitId;

    public ResaleSubmitCallback(ResaleRequestActivity.UnitFragment fragment, String unitId) {
        this.fragment = fragment;
        this.unitId = unitId;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        fragment.l().runOnUiThread(new DismissDialogRunnable(this, 1));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        fragment.l().runOnUiThread(new DismissDialogRunnable(this, 0));
        try {
            JSONObject address = new JSONObject(response.body().string());
            fragment.l().runOnUiThread(new TaskRunner(this, address, unitId, 19));
        } catch (JSONException ignored) {
            // Nothing to fill in.
        }
    }
}
