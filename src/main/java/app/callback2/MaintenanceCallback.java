/*
 * Handles the reply to a maintenance-order lookup. The response is read and parsed on the network
 * thread, and only the resulting CallbackTask is posted to the activity's UI thread: kind 11 for
 * any failure, kind 12 carrying the parsed JSON.
 */
package app.callback2;

import android.app.ProgressDialog;
import android.util.Log;

import com.cyrarel.blackstonemanagement.maintenance_proposal.MaintenanceProposalActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.scanner.tasks.CallbackTask;

/** The maintenance order a proposal is tied to: its reply fills the proposal's pages. */
public final class MaintenanceCallback implements Callback {
    public final MaintenanceProposalActivity activity;
    public final ProgressDialog progressDialog;

    public MaintenanceCallback(MaintenanceProposalActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new CallbackTask(this, 11, progressDialog));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Dismissed before parsing, so the dialog closes whether or not the reply parses.
        activity.runOnUiThread(progressDialog::dismiss);
        // A missing body becomes an empty string, which JSONObject rejects, so it takes the
        // kind-11 path below.
        String body = response.body() != null ? response.body().string() : "";
        try {
            activity.runOnUiThread(new CallbackTask(this, 12, new JSONObject(body)));
        } catch (JSONException e) {
            Log.e("MaintenanceProposal", "Error response: " + e.getMessage());
            activity.runOnUiThread(new CallbackTask(this, 11, progressDialog));
        }
    }
}
