/*
 * Lists the signed-in guard's shifts. onCreate installs ShiftsAdapter over an empty list, shows a
 * progress dialog and requests the shifts for the app's staff user id. The reply goes to a
 * MultiCallback holding the dialog, 29 and this activity. Row taps go to an ItemClickListener
 * built with 12 and this activity. ShiftListUpdater reaches adapter and emptyView through this
 * activity to replace the rows and toggle the empty text.
 */
package com.cyrarel.blackstonemanagement;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.ItemClickListener;
import app.base.ActivityRef;
import app.callback.MultiCallback;
import app.ui.ShiftSummary;

/** The guard's shifts: a row per day with its check-in count; a row opens that shift's log. */
public class SecurityShiftsActivity extends ActivityRef {
    public BlackstoneApp app;
    public ShiftsAdapter adapter;
    public TextView emptyView;

    /** The shifts' rows. */
    public static final class ShiftsAdapter extends ArrayAdapter {
        /**
         * This is the same list the ArrayAdapter was built on, so clearing it, refilling it and
         * calling notifyDataSetChanged changes the rows. Every element must be a ShiftSummary.
         */
        public final ArrayList shifts;

        public ShiftsAdapter(Context context, ArrayList shifts) {
            super(context, R.layout.shift_list_item, shifts);
            this.shifts = shifts;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given. Otherwise it inflates a new row that is not
            // attached to the parent.
            View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.shift_list_item, parent, false);
            ShiftSummary shift = (ShiftSummary) shifts.get(position);
            ((TextView) row.findViewById(R.id.e_shift_list_date)).setText(shift.date);
            ((TextView) row.findViewById(R.id.e_shift_list_count)).setText(String.valueOf(shift.count));
            return row;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_list);
        setTitle("Shifts");
        app = (BlackstoneApp) getApplicationContext();
        emptyView = findViewById(R.id.security_list_empty);
        ListView list = findViewById(R.id.security_list);
        // The list starts empty, and rows appear only when the reply fills adapter.shifts.
        adapter = new ShiftsAdapter(this, new ArrayList());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new ItemClickListener(12, this));
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("please wait...");
        // This method shows the dialog but does not dismiss it; only the callback holds it
        // afterwards.
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("USER_ID", app.getStaffUserId());
        new RestClient(app.getDomain(), app.getExternalDomain()).apiGetSecurityShifts(params, new MultiCallback(dialog, 29, this));
    }
}
