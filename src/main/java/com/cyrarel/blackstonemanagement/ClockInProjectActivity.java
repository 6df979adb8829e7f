/*
 * Lists the projects passed in the "projects" extra as a JSON array and lets the user mark them
 * through ClockInProjectItemClickListener. It then clocks in the marked ones. submit first shows a
 * confirmation dialog when the user data has "SecurityReminders" set to "True"; otherwise it goes
 * straight to checkLocationPermissionAndClockIn. That method makes sure location permission is
 * held, then asks LocationClient for a fix, which CallbackDispatcher 0 receives. clockIn reads the
 * adapter's selection array, index by index against its items, and posts the check-in through
 * RestClient, with MultiCallback 10 handling the reply.
 */
package com.cyrarel.blackstonemanagement;

import app.base.ActivityRef;
import app.base.AlertParams;
import app.callbacks.DismissDialogListener;
import app.dialog.AlertDialogBuilder;
import app.location.LocationClient;
import androidx.core.app.ActivityCompat;
import app.base.CallbackDispatcher;
import app.ui.ClockInDialogListener;
import app.ui.PermissionHelper;
import app.ui.ProjectListAdapter;
import app.ui.PropertyItem;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.app.ProgressDialog;
import android.location.Location;
import android.os.Bundle;

import java.util.HashMap;

import app.callback.MultiCallback;
import app.util.DialogUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClockInProjectActivity extends ActivityRef {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds the project items and a parallel selections array; clockIn treats an entry of 1 as
     * selected.
     */
    public ProjectListAdapter projectAdapter;
    public BlackstoneApp app = null;

    @BindView(R.id.m_project_list) ListView mProjectList;
    @BindView(R.id.m_clock_in_start) Button mClockInStart;

    public LocationClient locationClient;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(2131558451);
        ButterKnife.bind(this);

        setTitle("Clock In");

        app = (BlackstoneApp) getApplicationContext();
        locationClient = new LocationClient(this);

        getSupportBar().setHomeAsUpEnabled(true);
        getSupportBar().refreshDisplay();

        Bundle extras = getIntent().getExtras();
        // Without extras, no adapter or click listener is set on the list.
        if (extras != null) {

            String projects = extras.getString("projects");
            JSONArray response = null;
            try {
                response = new JSONArray(projects);

                ArrayList<PropertyItem> projectsList = new ArrayList<PropertyItem>();

                for (int i = 0; i < response.length(); ++i) {

                    PropertyItem item = new PropertyItem();
                    // ProjectID is read as a string and parsed, so it must hold a decimal integer;
                    // for example, "42" gives id 42. ProjectName falls back to an empty string.
                    item.id = (int) Integer.parseInt(response.optJSONObject(i).optString("ProjectID", ""));
                    item.name = response.optJSONObject(i).optString("ProjectName", "");
                    projectsList.add(item);
                }

                Context context = this.getApplicationContext();
                ProjectListAdapter adapter = new ProjectListAdapter(
                        context,
                        2131558549,
                        projectsList
                );
                // The fields are assigned directly after the constructor. selections gets one slot
                // per project, each starting at 0 (unselected), so its indices line up with items.
                adapter.items = projectsList;
                adapter.context = context;
                // Every project starts unselected
                adapter.selections = new int[projectsList.size()];
                for (int j = 0; j < projectsList.size(); ++j) {
                    adapter.selections[j] = 0;
                }
                projectAdapter = adapter;

                mProjectList.setAdapter(projectAdapter);
                // Taps on rows go to ClockInProjectItemClickListener, which holds this activity.
                mProjectList.setOnItemClickListener(new ClockInProjectItemClickListener(ClockInProjectActivity.this));

            } catch (JSONException e) {

                // A "projects" string that isn't a JSON array stops before any adapter is
                // attached, so the list stays empty.
                e.printStackTrace();
            }
        }
    }

    /**
     * Linked by the view binding to the start button's click.
     */
    @OnClick(2131361940)
    public void submit() {

        boolean remindersEnabled = false;
        try {
            // A missing key, any value other than the exact "True", or user data that fails to
            // parse all mean no reminders, so the confirmation dialog is skipped.
            remindersEnabled = new JSONObject(app.getUserData()).optString("SecurityReminders", "False").equals("True");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (remindersEnabled) {

            String message = "This action will start your shift. You are required to scan a check point every 45 minutes.After 1 hour of inactivity you will be automatically Clocked Out of the system and your shift will be ended.";

            AlertDialogBuilder dlgAlert  = new AlertDialogBuilder(this);
            AlertParams params = (AlertParams) dlgAlert.params;
            params.title = "Clock In?";
            params.message = message;
            // Only the Yes button continues, through ClockInDialogListener 0; No goes to
            // DismissDialogListener 3.
            dlgAlert.setPositive("Yes", new ClockInDialogListener(this, 0));
            dlgAlert.setNegative("No", new DismissDialogListener(3));
            dlgAlert.show();

        } else {
            checkLocationPermissionAndClockIn();
        }
    }

    public final void checkLocationPermissionAndClockIn() {
        // Runtime permissions begin at Android M; on older versions the fix is requested directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks only when neither fine nor coarse location is granted, so either one alone is
            // enough to go on to the location request.
            if ( PermissionHelper.checkFineLocationPermission(this)
                    !=
                    PackageManager.PERMISSION_GRANTED
                    &&
                    PermissionHelper.checkCoarseLocationPermission(this)
                            !=
                            PackageManager.PERMISSION_GRANTED
            ) {

                // After an earlier denial, this explains why and offers settings through
                // ClockInDialogListener 1 instead of asking again. The dialog can't be cancelled
                // without choosing a button.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {

                    AlertDialogBuilder builder = new AlertDialogBuilder(this);
                    AlertParams params = (AlertParams) builder.params;
                    params.title = "Permission required";
                    params.message = "Harbor need access to your location to complete this operation.";
                    builder.setPositive("Open Settings", new ClockInDialogListener(ClockInProjectActivity.this, 1));
                    builder.setNegative("Cancel", new DismissDialogListener(4));
                    params.cancelable = false;
                    builder.create().show();

                } else {
                    // Asks for both permissions at once under request code 1. Granting either one
                    // satisfies the check above on the next tap.
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            },
                            1
                    );
                }


            } else {
                locationClient.requestLocation().addSuccessListener(this, new CallbackDispatcher(0, this));
            }

        } else {
            locationClient.requestLocation().addSuccessListener(this, new CallbackDispatcher(0, this));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /** Starts the shift on the picked projects at the given fix; the reply is MultiCallback 10's. */
    public final void clockIn(Location location) {
        // A null fix ends here with a dialog, and no request is sent.
        if (location == null) {
            DialogUtils.showCloseDialog(this, "Location", "Unable to get your location.");
            return;
        }
        // Joins the ids of entries marked 1 with commas and no leading comma. For example,
        // selections [1,0,1] over ids 4, 7 and 9 give "4,9".
        StringBuilder projects = new StringBuilder();
        for (int i = 0; i < projectAdapter.selections.length; i++) {
            if (projectAdapter.selections[i] == 1) {
                projects.append(projects.length() == 0 ? "" : ",").append(((PropertyItem) projectAdapter.items.get(i)).id);
            }
        }
        // With nothing selected, nothing is sent and the progress dialog is never shown.
        if (projects.length() == 0) {
            DialogUtils.showCloseDialog(this, "", "Select a project.");
            return;
        }
        // Not cancellable. It is handed to MultiCallback 10 together with this activity, so the
        // reply handler has it.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("please wait...");
        dialog.setCancelable(false);
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("USER_ID", app.getStaffUserId());
        params.put("Projects", projects.toString());
        // Clock-out posts to the same apiPostSecurityCheckIn call with Type "OUT"; this field is
        // what separates the two.
        params.put("Type", "IN");
        params.put("Latitude", String.valueOf(location.getLatitude()));
        params.put("Longitude", String.valueOf(location.getLongitude()));
        new RestClient(app.getDomain(), app.getExternalDomain()).apiPostSecurityCheckIn(params, new MultiCallback(dialog, 10, this));
    }
}
