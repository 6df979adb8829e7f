package app.broadcast;

import app.util.AppDataUtils;

import app.network.LogConstants;
import app.network.ConnectivityHandler;

import app.measurement.EventScheduler;
import app.measurement.AppMeasurementImpl;
import app.measurement.FlagConstants;

import app.deferred.DeferredTask;

import app.worker.BackgroundWorker;

import app.background.BackgroundTask;

import app.dialog.AlertDialogRunnable;

import app.adapter.ItemClickListener;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.BlackstoneExtraActivity;
import com.cyrarel.blackstonemanagement.BlackstoneIdActivity;
import com.cyrarel.blackstonemanagement.CloseViolationActivity;
import com.cyrarel.blackstonemanagement.SeldaTroActivity;
import com.cyrarel.blackstonemanagement.EventsActivity;
import com.cyrarel.blackstonemanagement.HOAAlterationActivity;
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;
import com.cyrarel.blackstonemanagement.MakePaymentActivity;
import com.cyrarel.blackstonemanagement.MakePaymentAssociationActivity;
import com.cyrarel.blackstonemanagement.NotificationActivity;
import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;
import com.cyrarel.blackstonemanagement.ReportViolationActivity;
import com.cyrarel.blackstonemanagement.ResaleRequestActivity;
import com.cyrarel.blackstonemanagement.UpdateDatabaseActivity;
import com.cyrarel.blackstonemanagement.UpdateInfoActivity;
import com.bumptech.glide.manager.r_2;
import com.bumptech.glide.manager.s_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ui.SettingsFragment;
import app.ui.ActivityFinishClickListener;
import app.ui.DashboardListAdapter;
import app.ui.MultiTypeListAdapter;
import app.ui.IdActivityAlertRunnable;

// One receiver class shared by many owners; receiverId selects how onReceive treats target.
public final class ReceiverDispatcher extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive and fixes the type target must have. It cannot change after
     * construction.
     */
    public final int receiverId;
    /**
     * Not final because case 0 clears it after its one run.
     */
    public Object target;

    /**
     * Leaves target null, so with receiverId 0 onReceive ignores every broadcast until a target is
     * set.
     */
    public ReceiverDispatcher() {
        this.receiverId = 0;
    }

    public ReceiverDispatcher(int receiverId, Object target) {
        this.receiverId = receiverId;
        this.target = target;
    }

    // flag is not used
    public ReceiverDispatcher(int receiverId, Object target, boolean flag) {
        this.receiverId = receiverId;
        this.target = target;
    }

    /**
     * Only meaningful for receiverId 0. Target must be an ExecutorTask, and the receiver is
     * registered on its FirebaseMessaging's b. onReceive undoes this registration after the first
     * connected broadcast.
     */
    public void registerConnectivityReceiver() {
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseMessaging", 3)
                || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((FirebaseMessaging) ((ExecutorTask) target).firebaseMessaging).b.registerReceiver(this, intentFilter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Ids 0 to 4 serve the connectivity, measurement and worker hooks. Each of these cases
        // returns before the activity cases below.
        switch(this.receiverId) {
            case 0: {
                ExecutorTask syncTask = (ExecutorTask)this.target;
                // A null target, as left by the no-argument constructor or by a completed run,
                // makes this case a no-op. While the device is still offline nothing happens, and
                // the receiver stays registered for the next change.
                if(syncTask != null && (syncTask.isDeviceConnected())) {
                    if(Log.isLoggable("FirebaseMessaging", 3) || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }

                    ExecutorTask task = (ExecutorTask)this.target;
                    ((FirebaseMessaging)task.firebaseMessaging).getClass();
                    FirebaseMessaging.b(task, 0L);
                    ((FirebaseMessaging)((ExecutorTask)this.target).firebaseMessaging).b.unregisterReceiver(this);
                    // Clearing target makes any later broadcast fail the null check above, so the
                    // sync starts at most once per registration.
                    this.target = null;
                }
                return;
            }
            case 1: {
                // A null intent is ignored without sending a message. So is any action other than
                // the two checked below.
                if(intent != null) {
                    String action = intent.getAction();
                    if("android.intent.action.AIRPLANE_MODE".equals(action)) {
                        if(intent.hasExtra("state")) {
                            boolean airplaneModeOn = intent.getBooleanExtra("state", false);
                            ConnectivityHandler connectivityHandler = (ConnectivityHandler)this.target;
                            // Message 10 carries airplane mode in arg1, 1 for on and 0 for off. An
                            // intent without a "state" extra sends no message at all rather than a
                            // default.
                            connectivityHandler.handler.sendMessage(connectivityHandler.handler.obtainMessage(10, airplaneModeOn ? 1 : 0, 0));
                        }
                    }
                    else {
                        if(!"android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                            return;
                        }

                        // read only for its side effect of loading LogConstants
                        StringBuilder builder = LogConstants.sharedBuilder;
                        // getActiveNetworkInfo returns null when there is no default network, so
                        // message 9 may carry a null obj and the handler has to accept that.
                        NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
                        ConnectivityHandler networkHandler = (ConnectivityHandler)this.target;
                        networkHandler.handler.sendMessage(networkHandler.handler.obtainMessage(9, networkInfo));
                    }
                }

                return;
            }
            case 2: {
                AppMeasurementImpl measurement = (AppMeasurementImpl)this.target;
                if(intent == null) {
                    // Each logger use is preceded by checkInitialized, matching the scheduler
                    // check below. Keep that pairing when adding log lines.
                    AppMeasurementImpl.checkInitialized(measurement.logger);
                    measurement.logger.errorLog.log("App receiver called with null intent");
                    return;
                }

                String action = intent.getAction();
                if(action == null) {
                    AppMeasurementImpl.checkInitialized(measurement.logger);
                    measurement.logger.errorLog.log("App receiver called with null action");
                    return;
                }

                if("com.google.android.gms.measurement.TRIGGERS_AVAILABLE".equals(action)) {
                    k4_2.a();
                    // When the flag is off the broadcast is dropped silently, with no log entry.
                    boolean flag = measurement.config.isEnabled(null, FlagConstants.TRIGGER_NOTIFICATIONS);
                    if (flag) {
                        AppMeasurementImpl.checkInitialized(measurement.logger);
                        measurement.logger.verboseLog.log("App receiver notified triggers are available");
                        EventScheduler scheduler = measurement.scheduler;
                        AppMeasurementImpl.checkInitialized(scheduler);
                        // The task is handed to the scheduler instead of running here, so
                        // onReceive returns without doing the trigger work itself.
                        DeferredTask task = new DeferredTask(25);
                        task.owner = measurement;
                        scheduler.post(task);
                    }
                } else {
                    AppMeasurementImpl.checkInitialized(measurement.logger);
                    measurement.logger.errorLog.log("App receiver called with unknown action");
                }

                return;
            }
            case 3: {
                s_2 receiver = (s_2)this.target;
                // getClass() throws a NullPointerException on a null target, so the case fails
                // here before the task is built.
                receiver.getClass();
                Runnable task = new r_2(receiver, 2);
                // The work runs on the s_2.g executor, not on the thread that delivered the
                // broadcast.
                s_2.g.execute(task);
                return;
            }
            case 4: {
                ((BackgroundWorker)this.target).handleBroadcast();
                return;
            }
        }

        // Ids 0 to 4 have already returned above, so this second switch only sees 5 and up. Any id
        // outside 0 to 19, negative ones included, falls past both switches and is handled as an
        // UpdateInfoActivity target at the end.
        switch(this.receiverId) {
            case 5:{
                // From here on every case calls intent.getAction() without a null check, so these
                // receivers require a non-null intent that carries an action.
                boolean isFinished = intent.getAction().equals("finished");
                if(isFinished) {
                    Log.d("ContosoExtra", "Download completed!");
                    // In both branches the dialog is closed, if showing, before setup continues or
                    // the error is shown. The other download cases follow the same order.
                    if(((BlackstoneExtraActivity)this.target).progressDialog.isShowing()) {
                        ((BlackstoneExtraActivity)this.target).progressDialog.cancel();
                    }

                    ((BlackstoneExtraActivity)this.target).setupPager(null);
                }
                else if(intent.getAction().equals("error")) {
                    Log.e("ContosoExtra", "Error downloading data. app cannot be initialised. exiting..");
                    if(((BlackstoneExtraActivity)this.target).progressDialog.isShowing()) {
                        ((BlackstoneExtraActivity)this.target).progressDialog.cancel();
                    }

                    ((BlackstoneExtraActivity)this.target).showMessageDialog("Error", "Unable to retrieve all the data.", true);
                }

                return;
            }

            case 6:{
                boolean flag = intent.getAction().equals("database_finished");
                if(flag) {
                    ((BlackstoneIdActivity)this.target).databaseReady = false;
                    Log.d("ContosoID", "Download completed!");
                    BlackstoneApp app = ((BlackstoneIdActivity)this.target).app;
                    int version = BlackstoneIdActivity.databaseVersion;
                    // commit() writes synchronously, so the stored version is in place before the
                    // label is built below.
                    PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("db_version", version).commit();
                    TextView versionView = ((BlackstoneIdActivity)this.target).versionText;
                    String versionLabel = "";
                    // -999 marks a missing version and is shown as "--". Any other value is shown
                    // as is; for example 12 becomes "12".
                    if(((BlackstoneIdActivity)this.target).app.getDbVersion() != -999) {
                        versionLabel += ((BlackstoneIdActivity)this.target).app.getDbVersion();
                    }
                    else {
                        versionLabel += "--";
                    }

                    versionView.setText(versionLabel);
                }
                else if(intent.getAction().equals("database_error")) {
                    ((BlackstoneIdActivity)this.target).databaseReady = false;
                    Log.e("ContosoID", "Error downloading data..");
                    ((BlackstoneIdActivity)this.target).runOnUiThread(new IdActivityAlertRunnable(((BlackstoneIdActivity)this.target), "Error", "Unable to retrieve all the data.", false));
                }

                return;
            }

            case 7: {
                boolean isFinished = intent.getAction().equals("finished");
                if(isFinished) {
                    Log.d("CloseViolationActivity", "Download completed!");
                    if(((CloseViolationActivity)this.target).progressDialog.isShowing()) {
                        ((CloseViolationActivity)this.target).progressDialog.cancel();
                    }

                    ((CloseViolationActivity)this.target).checkPermissions(null);
                }
                else if(intent.getAction().equals("error")) {
                    Log.e("CloseViolationActivity", "Error downloading data. app cannot be initialised. exiting..");
                    if(((CloseViolationActivity)this.target).progressDialog.isShowing()) {
                        ((CloseViolationActivity)this.target).progressDialog.cancel();
                    }

                    ((CloseViolationActivity)this.target).showMessageDialog("Error", "Unable to retrieve all the data.", true);
                }

                return;
            }

            case 8: {
                boolean isFinished = intent.getAction().equals("finished");
                if(isFinished) {
                    Log.d("SeldaTro", "Download completed!");
                    if(((SeldaTroActivity)this.target).progressDialog.isShowing()) {
                        ((SeldaTroActivity)this.target).progressDialog.cancel();
                    }

                    ((SeldaTroActivity)this.target).setupViews(null);
                }
                else if(intent.getAction().equals("error")) {
                    Log.e("SeldaTro", "Error downloading data. app cannot be initialised. exiting..");
                    if(((SeldaTroActivity)this.target).progressDialog.isShowing()) {
                        ((SeldaTroActivity)this.target).progressDialog.cancel();
                    }

                    AlertDialog errorDialog = new AlertDialog.Builder(((SeldaTroActivity)this.target)).create();
                    errorDialog.setTitle("Error");
                    errorDialog.setMessage("Unable to retrieve all the data.");
                    // -3 is DialogInterface.BUTTON_NEUTRAL, so Close is the neutral button.
                    errorDialog.setButton(-3, "Close", new ActivityFinishClickListener(0, ((SeldaTroActivity)this.target)));
                    errorDialog.show();
                }

                return;
            }

            case 9: {
                boolean isFinished = intent.getAction().equals("events_finished");
                if(isFinished) {
                    Log.d("Event", "Download completed!");
                    if(((EventsActivity)this.target).progressDialog.isShowing()) {
                        ((EventsActivity)this.target).progressDialog.cancel();
                    }

                    ((EventsActivity)this.target).listView = ((ListView)((EventsActivity)this.target).findViewById(2131362605));
                    ((EventsActivity)this.target).items = AppDataUtils.parseEvents(((EventsActivity)this.target).app.getEventsList());
                    // An empty parse result shows "No Events Found". Otherwise the label is
                    // blanked so an earlier message does not stay visible.
                    if(((EventsActivity)this.target).items.isEmpty()) {
                        ((EventsActivity)this.target).emptyView.setText("No Events Found");
                    }
                    else {
                        ((EventsActivity)this.target).emptyView.setText("");
                    }

                    ((EventsActivity)this.target).adapter = new DashboardListAdapter(((EventsActivity)this.target).getApplicationContext(), ((EventsActivity)this.target).items);
                    ((EventsActivity)this.target).listView.setAdapter(((EventsActivity)this.target).adapter);
                    ((EventsActivity)this.target).listView.setOnItemClickListener(new ItemClickListener(6, this));

                    ((EventsActivity)this.target).loading = false;
                }
                else {
                    // Action matching is case-sensitive. "events_error" is a download failure,
                    // "Error" and "Success" are separate registration outcomes, and a lower-case
                    // "error" matches nothing here.
                    if(!intent.getAction().equals("events_error")) {
                        if(intent.getAction().equals("Error")) {
                            if(((EventsActivity)this.target).progressDialog.isShowing()) {
                                ((EventsActivity)this.target).progressDialog.cancel();
                            }

                            Log.d("Event", "error on regfistration");
                        }
                        else if(intent.getAction().equals("Success")) {
                            if(((EventsActivity)this.target).progressDialog.isShowing()) {
                                ((EventsActivity)this.target).progressDialog.cancel();
                            }

                            Log.d("Event", "Registration success. Loading Events...");
                            ((EventsActivity)this.target).downloadEvents();
                        }

                        return;
                    }

                    Log.e("Event", "Error downloading data. app cannot be initialised. exiting..");
                    ((EventsActivity)this.target).emptyView.setText("Error downloading data.");
                    if(((EventsActivity)this.target).progressDialog.isShowing()) {
                        ((EventsActivity)this.target).progressDialog.cancel();
                    }

                    ((EventsActivity)this.target).loading = false;
                }

                return;
            }

            case 10: {
                boolean isFinished = intent.getAction().equals("finished");
                if(isFinished) {
                    Log.d("HOAAlterationActivity", "Download completed!");
                    if(((HOAAlterationActivity)this.target).progressDialog.isShowing()) {
                        ((HOAAlterationActivity)this.target).progressDialog.cancel();
                    }

                    ((HOAAlterationActivity)this.target).checkPermissions(null);
                }
                else if(intent.getAction().equals("error")) {
                    Log.e("HOAAlterationActivity", "Error downloading data. app cannot be initialised. exiting..");
                    if(((HOAAlterationActivity)this.target).progressDialog.isShowing()) {
                        ((HOAAlterationActivity)this.target).progressDialog.cancel();
                    }

                    ((HOAAlterationActivity)this.target).showAlert("Error", "Unable to retrieve all the data.", true);
                }

                return;
            }

            case 11: {
                boolean isFinished = intent.getAction().equals("finished");
                if(isFinished) {
                    Log.d("MaintenanceRequest", "Download completed!");
                    if(((MaintenanceRequestActivity)this.target).progressDialog.isShowing()) {
                        ((MaintenanceRequestActivity)this.target).progressDialog.cancel();
                    }

                    ((MaintenanceRequestActivity)this.target).checkPermissions(null);
                }
                else if(intent.getAction().equals("error")) {
                    Log.e("MaintenanceRequest", "Error downloading data. app cannot be initialised. exiting..");
                    if(((MaintenanceRequestActivity)this.target).progressDialog.isShowing()) {
                        ((MaintenanceRequestActivity)this.target).progressDialog.cancel();
                    }

                    ((MaintenanceRequestActivity)this.target).showAlert("Error", "Unable to retrieve all the data.", true);
                }

                return;
            }

            case 12: {
                boolean isFinished = intent.getAction().equals("finished");
                if(isFinished) {
                    Log.d("MakePaymentActivity", "Download completed!");
                    if(((MakePaymentActivity)this.target).progressDialog.isShowing()) {
                        ((MakePaymentActivity)this.target).progressDialog.cancel();
                    }

                    ((MakePaymentActivity)this.target).setupViews(null);
                }
                else if(intent.getAction().equals("error")) {
                    Log.e("MakePaymentActivity", "Error downloading data. app cannot be initialised. exiting..");
                    if(((MakePaymentActivity)this.target).progressDialog.isShowing()) {
                        ((MakePaymentActivity)this.target).progressDialog.cancel();
                    }

                    MakePaymentActivity.showDialog(((MakePaymentActivity)this.target), "Error", "Unable to retrieve all the data.", true);
                }

                return;
            }

            case 13: {
                boolean isFinished = intent.getAction().equals("finished");
                if(isFinished) {
                    Log.d("MakePaymentAssociationActivity", "Download completed!");
                    if(((MakePaymentAssociationActivity)this.target).progressDialog.isShowing()) {
                        ((MakePaymentAssociationActivity)this.target).progressDialog.cancel();
                    }

                    ((MakePaymentAssociationActivity)this.target).setupViews(null);
                }
                else if(intent.getAction().equals("error")) {
                    Log.e("MakePaymentAssociationActivity", "Error downloading data. app cannot be initialised. exiting..");
                    if(((MakePaymentAssociationActivity)this.target).progressDialog.isShowing()) {
                        ((MakePaymentAssociationActivity)this.target).progressDialog.cancel();
                    }

                    MakePaymentAssociationActivity.showAlertDialog(((MakePaymentAssociationActivity)this.target), "Error", "Unable to retrieve all the data.", true);
                }

                return;
            }

            case 14: {
                boolean flag1 = intent.getAction().equals("notification_finished");
                if(flag1) {
                    Log.d("Notification", "Download completed!");
                    if(((NotificationActivity)this.target).progressDialog.isShowing()) {
                        ((NotificationActivity)this.target).progressDialog.cancel();
                    }

                    ((NotificationActivity)this.target).notificationList = ((ListView)((NotificationActivity)this.target).findViewById(2131362608));
                    ((NotificationActivity)this.target).notifications = AppDataUtils.parseMessages(((NotificationActivity)this.target).app.getNotificationList());
                    ((NotificationActivity)this.target).notificationAdapter = new MultiTypeListAdapter(((NotificationActivity)this.target), ((NotificationActivity)this.target).getApplicationContext(), ((NotificationActivity)this.target).notifications);
                    ((NotificationActivity)this.target).notificationList.setAdapter(((NotificationActivity)this.target).notificationAdapter);

                    ((NotificationActivity)this.target).loading = false;
                }
                else {
                    // Same action scheme as the events case. "notification_error" is the download
                    // failure, "Error" and "Success" are registration outcomes, and anything else
                    // only returns.
                    if(!intent.getAction().equals("notification_error")) {
                        if(intent.getAction().equals("Error")) {
                            if(((NotificationActivity)this.target).progressDialog.isShowing()) {
                                ((NotificationActivity)this.target).progressDialog.cancel();
                            }

                            Log.d("Notification", "error on regfistration");
                        }
                        else if(intent.getAction().equals("Success")) {
                            if(((NotificationActivity)this.target).progressDialog.isShowing()) {
                                ((NotificationActivity)this.target).progressDialog.cancel();
                            }

                            Log.d("Notification", "Registration success. Loading notifications...");
                            ((NotificationActivity)this.target).startDownload();
                        }

                        return;
                    }

                    // After an error, a null list is shown as having no notifications, and
                    // enableButton is hidden (8 is View.GONE). A non-null list keeps its button
                    // and shows the error text.
                    if(((NotificationActivity)this.target).app.getNotificationList() == null) {
                        ((NotificationActivity)this.target).emptyText.setText("No notifications");
                        ((NotificationActivity)this.target).enableButton.setVisibility(8);
                    }
                    else {
                        ((NotificationActivity)this.target).emptyText.setText("Error downloading data.");
                    }

                    if(((NotificationActivity)this.target).progressDialog.isShowing()) {
                        ((NotificationActivity)this.target).progressDialog.cancel();
                    }

                    ((NotificationActivity)this.target).loading = false;
                }

                return;
            }

            case 15: {
                boolean flag = intent.getAction().equals("finished");
                if(flag) {
                    Log.d("PoolPassRequestActivity", "Download completed!");
                    if(((PoolPassRequestActivity)this.target).progressDialog.isShowing()) {
                        ((PoolPassRequestActivity)this.target).progressDialog.cancel();
                    }

                    ((PoolPassRequestActivity)this.target).checkPermissionsAndInit(null);
                }
                else if(intent.getAction().equals("error")) {
                    Log.e("PoolPassRequestActivity", "Error downloading data. app cannot be initialised. exiting..");
                    if(((PoolPassRequestActivity)this.target).progressDialog.isShowing()) {
                        ((PoolPassRequestActivity)this.target).progressDialog.cancel();
                    }

                    ((PoolPassRequestActivity)this.target).showAlert("Error", "Unable to retrieve all the data.", true);
                }

                return;
            }

            case 16: {
                boolean isFinished = intent.getAction().equals("finished");
                if(isFinished) {
                    // Unlike the other download cases, this one cancels initDialog rather than
                    // progressDialog and logs nothing on success.
                    if(((ReportViolationActivity)this.target).initDialog.isShowing()) {
                        ((ReportViolationActivity)this.target).initDialog.cancel();
                    }

                    ((ReportViolationActivity)this.target).checkCameraPermission(null);
                }
                else if(intent.getAction().equals("error")) {
                    Log.e("ReportViolation", "Error downloading data. app cannot be initialised. exiting..");
                    if(((ReportViolationActivity)this.target).initDialog.isShowing()) {
                        ((ReportViolationActivity)this.target).initDialog.cancel();
                    }

                    ((ReportViolationActivity)this.target).showMessageDialog("Error", "Unable to retrieve all the data.", true);
                }

                return;
            }

            case 17: {
                boolean flag = intent.getAction().equals("finished");
                if(flag) {
                    Log.d("ResaleRequest", "Download completed!");
                    if(((ResaleRequestActivity)this.target).progressDialog.isShowing()) {
                        ((ResaleRequestActivity)this.target).progressDialog.cancel();
                    }

                    ((ResaleRequestActivity)this.target).setupViews(null);
                }
                else if(intent.getAction().equals("error")) {
                    Log.e("ResaleRequest", "Error downloading data. app cannot be initialised. exiting..");
                    if(((ResaleRequestActivity)this.target).progressDialog.isShowing()) {
                        ((ResaleRequestActivity)this.target).progressDialog.cancel();
                    }

                    ((ResaleRequestActivity)this.target).showMessageDialog("Error", "Unable to retrieve all the data.", true);
                }

                return;
            }

            case 18: {
                // The dialog is closed for every action, known or not. It uses dismiss() rather
                // than cancel(), so an OnCancelListener on it is not run.
                if(((SettingsFragment)this.target).progressDialog.isShowing()) {
                    ((SettingsFragment)this.target).progressDialog.dismiss();
                }

                if(intent.getAction().equals("Success")) {
                    Log.d("Settings", "Action completed!");
                }
                else if(intent.getAction().equals("Error")) {
                    Log.e("Settings", "Error downloading data. app cannot be initialised. exiting..");
                    AlertDialog errorDialog = new AlertDialog.Builder(((SettingsFragment)this.target).getActivity()).create();
                    errorDialog.setTitle("Error");
                    errorDialog.setMessage("Unable to communicate with server.");
                    // -3 is DialogInterface.BUTTON_NEUTRAL.
                    errorDialog.setButton(-3, "Close", new ActivityFinishClickListener(3, ((SettingsFragment)this.target)));
                    errorDialog.show();
                }

                return;
            }

            case 19: {
                boolean flag = intent.getAction().equals("database_finished");
                if(flag) {
                    Log.d("UpdateDatabase", "Download completed!");
                    if(((UpdateDatabaseActivity)this.target).progressDialog.isShowing()) {
                        ((UpdateDatabaseActivity)this.target).progressDialog.cancel();
                    }

                    ((UpdateDatabaseActivity)this.target).status = 2;
                    ((UpdateDatabaseActivity)this.target).runOnUiThread(new BackgroundTask(0x19, this));
                }
                else if(intent.getAction().equals("database_error")) {
                    Log.e("UpdateDatabase", "Error downloading data. app cannot be initialised. exiting..");
                    ((UpdateDatabaseActivity)this.target).runOnUiThread(new AlertDialogRunnable(((UpdateDatabaseActivity)this.target), "Error", "Unable to retrieve all the data.", false));
                }

                return;
            }
        }

        // Reached for every receiverId that neither switch matched, so target must be an
        // UpdateInfoActivity here. Only "finished" and "error" act; other actions do nothing.
        boolean flag = intent.getAction().equals("finished");
        if(flag) {
            Log.d("UpdateInfoActivity", "Download completed!");
            if(((UpdateInfoActivity)this.target).progressDialog.isShowing()) {
                ((UpdateInfoActivity)this.target).progressDialog.cancel();
            }

            ((UpdateInfoActivity)this.target).setupTabs(null);
        }
        else if(intent.getAction().equals("error")) {
            Log.e("UpdateInfoActivity", "Error downloading data. app cannot be initialised. exiting..");
            if(((UpdateInfoActivity)this.target).progressDialog.isShowing()) {
                ((UpdateInfoActivity)this.target).progressDialog.cancel();
            }

            ((UpdateInfoActivity)this.target).showAlert("Error", "Unable to retrieve all the data.", true);
        }
    }
}
