/*
 * Lists the pool members for the user's project in a RecyclerView. onCreate reads the session and
 * project, decides whether the add button shows, binds an ItemAdapter to the shared members list,
 * and asks FormAlertsFetcher for the "Pool_pass_Request" alerts. Each onResume calls loadMembers,
 * which empties the list, shows the progress bar and sends an asynchronous GET. The request
 * carries project, timestamp, OS and session parameters, and a MultiTypeHandler holding this
 * activity handles the response. setLoading hides content by making it transparent rather than
 * removing it from the layout.
 */
package com.cyrarel.blackstonemanagement.poolpass;

import app.listeners.ItemAdapter;
import app.listeners.PoolClickListener;

import app.util.FormAlertsFetcher;
import app.util.ToolbarHelper;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.e0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import app.base.ActivityRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;
import app.ui.MultiTypeHandler;
import app.ui.TaskDispatcher2;
import app.ui.RequestUtils;

import okhttp3.OkHttpClient;

public class PoolListView extends ActivityRef {

    public TextView addMemberButton;
    public LinearLayout contentLayout;
    public String sessionId, projectId;

    public BlackstoneApp app;
    public TextView emptyText,
            totalCountText;


    public ItemAdapter membersAdapter;
    public RecyclerView membersList;

    public ProgressBar loadingBar;

    /**
     * The adapter is given this same list object, so entries added here are the rows the adapter
     * holds.
     */
    public final ArrayList members = new ArrayList<>();
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool_list);


        app = (BlackstoneApp) getApplicationContext();
        // The token is split only when it contains an underscore, and only when more than one part
        // results. "abc_123" becomes "abc", but "abc_" splits to the single part "abc" and is kept
        // whole as "abc_".
        sessionId = app.getOwnerPortalToken();
        if (sessionId.contains("_")) {
            String[] parts = sessionId.split("_");
            if (parts.length > 1) {
                sessionId = parts[0];
            }
        }
        projectId = app.getPreferredProjectList();

        Toolbar toolbar = findViewById(R.id.toolbar);
        B(toolbar);
        ToolbarHelper.setupToolbarTitle(this, "Pool Information");
        addMemberButton = findViewById(R.id.addMemberButton);
        addMemberButton.setText("+ Add Member");
        // The button hides when the app reports a tenant count. The rental check comes second and
        // overrides it, so a rental account always shows the button.
        addMemberButton.setVisibility(app.hasTenantsCount() ? View.GONE : View.VISIBLE);
        if (app.isRental()) {
            addMemberButton.setVisibility(View.VISIBLE);
        }
        if (app.hasTenantsCount()) {
            Log.d("TAG_PoolMemberList", "Has Tenants, Add Member Not Visible");
        }
        addMemberButton.setOnClickListener(new PoolClickListener(this, DEFAULT_FLAG));

        totalCountText = findViewById(R.id.totalCountText);
        emptyText = findViewById(R.id.emptyText);
        contentLayout = findViewById(R.id.contentLayout);
        loadingBar = findViewById(R.id.loadingBar);
        membersList = findViewById(R.id.membersList);
        membersList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built with 0, and its context, items and photo base URL are then set
        // directly on its fields.
        ItemAdapter adapter = new ItemAdapter(0);
        adapter.context = this;
        adapter.items = members;
        adapter.imageBaseUrl = "https://www.member-portal.example/";
        membersAdapter = adapter;
        membersList.setAdapter(adapter);


        // Integer.parseInt throws NumberFormatException if the stored project is not a whole
        // number, before any request starts. TaskDispatcher2 is given 6 and this activity.
        FormAlertsFetcher.fetchFormAlerts(
                this,
                "Pool_pass_Request",
                sessionId,
                Integer.parseInt(projectId),
                app,
                new TaskDispatcher2(6, this)
        );


    }



    public final void loadMembers() {

        // Each load starts from an empty list, with the list view hidden behind the progress bar
        // until the callback code changes them.
        members.clear();
        membersAdapter.d();

        membersList.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);


        HashMap<String, String> map = new HashMap<>();
        map.put("PROJECT_ID", projectId);
        map.put("TIMESTAMP", RequestUtils.appendTimestamp(1000L, "", new StringBuilder()));
        map.put("OS", "Android");
        map.put("SessionID", sessionId);

        // Both the connect and read timeouts are three minutes.
        OkHttpClient client =e0_2.q(
                                 e0_2.p(app).connectTimeout(3, TimeUnit.MINUTES)
                                .readTimeout(3, TimeUnit.MINUTES));

        MultiTypeHandler callback = new MultiTypeHandler(6, this);
        String url = "https://www.office-portal.example/api/portaldata.aspx?Request_Type=GetPoolMembers";

        Log.d("TAG_PoolMemberList", "ApiEndPoint" + url);
        // Only the parameter names are logged so the session id stays out of the log
        Log.d("TAG_PoolMemberList", "ApiParams: " + map.keySet());
        // enqueue runs the call on OkHttp's dispatcher threads, so the callback runs off the main
        // thread, and any view changes it makes have to be posted back.
        client.newCall(
                RestClient.buildGetRequest(url,map)).enqueue(callback);


    }
    /**
     * Alpha 0 keeps the three views in the layout, only invisible. Only loadingBar actually
     * changes visibility.
     */
    public final void setLoading(boolean loading) {

        loadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);


        contentLayout.setAlpha(loading ? 0f : 1f);
        addMemberButton.setAlpha(loading ? 0f : 1f);
        membersList.setAlpha(loading ? 0f : 1f);
    }




    /**
     * Reloading on every resume refreshes the list after the user returns from any other activity.
     */
    @Override
    public final void onResume() {
        super.onResume();
        loadMembers();
    }

}
