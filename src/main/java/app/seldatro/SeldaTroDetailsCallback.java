package app.seldatro;

import shape.CornerShape;

import app.outline.AlternateCorner;
import app.outline.CornerSize;
import app.outline.DefaultCorner;
import app.outline.EdgeStyle;
import app.outline.FixedCornerSize;
import app.outline.OutlineSnapshot;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

// The same fields hold outline defaults (no-arg constructor) or the views of a details request
public final class SeldaTroDetailsCallback implements Callback {
    /**
     * The field names do not describe the details-request contents. onResponse shows which view
     * each field is passed as.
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

    /**
     * Fills the fields with outline defaults: default corners, zero corner sizes and zero edge
     * styles. toSnapshot casts these back.
     */
    public SeldaTroDetailsCallback() {
        progressBar = new DefaultCorner();
        containerView = new DefaultCorner();
        rowsState = new DefaultCorner();
        messageContainer = new DefaultCorner();
        headerRowState = new FixedCornerSize(0.0f);
        headerRowContainer = new FixedCornerSize(0.0f);
        messageTextState = new FixedCornerSize(0.0f);
        headerTextState = new FixedCornerSize(0.0f);
        startedTextState = new EdgeStyle(0);
        headerTextView = new EdgeStyle(0);
        hiddenViewAState = new EdgeStyle(0);
        activity = new EdgeStyle(0);
    }

    /**
     * Only DefaultCorner and AlternateCorner reach the typed branch; any other shape returns at
     * once.
     */
    public static void checkStateType(CornerShape state) {
        CornerShape typed;
        if (state instanceof DefaultCorner) {
            typed = (DefaultCorner) state;
        } else if (state instanceof AlternateCorner) {
            typed = (AlternateCorner) state;
        } else {
            return;
        }
        typed.getClass();
    }

    /**
     * Valid only when the fields hold outline values. After they are set to views, these casts
     * throw ClassCastException.
     */
    public OutlineSnapshot toSnapshot() {
        OutlineSnapshot snapshot = new OutlineSnapshot(0);
        snapshot.firstCorner = (CornerShape) progressBar;
        snapshot.secondCorner = (CornerShape) containerView;
        snapshot.thirdCorner = (CornerShape) rowsState;
        snapshot.fourthCorner = (CornerShape) messageContainer;
        snapshot.firstCornerSize = (CornerSize) headerRowState;
        snapshot.secondCornerSize = (CornerSize) headerRowContainer;
        snapshot.thirdCornerSize = (CornerSize) messageTextState;
        snapshot.fourthCornerSize = (CornerSize) headerTextState;
        snapshot.firstEdge = (EdgeStyle) startedTextState;
        snapshot.secondEdge = (EdgeStyle) headerTextView;
        snapshot.thirdEdge = (EdgeStyle) hiddenViewAState;
        snapshot.fourthEdge = (EdgeStyle) activity;
        return snapshot;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        Log.e("SeldaTroActivityChat", "SeldaTroChat Details Failure: " + exception.getMessage(), exception);
        // OkHttp calls this off the UI thread, so view changes are posted through runOnUiThread.
        SeldaTroFailureTask task = new SeldaTroFailureTask(this, (ProgressBar) progressBar, (LinearLayout) containerView, (LinearLayout) rowsState, (LinearLayout) messageContainer, 0);
        ((SeldaTroChatActivity) activity).runOnUiThread(task);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once. A missing body becomes an empty string, and error status
        // codes still go on to rendering.
        String body = response.body() != null ? response.body().string() : "";
        Log.d("SeldaTroActivityChat", "SeldaTroChat Details HTTP Code: " + response.code());
        Log.d("SeldaTroActivityChat", "SeldaTroChat Details Response: " + body);
        // Passed as: headerRowState as the message container, startedTextState as header text, and
        // headerTextView as message text. headerRowContainer is the header row and containerView
        // the insert-before view. hiddenViewAState is the started text, and messageTextState and
        // headerTextState are the views hidden after rendering.
        SeldaTroDetailsRunnable detailsRunnable = new SeldaTroDetailsRunnable(this, (ProgressBar) progressBar, (LinearLayout) headerRowState, body, (TextView) startedTextState, (TextView) headerTextView, (LinearLayout) headerRowContainer, (LinearLayout) containerView, (TextView) hiddenViewAState, (LinearLayout) messageTextState, (LinearLayout) headerTextState);
        ((SeldaTroChatActivity) activity).runOnUiThread(detailsRunnable);
    }

    /**
     * Leaves every field null. activity and the views must be assigned before the call is
     * enqueued.
     */
    public SeldaTroDetailsCallback(int unused) {}
}
