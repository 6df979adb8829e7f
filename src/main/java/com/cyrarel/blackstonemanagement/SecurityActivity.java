/*
 * Builds the guard's screen and loads its data. refresh shows one progress dialog and sends two
 * requests with the same staff user id: one for the shift status, answered through a
 * SecurityServerCallback, and one for the check points, answered through a CallbackDispatcher.
 * Both callbacks hold this activity. The clock-in and clock-out screens open with request code 1,
 * and a result carrying refresh true starts another refresh. showTags fills the list from
 * selectedProjects, which must be set before it is called.
 */
package com.cyrarel.blackstonemanagement;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import app.base.ActivityRef;
import app.base.CallbackDispatcher;
import app.ui.SecurityServerCallback;

/**
 * The guard's screen: whether a shift is open (and on which projects), the check points (Tags) of
 * the guard's projects, and the way to clock in, clock out and see past shifts.
 */
public class SecurityActivity extends ActivityRef {
    public static final int DEFAULT_FLAG = 0;
    public BlackstoneApp app;
    public ProgressDialog progressDialog;
    public JSONArray selectedProjects;
    /** The guard's projects and the ids of those the open shift is on ("" when none is open). */
    public String projects = "[]";
    public String clockedInProjects = "";
    public TextView statusText;
    public ListView tagList;
    public Button clockInButton;
    public Button clockOutButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        setTitle("Security");
        // refresh reads the staff user id and both server domains from this application object.
        app = (BlackstoneApp) getApplicationContext();
        progressDialog = new ProgressDialog(this);
        statusText = findViewById(R.id.security_status);
        tagList = findViewById(R.id.security_tags);
        clockInButton = findViewById(R.id.security_clock_in);
        clockOutButton = findViewById(R.id.security_clock_out);
        // Each button reads projects and clockedInProjects when it is tapped, not when the
        // listener is set. Until something replaces them they hold "[]" and "".
        clockInButton.setOnClickListener(v -> startActivityForResult(
                new Intent(this, ClockInProjectActivity.class).putExtra("projects", projects), 1));
        clockOutButton.setOnClickListener(v -> startActivityForResult(new Intent(this, ClockOutProjectActivity.class)
                .putExtra("projects", projects).putExtra("projects_selected", clockedInProjects), 1));
        findViewById(R.id.security_shifts).setOnClickListener(v -> startActivity(new Intent(this, SecurityShiftsActivity.class)));
        // Loads once on creation. Within this class the only other call comes after a clock screen
        // returns a result that asks for it.
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, a missing result intent or a result without the refresh flag leaves
        // the screen as it is.
        if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("refresh", false)) {
            refresh();
        }
    }

    /** Asks for the shift's status and the check points again. */
    public final void refresh() {
        progressDialog.setMessage("please wait...");
        // Both requests share this one dialog, and nothing in this method closes it.
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("USER_ID", app.getStaffUserId());
        params.put("device", "android");
        RestClient client = new RestClient(app.getDomain(), app.getExternalDomain());
        client.apiGetSecurityStatus(params, new SecurityServerCallback(this));
        // The same params map goes with both requests. The check points reply goes to a dispatcher
        // built with 6 and this activity.
        client.apiGetSecurityCheckPoints(params, new CallbackDispatcher(6, this));
    }

    /** The check points' names. */
    public final void showTags() {
        ArrayList<String> names = new ArrayList<>();
        // Each entry must be a JSON object. An entry without Name shows as an empty row, and an
        // empty array clears the list.
        for (int i = 0; i < selectedProjects.length(); i++) {
            names.add(selectedProjects.optJSONObject(i).optString("Name", ""));
        }
        tagList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
