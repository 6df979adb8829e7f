package app.ui;

import android.content.DialogInterface;

import app.runner.TaskRunnable;

import com.cyrarel.blackstonemanagement.EventsActivity;

/**
 * Click listener for the alert dialogs on {@link EventsActivity}:
 * <ul>
 *   <li>mode 0: turns notifications on and posts a {@link TaskRunnable}
 *       to the UI thread.</li>
 *   <li>other modes: turns notifications off.</li>
 * </ul>
 * Both cancel the dialog.
 */
public final class EventsDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final EventsActivity activity;

    public EventsDialogListener(EventsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            // Any mode other than 0 only turns notifications off. Both paths cancel the dialog last.
            default:
                activity.app.setConfirmed(false);
                dialog.cancel();
                break;
            case 0:
                EventsActivity eventsActivity = activity;
                // Notifications are switched on before TaskRunnable mode 15 is posted, so that
                // task finds them on.
                eventsActivity.app.setConfirmed(true);
                PermissionHelper.requestNotificationPermission(eventsActivity);
                eventsActivity.runOnUiThread(new TaskRunnable(15, eventsActivity));
                dialog.cancel();
                break;
        }
    }
}
