/*
 * Lists the user's personal archive files. onCreate derives a session id from the owner portal
 * token, attaches an ItemAdapter over an initially empty list, and calls loadFiles, which shows a
 * spinner and enqueues an asynchronous GET. The P1_2 callback receives this activity and the
 * progress bar, so filling the list and hiding the spinner are left to it. The picture button in
 * the layout is hidden on this screen.
 */
package com.cyrarel.blackstonemanagement.personal_archive;

import app.adapter.ItemClickListener;
import app.adapter.ItemAdapter;

import app.util.ToolbarHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.e0_2;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;
import com.google.android.gms.internal.measurement.P1_2;

import app.base.ActivityRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;

import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class PersonalArchiveActivity extends ActivityRef {

    public BlackstoneApp app;
    public String userId;

    public ListView listView;
    public TextView emptyView;
    public ArrayList items;
    public ItemAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_archive);

        app = (BlackstoneApp) this.getApplicationContext();
        userId = app.getOwnerPortalToken();

        // Only the text before the first underscore is kept, e.g. "abc_123" gives "abc" and "_abc"
        // gives "". A token like "abc_" splits to a single element, because split drops trailing
        // empty strings, and is kept whole.
        if (userId.contains("_")) {
            String[] splitted = userId.split("_");
            if (splitted.length > 1) {
                userId = splitted[0];
            }
        }

        listView = (ListView) findViewById(R.id.items_list);
        emptyView = (TextView) findViewById(R.id.empty_message);
        items = new ArrayList();

        adapter = new ItemAdapter(this, 0, items, 0);
        listView.setAdapter(adapter);
        loadFiles(userId);

        listView.setOnItemClickListener(new ItemClickListener(0, this));
        ToolbarHelper.setupToolbarTitle(this, "Personal Archive");

        Button picture = findViewById(R.id.btn_picture);
        picture.setVisibility(View.GONE);
    }

    private void loadFiles(String sessionId) {
        final ProgressBar progressBar = findViewById(R.id.progressBar_item);
        // The spinner is shown and the empty message hidden before the request, so the screen does
        // not claim "empty" while loading.
        progressBar.setVisibility(View.VISIBLE);

        emptyView.setVisibility(View.GONE);

        HashMap<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("projectID", app.getPreferredProjectList());
        params.put("OS", "Android");

        // Both connect and read timeouts are three minutes.
        OkHttpClient client = e0_2.q(e0_2.p(app)
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES));

        // enqueue runs the call on OkHttp's background threads, and the callback is invoked off
        // the main thread.
        Callback callback= new P1_2(4, this, progressBar, false);
        client.newCall(RestClient.buildGetRequest("https://www.office.example/api/portaldata.aspx?Request_Type=PersonalFiles", params)).enqueue(callback);
    }
}
