/*
 * Shows the installed database version and starts the update flow. The button hands off to a
 * ClickActionDispatcher built with 10 and this activity. The download's outcome arrives as a local
 * broadcast, database_finished or database_error, and is received by a ReceiverDispatcher built
 * with 19. The receiver is registered in onCreate and removed in onDestroy.
 */
package com.cyrarel.blackstonemanagement;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.base.ActivityRef;
import app.broadcast.ReceiverDispatcher;
import app.ui.ActionClickListener3;
import app.ui.ClickActionDispatcher;

/**
 * The ID screen's database update: the button first asks the server for its version (step 0),
 * then, when it differs, downloads that version through the data service (step 1); step 2 is done.
 */
public class UpdateDatabaseActivity extends ActivityRef {
    public BlackstoneApp app;
    public ProgressDialog progressDialog;
    /**
     * Starts at Java's default of 0, so the first tap asks the server for its version.
     */
    public int step;
    /** The server's version. */
    public int dbVersion;
    public Button updateButton;
    public TextView versionText;
    private ReceiverDispatcher downloadReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_database);
        app = (BlackstoneApp) getApplication();
        Toolbar toolbar = findViewById(R.id.toolbar);
        B(toolbar);
        z().o(true);
        toolbar.setNavigationOnClickListener(new ActionClickListener3(8, this));
        progressDialog = new ProgressDialog(this);
        updateButton = findViewById(R.id.b_db_update);
        versionText = findViewById(R.id.txt_avail_db_version);
        TextView current = findViewById(R.id.txt_cur_db_version);
        // -999 is shown as "--". Any other value is shown as its number.
        current.setText(app.getDbVersion() == -999 ? "--" : "" + app.getDbVersion());
        updateButton.setOnClickListener(new ClickActionDispatcher(10, this));
        downloadReceiver = new ReceiverDispatcher(19, this);
        IntentFilter filter = new IntentFilter("database_finished");
        filter.addAction("database_error");
        // The receiver listens for both outcomes from creation until onDestroy. A broadcast that
        // arrives while the screen is in the background still reaches it.
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the broadcast manager no longer holds this
        // activity once it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }
}
