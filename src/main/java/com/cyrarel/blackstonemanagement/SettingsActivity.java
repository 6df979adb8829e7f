/*
 * Hosts the settings fragment in the activity's content view and fills its community list from the
 * stored properties. On first creation the fragment is added with the caller's extras as its
 * arguments. After a restore, the fragment already in android.R.id.content is looked up instead.
 * Each property supplies a display name and its id as text.
 */
package com.cyrarel.blackstonemanagement;

import android.os.Bundle;
import android.preference.ListPreference;

import java.util.ArrayList;

import app.base.ActivityRef;
import app.ui.PropertyItem;
import app.ui.SettingsFragment;
import app.util.AppDataUtils;

/**
 * The settings: notifications and the preferred community ({@link SettingsFragment}). The caller's
 * extras (e.g. "show_pref_list") become the fragment's arguments. "My community" offers the communities
 * of the downloaded project list.
 */
public class SettingsActivity extends ActivityRef {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsFragment fragment = (SettingsFragment) getFragmentManager().findFragmentById(android.R.id.content);
        if (savedInstanceState == null) {
            fragment = new SettingsFragment();
            fragment.setArguments(getIntent().getExtras());
            getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
            // Running the pending transaction now attaches the fragment before findPreference is
            // called below. If the fragment were still pending, its preferences might not exist
            // yet.
            getFragmentManager().executePendingTransactions();
        }
        ArrayList properties = AppDataUtils.loadProperties(this);
        // With no stored properties the community list is left untouched.
        if (!properties.isEmpty()) {
            CharSequence[] names = new CharSequence[properties.size()];
            CharSequence[] ids = new CharSequence[properties.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = ((PropertyItem) properties.get(i)).name;
                // Index i pairs a name with its id, turned into a string. For example, a property
                // named Oak with id 12 gives the entry Oak with the value "12".
                ids[i] = String.valueOf(((PropertyItem) properties.get(i)).id);
            }
            ListPreference community = (ListPreference) fragment.findPreference("pref_preferred_property_list");
            community.setEntries(names);
            community.setEntryValues(ids);
        }
    }
}
