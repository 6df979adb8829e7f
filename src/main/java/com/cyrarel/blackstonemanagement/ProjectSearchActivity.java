/*
 * Screen that lists every stored property by name, narrows the list as the user types, and passes
 * a tapped row to ProjectSelectionListener. The properties are loaded once in onCreate, and only
 * their names go into an ArrayAdapter. The filter box and the item-click listener both work on
 * that adapter and the loaded list. The action bar's up arrow closes the screen.
 */
package com.cyrarel.blackstonemanagement;

import app.util.AppDataUtils;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import app.base.ActivityRef;
import app.ui.FilterTextWatcher;
import app.ui.ProjectSelectionListener;
import app.ui.PropertyItem;

public class ProjectSearchActivity extends ActivityRef
{
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_project_search);
        setTitle("Search Project");

        // The up arrow raised by these calls is handled in onOptionsItemSelected, which finishes
        // the activity.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);

        final BlackstoneApp app = (BlackstoneApp)this.getApplicationContext();
        final ListView listView = findViewById(R.id.listViewProject);
        final TextView filterView = (EditText) findViewById(R.id.filterProject);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.getApplicationContext(), R.layout.property_list_view);
        final ArrayList<PropertyItem> properties = AppDataUtils.loadProperties(this.getApplicationContext());

        // Names are added in list order, so before any filtering, adapter row i shows
        // properties.get(i).
        for (int i = 0; i < properties.size(); ++i)
        {
            adapter.add((properties.get(i)).name);
        }

        listView.setAdapter(adapter);
        // Each text change goes to FilterTextWatcher with this adapter, so filtering changes only
        // the displayed rows, not the properties list.
        filterView.addTextChangedListener(new FilterTextWatcher(adapter, 0));
        // The listener receives the full unfiltered properties list, not the adapter's filtered
        // rows.
        listView.setOnItemClickListener(new ProjectSelectionListener(this, properties));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the home/up item is handled here; any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home)
        {
            this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
