/*
 * Shows one shift's log for the user id and date passed in the extras. onCreate binds an adapter
 * to the initially empty entries list, shows a progress dialog and requests the shift details. The
 * reply goes to a MultiCallback holding the dialog, 28 and this activity. Because the adapter
 * reads entries directly, any code that fills entries must also notify the adapter and set
 * emptyView's visibility.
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

import app.base.ActivityRef;
import app.callback.MultiCallback;
import app.ui.ShiftPositionClickListener;
import app.ui.StringPair;

/** One shift's log (extras date and user_id): each check point scanned and when. */
public class SecurityShiftDetailsActivity extends ActivityRef {
    public static final int DEFAULT_FLAG = 0;
    public BlackstoneApp app;
    /**
     * This is the same list object the adapter was built on. Every element must be a StringPair,
     * or the cast in getView fails.
     */
    public final ArrayList entries = new ArrayList();
    public ListView listView;
    public TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_list);
        // The date extra serves both as the screen title and as the request's date parameter.
        setTitle(getIntent().getStringExtra("date"));
        app = (BlackstoneApp) getApplicationContext();
        emptyView = findViewById(R.id.security_list_empty);
        listView = findViewById(R.id.security_list);
        listView.setAdapter(new ArrayAdapter(this, R.layout.shift_log_item, entries) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Context context = getContext();
                // Reuses a recycled row when one is given. Otherwise it inflates a new row without
                // attaching it to the list.
                View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.shift_log_item, parent, false);
                StringPair entry = (StringPair) entries.get(position);
                ((TextView) row.findViewById(R.id.e_shift_log_title)).setText(entry.first);
                ((TextView) row.findViewById(R.id.e_shift_log_subtitle)).setText(entry.second);
                return row;
            }
        });
        // Row taps are handled by a ShiftPositionClickListener.
        listView.setOnItemClickListener(new ShiftPositionClickListener());
        // The dialog is local and is passed to the callback, which keeps the only reference to it.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("please wait...");
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        // The shift is looked up by the caller's user_id extra, not by the app's staff user id.
        params.put("USER_ID", getIntent().getStringExtra("user_id"));
        params.put("date", getIntent().getStringExtra("date"));
        new RestClient(app.getDomain(), app.getExternalDomain()).apiGetSecurityShiftDetails(params, new MultiCallback(dialog, 28, this));
    }
}
