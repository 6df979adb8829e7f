/*
 * Lists events held by the application object and, when notifications are enabled, asks a
 * background service to download events. onCreate builds the list, handles any message id in the
 * launch intent, then calls requestNotificationPermission. That method either shows an opt-in
 * dialog or starts the download. One receiver listens for four local broadcast actions, but only
 * while the activity is resumed. The loading flag lets onPause drop the spinner and onResume start
 * the download again.
 */
package com.cyrarel.blackstonemanagement;

import app.adapter.ItemClickListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.broadcast.ReceiverDispatcher;
import app.ui.DashboardListAdapter;
import app.ui.DialogClickBase;
import app.ui.EventsDialogListener;
import app.util.AppDataUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class EventsActivity extends BaseActivity {

	public static final int DEFAULT_STATE = 0;

	public ListView listView;

	public TextView emptyView;
	public ProgressDialog progressDialog;
	public ReceiverDispatcher broadcastReceiver;
	public DashboardListAdapter adapter;
	public ArrayList items;
	/**
	 * Set by downloadEvents and not cleared in this class. While it is true, each onResume starts
	 * the download again and each onPause dismisses the spinner.
	 */
	public boolean loading = false;
	public BlackstoneApp blackstoneApp = null;

	public EventsActivity() {
	}

	/**
	 * Requires progressDialog to exist, which onCreate guarantees before its first call. The user
	 * cannot cancel the spinner, so it stays until code dismisses it, for example in onPause.
	 */
	public final void downloadEvents() {
		loading = true;
		progressDialog.setCancelable(false);
		        progressDialog.setMessage("loading...");
		        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		        progressDialog.show();

		Context context = getApplicationContext();
		int version = BlackstoneService.DEFAULT_VERSION;
		Intent intent = new Intent(context, BlackstoneService.class);
		intent.setAction("download_events");
		context.startService(intent);
	}

	/**
	 * The dialog is non-cancelable, so the user must press one of its two buttons. The asked flag
	 * is written with commit, synchronously, before the user answers. Downloads start only from
	 * the enabled branch.
	 */
	public final void requestNotificationPermission() {
		blackstoneApp.getPreferredPropertyList();
		boolean isEnabled = blackstoneApp.isNotificationsEnabled();
		if(!isEnabled) {
			emptyView.setText("Notifications are disabled.");
			String title = "\"Blackstone Management\" Would Like To Send You Notifications";
			String message = "Notifications may include alerts, sounds and icon badges. This can be configured in Settings";
			AlertDialog.Builder builder = new AlertDialog.Builder(EventsActivity.this);
			builder.setTitle(title);
			builder.setMessage(message);
			builder.setCancelable(false);
			builder.setPositiveButton("OK", new EventsDialogListener(this, 0));
			builder.setNegativeButton("Don't Allow", new EventsDialogListener(this, 1));
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
			PreferenceManager.getDefaultSharedPreferences(blackstoneApp).edit().putBoolean("pref_notifications_asked", true).commit();

		} else {
			emptyView.setText("");
			downloadEvents();
		}
	}

	/**
	 * Only request code 123 with RESULT_OK and a non-null data intent re-runs the notification
	 * check. Every other result is only logged.
	 */
	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		Log.d("Event","request = "+ requestCode +", result = "+resultCode);
		if (requestCode == 123
				&& resultCode == Activity.RESULT_OK && result != null) {
			requestNotificationPermission();
		}
	}

	/**
	 * super.onBackPressed finishes this activity. The two flags then bring back an existing
	 * HomeDashboardView instance and clear the activities above it, instead of stacking a new one.
	 */
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(this, HomeDashboardView.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout flBodyContainer = (FrameLayout) findViewById(R.id.flBodyContainer);
		LayoutInflater layoutInflater = getLayoutInflater();
		layoutInflater.inflate(R.layout.activity_events, flBodyContainer);

		blackstoneApp = (BlackstoneApp) getApplicationContext();
		// Called here by hand so the launch intent gets the same msg_id handling as intents
		// delivered later.
		onNewIntent(getIntent());

		emptyView = (TextView) findViewById(android.R.id.empty);
		listView = (ListView) findViewById(R.id.dashboardList);
		listView.setEmptyView(emptyView);

		// Without a stored events list no adapter is set, so the list shows emptyView.
		if(blackstoneApp.getEventsList() != null) {
			listView = (ListView) findViewById(R.id.dashboardList);
			items = AppDataUtils.parseEvents(blackstoneApp.getEventsList());
			adapter = new DashboardListAdapter(getApplicationContext(),items);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new ItemClickListener(5, this));
		}

		// Created before requestNotificationPermission, because the enabled branch calls
		// downloadEvents, which shows this dialog. emptyView is assigned earlier for a similar
		// reason: both branches set its text.
		progressDialog = new ProgressDialog(this);
		broadcastReceiver = new ReceiverDispatcher(9, this, false);
		requestNotificationPermission();
	}

	@Override
	public final boolean onCreateOptionsMenu(final Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menu_setting, menu);
		return true;
	}

	@Override
	public final void onNewIntent(Intent intent) {
		Bundle bundle = intent.getExtras();

		if (bundle != null) {
			Log.d("Event",bundle.toString());
			Log.d("Event",""+bundle.getInt("msg_id"));
			Log.d("Event","body: "+bundle.getString("body"));
			Log.d("Event", "title: " + bundle.getString("title"));
			// msg_id defaults to 0, so only a positive id opens DialogClickBase. The id is passed
			// under the extra name "Location".
			if(bundle.getInt("msg_id", 0) > 0){
				Intent i = new Intent(EventsActivity.this, DialogClickBase.class);
				i.putExtra("Location", bundle.getInt("msg_id"));
				startActivity(i);
			}
		}
		super.onNewIntent(intent);
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem menuItem) {
		if (menuItem.getItemId() == R.id.action_settings) {
			requestNotificationPermission();
			return true;
		}  else  {
			return super.onOptionsItemSelected(menuItem);
		}
	}

	@Override
	public final void onPause() {
		// unregisterReceiver removes every filter this receiver was registered with, so one call
		// undoes all four registrations made in onResume.
		ReceiverDispatcher receiver = broadcastReceiver;
		LocalBroadcastManager broadcast = LocalBroadcastManager.getInstance(this);
		broadcast.unregisterReceiver(receiver);
		if(loading) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		ReceiverDispatcher receiver = broadcastReceiver;
		LocalBroadcastManager broadcast = LocalBroadcastManager.getInstance(this);
		// The same receiver is registered for four actions and receives them only between onResume
		// and onPause.
		broadcast.registerReceiver(receiver, new IntentFilter("events_finished"));

		receiver = broadcastReceiver;
		broadcast = LocalBroadcastManager.getInstance(this);
		broadcast.registerReceiver(receiver, new IntentFilter("events_error"));

		broadcast = LocalBroadcastManager.getInstance(this);
		broadcast.registerReceiver(broadcastReceiver, new IntentFilter("Success"));

		broadcast = LocalBroadcastManager.getInstance(this);
		broadcast.registerReceiver(broadcastReceiver, new IntentFilter("Error"));

		if(loading) {
			downloadEvents();
		}
	}

}
