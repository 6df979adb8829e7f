/*
 * Shows the guest check-in status for one property and account, and lets staff add or check out
 * guests. onCreate reads the property, account, address and guest-pass extras and prints a zero
 * check-in count. It then wires an empty guest list to the adapter and calls fetchGuests.
 * fetchGuests enqueues a registrationstatus request, and its PoolCheckInStatusCallback leads to
 * PoolDataUpdater's tenant branch, which points the adapter at guests. Row taps go through
 * PoolCheckInItemClickListener type 2, and the toolbar add item and onRestart reuse the stored
 * extras.
 */
package com.cyrarel.blackstonemanagement.poolcheckin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.e0_2;

import app.base.ActivityRef;
import app.checkin.CheckInListAdapter;
import app.ui.RequestUtils;
import app.ui.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PoolCheckInTenantListActivity extends ActivityRef {

	public static final int DEFAULT_INDEX = 0;

	public ArrayList guests = null;
	public CheckInListAdapter adapter = null;
	public BlackstoneApp app = null;
	public ProgressDialog progressDialog;

	/**
	 * Filled from intent extras in onCreate and passed on to the add-guest screen. The ints
	 * default to 0 and the strings to null when an extra is absent.
	 */
	public int propertyId = 0;
	public String accountNumber = null;
	public String propertyName = null;
	public String address = null;
	public int guestPasses = 0;

	@BindView(R.id.listItems)
	ListView mListView;
	@BindView(R.id.txtCount)
	TextView mCount;
	@BindView(R.id.empty)
	TextView mEmpty;

	public final void fetchGuests() {
		progressDialog.setCancelable(false);
		progressDialog.setMessage("downloading...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();

		final HashMap<String, String> options = new HashMap<>();
		options.put("Request_Type", "registrationstatus");
		options.put("version", app.getResourceText());
		options.put("USER_ID", app.getStaffUserId());
		// Concatenation turns the int into decimal text, so a missing extra sends "0".
		options.put("PROJECT_ID", propertyId + "");
		// Null when account_number was not in the intent.
		options.put("ACCOUNT_NUMBER", accountNumber);
		options.put("DEVICE_ID", app.getGcmToken());
		options.put("TIMESTAMP", RequestUtils.appendTimestamp(1000L, "", new StringBuilder()));

		OkHttpClient client = e0_2.q(e0_2.p(app)
			.connectTimeout(3, TimeUnit.MINUTES)
			.readTimeout(3, TimeUnit.MINUTES));

		// PoolDataUpdater's tenant branch takes this callback's activity as a
		// PoolCheckInTenantListActivity.
		PoolCheckInStatusCallback callback = new PoolCheckInStatusCallback(this, 1);
		Request request = RestClient.buildGetRequest("https://www.poolservice.example/api/pooldata.aspx?", options);
		client.newCall(request).enqueue(callback);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.app__pool_guest_list);

		setTitle("Guest List");

		propertyId = getIntent().getIntExtra("property_id", 0);
		accountNumber = getIntent().getStringExtra("account_number");
		propertyName = getIntent().getStringExtra("property_name");
		address = getIntent().getStringExtra("address");
		guestPasses = getIntent().getIntExtra("guest_passes", 0);

		getTitleBar().setHomeAsUp(true);
		getTitleBar().showHome();
		ButterKnife.bind(this);

		// The label ends in a space and the pattern adds another, so with guestPasses 3 the second
		// line reads "Guests allowed per resident:  3". MessageFormat groups large numbers by
		// locale, so 1200 may appear as "1,200".
		mCount.setText(MessageFormat.format("Total Checked-In: 0\n{0} {1}", "Guests allowed per resident: ", guestPasses));

		app = ((BlackstoneApp) getApplicationContext());

		progressDialog = new ProgressDialog(this);
		guests = new ArrayList();
		this.adapter = new CheckInListAdapter(getApplicationContext(), R.layout.app__checkin_location_item, this.guests);
		// -1 means no guest is selected yet
		this.adapter.selectedPosition = -1;
		this.adapter.items = this.guests;
		mListView.setAdapter(adapter);
		// Type 2 selects the tenant-list branch, which opens check-out or add-guest for the tapped
		// guest.
		mListView.setOnItemClickListener(new PoolCheckInItemClickListener(this, 2));
		// The empty view shows while guests has no rows.
		mListView.setEmptyView(mEmpty);
		fetchGuests();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.app__pool_guest_add, menu);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_add: {
				Intent intent = new Intent(PoolCheckInTenantListActivity.this, PoolCheckInAddGuestActivity.class);
				intent.putExtra("property_id", propertyId);
				intent.putExtra("property_name", propertyName);
				intent.putExtra("address", address);
				intent.putExtra("account_number", accountNumber);
				// These are the same extras as the unregistered-guest tap, without guestname or
				// phone.
				intent.putExtra("parentId", 0);
				startActivity(intent);
				return true;
			}

			case android.R.id.home: {
				finish();
				return true;
			}

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public final void onRestart() {
		super.onRestart();
		// Reloads guests after returning, for example from the add-guest screen.
		fetchGuests();
	}
}
