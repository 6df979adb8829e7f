package app.ui;

import android.content.DialogInterface;

import app.runner.TaskRunnable;

import com.cyrarel.blackstonemanagement.EventsActivity;

/**
 * Click listener for the alert dialogs on {@link EventsActivity}:
 * <ul>
 *   <li>mode 0: shows the loader and posts a {@link TaskRunnable}
 *       to the UI thread.</li>
 *   <li>other modes: hides the loader.</li>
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
            // Any mode other than 0 only turns the loader off. Both paths cancel the dialog last.
            default:
                activity.loader.setLoading(false);
                dialog.cancel();
                break;
            case 0:
                EventsActivity eventsActivity = activity;
                // The loader is switched on before TaskRunnable mode 15 is posted, so it is
                // already showing when that task runs.
                eventsActivity.loader.setLoading(true);
                eventsActivity.runOnUiThread(new TaskRunnable(15, eventsActivity));
                dialog.cancel();
                break;
        }
    }
}
