/*
 * Handles the OkHttp result of a conversation-details request and hands all view work to the chat
 * activity's UI thread. On failure it logs the error and posts a SeldaTroFailureTask. On success
 * it reads the body once, logs the status and body, and posts a SeldaTroDetailsRunnable built from
 * the body and the stored views. The fields are shared state that must be filled before the call
 * is enqueued.
 */
package app.seldatro;



import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

// The fields hold the views of a details request
public final class SeldaTroDetailsCallback implements Callback {
    /**
     * Fields are typed Object and cast where they are used, so each must already hold the right
     * view type, or the activity, before either method runs.
     */
    public Object progressBar;
    public Object containerView;
    public Object rowsState;
    public Object messageContainer;
    public Object headerRowState;
    public Object headerRowContainer;
    public Object messageTextState;
    public Object headerTextState;
    public Object startedTextState;
    public Object headerTextView;
    public Object hiddenViewAState;
    public Object activity;

    @Override
    public void onFailure(Call call, IOException exception) {
        Log.e("SeldaTroActivityChat", "SeldaTroChat Details Failure: " + exception.getMessage(), exception);
        // OkHttp calls back off the main thread, so the views are only touched inside the posted
        // task.
        SeldaTroFailureTask task = new SeldaTroFailureTask(this, (ProgressBar) progressBar, (LinearLayout) containerView, (LinearLayout) rowsState, (LinearLayout) messageContainer, 0);
        ((SeldaTroChatActivity) activity).runOnUiThread(task);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once, so it is read here and reused for logging and rendering;
        // a missing body becomes an empty string.
        String body = response.body() != null ? response.body().string() : "";
        Log.d("SeldaTroActivityChat", "SeldaTroChat Details HTTP Code: " + response.code());
        Log.d("SeldaTroActivityChat", "SeldaTroChat Details Response: " + body);
        // Argument order matters: the runnable takes these fields in roles that differ from their
        // names, e.g. headerRowState becomes its message container and containerView its
        // insert-before anchor.
        SeldaTroDetailsRunnable detailsRunnable = new SeldaTroDetailsRunnable(this, (ProgressBar) progressBar, (LinearLayout) headerRowState, body, (TextView) startedTextState, (TextView) headerTextView, (LinearLayout) headerRowContainer, (LinearLayout) containerView, (TextView) hiddenViewAState, (LinearLayout) messageTextState, (LinearLayout) headerTextState);
        ((SeldaTroChatActivity) activity).runOnUiThread(detailsRunnable);
    }

    public SeldaTroDetailsCallback(int unused) {}
}
