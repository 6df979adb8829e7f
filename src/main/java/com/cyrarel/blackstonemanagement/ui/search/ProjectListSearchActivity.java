/*
 * Screen for picking a community. It reads a JSON array string from the project_list extra, turns
 * each element into a PropertyItem with its ProjectID and ProjectName, and lists them through
 * CommunityListAdapter. A MultiTextWatcher on the filter field works on that adapter, while list
 * clicks go to ItemClickListener kind 1 and toolbar navigation to ActionClickListener kind 3.
 */
package com.cyrarel.blackstonemanagement.ui.search;

import app.adapter.ItemClickListener;

import app.listeners.ActionClickListener;

import app.callbacks.MultiTextWatcher;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.base.ActivityRef;

import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;

import app.ui.PropertyItem;
import app.ui.CommunityListAdapter;

import org.json.JSONArray;
import org.json.JSONException;

public class ProjectListSearchActivity extends ActivityRef {

    public static final int	DEFAULT_POSITION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.projects_list_search);
        setTitle("Select Community");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBarToolbar(toolbar);
        getActionBarCompat().setHomeAsUpEnabled(true);
        getActionBarCompat().applyHomeIndicator();
        toolbar.setNavigationOnClickListener(new ActionClickListener(3, this));
        ListView projectsList = findViewById(R.id.projectsList);
        EditText communityNameFilter = findViewById(R.id.communityNameFilter);
        TextView emptyList = findViewById(R.id.empty);
        // The empty view shows whenever the adapter has no rows, as when the extra is missing or
        // parsing fails.
        projectsList.setEmptyView(emptyList);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        String arrPropertiesList;
        if (extras == null) {
            arrPropertiesList = null;
        } else {
            arrPropertiesList = extras.getString("project_list");
        }
        ArrayList<PropertyItem> propertiesList = new ArrayList<>();
        // This empty adapter stays in use when there is no extra or the JSON cannot be parsed.
        CommunityListAdapter arrayAdapter = new CommunityListAdapter(getApplicationContext(), propertiesList);
        if (arrPropertiesList != null) {
            try {
                // Any JSONException or NumberFormatException discards the whole list: with three
                // elements where the second lacks ProjectID, the screen shows none.
                JSONArray propertiesArray = new JSONArray(arrPropertiesList);
                ArrayList<PropertyItem> properties = new ArrayList<>();
                for (int i = 0; i < propertiesArray.length(); i++) {
                    PropertyItem listProperty = new PropertyItem();
                    // A missing ProjectID gives an empty string, which makes parseInt throw
                    // NumberFormatException.
                    listProperty.projectId = Integer.parseInt(propertiesArray.optJSONObject(i).optString("ProjectID", ""));
                    listProperty.projectName = propertiesArray.optJSONObject(i).optString("ProjectName", "");
                    properties.add(listProperty);
                }
                arrayAdapter = new CommunityListAdapter(getApplicationContext(), properties);
            } catch (JSONException | NumberFormatException ignored) {
            }
        }
        projectsList.setAdapter(arrayAdapter);
        // The watcher is built on the adapter actually shown, so filtering acts on the parsed
        // list.
        communityNameFilter.addTextChangedListener(new MultiTextWatcher(1, arrayAdapter));
        projectsList.setOnItemClickListener(new ItemClickListener(1, this));
    }
}
