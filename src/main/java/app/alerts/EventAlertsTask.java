package app.alerts;

import android.view.View;

import app.ui.CallbackHandler;

import com.cyrarel.blackstonemanagement.eventalerts.EventAlertsActivity;

/**
 * The alerts screen after its request: 0 it failed and says so, 1 a reply came (the spinner goes),
 * 2 the alerts are in the list, or the empty text shows when there are none.
 */
public final class EventAlertsTask implements Runnable {
    public final CallbackHandler callback;
    public final int kind;

    public EventAlertsTask(CallbackHandler callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EventAlertsActivity activity = (EventAlertsActivity) callback.target;
        activity.progressBar.setVisibility(View.GONE);
        switch (kind) {
            case 0:
                activity.emptyText.setText("Failed to fetch event alerts.");
                activity.emptyText.setVisibility(View.VISIBLE);
                return;
            case 2:
                activity.adapter.notifyDataSetChanged();
                activity.emptyText.setText("No alerts.");
                activity.emptyText.setVisibility(activity.items.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            default:
        }
    }
}
