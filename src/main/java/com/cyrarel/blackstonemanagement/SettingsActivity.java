package com.cyrarel.blackstonemanagement;

import android.os.Bundle;

import app.base.ActivityRef;
import app.ui.SettingsFragment;

/**
 * The settings: notifications and the preferred community ({@link SettingsFragment}). The caller's
 * extras (e.g. "show_pref_list") become the fragment's arguments.
 */
public class SettingsActivity extends ActivityRef {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            SettingsFragment fragment = new SettingsFragment();
            fragment.setArguments(getIntent().getExtras());
            getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
