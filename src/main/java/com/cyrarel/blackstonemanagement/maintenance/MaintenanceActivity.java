/*
 * Lists requests through an ItemAdapter built over the requests list. The fetch is started in
 * onResume as a TaskRunner of kind 26 on its own single-thread executor, and is given the screen,
 * the session id and the progress bar. Because onResume runs again on return from
 * MaintenanceRequestActivity, the list is fetched anew after a request is sent.
 */
package com.cyrarel.blackstonemanagement.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;
import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import app.adapter.ItemAdapter;
import app.adapter.ItemClickListener;
import app.base.ActivityRef;
import app.broadcast.TaskRunner;

/**
 * The owner's maintenance requests (reloaded on every resume); a row opens its page, the button a
 * new request.
 */
public class MaintenanceActivity extends ActivityRef {
    public BlackstoneApp app;
    public String sessionId;
    public ListView listView;
    public TextView emptyView;
    public ArrayList requests;
    public ItemAdapter requestAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        Toolbar toolbar = findViewById(R.id.toolbar);
        B(toolbar);
        z().o(true);
        setTitle("Maintenance");
        app = (BlackstoneApp) getApplicationContext();
        // Read once in onCreate; every later fetch by this screen uses this same id.
        sessionId = app.getSessionId();
        listView = findViewById(R.id.list_view);
        emptyView = findViewById(R.id.api_error_message);
        requests = new ArrayList();
        requestAdapter = new ItemAdapter(this, 0, requests, 9);
        listView.setAdapter(requestAdapter);
        listView.setOnItemClickListener(new ItemClickListener(19, this));
        Button newRequest = findViewById(R.id.action_btn);
        newRequest.setOnClickListener(v -> startActivity(new Intent(this, MaintenanceRequestActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ProgressBar progressBar = findViewById(R.id.progressBar);
        // The spinner is shown and the error text hidden before each fetch, so a message from an
        // earlier failed load does not stay up during the new one.
        progressBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        Executors.newSingleThreadExecutor().execute(new TaskRunner(this, sessionId, progressBar, 26));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish() goes back to the previous screen rather than to a parent activity.
        finish();
        return true;
    }
}
