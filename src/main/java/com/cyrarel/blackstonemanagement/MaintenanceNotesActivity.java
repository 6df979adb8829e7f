/*
 * Lists the notes of one maintenance request, which arrive as a JSON array string in the "notes"
 * extra. Each array entry becomes an ItemRecord shown through ItemListAdapter2 in the list view,
 * and when the extra is missing or unparsable no adapter is set.
 */
package com.cyrarel.blackstonemanagement;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import java.util.ArrayList;

import app.base.ActivityRef;
import app.ui.ItemListAdapter2;
import app.ui.ItemRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaintenanceNotesActivity extends ActivityRef {
    public JSONArray notesJson = null;

    public ListView notesList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_notes);
        setTitle(getResources().getString(R.string.maintenance_notes_label));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        BlackstoneApp app = (BlackstoneApp) getApplicationContext();

        Bundle args = getIntent().getExtras();
        if (args != null) {
            String data = args.getString("notes");
            try {
                // Malformed text is only printed and notesJson stays null, which leaves the list
                // without an adapter.
                notesJson = new JSONArray(data);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        if (notesJson != null) {
            notesList = (ListView) findViewById(R.id.listView);

            ArrayList<ItemRecord> items = new ArrayList<>();

            for (int i = 0; i < notesJson.length(); i++) {
                JSONObject jobj = notesJson.optJSONObject(i);

                ItemRecord item = new ItemRecord();
                item.title = null;
                item.subtitle = null;
                item.label = null;
                item.notes = null;
                item.count = 0;

                // optString gives "" for missing keys, but the text "null" for JSON null values.
                item.label = jobj.optString("Action");
                item.title = jobj.optString("FullName");
                item.notes = jobj.optString("Notes");
                item.subtitle = jobj.optString("DateTime");
                // count carries the request ID, and optInt falls back to 0 when the key is missing
                // or not numeric.
                item.count = jobj.optInt("MaintenanceRequestID");

                items.add(item);
            }

            ItemListAdapter2 adapter = new ItemListAdapter2(this, R.layout.notes_list_item, items);
            // The adapter receives the same list both through its constructor and through this
            // field.
            adapter.items = items;
            notesList.setAdapter(adapter);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            // Returning true marks the up button as handled here, while every other item goes to
            // the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
