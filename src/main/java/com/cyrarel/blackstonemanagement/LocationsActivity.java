/*
 * Shows an expandable list with one group each for Maryland, Washington DC and Virginia, and
 * places the group indicator near the right edge. The four office detail lists are built here and
 * exposed through public fields, and the adapter is given this activity. Each group maps to a
 * child list with one empty entry, so every group expands to exactly one row. Pressing back
 * returns to the dashboard.
 */
package com.cyrarel.blackstonemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.LocationsExpandableAdapter;

public class LocationsActivity extends BaseActivity {

    public ExpandableListView locationList;
    public ArrayList waldorfDetails;
    public ArrayList dupontDetails;
    public ArrayList arlingtonDetails;
    public ArrayList chinatownDetails;
    /** The offices by group as the list's rows read them: Maryland, the two in DC, Virginia. */
    public ArrayList groupOneDetails, groupTwoDetails, groupTwoExtraDetails, groupThreeDetails;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locations layout is inflated into the view_stub frame, so it sits inside whatever
        // content super.onCreate set up.
        FrameLayout base = (FrameLayout)findViewById(R.id.view_stub);
        getLayoutInflater().inflate(R.layout.activity_locations,base);

        waldorfDetails = new ArrayList();
        waldorfDetails.add("WALDORF, MD");
        waldorfDetails.add("100 Sample Drive");
        waldorfDetails.add("Waldorf, MD 00001");
        waldorfDetails.add("Phone: +1(555)-555-0100");
        waldorfDetails.add("{Office Hours: 8am-5pm Monday-Friday}");

        dupontDetails = new ArrayList();
        dupontDetails.add("DUPONT CIRCLE");
        dupontDetails.add("200 Sample Avenue NW");
        dupontDetails.add("Washington, DC 00002");
        dupontDetails.add("Phone: +1(555)-555-0100");
        dupontDetails.add("{Office Hours By Appointment}");

        chinatownDetails = new ArrayList();
        chinatownDetails.add("CHINATOWN");
        chinatownDetails.add("300 Sample Street NW");
        chinatownDetails.add("Washington, DC 00003");
        chinatownDetails.add("Phone: +1(555)-555-0100");
        chinatownDetails.add("{Office Hours By Appointment}");

        arlingtonDetails = new ArrayList();
        arlingtonDetails.add("ARLINGTON");
        arlingtonDetails.add("400 Sample Blvd");
        arlingtonDetails.add("Arlington, VA 00004");
        arlingtonDetails.add("Phone: +1(555) 555-0101");
        arlingtonDetails.add("{Office Hours By Appointment}");
        // The group fields point to the same lists rather than copies, so a change through either
        // name is seen through both.
        groupOneDetails = waldorfDetails;
        groupTwoDetails = dupontDetails;
        groupTwoExtraDetails = chinatownDetails;
        groupThreeDetails = arlingtonDetails;

        locationList = (ExpandableListView)findViewById(R.id.expandableListView);

        ArrayList groupList = new ArrayList<String>();
        groupList.add("MARYLAND");
        groupList.add("WASHINGTON, DC");
        groupList.add("VIRGINIA");

        HashMap detailList = new HashMap<String,ArrayList<String>>();

        // Every group shares one list holding a single empty entry
        ArrayList emptyList = new ArrayList<String>();
        // The single empty string gives each group a child count of one. One list object is shared
        // by all three keys.
        emptyList.add("");
        detailList.put(groupList.get(0),emptyList);
        detailList.put(groupList.get(1),emptyList);
        detailList.put(groupList.get(2),emptyList);


        LocationsExpandableAdapter adapter =  new LocationsExpandableAdapter(this, this, groupList, detailList);
        locationList.setAdapter(adapter);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Example with width 1080 px and density 2.0: left bound 1080 - (int)70.5 = 1010, right
        // bound 1080 - (int)10.5 = 1070. The indicator spans 60 px and ends 10 px from the edge,
        // and the +0.5 rounds to the nearest pixel.
        int width = metrics.widthPixels;

        // Place the group indicator near the right edge (dp converted to px)
        locationList.setIndicatorBounds(width - (int) (35.0F * getResources().getDisplayMetrics().density + 0.5F),
                width - (int) (5.0F * getResources().getDisplayMetrics().density + 0.5F));
    }

    @Override
    public final void onBackPressed(){

        super.onBackPressed();

        // Calls super first, then opens HomeDashboardView with CLEAR_TOP and SINGLE_TOP. These
        // flags reuse a dashboard already in the task and drop the activities above it, instead of
        // stacking a new one.
        Intent intent = new Intent(LocationsActivity.this, HomeDashboardView.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();

    }
}
