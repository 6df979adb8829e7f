/*
 * Shows one maintenance request passed in as JSON and lets staff edit its schedule, status, fee
 * and note fields, then posts the edits back. onCreate parses the "data" extra into requestJson
 * and fills the read-only labels and editable inputs from it. It also wires the spinner and picker
 * listeners and enqueues two background GET requests keyed by the request and project IDs.
 * loadAttachmentUrls merges documentsJson with selectedFiles into one URL array and hands it to a
 * TaskRunner on the UI thread. The submit menu item gathers every input, selectedStatus and each
 * selected file into one multipart POST, but only when requestJson was parsed, since the views are
 * looked up only in that case.
 */
package com.cyrarel.blackstonemanagement;

import app.util.StorageUtils;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.e0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.base.ActivityRef;
import app.base.CallbackDispatcher;
import app.base.MultiplexCallback;
import app.broadcast.TaskRunner;
import app.callback.MultiCallback;
import app.reactive.ApiResponseHandler;
import app.ui.ActionClickListener;
import app.ui.DatePickerListener2;
import app.ui.FileAddedListener;
import app.ui.MaintenanceNotesClickListener;
import app.ui.MaintenanceTimeClickListener;
import app.ui.RequestUtils;
import app.ui.RestClient;
import app.ui.SpinnerSelectionListener;
import app.ui.TimePickedListener;

import logging.LogHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaintenanceDetailsActivity extends ActivityRef {
    /**
     * Stays null when the extra is missing or unparsable; every view lookup and both server calls
     * in onCreate depend on it being set.
     */
    public JSONObject requestJson = null;
    /**
     * Not assigned anywhere in this class; loadAttachmentUrls treats null as having no server-side
     * documents.
     */
    public JSONArray documentsJson = null;
    public JSONArray notesJson = null;

    /**
     * Used as the ProgressDialog style on submit, where 0 is the value of
     * ProgressDialog.STYLE_SPINNER.
     */
    public static final int NO_FLAGS = 0;
    /**
     * These inputs are assigned only inside the requestJson check in onCreate, so they stay null
     * when no request was loaded.
     */
    public EditText notesInput, dateInput, timeFromInput, timeToInput, materialsFeeInput,
            materialsDescriptionInput, laborFeeInput, timeWorkedInput, laborCostInput;

    public CheckBox noLaborFeeCheck;

    public BlackstoneApp app = null;

    public RecyclerView documentsList;
    public FileAddedListener documentAdapter;
    public FileAddedListener noteAdapter;
    public TextView hiddenLink;

    /**
     * Holds file path strings; each is cast to String when read, so any other element type would
     * throw ClassCastException.
     */
    public final ArrayList selectedFiles = new ArrayList();
    /**
     * Starts empty and is sent unchanged as the Status parameter on submit.
     */
    public String selectedStatus = "";
    public MultiplexCallback requestHelper;

    // Server-side documents come first, followed by the locally selected files.
    public final void loadAttachmentUrls() {
        String[] fileUrls;
        int index = 0;
        if (documentsJson == null) {
            fileUrls = new String[selectedFiles.size()];
        } else {
            // Sized for both sources: for example, 2 documents and 1 selected file give a length
            // of 3, with the document URLs at 0 and 1 and the file at 2.
            fileUrls = new String[documentsJson.length() + selectedFiles.size()];
            for (int i = 0; i < documentsJson.length(); i++) {
                // This is string concatenation, not addition, so index 0 with 3 documents logs
                // "03".
                Log.e("MaintenanceApp", "" + index + documentsJson.length());
                JSONObject documentItem = documentsJson.optJSONObject(i);
                // Entries that are not JSON objects are skipped without advancing index, so their
                // slots remain null at the end of the array.
                if (documentItem != null) {
                    fileUrls[index++] = "https://www.portal.example/upload/MaintenanceRequestDocuments/"
                            + documentItem.optString("DocumentName", "");
                }
            }
        }
        // index continues from where the document loop stopped, which keeps local files after the
        // server files.
        for (int i = 0; i < selectedFiles.size(); i++) {
            Log.e("MaintenanceApp", "" + index);
            fileUrls[index++] = (String) selectedFiles.get(i);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // runOnUiThread runs the TaskRunner at once when already on the main thread and posts it
        // otherwise, so this method can be called from any thread.
        runOnUiThread(new TaskRunner(this, fileUrls, layoutManager, 14));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_details);
        setTitle(getResources().getString(R.string.maintenance_request_label));

        // The cast requires the application class to be BlackstoneApp; any other type throws
        // ClassCastException.
        app = (BlackstoneApp) getApplicationContext();

        Bundle args = getIntent().getExtras();
        if (args != null) {
            String data = args.getString("data");
            // A malformed string is only printed, leaving requestJson null, so the rest of
            // onCreate skips filling the screen.
            try {
                requestJson = new JSONObject(data);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        // Created before the requestJson check, so it exists even when no request was loaded.
        requestHelper = new MultiplexCallback(this, new FileAddedListener(this));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        if (requestJson != null) {
            TextView projectNameText = findViewById(R.id.projectName);
            projectNameText.setText(requestJson.optString("ProjectName"));

            TextView tenantNameText = findViewById(R.id.tenantName);
            tenantNameText.setText(requestJson.optString("FirstName", "") + " " + requestJson.optString("LastName", ""));

            TextView projectAddressText = findViewById(R.id.projectAddress);
            projectAddressText.setText(LogHelper.newBuilder(LogHelper.combine(requestJson.optString("Address1", "") + " " + requestJson.optString("Address2", ""), "\n")).append(requestJson.optString("City")).append(", ").append(requestJson.optString("State")).append(", ").append(requestJson.optString("ZipCode")).toString());

            TextView tenantPhoneText = findViewById(R.id.tenantPhoneNumber);
            tenantPhoneText.setText(requestJson.optString("Phone"));

            TextView requestTypeText = findViewById(R.id.requestType);
            requestTypeText.setText(requestJson.optString("TypeOfWork"));

            TextView requestDescText = findViewById(R.id.workDescription);
            requestDescText.setText(requestJson.optString("DescriptionOfWork"));

            TextView requestDateText = findViewById(R.id.requestDate);
            requestDateText.setText(requestJson.optString("Date"));

            TextView requestIdText = findViewById(R.id.requestID);
            requestIdText.setText(requestJson.optString("MaintenanceRequestID"));

            Spinner statusSpinner = findViewById(R.id.statusSpinner);
            String[] statuses = new String[]{"Open", "In Progress", "Appointment Scheduled", "Reschedule Appointment", "Hold - For Bid Approval", "Hold - For Parts", "Hold", "Denied", "Closed"};
            statusSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, statuses));
            // statusIndex always equals i at the comparison. For example, status "Hold" selects
            // position 6, while a missing or unlisted status leaves the spinner on its default
            // first entry, "Open".
            int statusIndex = 0;
            for (int i = 0; i < statuses.length; i++) {
                if (statuses[i].equals(requestJson.optString("Status"))) {
                    statusSpinner.setSelection(statusIndex);
                    break;
                }
                statusIndex++;
            }
            statusSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, statuses, 0));

            dateInput = findViewById(R.id.dateInput);
            Calendar calendar = Calendar.getInstance();
            DatePickerListener2 datePicker = new DatePickerListener2(this, 1, calendar);
            dateInput.setOnClickListener(new ActionClickListener(this, datePicker, calendar, 1));

            timeFromInput = findViewById(R.id.timeFromInput);
            Calendar calendar2 = Calendar.getInstance();
            TimePickedListener timePicker = new TimePickedListener(this, 0);
            timeFromInput.setOnClickListener(new MaintenanceTimeClickListener(this, timePicker, calendar2, 0));

            timeToInput = findViewById(R.id.timeToInput);
            Calendar calendar3 = Calendar.getInstance();
            TimePickedListener timePicker2 = new TimePickedListener(this, 1);
            timeToInput.setOnClickListener(new MaintenanceTimeClickListener(this, timePicker2, calendar3, 1));

            documentsList = findViewById(R.id.documentsList);
            documentAdapter = new FileAddedListener(this);
            noteAdapter = new FileAddedListener(this);

            ImageButton addNoteButton = findViewById(R.id.addNoteButton);
            addNoteButton.setOnClickListener(new MaintenanceNotesClickListener(this, 0));

            hiddenLink = findViewById(R.id.hiddenLink);
            // Starts hidden; its click listener is attached now so it responds as soon as the view
            // is shown.
            hiddenLink.setVisibility(View.GONE);
            hiddenLink.setOnClickListener(new MaintenanceNotesClickListener(this, 1));

            notesInput = findViewById(R.id.notesInput);
            notesInput.setText(requestJson.optString("Notes", ""));

            // Returns the same view as the earlier lookup; from here on the inputs are filled with
            // the saved values after their listeners are attached.
            dateInput = findViewById(R.id.dateInput);
            String dateValue = requestJson.optString("mDate", "");
            // On Android, optString returns the text "null" for a JSON null, so that case is
            // blanked here; the other inputs have no such check.
            if (dateValue.equals("null")) {
                dateInput.setText("");
            } else {
                dateInput.setText(requestJson.optString("mDate", ""));
            }

            timeFromInput = findViewById(R.id.timeFromInput);
            timeFromInput.setText(requestJson.optString("MaintenanceTimeFrom", ""));

            timeToInput = findViewById(R.id.timeToInput);
            timeToInput.setText(requestJson.optString("MaintenanceTimeTo", ""));

            materialsFeeInput = findViewById(R.id.materialsFeeInput);
            materialsFeeInput.setText(requestJson.optString("MaterialsFee", ""));

            materialsDescriptionInput = findViewById(R.id.materialsDescriptionInput);
            materialsDescriptionInput.setText(requestJson.optString("MaterialsDescription", ""));

            laborFeeInput = findViewById(R.id.laborFeeInput);
            laborFeeInput.setText(requestJson.optString("LaborFee", ""));

            timeWorkedInput = findViewById(R.id.timeWorkedInput);
            timeWorkedInput.setText(requestJson.optString("TimeWorkedForLabor", ""));

            laborCostInput = findViewById(R.id.laborCostInput);
            laborCostInput.setText(requestJson.optString("LaborCostsPerHour", ""));

            noLaborFeeCheck = findViewById(R.id.noLaborFeeCheck);

            // Both calls use three-minute connect and read timeouts and run asynchronously through
            // enqueue, so onCreate returns before either responds, and the two may finish in any
            // order.
            OkHttpClient client = e0_2.q(e0_2.p(app).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));
            HashMap params = new HashMap();
            params.put("version", app.getResourceText());
            // The IDs default to "0" when they are absent from the request JSON.
            params.put("MaintenanceID", requestJson.optString("MaintenanceRequestID", "0"));
            params.put("ProjectID", requestJson.optString("ProjectID", "0"));

            ApiResponseHandler documentsHandler = new ApiResponseHandler(4, this);
            Request request = RestClient.buildGetRequest("https://www.portal.example/api//getMaintenanceDocuments.aspx", params);
            client.newCall(request).enqueue(documentsHandler);

            OkHttpClient client2 = e0_2.q(new OkHttpClient.Builder().connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));
            HashMap params2 = new HashMap();
            params2.put("version", app.getResourceText());
            // Unlike the document query, the notes query also sends the staff user ID.
            params2.put("UserID", app.getStaffUserId());
            params2.put("MaintenanceID", requestJson.optString("MaintenanceRequestID", "0"));
            params2.put("ProjectID", requestJson.optString("ProjectID", "0"));

            CallbackDispatcher notesHandler = new CallbackDispatcher(4, this);
            Request request2 = RestClient.buildGetRequest("https://www.portal.example/api//getMaintenanceNotes.aspx", params2);
            client2.newCall(request2).enqueue(notesHandler);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.maintenance_details, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Cached files are cleared before the superclass teardown runs.
        StorageUtils.clearCacheFiles(getApplicationContext());
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.submit_btn && requestJson != null) {
            HashMap params = new HashMap();
            // Indeterminate and non-cancelable, and nothing in this method dismisses it; it is
            // passed to the MultiCallback that receives the response.
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait... ");
            progressDialog.setProgressStyle(NO_FLAGS);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();

            params.put("version", app.getResourceText());
            // Missing IDs default to "" here, not to the "0" used by the fetches in onCreate.
            params.put("requestID", requestJson.optString("MaintenanceRequestID", ""));
            params.put("ProjectID", requestJson.optString("ProjectID", ""));
            params.put("UserID", app.getStaffUserId());
            params.put("Status", selectedStatus);
            e0_2.s(notesInput, params, "Notes");
            e0_2.s(dateInput, params, "mDate");
            e0_2.s(materialsFeeInput, params, "MaterialsFee");
            e0_2.s(materialsDescriptionInput, params, "MaterialsDescription");
            e0_2.s(laborFeeInput, params, "LaborFee");
            e0_2.s(timeWorkedInput, params, "TimeWorkedForLabor");
            e0_2.s(laborCostInput, params, "LaborCostsPerHour");
            // The checkbox state is sent as the strings "yes" or "no" rather than as a boolean.
            params.put("NoLaborFee", noLaborFeeCheck.isChecked() ? "yes" : "no");
            e0_2.s(timeFromInput, params, "MaintenanceTimeFrom");
            e0_2.s(timeToInput, params, "MaintenanceTimeTo");
            if (selectedFiles.size() > 0) {
                for (int i = 0; i < selectedFiles.size(); i++) {
                    // Adds one parameter per selected file, with a key built from the file's
                    // position by RequestUtils.appendInt.
                    params.put(RequestUtils.appendInt(i, "file"), (String) selectedFiles.get(i));
                }
            }

            OkHttpClient client = e0_2.q(e0_2.p(app).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));
            MultiCallback multiCallback = new MultiCallback(16, this, progressDialog, false);

            Request request = RestClient.buildMultipartRequest("https://www.portal.example/api/".concat("/UpdateMaintenanceRequest_new.aspx"), params);
            client.newCall(request).enqueue(multiCallback);
        }
        // Every branch, including home and submit, still falls through to the superclass and
        // returns its result.
        return super.onOptionsItemSelected(item);
    }
}
