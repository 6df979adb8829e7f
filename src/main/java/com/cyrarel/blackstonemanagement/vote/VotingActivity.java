/*
 * Shows the votes list. onCreate trims the owner portal token to the part before the first
 * underscore, binds an ItemAdapter in mode 3, and starts a load. onResume repeats the load.
 * loadVotes hides both the list and the empty view and shows the progress bar while a TaskRunner
 * with mode 4 runs on a new single-thread executor. A "New Vote" button is labelled and given a
 * listener but is left hidden.
 */
package com.cyrarel.blackstonemanagement.vote;

import app.adapter.ItemAdapter;
import app.adapter.ItemClickListener;

import app.base.ActivityRef;

import app.broadcast.TaskRunner;

import handlers.ClickListener;

import app.util.ToolbarHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class VotingActivity extends ActivityRef {

    public ListView listView;
    public ArrayList votes;
    public ItemAdapter adapter;
    public TextView emptyView;
    public BlackstoneApp app;
    public static final int DEFAULT_VIEW_COUNT = 0;
    public boolean isLoading = false;
    public String userCode;
    public Button newVoteButton;

    /**
     * Unlike the violations screen, this also hides the list while loading. listView and emptyView
     * must be assigned before the first call.
     */
    public final void loadVotes(String userCode) {
        Executor executor = Executors.newSingleThreadExecutor();
        ProgressBar progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        executor.execute(new TaskRunner(this, userCode, progressBar, 4));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scout_list);
        app = (BlackstoneApp) getApplicationContext();
        userCode = app.getOwnerPortalToken();
        // "abc_123" becomes "abc", while "abc_" keeps its underscore because split drops the
        // trailing empty part.
        if (userCode.contains("_")) {
            String[] strings = userCode.split("_");
            if (strings.length > 1)
                userCode = strings[0];
        }
        listView = findViewById(R.id.lv_scoutList);
        // Assigned before loadVotes, which calls setVisibility on it.
        emptyView = findViewById(R.id.tv_noData);
        votes = new ArrayList();
        adapter = new ItemAdapter(this, 0, votes, 3);
        listView.setAdapter(adapter);
        loadVotes(userCode);

        listView.setOnItemClickListener(new ItemClickListener(3, this));
        ToolbarHelper.setupToolbarTitle(this, "Voting");
        newVoteButton = findViewById(R.id.addVoteButton);
        newVoteButton.setText("New Vote");
        // The button is hidden here, so its listener can only fire if something later makes it
        // visible.
        newVoteButton.setVisibility(View.GONE);
        newVoteButton.setOnClickListener(new ClickListener(0));


    }

    @Override
    public final void onResume() {
        super.onResume();
        loadVotes(userCode);

    }


}
