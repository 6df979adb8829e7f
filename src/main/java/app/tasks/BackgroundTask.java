/*
 * Carries out one of several small deferred jobs chosen by kind, each casting target to the object
 * that kind expects. Kind 17 reschedules itself on the dashboard's handler, so the refresh repeats
 * until it is removed from that handler. Kinds 18 and 22 reach their activity through a
 * SwitchDialogClickListener, and kinds 20, 24 and 21 through a request callback. Any kind not
 * listed is handled as the finished database update.
 */
package app.tasks;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import app.callback.MultiCallback;
import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.NewsReadActivity;
import com.cyrarel.blackstonemanagement.NotificationActivity;
import com.cyrarel.blackstonemanagement.RegistrationIntentService;
import com.cyrarel.blackstonemanagement.ReportViolationActivity;
import com.cyrarel.blackstonemanagement.UpdateDatabaseActivity;

import app.broadcast.ReceiverDispatcher;
import app.reactive.ApiResponseHandler;
import app.ui.SwitchDialogClickListener;

/**
 * A small deferred job; kind picks it: 17 the dashboard's refresh every 60 s, 18 the push registration and 22 the notice download
 * once notifications are allowed, 19 the push
 * registration, 20 and 24 a failed form request, 21 a failed news request, 23 the report form's
 * back button, 25 the finished database download.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Delay between dashboard refreshes: 60000 ms is 60 s.
     */
    public static final long REFRESH_MS = 60000L;
    public final int kind;
    public final Object target;

    public BackgroundTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 17: {
                HomeDashboardView view = (HomeDashboardView) target;
                view.fetchOwnerDetails(view.sessionId);
                view.checkSeldaTro();
                // Posting this same task again makes the refresh periodic; each run schedules the
                // next one 60 s later.
                view.uiHandler.postDelayed(this, REFRESH_MS);
                return;
            }
            case 18:
                RegistrationIntentService.startRegistration(((Activity) ((SwitchDialogClickListener) target).target).getApplicationContext());
                return;
            case 22:
                // Notifications are on now: the screen's own enabled branch clears its text and downloads.
                ((NotificationActivity) ((SwitchDialogClickListener) target).target).checkNotificationPermission();
                return;
            case 19:
                // Kind 19 receives the activity directly, instead of through a dialog listener.
                RegistrationIntentService.startRegistration(((Activity) target).getApplicationContext());
                return;
            case 20:
            case 24: {
                // Both form-request failures show the same connectivity dialog, with the activity
                // taken from the callback's data.
                Activity activity = (Activity) ((MultiCallback) target).data;
                DialogUtils.showCloseDialog(activity, "Connectivity Error", "There seems to be a connectivity issue.");
                return;
            }
            case 21: {
                NewsReadActivity activity = (NewsReadActivity) ((ApiResponseHandler) target).target;
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Network error...", Toast.LENGTH_SHORT).show();
                return;
            }
            case 23:
                ((ReportViolationActivity) target).backButton.setVisibility(View.VISIBLE);
                return;
            // Every kind not matched above, including 25, lands here, so target must then be a
            // ReceiverDispatcher whose target is the database update screen.
            default: {
                UpdateDatabaseActivity activity = (UpdateDatabaseActivity) ((ReceiverDispatcher) target).target;
                DialogUtils.showCloseDialog(activity, "Update Database", "The database is up to date.");
            }
        }
    }
}
