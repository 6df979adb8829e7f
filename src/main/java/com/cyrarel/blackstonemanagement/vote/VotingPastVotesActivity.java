/*
 * Shows past votes once per creation. onCreate trims the owner portal token to the part before the
 * first underscore, binds an ItemAdapter in mode 3, and starts a TaskRunner with mode 6 on a new
 * single-thread executor. Unlike the other list screens, it has no onResume reload, so the list is
 * fetched only when the activity is created. Item clicks use ItemClickListener mode 4.
 */
package com.cyrarel.blackstonemanagement.vote;

import app.adapter.ItemAdapter;
import app.adapter.ItemClickListener;

import app.base.ActivityRef;

import app.broadcast.TaskRunner;

import app.util.ToolbarHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class VotingPastVotesActivity extends ActivityRef {
    public ListView listView;
    public ArrayList votes;
    public ItemAdapter adapter;
    public static final int DEFAULT_VIEW_COUNT = 0;
    public BlackstoneApp app;

    public String userCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scout_list);
        app = (BlackstoneApp) getApplicationContext();
        userCode = app.getOwnerPortalToken();
        // "abc_123" yields "abc". A token with no underscore, or one whose split leaves a single
        // part, is kept as is.
        if (userCode.contains("_")) {
            String[] strings = userCode.split("_");
            if (strings.length > 1)
                userCode = strings[0];
        }
        listView = findViewById(R.id.lv_scoutList);
        votes = new ArrayList();
        adapter = new ItemAdapter(this, 0, votes, 3);
        listView.setAdapter(adapter);


        // The load runs inline here, so the list is not refreshed when the screen resumes.
        Executor executor = Executors.newSingleThreadExecutor();
        ProgressBar progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        executor.execute(new TaskRunner(this, userCode, progressBar, 6));

        listView.setOnItemClickListener(new ItemClickListener(4, this));
        ToolbarHelper.setupToolbarTitle(this, "Past Votes");
        Button newVoteButton = findViewById(R.id.addVoteButton);
        // The shared layout includes this button, so it is hidden on this screen.
        newVoteButton.setVisibility(View.GONE);


    }


}
