/*
 * Lists pool projects and lets staff pick one before moving on to the agent list. onCreate binds
 * the views, wires an empty list to the adapter, loads the preferred property id and starts
 * fetchProjects. The download runs asynchronously. Afterwards, PoolDataUpdater's project branch
 * points the adapter at properties and shows Continue when a project matches propertyId. Row taps
 * go through PoolCheckInItemClickListener type 1, and Continue passes the selected project's id,
 * title and count to the agent list. Returning to the screen fetches the list again.
 */
package com.cyrarel.blackstonemanagement.poolcheckin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.e0_2;

import app.base.ActivityRef;
import app.checkin.ProjectItem;
import app.ui.ProjectListAdapter;
import app.ui.ConsentCheck;
import app.ui.RequestUtils;
import app.ui.RestClient;
import app.util.DialogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PoolCheckInProjectsActivity extends ActivityRef {

	public static final int DEFAULT_INDEX = 0;

	/**
	 * Backs the adapter, and PoolDataUpdater reads it after the download.
	 */
	public ArrayList properties = null;
	public ProjectListAdapter adapter = null;
	public BlackstoneApp app = null;
	public ProgressDialog progressDialog;
	/**
	 * The preferred property id as text. PoolDataUpdater parses it as an int to match a project
	 * id, and skips the match when it is empty.
	 */
	public String propertyId = null;

	@BindView(R.id.btnContinue)
	Button mContinue;
	@BindView(R.id.listItems)
	ListView mListView;

	public final void fetchProjects() {
		// The dialog is not cancelable, so the back key cannot dismiss the spinner while the
		// request is out.
		progressDialog.setCancelable(false);
		progressDialog.setMessage("downloading...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();

		final HashMap<String, String> options = new HashMap<>();
		options.put("Request_Type", "PoolProjectList");
		options.put("USER_ID", app.getStaffUserId());
		options.put("DEVICE_ID", app.getGcmToken());
		options.put("TIMESTAMP", RequestUtils.appendTimestamp(1000L, "", new StringBuilder()));

		// The client is built from the app and allows three minutes each to connect and to read.
		OkHttpClient client = e0_2.q(e0_2.p(app)
			.connectTimeout(3, TimeUnit.MINUTES)
			.readTimeout(3, TimeUnit.MINUTES));

		ConsentCheck callback = new ConsentCheck(3, this);
		// The two appended pieces give the same pooldata.aspx endpoint that the other pool screens
		// call.
		Request request = RestClient.buildGetRequest(new StringBuilder().append("https://www.poolservice.example/api/")
			.append("pooldata.aspx?").toString(), options);
		// enqueue runs the call off the calling thread, so fetchProjects returns before any result
		// arrives.
		client.newCall(request).enqueue(callback);
	}

	@OnClick(R.id.btnContinue)
	public void onContinue() {
		ProjectListAdapter adapter = (ProjectListAdapter) mListView.getAdapter();
		int selected = adapter.selectedIndex;
		ProjectItem item;
		// A selectedIndex of -1, the value set in onCreate, means nothing is chosen, and the user
		// gets the prompt below.
		if (selected < 0) {
			item = null;
		} else {
			item = (ProjectItem) adapter.items.get(selected);
		}
		if (item == null) {
			DialogUtils.showCloseDialog(PoolCheckInProjectsActivity.this, "", "Select a property");
			return;
		}

		int propertyId = item.id;

		Intent intent = new Intent(PoolCheckInProjectsActivity.this, PoolCheckInAgentListActivity.class);
		intent.putExtra("property_id", propertyId);
		intent.putExtra("property_name", item.title);
		// The project's count is sent as the guest_passes extra.
		intent.putExtra("guest_passes", item.count);
		startActivity(intent);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.app__checkin_detail_amenity_location_list);

		setTitle("Projects");
		getTitleBar().setHomeAsUp(true);
		getTitleBar().showHome();
		ButterKnife.bind(this);

		app = ((BlackstoneApp) getApplicationContext());

		progressDialog = new ProgressDialog(this);

		properties = new ArrayList();
		this.adapter = new ProjectListAdapter(getApplicationContext(), R.layout.app__checkin_location_item, this.properties);
		// -1 means no project is selected yet
		this.adapter.selectedIndex = -1;
		this.adapter.items = this.properties;
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new PoolCheckInItemClickListener(this, 1));
		// Read before fetchProjects so that PoolDataUpdater can compare it against the downloaded
		// projects.
		propertyId = app.getPreferredPropertyList();
		fetchProjects();
	}

	@Override
	public final void onRestart() {
		super.onRestart();
		// Coming back to this screen from another activity reloads the project list.
		fetchProjects();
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
