/*
 * Shows pool information for the preferred project. On creation it binds an empty list to an
 * adapter, shows a progress bar and queues one asynchronous GET to the pool data endpoint. The
 * reply goes to a P1_2 callback that is given the activity and that progress bar. The request
 * carries the request type, the project, a timestamp, the OS and a session ID trimmed from the
 * stored owner portal token. The toolbar and register button are set up after the call is queued,
 * so they appear while it is still in flight.
 */
package com.cyrarel.blackstonemanagement.poolpass;

import app.adapter.ItemAdapter;

import app.listeners.ActionClickListener;

import app.util.ToolbarHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.e0_2;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;
import com.google.android.gms.internal.measurement.P1_2;

import app.base.ActivityRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;
import app.ui.RequestUtils;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PoolPassActivity extends ActivityRef {

    public ArrayList poolMembers;
    public ListView poolListView;
    public ItemAdapter poolAdapter;
    public Button registerButton;
    public String projectId;
    public BlackstoneApp app;
    public String sessionId;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poolpass);
        app = (BlackstoneApp) getApplicationContext();
        sessionId = app.getOwnerPortalToken();

        // Keeps only the part before the first underscore, e.g. "abc_123" becomes "abc". The
        // length check leaves the token unchanged when the split gives fewer than two parts. For
        // example, "abc_" splits to just ["abc"], since Java drops the trailing empty string.
        if (sessionId.contains("_")){
            String[] temp = sessionId.split("_");
            if(temp.length>1){
                sessionId = temp[0];
            }
        }

        projectId = app.getPreferredProjectList();

        poolListView = (ListView) findViewById(R.id.pool_listview);
        poolMembers = new ArrayList();
        poolAdapter = new ItemAdapter(this, 0, poolMembers, 1);
        poolListView.setAdapter(poolAdapter);

        ProgressBar progressBar = (ProgressBar) findViewById(R.id.firstprogressBar);
        progressBar.setVisibility(View.VISIBLE);

        HashMap<String, String> parameters = new HashMap();
        parameters.put("Request_Type", "poolInfo");
        parameters.put("PROJECT_ID", this.projectId);
        parameters.put("TIMESTAMP", RequestUtils.appendTimestamp(1000L, "", new StringBuilder()));
        parameters.put("OS", "Android");
        parameters.put("SessionID", sessionId);

        // Three-minute connect and read timeouts are set on the builder from e0_2.p, and e0_2.q's
        // result is the client used below.
        OkHttpClient client = e0_2.q(e0_2.p(this.app).connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
        Callback poolResultCallback = new P1_2( 14, this, progressBar, false);
        Request request = RestClient.buildGetRequest("https://www.hoa-portal.example/api/pooldata.aspx?", parameters);
        // enqueue returns at once and OkHttp runs the callback later on a worker thread, so
        // onCreate goes on without waiting.
        client.newCall(request).enqueue(poolResultCallback);

        Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        this.setToolbar(tb);

        ToolbarHelper.setupToolbarTitle(this, "Pool Information");

        registerButton = (Button) findViewById(R.id.register_pool_members_button);
        registerButton.setText("Register Pool Members");
        // Other screens use the same ActionClickListener class, told apart by the integer: 0 here,
        // 1 in the access codes screen and 2 in the directory screen.
        registerButton.setOnClickListener(new ActionClickListener(DEFAULT_VALUE, this));
    }
}
