/*
 * Lists HOA alteration requests and decides whether a new request may be started. onCreate trims
 * the session token, reads the pool pass balance from default shared preferences and the account
 * balance from the app, then sets up the ListView, toolbar and action button. loadAlterations runs
 * the list fetch as a TaskRunner on a background executor. It runs from onCreate and again from
 * onResume, so a fresh start triggers it twice.
 */
package com.cyrarel.blackstonemanagement.hoa_alterations;

import app.adapter.ItemClickListener;
import app.adapter.ItemAdapter;

import app.broadcast.TaskRunner;

import app.listeners.ClickDispatcher;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import app.base.ActivityRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import actions.RouteAction;

public class HoaActivity extends ActivityRef {
    public ListView listView;
    public Button button;
    public TextView emptyText;
    public ArrayList items;
    public ItemAdapter adapter;
    public String sessionId;
    public BlackstoneApp app = null;
    public Double poolPassBalance, balance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hoa_alterations);

        app = (BlackstoneApp) getApplicationContext();
        sessionId = app.getOwnerPortalToken();
        // Keep only the part before the first underscore
        if (sessionId.contains("_")) {
            String[] session = sessionId.split("_");
            int ln = session.length;
            if (ln > 1) {
                sessionId = session[0];
            }
        }
        // A missing key yields 0, so an unset pool pass balance blocks new requests whenever the
        // account balance is positive.
        poolPassBalance = (double) PreferenceManager.getDefaultSharedPreferences(app).getFloat("poolPassBalance", 0);
        balance = app.getAccountBalance();
        String projectId = app.getPreferredProjectList();

        listView = findViewById(R.id.list_view_hoa_alterations);
        items = new ArrayList<>();
        adapter = new ItemAdapter(this, 0, items, 8);
        listView.setAdapter(adapter);
        emptyText = findViewById(R.id.tv_api_data_fetching_empty_message);

        loadAlterations(sessionId);

        listView.setOnItemClickListener(new ItemClickListener(18,this));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new RouteAction(this,0));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        setTitle("HOA Alterations");

        String poolPassBalanceMessage = PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext())
                .getString("poolPassBalanceMessage", "");
        button = findViewById(R.id.action_button);
        // balance must be non-null, since the comparison unboxes it. Equal values allow a request:
        // 50.0 against 50.0 shows "New HOA Alteration Request". 10.0 against 50.0 shows "Not
        // Available", with a listener carrying the stored message, which is empty when unset. The
        // button is visible either way.
        if (poolPassBalance >= balance) {
            button.setVisibility(View.VISIBLE);
            button.setText("New HOA Alteration Request");
            button.setOnClickListener(new RouteAction(this,1));
        } else {
            button.setVisibility(View.VISIBLE);
            button.setText("Not Available");
            button.setOnClickListener(new ClickDispatcher(this,12, poolPassBalanceMessage));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground, so the list is fetched again
        // after returning from another screen.
        loadAlterations(sessionId);
    }

    public final void loadAlterations(String sessionId) {
        // Each call creates its own single-thread executor, so overlapping calls run on separate
        // threads instead of queuing.
        Executor ft = Executors.newSingleThreadExecutor();
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        // The TaskRunner is given this progress bar along with the activity and the session token.
        ft.execute(new TaskRunner(this,sessionId,progressBar,22));
    }
}
