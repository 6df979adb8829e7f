/*
 * Handles the outcome of an OkHttp call for PropertyDetailsFragment by posting a
 * HoaDialogHideRunnable through runOnUiThread on l(): kind 0 on failure and kind 1 on any
 * response. After posting, it reads the body as JSON and checks for a Results object; JSON errors
 * and a missing body are caught and ignored.
 */
package com.cyrarel.blackstonemanagement;

import java.io.IOException;

import app.ui.HoaDialogHideRunnable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class HoaDataCallback implements Callback {
    public final HOAAlterationActivity.PropertyDetailsFragment fragment;

    public HoaDataCallback(HOAAlterationActivity.PropertyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.fragment.l().runOnUiThread(new HoaDialogHideRunnable(this, 0));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // Posted before the body is read, so it runs even if parsing fails.
        fragment.l().runOnUiThread(new HoaDialogHideRunnable(this, 1));

        checkErrorTag:
        try {
            String st = response.body().string();
            JSONObject jObject = new JSONObject(st);

            if (jObject.optJSONObject("Results") == null) break checkErrorTag;

            jObject.optJSONObject("Results");

        } catch (JSONException | NullPointerException ignored) {
        }
    }
}
