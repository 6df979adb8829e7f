/*
 * Shows who is checked in at one property's pool and lets staff search the list, refresh it and go
 * on to add a check-in. onCreate reads the property id, name and guest-pass count from the intent,
 * binds views, builds a TenantListAdapter over an initially empty agents list and loads the list.
 * loadCheckInList shows a blocking spinner and enqueues a GET whose reply goes to
 * PoolCheckInStatusCallback. The list reloads in onRestart, and pull-to-refresh and the search box
 * are wired to AgentListRefreshListener and SearchQueryListener.
 */
package com.cyrarel.blackstonemanagement.poolcheckin;

import app.checkin.SearchQueryListener;
import app.checkin.TenantListAdapter;

import androidx.appcompat.app.ActionBar;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.e0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import app.base.ActivityRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ui.RequestUtils;
import app.ui.RestClient;

import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class PoolCheckInAgentListActivity extends ActivityRef {
    public static final int REQUEST_CODE = 0;

    @BindView(R.id.tenantlist)
    ListView mListView;
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.empty)
    TextView mEmpty;
    @BindView(R.id.refresher)
    SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.action_search)
    SearchView mSearch;

    public ArrayList agents = null;
    public TenantListAdapter adapter = null;
    public ProgressDialog progressDialog;
    public BlackstoneApp app = null;

    public int propertyId = 0;
    public String propertyName = null;
    public int guestPasses = 0;

    /**
     * fetchCheckIns only delegates, so both names send the same request.
     */
    public final void fetchCheckIns() {
        loadCheckInList();
    }

    public final void loadCheckInList() {
        // The user cannot dismiss the spinner; hiding it is left to PoolCheckInStatusCallback.
        // Every call reuses the single ProgressDialog created in onCreate.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("downloading Check-In list...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("Request_Type", "CheckedInList");
        params.put("version", app.getResourceText());
        params.put("USER_ID", app.getStaffUserId());
        // The id is sent as decimal text, and "0" when the intent carried no property_id.
        params.put("PROJECT_ID", propertyId + "");
        params.put("DEVICE_ID", app.getGcmToken());
        params.put("TIMESTAMP", RequestUtils.appendTimestamp(1000L, "", new StringBuilder()));

        OkHttpClient client = e0_2.q(e0_2.p(app)
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES));
        Callback callback = new PoolCheckInStatusCallback(this, 0);
        client.newCall(RestClient.buildGetRequest("https://www.office.example/api/pooldata.aspx?", params)).enqueue(callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool_checkinlist);

        setTitle("Pool Status");
        Intent intent = getIntent();
        this.propertyId = intent.getIntExtra("property_id", 0);
        this.propertyName = intent.getStringExtra("property_name");
        this.guestPasses = intent.getIntExtra("guest_passes", 0);

        // show back button(x)
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        // Binding must come before the first use of mCount, because the @BindView fields are null
        // until then.
        ButterKnife.bind(this);
        mCount.setText("Total Checked-In: 0");

        app = (BlackstoneApp) this.getApplicationContext();
        // app and progressDialog are both set before loadCheckInList, which reads both.
        progressDialog = new ProgressDialog(this);

        agents = new ArrayList();

        adapter = new TenantListAdapter(this.getApplicationContext(), R.layout.checkin_list_item, agents);
        // -1 is a value no row position can take.
        adapter.selectedPosition = -1;
        adapter.items = agents;
        // keep a full copy of the list for search filtering
        adapter.allItems = new ArrayList<>();
        // agents is still empty here, so allItems also starts empty.
        adapter.allItems.addAll(agents);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new PoolCheckInItemClickListener(this, 0));
        // mEmpty is shown whenever the adapter has no rows, including before the first response
        // arrives.
        mListView.setEmptyView(mEmpty);

        loadCheckInList();

        pullToRefresh.setOnRefreshListener(new AgentListRefreshListener(this));
        mSearch.setOnQueryTextListener(new SearchQueryListener(this, 0));
    }

    @Override
    public final void onRestart() {
        super.onRestart();

        // onRestart runs when the stopped activity comes back, e.g. after the add screen launched
        // from the menu closes, so the list is fetched again.
        loadCheckInList();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pool_checkin, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_add:
                // The same three extras are passed on, so the property id, name and guest-pass
                // count carry into the add flow.
                Intent intent = new Intent(this, PoolStatusAddressListActivity.class);
                intent.putExtra("property_id", propertyId);
                intent.putExtra("property_name", propertyName);
                intent.putExtra("guest_passes", guestPasses);
                startActivity(intent);

                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
