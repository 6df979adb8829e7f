package tasks;

import android.view.View;

import com.cyrarel.blackstonemanagement.MaintenanceDetailsActivity;
import com.cyrarel.blackstonemanagement.NewMessages;

import app.base.CallbackDispatcher;

/**
 * A reply's UI step: 20 the maintenance request's notes are in (the link to them shows), 29 the new
 * message was sent (the form clears and closes).
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final CallbackDispatcher callback;

    public DispatchTask(int kind, CallbackDispatcher callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (kind == 20) {
            ((MaintenanceDetailsActivity) callback.target).hiddenLink.setVisibility(View.VISIBLE);
            return;
        }
        NewMessages activity = (NewMessages) callback.target;
        activity.messageInput.setText("");
        activity.sendButton.setText("Send");
        activity.finish();
    }
}
