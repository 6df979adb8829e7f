/*
 * Builds the unit picker's rows from the unit_list extra, one ResaleItem per key, in the JSON
 * object's key order. Typing filters the rows with the ArrayAdapter's default filter, which
 * matches the typed text case-insensitively against the start of each item's toString or of a word
 * in it. Taps go to an ItemClickListener built with 13 and this activity, and toolbar navigation
 * goes to an ActionClickListener built with 28.
 */
package com.cyrarel.blackstonemanagement;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.ItemClickListener;
import app.base.ActivityRef;
import app.listeners.ActionClickListener;
import units.ResaleItem;

/**
 * Picks a unit from the "unit_list" extra (a JSON object of unit address to unit id, as the portal lists units); the search field
 * narrows the list, and the picked unit goes back as "address" and "unit_id".
 */
public class UnitListSearch extends ActivityRef {
    public static final int DEFAULT_VALUE = 0;
    public ArrayList<ResaleItem> items = new ArrayList<>();
    public ArrayAdapter<ResaleItem> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_list_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Select your unit");
        toolbar.setNavigationOnClickListener(new ActionClickListener(28, this));
        String unitList = getIntent().getStringExtra("unit_list");
        try {
            // A missing extra is read as an empty object, which gives an empty list.
            JSONObject units = new JSONObject(unitList == null ? "{}" : unitList);
            for (Iterator<String> addresses = units.keys(); addresses.hasNext(); ) {
                String address = addresses.next();
                // getString turns a numeric value into text. For example, {"12 Oak St": 104}
                // becomes a ResaleItem built from "104" and "12 Oak St".
                items.add(new ResaleItem(units.getString(address), address));
            }
        } catch (JSONException e) {
            // Malformed text fails in the JSONObject constructor before the loop runs, so the list
            // stays empty and the error is only logged.
            Log.e("UnitListSearch", "Bad unit list: " + e.getMessage());
        }
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        ListView list = findViewById(R.id.list_report_violation_address);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new ItemClickListener(13, this));
        ((EditText) findViewById(R.id.search_report_violation_address)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // After the first filter the adapter shows its own copy of the list instead of
                // items. A tapped position must therefore be resolved through adapter.getItem, not
                // through items.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
