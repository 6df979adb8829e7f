/*
 * Manages registered license plates. onCreate reads counts, a balance and a flag from default
 * shared preferences and trims the owner portal token to a session id. It then binds a
 * RecyclerView to an ItemAdapter over the licenses list and calls loadLicenses, which runs a
 * DalvaTroFetchTask on its own single-thread executor. refreshLicenses replaces the list contents
 * and switches between the list and an empty message. showLicenseDialog and showAddLicenseDialog
 * build the same custom dialog with submit and dismiss listeners, and submitLicense sends a plate
 * as an asynchronous GET whose reply goes to LicensePlateCallback. When registered licenses are
 * off or the parking count is 0, the license section is hidden and the add link is repurposed
 * according to the pool pass balance.
 */
package com.cyrarel.blackstonemanagement.dalvatro;

import app.dialog.AlertDialogBuilder;

import app.listeners.ItemAdapter;
import app.listeners.SubmitClickListener;

import app.util.ToolbarHelper;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.e0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import compat.DrawableLoader;

import app.base.AlertParams;
import app.base.AppDialog;
import app.base.ActivityRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;
import app.base.CallbackDispatcher;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.dalvatro.DalvaTroButtonListener;
import app.dalvatro.DialogDismissListener;
import app.dalvatro.LicensePlateSubmitListener;
import app.dalvatro.DalvaTroFetchTask;
import app.dalvatro.LicensePlateCallback;

public class DalvaTroActivity extends ActivityRef {

    /**
     * Passed as the last argument to LicensePlateCallback in submitLicense.
     */
    public static final int DEFAULT_FLAG = 0;
    public boolean stateFlag = false;
    // View and state variables
    public TextView newLicenseText;
    public RecyclerView licenseList;
    // UI elements
    public TextView emptyMessage, licenseLimitText;
    public ItemAdapter licenseAdapter;
    public LinearLayout licenseSection;
    // Data lists
    public ArrayList licenses;
    // Session and configuration
    public String sessionId;
    public BlackstoneApp app;
    // Preference Data
    public String poolPassBalanceMessage, noPassesMessage, noPlatesMessage, registeredLicensesEnabled;
    public Integer parkingCount, towLicenseCount, registeredLicenseCount;
    public Double poolPassBalance, poolPassPrice;
    public Button dalvaTroButton, registeredLicensesButton;

    // Refreshes the list of registered license plate
    public final void refreshLicenses(List newLicensePlates) {
        // The list is cleared and refilled in place rather than reassigned, because it is the same
        // object onCreate handed to licenseAdapter; notifyDataSetChanged then makes the
        // RecyclerView rebind every row.
        licenses.clear();
        licenses.addAll(newLicensePlates);
        licenseAdapter.notifyDataSetChanged();

        // An empty result, e.g. zero plates, hides the RecyclerView and shows the empty message
        // with its text set here; otherwise the message is hidden and the list shown.
        if (newLicensePlates.isEmpty()) {
            emptyMessage.setVisibility(View.VISIBLE);
            emptyMessage.setText("No Registered License Plates");
            licenseList.setVisibility(View.GONE);
        } else {
            emptyMessage.setVisibility(View.GONE);
            licenseList.setVisibility(View.VISIBLE);
        }
    }

    // Loads the list of registered licenses on a background thread
    public final void loadLicenses(String sessionId) {
        // A new single-thread executor is created on each call, so the fetch runs off the UI
        // thread while the caller carries on.
        Executor executor = Executors.newSingleThreadExecutor();

        // The spinner is made visible before the task is queued and is handed to DalvaTroFetchTask
        // together with this activity and the session id.
        ProgressBar spinner = findViewById(R.id.loadingProgress);
        spinner.setVisibility(View.VISIBLE);

        executor.execute(new DalvaTroFetchTask(
                this,
                sessionId,
                spinner
        ));
    }

    // Shows dialog for adding or removing a license plate
    public final void showLicenseDialog(String action, String licensePlate) {
        // The view is inflated without a parent and set on the builder's params before create(),
        // so the built dialog uses this layout.
        final View customView = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        final AlertDialogBuilder builder = new AlertDialogBuilder(this);
        ((AlertParams) builder.params).view = customView;
        final AppDialog dialog = builder.create();
        final EditText enterLicenseText = customView.findViewById(R.id.editTextDialogUserInput);
        final Button submitLicenseBtn = customView.findViewById(R.id.dialogButtonOK);
        final Button dialogCancelBtn = customView.findViewById(R.id.dialogButtonCancel);
        final TextView headerDialog = customView.findViewById(R.id.headerData);
        final LinearLayout containerLayout = customView.findViewById(R.id.dialogContainer);
        final LinearLayout actionLayout = customView.findViewById(R.id.dialogActions);
        final TextView processingMessage = customView.findViewById(R.id.processing_message);
        processingMessage.setText("Please wait... We're processing your request");
        // action picks the layout: "Add" shows an empty input box, and "Remove" hides it and shows
        // a confirmation message instead; any other value leaves the layout as inflated, with no
        // header text set here.
        if ("Add".equals(action)) {
            headerDialog.setText("Add License Plate");
            enterLicenseText.setVisibility(View.VISIBLE);
            submitLicenseBtn.setText("Add");
            enterLicenseText.setText("");
        } else if ("Remove".equals(action)) {
            headerDialog.setText("Confirm Removal");
            submitLicenseBtn.setText("Remove");
            enterLicenseText.setVisibility(View.GONE);
            TextView headerMessage = customView.findViewById(R.id.message);
            headerMessage.setVisibility(View.VISIBLE);
            headerMessage.setText("Are you sure you want to remove this license plate");
        }
        // Set up button click listeners
        submitLicenseBtn.setOnClickListener(new LicensePlateSubmitListener(this, action, enterLicenseText, licensePlate, containerLayout, actionLayout, dialog));

        dialogCancelBtn.setOnClickListener(new DialogDismissListener(dialog, 1));
        // show() comes last so the texts and both listeners are in place before the dialog
        // appears.
        dialog.show();
    }

    // Shows dialog for adding a new license plate
    public final void showAddLicenseDialog() {
        // Builds the same custom dialog as showLicenseDialog but always in add mode, using
        // SubmitClickListener in place of LicensePlateSubmitListener and with no existing plate
        // passed in.
        final View customView = getLayoutInflater().inflate(R.layout.custom_dialog, null);

        final AlertDialogBuilder builder = new AlertDialogBuilder(this);
        ((AlertParams) builder.params).view = customView;
        final AppDialog dialog = builder.create();

        final EditText enterLicenseText = customView.findViewById(
                R.id.editTextDialogUserInput
        );
        final Button submitLicenseBtn = customView.findViewById(
                R.id.dialogButtonOK
        );
        final Button dialogCancelBtn = customView.findViewById(
                R.id.dialogButtonCancel
        );
        final TextView headerDialog = customView.findViewById(
                R.id.headerData
        );
        final LinearLayout containerLayout = customView.findViewById(R.id.dialogContainer);
        final LinearLayout actionLayout = customView.findViewById(R.id.dialogActions);
        final TextView processingMessage = customView.findViewById(R.id.processing_message);
        processingMessage.setText("Please wait... We're processing your request ");
        headerDialog.setText("Add Licence Plate");
        // SubmitClickListener gets the input box, both layouts and the dialog, mirroring the Add
        // case of showLicenseDialog.
        submitLicenseBtn.setOnClickListener(new SubmitClickListener(this, enterLicenseText, containerLayout, actionLayout, dialog, 1));

        dialogCancelBtn.setOnClickListener(new DialogDismissListener(dialog, 0));

        dialog.show();
    }

    // Sends the entered license plate to the portal
    public final void submitLicense(String licenseNumber, AppDialog dialog, LinearLayout containerLayout) {

        // A new client is built on each call, with 3-minute connect and read timeouts.
        final OkHttpClient client = e0_2.q(e0_2.p(this.app)
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES));
        // The session id, the plate and a fixed OS tag are passed to RestClient.buildGetRequest
        // along with the endpoint URL; a HashMap keeps no key order.
        Map<String, String> params = new HashMap<>();
        params.put("SessionID", sessionId);
        params.put("LicensePlate", licenseNumber);
        params.put("OS", "Android");

        final String url =  "https://www.propertyportal.example/" + "api/" + "portaldata.aspx?Request_Type=SubmitLicense";
        final Request request = RestClient.buildGetRequest(url, params);

        // enqueue runs the call on OkHttp's own threads and returns at once; the outcome reaches
        // LicensePlateCallback along with the container layout and the dialog.
        client.newCall(request).enqueue(new LicensePlateCallback(this, containerLayout, dialog, DEFAULT_FLAG));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_parkingpassef);

        // Initialize session and configuration
        this.app = (BlackstoneApp) getApplicationContext();
        this.sessionId = this.app.getOwnerPortalToken();

        // Keep only the part before the first underscore
        if (this.sessionId.contains("_")) {
            String[] sessionParts = this.sessionId.split("_");

            // split drops trailing empty strings, so "abc_" gives one part and stays as is, while
            // "abc_123_x" gives three parts and becomes "abc".
            if (sessionParts.length > 1) {
                this.sessionId = sessionParts[0];
            }
        }

        // With none of these keys stored, counts are 0 and the flag is an empty string, so the
        // limit text reads 0 and the hidden-section branch at the end is taken.
        this.registeredLicenseCount = PreferenceManager.getDefaultSharedPreferences(this.app)
                .getInt("registeredLicenses", 0);
        this.towLicenseCount = PreferenceManager.getDefaultSharedPreferences(this.app)
                .getInt("towLicenseCount", 0);
        this.registeredLicensesEnabled = PreferenceManager.getDefaultSharedPreferences(this.app)
                .getString("registeredLicensesEnabled", "");
        this.parkingCount = PreferenceManager.getDefaultSharedPreferences(this.app)
                .getInt("parkingCount", 0);
        // Stored as a float and widened to double so it can be compared with poolPassPrice below.
        this.poolPassBalance = (double) PreferenceManager.getDefaultSharedPreferences(this.app)
                .getFloat("poolPassBalance", (float) 0.0);
        this.poolPassPrice = this.app.getAccountBalance();
        this.poolPassBalanceMessage = PreferenceManager.getDefaultSharedPreferences(this.app.getApplicationContext())
                .getString("poolPassBalanceMessage", "");
        Log.d("getParkingCount","getParkingCount" + this.parkingCount);
        Log.d("getParkingCount","getTowLicenseCount" + this.towLicenseCount);
        this.app.getPreferredProjectList();

        // Set up UI section
        this.licenseList = this.findViewById(R.id.listViewLicense);
        this.emptyMessage = this.findViewById(R.id.emptyMessage);
        this.licenseSection = (LinearLayout) this.findViewById(R.id.LinearlayoutLicense);
        this.licenseLimitText = this.findViewById(R.id.licenses_limit_text);
        // For a towLicenseCount of 3 this reads "...Maximum of 3 Licence Plate".
        this.licenseLimitText.setText("You are allowed to register Upto a Maximum of " + this.towLicenseCount + " Licence Plate");
        this.licenseLimitText.setVisibility(View.VISIBLE);
        // The list and adapter exist before loadLicenses starts the background fetch;
        // refreshLicenses later refills this same list.
        this.licenses = new ArrayList();
        this.licenseAdapter = new ItemAdapter(
                this,
                this.licenses,
                new CallbackDispatcher(
                        26,
                        this
                )
        );
        this.licenseList.setLayoutManager(new LinearLayoutManager(this));
        this.licenseList.setAdapter(this.licenseAdapter);
        // Uses the trimmed session id from above.
        this.loadLicenses(
                this.sessionId
        );
        this.noPassesMessage = "No Parking Passes Available";
        this.noPlatesMessage = "No Registered License Plates Available";

        ToolbarHelper.setupToolbarTitle(this, "Parking Permit");

        // Set up UI buttons
        this.newLicenseText = this.findViewById(R.id.text_add_license);
        // The add link starts hidden; the branch below changes only its text and listener.
        this.newLicenseText.setVisibility(View.GONE);
        this.newLicenseText.setText("+ New License Plate");
        // DalvaTroButtonListener receives a code: 6 here, or 7 or 8 if the branch below replaces
        // this listener.
        this.newLicenseText.setOnClickListener(new DalvaTroButtonListener(this, 6));

        this.dalvaTroButton = this.findViewById(R.id.parking_pass_button);
        this.dalvaTroButton.setText("Parking Pass");
        this.registeredLicensesButton = this.findViewById(R.id.registered_licenses_button);
        this.registeredLicensesButton.setText("Registered Licenses");
        // The Registered Licenses button gets the inactive background through DrawableLoader.
        this.registeredLicensesButton.setBackground(DrawableLoader.getDrawable(this, R.drawable.inactive_button_background));

        // The section is hidden when the stored flag is anything but "true" or the parking count
        // is 0. For example, flag "true" with a count of 2 keeps it shown, while flag "false"
        // hides it whatever the count.
        if (!"true".equals(this.registeredLicensesEnabled) || this.parkingCount == 0) {
            this.licenseSection.setVisibility(View.GONE);
            this.licenseLimitText.setVisibility(View.GONE);
            // The link offers a parking pass request when the balance covers the price, e.g. a
            // balance of 20.0 against a price of 15.0, and otherwise reads "Not Available"; equal
            // values count as enough.
            if (this.poolPassBalance >= this.poolPassPrice) {
                this.newLicenseText.setText("+ New Parking Pass Request");
                this.newLicenseText.setOnClickListener(new DalvaTroButtonListener(this, 7));
            } else {
                this.newLicenseText.setText("Not Available");
                this.newLicenseText.setOnClickListener(new DalvaTroButtonListener(this, 8));
            }
        }
    }
}
