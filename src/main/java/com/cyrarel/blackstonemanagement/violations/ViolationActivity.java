/*
 * Shows the violations list for the signed-in owner. onCreate derives a user code from the app's
 * owner portal token, binds an ItemAdapter in mode 2 over the violations list, and starts a load.
 * onResume starts the load again, so the list is requested each time the screen comes back.
 * loadViolations shows the progress bar and hides the empty view, then runs a TaskRunner with mode
 * 2 on a fresh single-thread executor. The toolbar also gets a menu icon wired to a DispatchTask,
 * and the report button appears only when the "reportViolation" preference is 1.
 */
package com.cyrarel.blackstonemanagement.violations;

import app.adapter.ItemAdapter;
import app.adapter.ItemClickListener;

import app.base.ActivityRef;

import app.broadcast.TaskRunner;

import app.listeners.ActionClickListener;

import app.DispatchTask;

import app.ui.RunnableClickListener;

import app.util.ToolbarHelper;

import compat.DrawableLoader;

import widgets.ToolbarItemParams;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ViolationActivity extends ActivityRef {

    public Button reportButton;
    public ListView listView;
    public ArrayList violations;
    public ItemAdapter adapter;
    public TextView emptyView;
    public static final int DEFAULT_VIEW_COUNT = 0;
    public BlackstoneApp app = null;
    public String userCode;

    /**
     * Each call builds a new single-thread executor, so overlapping calls run as separate tasks
     * rather than queuing on one thread. emptyView must already be assigned, because it is
     * dereferenced here.
     */
    public final void loadViolations(String userCode) {
        Executor executor = Executors.newSingleThreadExecutor();
        ProgressBar progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // The TaskRunner receives the activity, the code and the progress bar, plus mode 2, which
        // matches the adapter and click-listener mode used in onCreate.
        executor.execute(new TaskRunner(this, userCode, progressBar, 2));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scout_list);
        app = (BlackstoneApp) getApplicationContext();
        userCode = app.getOwnerPortalToken();
        // Keeps only the part before the first underscore: "abc_123" becomes "abc". "abc_" splits
        // to a single element, so it stays "abc_", and a token without an underscore is used
        // unchanged.
        if (userCode.contains("_")) {
            String[] strings = userCode.split("_");
            if (strings.length > 1)
                userCode = strings[0];
        }

        app.getPreferredProjectList();
        listView = findViewById(R.id.lv_scoutList);
        violations = new ArrayList();
        adapter = new ItemAdapter(this, 0, violations, 2);
        listView.setAdapter(adapter);
        // This must be assigned before loadViolations runs, since that method calls setVisibility
        // on it.
        emptyView = findViewById(R.id.tv_noData);
        // On first start this load and the one in onResume both run.
        loadViolations(userCode);
        listView.setOnItemClickListener(new ItemClickListener(2, this));
        ToolbarHelper.setupToolbarTitle(this, "Violation List");

        // Creating dispatch task
        DispatchTask dispatchTask = new DispatchTask(21, this);
        // Get the Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Creating menu icon
        ImageView menuIcon = new ImageView(this);
        Drawable drawable = DrawableLoader.getDrawable(this, R.drawable.menu_vertical_right);
        menuIcon.setImageDrawable(drawable);

        // Set size and margin
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        // Converts dp to pixels: at density 2.0 the 24 dp icon becomes 48 px and the 16 dp end
        // margin becomes 32 px.
        int marginEnd = Math.round(16 * getResources().getDisplayMetrics().density);
        // Gravity.END places the icon at the trailing edge of the toolbar.
        ViewGroup.MarginLayoutParams params = new ToolbarItemParams(size, size, Gravity.END);
        params.setMargins(0, 0, marginEnd, 0);
        menuIcon.setLayoutParams(params);

        // Add to toolbar
        toolbar.addView(menuIcon);

        // Set click listener
        menuIcon.setOnClickListener(new RunnableClickListener(dispatchTask, 0));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setTitle("Violations");
        reportButton = findViewById(R.id.addVoteButton);
        reportButton.setVisibility(View.GONE);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // The default is 0, so the button stays hidden when the key has never been stored.
        int reportViolation = preferences.getInt("reportViolation", 0);

        if (reportViolation == 1) {
            reportButton.setVisibility(View.VISIBLE);
            reportButton.setText("Report a Violation");
            reportButton.setOnClickListener(new ActionClickListener(4, this));
        } else {
            reportButton.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        loadViolations(userCode);
    }


}
