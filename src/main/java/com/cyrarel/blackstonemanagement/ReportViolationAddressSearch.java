/*
 * Shows a searchable list of addresses passed in through the launching intent. The "address_list"
 * extra is parsed as a JSON array of strings, and each entry goes into an adapter behind the list
 * view. Typing in the input box drives a text watcher that holds that same adapter. Taps on the
 * toolbar's navigation button and on list rows go to shared listener classes built with this
 * activity.
 */
package com.cyrarel.blackstonemanagement;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.adapter.ItemClickListener;
import app.base.ActivityRef;
import app.listeners.ActionClickListener;
import app.ui.FilterTextWatcher;

import org.json.JSONArray;
import org.json.JSONException;

public class ReportViolationAddressSearch extends ActivityRef {
    public static final int defaultFlag = 0;

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.report_violation_search);

        Toolbar toolbar = findViewById(R.id.tabAnim_toolbar);
        setToolbar(toolbar);
        getActionBarHelper().setHomeButtonEnabled(true);
        getActionBarHelper().refresh();

        toolbar.setNavigationOnClickListener(new ActionClickListener(23, this));

        getApplicationContext();
        BlackstoneApp blackstoneapp = (BlackstoneApp) getApplicationContext();

        ListView addressListView = findViewById(R.id.address_list);
        EditText addressInput = findViewById(R.id.address_input);

        ArrayAdapter adapter = new ArrayAdapter(
                getApplicationContext(),
                R.layout.text_view
        );

        BaseBundle extras = getIntent().getExtras();
        String addrListStr;
        // With no extras, or no "address_list" string, nothing is parsed and the list stays empty.
        if (extras == null) {
            addrListStr = null;
        } else {
            addrListStr = extras.getString("address_list");
        }
        if (addrListStr != null) {
            try {
                JSONArray addrArray = new JSONArray(addrListStr);
                // Entries are added in array order, so ["12 Oak St","3 Elm Rd"] yields two rows in
                // that order.
                for (int i = 0; i < addrArray.length(); i++) {
                    adapter.add(addrArray.getString(i));
                }
            } catch (JSONException e) {
                // A malformed string is logged, not rethrown, so the screen still opens with any
                // entries added before the failure.
                Log.e("ReportViolationAddress", "Unable to load addresses: " + e.getMessage());
            }
        }

        addressListView.setAdapter(adapter);

        // The watcher gets the same adapter instance the list displays, so its filtering acts on
        // the shown rows.
        addressInput.addTextChangedListener(new FilterTextWatcher(adapter, 1));

        addressListView.setOnItemClickListener(new ItemClickListener(11, this));
    }
}
