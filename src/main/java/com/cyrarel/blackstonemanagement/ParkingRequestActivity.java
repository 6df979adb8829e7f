/*
 * Runs a parking pass request as a paged form: onCreate copies owner, unit and project values from
 * the app object into static fields, asks for the "Parking" form alerts, then either builds the
 * pager at once through setupViews or first starts BlackstoneService with "download_parking"
 * behind a blocking dialog. The two nested fragments read those statics when they build their
 * views, so onCreate must fill them before any page is created. resultReceiver is registered for
 * the "finished" and "error" broadcasts only between onResume and onPause. The current tab is
 * saved under "tab_position" and reapplied on restore.
 */
package com.cyrarel.blackstonemanagement;

import androidx.core.view.ViewCompat;

import app.broadcast.ReceiverDispatcher;
import app.util.AppDataUtils;
import app.util.DialogUtils;
import app.util.FormAlertsFetcher;
import app.util.StorageUtils;
import app.util.ToolbarHelper;

import app.base.ActivityRef;
import app.api.ApiCallbackHandler;
import app.ui.ConsumeTouchListener;
import app.ui.DatePickerClickListener;
import app.ui.ParkingRequestClickListener;
import app.ui.RequestUtils;
import app.ui.RestClient;
import holders.PageChangeListener;
import insets.InsetsListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.u_2;
import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ParkingRequestActivity extends ActivityRef {

    /**
     * Static so the nested static fragments can read it without holding the activity; onCreate
     * overwrites it each time.
     */
    public static String userSession;
    /**
     * Only the values 0 and 1 change the buttons in setupViews; saved and restored under
     * "tab_position".
     */
    public int tabPosition = 0;
    public ParkingRequestPagerAdapter pagerAdapter;
    public ViewPager tabPager;
    public Button actionButton, backButton;
    /**
     * Replaced with a new empty map at the end of every setupViews call.
     */
    public static HashMap pendingRequests;
    /**
     * Each holds what onCreate assigns, whatever the name says: unitName holds getUserPhone(),
     * unitCode getSharedUserEmail(), ownerEmail getProjectCity(), ownerCity getProjectState().
     */
    public static String unitName, unitCode, ownerFirstName, ownerLastName,
            ownerFullName, ownerPhone, ownerEmail, ownerCity, ownerAddress;
    public ViewPager contentPager;
    public Context appContext;
    public BlackstoneApp app;
    /**
     * Parsed with Integer.parseInt in onCreate, so a preference that is not a plain integer throws
     * NumberFormatException; sent with the alerts fetch and as "ProjectID" in the unit details
     * request.
     */
    public static int projectId;
    /**
     * Shown only on the download path in onCreate; onDestroy dismisses it if it is still showing.
     */
    public ProgressDialog loadingDialog;
    /** Hears the data service finish (or fail) the lists this form needs. */
    public final ReceiverDispatcher resultReceiver = new ReceiverDispatcher(20, this);
    public ProgressBar progressBar;
    public LinearLayout contentLayout;

    /**
     * First form page: state picker, address and name fields prefilled from the activity's
     * statics, plus the unit details request made when a result with request code 1 arrives.
     */
    public static class ParkingRequestFormFragment extends u_2 {
        public EditText fullNameField, phoneField, emailField, addressField,
                cityField, zipField, firstNameField,
                lastNameField;
        /**
         * Filled from AppDataUtils.getStateNames in onCreateView and passed straight to the
         * spinner adapter.
         */
        public String[] cityOptions = null;
        public Spinner citySpinner = null;
        public ProgressDialog progressDialog = null;
        /**
         * Starts at -1 so it differs from any real projectId until I() first copies the current
         * one in.
         */
        public int lastProjectId = -1;

        // Hides the soft keyboard for the given view.
        public static void hideKeyboard(ParkingRequestFormFragment fragment, View view) {
            InputMethodManager mgr = (InputMethodManager)
                    fragment.l().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (mgr != null) {
                mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        @Override
        public void B(Bundle savedInstanceState) {
            super.B(savedInstanceState);
            V();

            // Built once here so onActivityResult can show it while the unit details call runs;
            // tapping outside does not close it.
            progressDialog = new ProgressDialog(n());
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("please wait...");

        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the pager adds the returned view to the container
            // itself.
            View view = inflater.inflate(R.layout.parking_request_form, container,
                    false);

            // The layout ids do not match the field names (txtPropAddress1 goes into
            // fullNameField); this mapping decides which static value lands in which widget below.
            fullNameField = view.findViewById(R.id.txtPropAddress1);
            phoneField = view.findViewById(R.id.txtPropAddress2);
            emailField = view.findViewById(R.id.txtPropCity);
            addressField = view.findViewById(R.id.txtPropZipCode);
            citySpinner = view.findViewById(R.id.ddlPropState);
            cityField = view.findViewById(R.id.ParkingDialogCityField);
            zipField = view.findViewById(R.id.ddlAddress);
            firstNameField = view.findViewById(R.id.txtFirstName);
            lastNameField = view.findViewById(R.id.txtLastName);

            // Tapping any of these four fields closes the soft keyboard; the phone, zip and name
            // fields get no such listener.
            fullNameField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager mgr = (InputMethodManager)
                            l().getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (mgr != null) {
                        mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });

            emailField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager mgr = (InputMethodManager)
                            l().getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (mgr != null) {
                        mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });

            cityField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager mgr = (InputMethodManager)
                            l().getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (mgr != null) {
                        mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });

            addressField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager mgr = (InputMethodManager)
                            l().getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (mgr != null) {
                        mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });

            cityOptions =  AppDataUtils.getStateNames(l().getApplicationContext());


            //create the ArrayAdapter object

            //array adapter with available state options
            ArrayAdapter<String> adapterCity = new ArrayAdapter<>(n(), android.R.layout.simple_spinner_item, cityOptions);
            //set the dropdown
            adapterCity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            citySpinner.setAdapter(adapterCity);

            citySpinner.setOnItemSelectedListener(new ItemSelectedListener());

            // The statics are read only here, when the view is built, so values onCreate changes
            // later show up only after the page's view is recreated.
            if (g0_3 != null) {

                firstNameField.setText(ownerFirstName);
                lastNameField.setText(ownerLastName);
                emailField.setText(ownerEmail);
                fullNameField.setText(ownerFullName);
                phoneField.setText(ownerPhone);
                cityField.setText(ownerCity);
                addressField.setText(ownerAddress);
                // The unit's account, which the request names its unit by (as a picked unit's id does).
                zipField.setText(((BlackstoneApp) l().getApplicationContext()).getAccountNumber());

            }

            return view;
        }

        @Override
        public void D() {
            E0 = true;

            // Nulling it, unlike the two handlers below, makes onActivityResult's null check skip
            // showing the dialog afterwards.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        @Override
        public void E() {
            E0 = true;

            // Only dismisses and keeps the instance, so a later unit result can show it again.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }

        @Override
        public void H() {
            E0 = true;

            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }

        @Override
        public void I() {
            E0 = true;

            // Records the projectId now in effect; nothing else happens on a change.
            if (lastProjectId != projectId) {
                lastProjectId = projectId;
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent result) {
            // Every other request code or a non-OK result is ignored.
            if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {

                // show the progress dialog
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }

                // get the unit id
                String unitId = result.getStringExtra("unit_id");

                // build the API request for unit details
                OkHttpClient client = RequestUtils.buildClient(androidx.fragment.app.e0_2.p((BlackstoneApp) l().getApplicationContext())
                        .connectTimeout(3, TimeUnit.MINUTES)
                        .readTimeout(3, TimeUnit.MINUTES));

                // Both values are sent as strings, e.g. projectId 42 becomes "42"; UnitID is the
                // "unit_id" extra from the result.
                Map<String, String> postparams = new HashMap<>();
                postparams.put("ProjectID", projectId + "");
                postparams.put("UnitID", unitId);

                // enqueue runs the call off the main thread and reports to this callback, which
                // gets the fragment and the unit id.
                ApiResponseCallback responseCallback = new ApiResponseCallback(this, unitId);

                String url = "https://www.management-portal.example/api/" + "appdata.aspx?Request_Type=GetUnitDetails";

                client.newCall(RestClient.buildGetRequest(url, postparams)).enqueue(responseCallback);
            }
        }

    }

    /**
     * Date range page: two date fields driven by date pickers, plus two fields prefilled from the
     * unit statics.
     */
    public static class DateRangeFragment extends u_2 {

        public EditText startDateField;
        public EditText endDateField;
        public EditText unitField;
        public EditText buildingField;
        /**
         * Set to the current moment when the fragment is created; each pick overwrites only year,
         * month and day, so the time of day stays as it was at creation.
         */
        public final Calendar startCalendar = Calendar.getInstance();
        public final Calendar endCalendar = Calendar.getInstance();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.parking_date_range, container,
                    false);

            startDateField = view.findViewById(R.id.txtDateNeeded);
            endDateField = view.findViewById(R.id.txtDateNeededEnd);
            // These ids also differ from the field names; unitField shows unitCode and
            // buildingField shows unitName.
            unitField = view.findViewById(R.id.txtEmail);
            buildingField = view.findViewById(R.id.txtPhone);


            unitField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager mgr = (InputMethodManager)
                            l().getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (mgr != null) {
                        mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });

            buildingField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager mgr = (InputMethodManager)
                            l().getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (mgr != null) {
                        mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });


            final DatePickerDialog.OnDateSetListener startDateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // monthOfYear is zero-based, as Calendar.MONTH expects, so it passes straight
                    // through; monthOfYear 2 with dayOfMonth 5 prints as 03/05 followed by the
                    // four-digit year.
                    startCalendar.set(Calendar.YEAR, year);
                    startCalendar.set(Calendar.MONTH, monthOfYear);
                    startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String myFormat = "MM/dd/yyyy";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                    startDateField.setText(sdf.format(startCalendar.getTime()));
                }

            };

            final DatePickerDialog.OnDateSetListener endDateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    endCalendar.set(Calendar.YEAR, year);
                    endCalendar.set(Calendar.MONTH, monthOfYear);
                    endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String myFormat = "MM/dd/yyyy";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                    endDateField.setText(sdf.format(endCalendar.getTime()));
                }

            };

            // Each field gets its own set-listener, so a pick updates only its own calendar and
            // field.
            startDateField.setOnClickListener(new DatePickerClickListener(this, startDateSetListener, 0));
            endDateField.setOnClickListener(new DatePickerClickListener(this, endDateSetListener, 1));

            if (g0_3 != null) {

                unitField.setText(unitCode);
                buildingField.setText(unitName);

            }
            return view;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parking_request);


        ToolbarHelper.setupToolbarTitle(this, "Parking Pass Request");

        appContext = getApplicationContext();

        app = (BlackstoneApp) getApplicationContext();

        userSession = app.getOwnerPortalToken();
        if(userSession.contains("_")){
            userSession.split("_");
        }

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        contentPager = (ViewPager) findViewById(R.id.parking_pager);

        contentLayout = (LinearLayout) findViewById(R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(contentLayout, new InsetsListener(19));

        // Must run before any fragment view exists, since the pages read these statics when they
        // are built.
        projectId = Integer.parseInt(app.getPreferredProjectList());
        app.getUserName();
        unitName = app.getUserPhone();
        unitCode = app.getSharedUserEmail();
        ownerFirstName = app.getUserFirstName();

        ownerLastName = app.getUserLastName();
        ownerFullName = app.getProjectUnitCivic() + " " + app.getProjectAddress();
        ownerPhone = app.getProjectAddressLine2();
        ownerEmail = app.getProjectCity();
        ownerAddress = app.getProjectZip();
        ownerCity = app.getProjectState();

        Log.d("ParkingRequest", "onCreateView: ParkingRequest");

        loadingDialog = new ProgressDialog(this);

        // Requested on every onCreate, whichever branch below runs.
        FormAlertsFetcher.fetchFormAlerts(this, "Parking", userSession, projectId, app, new ApiCallbackHandler(5, this));

        // The service path runs only on a fresh start when the app lacks its state and property
        // data; a recreation or an already loaded app builds the pager at once, and the service
        // path does not build it here.
        if (savedInstanceState == null && !app.hasStateAndProperty()) {
            // Not cancelable, so the form cannot be reached before the download reports back.
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage("Initializing...");
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.show();

            Context appContext = this.getApplicationContext();
            // Started from the application context, so the service request does not depend on this
            // activity surviving.
            Intent intent = new Intent(appContext, BlackstoneService.class);
            intent.setAction("download_parking");
            appContext.startService(intent);
        } else {
            setupViews(savedInstanceState);
        }


    }

    @Override
    public void onDestroy() {
        // Runs on every destroy, including one caused by a configuration change.
        StorageUtils.clearCacheFiles(getApplicationContext());

        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement

        if (id == R.id.action_menu_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // unregister receivers
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);

        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Runs after onCreate and reapplies the saved tab, as setupViews does.
        int tabPosition = savedInstanceState.getInt("tab_position");
        this.tabPosition = tabPosition;

        tabPager.setCurrentItem(tabPosition);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Two registrations with separate filters, one for "finished" and one for "error".
        LocalBroadcastManager.getInstance(this).registerReceiver(resultReceiver, new IntentFilter("finished"));
        LocalBroadcastManager.getInstance(this).registerReceiver(resultReceiver, new IntentFilter("error"));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("tab_position", tabPosition);

        super.onSaveInstanceState(outState);
    }

    /**
     * Sets up the pager, the action buttons and the restored tab.
     */
    public void setupViews(Bundle savedInstanceState) {

        pagerAdapter = new ParkingRequestPagerAdapter(getFragmentManagerCompat());

        tabPager = (ViewPager) findViewById(R.id.parking_pager);
        tabPager.setAdapter(pagerAdapter);
        // Keeps up to six pages on each side alive, so values typed on one page survive paging to
        // another.
        tabPager.setOffscreenPageLimit(6);
        tabPager.setOnTouchListener(new ConsumeTouchListener(6));
        PageChangeListener pageChangeListener = new PageChangeListener(this, 8);
        tabPager.addOnPageChangeListener(pageChangeListener);

        // show the parking notice, if any
        String notices = AppDataUtils.getNoticeBody(ParkingRequestActivity.this.getApplicationContext(), "Parking");
        // The notice dialog appears only when the stored body is non-null and non-empty.
        if (notices != null) {
            if (!notices.isEmpty()) {
                DialogUtils.showHtmlNotice(ParkingRequestActivity.this, notices);
            }
        }

        actionButton = (Button) findViewById(R.id.action_button);
        actionButton.setOnClickListener(new ParkingRequestClickListener(this, 0));

        backButton = (Button) findViewById(R.id.back_button);
        backButton.setOnClickListener(new ParkingRequestClickListener(this, 1));

        // On a fresh start the back button is hidden; on a restore, tab 0 shows "Next" on a
        // transparent background (color 0) and tab 1 shows "Submit" in the theme accent color,
        // while any other position leaves the buttons as laid out.
        if (savedInstanceState == null) {
            backButton.setVisibility(View.GONE);
        } else {
            int tabPosition = savedInstanceState.getInt("tab_position");
            this.tabPosition = tabPosition;

            tabPager.setCurrentItem(tabPosition);

            switch (this.tabPosition) {
                case 0:
                    backButton.setVisibility(View.GONE);
                    actionButton.setText("Next");
                    actionButton.setBackgroundColor(0);
                    break;
                case 1:
                    actionButton.setText("Submit");
                    actionButton.setBackgroundColor(AppDataUtils.getThemeAccentColor(ParkingRequestActivity.this));
                    break;
            }
        }

        pendingRequests = new HashMap();
    }

    /**
     * setLoading(true) shows only the progress bar and hides the pager and content; false does the
     * reverse.
     */
    public void setLoading(final boolean loading) {

        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        contentPager.setVisibility(loading ? View.GONE : View.VISIBLE);
        contentLayout.setVisibility(loading ? View.GONE : View.VISIBLE);

    }
}
