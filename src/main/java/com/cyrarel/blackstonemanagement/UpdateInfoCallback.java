/*
 * Carries an OkHttp result for UnitAddressFragment to the UI thread. Failure posts
 * DialogHideRunnable2 kind 0; a response posts kind 1, logs the raw body, parses it and posts a
 * UiTaskRunnable of kind 22 with the JSON. A parse error or missing body prints a stack trace and
 * posts nothing more.
 */
package com.cyrarel.blackstonemanagement;

import android.util.Log;

import java.io.IOException;

import app.ui.DialogHideRunnable2;
import app.ui.UiTaskRunnable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

// MARK: - Callbacks

public final class UpdateInfoCallback implements Callback {
    public final UpdateInfoActivity.UnitAddressFragment activity;

    public UpdateInfoCallback(UpdateInfoActivity.UnitAddressFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        activity.l().runOnUiThread(new DialogHideRunnable2(this, 0));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {

        UpdateInfoActivity.UnitAddressFragment fragment = activity;
        fragment.l().runOnUiThread(new DialogHideRunnable2(this, 1));

        try {
            String st = response.body().string();
            // Logged before parsing, so malformed bodies still appear in the log.
            Log.e("UpdateInfoActivity", st);
            JSONObject jObject = new JSONObject(st);

            fragment.l().runOnUiThread(new UiTaskRunnable(this, 22, jObject));

        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
