package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply to a submitted form (kind 0: "Update my info"): the progress dialog closes and the
 * result or the error shows.
 */
public final class FormSubmitCallback implements Callback {
    public final Object target;
    public final int kind;
    public final ProgressDialog progressDialog;

    public FormSubmitCallback(Object target, int kind, ProgressDialog progressDialog) {
        this.target = target;
        this.kind = kind;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ((Activity) target).runOnUiThread(new UiTaskRunnable(this, 19, progressDialog));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        Log.d("UpdateInfoActivity", "Submit: " + body);
        boolean success;
        try {
            success = new JSONObject(body).optInt("success") == 1;
        } catch (JSONException e) {
            success = false;
        }
        int mode = success ? 1 : 0;
        ((Activity) target).runOnUiThread(() -> {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            new UpdateInfoResultTask(this, mode).run();
        });
    }
}
