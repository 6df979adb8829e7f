/*
 * Runs a multi-page maintenance request form inside a ViewPager, with three nested page fragments
 * for photos, trade and phone, and contact and address details. onCreate reads the session token,
 * keeping the part before the first underscore, and the preferred project id, then requests the
 * form alerts. If there is saved state or the application already holds its core lists, it goes
 * straight to the camera permission check; otherwise it shows a blocking progress dialog and
 * starts the background service with the "download_maintenance" action. Only a granted camera
 * permission, or an API level below 23, leads to setupViews, which builds the pager and the Next
 * and Back buttons. Form answers live in the static formState map, written as JSON under "params"
 * together with "tab_position" when state is saved. The emergency flag arrives through the result
 * for request 126.
 */
package com.cyrarel.blackstonemanagement;

import app.api.ApiCallbackHandler;
import app.base.MultiplexCallback;
import app.broadcast.ReceiverDispatcher;
import app.checkin.ActionDialogListener;
import app.listeners.ActionClickListener;
import holders.PageChangeListener;
import app.runner.TaskRunnable;
import input.TouchListener;
import app.ui.AppDialogBase;
import app.base.CallbackDispatcher;
import app.ui.DialogClickListener;
import app.ui.DismissFinishListener;
import app.ui.ImageGridAdapter2;
import app.ui.MaintenanceClickListener;
import app.ui.MaintenanceDialogListener;
import app.ui.MaintenanceRequestClickListener;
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
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaintenanceRequestActivity extends app.base.ActivityRef {

    /**
     * Static, so the static nested fragment classes below can log under the same tag as the
     * activity.
     */
    private static final String TAG = "MaintenanceRequest";
    /**
     * Set in onCreate from the owner portal token. A token such as "abc_def" is cut to "abc", and
     * a token with no underscore is kept whole. ContactFormFragment sends it as SessionID in the
     * unit-details request.
     */
    public static String sessionId;
    /**
     * Both project fields come from the same preferred-project string. That string must be a
     * decimal integer, or Integer.parseInt in onCreate throws before the screen is built.
     */
    public static String projectIdText;
    public static int projectIdNumber;
    /**
     * Saved under "tab_position" and read back in setupViews. There, 0 gives a "Next" button and 2
     * gives "Submit".
     */
    public int tabPosition = 0;

    public Button nextButton = null;
    public Button backButton = null;

    public LinearLayout buttonLayout;
    public ProgressBar loadingBar;
    public ViewPager contentPager;
    public TextView headerText;
    /** The trade error label, looked up when the contact page is checked. */
    public TextView titleText;

    /**
     * Assigned in onCreate. The static nested fragments read user, project and apartment data
     * through it, so they rely on this activity having been created first.
     */
    public static BlackstoneApp app;
    /**
     * Shared by the activity and PhotoFormFragment, and each of them saves it as JSON under
     * "params". setupViews replaces it with an empty map every time it runs.
     */
    public static Map formState;
    /**
     * Registered for the "finished" and "error" broadcasts in onResume and unregistered in
     * onPause, so it only receives while the activity is in the foreground.
     */
    public ReceiverDispatcher resultReceiver;
    /**
     * Captured after the toolbar title is set. The emergency branch can then append " - EMERGENCY"
     * to it, and the normal branch can restore it, without the suffix piling up.
     */
    public String originalTitle = "";
    public boolean isEmergency = false;

    /**
     * Shown without a cancel option while the maintenance lists download on first launch.
     * onDestroy dismisses it if it is still up.
     */
    public ProgressDialog progressDialog;

    /**
     * Kept as the raw string flag. The photo page reads the flag from the application again and
     * shows the apartment row only when it equals "true".
     */
    public String isApartment;

    public void showLoading(boolean isLoading) {
        // The loading bar and the content, meaning the pager and the button row, always get
        // opposite visibility.
        loadingBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        contentPager.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        buttonLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // The JSON written by onSaveInstanceState. On a parse failure the exception is only
        // printed, and formState keeps whatever it held before.
        String params = savedInstanceState.getString("params");
        ObjectMapper josn = new ObjectMapper();
        AppDialogBase typeOfT = new AppDialogBase();

        try {
            // onCreate runs before this callback, so when setupViews ran synchronously in
            // onCreate, the map restored here replaces the empty one it created. If setupViews
            // runs later, after a permission answer, it resets the map to empty again.
            formState = (Map) josn.readValue(params, typeOfT);
            Log.d("MaintenanceRequest", "State restored = " + params);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        // viewPager is only non-null once setupViews has run. If the permission check is still
        // pending, the page is not restored here, and setupViews reads only the saved tab to style
        // the buttons.
        if (viewPager != null) viewPager.setCurrentItem(savedInstanceState.getInt("tab_position"));
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Created in setupViews. viewPager and contentPager refer to the same view id, so both point
     * at the same ViewPager.
     */
    public MaintenancePagerAdapter tabAdapter;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_request);
        // The application object supplies the token, the project, the user fields and the
        // cached-list check used below.
        app = (BlackstoneApp) getApplicationContext();

        sessionId = app.getOwnerPortalToken();

        // split("_") breaks the token at every underscore, and only the first piece is kept as the
        // session id.
        if (sessionId.contains("_")) {
            String[] auth = sessionId.split("_");
            if (auth.length > 1) sessionId = auth[0];
        }
        isApartment = app.getApartmentFlag();

      Log.d("Is APartemt","Is APartement : "+isApartment);
        loadingBar = findViewById(R.id.loading_bar);
        contentPager = findViewById(R.id.viewpager);
        buttonLayout = findViewById(R.id.buttonLayout);

        // Installs an inset listener that hands the insets back exactly as it receives them.
        ViewCompat.setOnApplyWindowInsetsListener(buttonLayout, (v, insets) -> insets);

        // Throws NumberFormatException if the preferred project value is not numeric, which stops
        // onCreate.
        projectIdNumber = Integer.parseInt(app.getPreferredProjectList());
        projectIdText = app.getPreferredProjectList();
        android.util.Log.d(TAG, "Project ID in Maitenance Report " + projectIdText);

        app.getUserName();
        ToolbarHelper.setupToolbarTitle(this, "Maintenance Request");
        // Read after setupToolbarTitle, so it holds the title that helper set.
        originalTitle = getTitle().toString();
        android.util.Log.d(TAG, "onCreate: " + TAG);
        progressDialog = new ProgressDialog(this);
        resultReceiver = new ReceiverDispatcher(11, this, false);

        // Fetch alerts
        FormAlertsFetcher.fetchFormAlerts(
                this,
                "Maintenance_Request",
                sessionId,
                projectIdNumber,
                app,
                new ApiCallbackHandler(4, this)
        );

        // With restored state or lists already cached, the form can be built immediately.
        // Otherwise the form is not set up in this branch, and the spinner dialog stays up while
        // the service handles the download.
        if (savedInstanceState != null || app.hasCoreLists()) {
            checkPermissions(savedInstanceState);
        } else {
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Initializing...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();

            // The service is started from the application context with the "download_maintenance"
            // action.
            Context cx = getApplicationContext();
            Intent intent = new Intent(cx, BlackstoneService.class);
            intent.setAction("download_maintenance");
            cx.startService(intent);
        }
    }


    /**
     * Asks for camera access before the form is set up.
     */
    /** After the form notice: the form shows (handleOkBtnClick) and is set up again (reload). */
    public void handleOkBtnClick(boolean isLoading) {
        // Shows or hides the loading bar, and the pager and buttons opposite to it.
        showLoading(isLoading);
    }

    public void reload(Bundle savedInstanceState) {
        // Runs the whole permission check again, which leads to setupViews once the camera is
        // granted.
        checkPermissions(savedInstanceState);
    }

    public void checkPermissions(Bundle savedInstanceState) {
        // Runtime permissions only exist from API 23. Below that, the views are built at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsCaptureProof = new ArrayList<>();
            List<String> permissionsRationaleCaptureProof = new ArrayList<>();

            // Stays true when the camera is already granted. Otherwise it takes the result of the
            // rationale check, so false adds "Camera" to the rationale list just below.
            boolean permissionDenied = true;
            android.util.Log.d(TAG, Manifest.permission.CAMERA + " => " + PermissionHelper.checkCameraPermission(this));
            if (PermissionHelper.checkCameraPermission(this) != PackageManager.PERMISSION_GRANTED) {
                permissionsCaptureProof.add(Manifest.permission.CAMERA);
                permissionDenied = PermissionHelper.shouldShowCameraRationale(this);
            }
            if (!permissionDenied) {
                permissionsRationaleCaptureProof.add("Camera");
            }

            // Traced cases: if the camera is granted, both lists are empty and setupViews runs. If
            // it is not granted and the rationale check returns false, the explanatory dialog
            // appears, and its OK passes the permission list to ActionDialogListener. If it is not
            // granted and the rationale check returns true, the OPEN SETTINGS dialog appears
            // instead.
            if (permissionsCaptureProof.size() > 0) {
                if (permissionsRationaleCaptureProof.size() > 0) {
                    new AlertDialog.Builder(this)
                            .setMessage("This form requires a picture to be submitted. Please  turn on camera access and storage permissions for the Northgate App.")
                            .setPositiveButton("OK", new ActionDialogListener(this, permissionsCaptureProof, 4))
                            .setCancelable(false)
                            .setNegativeButton("Cancel", new SwitchDialogClickListener(5, this))
                            .create()
                            .show();
                } else {
                    showPermissionDialog(getString(R.string.permission_rationale_capture_proof), new MaintenanceDialogListener(this, 1));
                }
            } else {
                setupViews(savedInstanceState);
            }
        } else {
            setupViews(savedInstanceState);
        }
    }

    public void openAppSettings() {
        // Opens this app's details page in system settings, addressed by a "package:" URI built
        // from the package name.
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
        // Finishing means the user does not come back to a half-built form. The permission is
        // checked again the next time this screen is opened.
        finish();
    }

    /**
     * The caller supplies the action for the "OPEN SETTINGS" button, while Cancel always uses the
     * same DialogClickListener.
     */
    public void showPermissionDialog(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OPEN SETTINGS", listener)
                .setNegativeButton("Cancel", new DialogClickListener(5, this))
                .create()
                .show();
    }

    public void showAlert(String title, String message, boolean close) {
        // Avoid crash if activity is gone or finished
        if (isFinishing() || isDestroyed()) return;

        android.util.Log.d(TAG, "Working 1");
        // The dialog is created first and then given its title, message and button, because
        // setButton belongs to AlertDialog, not the Builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog alertDialog = builder.create();

        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // The close flag goes to the listener on the single neutral button.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Close", new DismissFinishListener(5, this, close));
        alertDialog.show();
    }

    public void setupViews(Bundle savedInstanceState) {
        // ViewPager and its adapters use support library fragments, so use getSupportFragmentManager.
        tabAdapter = new MaintenancePagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(tabAdapter);
        // Keeps up to six pages on each side of the current one alive, so the page fragments and
        // their fields are not destroyed while the user moves between pages.
        viewPager.setOffscreenPageLimit(6);

        viewPager.setOnTouchListener(new TouchListener(2));
        viewPager.setOnPageChangeListener(new PageChangeListener(this, 5));

        // Show notice
        String noticeBody = AppDataUtils.getNoticeBody(getApplicationContext(), "Maintenance_Request");

        // The HTML notice appears only when a non-empty body is stored for the
        // "Maintenance_Request" form.
        if (noticeBody != null && !noticeBody.isEmpty()) {
            DialogUtils.showHtmlNotice(this, noticeBody);
        }

        nextButton = (Button) findViewById(R.id.next_button);
        // Next and Back share one listener class and are told apart by the codes 2 and 3.
        nextButton.setOnClickListener(new MaintenanceRequestClickListener(this, 2));

        backButton = (Button) findViewById(R.id.back_button);
        backButton.setOnClickListener(new MaintenanceRequestClickListener(this, 3));

        // A fresh start, including setupViews(null) after a permission grant, always begins with
        // Back hidden. A restored tab 0 resets Next to a transparent "Next", tab 2 makes it an
        // accent-colored "Submit", and any other tab keeps the layout's defaults.
        if (savedInstanceState == null) {
            backButton.setVisibility(View.GONE);
        } else {
            tabPosition = savedInstanceState.getInt("tab_position");

            if (tabPosition == 0) {
                backButton.setVisibility(View.GONE);
                nextButton.setText("Next");
                nextButton.setBackgroundColor(Color.TRANSPARENT);
            } else if (tabPosition == 2) {
                nextButton.setText("Submit");
                nextButton.setBackgroundColor(AppDataUtils.getThemeAccentColor(this));
            }
        }

        // Discards any answers held so far. Only a later restore, in onRestoreInstanceState or in
        // the photo fragment, fills it again.
        formState = new HashMap();
    }


    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Only request 126 with RESULT_OK is handled here; every other result goes to the
        // superclass. If it is OK but the data is null, nothing changes except the log line.
        if (reqCode == 126 && resultCode == RESULT_OK) {
            if (data != null) {
                // Safe unpacking with null check
                isEmergency = data.getBooleanExtra("emergency", false);

                // Get the fragment instance
                PhotoFormFragment frag = (PhotoFormFragment) getSupportFragmentManager()
                        .findFragmentByTag("android:switcher:" + R.id.viewpager + ":2");

                // Guard against lifecycle issues
                if (!isFinishing() && !isDestroyed()) {
                    // Update UI based on emergency state
                    if (isEmergency) {
                        // Emergency mode paints the action bar and the Next button material red
                        // and adds the title suffix. The other branch returns to a grey bar, the
                        // stored original title and the theme accent color.
                        getSupportActionBar().setBackgroundDrawable(
                                new ColorDrawable(ContextCompat.getColor(this, R.color.material_red_700))
                        );
                        setTitle(originalTitle + " - EMERGENCY");
                        nextButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.material_red_700));
                        if (frag != null) {
                            frag.setEmergencyMode(true);
                        }
                    } else {
                        getSupportActionBar().setBackgroundDrawable(
                                new ColorDrawable(ContextCompat.getColor(this, R.color.material_grey_500))
                        );
                        setTitle(originalTitle);
                        nextButton.setBackgroundColor(AppDataUtils.getThemeAccentColor(this));
                        if (frag != null) {
                            frag.setEmergencyMode(false);
                        }
                    }
                } else {
                    Log.d(TAG, "Activity is finishing or destroyed, skipping UI update.");
                }
            }
            Log.d(TAG, "Emergency returned");
        } else {
            super.onActivityResult(reqCode, resultCode, data);
        }
    }


    @Override
    public void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Clears the app's cache files through StorageUtils each time this activity is destroyed.
        StorageUtils.clearCacheFiles(getApplicationContext());
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pairs with the registrations in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request 124 is handled here; other codes go to the superclass.
        if (requestCode != 124) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            HashMap<String, Integer> perms = new HashMap<>();
            // Camera is pre-filled as granted. If the callback's arrays do not mention the camera,
            // the form is built as though it were granted.
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            for (int i = 0; i < permissions.length; i++) {
                // Results overwrite the default. Example: permissions [CAMERA] with grants
                // [DENIED] turns the entry into denied, which leads to the settings dialog.
                perms.put(permissions[i], grantResults[i]);
            }
            if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Passing null builds the pager as a fresh form, with Back hidden and no saved tab
                // applied.
                setupViews(null);
            } else {
                showPermissionDialog(getString(R.string.permission_rationale_capture_proof), new MaintenanceDialogListener(this, 0));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same receiver is registered for two actions, "finished" and "error".
        LocalBroadcastManager.getInstance(this).registerReceiver(resultReceiver, new IntentFilter("finished"));
        LocalBroadcastManager.getInstance(this).registerReceiver(resultReceiver, new IntentFilter("error"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        ObjectMapper gson = new ObjectMapper();
        String params = null;
        try {
            // If serialization fails, params stays null and null is stored under "params".
            params = gson.writer().writeValueAsString(formState);
            Log.d("MaintenanceRequest", "State saved = " + params);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        outState.putString("params", params);
        // Saves the page index so setupViews and onRestoreInstanceState can return to it.
        outState.putInt("tab_position", tabPosition);
        super.onSaveInstanceState(outState);
    }

    /**
     * Last form page, found by onActivityResult as the pager fragment at position 2. It holds the
     * photo grid fed by camera captures, the emergency note, the payment fields and the apartment
     * confirmation. setRetainInstance keeps the same object across activity recreation, so
     * photoAdapter, photoID and cameraFile survive it.
     */
    static public class PhotoFormFragment extends androidx.fragment.app.u_2 {
        public TextView photoHintText;
        public GridView photoGrid = null;
        public ArrayList photoID;
        public ImageGridAdapter2 photoAdapter;
        public TextView emergencyNoteText;
        public LinearLayout emergencyNoteLayout;
        /**
         * The file the current camera capture writes to. A successful result adds its path to the
         * grid, and a cancelled or failed result deletes it.
         */
        public File cameraFile;

        public PhotoFormFragment() {
        }

        public MultiplexCallback photoCaptureHelper;

        public CheckBox apartmentCheckBox;

        public TextView apartmentText;

        public LinearLayout apartmentLayout;

        public void onCreate(Bundle state) {
            super.onCreate(state);

            setRetainInstance(true);

            // Built once per retained instance in onCreate, with this fragment as its owner.
            photoCaptureHelper = new MultiplexCallback(this, new CallbackDispatcher(3, this));
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            // The grid's image paths, read back in onCreateView before the grid is rebuilt.
            outState.putStringArrayList("file_list", photoID);
            Log.d(TAG, photoID.toString());
            // The pending capture path is saved only when a capture file exists, and
            // onActivityCreated rebuilds the File from it.
            if (cameraFile != null) {
                outState.putString("camera_file_path", cameraFile.getAbsolutePath());
            }
            ObjectMapper gson = new ObjectMapper();
            String params = null;
            try {
                // Writes the same shared formState that the activity saves, under the same
                // "params" key in this fragment's bundle.
                params = gson.writer().writeValueAsString(formState);
                Log.d("MaintenanceRequest", "State saved = " + params);
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
            outState.putString("params", params);
            super.onSaveInstanceState(outState);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Log.d(TAG, "createView: " + "MaintenanceFragmentFour");
            View v = inflater.inflate(R.layout.fragment_maintenance_four, container, false);

            photoGrid = (GridView) v.findViewById(R.id.gv_photos_and_documents);


            emergencyNoteLayout = (LinearLayout) v.findViewById(R.id.emergency_layout);
            // The emergency note starts hidden, and only setEmergencyMode shows it.
            emergencyNoteLayout.setVisibility(View.GONE);

            emergencyNoteText = (TextView) v.findViewById(R.id.emergency_note_text);
            emergencyNoteText.setVisibility(View.GONE);
            Button payBtn =(Button)v.findViewById(R.id.btn_payment);
            EditText cardNumber = v.findViewById(R.id.txtCCNum);
            EditText ExpiryDate = v.findViewById(R.id.txtExpiration);
            EditText Cvv = v.findViewById(R.id.txtSecCode);
            EditText ZipCode = v.findViewById(R.id.txtBillZip);

            // Limits the security code to 3 characters and the billing zip to 6, with numeric
            // keyboards set just below.
            Cvv.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});
            ZipCode.setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});

            // Set input type to number
            Cvv.setInputType(InputType.TYPE_CLASS_NUMBER);
            ZipCode.setInputType(InputType.TYPE_CLASS_NUMBER);

            // The expiry and card number fields get text watchers that act on each edit.
            ExpiryDate.addTextChangedListener(new ExpiryDateTextWatcher(ExpiryDate));
            cardNumber.addTextChangedListener(new CardNumberFormatWatcher(cardNumber));

            // The pay, back and photo buttons share MaintenanceClickListener and are told apart by
            // the codes 0, 1 and 2.
            payBtn.setOnClickListener(new MaintenanceClickListener(this,0));

            Button backBtn = v.findViewById(R.id.btn_back);
            backBtn.setOnClickListener(new MaintenanceClickListener(this,1));

            photoHintText = (TextView) v.findViewById(R.id.photo_hint_text);
            apartmentCheckBox = (CheckBox) v.findViewById(R.id.checkBox_agree);
            apartmentText = (TextView) v.findViewById(R.id.apartment_text);
            apartmentLayout =(LinearLayout)v.findViewById(R.id.apartment_layout);
            // Comparing the constant first means a null flag simply hides the apartment row.
            if ("true".equals(app.getApartmentFlag())){
                Log.d("Is Apartment","Is Apartment 1 : "+app.getApartmentFlag());
                apartmentCheckBox.setVisibility(View.VISIBLE);
                apartmentText.setVisibility(View.VISIBLE);
                apartmentLayout.setVisibility(View.VISIBLE);
            }else {
                apartmentCheckBox.setVisibility(View.GONE);
                apartmentText.setVisibility(View.GONE);
                apartmentLayout.setVisibility(View.GONE);
            }



            photoHintText.setText("If Possible please include a photo of the maintenance work needed. This will better help us understand your request.");
            CheckBox Auth=     v.findViewById(R.id.authorization_box);
            // The authorization box and its text are always hidden on this page.
            Auth.setVisibility(View.GONE);
            LinearLayout onsiteAuth =v.findViewById(R.id.autorizationText_layout);
            onsiteAuth.setVisibility(View.GONE);
            if (savedInstanceState != null) {
                // A saved list replaces photoID here. If a retained adapter still exists, though,
                // refreshPhotoGrid takes the adapter's paths instead.
                photoID = savedInstanceState.getStringArrayList("file_list");
                Log.d(TAG, "reloading grid items: " + this.photoID.toString());
            }

            refreshPhotoGrid();

            Button photoBtn = (Button) v.findViewById(R.id.photo_button);
            photoBtn.setVisibility(View.VISIBLE);
            photoBtn.setOnClickListener(new MaintenanceClickListener(this, 2));

            return v;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            android.util.Log.d(TAG, "restoring " + TAG + " fragment");
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey("file_list")) {
                    // The list is only logged here, because onCreateView has already restored it
                    // into photoID.
                    ArrayList list = savedInstanceState.getStringArrayList("file_list");
                    Log.d(TAG, "items restored: " + list.toString());
                }
                if (savedInstanceState.containsKey("camera_file_path")) {
                    // Rebuilds the capture target, so a result that arrives after recreation can
                    // still find the file.
                    cameraFile = new File(savedInstanceState.get("camera_file_path").toString());
                }
                String params = savedInstanceState.getString("params");
                ObjectMapper josn = new ObjectMapper();
                AppDialogBase typeOfT = new AppDialogBase();

                try {
                    // Parse failures are only printed, and formState keeps its current value.
                    formState = (Map) josn.readValue(params, typeOfT);
                    Log.d("MaintenanceRequest", "State restored = " + params);
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }

            }

        }

        /**
         * Picks the list in this order: the existing adapter's paths, then the current photoID,
         * then a new empty list. It then builds a new adapter with an observer attached, so it
         * needs photoGrid, which only exists after onCreateView.
         */
        public void refreshPhotoGrid() {
            if (photoAdapter != null) {
                photoID = photoAdapter.imagePaths;
            } else if (photoID == null) {
                android.util.Log.d(TAG, " re-initing grid items");
                photoID = new ArrayList(0);
            }
            photoAdapter = new ImageGridAdapter2(this.getContext(), photoID);
            photoAdapter.registerDataSetObserver(new MaintenanceGridObserver(this));
            photoGrid.setAdapter(photoAdapter);
        }

        public void setEmergencyMode(boolean isEmergency) {
            // Both views are null until onCreateView runs, and the activity may call this at any
            // time after a result.
            if (emergencyNoteLayout != null) {
                emergencyNoteLayout.setVisibility(isEmergency ? View.VISIBLE : View.GONE);
            }
            if (emergencyNoteText != null) {
                emergencyNoteText.setVisibility(isEmergency ? View.VISIBLE : View.GONE);
                emergencyNoteText.setText("Note : If your request is deemed a non-emergency no action will be taken until normal business hours. There will be a fees associated with any emergency request that turns out to not a true emergency.");
            }

        }

        public void onActivityResult(int reqCode, int resultCode, Intent data) {
            // Handles only request 2. On success the capture path is appended and a fresh grid
            // adapter shows it.
            if (reqCode == 2) {
                if (resultCode == getActivity().RESULT_OK) {
                    android.util.Log.d(TAG, "Capture returned");
                    File file = this.cameraFile;
                    // Without a recorded target file there is no path to add, so the result is
                    // dropped.
                    if (file == null) {
                        Log.e(TAG, " capturedFile is null");
                        return;
                    }
                    this.photoID.add(file.getAbsolutePath());
                    this.refreshPhotoGrid();
                } else {
                    File file1 = this.cameraFile;
                    if (file1 != null) {
                        // A cancelled or failed capture leaves no photo to keep, so the target
                        // file is deleted.
                        file1.delete();
                    }
                    android.util.Log.d(TAG, "Result: " + resultCode + ", Request: " + reqCode);
                }
            }
        }
    }

    /**
     * Trade and phone page. Its trade spinner lists the "Value" field of each object in the
     * "trade_list" JSON array from the default shared preferences, preceded by "Please Select".
     * Name and phone are filled from the application only when arguments are set.
     */
    static public class LocationFormFragment extends androidx.fragment.app.u_2 {
        public EditText phoneField;
        public EditText nameField;
        public String[] stateNames;
        public String[] tradeNames;

        public LocationFormFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.fragment_maintenance_three, container, false);
            Spinner stSpinner = (Spinner) v.findViewById(R.id.ddlTrade);

            nameField = (EditText) v.findViewById(R.id.txtEmail);
            phoneField = (EditText) v.findViewById(R.id.txtTel);

            Context contacts = getActivity().getApplicationContext();
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(contacts);
            // "cell_list" is parsed the same way as the trade list, into stateNames.
            String stateJson = settings.getString("cell_list", null);
            Log.d("MyUtils", String.valueOf(stateJson));
            ArrayList<String> states = new ArrayList<String>();
            if (stateJson != null) {
                try {
                    JSONArray a = new JSONArray(stateJson);
                    // Each element must be a JSON object with a "Value" string. On a
                    // JSONException, the entries added before the failing element stay in the
                    // list.
                    for (int i = 0; i < a.length(); i++) {
                        states.add(((JSONObject) a.get(i)).getString("Value"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("MyUtils", "Improper JSON string");
                }
            } else {
                Log.e("MyUtils", "No state list");
            }
            stateNames = states.toArray(new String[states.size()]);

            Context tradetypes = getActivity().getApplicationContext();
            ArrayList<String> types = new ArrayList<String>();

            settings = PreferenceManager.getDefaultSharedPreferences(tradetypes);
            stateJson = settings.getString("trade_list", null);
            Log.d("MyUtils", String.valueOf(stateJson));
            if (stateJson != null) {
                try {
                    JSONArray a = new JSONArray(stateJson);
                    for (int i = 0; i < a.length(); i++) {
                        types.add(((JSONObject) a.get(i)).getString("Value"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("MyUtils", "Improper JSON string");
                }
            } else {
                Log.e("MyUtils", "No state list");
            }
            tradeNames = types.toArray(new String[types.size()]);
            ArrayList<String> newList = new ArrayList<String>();
            // The placeholder takes position 0, so with trade_list [{"Value":"A"},{"Value":"B"}]
            // the spinner shows "Please Select", "A", "B", and position i maps to tradeNames[i -
            // 1].
            newList.add("Please Select");
            newList.addAll(Arrays.asList(tradeNames));

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.getContext(), android.R.layout.simple_spinner_item, stateNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            ArrayAdapter<String> adapterTrade = new ArrayAdapter<String>(this.getContext(), android.R.layout.simple_spinner_item, newList);
            adapterTrade.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            stSpinner.setAdapter(adapterTrade);
            stSpinner.setOnItemSelectedListener(new StateSelectedListener());

            // Prefill runs only when the fragment was created with an arguments bundle.
            if (getArguments() != null) {
                nameField.setText(app.getSharedUserEmail());
                phoneField.setText(app.getUserPhone());
            }
            return v;

        }

    }

    /**
     * Contact and address page. The state spinner lists the names from AppDataUtils, and the name
     * and address fields are filled from the application's user and project data when arguments
     * are set. A result for request 1 starts the unit-details fetch.
     */
    static public class ContactFormFragment extends androidx.fragment.app.u_2 {
        public EditText firstNameField;
        public EditText lastNameField;
        public EditText unitField;
        public String[] stateNames = null;
        public EditText addressField = null;
        public EditText cityField = null;
        public EditText stateField = null;
        public EditText zipField = null;
        public EditText emailField = null;
        public Spinner stateSpinner = null;
        public ProgressDialog progressDialog = null;
        /**
         * Starts at -1, so the first onResume always records the current project id.
         */
        public int lastProjectId = -1;

        /**
         * A static helper that uses the given fragment's activity, so that fragment must be
         * attached. It hides the soft keyboard from the window of the given view.
         */
        public static void hideKeyboard(ContactFormFragment maintenanceRequestMainActivity, View view) {
            InputMethodManager inputMethodManager = (InputMethodManager) maintenanceRequestMainActivity.getActivity().getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The instance is retained across activity recreation, so its field values carry over.
            // The dialog is built once here and dismissed in onDestroyView if it is still showing.
            setRetainInstance(true);

            progressDialog = new ProgressDialog(getContext());
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("please wait...");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View v = inflater.inflate(R.layout.fragment_maintenance_two, container, false);
            firstNameField = (EditText) v.findViewById(R.id.txtFirstName);
            lastNameField = (EditText) v.findViewById(R.id.txtLastName);
            addressField = (EditText) v.findViewById(R.id.txtAddress1);
            cityField = (EditText) v.findViewById(R.id.txtCity);
            stateField = (EditText) v.findViewById(R.id.ddlState_txt);
            zipField = (EditText) v.findViewById(R.id.txtZipCode);
            stateSpinner = (Spinner) v.findViewById(R.id.ddlState);
            unitField = (EditText) v.findViewById(R.id.txtAddress2);
            emailField = (EditText) v.findViewById(R.id.email_edit_text);

            // The address, state, unit and zip fields share one click listener, built with code
            // 12.
            addressField.setOnClickListener(new ActionClickListener(12, this));
            stateField.setOnClickListener(new ActionClickListener(12, this));
            unitField.setOnClickListener(new ActionClickListener(12, this));
            zipField.setOnClickListener(new ActionClickListener(12, this));
            stateNames = AppDataUtils.getStateNames(getActivity().getApplicationContext());
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.getContext(), android.R.layout.simple_spinner_item, stateNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            stateSpinner.setAdapter(adapter);
            stateSpinner.setOnItemSelectedListener(new NoOpItemSelectedListener());

            if (getArguments() != null) {
                firstNameField.setText(app.getUserFirstName());
                lastNameField.setText(app.getUserLastName());
                // Joins the civic number and the street address with a single space, for example
                // "12" and "Main St" give "12 Main St".
                addressField.setText(app.getProjectUnitCivic() + " " + app.getProjectAddress());
                cityField.setText(app.getProjectCity());
                stateField.setText(app.getProjectState());
                zipField.setText(app.getProjectZip());
                unitField.setText(app.getProjectAddressLine2());
            }
            return v;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (lastProjectId != projectIdNumber) {
                lastProjectId = projectIdNumber;
            }
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Runs only for request 1 with RESULT_OK and non-null data.
            if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
                // TaskRunnable 23 is posted to the UI thread before the network call is built.
                getActivity().runOnUiThread(new TaskRunnable(23, this));
                String accountNumber = app.getAccountNumber();
                Log.d("Unit ID", accountNumber);
                OkHttpClient.Builder b = androidx.fragment.app.e0_2.p((BlackstoneApp) getActivity().getApplicationContext());
                TimeUnit timeUnit = TimeUnit.MINUTES;
                // Both the connect and read timeouts are set to three minutes before the client is
                // built.
                OkHttpClient build = RequestUtils.buildClient(b.connectTimeout(3L, timeUnit).readTimeout(3L, timeUnit));
                HashMap params = new HashMap();
                // Appending "" turns the project id into a string, so all four parameters are
                // strings.
                params.put("ProjectID", projectIdNumber + "");
                params.put("UnitID", accountNumber);
                params.put("device", "Android");
                params.put("SessionID", sessionId);
                // An enqueued OkHttp call does not block this thread. The response goes to
                // UnitDetailsCallback, together with the account number sent as UnitID.
                build.newCall(RestClient.buildGetRequest("https://www.portal.example/api/" + "appdata.aspx?Request_Type=GetUnitDetails", params)).enqueue(new UnitDetailsCallback(this, accountNumber));
            }
        }
    }
}
