/*
 * Runs a two-page form for closing a violation: a details page prefilled from the signed-in user
 * and the launching intent, and a camera page that collects photo file paths. onCreate reads the
 * session token, project and user data into static fields, which the nested fragments read without
 * holding a reference to the activity. It then either starts a background download or goes
 * straight to checkPermissions. checkPermissions builds the pager through setupContent once the
 * camera is usable. setupContent resets the shared formParams map, which onSaveInstanceState
 * writes out as JSON and onRestoreInstanceState reads back.
 */
package com.cyrarel.blackstonemanagement;

import androidx.core.view.ViewCompat;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.base.ActivityRef;
import app.base.MultiplexCallback;
import app.broadcast.ReceiverDispatcher;
import app.checkin.ActionDialogListener;
import insets.InsetsListener;
import app.listeners.ActionClickListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import holders.PageChangeListener;
import app.ui.AppDialogBase;
import app.base.CallbackDispatcher;
import app.ui.CameraCaptureClickListener;
import app.ui.CloseViolationClickListener;
import app.ui.CloseViolationDialogListener;
import app.ui.ConsumeTouchListener;
import app.ui.DialogShowRunnable;
import app.ui.DismissFinishListener;
import app.ui.ImageGridAdapter2;
import app.ui.PermissionHelper;
import app.ui.RestClient;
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.u_2;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CloseViolationActivity extends ActivityRef  {

    /**
     * Application object, cast in onCreate; it supplies the token, project list, user details and
     * the cached property-list check.
     */
    public BlackstoneApp appState = null;
    /**
     * Token cut at its first underscore in onCreate and sent as sessionID with the unit-list
     * request.
     */
    public static String sessionId = null;
    /**
     * Parsed with Integer.parseInt in onCreate, so the stored preferred-project value must be a
     * plain integer or onCreate throws.
     */
    public static int projectId;
    /**
     * Both extras are null when the launching intent does not carry them.
     */
    public static String intentViolationId;
    public static String intentProjectId;

    public static String intentViolationAddress;

    /**
     * Copied from the application object in onCreate; the details fragment uses them to prefill
     * and lock its fields.
     */
    public static String userName;
    public static String userPhone;
    public static String userEmail;
    public static String accountNumber;
    /**
     * Replaced by an empty HashMap on every setupContent call and reassigned from JSON in
     * onRestoreInstanceState.
     */
    public static Map formParams;
    /** The same form values under the name the permission dialog reads. */
    public static Map valueMap;

    public CloseViolationPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * Saved under "tab_position". setupContent treats 0 as the first page (Next, back hidden) and
     * 1 as the page whose button reads Submit.
     */
    public int tabPosition = 0;

    public Button nextButton = null;
    public Button backButton = null;

    public ProgressDialog  progressDialog;
    public ProgressBar  progressBar;
    /**
     * Looked up from the same form_pager id as viewPager, so both fields name one view.
     */
    public ViewPager contentPager;
    /**
     * Registered for the "finished" and "error" local broadcasts in onResume and unregistered in
     * onPause.
     */
    public ReceiverDispatcher downloadReceiver;
    public LinearLayout emptyLayout;

    /**
     * Only the camera permission is checked. Before Android M there are no runtime permissions, so
     * the pager is built at once.
     */
    public void checkPermissions(Bundle savedInstanceState)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.setupContent(savedInstanceState);
        }
        else
        {
            ArrayList<String> permissions = new ArrayList();
            ArrayList<String> messages = new ArrayList();
            // Despite its name, this ends up true when the camera is already granted or when the
            // system says a rationale should be shown. "Camera" is added to messages only when the
            // permission is missing and no rationale is due.
            boolean noCameraPermission = false;

            Log.d("CloseViolationActivity",Manifest.permission.CAMERA+ " => " + PermissionHelper.checkCameraPermission(this));
            if(PermissionHelper.checkCameraPermission(this) != PackageManager.PERMISSION_GRANTED) {

                permissions.add(Manifest.permission.CAMERA);
                noCameraPermission = PermissionHelper.shouldShowCameraRationale(this);
            } else
            {
                noCameraPermission = true;
            }
            if(!noCameraPermission) messages.add("Camera");

            Log.d("CloseViolationActivity",permissions.toString());
            Log.d("CloseViolationActivity",messages.toString());

            // Example: camera never requested, so the rationale check is false and messages holds
            // "Camera", which brings up the explanatory OK/Cancel dialog. After one denial the
            // rationale check is true, messages stays empty, and the settings dialog is shown
            // instead.
            if (permissions.size() > 0)
            {

                if(messages.size() > 0)
                {
                    ActionDialogListener cdl = new ActionDialogListener(this, permissions ,1);
                    AlertDialog mDialog = new AlertDialog.Builder(this)
                            .setMessage("This form requires a picture to be submitted. Please  turn on camera access and storage permissions for the Harborview App.")
                            .setPositiveButton("OK", cdl)
                            .setNegativeButton("Cancel", new CloseViolationDialogListener(this, 2)).create();
                    mDialog.show();
                }
                else
                {
                    this.showPermissionDialog(this.getString(R.string.dialog_camera_permission), new CloseViolationDialogListener(this, 0));
                }
            }
            else {
                this.setupContent(savedInstanceState);
            }
        }
    }
    /**
     * Opens this app's system details screen through a package: URI, then finishes the activity so
     * returning from settings does not come back to this form.
     */
    public void openAppSettings()
    {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", this.getPackageName(), (String)null);
        intent.setData(uri);
        this.startActivity(intent);
        this.finish();
    }
    /**
     * The caller's listener drives the positive button. Cancel always uses
     * CloseViolationDialogListener with code 1.
     */
    public void showPermissionDialog(String message, android.content.DialogInterface.OnClickListener ros2){

        AlertDialog mDialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OPEN SETTINGS", ros2)
                .setNegativeButton("Cancel", new CloseViolationDialogListener(this, 1)).create();
        mDialog.show();
    }

    /**
     * The message argument becomes the title and text becomes the body. The finish flag is handed
     * to the Close button's listener.
     */
    public void showMessageDialog(String message, String text, boolean finish){
        AlertDialog mDialog = new AlertDialog.Builder(this).create();
        mDialog.setTitle(message);
        mDialog.setMessage(text);
        mDialog.setButton(AlertDialog.BUTTON_NEUTRAL,"Close",new app.ui.DismissFinishListener(2, this, finish));
        mDialog.show();
    }

    /**
     * Builds the form pager and its buttons. The offscreen limit of 6 is more than the pages this
     * adapter serves, so every page fragment stays alive while the user moves between them.
     */
    public void setupContent(Bundle savedInstanceState)
    {
        pagerAdapter = new CloseViolationPagerAdapter(this.getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.form_pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(6);
        viewPager.setOnTouchListener(new ConsumeTouchListener(1));
        viewPager.setOnPageChangeListener(new PageChangeListener(this, 2));


        String formBody = AppDataUtils.getNoticeBody(getApplicationContext(),"Close_a_Violation");
        // The notice registered under "Close_a_Violation" is shown only when it is non-empty.
        if ((formBody != null) && (!formBody.isEmpty()))
        {
            app.util.DialogUtils.showHtmlNotice(this, formBody);
        }

        nextButton = (Button)findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new CloseViolationClickListener(this, 2));

        backButton = (Button)findViewById(R.id.btn_back);
        backButton.setOnClickListener(new CloseViolationClickListener(this, 3));
        // A null bundle means a fresh start on the first page, so there is nothing to go back to.
        if(savedInstanceState == null){
            backButton.setVisibility(View.GONE);
        }
        else
        {
            // Restore the page and the button state for it
            tabPosition = savedInstanceState.getInt("tab_position");
            viewPager.setCurrentItem(tabPosition);
            if(tabPosition == 0)
            {
                // Colour 0 is fully transparent ARGB, so the Next button shows no background on
                // the first page. Positions other than 0 and 1 keep the layout's defaults.
                nextButton.setBackgroundColor(0);
                nextButton.setText("Next");
                backButton.setVisibility(View.GONE);
            }
            else if(tabPosition == 1)
            {
                nextButton.setBackgroundColor(AppDataUtils.getThemeAccentColor(this));
                nextButton.setText("Submit");
            }
        }

        // When reached from onCreate, this runs before onRestoreInstanceState, so a restored map
        // replaces this empty one.
        formParams = new HashMap();
    }
    /**
     * The progress bar and the pager are never visible together. The empty layout follows the
     * pager.
     */
    public void showLoading(boolean show)
    {
        this.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        this.contentPager.setVisibility(show ? View.GONE : View.VISIBLE);
        this.emptyLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }
    /**
     * Order matters: the layout must be set before the view lookups, and the static user and
     * session fields must be filled before any fragment reads them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_violation);

        ToolbarHelper.setupToolbarTitle(this,"Close a Violation");

        appState = (BlackstoneApp) getApplicationContext();
        sessionId=appState.getOwnerPortalToken();
        // Keep only the part of the token before the first '_'
        if(sessionId.contains("_")){
            String [] tokenParts = sessionId.split("_");
            if(tokenParts.length > 1){
                sessionId = tokenParts[0];
            }
        }


        projectId = Integer.parseInt(appState.getPreferredProjectList());

        Log.d("CloseViolationActivity", "onCreateView: CloseViolationActivity");
        Intent intent = this.getIntent();
        if(intent != null)
        {
            intentViolationId = intent.getStringExtra("violationId");
            intentViolationAddress = intent.getStringExtra("violationAddress");
            intentProjectId = intent.getStringExtra("projectID");
        }

        userName = appState.getUserName();
        userPhone = appState.getUserPhone();
        userEmail = appState.getSharedUserEmail();
        accountNumber = appState.getAccountNumber();

        progressBar = ((ProgressBar)this.findViewById(R.id.progress_bar2));

        contentPager = ((ViewPager)this.findViewById(R.id.form_pager));

        emptyLayout = ((LinearLayout)this.findViewById(R.id.empty_layout));

        ViewCompat.setOnApplyWindowInsetsListener(emptyLayout, new InsetsListener(15));
        Log.d("CloseViolationActivity", "Project ID = " + intentProjectId);
        Log.d("CloseViolationActivity", "appState.getAccountNumber()" + appState.getAccountNumber());

        progressDialog = new ProgressDialog(this);

        downloadReceiver = new ReceiverDispatcher(7, this, false);

        // Uses the same "Close_a_Violation" key as the notice body read in setupContent.
        FormAlertsFetcher.fetchFormAlerts(this, "Close_a_Violation", sessionId, projectId, this.appState, new com.bumptech.glide.g_2(5, this));


        // A restored state or an already cached property list skips the download. Otherwise the
        // download is started and the permission check is not made here.
        if(savedInstanceState != null || this.appState.hasPropertyList())
        {
            this.checkPermissions(savedInstanceState);
        }
        else
        {
            // The spinner is not cancelable, so Back cannot dismiss it. It stays up until code
            // dismisses it.
            this.progressDialog.setCancelable(false);
            this.progressDialog.setMessage("Initializing...");
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progressDialog.show();

            // Download the form data first; the receiver continues when it is done
            Context appContext = this.getApplicationContext();
            Intent serviceIntent = new Intent(appContext, BlackstoneService.class);
            serviceIntent.setAction("download_close_violation");
            appContext.startService(serviceIntent);
        }
    }

    /**
     * Reads back the JSON that onSaveInstanceState stored under "params". If parsing throws,
     * formParams keeps whatever it held before.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        String s = savedInstanceState.getString("params");
        ObjectMapper serializer = new ObjectMapper();

        try {

            AppDialogBase type = new AppDialogBase();

            formParams = (Map) serializer.readValue(s,type);
            Log.d("CloseViolationActivity", "State restored = " + s);
        } catch (JsonProcessingException e)
        {
            e.printStackTrace();
        }

        // viewPager is assigned only in setupContent, which may not have run during onCreate.
        if(viewPager != null) viewPager.setCurrentItem(savedInstanceState.getInt("tab_position"));

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Runs on every destroy, including configuration changes that recreate the activity.
        StorageUtils.clearCacheFiles(this.getApplicationContext());
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.downloadReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.downloadReceiver);
        super.onPause();
    }
    /**
     * Only request code 124 is handled here; all other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if(requestCode == 124) {

            Map<String, Integer> perms = new HashMap();
            // The seed value 0 equals PERMISSION_GRANTED, so a result array that omits the camera
            // counts as granted. For example, an empty result array leads to setupContent(null).
            perms.put(Manifest.permission.CAMERA, 0);

            for (int i = 0; i < permissions.length; ++i) {
                perms.put(permissions[i], Integer.valueOf(grantResults[i]));
            }

            if (((Integer)perms.get(Manifest.permission.CAMERA)).intValue() == 0)  {
                // A null bundle makes setupContent take its fresh-start branch: first page, back
                // button hidden.
                this.setupContent(null);
            }
            else
            {
                // On denial the settings dialog is shown with listener code 3, and the pager is
                // not built.
                this.showPermissionDialog(this.getString(R.string.dialog_camera_permission), new CloseViolationDialogListener(this, 3 ));
                return;
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(this.downloadReceiver, new IntentFilter("finished"));
        LocalBroadcastManager.getInstance(this).registerReceiver(this.downloadReceiver, new IntentFilter("error"));
    }


    /**
     * If serialization throws, s stays null and null is stored under "params".
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        String s = null;
        ObjectMapper serializer = new ObjectMapper();

        try {

            s = serializer.writeValueAsString(CloseViolationActivity.formParams);
            Log.d("CloseViolationActivity", "State saved = " + s);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        savedInstanceState.putString("params",s);

        savedInstanceState.putInt("tab_position",tabPosition);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * The first form page: six text fields that are restored from the saved bundle and then
     * prefilled from the arguments and the activity's static user fields. Each time the page
     * becomes visible it requests the unit list for the current project.
     */
    public static class ViolationDetailsFragment extends u_2 {
        public EditText violationIdField;
        public EditText noteField;
        public EditText nameField;
        public EditText emailField;
        public EditText phoneField;
        public EditText unitField;
        /**
         * Final and never changed, so the early return in the visibility handler happens only when
         * projectId is -1. Any real project fetches the unit list every time the page becomes
         * visible.
         */
        public final int lastProjectId = -1;
        public ProgressDialog progressDialog = null;

        @Override
        public void B(Bundle savedInstanceState) {
            super.B(savedInstanceState);
            this.V();

            // Built up front as an indeterminate "please wait" dialog that cannot be closed by
            // touching outside it.
            this.progressDialog = new ProgressDialog(this.n());
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setMessage("please wait...");
        }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_close_violation_1, container, false);

            violationIdField = ((EditText) rootView.findViewById(R.id.vft_id));
            noteField = ((EditText) rootView.findViewById(R.id.vft_bv_note));
            nameField = ((EditText) rootView.findViewById(R.id.vft_name));
            phoneField = ((EditText) rootView.findViewById(R.id.vft_phone));
            emailField = ((EditText) rootView.findViewById(R.id.email_field));
            unitField = ((EditText) rootView.findViewById(R.id.textvUnit));


            // Saved text is applied first. Non-empty prefill values from the arguments then
            // overwrite it and lock those fields.
            if(savedInstanceState != null)
            {

                violationIdField.setText(savedInstanceState.getString("txtViolationID"));

                noteField.setText(savedInstanceState.getString("txtNote"));

                nameField.setText(savedInstanceState.getString("txtName"));

                phoneField.setText(savedInstanceState.getString("txtPhone"));
                emailField.setText(savedInstanceState.getString("txtEmail"));

                unitField.setText(savedInstanceState.getString("txtvUnit"));
            }

             Bundle args = this.getArguments();
            if(args != null)
            {

                String vId = args.getString("violationId","");
                String add = args.getString("violationAddress","");
                args.getString("projectId","");

                // The name is set only when non-empty, but unlike the fillField cases it stays
                // editable.
                if(!userName.isEmpty())
                {


                    nameField.setText(userName);
                }
                this.fillField(phoneField,userPhone);
                this.fillField(emailField,userEmail);
                this.fillField(violationIdField,vId);
                // The note field receives the violation address and the unit field receives the
                // account number.
                this.fillField(noteField,add);
                this.fillField(unitField,accountNumber);
            }

            return rootView;
        }

        // Prefills a field and locks it against editing
        public void fillField(EditText field, String value) {

            // Empty values leave the field untouched and still editable.
            if(!value.isEmpty()) {
                field.setText(value);
                // Without focus or clicks the keyboard cannot open, yet the click listener is
                // still attached.
                field.setFocusable(false);
                field.setClickable(false);
                field.setOnClickListener(new ActionClickListener(6,this));
            }

        }

        /**
         * Writes under the same keys that onCreateView reads back. The fields must already exist,
         * so the view has to have been created.
         */
        @Override
        public void J(Bundle savedInstanceState) {
            savedInstanceState.putString("txtViolationID",violationIdField.getText().toString());
            savedInstanceState.putString("txtNote",noteField.getText().toString());
            savedInstanceState.putString("txtName",nameField.getText().toString());
            savedInstanceState.putString("txtPhone",phoneField.getText().toString());
            savedInstanceState.putString("txtEmail",emailField.getText().toString());
            savedInstanceState.putString("txtvUnit", unitField.getText().toString());
        }

        @Override
        public void M(Bundle savedInstanceState) {
            this.E0 = true;
        }

        @Override
        public void W(boolean isVisibleToUser) {
            super.W(isVisibleToUser);

            if(this.x()) {
                if (isVisibleToUser) {

                    if (lastProjectId == projectId) {
                        return;
                    }
                    // The note field is switched to plain text input and loses its focus and click
                    // listeners before the request is sent.
                    noteField.setInputType(InputType.TYPE_CLASS_TEXT);
                    final BlackstoneApp appState = (BlackstoneApp) l().getApplicationContext();

                    l().runOnUiThread(new DialogShowRunnable(this, 1));

                    noteField.setOnFocusChangeListener(null);
                    noteField.setOnClickListener(null);

                    // Connect and read timeouts are each three minutes.
                    OkHttpClient client = androidx.fragment.app.e0_2.q(new OkHttpClient.Builder()
                            .connectTimeout(3, TimeUnit.MINUTES)
                            .readTimeout(3, TimeUnit.MINUTES));



                    HashMap<String, String> params = new HashMap();
                    // ProjectID is sent as a decimal string, for example 42 becomes "42".
                    params.put("ProjectID", projectId + "");
                    params.put("OS", "Android");
                    params.put("sessionID", sessionId);
                    Request request = RestClient.buildGetRequest("https://www.harborview.example/api/portaldata.aspx?Request_Type=GetUnitList", params);

                    // OkHttp runs the callback on a background thread, not the UI thread.
                    client.newCall(request).enqueue(new CloseViolationInfoCallback(this));
                }
            }
        }
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data){

            // Request code 1 with RESULT_OK fetches the unit details for the stored account
            // number. Unlike the unit-list request, it sends no sessionID or OS parameter.
            if (requestCode == 1)
            {
                if (resultCode == RESULT_OK) {
                    l().runOnUiThread(new DialogShowRunnable(this, 0));
                    String unitId = CloseViolationActivity.accountNumber;
                    BlackstoneApp appState =(BlackstoneApp) l().getApplicationContext();
                    OkHttpClient client = androidx.fragment.app.e0_2.q(new OkHttpClient.Builder()
                            .connectTimeout(3, TimeUnit.MINUTES)
                            .readTimeout(3, TimeUnit.MINUTES));

                    HashMap<String, String> params = new HashMap();
                    params.put("ProjectID", projectId + "");
                    params.put("UnitID",unitId);
                    Request request = RestClient.buildGetRequest("https://www.harborview.example/api/"+"appdata.aspx?Request_Type=GetUnitDetails",params);
                    client.newCall(request).enqueue(new CloseViolationSaveCallback(this,unitId));

                }
            }
        }
    }

    /**
     * The second form page: a Capture button, a Done button and a grid of captured photo paths.
     * The list of paths and the pending capture file survive recreation through the saved bundle.
     */
    public static class CameraFragment extends u_2  {

        public MultiplexCallback cameraHelper;
        /**
         * The file for the capture in progress. It is saved under "camera_file_path" so a result
         * that arrives after recreation can still be added.
         */
        public File capturedFile;
        /**
         * Absolute path strings of the captured photos, shown through photoAdapter.
         */
        public ArrayList photoFiles;

        public GridView photoGrid = null;
        public ImageGridAdapter2 photoAdapter;

        public CameraFragment() {
            photoGrid = null;
        }
        @Override
        public void B(Bundle savedInstanceState) {
            super.B(savedInstanceState);
            this.V();


            this.cameraHelper = new MultiplexCallback(this, new CallbackDispatcher(1, this));
        }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_close_violation_2, container, false);

            photoGrid = (GridView) rootView.findViewById(R.id.grid);

            ((Button) rootView.findViewById(R.id.btnCapture)).setOnClickListener(new CameraCaptureClickListener(this, 0));
            ((Button) rootView.findViewById(R.id.btnDone)).setOnClickListener(new CameraCaptureClickListener(this, 1));
            TextView textView = (TextView) rootView.findViewById(R.id.tv_instructions);
            textView.setText("Please provide a photo of the completed work.");

            // getStringArrayList returns null when "file_list" is absent. refreshPhotoList then
            // falls back to an empty list.
            if(savedInstanceState != null)
            {
                photoFiles = savedInstanceState.getStringArrayList("file_list");
            }

            refreshPhotoList();

            return rootView;
        }
        /**
         * formParams is stored with Map.toString, not as JSON, and the restore side only logs it.
         * photoFiles is non-null here once onCreateView has run refreshPhotoList.
         */
        @Override
        public void J(Bundle savedInstanceState) {
            Log.d("CloseViolationActivity", "Saving ....CloseViolationActivity");

            savedInstanceState.putStringArrayList("file_list",photoFiles);
            Log.d("CloseViolationActivity",photoFiles.toString());

            if(capturedFile != null) savedInstanceState.putString("camera_file_path",capturedFile.getAbsolutePath());

            savedInstanceState.putString("request", formParams.toString());
            Log.d("CloseViolationActivity",formParams.toString());


        }

        /**
         * Restores capturedFile from its saved path. The saved file list is only logged here;
         * onCreateView is where it is loaded.
         */
        @Override
        public void M(Bundle savedInstanceState) {
            this.E0 = true;
            Log.d("CloseViolationActivity", "restoring CloseViolationActivity fragment");
            if(savedInstanceState != null)
            {
                if(savedInstanceState.containsKey("file_list")) {
                    final ArrayList<String> restored = savedInstanceState.getStringArrayList("file_list");

                    Log.d("CloseViolationActivity", "items restored: " + restored.toString());
                }
                if(savedInstanceState.containsKey("camera_file_path")) {
                    final Object filePath = savedInstanceState.get("camera_file_path");
                    capturedFile = new File(filePath.toString());
                }
                if(savedInstanceState.containsKey("request")) {
                    Log.d("CloseViolationActivity", "restoring request: " + savedInstanceState.getString("request"));

                    savedInstanceState.getString("request");
                }

            }

        }


        /**
         * Builds a new adapter on every call and registers a new observer on it. photoGrid must
         * already be set, so this is valid only after onCreateView has found it.
         */
        public void refreshPhotoList()
        {

            // Keep the current adapter's list when rebuilding the adapter
            if (photoAdapter != null)
            {
                photoFiles = photoAdapter.imagePaths;
            } else
            {
                if (photoFiles == null) photoFiles = new ArrayList(0);
            }

            photoAdapter = new ImageGridAdapter2(n(),photoFiles);
            photoAdapter.registerDataSetObserver(new CloseViolationDataObserver(this));

            photoGrid.setAdapter(photoAdapter);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {

            // Request code 2 is the camera capture. On RESULT_OK the path is added and the grid is
            // rebuilt. Any other result deletes capturedFile, whatever it holds.
            if (requestCode == 2)
            {
                this.l();
                    if (resultCode == Activity.RESULT_OK) {
                        Log.d("CloseViolationActivity","Capture returned");
                        if(capturedFile == null)
                        {
                            Log.e("CloseViolationActivity"," capturedFile is null");
                        }
                        else
                        {
                            photoFiles.add(capturedFile.getAbsolutePath());
                            refreshPhotoList();
                        }
                    }
                    else
                    {
                        if(capturedFile != null) capturedFile.delete();
                        Log.d("CloseViolationActivity","Result: " + resultCode + ", Request: " +requestCode);
                    }


            }
        }
    }

}
