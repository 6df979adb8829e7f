/*
 * Fetches the EventsAlerts list once, in onCreate, and shows it in a RecyclerView that reuses the
 * archives layout with its title hidden. The request carries the trimmed session token, the OS and
 * the preferred project list. Its reply is passed to a CallbackHandler built with 7 and this
 * activity, and that reply can reach the adapter's data through alertList, the same list object as
 * items.
 */
package com.cyrarel.blackstonemanagement.eventalerts;

import app.util.ToolbarHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import app.ui.CallbackHandler;

import okhttp3.OkHttpClient;


public class EventAlertsActivity extends ActivityRef {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView title, emptyText;

    public ArrayList<EventAlertItem> items;
    /** The same list under the name the alerts reply fills. */
    public ArrayList<EventAlertItem> alertList;
    public EventAlertAdapter adapter;
    public String sessionId;
    public BlackstoneApp app;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_archives);
        ToolbarHelper.setupToolbarTitle(this, "Alerts");

        app = (BlackstoneApp) getApplicationContext();
        sessionId = app.getOwnerPortalToken();
        // Keep only the part before the first underscore
        if (sessionId.contains("_")) {
            // Example: "abc_def" becomes "abc", while "abc_" stays whole because split drops
            // trailing empty parts and leaves one element.
            String[] session = sessionId.split("_");
            int ln = session.length;
            if (ln > 1) {
                sessionId = session[0];
            }
        }
        recyclerView=findViewById(R.id.rv_archive_list);
        progressBar=findViewById(R.id.progressBar);
        title=findViewById(R.id.tv_title);
        emptyText=findViewById(R.id.tv_api_data_fetching_empty_message);
        items=new ArrayList<>();
        // This is an alias, not a copy: adding to alertList adds to the list the adapter was built
        // with.
        alertList = items;
        title.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new EventAlertAdapter(items, null);
        recyclerView.setAdapter(adapter);

        // Connect and read timeouts are three minutes each.
        OkHttpClient client = e0_2.q(e0_2.p(app).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));

        HashMap<String, String> params = new HashMap<>();
        params.put("SessionID", sessionId);
        params.put("OS", "Android");
        params.put("projectid", app.getPreferredProjectList());
        // The spinner is shown and the empty message hidden before the request, because the reply
        // arrives later on OkHttp's callback thread.
        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);

        String user_type = "EventsAlerts";
        String url = "https://www.portal.example/api/" + "portaldata.aspx?Request_Type=" + user_type;

        client.newCall(RestClient.buildGetRequest(url, params)).enqueue(new CallbackHandler(7, this));
    }



}
