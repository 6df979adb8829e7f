/*
 * Handles the reply to a violation report. ReportViolationDismissRunnable is posted to the UI
 * thread on failure, and also on every response before the body is read. A body that parses and
 * holds a "Results" object is passed on in a UiTaskRunnable with code 13.
 */
package com.cyrarel.blackstonemanagement;

import java.io.IOException;

import app.ui.ReportViolationDismissRunnable;
import app.ui.UiTaskRunnable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportViolationCallback implements Callback {
    public final ReportViolationActivity.ViolationDetailsFragment fragment;

    @Override
    public final void onFailure(Call call, IOException e) {

        fragment.l().runOnUiThread(new ReportViolationDismissRunnable(this, 0));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {

        this.fragment.l().runOnUiThread(new ReportViolationDismissRunnable(this, 1));
        try {
            String responseString = response.body().string();
            JSONObject json = new JSONObject(responseString);
            if (json.optJSONObject("Results") != null) {
                JSONObject resultsJSON = json.optJSONObject("Results");
                fragment.l().runOnUiThread(new UiTaskRunnable(this, 13, resultsJSON));
            }
        } catch (JSONException ex) {
        } catch (NullPointerException ex2) {

        }
    }

    public ReportViolationCallback(ReportViolationActivity.ViolationDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }


}
