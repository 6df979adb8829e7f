/*
 * Carries an OkHttp result for PropertyDetailsFragment back to the UI thread. Failure posts
 * ResultsUiRunnable kind 1; a response posts kind 0 first, then parses the body and posts a
 * TaskRunner of kind 13 with the JSON and requestTag. A bad or missing body stops silently after
 * kind 0.
 */
package com.cyrarel.blackstonemanagement;

import java.io.IOException;

import app.broadcast.TaskRunner;
import ui.ResultsUiRunnable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

// MARK: - Callbacks

public final class HoaResultsCallback implements Callback {
    public final HOAAlterationActivity.PropertyDetailsFragment fragment;
    /**
     * Not read here; handed unchanged to the TaskRunner along with the parsed JSON.
     */
    public final String requestTag;

    public HoaResultsCallback(HOAAlterationActivity.PropertyDetailsFragment fragment, String requestTag) {
        this.fragment = fragment;
        this.requestTag = requestTag;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        fragment.l().runOnUiThread(new ResultsUiRunnable(this, 1));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        HOAAlterationActivity.PropertyDetailsFragment tabFragment = fragment;
        tabFragment.l().runOnUiThread(new ResultsUiRunnable(this, 0));

        try {
            String st = response.body().string();
            JSONObject jObject = new JSONObject(st);

            // Parsing runs on the OkHttp callback thread; only the parsed object is passed to the
            // UI thread.
            tabFragment.l().runOnUiThread(new TaskRunner(this, jObject, requestTag, 13));
        } catch (JSONException | NullPointerException ignored) {
        }
    }
}
