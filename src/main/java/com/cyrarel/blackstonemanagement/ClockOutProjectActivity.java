/*
 * Shows which projects a shift covers and ends that shift. onCreate takes the full project list
 * ("projects", a JSON array) and the comma-separated ids in "projects_selected", and shows the
 * matching names joined by ", ". onClockOut follows the same permission flow as clock-in and asks
 * LocationClient for a fix, which AlertOkListener 0 receives. clockOut then posts the stored id
 * string, the notes and the coordinates to the check-in call with Type "OUT", and MultiCallback 11
 * handles the reply.
 */
package com.cyrarel.blackstonemanagement;

import app.base.ActivityRef;
import app.base.AlertParams;
import app.callbacks.DismissDialogListener;
import app.callbacks.MultiActionDialogListener;
import app.dialog.AlertDialogBuilder;
import app.location.LocationClient;
import androidx.core.app.ActivityCompat;
import app.ui.PermissionHelper;

import android.Manifest;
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClockOutProjectActivity extends ActivityRef {

    public static final int DEFAULT_INDEX = 0;

    public BlackstoneApp app = null;

    @BindView(R.id.m_security_project_list) TextView mSecurityProjectList;
    @BindView(R.id.m_clock_out_notes) EditText mClockOutNotes;
    @BindView(R.id.m_clock_out_start) Button mClockOutStart;

    public LocationClient locationClient;

    /**
     * The "projects_selected" extra exactly as received, for example "4,9". clockOut sends it
     * unchanged, or sends an empty string when it is null.
     */
    public String selectedProjectsText;
    public ArrayList selectedProjectIds;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(2131558452);
        ButterKnife.bind(this);

        setTitle("Clock Out");

        app = (BlackstoneApp) getApplicationContext();
        locationClient = new LocationClient(this);

        getSupportBar().setHomeAsUpEnabled(true);
        getSupportBar().refreshDisplay();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            String projects = extras.getString("projects");
            selectedProjectsText = extras.getString("projects_selected");

            selectedProjectIds = new ArrayList();

            String projectName = "";

            try {
                JSONArray response = new JSONArray(projects);

                // For each selected id, scans the list for the object whose numeric ProjectID
                // equals it and appends that name; an id with no match adds nothing. For example,
                // "4,9" over projects 4 "Dock" and 9 "Yard" shows "Dock, Yard". Each id must be a
                // bare integer, because " 9" with a space does not parse.
                if (selectedProjectsText != null) {
                    String[] selectedIds = selectedProjectsText.split(",");
                    for (int i = 0; i < selectedIds.length; ++i) {

                        String selectedId = selectedIds[i];
                        for (int j = 0; j < response.length(); ++j) {

                            JSONObject jsonObject = response.optJSONObject(j);
                            selectedProjectIds.add(selectedId);

                            if (jsonObject.optInt("ProjectID") != Integer.parseInt(selectedId)) {

                                continue;
                            }

                            // Puts the separator only between names, never before the first.
                            if (projectName.length() != 0)
                                projectName += ", ";

                            projectName += jsonObject.optString("ProjectName", "");
                            break;
                        }
                    }
                }

            } catch (JSONException e) {

                // A "projects" string that isn't a JSON array fails before the loop, so
                // projectName stays empty.
                e.printStackTrace();
            }

            // Set even when nothing matched, which replaces any text the layout had with an empty
            // label.
            mSecurityProjectList.setText(projectName);
        }
    }

    @OnClick(2131361942)
    public void onClockOut() {

        // Same permission checks as clock-in. Here the rationale dialog's "Open Settings" goes to
        // MultiActionDialogListener 4 and "Cancel" to DismissDialogListener 5.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ( PermissionHelper.checkFineLocationPermission(this)
                    !=
                    PackageManager.PERMISSION_GRANTED

                    &&

                    PermissionHelper.checkCoarseLocationPermission(this)
                            !=
                            PackageManager.PERMISSION_GRANTED

            ) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {

                    AlertDialogBuilder builder = new AlertDialogBuilder(this);
                    AlertParams params = (AlertParams) builder.params;
                    params.title = "Permission required";
                    params.message = "Harbor need access to your location to complete this operation.";
                    builder.setPositive("Open Settings", new MultiActionDialogListener(4, this));
                    builder.setNegative("Cancel", new DismissDialogListener(5));
                    params.cancelable = false;
                    builder.create().show();

                } else {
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
                locationClient.requestLocation().addSuccessListener(this, new AlertOkListener(this, 0));
            }

        } else {
            locationClient.requestLocation().addSuccessListener(this, new AlertOkListener(this, 0));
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

    /** Ends the shift on its projects at the given fix, with the notes; the reply is MultiCallback 11's. */
    public final void clockOut(Location location) {
        // A null fix ends here with a dialog, and nothing is sent.
        if (location == null) {
            DialogUtils.showCloseDialog(this, "Location", "Unable to get your location.");
            return;
        }
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("please wait...");
        dialog.setCancelable(false);
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("USER_ID", app.getStaffUserId());
        // Unlike clock-in, there is no check for an empty selection: a missing extra sends an
        // empty Projects value.
        params.put("Projects", selectedProjectsText == null ? "" : selectedProjectsText);
        params.put("Type", "OUT");
        // Notes are sent as typed and may be empty.
        params.put("Notes", mClockOutNotes.getText().toString());
        params.put("Latitude", String.valueOf(location.getLatitude()));
        params.put("Longitude", String.valueOf(location.getLongitude()));
        new RestClient(app.getDomain(), app.getExternalDomain()).apiPostSecurityCheckIn(params, new MultiCallback(dialog, 11, this));
    }
}
