/*
 * Lets staff look up an address within one property and open its guest list. onCreate reads the
 * property id, name and guest passes, and wires an empty address list to the adapter and the
 * search view. It then shows a spinner and enqueues an AddressList request. PoolDataUpdater's
 * default branch later takes this activity from the MultiTypeHandler and refills the adapter from
 * addresses. Tapping an address goes through PoolCheckInItemClickListener type 3 to the tenant
 * list. The request is sent only from onCreate, so returning to the screen does not reload it.
 */
package com.cyrarel.blackstonemanagement.poolcheckin;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import app.base.ActivityRef;
import app.checkin.AddressListAdapter;
import app.checkin.SearchQueryListener;
import app.ui.MultiTypeHandler;
import app.ui.RequestUtils;
import app.ui.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PoolStatusAddressListActivity extends ActivityRef {

	public static final int DEFAULT_INDEX = 0;

	public ArrayList addresses = null;
	public AddressListAdapter adapter = null;
	public BlackstoneApp app = null;
	public ProgressDialog progressDialog;

	/**
	 * Taken from intent extras. propertyId is sent as PROJECT_ID, and the name and guest passes go
	 * along with the tapped address.
	 */
	public int propertyId = 0;
	public String propertyName = null;
	public int guestPasses = 0;

	@BindView(R.id.action_search)
	ListView mListView;
	@BindView(R.id.action_search)
	SearchView mSearch;
	@BindView(R.id.empty)
	TextView mEmpty;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.app__pool_address_list);

		setTitle("Lookup Address");

		propertyId = getIntent().getIntExtra("property_id", 0);
		propertyName = getIntent().getStringExtra("property_name");
		guestPasses = getIntent().getIntExtra("guest_passes", 0);

		getTitleBar().setHomeAsUp(true);
		getTitleBar().showHome();
		ButterKnife.bind(this);

		app = ((BlackstoneApp) getApplicationContext());

		progressDialog = new ProgressDialog(this);

		addresses = new ArrayList();
		this.adapter = new AddressListAdapter(getApplicationContext(), R.layout.app__checkin_location_item, this.addresses);
		// -1 means no address is selected yet; the full copy backs the search filter
		this.adapter.selectedPosition = -1;
		this.adapter.items = this.addresses;
		this.adapter.allItems = new ArrayList<>();
		// addresses was just created, so this copy starts empty, and PoolDataUpdater rebuilds it
		// from addresses later.
		this.adapter.allItems.addAll(this.addresses);
		mListView.setAdapter(adapter);
		// Any type other than 0, 1 or 2 reaches the address branch, and 3 is the value used here.
		mListView.setOnItemClickListener(new PoolCheckInItemClickListener(this, 3));
		mListView.setEmptyView(mEmpty);
		mSearch.setOnQueryTextListener(new SearchQueryListener(this, 1));

		// The dialog is not cancelable, so the back key cannot dismiss the spinner while the
		// request is out.
		progressDialog.setCancelable(false);
		progressDialog.setMessage("downloading...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();

		final HashMap<String, String> options = new HashMap<>();
		options.put("Request_Type", "AddressList");
		options.put("version", app.getResourceText());
		options.put("USER_ID", app.getStaffUserId());
		options.put("PROJECT_ID", propertyId + "");
		// The same device token is sent under both token and DEVICE_ID.
		options.put("token", app.getGcmToken());
		options.put("DEVICE_ID", app.getGcmToken());
		options.put("TIMESTAMP", RequestUtils.appendTimestamp(1000L, "", new StringBuilder()));

		// This client is built directly rather than from app; it follows the server setting and
		// still allows 3 minutes to connect and 3 minutes to read.
		OkHttpClient client = androidx.fragment.app.e0_2.q(new OkHttpClient.Builder()
			.connectTimeout(3, TimeUnit.MINUTES)
			.readTimeout(3, TimeUnit.MINUTES));

		// PoolDataUpdater's default branch casts this handler's target back to
		// PoolStatusAddressListActivity.
		MultiTypeHandler callback = new MultiTypeHandler(3, this);
		Request request = RestClient.buildGetRequest("https://www.poolservice.example/api/pooldata.aspx?", options);
		// The call completes asynchronously, so onCreate returns with the list still empty.
		client.newCall(request).enqueue(callback);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home: {
				finish();
				return true;
			}

			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
