/*
 * Shows the maintenance list for one project or for all projects. onCreate binds the views and
 * fills a project spinner whose first entry means all projects. It also wires the spinner, list
 * clicks and pull-to-refresh to shared handler classes. fetchMaintenanceList sends an asynchronous
 * GET carrying the version, the project and, for maintenance officers only, the user id, and hands
 * a non-cancelable progress dialog to the network callback. When onActivityResult gets request
 * code 1 with RESULT_OK and non-null data, the list is fetched again for the spinner's current
 * choice.
 */
package com.cyrarel.blackstonemanagement;

import app.util.AppDataUtils;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.e0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.adapter.ItemClickListener;
import app.base.ActivityRef;
import app.callback.MultiCallback;
import app.dispatch.TaskDispatcher;
import app.ui.ItemListAdapter;
import app.ui.PropertyItem;
import app.ui.RestClient;
import app.ui.SpinnerSelectionListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class MaintenanceWatchActivity extends ActivityRef {

    /**
     * Assigned by ButterKnife.bind in onCreate through the binding class, which writes the field
     * directly, so the field cannot be private.
     */
    @BindView(R.id.empty_list_view)
    TextView mEmptyListView;

    public ListView listView;
    public Spinner projectSpinner;
    public ItemListAdapter adapter = null;
    public static final int DEFAULT_POSITION = 0;

    public BlackstoneApp app = null;

    @BindView(R.id.pull_to_refresh_layout)
    SwipeRefreshLayout mPullToRefresh;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_landlord);
        // Must run after setContentView and before mEmptyListView is used below, because the
        // binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        this.setTitle(getResources().getString(R.string.Maintenance_Watch));
        // Assumes the application object is a BlackstoneApp; any other application class makes
        // this cast throw ClassCastException.
        app = (BlackstoneApp) getApplicationContext();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mEmptyListView.setVisibility(View.GONE);

        projectSpinner = (Spinner) findViewById(R.id.project_spinner);
        ArrayList<PropertyItem> projectsInfo = AppDataUtils.loadProperties(this);
        // One slot more than the property count because index 0 holds the all-projects entry.
        // Pre-incrementing count fills slots 1 to n, so properties A and B give All Projects, A,
        // B, and spinner position p maps to projectsInfo entry p - 1.
        String[] projects = new String[projectsInfo.size() + 1];
        projects[0] = "All Projects";
        int count = 0;
        for ( PropertyItem property: projectsInfo) {
            projects[++count] = property.name;
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, projects);

        projectSpinner.setAdapter(dataAdapter);
        projectSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, projectsInfo, 1) );

        listView = (ListView) findViewById(R.id.activity_list_view);
        listView.setEmptyView(findViewById(R.id.empty_list_view));
        ArrayList<PropertyItem> info = new ArrayList<>();
        adapter = new ItemListAdapter(this, R.layout.activity_item_for_rent_sell, info);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(8, this));


        // Looks up the same layout that ButterKnife bound to mPullToRefresh and hands it to the
        // refresh dispatcher together with this activity.
        SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pull_to_refresh_layout);
        pullToRefresh.setOnRefreshListener(new TaskDispatcher(this, 21, pullToRefresh));

    }


    /**
     * An empty projectId asks for all projects, which is what onActivityResult passes for spinner
     * position 0. The call is enqueued on OkHttp's dispatcher, so this returns at once and
     * MultiCallback receives the response on a background thread.
     */
    public final void fetchMaintenanceList(String projectId ){

        // Resets the screen before loading by hiding the empty message and showing the refresh
        // layout again.
        mEmptyListView.setVisibility(View.GONE);
        mPullToRefresh.setVisibility(View.VISIBLE);

        ProgressDialog progressDialog= new ProgressDialog(this);
        progressDialog.setMessage("Please wait... ");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        // Cannot be dismissed with back while the request is in flight; the same dialog is passed
        // to the callback below.
        progressDialog.setCancelable(false);
        progressDialog.show();

        final TimeUnit timeUnit = TimeUnit.MINUTES;
        OkHttpClient httpClient = e0_2.q(e0_2.p(app).connectTimeout(3, timeUnit).readTimeout(3, timeUnit));

        Map<String, String> params = new HashMap<String, String>();
        params.put("version", app.getResourceText());
        // UserID is only sent for maintenance officers
        boolean isMaintenanceGuy = false;
        try {
            // The user data is a JSON string. A missing flag defaults to False and only the exact
            // string True counts, so true or TRUE leave the flag off. If parsing fails the
            // exception is logged, the flag stays false and no UserID is sent.
            isMaintenanceGuy = new JSONObject(app.getUserData()).optString("isMaintenanceOfficer", "False").equals("True");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isMaintenanceGuy) {
            params.put("UserID", app.getStaffUserId());
        }
        // Sent even when empty, which is the all-projects case.
        params.put("ProjectID", projectId);

        MultiCallback netCallback = new MultiCallback(18, this, progressDialog, false);
        Request request = RestClient.buildGetRequest( "https://www.estate-portal.example/api/" + "/getMaintenanceList.aspx", params);
        httpClient.newCall(request).enqueue(netCallback);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only for request code 1 with RESULT_OK and non-null data; any other result
        // leaves the list as it is.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if(data == null)
                    return;
                int position = projectSpinner.getSelectedItemPosition();
                // Position 0 is the all-projects entry added in onCreate. For any other position
                // the property is found again by its display name, so a property with id 42 sends
                // ProjectID 42.
                if (position > 0) {
                    String name = projectSpinner.getSelectedItem().toString();
                    PropertyItem p = AppDataUtils.findPropertyByName(getApplicationContext(), name);
                    fetchMaintenanceList("" + p.id);
                } else {
                    fetchMaintenanceList("");
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id)
        {
            // Handles the up arrow enabled in onCreate by closing this activity.
            case android.R.id.home:
                this.finish();
                return true;
            default:
        }
        return super.onOptionsItemSelected(item);
    }
}
