/*
 * Routes download and registration broadcasts to whichever activity or fragment created the
 * receiver, so one BroadcastReceiver type serves many screens. The constructor stores an integer
 * id and an untyped target. onReceive switches on that id, casts target to the screen class paired
 * with it and reacts to the intent's action string. Usually it closes a progress dialog and then
 * either builds the screen or shows an error dialog. Ids 0 to 4 do nothing, ids 5 to 20 each have
 * their own case, and every other id falls through to the UpdateInfoActivity handling after the
 * switch.
 */
package app.broadcast;

import app.util.AppDataUtils;
import app.util.DialogUtils;





import app.tasks.BackgroundTask;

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
import com.cyrarel.blackstonemanagement.ParkingRequestActivity;
import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;
import com.cyrarel.blackstonemanagement.ReportViolationActivity;
import com.cyrarel.blackstonemanagement.ResaleRequestActivity;
import com.cyrarel.blackstonemanagement.UpdateDatabaseActivity;
import com.cyrarel.blackstonemanagement.UpdateInfoActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ui.SettingsFragment;
import app.ui.ActivityFinishClickListener;
import app.ui.DashboardListAdapter;
import app.ui.MultiTypeListAdapter;
import app.ui.BlackstoneIdAlertRunnable;

// One receiver class shared by many owners; receiverId selects how onReceive treats target.
public final class ReceiverDispatcher extends BroadcastReceiver {
    /**
     * Selects the case in onReceive and is fixed at construction, so one instance always handles
     * the same kind of screen. Any value outside 0 to 20, including a negative one, takes the
     * UpdateInfoActivity path at the end of onReceive.
     */
    public final int receiverId;
    /**
     * The screen that onReceive acts on, stored as Object and cast again in every case. It must be
     * an instance of the class paired with receiverId, or the first cast in onReceive throws
     * ClassCastException; for ids 0 to 4 it is never read. The field is public and not final, so
     * it can be replaced after construction.
     */
    public Object target;

    /**
     * Pairs an id with its screen. Nothing here checks that the two match, so a mismatch only
     * shows up when the first broadcast arrives.
     */
    public ReceiverDispatcher(int receiverId, Object target) {
        this.receiverId = receiverId;
        this.target = target;
    }

    // flag is not used
    public ReceiverDispatcher(int receiverId, Object target, boolean flag) {
        // Stores the same two fields as the two-argument constructor and nothing else, so
        // instances made either way behave alike in onReceive.
        this.receiverId = receiverId;
        this.target = target;
    }

    /**
     * Runs once per broadcast. Every case from 5 to 20, and the fallback path, calls equals on
     * intent.getAction(), so an intent with no action throws NullPointerException there. Action
     * strings are compared exactly and case-sensitively, so "Error" and "error" are different. An
     * action that no branch names is ignored and leaves the dialog open, except in cases 18 and
     * 20, which close their dialog before looking at the action.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every case ends in return, so control reaches the code after the switch only when no
        // case label matches the id.
        switch(this.receiverId) {
            // With these ids the receiver ignores every broadcast, whatever target holds.
            case 0: case 1: case 2: case 3: case 4:
                return;
            case 5:{
                // For BlackstoneExtraActivity, "finished" closes the progress dialog and builds
                // the pager with setupPager(null), and "error" closes it and shows the error
                // message with the last flag set to true. The dialog is cancelled only while it is
                // showing, so one that is already closed is left alone.
                boolean isFinished = intent.getAction().equals("finished");
                if(isFinished) {
                    Log.d("ContosoExtra", "Download completed!");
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

            // For BlackstoneIdActivity the actions are "database_finished" and "database_error",
            // and both branches clear databaseReady before doing anything else. Neither branch
            // touches a progress dialog.
            case 6:{
                boolean flag = intent.getAction().equals("database_finished");
                if(flag) {
                    ((BlackstoneIdActivity)this.target).databaseReady = false;
                    Log.d("ContosoID", "Download completed!");
                    BlackstoneApp app = ((BlackstoneIdActivity)this.target).app;
                    // The version written is the static BlackstoneIdActivity.databaseVersion, not
                    // a value carried by the intent. commit() writes the preference synchronously
                    // before the label is built.
                    int version = BlackstoneIdActivity.databaseVersion;
                    PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("db_version", version).commit();
                    TextView versionView = ((BlackstoneIdActivity)this.target).versionText;
                    String versionLabel = "";
                    // When getDbVersion() returns -999 the label shows "--"; any other number is
                    // appended to the empty string, so a value of 12 gives "12". getDbVersion() is
                    // called again to build the text, so the label only matches the check if both
                    // calls return the same value.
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
                    // The alert is posted through runOnUiThread as a BlackstoneIdAlertRunnable
                    // whose last flag is false, unlike the true passed to showMessageDialog in the
                    // other cases.
                    Log.e("ContosoID", "Error downloading data..");
                    ((BlackstoneIdActivity)this.target).runOnUiThread(new BlackstoneIdAlertRunnable(((BlackstoneIdActivity)this.target), "Error", "Unable to retrieve all the data.", false));
                }

                return;
            }

            case 7: {
                // CloseViolationActivity, and cases 10 and 11 below, follow the same shape. On
                // "finished" the dialog is closed and setup continues with checkPermissions(null);
                // on "error" the screen's own error dialog is shown with the flag set to true.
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
                // SeldaTroActivity continues with setupViews(null) on success. On "error" this
                // case builds its own AlertDialog here instead of calling a helper on the
                // activity.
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
                    // -3 is AlertDialog.BUTTON_NEUTRAL, so "Close" is the only button this dialog
                    // gets. Its clicks go to an ActivityFinishClickListener built with id 0 and
                    // the activity.
                    errorDialog.setButton(-3, "Close", new ActivityFinishClickListener(0, ((SeldaTroActivity)this.target)));
                    errorDialog.show();
                }

                return;
            }

            case 9: {
                // EventsActivity listens for "events_finished" and "events_error", and also for
                // the plain "Error" and "Success" actions of a registration step. On success it
                // finds the list view and parses app.getEventsList() with
                // AppDataUtils.parseEvents. It then sets the empty text, attaches a new
                // DashboardListAdapter and an ItemClickListener built with id 6 and this receiver,
                // and finally clears loading.
                boolean isFinished = intent.getAction().equals("events_finished");
                if(isFinished) {
                    Log.d("Event", "Download completed!");
                    if(((EventsActivity)this.target).progressDialog.isShowing()) {
                        ((EventsActivity)this.target).progressDialog.cancel();
                    }

                    ((EventsActivity)this.target).listView = ((ListView)((EventsActivity)this.target).findViewById(com.cyrarel.blackstonemanagement.R.id.dashboardList));
                    ((EventsActivity)this.target).items = AppDataUtils.parseEvents(((EventsActivity)this.target).app.getEventsList());
                    // An empty parse shows "No Events Found". A non-empty one sets the text to "",
                    // so a message written by an earlier failed load does not stay next to the
                    // list.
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
                    // Every action other than "events_error" is handled inside this block and
                    // returns, so loading is left unchanged for "Error", "Success" and unknown
                    // actions. Only the two download outcomes clear it.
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

                            // After registration succeeds the events download is started from
                            // here. The registration "Error" branch above only closes the dialog
                            // and logs; it starts nothing.
                            Log.d("Event", "Registration success. Loading Events...");
                            ((EventsActivity)this.target).downloadEvents();
                        }

                        return;
                    }

                    // "events_error" writes the error into the empty view without replacing the
                    // adapter, so any list already on screen stays there.
                    Log.e("Event", "Error downloading data. app cannot be initialised. exiting..");
                    ((EventsActivity)this.target).emptyView.setText("Error downloading data.");
                    if(((EventsActivity)this.target).progressDialog.isShowing()) {
                        ((EventsActivity)this.target).progressDialog.cancel();
                    }

                    ((EventsActivity)this.target).loading = false;
                }

                return;
            }

            // HOAAlterationActivity reports failure through showAlert rather than
            // showMessageDialog, with the same title, text and true flag.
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

            // MaintenanceRequestActivity handles both actions exactly as case 10 does; only the
            // log tag and the cast differ.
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

            // MakePaymentActivity builds its views with setupViews(null) on success. Its error
            // dialog is a static helper that takes the activity as its first argument.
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

            // MakePaymentAssociationActivity mirrors case 12, but it continues with
            // setupPager(null) and uses its own static showAlertDialog.
            case 13: {
                boolean isFinished = intent.getAction().equals("finished");
                if(isFinished) {
                    Log.d("MakePaymentAssociationActivity", "Download completed!");
                    if(((MakePaymentAssociationActivity)this.target).progressDialog.isShowing()) {
                        ((MakePaymentAssociationActivity)this.target).progressDialog.cancel();
                    }

                    ((MakePaymentAssociationActivity)this.target).setupPager(null);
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

            // NotificationActivity follows the shape of case 9, using the "notification_finished"
            // and "notification_error" actions. On success the list view is looked up by a raw
            // resource id rather than an R field. The messages are parsed with
            // AppDataUtils.parseMessages and shown through a MultiTypeListAdapter that takes both
            // the activity and its application context. No click listener is set.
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
                    // As in case 9, "Error" and "Success" here come from a registration step. Both
                    // close the dialog and return without clearing loading, and only "Success"
                    // starts a download, through startDownload().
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

                    // On "notification_error", a null result from app.getNotificationList() is
                    // shown as "No notifications" and hides enableButton (8 is View.GONE). A
                    // non-null list, even an empty one, gets the download error text and keeps the
                    // button visible.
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

            // PoolPassRequestActivity continues with checkPermissionsAndInit(null) and reports
            // failure through showAlert with the flag set to true.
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

            // ReportViolationActivity keeps its progress dialog in initDialog rather than
            // progressDialog. Its success branch writes no log line before calling
            // checkCameraPermission(null).
            case 16: {
                boolean isFinished = intent.getAction().equals("finished");
                if(isFinished) {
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

            // ResaleRequestActivity also continues with checkCameraPermission(null), but it uses
            // the usual progressDialog field and logs on success.
            case 17: {
                boolean flag = intent.getAction().equals("finished");
                if(flag) {
                    Log.d("ResaleRequest", "Download completed!");
                    if(((ResaleRequestActivity)this.target).progressDialog.isShowing()) {
                        ((ResaleRequestActivity)this.target).progressDialog.cancel();
                    }

                    ((ResaleRequestActivity)this.target).checkCameraPermission(null);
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

            // For SettingsFragment the dialog is dismissed before the action is looked at, so any
            // broadcast, even one with an unknown action, closes it. Only "Success" and "Error"
            // are recognised, and "Success" just logs.
            case 18: {
                if(((SettingsFragment)this.target).progressDialog.isShowing()) {
                    ((SettingsFragment)this.target).progressDialog.dismiss();
                }

                if(intent.getAction().equals("Success")) {
                    Log.d("Settings", "Action completed!");
                }
                else if(intent.getAction().equals("Error")) {
                    Log.e("Settings", "Error downloading data. app cannot be initialised. exiting..");
                    // The dialog is built on getActivity(), so the fragment has to be attached to
                    // an activity when an "Error" broadcast arrives.
                    AlertDialog errorDialog = new AlertDialog.Builder(((SettingsFragment)this.target).getActivity()).create();
                    errorDialog.setTitle("Error");
                    errorDialog.setMessage("Unable to communicate with server.");
                    // The Close button is handed to an ActivityFinishClickListener built with id 3
                    // and the fragment itself, not its activity.
                    errorDialog.setButton(-3, "Close", new ActivityFinishClickListener(3, ((SettingsFragment)this.target)));
                    errorDialog.show();
                }

                return;
            }

            case 19: {
                // For UpdateDatabaseActivity, "database_finished" sets step to 2 before posting a
                // BackgroundTask through runOnUiThread. So step is already 2 when that task, built
                // with id 0x19 and this receiver, runs.
                boolean flag = intent.getAction().equals("database_finished");
                if(flag) {
                    Log.d("UpdateDatabase", "Download completed!");
                    if(((UpdateDatabaseActivity)this.target).progressDialog.isShowing()) {
                        ((UpdateDatabaseActivity)this.target).progressDialog.cancel();
                    }

                    ((UpdateDatabaseActivity)this.target).step = 2;
                    ((UpdateDatabaseActivity)this.target).runOnUiThread(new BackgroundTask(0x19, this));
                }
                else if(intent.getAction().equals("database_error")) {
                    // On "database_error" the progress dialog is left as it is. The error is shown
                    // by an AlertDialogRunnable posted to the UI thread with its flag set to
                    // false.
                    Log.e("UpdateDatabase", "Error downloading data. app cannot be initialised. exiting..");
                    ((UpdateDatabaseActivity)this.target).runOnUiThread(new AlertDialogRunnable(((UpdateDatabaseActivity)this.target), "Error", "Unable to retrieve all the data.", false));
                }

                return;
            }

            case 20: {
                // The parking pass form waits for its lists, as the other forms do.
                ParkingRequestActivity parking = (ParkingRequestActivity) this.target;
                // The loading dialog is cancelled before the action is checked, so, as in case 18,
                // any broadcast closes it, even one this case does not recognise.
                if (parking.loadingDialog.isShowing()) {
                    parking.loadingDialog.cancel();
                }
                // "finished" builds the form with setupViews(null). An unknown action leaves the
                // form unbuilt, with the dialog already closed.
                if (intent.getAction().equals("finished")) {
                    parking.setupViews(null);
                } else if (intent.getAction().equals("error")) {
                    Log.e("ParkingRequest", "Error downloading data. app cannot be initialised. exiting..");
                    // The error dialog comes from DialogUtils.showCloseDialog with the activity,
                    // not from a method on the activity.
                    DialogUtils.showCloseDialog(parking, "Error", "Unable to retrieve all the data.");
                }
                return;
            }
        }

        // Reached for every id the switch does not list, so target must then be an
        // UpdateInfoActivity. "finished" closes the dialog and builds the tabs with
        // setupTabs(null); other actions besides "error" do nothing.
        boolean flag = intent.getAction().equals("finished");
        if(flag) {
            Log.d("UpdateInfoActivity", "Download completed!");
            if(((UpdateInfoActivity)this.target).progressDialog.isShowing()) {
                ((UpdateInfoActivity)this.target).progressDialog.cancel();
            }

            ((UpdateInfoActivity)this.target).setupTabs(null);
        }
        else if(intent.getAction().equals("error")) {
            // Failure is reported through the activity's showAlert with the flag set to true,
            // after the dialog is cancelled if it is showing.
            Log.e("UpdateInfoActivity", "Error downloading data. app cannot be initialised. exiting..");
            if(((UpdateInfoActivity)this.target).progressDialog.isShowing()) {
                ((UpdateInfoActivity)this.target).progressDialog.cancel();
            }

            ((UpdateInfoActivity)this.target).showAlert("Error", "Unable to retrieve all the data.", true);
        }
    }
}
