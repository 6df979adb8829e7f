/*
 * Handles the reply to the guard's shift-status request on OkHttp's background thread and moves
 * every result to the UI thread. A network failure posts ActivityRunnable kind 6, and an
 * unreadable body or a success other than 1 posts kind 5. Otherwise the projects and the selected
 * projects are stored on the activity, and the status text and the two clock buttons are switched.
 */
package app.ui;

import android.view.View;

import com.cyrarel.blackstonemanagement.SecurityActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The guard's shift status: the projects to clock in on and, when a shift is open, the projects it
 * is on; Clock In or Clock Out shows accordingly.
 */
public final class SecurityServerCallback implements Callback {
    public final SecurityActivity activity;

    public SecurityServerCallback(SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new ActivityRunnable(6, this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A missing body becomes the empty string, which fails JSON parsing and so takes the
        // kind-5 path.
        String body = response.body() != null ? response.body().string() : "";
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException e) {
            activity.runOnUiThread(new ActivityRunnable(5, this));
            return;
        }
        if (json.optInt("success") != 1) {
            activity.runOnUiThread(new ActivityRunnable(5, this));
            return;
        }
        JSONArray projects = json.optJSONArray("Projects");
        String selected = json.optString("ProjectsSelected", "");
        activity.runOnUiThread(() -> {
            // A missing Projects array is stored as "[]" rather than null.
            activity.projects = projects == null ? "[]" : projects.toString();
            activity.clockedInProjects = selected;
            // An empty ProjectsSelected, or a missing one defaulted to "", means no open shift, so
            // only Clock In shows; any non-empty value shows only Clock Out.
            boolean open = !selected.isEmpty();
            activity.statusText.setText(open ? "On shift" : "Not on shift");
            activity.clockInButton.setVisibility(open ? View.GONE : View.VISIBLE);
            activity.clockOutButton.setVisibility(open ? View.VISIBLE : View.GONE);
        });
    }
}
