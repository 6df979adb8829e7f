/*
 * Lists cached notifications and refreshes them through BlackstoneService. onCreate builds the
 * list from the app's cached data and then calls checkNotificationPermission, which either shows a
 * prompt or starts a download. startDownload shows a blocking progress dialog, sets loading, and
 * sends the "download_notification" action to the service. Results arrive as local broadcasts to
 * one ReceiverDispatcher, which is registered for four actions in onResume and unregistered in
 * onPause. Intents with a positive msg_id open that message in NotificationReadActivity.
 */
package com.cyrarel.blackstonemanagement;

import app.util.AppDataUtils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import app.broadcast.ReceiverDispatcher;
import app.ui.MultiTypeListAdapter;
import app.ui.ClickActionDispatcher;
import app.ui.SwitchDialogClickListener;
import app.ui.DialogClickListener;

public class NotificationActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    /**
     * Raw list of parsed messages backing notificationAdapter; it stays null when the app holds no
     * cached list.
     */
    public ArrayList notifications;

    public MultiTypeListAdapter notificationAdapter;

    public ListView notificationList;

    public TextView emptyText;

    public Button enableButton;

    public BlackstoneApp app = null;

    public ProgressDialog progressDialog;

    /**
     * Set when a download starts; no method in this class resets it to false, so every later
     * onResume starts the download again.
     */
    public boolean loading = false;

    public ReceiverDispatcher broadcastReceiver;

    /**
     * Uses progressDialog, so it may run only after onCreate has created it. The dialog is not
     * cancelable, so the back key does not close it.
     */
    public final void startDownload() {
        this.loading = true;
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("loading...");
        this.progressDialog.setProgressStyle(0);
        this.progressDialog.show();
        Context context = this.getApplicationContext();
        Intent intent = new Intent(context, BlackstoneService.class);
        intent.setAction("download_notification");
        context.startService(intent);
    }

    /**
     * Checks the app's own notifications flag rather than a system permission. When the flag is
     * off, it shows a two-button dialog and immediately records "pref_notifications_asked" as
     * true, before the user answers. When the flag is on, it clears the empty text and starts a
     * download.
     */
    public final void checkNotificationPermission() {
        if (!this.app.isNotificationsEnabled()) {
            this.emptyText.setText("Notifications are disabled.");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("\"Estate Portal\" Would Like To Send You Notifications");
            builder.setMessage("Notifications may include alerts, sounds and icon badges. This can be configured in Settings");
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new SwitchDialogClickListener(6, this));
            builder.setNegativeButton("Don't Allow", new DialogClickListener(6, this));
            AlertDialog alert = builder.create();
            alert.show();
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.app);
            SharedPreferences.Editor pref = settings.edit();
            pref.putBoolean("pref_notifications_asked", true);
            pref.commit();
        } else {
            this.emptyText.setText("");
            this.startDownload();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Notification", "request = " + requestCode + ", result = " + resultCode);
        // Only request code 123, with result -1 and non-null data, re-runs the check; any other
        // result leaves the screen as it is.
        if (requestCode == 123 && resultCode == -1 && data != null) {
            this.checkNotificationPermission();
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent newIntent = new Intent(this, HomeDashboardView.class);
        newIntent.setFlags(67108864 | 536870912);
        this.startActivity(newIntent);
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = findViewById(R.id.container);
        LayoutInflater inflater = this.getLayoutInflater();
        inflater.inflate(R.layout.notification_fragment, frame);
        app = (BlackstoneApp)getApplicationContext();
        Log.d("Notification", "onCreateView: Notification");
        // The launch intent is handled before any view lookups, so a launch that carries a msg_id
        // opens NotificationReadActivity right away.
        this.onNewIntent(this.getIntent());
        emptyText = findViewById(android.R.id.empty);
        enableButton = findViewById(R.id.enable_button);
        enableButton.setOnClickListener(new ClickActionDispatcher(8, this));
        notificationList = findViewById(R.id.notification_list);
        notificationList.setEmptyView(emptyText);
        // With no cached list, no adapter is set, and the list shows emptyText as its empty view.
        if (app.getNotificationList() != null) {
            notificationList = findViewById(R.id.notification_list);
            notifications = AppDataUtils.parseMessages(app.getNotificationList());
            notificationAdapter = new MultiTypeListAdapter(this, getApplicationContext(), notifications);
            notificationList.setAdapter(notificationAdapter);
        }

        // Must be created before checkNotificationPermission runs, because that method may call
        // startDownload, which uses the dialog.
        progressDialog = new ProgressDialog(this);
        broadcastReceiver = new ReceiverDispatcher(14, this, false);
        checkNotificationPermission();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.notification, menu);
        return true;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Log.d("Notification", extras.toString());
            Log.d("Notification", extras.getInt("msg_id")+"");
            Log.d("Notification", "body: " + extras.getString("body"));
            Log.d("Notification", "title: " + extras.getString("title"));
            // A missing msg_id reads as 0, and ids of 0 or below open nothing; msg_id 57 opens
            // message 57, passed under the "msgid" key.
            if (extras.getInt("msg_id", 0) > 0) {
                Intent newIntent = new Intent(this, NotificationReadActivity.class);
                newIntent.putExtra("msgid", extras.getInt("msg_id"));
                startActivity(newIntent);
            }
        }
        super.onNewIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.download_notification) {
            this.checkNotificationPermission();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPause() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(this.broadcastReceiver);
        // The dialog is dismissed only while loading; loading stays true, so onResume shows the
        // dialog again.
        if (this.loading && this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this);
        // A single unregister call in onPause removes this receiver from all four filters at once.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(this.broadcastReceiver, new IntentFilter("notification_finished"));
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(this.broadcastReceiver, new IntentFilter("notification_error"));
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(this.broadcastReceiver, new IntentFilter("Success"));
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(this.broadcastReceiver, new IntentFilter("Error"));
        if (this.loading) {
            this.startDownload();
        }
    }
}
