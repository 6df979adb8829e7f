/*
 * Runs a multi-tab HOA alteration request form in a ViewPager. onCreate copies the user's and
 * project's details from the application object into static fields, which the nested fragments
 * read to prefill their inputs and to build their lookup requests. On a fresh start, if the cached
 * state or property list is missing, it starts BlackstoneService to download them and shows a
 * spinner instead of going on. Otherwise checkPermissions either asks about the camera or calls
 * setupViews, which builds the pager and buttons. The static formData map is shared by all
 * fragments, and the tab index travels through the saved bundle under "tab_position".
 */
package com.cyrarel.blackstonemanagement;

import androidx.core.view.ViewCompat;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import app.ui.AppDialogBase;

import app.api.ApiCallbackHandler;
import app.base.ActivityRef;
import app.base.MultiplexCallback;
import app.broadcast.ReceiverDispatcher;
import insets.InsetsListener;
import app.listeners.ActionClickListener;
import app.listeners.ClickDispatcher;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import holders.PageChangeListener;
import app.checkin.ActionDialogListener;
import app.base.CallbackDispatcher;
import app.ui.ConsumeTouchListener;
import app.ui.DatePickerListener2;
import app.ui.DialogClickListener;
import app.ui.DismissFinishListener;
import app.ui.HOAAlterationClickListener;
import app.ui.HOAAlterationDialogClickListener;
import app.ui.HoaAlterationPhotoClickListener;
import app.ui.HoaDialogShowRunnable;
import app.ui.ImageGridAdapter2;
import app.ui.PermissionHelper;
import app.ui.RequestUtils;
import app.ui.RestClient;
import app.ui.SwitchDialogClickListener;
import app.util.AppDataUtils;
import app.util.DialogUtils;
import app.util.FormAlertsFetcher;
import app.util.StorageUtils;
import app.util.ToolbarHelper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.u_2;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Every field read by the fragments is static, so only one form's values exist at a time, and a
 * new instance overwrites them in onCreate.
 */
public class HOAAlterationActivity extends ActivityRef {

    /**
     * Only this request code is handled in onRequestPermissionsResult; any other code is passed to
     * the superclass.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST = 124;

    private static final String TAG = "HOAAlterationActivity";

    /**
     * One map shared across the activity and its fragments; setupViews replaces it with an empty
     * map on each call, and AttachmentsFragment writes it to JSON and replaces it when its state
     * is restored.
     */
    public static Map formData;
    public ProgressDialog progressDialog;

    /**
     * Written to the bundle as "tab_position" and read back by setupViews and
     * onRestoreInstanceState; onActivityResult also advances it.
     */
    public int currentTab = 0;// first view

    /**
     * Listens for the "finished" and "error" local broadcasts only between onResume and onPause.
     */
    public ReceiverDispatcher finishReceiver;

    /**
     * Toggled together by showLoading; contentPager is the same tab_pager view that setupViews
     * later stores in tabPager.
     */
    public LinearLayout errorLayout;
    public ProgressBar loadingBar;
    public ViewPager contentPager;

    /**
     * Filled in onCreate from the application; PropertyDetailsFragment and FormFragment copy these
     * into their fields, and projectId and sessionId go into the unit lookups.
     */
    public static int projectId;
    public static String firstName;
    public static String lastName;
    public static String fullName;
    public static String address;
    public static String city;
    public static String zipCode;
    public static String phone;
    public static String email;
    public static String unitNumber;
    public static String sessionId;

    public BlackstoneApp app = null;

    /**
     * Runs only once camera access is settled: from checkPermissions, or from
     * onRequestPermissionsResult with a null bundle, in which case no saved tab is reapplied.
     */
    public final void setupViews(Bundle savedInstanceState) {
        formSectionAdapter = new HoaPagerAdapter(getSupportFragmentManager());
        tabPager = findViewById(R.id.tab_pager);

        tabPager.setAdapter(formSectionAdapter);
        // Keeps up to six pages on each side alive, so the form's fragments and what the user
        // typed in them survive moving between tabs.
        tabPager.setOffscreenPageLimit(6);// prevent fragments destruction

        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("tab_position");
            tabPager.setCurrentItem(currentTab);
        }

        tabPager.setOnTouchListener(new ConsumeTouchListener(3));

        tabPager.setOnPageChangeListener(new PageChangeListener(this, 4));

        //show notice for form

        String bodyHtml = AppDataUtils.getNoticeBody(getApplicationContext(), "Arc_Request");
        // The notice appears only when a non-empty body is stored for the "Arc_Request" form.
        if (bodyHtml != null && !bodyHtml.isEmpty()) {
            DialogUtils.showHtmlNotice(this, bodyHtml);
        }

        nextButton = findViewById(R.id.next_button);
        // Both buttons share one listener class; the second argument (0 for next, 1 for submit)
        // tells the handler which button fired.
        nextButton.setOnClickListener(new HOAAlterationClickListener(this, 0));

        submitButton = findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new HOAAlterationClickListener(this, 1));

        // On a fresh start the submit button is hidden. After a restore the next button is
        // restyled only for tab 0 ("Next", transparent) or tab 3 ("Submit", accent colour). For
        // example, a saved tab of 3 makes the next button read "Submit"; tabs 1 and 2 keep the
        // layout's defaults.
        if (savedInstanceState == null) {
            submitButton.setVisibility(View.GONE);
        } else {
            currentTab = savedInstanceState.getInt("tab_position");
            if (currentTab == 0) {
                //first tab
                submitButton.setVisibility(View.GONE);
                nextButton.setText("Next");
                nextButton.setBackgroundColor(Color.TRANSPARENT);
            } else if (currentTab == 3) {
                nextButton.setText("Submit");
                nextButton.setBackgroundColor(AppDataUtils.getThemeAccentColor(this));
            }
        }

        // Every call starts from a fresh empty map, so anything held in formData before this point
        // is dropped.
        formData = new HashMap();
    }

    /**
     * With load true only the spinner shows. With false the spinner hides and both the pager and
     * the error layout become visible.
     */
    public final void showLoading(boolean load) {
        loadingBar.setVisibility((load) ? View.VISIBLE : View.GONE);
        contentPager.setVisibility((load) ? View.GONE : View.VISIBLE);
        errorLayout.setVisibility((!load) ? View.VISIBLE : View.GONE);
    }

    /**
     * Order matters: the static fields must be set before any fragment or lookup reads them, and
     * the view fields must be bound before showLoading or checkPermissions can use them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_hoa_alteration);
        ToolbarHelper.setupToolbarTitle(this, "HOA Alteration");

        getApplicationContext();
        app = (BlackstoneApp) getApplicationContext();
        loadingBar = findViewById(R.id.loadingBar);
        contentPager = findViewById(R.id.tab_pager);
        errorLayout = findViewById(R.id.error_view);
        InsetsListener insetsListener = new InsetsListener(17);
        ViewCompat.setOnApplyWindowInsetsListener(errorLayout, insetsListener);

        // getOwnerPortalToken must not return null, since contains is called on it directly.
        sessionId = app.getOwnerPortalToken();
        // Only the part before the first underscore is kept, e.g. "abc_123" becomes "abc". Split
        // drops trailing empty strings, so "abc_" gives one element and the whole token stays as
        // "abc_".
        if (sessionId.contains("_")) {
            String[] params = sessionId.split("_");
            if (params.length > 1) {
                sessionId = params[0];
            }
        }


        // parseInt throws NumberFormatException unless the preferred project value is a plain
        // integer string.
        projectId = Integer.parseInt(app.getPreferredProjectList());
        app.getUserName();

        phone = app.getUserPhone();
        email = app.getSharedUserEmail();
        firstName = app.getUserFirstName();
        lastName = app.getUserLastName();
        address = app.getProjectUnitCivic() + " " + app.getProjectAddress();
        fullName = app.getProjectAddressLine2();
        city = app.getProjectCity();
        unitNumber = app.getProjectState();
        zipCode = app.getProjectZip();
        projectId = Integer.parseInt(app.getPreferredProjectList());
        Log.d(TAG, "onCreateView: " + TAG);
        progressDialog = new ProgressDialog(this);

        finishReceiver = new ReceiverDispatcher(10, this, false);

        // This fetch runs on every create, including after a configuration change, using the
        // trimmed session id and the parsed project id.
        FormAlertsFetcher.fetchFormAlerts(this, "Arc_Request", sessionId, projectId, app, new ApiCallbackHandler(2, this));

        // On a fresh start both cached lists must exist before the form goes on. The state list is
        // checked first, so its message is the one used when both are missing.
        if (savedInstanceState == null) {
            String message;

            if (app.getStateList() == null) {
                message = "state_list is null";
            } else {
                if (app.getPropertyList() != null) {
                    checkPermissions(savedInstanceState);
                    return;
                }
                message = "property_list is null";
            }

            androidx.fragment.app.e0_2.t(app, message);
            // The dialog cannot be cancelled by the user; nothing in this method dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Initializing...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();

            Context context = getApplicationContext();
            int serviceStatus = BlackstoneService.status;
            Intent intent = new Intent(context, BlackstoneService.class);
            // The service is started with the "download_hoa_alteration" action; this activity does
            // not go on to checkPermissions in this branch.
            intent.setAction("download_hoa_alteration");
            context.startService(intent);
            return;
        }

        // A restored instance skips the cached-list check and goes straight to the permission
        // step.
        checkPermissions(savedInstanceState);
    }

    /**
     * Below API 23 the views are built at once. On newer versions, a granted camera leaves both
     * lists empty and falls through to setupViews. A missing camera with no rationale shows the
     * OK/Cancel explanation dialog. A missing camera with a rationale shows the open-settings
     * dialog.
     */
    public final void checkPermissions(Bundle savedInstanceState) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissionRequestList = new ArrayList<>();
            ArrayList<String> permissionDeniedList = new ArrayList<>();

            //check if we can take photos

            Log.d(TAG, Manifest.permission.CAMERA + " => " + PermissionHelper.checkCameraPermission(this));

            // Starts true, so the camera lands in permissionDeniedList only when it is not granted
            // and shouldShowCameraRationale returned false.
            boolean rationaleRequested = true;
            if (PermissionHelper.checkCameraPermission(this) != PackageManager.PERMISSION_GRANTED) {
                permissionRequestList.add(Manifest.permission.CAMERA);
                rationaleRequested = PermissionHelper.shouldShowCameraRationale(this);
            }

            if (!rationaleRequested) permissionDeniedList.add("Camera");

            Log.d(TAG, permissionRequestList.toString());
            Log.d(TAG, permissionDeniedList.toString());

            if (permissionRequestList.size() > 0) {
                if (permissionDeniedList.size() > 0) {
                    DialogInterface.OnClickListener positiveClick = new ActionDialogListener(this, permissionRequestList, 3);

                    String message = "This form requires a picture to be submitted. Please " +
                            " turn on camera access and storage permissions for the Maplecrest App.";
                    AlertDialog builder = new AlertDialog.Builder(this)
                            .setMessage(message)
                            .setPositiveButton("OK", positiveClick)
                            .setNegativeButton("Cancel", new SwitchDialogClickListener(3, this))
                            .create();

                    builder.show();
                } else
                    showSettingsDialog(getString(R.string.camera_permission_message), new HOAAlterationDialogClickListener(this, 1));

                // No views are built on this path; setupViews has to be reached later, for example
                // through onRequestPermissionsResult.
                return;
            }
        }

        setupViews(savedInstanceState);
    }

    public final void openAppSettings() {
        //open android settings
        Intent intent = new Intent();
        // The intent opens the system's app details page for this package, where the user can
        // grant the camera by hand.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);

        // The form is finished right away, so returning from the settings page does not resume
        // this activity.
        finish();
    }

    /**
     * The caller's listener handles the "OPEN SETTINGS" button; Cancel always uses a
     * DialogClickListener bound to this activity.
     */
    public final void showSettingsDialog(String message, DialogInterface.OnClickListener onClick) {
        AlertDialog builder = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OPEN SETTINGS", onClick)
                .setNegativeButton("Cancel", new DialogClickListener(3, this))
                .create();

        builder.show();
    }

    public final void showAlert(String title, String message, boolean closeAfter) {
        AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.setTitle(title);
        builder.setMessage(message);
        // The dialog has a single neutral "Close" button, and closeAfter is passed to its
        // DismissFinishListener.
        builder.setButton(AlertDialog.BUTTON_NEUTRAL, "Close", new DismissFinishListener(4, this, closeAfter));
        builder.show();
    }

    public HoaPagerAdapter formSectionAdapter;

    public ViewPager tabPager;
    public Button nextButton = null;
    public Button submitButton = null;

    /**
     * Set only when CAMERA_ACTIVITY_REQUEST returns RESULT_OK.
     */
    public boolean cameraResultReceived = false;

    /**
     * Request code for a file picked from the device.
     */
    private static final int SELECT_IMAGE = 1;

    /**
     * Request code for a picture taken with the device camera.
     */
    private static final int TAKE_PICTURE = 2;

    /**
     * Request code of the activity result that moves the pager to the next tab.
     */
    private static final int CAMERA_ACTIVITY_REQUEST = 126;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is called first so the fragment manager can route results of requests that
        // fragments started, such as SELECT_IMAGE and TAKE_PICTURE, to their own handlers.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_ACTIVITY_REQUEST && resultCode == Activity.RESULT_OK) {
            cameraResultReceived = true;
            // The pager and currentTab move forward together, e.g. from tab 1 the pager shows tab
            // 2 and currentTab becomes 2; other results are only logged.
            tabPager.setCurrentItem(currentTab + 1);
            currentTab += 1;
        } else {
            Log.d(TAG, "Result: " + resultCode + ", Request: " + requestCode);
        }
    }

    @Override
    public final void onDestroy() {
        // Runs on every destroy, including a configuration change, before the superclass tears
        // down.
        StorageUtils.clearCacheFiles(getApplicationContext());
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // LocalBroadcastManager drops every filter registered for a receiver in one call, so both
        // registrations made in onResume end here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST:
                // The map is seeded with the camera as granted, so a result whose arrays do not
                // list the camera, for example empty arrays, counts as granted and continues to
                // setupViews.
                Map<String, Integer> perms = new HashMap<>();

                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);

                // permissions and grantResults are read in parallel by index, so grantResults must
                // be at least as long as permissions.
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                // When the camera is refused the settings dialog opens, this time with listener
                // code 0, and the views stay unbuilt.
                if (perms.get(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    showSettingsDialog(getString(R.string.camera_permission_message), new HOAAlterationDialogClickListener(this, 0));
                    return;
                }

                setupViews(null);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.d(TAG, "Restored " + savedInstanceState.getInt("tab_position"));
        super.onRestoreInstanceState(savedInstanceState);
        // tabPager must already be set, which needs setupViews to have run before this callback.
        tabPager.setCurrentItem(savedInstanceState.getInt("tab_position"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The same receiver is registered under two filters, so it gets both "finished" and
        // "error" broadcasts.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("finished"));
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("error"));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab_position", currentTab);
    }

    /**
     * Property and contact page of the form. Its fields are prefilled from the activity's static
     * values. The first time it becomes visible for a given project it requests that project's
     * unit list, and a RESULT_OK for request code 1 fetches the chosen unit's details.
     */
    public static class PropertyDetailsFragment extends u_2 {
        public String[] unitIds = null;
        public ProgressDialog progressDialog = null;
        public EditText addressField;
        public EditText unitNumberField;
        public EditText fullNameField = null;
        public EditText phoneField = null;
        public EditText emailField = null;
        public EditText zipCodeField = null;
        /** The same field under the name the address lookup fills. */
        public EditText zipField;
        public EditText lastNameField = null;

        public EditText cityField;

        public Spinner unitSpinner = null;
        /**
         * Starts at -1, so the first visible pass runs the unit-list request; later passes skip it
         * until projectId changes.
         */
        public int lastProjectId = -1;

        public static void hideKeyboard(PropertyDetailsFragment fragment, View view) {
            InputMethodManager inputManager = (InputMethodManager) fragment.l().getSystemService("input_method");
            if (inputManager != null) {
                // Nothing happens when the input method service is unavailable.
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        @Override
        public final void B(Bundle savedInstanceState) {
            super.B(savedInstanceState);
            V();

            // Built once per fragment, indeterminate and not closed by outside touches, with a
            // "please wait..." message.
            progressDialog = new ProgressDialog(n());
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("please wait...");
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.form_property_details, container, false);

            // The field names do not match the view ids they bind. The prefill below pairs them by
            // position, e.g. addressField sits in txtFirstName and receives firstName.
            addressField = rootView.findViewById(R.id.txtFirstName);
            unitNumberField  = rootView.findViewById(R.id.txtLastName);

            fullNameField = rootView.findViewById(R.id.txtAddress1);

            phoneField = rootView.findViewById(R.id.txtAddress2);
            emailField = rootView.findViewById(R.id.txtCity);
            zipCodeField = rootView.findViewById(R.id.txtZipCode);
            zipField = zipCodeField;
            unitSpinner = rootView.findViewById(R.id.spinnerState);
            cityField = rootView.findViewById(R.id.spinnerStateInput);
            lastNameField = rootView.findViewById(R.id.city_field);

            // Four fields share one listener type; fullNameField loses its listener once the
            // unit-list request starts.
            fullNameField.setOnClickListener(new ActionClickListener(9, this));

            emailField.setOnClickListener(new ActionClickListener(9, this));
            cityField.setOnClickListener(new ActionClickListener(9, this));
            zipCodeField.setOnClickListener(new ActionClickListener(9, this));

            //load states
            unitIds = AppDataUtils.getStateNames(l().getApplicationContext());
            ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(n(), android.R.layout.simple_spinner_item, unitIds);
            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            unitSpinner.setAdapter(stateAdapter);
            unitSpinner.setOnItemSelectedListener(new SilentItemSelectedListener());

            // Fields are prefilled only when g0_3 is not null; otherwise they keep the layout's
            // contents.
            if (g0_3 != null) {
                addressField.setText(firstName);
                unitNumberField.setText(lastName);
                fullNameField.setText(address);
                phoneField.setText(fullName);
                emailField.setText(city);
                zipCodeField.setText(zipCode);
                // cityField is bound to the state input view and receives unitNumber, which holds
                // the project state.
                cityField.setText(unitNumber);
            }

            return rootView;
        }

        @Override
        public final void W(boolean isVisibleToUser) {
            super.W(isVisibleToUser);

            // Comparing with lastProjectId keeps repeated visibility changes from sending the same
            // unit-list request again.
            if (x() && isVisibleToUser) {
                if (lastProjectId == projectId) {
                    return;
                }

                lastProjectId = projectId;

                BlackstoneApp app = (BlackstoneApp) l().getApplicationContext();
                l().runOnUiThread(new HoaDialogShowRunnable(this, 1));

                // Removing both listeners from fullNameField stops that field from opening its
                // action while the request is in progress.
                fullNameField.setOnFocusChangeListener(null);
                fullNameField.setOnClickListener(null);

                int timeout = 3;//minutes
                // Connect and read timeouts are both three minutes, so a slow server holds the
                // request that long before failing.
                OkHttpClient okHttpClient = RequestUtils.buildClient(new OkHttpClient.Builder().connectTimeout(timeout, TimeUnit.MINUTES).readTimeout(timeout, TimeUnit.MINUTES));

                //do the call
                HashMap map = new HashMap<>();
                androidx.fragment.app.e0_2.z(new StringBuilder(), projectId, "", map, "ProjectID");
                map.put("OS", "Android");
                map.put("sessionID", sessionId);

                String query = "Request_Type=GetUnitList";
                String url = "https://office.example/api/portaldata.aspx?";
                // The request type is added to the URL as a query string, and the map is passed to
                // RestClient to build the GET request.
                Request request = RestClient.buildGetRequest(url + query, map);
                // enqueue returns at once; HoaDataCallback receives the response on an OkHttp
                // worker thread.
                okHttpClient.newCall(request).enqueue(new HoaDataCallback(this));
            }
        }

        /**
         * default constructor
         */
        public PropertyDetailsFragment() {
        }

        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only request code 1 with RESULT_OK is acted on; any other result is ignored without
            // logging.
            switch (requestCode) {
                case 1:
                    if (resultCode == Activity.RESULT_OK) {
                        // data must be non-null here, since the extra is read from it without a
                        // check.
                        String unitId = data.getStringExtra("unit_id");
                        l().runOnUiThread(new HoaDialogShowRunnable(this, 0));

                        BlackstoneApp app = (BlackstoneApp) l().getApplicationContext();

                        int timeout = 3;//minutes
                        OkHttpClient okHttpClient = RequestUtils.buildClient(androidx.fragment.app.e0_2.p(app).connectTimeout(timeout, TimeUnit.MINUTES).readTimeout(timeout, TimeUnit.MINUTES));

                        //do the call
                        HashMap map = new HashMap<>();
                        androidx.fragment.app.e0_2.z(new StringBuilder(), projectId, "", map, "ProjectID");
                        map.put("UnitID", unitId);


                        // The callback is given the selected unitId along with the fragment, so
                        // the response can be matched to that unit.
                        okhttp3.Callback callback = new HoaResultsCallback(this, unitId);
                        String query = "Request_Type=GetUnitDetails";
                        // Unit details come from appdata.aspx, while the unit list comes from
                        // portaldata.aspx; both requests use the same query pattern.
                        String url = "https://office.example/api/";
                        url += "appdata.aspx?";
                        Request request = RestClient.buildGetRequest(url + query, map);
                        okHttpClient.newCall(request).enqueue(callback);
                    }
            }
        }
    }

    /**
     * Submission details page: a request-type spinner, contact fields prefilled from the activity,
     * and a date field filled by a date picker.
     */
    public static class FormFragment extends u_2 {
        public EditText nameField;

        public EditText emailField;

        /**
         * Set to the current date and time when the fragment is built.
         */
        public final Calendar calendar = Calendar.getInstance();

        @Override
        public final void B(Bundle savedInstanceState) {
            super.B(savedInstanceState);
            V();
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Log.d(TAG, "createView: ReportFragmentTwo");
            View rootView = inflater.inflate(R.layout.form_submission_details, container, false);

            Spinner requestSpinner = rootView.findViewById(R.id.spinnerShoeTypeInput);
            // The spinner's choices come from the request_modules array resource.
            ArrayAdapter<CharSequence> modulesAdapter = ArrayAdapter.createFromResource(n(),
                    R.array.request_modules, android.R.layout.simple_spinner_item);
            modulesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            requestSpinner.setAdapter(modulesAdapter);

            nameField = rootView.findViewById(R.id.txtContactEmail);
            emailField = rootView.findViewById(R.id.txtContactPhone);
            // nameField is bound to the contact email view and gets email, and emailField is bound
            // to the contact phone view and gets phone.
            nameField.setText(email);
            emailField.setText(phone);
            EditText dateField = rootView.findViewById(R.id.txtDateNeeded);
            DatePickerListener2 date = new DatePickerListener2(this, 0, dateField);
            // The date picker listener is wrapped in a ClickDispatcher, so a tap on the date field
            // goes through that dispatcher to the picker.
            dateField.setOnClickListener(new ClickDispatcher(this, 4, date));
            return rootView;
        }

        /**
         * Saves nothing, so this page's field contents are not written to the bundle.
         */
        @Override
        public final void J(Bundle outState) {
        }

        @Override
        public final void M(Bundle savedInstanceState) {
            E0 = true;
            if (savedInstanceState != null) {
                savedInstanceState.containsKey("photopath");
            }
        }
    }

    /**
     * Static information page that only inflates its layout.
     */
    public static class InfoFragment extends u_2 {
        @Override
        public final void B(Bundle savedInstanceState) {
            super.B(savedInstanceState);
            V();
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Log.d(TAG, "createView: ReportFragmentTwo");
            View rootView = inflater.inflate(R.layout.form_info_section, container, false);

            return rootView;
        }

        @Override
        public final void J(Bundle outState) {
        }

        @Override
        public final void M(Bundle savedInstanceState) {
            E0 = true;
            if (savedInstanceState != null) {
                savedInstanceState.containsKey("photopath");
            }
        }
    }

    /**
     * Attachment page: keeps a list of file paths shown in a grid. Paths come from a gallery pick
     * (SELECT_IMAGE) or a camera capture (TAKE_PICTURE). The list, the last camera file and the
     * shared formData are saved through the bundle.
     */
    public static class AttachmentsFragment extends u_2 {
        public GridView fileGrid = null;
        public ArrayList<String> fileList;
        public ImageGridAdapter2 gridAdapter;

        public MultiplexCallback permissionRequester;

        /**
         * Also assigned by a gallery pick, so a later cancelled TAKE_PICTURE deletes whichever
         * file it then points to.
         */
        public File cameraFile;

        @Override
        public final void B(Bundle savedInstanceState) {
            super.B(savedInstanceState);
            V();
            permissionRequester = new MultiplexCallback(this, new CallbackDispatcher(2, this));
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.form_attachments, container, false);

            fileGrid = rootView.findViewById(R.id.gridView);

            Button takePicture = rootView.findViewById(R.id.take_photo_id);
            // Both photo buttons share one listener class, told apart by the mode argument 0 or 1.
            takePicture.setOnClickListener(new HoaAlterationPhotoClickListener(this, 0));
            Button takePicture2 = rootView.findViewById(R.id.take_photo_id2);
            takePicture2.setOnClickListener(new HoaAlterationPhotoClickListener(this, 1));

            //hide the progress checkbox
            CheckBox progressBox = rootView.findViewById(R.id.progress_id);
            progressBox.setVisibility(View.INVISIBLE);

            TextView unitDetailsNote = rootView.findViewById(R.id.submission_form_note);
            unitDetailsNote.setText("At least one file is required for submitting an alteration request.");

            if (savedInstanceState != null) {
                // A restored list takes the place of the field before refreshGrid builds the
                // adapter from it.
                fileList = savedInstanceState.getStringArrayList("file_list");
                Log.d(TAG, "reloading grid items: " + fileList.toString());
            }

            refreshGrid();

            return rootView;
        }

        @Override
        public final void J(Bundle outState) {
            // Saves the file list and, when present, the camera file's path.
            outState.putStringArrayList("file_list", fileList);
            Log.d(TAG, fileList.toString());
            if (cameraFile != null) outState.putString("camera_file_path", cameraFile.getAbsolutePath());

            //save values inputted into form fields
            String json = null;
            ObjectMapper serializer = new ObjectMapper();
            try {
                // If serialization fails, json stays null and a null "params" entry is stored.
                json = serializer.writeValueAsString(formData);
                Log.d(TAG, "State saved = " + json);
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
            outState.putString("params", json);
        }

        @Override
        public final void M(Bundle savedInstanceState) {
            E0 = true;

            Log.d(TAG, "restoring " + TAG + " fragment");
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey("file_list")) {
                    // The restored list is only logged here; the fileList field is restored in
                    // onCreateView.
                    ArrayList<String> filesFound = savedInstanceState.getStringArrayList("file_list");
                    Log.d(TAG, "items restored: " + filesFound.toString());
                }

                if (savedInstanceState.containsKey("camera_file_path")) {
                    // Keeps the camera path across recreation, so a capture that finishes after a
                    // restart can still be added.
                    cameraFile = new File(savedInstanceState.get("camera_file_path").toString());
                }

                //load back values to form fields
                String json = savedInstanceState.getString("params");
                ObjectMapper serializer = new ObjectMapper();

                // variableType gives readValue the target type; the result is cast to Map and
                // replaces the shared formData for every fragment.
                AppDialogBase variableType = new AppDialogBase();
                try {
                    formData = (Map) serializer.readValue(json, variableType);
                    Log.d(TAG, "State restored = " + json);
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Creates a new adapter on every call. An existing adapter's imagePaths becomes the source
         * list; with no adapter and no list, it starts empty. fileGrid must already be bound, so
         * this cannot run before onCreateView.
         */
        public final void refreshGrid() {
            if (gridAdapter != null) {
                fileList = gridAdapter.imagePaths;
            } else if (fileList == null) {
                Log.d(TAG, " re initing grid items");
                fileList = new ArrayList<>(0);
            }

            gridAdapter = new ImageGridAdapter2(n(), fileList);
            // Each new adapter gets its own HoaGridDataObserver for this fragment.
            gridAdapter.registerDataSetObserver(new HoaGridDataObserver(this));
            fileGrid.setAdapter(gridAdapter);
        }

        /**
         * default constructor
         */
        public AttachmentsFragment() {
        }

        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            File file = null;

            switch (requestCode) {
                case SELECT_IMAGE:
                    l();

                    if (resultCode == Activity.RESULT_OK && null != data) {
                        Uri selectedImage = data.getData();
                        // The picked content is copied into a file; when the copy returns null
                        // nothing is added.
                        file = StorageUtils.copyUriToFile(n(), selectedImage);

                        // Stored in cameraFile as well, so the saved "camera_file_path" reflects
                        // the picked copy.
                        cameraFile = file;
                        if (file != null) {
                            fileList.add(file.getAbsolutePath());

                            refreshGrid();
                        }
                    } else {
                        Log.d(TAG, "Result: " + resultCode + ", Request: " + requestCode);
                    }

                    break;
                case TAKE_PICTURE:
                    if (resultCode == Activity.RESULT_OK) {
                        Log.d(TAG, "Capture returned");
                        // The capture writes into the file set up before the camera was launched,
                        // so cameraFile must be set before TAKE_PICTURE starts.
                        file = cameraFile;
                        if (file == null) {
                            Log.e(TAG, " capturedFile is null");
                        } else {
                            fileList.add(file.getAbsolutePath());
                            refreshGrid();
                        }
                    } else {
                        // A cancelled or failed capture deletes the file prepared for it so it
                        // does not stay on disk.
                        if (cameraFile != null) cameraFile.delete();
                        Log.d(TAG, "Result: " + resultCode + ", Request: " + requestCode);
                    }
                    break;
                default:
                    Log.d(TAG, "Result: " + resultCode + ", Request: " + requestCode);
                    break;
            }
        }
    }
}
