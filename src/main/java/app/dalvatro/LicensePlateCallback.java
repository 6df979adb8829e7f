/*
 * Receives the OkHttp result of a license plate request and hands it to the activity's UI thread.
 * OkHttp calls these methods off the UI thread, so they only prepare data and post tasks. A
 * failure posts a CallbackTask with code 22 for action 0 or 24 otherwise. A response reads the
 * body here and posts a UiAction with code 2 for action 0 or 3 otherwise.
 * LicensePlateSubmitListener uses action 1 for its "Remove" request.
 */
package app.dalvatro;

import android.util.Log;
import android.widget.LinearLayout;

import app.base.AppDialog;
import app.seldatro.UiAction;
import app.scanner.tasks.CallbackTask;

import com.cyrarel.blackstonemanagement.dalvatro.DalvaTroActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class LicensePlateCallback implements Callback {

    /**
     * The activity supplies runOnUiThread; the notifier tasks also read this field through their
     * reference to the callback.
     */
    public final DalvaTroActivity activity;
    public final AppDialog dialog;
    /**
     * The submit listener passes its loading layout here, so the follow-up tasks can act on it.
     */
    public final LinearLayout layout;
    public final int action;

    public LicensePlateCallback(
            DalvaTroActivity activity,
            LinearLayout layout,
            AppDialog dialog,
            int action) {

        this.activity = activity;
        this.layout = layout;
        this.dialog = dialog;
        this.action = action;

    }

    @Override
    public void onFailure(Call call, IOException e) {

        switch (action) {

            case 0 -> {

                // The failure task gets this callback and the layout but not the dialog.
                CallbackTask task =
                        new CallbackTask(
                                this,
                                22,
                                layout);

                activity.runOnUiThread(task);

            }

            default -> {

                CallbackTask task =
                        new CallbackTask(
                                this,
                                24,
                                layout);

                activity.runOnUiThread(task);

            }

        }

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        switch (action) {

            case 0 -> {

                // The body is read here in full, because it can be consumed only once and reading
                // it can block. A null body becomes an empty string, and an IOException from
                // string() leaves onResponse.
                String raw =
                        response.body() != null
                        ? response.body().string()
                        : "";

                Log.d("DalvaTroActivity",
                        "SubmitLicense Response: " + raw);

                // UiAction gets both the Response, for status checks, and the already-read text,
                // since the body cannot be read again.
                UiAction task =
                        new UiAction(
                                this,
                                layout,
                                dialog,
                                response,
                                raw,
                                2);

                activity.runOnUiThread(task);

            }

            default -> {

                String raw =
                        response.body() != null
                        ? response.body().string()
                        : "";

                Log.d("DalvaTroActivity",
                        "Submit License Response: " + raw);

                UiAction task =
                        new UiAction(
                                this,
                                layout,
                                dialog,
                                response,
                                raw,
                                3);

                activity.runOnUiThread(task);

            }

        }

    }

}
