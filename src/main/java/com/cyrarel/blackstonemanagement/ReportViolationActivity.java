/*
 * Two-page form for reporting a violation: ViolationDetailsFragment holds the contact and address
 * fields, and PhotoUploadFragment holds the photos, with Next and Back buttons on a ViewPager.
 * onCreate trims the owner-portal token to a session id and copies the user's details and project
 * id from BlackstoneApp into static fields that the fragments read. It then requests form alerts.
 * On a first launch with no property list, it shows a blocking "Initializing..." dialog and starts
 * BlackstoneService; otherwise it goes through the camera-permission check, which leads to
 * initViews. A ReceiverDispatcher is registered for "finished" and "error" broadcasts only between
 * onResume and onPause. formData and the current tab survive recreation as JSON and an int in the
 * saved-state bundle.
 */
package com.cyrarel.blackstonemanagement;

import androidx.core.view.ViewCompat;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.util.AppDataUtils;
import app.util.FormAlertsFetcher;
import app.util.StorageUtils;
import app.util.ToolbarHelper;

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
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import insets.InsetsListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.base.ActivityRef;
import app.base.MultiplexCallback;
import app.broadcast.ReceiverDispatcher;
import app.checkin.ActionDialogListener;
import app.listeners.ActionClickListener;
import app.ui.ApiResponseHandler;
import app.ui.AppDialogBase;
import app.base.CallbackDispatcher;
import app.ui.ConsumeTouchListener;
import app.ui.DialogClickListener;
import app.ui.DismissFinishListener;
import app.ui.ImageGridAdapter2;
import app.ui.PermissionHelper;
import app.ui.ReportViolationClickListener;
import app.ui.ReportViolationDismissListener;
import app.ui.ReportViolationPhotoClickListener;
import app.ui.RequestUtils;
import app.ui.RestClient;
import app.ui.SwitchDialogClickListener;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ReportViolationActivity extends ActivityRef
{
    /** The code of this screen's permission request. */
    public static final int requestCode = 124;
    /**
     * These static fields are filled in onCreate from the app's preferred project, user name,
     * phone and email. They are static so the nested fragments can read them: the details fragment
     * shows the three strings and reloads units when projectIdNumber changes.
     */
    public static int projectIdNumber;
    public static String projectName;
    public static String projectAddress;
    public static String projectUnit;
    public ProgressDialog initDialog;

    public ReportViolationPagerAdapter pagerAdapter;
    public ViewPager viewPager;

    /**
     * 0 is the details page and 1 is the photo page; it is saved as tab_position and used by
     * initViews to set the buttons.
     */
    public int currentTab = 0;
    public ReceiverDispatcher resultReceiver;
    public ProgressBar progressBar;
    public ViewPager mainPager;
    public LinearLayout emptyLayout;
    public String projectId;

    public Button nextButton = null;
    public Button backButton = null;

    /**
     * Created empty in initViews and replaced from JSON in onRestoreInstanceState, which runs
     * after onCreate, so a restore overwrites the empty map; a later initViews(null) after a
     * permission grant resets it to empty again.
     */
    public Map formData;
    /**
     * The owner-portal token cut at its first underscore; it is sent as sessionID in the details
     * fragment's unit-list request.
     */
    public static String sessionId;
    public BlackstoneApp app = null;

    public final void checkCameraPermission(Bundle savedInstanceState)
    {
        // Below API 23, permissions are granted at install time, so the screen is built directly.
        if (Build.VERSION.SDK_INT >= 23)
        {
            List neededPermissions = new ArrayList();
            List deniedPermissions = new ArrayList();
            boolean show_cam = true;
            boolean show_rationale = true;
            // 0 is PackageManager.PERMISSION_GRANTED; show_rationale stays true when the camera is
            // already granted, so nothing is added to deniedPermissions.
            if (PermissionHelper.checkCameraPermission(this) != 0)
            {
                neededPermissions.add("android.permission.CAMERA");
                show_rationale = PermissionHelper.shouldShowCameraRationale(this);
            }

            if (!show_rationale)
            {
                deniedPermissions.add("Camera");
            }

            if (PermissionHelper.checkCameraPermission(this) != 0)
            {
                neededPermissions.add("android.permission.CAMERA");
                show_cam = PermissionHelper.shouldShowCameraRationale(this);
            }

            if (!show_cam)
            {
                deniedPermissions.add("Camera");
            }

            // Example: camera not granted and no rationale to show, so needed holds CAMERA and
            // denied holds Camera, giving the OK/Cancel dialog whose OK passes neededPermissions
            // to ActionDialogListener. If the rationale should be shown, denied is empty and the
            // OPEN SETTINGS dialog appears instead.
            if (!neededPermissions.isEmpty())
            {
                AlertDialog alertDialog;
                if (!deniedPermissions.isEmpty())
                {
                    DialogInterface.OnClickListener requestClickListener = new ActionDialogListener(this, neededPermissions, 7);
                    alertDialog = (new AlertDialog.Builder(this))
                            .setMessage("This form requires a picture to be submitted. Please  turn on camera access and storage permissions for the Northgate App.")
                            .setPositiveButton("OK", requestClickListener)
                            .setCancelable(false)
                            .setNegativeButton("Cancel", new DialogClickListener(7,this))
                            .create();
                    alertDialog.show();
                }
                else
                {
                    this.showPermissionDialog(this.getString(R.string.permission_required), new ReportViolationDismissListener(this, 1));
                }
            }
            else
            {
                // The views are built only once the camera permission is held; until then
                // viewPager stays null.
                this.initViews(savedInstanceState);
            }
        }
        else
        {
            this.initViews(savedInstanceState);
        }
    }

    public final void openAppSettings()
    {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package-scheme URI points the system app-details screen at this app.
        Uri uri = Uri.fromParts("package", this.getPackageName(), (String)null);
        intent.setData(uri);
        this.startActivity(intent);
        // Finishing means this screen is not left behind the settings page; the user must reopen
        // it after changing permissions.
        this.finish();
    }

    public final void showPermissionDialog(String message, DialogInterface.OnClickListener listener)
    {
       // Not cancelable, so the user must pick OPEN SETTINGS, which runs the given listener, or
       // Cancel, which goes to SwitchDialogClickListener in mode 8.
       AlertDialog alertDialog = (new AlertDialog.Builder(this))
               .setMessage(message)
               .setCancelable(false)
               .setPositiveButton("OPEN SETTINGS", listener)
               .setNegativeButton("Cancel", new SwitchDialogClickListener(8, this))
               .create();
        alertDialog.show();
    }

    public final void showMessageDialog(String title, String message, boolean shouldFinish)
    {
        AlertDialog dialog = (new AlertDialog.Builder(this)).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        // -3 is DialogInterface.BUTTON_NEUTRAL; shouldFinish is passed to DismissFinishListener
        // along with the dialog's Close button.
        dialog.setButton(-3, "Close", new DismissFinishListener(6, this, shouldFinish));
        dialog.show();
    }

    public final void initViews(Bundle savedInstanceState)
    {
        this.pagerAdapter = new ReportViolationPagerAdapter(this.getSupportFragmentManager());
        this.viewPager = (ViewPager)this.findViewById(R.id.pager);
        this.viewPager.setAdapter(this.pagerAdapter);
        // A limit of 6 keeps both pages and their fragment views alive, so typed fields and the
        // photo grid are not rebuilt when paging.
        this.viewPager.setOffscreenPageLimit(6);
        this.viewPager.setOnTouchListener(new ConsumeTouchListener(8));
        this.viewPager.setOnPageChangeListener(new holders.PageChangeListener(this, 10));
        AppDataUtils.getNoticeBody(this.getApplicationContext(), "Report_a_Violation");
        this.nextButton = (Button)this.findViewById(R.id.nextButton);
        this.nextButton.setOnClickListener(new ReportViolationClickListener(this, 3));
        this.backButton = (Button)this.findViewById(R.id.backButton);
        this.backButton.setOnClickListener(new ReportViolationClickListener(this, 0));

        // 8 is View.GONE: a fresh start opens on the first page, which has no Back.
        if (savedInstanceState == null)
        {
            this.backButton.setVisibility(8);
        }
        else
        {
            this.currentTab = savedInstanceState.getInt("tab_position");
            if (this.currentTab == 0)
            {
                this.backButton.setVisibility(8);
                this.nextButton.setText("Next");
                // Tab 0 restores the first-page look with Next on a transparent (0) background;
                // tab 1 shows Submit in the theme accent color. Any other tab leaves the buttons
                // as they are.
                this.nextButton.setBackgroundColor(0);
            }
            else if (this.currentTab == 1)
            {
                this.nextButton.setText("Submit");
                this.nextButton.setBackgroundColor(AppDataUtils.getThemeAccentColor(this));
            }
        }

        this.formData = new HashMap();
    }

    /**
     * Example: show=true makes the progress bar visible and hides both the pager and emptyLayout;
     * show=false hides the progress bar and shows both the pager and emptyLayout.
     */
    public final void showLoading(boolean show)
    {
        this.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        this.mainPager.setVisibility(show ? View.GONE : View.VISIBLE);
        this.emptyLayout.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_report_violation);
        this.app = (BlackstoneApp)this.getApplicationContext();
        // The token must not be null, or contains() throws. Example: "abc_def" becomes "abc",
        // while "abc_" splits to ["abc"], whose length is 1, so it stays "abc_".
        sessionId = app.getOwnerPortalToken();
        if (sessionId.contains("_"))
        {
            String[] split = sessionId.split("_");
            if (split.length > 1)
            {
                sessionId = split[0];
            }

        }

        this.progressBar = (ProgressBar)this.findViewById(R.id.progressView);
        this.mainPager = (ViewPager)this.findViewById(R.id.pager);
        this.emptyLayout = (LinearLayout)this.findViewById(R.id.emptyLayout);
        ViewCompat.setOnApplyWindowInsetsListener(this.emptyLayout, new InsetsListener(20));
        projectName = this.app.getUserName();
        projectAddress = this.app.getUserPhone();
        projectUnit = this.app.getSharedUserEmail();
        // The preferred project value must be a plain integer string, or parseInt throws and
        // onCreate fails.
        projectIdNumber = Integer.parseInt(this.app.getPreferredProjectList());
        this.projectId = this.app.getPreferredProjectList();
        Log.d("ReportViolation", "Project ID in Report Violation " + this.projectId);
        ToolbarHelper.setupToolbarTitle(this, "Report Violation");
        Log.e("ReportViolation", "onCreateView: ReportViolation");
        this.initDialog = new ProgressDialog(this);
        // The receiver is created here but registered only in onResume.
        this.resultReceiver = new ReceiverDispatcher(16, this, false);
        FormAlertsFetcher.fetchFormAlerts(this, "Report_a_Violation", sessionId, projectIdNumber, this.app, new ApiResponseHandler(2, this));

        // The download branch skips the camera check, so the pager is not built here. Any
        // recreation (non-null savedInstanceState) always goes through the permission check.
        if (savedInstanceState == null && !this.app.hasPropertyList())
        {
            this.initDialog.setCancelable(false);
            this.initDialog.setMessage("Initializing...");
            // 0 is ProgressDialog.STYLE_SPINNER.
            this.initDialog.setProgressStyle(0);
            this.initDialog.show();
            Context context = this.getApplicationContext();
            Intent intent = new Intent(context, BlackstoneService.class);
            intent.setAction("download_close_violation");
            context.startService(intent);
        }
        else
        {
            this.checkCameraPermission(savedInstanceState);
        }
    }

    /**
     * Relies on initViews having created viewPager before this runs. A JSON failure is logged and
     * leaves formData unchanged. Without the pager (the camera permission is not held, so initViews did
     * not run) the tab is not moved.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState)
    {
        String saved = savedInstanceState.getString("params");
        ObjectMapper serializer = new ObjectMapper();
        AppDialogBase type = new AppDialogBase();

        try
        {
            this.formData = (Map) serializer.readValue(saved, type);
            Log.d("ReportViolation", "State restored = " + saved);
        }
        catch (JsonProcessingException ex)
        {
            ex.printStackTrace();
        }

        if (this.viewPager != null) this.viewPager.setCurrentItem(savedInstanceState.getInt("tab_position"));
        // The superclass restore runs after formData and the tab are set.
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        // StorageUtils.clearCacheFiles runs before the superclass teardown.
        StorageUtils.clearCacheFiles(this.getApplicationContext());
        super.onDestroy();
    }

    @Override
    public final void onPause()
    {
        // This undoes the two registrations made in onResume, so broadcasts reach the receiver
        // only while the screen is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.resultReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.resultReceiver);
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults)
    {
        // 124 is the same value as the requestCode constant; other request codes are left to the
        // superclass.
        if (requestCode != 124)
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        else
        {
            final Map results = new HashMap();
            // Presetting CAMERA to 0 means the lookup below never yields null, so the Integer
            // unboxing cannot fail; if the result arrays lack CAMERA, it counts as granted.
            results.put("android.permission.CAMERA", 0);

            for(int i = 0; i < permissions.length; ++i)
            {
                // grantResults is read in step with permissions; a repeated CAMERA entry just
                // overwrites the earlier value.
                results.put(permissions[i], grantResults[i]);
            }

            final Object cameraResult = results.get("android.permission.CAMERA");
            if ((Integer)cameraResult == PackageManager.PERMISSION_GRANTED)
            {
                // Passing null builds the views as on a fresh start: Back is hidden and formData
                // is empty.
                this.initViews(null);
            }
            else
            {
                final String message = this.getString(R.string.permission_required);
                this.showPermissionDialog(message, new ReportViolationDismissListener(this, 0));
            }
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // One receiver is registered under two filters, so both "finished" and "error" reach the
        // same ReceiverDispatcher.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.resultReceiver, new IntentFilter("finished"));
        LocalBroadcastManager.getInstance(this).registerReceiver(this.resultReceiver, new IntentFilter("error"));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        ObjectMapper serializer = new ObjectMapper();
        String saved = null;
        try {
            // If serialization fails, saved stays null and null is stored under params.
            saved = serializer.writeValueAsString(this.formData);
            Log.d("ReportViolation", "State saved : " + saved);
        } catch (JsonProcessingException ex) {
            ex.printStackTrace();
        }

        outState.putString("params", saved);
        // The params and tab_position keys are the ones onRestoreInstanceState and initViews read
        // back.
        outState.putInt("tab_position", this.currentTab);
        super.onSaveInstanceState(outState);
    }

    /**
     * Photo page that shows a grid of image file paths held in fileList and adds each photo taken
     * with the camera. The grid's adapter and fileList are rebuilt together by refreshGrid.
     * cameraFile and fileList are written to the bundle and read back so a capture in progress
     * survives recreation.
     */
    public static class PhotoUploadFragment extends androidx.fragment.app.u_2
    {
        /**
         * Path of the current camera capture; z adds it to fileList on success and deletes it
         * otherwise, and it is saved under camera_file_path.
         */
        public File cameraFile;
        public MultiplexCallback cameraLauncher;
        public GridView photoGrid = null;
        public ArrayList fileList;
        public ImageGridAdapter2 adapter;

        @Override
        public final void B(final Bundle savedInstanceState)
        {
            super.B(savedInstanceState);
            this.V();
            // cameraLauncher wraps a CallbackDispatcher in mode 5 that refers back to this
            // fragment.
            this.cameraLauncher = new MultiplexCallback(this, new CallbackDispatcher(5, this));
        }

        @Override
        public final View C(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
        {
            final View view = inflater.inflate(R.layout.fragment_photo_upload, container, false);
            this.photoGrid = (GridView)view.findViewById(R.id.gridView);
            final Button addPhotoBtn = (Button)view.findViewById(R.id.btn_add_photo);
            addPhotoBtn.setOnClickListener(new ReportViolationPhotoClickListener(this, 0));
            final Button uploadBtn = (Button)view.findViewById(R.id.btn_photo_upload);
            uploadBtn.setOnClickListener(new ReportViolationPhotoClickListener(this, 1));
            final CheckBox confirmCheckbox = (CheckBox)view.findViewById(R.id.checkbox);
            confirmCheckbox.setVisibility(View.VISIBLE);
            final TextView noticeText = (TextView)view.findViewById(R.id.tv_notice);
            noticeText.setText("The uploaded photos will be sent to the homeowner in violation to explain to them what needs to be rectified to close the violation ");

            if (savedInstanceState != null)
            {
                // Saved paths come back under file_list before refreshGrid runs, so the grid is
                // rebuilt with the earlier photos.
                this.fileList = savedInstanceState.getStringArrayList("file_list");
                Log.d("ReportViolation", "reloading grid items: " + this.fileList.toString());
            }

            // refreshGrid needs photoGrid, so it must run after the findViewById above.
            this.refreshGrid();
            final TextView confirmLabel = (TextView)view.findViewById(R.id.tv_confirm);
            confirmLabel.setText(Html.fromHtml("I have read and understand <a href=\"https://docs.owners.example/docs/Handout_Violations-Owners.pdf\">the way that violations are processed</a>."));
            confirmLabel.setMovementMethod(LinkMovementMethod.getInstance());
            return view;
        }

        @Override
        public final void J(final Bundle outState)
        {
            // Written under the same keys that C and M read back.
            outState.putStringArrayList("file_list", this.fileList);
            Log.d("ReportViolation", this.fileList.toString());
            if (this.cameraFile != null) {
                outState.putString("camera_file_path", this.cameraFile.getAbsolutePath());
            }
        }

        @Override
        public final void M(final Bundle savedInstanceState)
        {
            super.E0 = true;
            if (savedInstanceState != null)
            {
                if (savedInstanceState.containsKey("file_list"))
                {
                    savedInstanceState.getStringArrayList("file_list");
                }

                if (savedInstanceState.containsKey("camera_file_path"))
                {
                    // The saved path is turned back into a File, so a camera result that arrives
                    // after recreation still finds the capture.
                    final Object cameraFilePath = savedInstanceState.get("camera_file_path");
                    this.cameraFile = new File(cameraFilePath.toString());
                }
            }
        }

        /**
         * Builds a new adapter over the current list and attaches a ReportViolationDataObserver to
         * it. If an adapter already exists, its imagePaths becomes the current list; with no
         * adapter and no list, it starts from an empty list.
         */
        public final void refreshGrid()
        {
            if (this.adapter != null)
            {
                this.fileList = this.adapter.imagePaths;
            }
            else if (this.fileList == null)
            {
                Log.e("ReportViolation", " re initing grid items");
                this.fileList = new ArrayList(0);
            }

            this.adapter = new ImageGridAdapter2(this.n(), this.fileList);
            this.adapter.registerDataSetObserver(new ReportViolationDataObserver(this));
            this.photoGrid.setAdapter(this.adapter);
        }

        @Override
        public final void z(final int requestCode, final int resultCode, final Intent data)
        {
            if (requestCode == 2)
            {
                // requestCode 2 is the camera capture; -1 is Activity.RESULT_OK. Only then is the
                // path added and the grid rebuilt.
                if (resultCode == -1)
                {
                    if (this.cameraFile != null)
                    {
                        this.fileList.add(this.cameraFile.getAbsolutePath());
                        this.refreshGrid();
                    }
                    else
                    {
                        Log.e("ReportViolation", " capturedFile is null");
                    }
                }
                else if (this.cameraFile != null)
                {
                    // A capture that does not return OK has its file deleted, so it never reaches
                    // the grid.
                    this.cameraFile.delete();
                }
            }
        }
    }

    /**
     * Details page that shows the user's name, phone and email from the activity's static fields,
     * plus an address field filled from another screen's result. Each time I() runs for a project
     * id it has not loaded yet, it shows a "Downloading Addresses..." dialog and requests the unit
     * list for that project, with ReportViolationCallback handling the reply.
     */
    public static class ViolationDetailsFragment extends androidx.fragment.app.u_2
    {
        public EditText addressField = null;
        public EditText projectNameField;
        public EditText projectAddressField;
        public EditText projectUnitField;
        public AlertDialog downloadDialog = null;
        /**
         * -1 forces the first I() to load; if projectIdNumber is itself -1, no request is made.
         */
        public int loadedProjectId = -1;

        @Override
        public final void B(final Bundle savedInstanceState)
        {
            super.B(savedInstanceState);
            this.V();
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.l());
            if (this.L0 == null)
            {
                this.L0 = this.G((Bundle)null);
            }

            final View view = this.L0.inflate(R.layout.dialog_downloading_address, (ViewGroup)null);
            final TextView titleView = (TextView)view.findViewById(R.id.tv_title);
            titleView.setText("Downloading Addresses...");
            builder.setView(view);
            builder.setCancelable(false);
            // The dialog is built once here and not cancelable; I() only shows it, so anything
            // that dismisses it works on this same instance.
            this.downloadDialog = builder.create();
        }

        @Override
        public final View C(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
        {
            final View view = inflater.inflate(R.layout.fragment_violation_details, container, false);
            this.addressField = (EditText)view.findViewById(R.id.txtAddress);
            this.projectNameField = (EditText)view.findViewById(R.id.txtName);
            this.projectAddressField = (EditText)view.findViewById(R.id.txtPhone);
            this.projectUnitField = (EditText)view.findViewById(R.id.txtEmail);

            this.projectNameField.setText(projectName);
            // All three fields share the same kind of click handler: ActionClickListener in mode
            // 22 with this fragment.
            this.projectNameField.setOnClickListener(new ActionClickListener(22, this));
            this.projectAddressField.setText(projectAddress);
            this.projectAddressField.setOnClickListener(new ActionClickListener(22, this));
            this.projectUnitField.setText(projectUnit);
            this.projectUnitField.setOnClickListener(new ActionClickListener(22, this));
            return view;
        }

        @Override
        public final void z(final int requestCode, final int resultCode, final Intent data)
        {
            if (requestCode != 1)
            {
            }
            else
            {
                // requestCode 1 with RESULT_OK (-1) copies the "address" extra into the address
                // field; data is assumed non-null in that case.
                if (resultCode == -1)
                {
                    String address = data.getStringExtra("address");
                    this.addressField.setText(address);
                }
            }
        }

        @Override
        public final void J(final Bundle outState) {}

        @Override
        public final void M(final Bundle savedInstanceState)
        {
            E0 = true;
            if (savedInstanceState != null)
            {
                savedInstanceState.containsKey("photopath");
            }
        }

        // Reloads the unit list whenever the selected project has changed
        @Override
        public final void I()
        {
            E0 = true;
            if (this.loadedProjectId != ReportViolationActivity.projectIdNumber)
            {
                // The id is recorded before the request is sent, so a later I() for the same
                // project does not request again, even if this request fails.
                this.loadedProjectId = ReportViolationActivity.projectIdNumber;
                final BlackstoneApp app = (BlackstoneApp)this.l().getApplicationContext();
                // show() is called only when the dialog exists and is not already visible, so
                // repeated loads do not stack calls.
                if (this.downloadDialog != null && !this.downloadDialog.isShowing())
                {
                    this.downloadDialog.show();
                }

                // The address field's focus and click handlers are removed before the unit-list
                // request goes out.
                this.addressField.setOnFocusChangeListener(null);
                this.addressField.setOnClickListener(null);
                final OkHttpClient.Builder builder = new OkHttpClient.Builder();
                final TimeUnit unit = TimeUnit.MINUTES;
                // Connect and read timeouts are each three minutes, as in the registration
                // requests.
                final OkHttpClient client = RequestUtils.buildClient(builder.connectTimeout(3L, unit).readTimeout(3L, unit));
                final HashMap params = new HashMap();
                androidx.fragment.app.e0_2.z(new StringBuilder(), ReportViolationActivity.projectIdNumber, "", params, "ProjectID");
                params.put("OS", "Android");
                // Besides the entry the helper call above adds to params, the query carries
                // OS=Android and the trimmed session id.
                params.put("sessionID", ReportViolationActivity.sessionId);
                final Callback callback = new ReportViolationCallback(this);
                final StringBuilder url = new StringBuilder();
                url.append("https://api.office.example/api/");
                url.append("appdata.aspx?Request_Type=GetUnitList");
                final String formURL = url.toString();
                final Request request = RestClient.buildGetRequest(formURL, params);
                // The call is asynchronous; ReportViolationCallback receives the unit list, or the
                // failure, after I() has returned.
                client.newCall(request).enqueue(callback);
            }
        }
    }
}
