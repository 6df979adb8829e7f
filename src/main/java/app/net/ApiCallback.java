/*
 * Handles the server reply to escalating a chat conversation. The failure and response paths both
 * decide the outcome off the main thread, then post showResult to it. Success means the JSON
 * body's success field equals 1. On success the conversation details are fetched again; otherwise
 * the escalate button reappears with a toast.
 */
package app.net;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 22: the reply to a conversation's escalation. The progress bar goes; on success the
 * conversation reloads, otherwise the escalate button comes back.
 */
public final class ApiCallback implements Callback {
    public final SeldaTroChatActivity activity;
    public final ProgressBar progressBar;
    public final Button button;
    public final int kind;
    public final boolean flag;

    public ApiCallback(SeldaTroChatActivity activity, ProgressBar progressBar, Button button, int kind, boolean flag) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.button = button;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network failure counts as not escalated.
        activity.runOnUiThread(() -> showResult(false));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        boolean success;
        try {
            // A missing success field reads as 0, and a body that is not JSON is caught below, so
            // both count as failure.
            success = new JSONObject(response.body().string()).optInt("success") == 1;
        } catch (JSONException e) {
            success = false;
        }
        // Copied into an effectively final local because the lambda cannot capture success, which
        // is assigned in two branches.
        boolean escalated = success;
        activity.runOnUiThread(() -> showResult(escalated));
    }

    private void showResult(boolean escalated) {
        // The spinner hides in both outcomes.
        progressBar.setVisibility(View.GONE);
        if (escalated) {
            SeldaTroChatActivity.fetchConversationDetails(activity);
        } else {
            button.setVisibility(View.VISIBLE);
            Toast.makeText(activity, "Unable to escalate right now.", Toast.LENGTH_SHORT).show();
        }
    }
}
