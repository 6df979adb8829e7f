/*
 * Lists the owner's access codes. onCreate binds the views with ButterKnife, trims the session
 * token, sets up the toolbar and a vertical RecyclerView, starts the shimmer placeholder and calls
 * loadAccessCodes. loadAccessCodes also runs from the refresh menu item. It queues an asynchronous
 * GET for the access codes with the session ID and OS, and a TaskDispatcher built with 6 and this
 * activity receives the reply. Nothing in this class assigns accessCodes or accessCodesAdapter.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import app.listeners.ActionClickListener;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.e0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import decoration.RowDecoration;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ui.RecyclerListAdapter;
import app.ui.TaskDispatcher;
import app.ui.RestClient;
import app.ui.RequestUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;

import app.base.ActivityRef;

public class OwnerPortalAccessCodesActivity extends ActivityRef {

    @BindView(R.id.fl_shimmer)
    ShimmerFrameLayout mshimmerLayout;
    @BindView(R.id.rv_access_codes)
    RecyclerView mAccessCodes;
    @BindView(R.id.txt_no_results)
    TextView mNoResults;
    public BlackstoneApp app = null;
    public String sessionId = null;
    public JSONArray accessCodes = null;
    public final OwnerPortalAccessCodesActivity activity = this;
    public RecyclerListAdapter accessCodesAdapter;
    public static final int DEFAULT_VALUE=0;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_portal_access_codes);
        // Must follow setContentView, because binding looks up the annotated views in the layout
        // just set; until then the @BindView fields are null.
        ButterKnife.bind(this);

        this.app = (BlackstoneApp) getApplicationContext();
        sessionId = app.getOwnerPortalToken();
        // Keeps the text before the first underscore, e.g. "abc_123" gives "abc", and that trimmed
        // value is sent on every later load.
        if (sessionId.contains("_")){
            String[] temp = sessionId.split("_");
            sessionId = temp[0];
        }

        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setToolbar(toolbar);
        // Listener index 1 handles the toolbar navigation icon, which setHomeAsUpEnabled below
        // makes visible.
        toolbar.setNavigationOnClickListener(new ActionClickListener(1, this));
        this.getSupportBar().setHomeAsUpEnabled(true);
        this.getSupportBar().applyDisplayOptions();
        setTitle("Access Codes");

        mAccessCodes.setLayoutManager(new LinearLayoutManager(this));
        mAccessCodes.addItemDecoration(new RowDecoration(getApplicationContext()));

        mshimmerLayout.startShimmer();
        loadAccessCodes(sessionId);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu){
        this.getMenuInflater().inflate(R.menu.menu_click, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_refresh) {
            loadAccessCodes(sessionId);
        }
        // Refresh also falls through to the superclass, and the superclass's return value is
        // passed back.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The sessionId parameter shadows the field, and both callers pass the field's value. The
     * shimmer is shown and restarted on each call, so a refresh brings the placeholder back while
     * the request runs.
     */
    public final void loadAccessCodes(String sessionId){
        mshimmerLayout.showShimmer(true);
        mshimmerLayout.startShimmer();

        OkHttpClient okHttpClient = e0_2.q(e0_2
                .p(app)
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
        );
        // Only the SessionID and OS pairs go in this map; the request type is already in the URL
        // query string.
        HashMap<String, String> headers = RequestUtils.pairMap("SessionID", sessionId, "OS", "Android");
        TaskDispatcher callback = new TaskDispatcher(6, this);
        Request request = RestClient.buildGetRequest("https://www.hoa-portal.example/api/" + "portaldata.aspx?Request_Type=getAccessCodes", headers);
        okHttpClient.newCall(request).enqueue(callback);
    }
}
