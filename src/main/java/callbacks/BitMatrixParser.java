package callbacks;

import android.app.Activity;
import android.view.View;

import com.cyrarel.blackstonemanagement.NotificationReadActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.scanner.tasks.CallbackTask;
import app.seldatro.UiAction;

/**
 * A reply shown on its screen (owner): kind 17 a notification's page (first and second are its
 * title and project), kind 28 a plate's registration check (first is the scanned plate's id,
 * second the plate).
 */
public final class BitMatrixParser implements Callback {
    public final Activity owner;
    public final String first;
    public final String second;
    public final int kind;

    public BitMatrixParser(Activity owner, String first, String second, int kind, boolean unused) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (kind == 28) {
            owner.runOnUiThread(new CallbackTask(this, 1, first));
        } else {
            owner.runOnUiThread(() -> show("<p>Unable to load the notification.</p>"));
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body() != null ? response.body().string() : "";
        if (kind == 28) {
            owner.runOnUiThread(new UiAction(this, response, body, first, second, 1));
            return;
        }
        String html;
        try {
            html = new JSONObject(body).optString("Html", "");
        } catch (JSONException e) {
            html = "";
        }
        String page = html;
        owner.runOnUiThread(() -> show(page));
    }

    /** The notification's page: its title and project (when known) and its HTML. */
    private void show(String html) {
        NotificationReadActivity activity = (NotificationReadActivity) owner;
        activity.progressBar.setVisibility(View.GONE);
        if (first != null && activity.projectView != null) {
            activity.titleView.setText(first);
            activity.projectView.setText(second);
        }
        activity.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
