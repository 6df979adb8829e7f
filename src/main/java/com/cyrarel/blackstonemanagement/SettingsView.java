package com.cyrarel.blackstonemanagement;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.base.ActivityRef;
import app.ui.SettingsClickListener;

/**
 * The footer's settings page: the owner's card (opens the profile) and the owner portal logout.
 */
public class SettingsView extends ActivityRef {
    public static final int DEFAULT_INDEX = 0;
    public BlackstoneApp appData;
    /** The owner's session id; empty when nobody is signed in. */
    public String profileId;
    public ProgressDialog loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_view);
        appData = (BlackstoneApp) getApplicationContext();
        profileId = appData.getSessionId();
        loadingView = new ProgressDialog(this);
        ((TextView) findViewById(R.id.dashboard_user_name)).setText(appData.getUserName());
        ((TextView) findViewById(R.id.dashboard_user_balance)).setText("$" + appData.getAccountBalance());
        ((CardView) findViewById(R.id.profileCard)).setOnClickListener(new SettingsClickListener(this, 1));
        ((Button) findViewById(R.id.logout_button)).setOnClickListener(new SettingsClickListener(this, 0));
    }
}
