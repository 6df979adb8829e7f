/*
 * Receives the sign-in reply on OkHttp's thread and reports to the login screen through
 * runOnUiThread. Every reply first dismisses the progress dialog. A success flag of 1 stores the
 * raw body and the entered credentials in default preferences, calls markLoginNow and posts the
 * result step. Any other reply posts dispatch kind 13 with the server's message or null, and a
 * network failure posts kind 12 with the dialog.
 */
package app.broadcast;

import android.app.ProgressDialog;
import android.preference.PreferenceManager;
import android.util.Log;

import com.cyrarel.blackstonemanagement.BlackstoneLoginActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.runner.DispatchRunnable;
import app.ui.LoginResultRunnable;

/**
 * The staff sign-in's reply: on success the user's data and credentials are kept (the office
 * screen signs in again with them) and the login result routes on; otherwise the server's message
 * or a generic error is shown.
 */
public final class LoginHolder implements Callback {
    public final BlackstoneLoginActivity activity;
    public final ProgressDialog progressDialog;
    public final String email;
    public final String password;

    public LoginHolder(BlackstoneLoginActivity activity, ProgressDialog progressDialog, String email, String password) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("BlackstoneLogin", "onFailure " + e.getMessage());
        activity.runOnUiThread(new DispatchRunnable(this, 12, progressDialog));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The dismissal is posted before parsing, so the dialog goes whatever the body holds; the
        // failure path leaves it to kind 12, which receives the dialog.
        activity.runOnUiThread(progressDialog::dismiss);
        String body = response.body() != null ? response.body().string() : "";
        String message = null;
        try {
            JSONObject json = new JSONObject(body);
            if (json.optInt("success") == 1) {
                // commit writes synchronously, so user_data and the credentials are stored before
                // the result step is posted.
                PreferenceManager.getDefaultSharedPreferences(activity.app).edit().putString("user_data", body)
                        .putString("user_email", email).putString("user_pass", password).commit();
                activity.app.markLoginNow();
                activity.runOnUiThread(new LoginResultRunnable(this, 0));
                return;
            }
            // Reached for any success value other than 1, including a missing one. A JSONException
            // skips this line and leaves the message null.
            message = json.optString("message", null);
        } catch (JSONException e) {
            Log.e("BlackstoneLogin", "Error response: " + e.getMessage());
        }
        activity.runOnUiThread(new DispatchRunnable(this, 13, message));
    }
}
