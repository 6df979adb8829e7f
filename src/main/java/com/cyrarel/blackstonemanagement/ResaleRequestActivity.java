/*
 * Runs a multi-page resale package request form. onCreate copies the owner portal token, project
 * values and owner address values into static fields, then does one of two things: it starts a
 * background "download_resale" service, or it builds a ViewPager once the camera is allowed. The
 * static nested fragment classes read those static fields to pre-fill their views. They also read
 * JSON lists kept in default shared preferences (states and ship types) to fill their spinners, so
 * onCreate must have run before any of them builds a view. The shared savedParams map and the
 * current tab survive recreation, as JSON and an int in the saved-instance Bundle.
 */
package com.cyrarel.blackstonemanagement;

import androidx.core.view.ViewCompat;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import app.ui.AppDialogBase;

import app.util.AppDataUtils;
import app.util.FormAlertsFetcher;
import app.util.StorageUtils;
import app.util.ToolbarHelper;
import app.util.DialogUtils;
import app.ui.PermissionHelper;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import app.broadcast.ReceiverDispatcher;
import app.base.CallbackDispatcher;
import app.base.MultiplexCallback;
import app.ui.ClickAdapter;
import app.ui.ConsumeTouchListener;
import app.ui.DismissFinishListener;
import app.ui.ImageGridAdapter2;
import app.ui.RequestUtils;
import app.ui.ResaleDialogClickListener;
import app.ui.RestClient;
import app.listeners.ActionClickListener;

import holders.PageChangeListener;

import insets.InsetsListener;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResaleRequestActivity extends app.base.ActivityRef {

    /**
     * Used as the non-cancelable "Initializing..." spinner while resale data downloads. onPause
     * and onDestroy dismiss it if showing, so no dialog window outlives the activity.
     */
    public ProgressDialog progressDialog;
    public ResaleRequestPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public ProgressBar loadingBar;
    public ViewPager contentPager;
    public LinearLayout contentLayout;
    /**
     * Both buttons stay null until setupViews runs. On a first launch that waits for either the
     * camera grant or the resale download.
     */
    public Button nextButton = null;
    public Button submitButton = null;
    public Context appContext = null;
    public BlackstoneApp app = null;
    /**
     * Static so the static fragment classes can read them when they inflate; every onCreate
     * overwrites them. Read the assignments in onCreate rather than trusting the names: for
     * example, ownerAlias holds the shared user email and ownerZip holds the project state.
     */
    public static String companyId, ownerFirstName,  ownerLastName,  ownerFullName,  ownerPhone,  ownerEmail,  ownerZip,  ownerCompany,  ownerAlias,  ownerSecondaryEmail,  ownerAddressLine1,  ownerCity,  ownerState,  ownerPostalCode;
    /**
     * Parsed from the app's preferred project list string in onCreate. The unit-details request
     * and UnitFragment's project tracking both read it.
     */
    public static int projectId;
    /**
     * Registered in onResume for the local "finished" and "error" broadcasts and unregistered in
     * onPause, so it only hears them while the activity is in the foreground.
     */
    public ReceiverDispatcher uploadReceiver;
    /**
     * Replaced with an empty map by every setupViews call. It is written to the Bundle as JSON
     * under "params" and read back in onRestoreInstanceState.
     */
    public static Map savedParams;
    /**
     * Saved as "tab_position". setupViews uses it to restore the two buttons after recreation.
     */
    public int currentTab = 0;

    /**
     * Delegates to restartPermissionRequest, which sends the user to this app's system settings
     * page.
     */
    public final void openAppSettings() {
        restartPermissionRequest();
    }

    public final void restartPermissionRequest() {
        // The "package:" URI built from getPackageName() makes Android open this app's own details
        // screen, where a denied camera permission can be granted.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), (String) null));
        startActivity(intent);
        // Finishing here means the user comes back from settings to whatever was below this
        // screen, not to a half-built form that lacks the permission.
        finish();
    }

    /**
     * The caller supplies the positive action, for example returning to settings after a denial.
     * Cancel always uses the same fixed listener.
     */
    public final void showSettingsDialog(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OPEN SETTINGS", okListener).setNegativeButton("Cancel", new ResaleDialogClickListener(this, 3)).create().show();
    }

    public final void showMessageDialog(String title, String message, boolean finishOnClose) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();

        dialog.setTitle(title);
        dialog.setMessage(message);
        // -3 is AlertDialog.BUTTON_NEUTRAL. finishOnClose is handed to the Close button's listener
        // unchanged.
        dialog.setButton(-3, "Close", new DismissFinishListener(7, this, finishOnClose));
        dialog.show();
    }

    /**
     * Builds the form once the camera is allowed (a saved state was built with it); otherwise asks
     * Android, whose answer comes back to onRequestPermissionsResult as 124.
     */
    public final void checkCameraPermission(Bundle savedValues) {
        if (savedValues != null || PermissionHelper.checkCameraPermission(this) == PackageManager.PERMISSION_GRANTED) {
            setupViews(savedValues);
        } else {
            PermissionHelper.requestCameraPermission(this, new String[]{Manifest.permission.CAMERA});
        }
    }

    public final void setupViews(Bundle savedValues) {
        // Builds the pager and both buttons. It must run before onRestoreInstanceState, which
        // calls viewPager.setCurrentItem. On recreation that order holds, because onCreate reaches
        // here through checkCameraPermission with a non-null Bundle.
        this.pagerAdapter = new ResaleRequestPagerAdapter(w());
        this.viewPager = (ViewPager) findViewById(R.id.resale_view_pager);
        this.viewPager.setAdapter(this.pagerAdapter);
        // Keeps up to seven pages on each side alive, so pages that are swiped away do not lose
        // their views and the text typed into them.
        this.viewPager.setOffscreenPageLimit(7);
        this.viewPager.setOnTouchListener(new ConsumeTouchListener(9));
        this.viewPager.setOnPageChangeListener(new PageChangeListener(this, 11));
        // A non-empty notice stored for the "Resale_Package_request" form is shown as HTML once
        // each time the form is built.
        String notice = AppDataUtils.getNoticeBody(getApplicationContext(), "Resale_Package_request");
        if (notice != null && !notice.isEmpty()) {
            DialogUtils.showHtmlNotice(this, notice);
        }
        this.nextButton = (Button) findViewById(R.id.next_button);
        this.nextButton.setOnClickListener(new ClickAdapter(this, 2));
        this.submitButton = (Button) findViewById(R.id.submit_button);
        this.submitButton.setOnClickListener(new ClickAdapter(this, 3));
        // 8 is View.GONE. A fresh form hides Submit; a restored one takes its look from the saved
        // tab.
        if (savedValues == null) {
            this.submitButton.setVisibility(8);
        } else {
            this.currentTab = savedValues.getInt("tab_position");
            int i = this.currentTab;
            if (i == 0) {
                this.submitButton.setVisibility(8);
                this.nextButton.setText("Next");
                // On tab 0 the next button reads "Next" with a transparent background (color 0).
                // On tab 4 it reads "Submit" in the theme accent color. Any other saved tab leaves
                // the buttons as the layout defines them.
                this.nextButton.setBackgroundColor(0);
            } else if (i == 4) {
                this.nextButton.setText("Submit");
                this.nextButton.setBackgroundColor(AppDataUtils.getThemeAccentColor(this));
            }
        }
        // This reset runs on every build, so any values restored later by onRestoreInstanceState
        // must replace this map, not merge into it.
        savedParams = new HashMap();
    }

    public static class StateFragment extends u_2 {
        /**
         * Index 0 is always the "Select State" placeholder, so a real state's spinner position is
         * its index in the JSON array plus one.
         */
        public String[] stateAbbreviations = null;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedValues) {
            String abbr;
            View rootView = inflater.inflate(R.layout.resale_state_frag, container, false);
            EditText address = (EditText) rootView.findViewById(R.id.resale_frag_3_address1);
            EditText city = (EditText) rootView.findViewById(R.id.resale_frag_3_address2);
            EditText postalCode = (EditText) rootView.findViewById(R.id.resale_frag_3_address3);
            Context mContext = l().getApplicationContext();
            List<String> tempList = new ArrayList<>();
            // The placeholder goes in first so that the spinner opens on a non-state entry when
            // nothing matches.
            tempList.add("Select State");
            String result = PreferenceManager.getDefaultSharedPreferences(mContext).getString("state_list", null);
            if (result != null) {
                try {
                    JSONArray arr = new JSONArray(result);
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = (JSONObject) arr.get(i);
                        String state = obj.getString("Abbreviation");
                        obj.getString("FullName");
                        tempList.add(state);
                    }
                } catch (JSONException e) {
                    Log.e("MyUtils", "Improper JSON string", e);
                    // an unreadable state list leaves only the placeholder
                    tempList.subList(1, tempList.size()).clear();
                }
            } else {
                Log.e("MyUtils", "No state list");

            }
            this.stateAbbreviations = tempList == null ? null : (String[]) tempList.toArray(new String[tempList.size()]);
            ArrayAdapter<String> stateAdapter = new ArrayAdapter(n(), android.R.layout.simple_spinner_item, this.stateAbbreviations);
            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Spinner stateSelect = (Spinner) rootView.findViewById(R.id.resale_frag_3_state_spinner);
            stateSelect.setAdapter(stateAdapter);
            // Preselects the saved owner state in two steps. First it confirms that ownerState
            // equals an "Abbreviation" in the stored list, and a missing list or JSON error leaves
            // abbr empty. Then it picks the first spinner entry containing that abbreviation.
            // Example: owner_state "CA" with list AZ, CA gives abbr "CA", and the spinner holds
            // placeholder, AZ, CA, so the selection is position 2.
            if (ownerState != null && !ownerState.isEmpty()) {
                String cmpVal = ownerState;
                String list = PreferenceManager.getDefaultSharedPreferences(n()).getString("state_list", null);
                if (list != null) {
                    try {
                        JSONArray arr2 = new JSONArray(list);
                        int i2 = 0;
                        while (true) {
                            if (i2 >= arr2.length()) {
                                abbr = "";
                                break;
                            }
                            JSONObject js = (JSONObject) arr2.get(i2);

                            // An exact match is required here. A lowercase or full-name state in
                            // owner_state finds nothing, and the spinner stays on the placeholder.
                            if (cmpVal.equals(js.getString("Abbreviation"))) {
                                abbr = js.getString("Abbreviation");
                                break;
                            }
                            i2++;
                        }
                    } catch (JSONException e2) {
                        Log.e("ResaleFragmentThree", "JSON error", e2);

                        abbr = "";
                    }
                } else {
                    abbr = "";
                }
                if (abbr != null && !abbr.isEmpty()) {

                    int i3 = 0;
                    while (true) {
                        String[] strArr = this.stateAbbreviations;
                        if (i3 >= strArr.length) {
                            break;
                        } else if (strArr[i3].contains(abbr)) {
                            stateSelect.setSelection(i3);
                            break;
                        } else {
                            i3++;
                        }
                    }
                }
            }
            stateSelect.setOnItemSelectedListener(new StateSelectedListener3());
            if (g0_3 != null) {
                // These values come from the owner_address_Line1, owner_city and owner_postal
                // preferences, which onCreate reads with "" as the default.
                address.setText(ownerAddressLine1);
                city.setText(ownerCity);
                postalCode.setText(ownerPostalCode);
            }
            return rootView;
        }
    }

    public static class UnitFragment extends u_2 {
        public EditText firstNameField;
        public EditText lastNameField;
        public EditText descriptionField;
        public String[] unitTypeOptions = null;
        public EditText unitNumberField = null;
        public EditText unitFloorField = null;
        public EditText unitTypeField = null;
        public EditText saleDateField = null;
        public EditText priceField = null;
        public Spinner stateSpinner = null;
        public ProgressDialog progressDialog = null;
        /**
         * Starts at -1 so that the first check against ResaleRequestActivity.projectId always
         * records the current project.
         */
        public int lastProjectId = -1;

        /**
         * The system IME service can be null, in which case nothing is hidden. The window token
         * comes from whichever view is passed in.
         */
        public static void hideKeyboard(UnitFragment fragment, View view) {
            InputMethodManager inputMethodManager = (InputMethodManager) fragment.l().getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        @Override
        public final void B(Bundle savedValues) {
            super.B(savedValues);
            V();
            // Indeterminate and immune to outside touches, so a pending unit-details request
            // cannot be dismissed by tapping around it.
            this.progressDialog = new ProgressDialog(n());
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setMessage("please wait...");
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedValues) {
            View rootView = inflater.inflate(R.layout.resale_unit_fragment, container, false);
            this.firstNameField = (EditText) rootView.findViewById(R.id.res_first_name);
            this.lastNameField = (EditText) rootView.findViewById(R.id.res_last_name);
            this.unitNumberField = (EditText) rootView.findViewById(R.id.res_unit_number);
            this.unitFloorField = (EditText) rootView.findViewById(R.id.res_unit_floor_number);
            this.unitTypeField = (EditText) rootView.findViewById(R.id.res_unittype);
            this.saleDateField = (EditText) rootView.findViewById(R.id.res_purchase_date);
            this.stateSpinner = (Spinner) rootView.findViewById(R.id.res_purchase_state_spinner);
            this.descriptionField = (EditText) rootView.findViewById(R.id.res_description);
            this.priceField = (EditText) rootView.findViewById(R.id.res_purchase_price);
            this.unitNumberField.setOnClickListener(new ActionClickListener(26, this));
            this.unitTypeField.setOnClickListener(new ActionClickListener(26, this));
            this.descriptionField.setOnClickListener(new ActionClickListener(26, this));
            this.saleDateField.setOnClickListener(new ActionClickListener(26, this));
            // The spinner is filled from AppDataUtils.getStateNames, despite the field's name. Its
            // selection listener is given no other role here.
            this.unitTypeOptions = AppDataUtils.getStateNames(l().getApplicationContext());
            ArrayAdapter<String> stateAdapter = new ArrayAdapter(n(), android.R.layout.simple_spinner_item, this.unitTypeOptions);
            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.stateSpinner.setAdapter(stateAdapter);
            this.stateSpinner.setOnItemSelectedListener(new StateSpinnerIgnoreListener());
            if (g0_3 != null) {
                this.firstNameField.setText(ownerAlias);
                this.lastNameField.setText(ownerSecondaryEmail);
                this.unitNumberField.setText(ownerFullName);
                this.unitFloorField.setText(ownerPhone);
                this.unitTypeField.setText(ownerEmail);
                this.saleDateField.setText(ownerCompany);
                this.descriptionField.setText(ownerZip);
            }
            return rootView;
        }

        @Override
        public final void D() {
            // marks the lifecycle callback as handled without calling super
            E0 = true;
            // Here the dialog is dismissed and dropped. A later onActivityResult therefore skips
            // its show call, because it checks for null first.
            Dialog dialog = this.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
                this.progressDialog = null;
            }
        }

        @Override
        public final void E() {
            E0 = true;
            Dialog dialog = this.progressDialog;
            // Unlike the method above, this keeps the dialog object, so it can be shown again by a
            // later unit result.
            if (dialog != null && dialog.isShowing()) { this.progressDialog.dismiss();
            }
        }

        @Override
        public final void H() {
            E0 = true;
            Dialog dialog = this.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }

        @Override
        public final void I() {
            E0 = true;
            // Only records the change of project. No data is reloaded in response to it.
            int i = this.lastProjectId;
            int currentProject = ResaleRequestActivity.projectId;
            if (i != currentProject) {
                this.lastProjectId = currentProject;
            }
        }

        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Request code 1 with RESULT_OK (-1) means a unit was chosen. Any other result,
            // including a cancel, sends no request.
            if (requestCode == 1 && resultCode == -1) {
                Dialog dialog = this.progressDialog;
                if (dialog != null && !dialog.isShowing()) {
                    this.progressDialog.show();
                }
                String unitId = data.getStringExtra("unit_id");
                // The client gets 3-minute connect and read timeouts, so a slow unit-details call
                // keeps the progress dialog up that long before failing.
                OkHttpClient myClient = RequestUtils.buildClient(androidx.fragment.app.e0_2.p((BlackstoneApp) l().getApplicationContext()).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));
                HashMap<String, String> paramsMap = new HashMap<>();

                // The int project id becomes a string parameter, for example 42 becomes "42". The
                // unit id is passed through exactly as returned in the "unit_id" extra.
                paramsMap.put("ProjectID", ResaleRequestActivity.projectId + "");
                paramsMap.put("UnitID", unitId);
                // The callback is given this fragment and the unit id, so the response is handled
                // with both at hand.
                ResaleSubmitCallback callback = new ResaleSubmitCallback(this, unitId);
                String baseUrl2 = "https://www.portal.example/api/";
                // enqueue runs the GET on OkHttp's worker threads and returns at once. The result
                // reaches only the callback, never this method.
                myClient.newCall(RestClient.buildGetRequest(baseUrl2 + "appdata.aspx?Request_Type=GetUnitDetails", paramsMap)).enqueue(callback);
            }


        }

    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE. The bar and the form are always shown in opposite
     * states. contentPager is the same resale_view_pager view that setupViews calls viewPager.
     */
    public final void showLoading(boolean isLoading) {
        this.loadingBar.setVisibility(isLoading ? 0 : 8);
        this.contentPager.setVisibility(isLoading ? 8 : 0);
        this.contentLayout.setVisibility(isLoading ? 8 : 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resale_request);
        this.appContext = getApplicationContext();
        this.app = (BlackstoneApp) getApplicationContext();
        // Only the part of the token before the first underscore is kept, and only when splitting
        // gives more than one piece. "abc_def" becomes "abc". "abc_" splits to just ["abc"],
        // because trailing empty strings are dropped, so it stays "abc_".
        companyId = this.app.getOwnerPortalToken();

        if (companyId.contains("_")) {
            String[] temp = companyId.split("_");
            if (temp.length > 1) {
                companyId = temp[0];
            }
        }
        // These statics are filled before any fragment exists, because fragments read them only
        // when their views are created.
        ownerAlias = this.app.getSharedUserEmail();
        ownerSecondaryEmail = this.app.getUserPhone();
        ownerFullName = this.app.getProjectUnitCivic() + " " + this.app.getProjectAddress();
        ownerPhone = this.app.getProjectAddressLine2();
        ownerEmail = this.app.getProjectCity();
        ownerZip = this.app.getProjectState();
        ownerCompany = this.app.getProjectZip();
        ownerFirstName = this.app.getUserFirstName();
        ownerLastName = this.app.getUserLastName();
        // An empty string, not null, is the default, so StateFragment's isEmpty check is what
        // skips preselection when no state was saved.
        ownerAddressLine1 = PreferenceManager.getDefaultSharedPreferences(this.app).getString("owner_address_Line1", "");
        ownerCity = PreferenceManager.getDefaultSharedPreferences(this.app).getString("owner_city", "");
        ownerState = PreferenceManager.getDefaultSharedPreferences(this.app).getString("owner_state", "");
        ownerPostalCode = PreferenceManager.getDefaultSharedPreferences(this.app).getString("owner_postal", "");
        this.loadingBar = (ProgressBar) findViewById(R.id.loadBar);
        // Looked up here, before setupViews, so showLoading works even while the form is not yet
        // built.
        this.contentPager = (ViewPager) findViewById(R.id.resale_view_pager);
        this.contentLayout = (LinearLayout) findViewById(R.id.ly5);
        View loadingScreen = this.contentLayout;
        InsetsListener listener = new InsetsListener(21);
        ViewCompat.setOnApplyWindowInsetsListener(loadingScreen, listener);
        ToolbarHelper.setupToolbarTitle(this, "Resale Package");
        Log.d("ResaleRequest", "onCreateView: ResaleRequest");
        String projectName = this.app.getPreferredProjectList();
        // The stored value must be a decimal integer string; anything else makes parseInt throw
        // NumberFormatException and onCreate fail.
        projectId = Integer.parseInt(projectName);

        Log.d("ResaleRequest", "fragment Not Null");
        this.progressDialog = new ProgressDialog(this);
        this.uploadReceiver = new ReceiverDispatcher(17, this, false);
        // Needs companyId and projectId, so it must stay after both have been set above.
        FormAlertsFetcher.fetchFormAlerts(this, "Resale_Package_request", companyId, projectId, this.app, new com.bumptech.glide.g_2(9, this));
        // A fresh start with no resale data stored in the app starts the BlackstoneService
        // "download_resale" action, shows the blocking dialog, and returns. The form is not built
        // on that path. A restored start or one with data already present goes straight to the
        // permission check.
        if (savedInstanceState == null) {
            if (this.app.hasStatePropertyResale()) {
                savedInstanceState = null;
            } else {
                this.progressDialog.setCancelable(false);
                this.progressDialog.setMessage("Initializing...");
                this.progressDialog.setProgressStyle(0);
                this.progressDialog.show();
                Context c = getApplicationContext();
                Intent serviceIntent = new Intent(c, BlackstoneService.class);
                serviceIntent.setAction("download_resale");
                c.startService(serviceIntent);
                return;
            }
        }
        // A non-null Bundle skips the permission check entirely and builds the form straight away.
        checkCameraPermission(savedInstanceState);
    }

    public static class ContactInfoFragment extends u_2 {

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.resale_contact_frag, container, false);
            TextView headerView = (TextView) rootView.findViewById(R.id.resale_frag_6_header);
            EditText emailField = (EditText) rootView.findViewById(R.id.resale_frag_6_email);
            EditText phoneField = (EditText) rootView.findViewById(R.id.resale_frag_6_phone);
            EditText nameField = (EditText) rootView.findViewById(R.id.resale_frag_6_name);
            EditText extraEmailField = (EditText) rootView.findViewById(R.id.resale_frag_6_extra_email);
            Button extraEmailButton = (Button) rootView.findViewById(R.id.resale_frag_6_plus);
            Button addContactButton = (Button) rootView.findViewById(R.id.resale_frag_6_add_button);
            // Of the views found here, only the add button gets a listener, and the text fields
            // are not pre-filled.
            addContactButton.setOnClickListener(new ActionClickListener(24, this));
            return rootView;
        }

        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static class ShipTypeFragment extends u_2 {
        public EditText companyField;
        public EditText emailField;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            String str;
            View rootView = inflater.inflate(R.layout.resale_ship_type_frag, container, false);
            Spinner spinner = (Spinner) rootView.findViewById(R.id.resale_frag_2_spinner);
            this.companyField = (EditText) rootView.findViewById(R.id.resale_frag_2_company);
            this.emailField = (EditText) rootView.findViewById(R.id.resale_frag_2_address);
            Context mContext = l().getApplicationContext();
            List<String> tempList = new ArrayList<>();
            // The "resale_ship_type" preference is a JSON array whose objects each give one
            // spinner entry through their "Description" string. There is no placeholder entry, so
            // position 0 is the first ship type.
            String result = PreferenceManager.getDefaultSharedPreferences(mContext).getString("resale_ship_type", null);
            if (result != null) {
                Log.d("MyUtils", result);
                try {
                    JSONArray arr = new JSONArray(result);
                    for (int i = 0; i < arr.length(); i++) {
                        tempList.add(((JSONObject) arr.get(i)).getString("Description"));
                    }
                } catch (JSONException e) {
                    // On a parse error the spinner is built from the entries read before the
                    // failure, then the method returns. For example, if the third of four objects
                    // lacks "Description", two entries are shown.
                    str = "Improper JSON string";
                    e.printStackTrace();
                    Log.e("MyUtils", str);
                    String[] shipTypeArray = (String[]) tempList.toArray(new String[tempList.size()]);
                    Log.e("ResaleRequest", Arrays.toString(shipTypeArray));
                    ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(n(), android.R.layout.simple_spinner_item, shipTypeArray);
                    typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(typeAdapter);
                    spinner.setOnItemSelectedListener(new ResaleRequestItemSelectedListener());
                    this.companyField.setText(ownerFirstName);
                    this.emailField.setText(ownerLastName);

                    return rootView;
                }
            } else {
                // A missing preference falls through to an adapter over an empty list, so the
                // spinner has no entries.
                str = "No pool pass list";
                Log.e("MyUtils", str);

            }
            String[] shipTypeArray2 = (String[]) tempList.toArray(new String[tempList.size()]);
            Log.e("ResaleRequest", Arrays.toString(shipTypeArray2));
            ArrayAdapter<String> typeAdapter2 = new ArrayAdapter<>(n(), android.R.layout.simple_spinner_item, shipTypeArray2);
            typeAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(typeAdapter2);
            spinner.setOnItemSelectedListener(new ResaleRequestItemSelectedListener());
            // Company gets ownerFirstName and the email field gets ownerLastName, both set in
            // onCreate from the app's user name getters.
            this.companyField.setText(ownerFirstName);
            this.emailField.setText(ownerLastName);
            return rootView;
        }
    }

    public static class ImageGridFragment extends u_2 {
        public GridView imageGrid = null;
        public ImageGridAdapter2 gridAdapter;


        /**
         * Absolute paths of the chosen images. It is saved under "file_list" and rebuilt from the
         * adapter on each refresh.
         */
        public ArrayList selectedFiles;

        /**
         * Target file for the current capture. Its path is kept across recreation so the result
         * can still find it.
         */
        public File cameraFile;
        public MultiplexCallback cameraHelper;

        @Override
        public final void B(Bundle savedInstanceState) {
            super.B(savedInstanceState);
            V();
            this.cameraHelper = new MultiplexCallback(this, new CallbackDispatcher(6, this));
            // Without this restore, a capture that finishes after the fragment was recreated would
            // find cameraFile null, and the image would be logged as missing and not added.
            if (savedInstanceState != null && savedInstanceState.getString("camera_file_path") != null) {
                this.cameraFile = new File(savedInstanceState.getString("camera_file_path"));
            }
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedValues) {
            Log.d("ResaleRequest", "createView: ImageGridFragment");
            View rootView = inflater.inflate(R.layout.resale_image_grid_layout, container, false);
            this.imageGrid = (GridView) rootView.findViewById(R.id.image_grid_view);
            ((Button) rootView.findViewById(R.id.resale_pick_image_button)).setOnClickListener(new ActionClickListener(25, this));
            ((Button) rootView.findViewById(R.id.resale_add_image_button)).setOnClickListener(new ImageCaptureClickListener(this));
            ((TextView) rootView.findViewById(R.id.resale_disclaimer_label)).setText("Note:You must submit documents regarding the foreclosure in order to process your resale package, please contact us if you have questions.");
            if (savedValues != null) {
                // Restored before refreshGrid so that the new adapter starts with the saved paths,
                // not an empty list.
                this.selectedFiles = savedValues.getStringArrayList("file_list");
                Log.d("ResaleRequest", "reloading grid items: " + this.selectedFiles.toString());
            }
            refreshGrid();
            return rootView;
        }

        public final void refreshGrid() {
            // An existing adapter is the source of truth: its imagePaths become the list again. A
            // new list is created only when there is neither an adapter nor a restored list.
            if (this.gridAdapter != null) {
                this.selectedFiles = this.gridAdapter.imagePaths;
            } else if (this.selectedFiles == null) {
                Log.d("ResaleRequest", " re inviting grid items");
                this.selectedFiles = new ArrayList(0);
            }
            // A new adapter and observer are created on every refresh, rather than the old adapter
            // being told its data changed.
            this.gridAdapter = new ImageGridAdapter2(n(), this.selectedFiles);
            this.gridAdapter.registerDataSetObserver(new ResaleRequestDataObserver(this));
            this.imageGrid.setAdapter(this.gridAdapter);
        }

        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == 2) {
                l();
                // RESULT_OK adds the captured path and redraws the grid. It then broadcasts a
                // media scan for the file so that other apps can index it.
                if (resultCode == -1) {
                    Log.d("ResaleRequest", "Capture returned");
                    File file2 = this.cameraFile;
                    if (file2 == null) {
                        Log.e("ResaleRequest", " capturedFile is null");
                    } else {
                        this.selectedFiles.add(file2.getAbsolutePath());
                        refreshGrid();
                        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        mediaScanIntent.setData(Uri.fromFile(this.cameraFile));
                        l().sendBroadcast(mediaScanIntent);
                    }
                } else {
                    // A cancelled or failed capture deletes the target file, so no empty file is
                    // left behind.
                    File file = this.cameraFile;
                    if (file != null) {
                        file.delete();
                    }
                    Log.d("ResaleRequest", "Result: " + resultCode + ", Request: " + requestCode);
                }
            }
        }

        @Override
        public final void J(Bundle outState) {
            Log.d("ResaleRequest", "Saving ....ResaleRequest");
            // Writes the path list, the pending capture path if there is one, and savedParams as
            // text under "request".
            outState.putStringArrayList("file_list", this.selectedFiles);
            Log.d("ResaleRequest", this.selectedFiles.toString());
            File f = this.cameraFile;
            if (f != null) {
                outState.putString("camera_file_path", f.getAbsolutePath());
            }
            outState.putString("request", savedParams.toString());
            Log.d("ResaleRequest", savedParams.toString());
        }

        @Override
        public final void M(Bundle savedInstanceState) {
            // marks the lifecycle callback as handled without calling super
            E0 = true;
            Log.d("ResaleRequest", "Restoring fragment: ResaleRequest");


        }




    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // Expects the JSON written under "params" by onSaveInstanceState. On a parse error
        // savedParams keeps the empty map from setupViews and the error is only printed.
        String s = savedInstanceState.getString("params");
        ObjectMapper serializer = new ObjectMapper();
        try {
            savedParams = (Map) serializer.readValue(s, new AppDialogBase());
            Log.d("ResaleRequest", "State restored = " + s);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        // Needs viewPager from setupViews. It moves the pager to the saved page; currentTab is set
        // separately, in setupViews.
        this.viewPager.setCurrentItem(savedInstanceState.getInt("tab_position"));
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        // Cache files are cleared whenever the activity is destroyed, including destruction for
        // recreation.
        StorageUtils.clearCacheFiles(getApplicationContext());
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        // LocalBroadcastManager drops every filter registered for this receiver, so this one call
        // undoes both registrations made in onResume.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(this.uploadReceiver);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 124 is the code from the camera request. Other codes go to the superclass.
        if (requestCode != 124) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            Map<String, Integer> perms = new HashMap<>();
            // CAMERA is seeded with 0 (PERMISSION_GRANTED), then overwritten by position from the
            // results arrays.
            perms.put("android.permission.CAMERA", 0);
            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }
            // A grant builds a fresh form. A denial offers settings, because the form is never
            // built without the camera.
            if (perms.get("android.permission.CAMERA").intValue() == 0) {
                setupViews(null);
            } else {
                showSettingsDialog(getString(R.string.permission_denied), new ResaleDialogClickListener(this, 2));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Two registrations of the same receiver, one per action, are undone together by the
        // single unregister in onPause.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(this.uploadReceiver, new IntentFilter("finished"));
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(this.uploadReceiver, new IntentFilter("error"));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        ObjectMapper serializer = new ObjectMapper();
        String json = null;
        try {
            // If serialization fails, null is stored under "params". onRestoreInstanceState then
            // has no JSON to read back.
            json = serializer.writeValueAsString(savedParams);
            Log.d("ResaleRequest", "State saved = " + json);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        // Together with "tab_position", these are the only two keys this activity itself adds to
        // the Bundle.
        outState.putString("params", json);
        outState.putInt("tab_position", this.currentTab);
        super.onSaveInstanceState(outState);
    }
}
