/*
 * Runs a contact form screen. onCreate copies company and user values from the application object
 * into static fields, fetches form alerts, and builds the pager and buttons through setupViews. On
 * a fresh start with no property list, it instead shows a spinner, asks the background service for
 * contact data, and returns before setupViews. The nested form class reads the static user fields
 * to prefill its inputs. The receiver registered in onResume gets the "finished" and "error"
 * broadcasts. A camera permission result can also run setupViews.
 */
package com.cyrarel.blackstonemanagement;

import androidx.core.view.ViewCompat;

import app.base.ActivityRef;
import app.base.CallbackDispatcher;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.content.ContextCompat;
import holders.PageChangeListener;
import insets.InsetsListener;
import app.broadcast.ReceiverDispatcher;
import app.ui.ClickActionDispatcher;
import app.ui.ConsumeTouchListener;
import app.ui.SeldaTroClickListener;
import app.ui.SeldaTroDialogListener;
import app.ui.SeldaTroSubmitListener;
import app.ui.ActionClickListener3;
import app.util.AppDataUtils;
import app.util.DialogUtils;
import app.util.FormAlertsFetcher;
import app.util.StorageUtils;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.WeakHashMap;

public class SeldaTroActivity extends ActivityRef {

    public ViewPager viewPager;
    public ViewPager contactPager;
    public SeldaTroPagerAdapter pagerAdapter;
    public ProgressBar progressBar;
    public LinearLayout emptyLayout;
    public ProgressDialog progressDialog;
    public ReceiverDispatcher broadcastReceiver;
    /**
     * Saved under "tab_position" in onSaveInstanceState and read back in setupViews and
     * onRestoreInstanceState.
     */
    public int tabPosition;
    public Button submitButton = null;
    public Button secondaryButton = null;
    /**
     * These fields are static, so each onCreate overwrites them for every instance and for
     * ContactFormFragment.
     */
    public static String companyCode;
    public static int companyId;
    public static String userCode;
    public static String userName, userPhone, userEmail, userAddress;
    /**
     * Recreated empty on each setupViews call, so earlier entries are lost.
     */
    public static HashMap formParams;
    public BlackstoneApp app = null;
    public boolean fromMeetDirector = false;
    public String directorName = "";

    public SeldaTroActivity() {
        tabPosition = 0;
    }

    /**
     * Opens this app's details page in system settings through a package URI, then finishes this
     * activity.
     */
    public final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
        finish();
    }

    /**
     * The positive button runs the caller's listener. The negative button in this method always
     * gets a SeldaTroDialogListener built with code 3.
     */
    public final void showSettingsDialog(String message, DialogInterface.OnClickListener openSettings) {
        AlertDialog alertDialog = new AlertDialog.Builder(SeldaTroActivity.this)
                .setMessage(message)
                .setPositiveButton("OPEN SETTINGS", openSettings)
                .setNegativeButton("Cancel", new SeldaTroDialogListener(this, 3)).create();
        alertDialog.show();
    }

    /**
     * Reads fromMeetDirector and directorName, so onCreate must set those before calling this. The
     * permission result also calls it with null, which takes the fresh-start branch: the secondary
     * button is hidden and formParams is reset.
     */
    public final void setupViews(final Bundle savedInstanceState)
    {
        pagerAdapter = new SeldaTroPagerAdapter(getFragmentManagerCompat());
        contactPager = (ViewPager) findViewById(R.id.contactPager);
        contactPager.setAdapter(pagerAdapter);
        // Keeps up to six pages on each side of the current page alive, so those pages are not
        // destroyed and rebuilt while the user pages.
        contactPager.setOffscreenPageLimit(6);
        contactPager.setOnTouchListener(new ConsumeTouchListener( 2));

        submitButton = (Button)findViewById(R.id.button_login);
        submitButton.setText("Submit");
        submitButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        submitButton.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        submitButton.setOnClickListener(new SeldaTroSubmitListener(this, 0));

        contactPager.setOnPageChangeListener(new PageChangeListener(this, 3));

        //check for notice
        String notice = AppDataUtils.getNoticeBody(getApplicationContext(), "Contact_the_Board");
        if (notice != null && !notice.isEmpty()) {
            DialogUtils.showMessageDialog(SeldaTroActivity.this, "Notice:", notice, false);
        }

        //submit button click
        submitButton = (Button) findViewById(R.id.button_login);
        // A view holds one click listener, and each setOnClickListener replaces the previous one.
        // For both buttons, the last assignment in this method is the one that handles clicks.
        submitButton.setOnClickListener(new ActionClickListener3(4, this));

        //secondary button
        secondaryButton = (Button) findViewById(R.id.button_secondary);
        secondaryButton.setOnClickListener(new ClickActionDispatcher(4, this));

        //secondary button click
        secondaryButton.setOnClickListener(new SeldaTroSubmitListener(this, 1));

        // A null state means a fresh start. Otherwise the saved tab decides the buttons, and only
        // position 0 changes them here.
        if(savedInstanceState == null)
        {
            secondaryButton.setVisibility(View.GONE);
        }else {
            tabPosition = savedInstanceState.getInt("tab_position");
            if(tabPosition == 0)
            {
                secondaryButton.setVisibility(View.GONE);
                submitButton.setText("Submit");
                submitButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
                submitButton.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            }else if(tabPosition == 0)
            {
                submitButton.setText("Submit");
                submitButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
                submitButton.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            }
        }

        formParams = new HashMap<String, String>();
        if(fromMeetDirector) {
            // getStringExtra returns null when DIR_NAME is absent, and HashMap accepts that null
            // value.
            formParams.put("directorName", this.directorName);
        }
    }

    /**
     * true shows the progress bar and hides the pager and the empty layout; false reverses all
     * three. viewPager and contactPager point to the same view. viewPager is set in onCreate
     * before the early return, so this also works on that path.
     */
    public final void showProgress(boolean value) {
        progressBar.setVisibility(value ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(value ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(value ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_contact_board);

        getApplicationContext();
        app = (BlackstoneApp) getApplicationContext();
        // The token is cut at underscores only when the split gives more than one part. "AB_CD"
        // gives "AB", and "_AB" gives an empty code. "AB_" splits to just ["AB"] because split
        // drops trailing empty parts, so the code stays "AB_".
        String tempCompanyCode = app.getOwnerPortalToken();
        if (tempCompanyCode.contains("_"))
        {
            String[] tempArray = tempCompanyCode.split("_");
            if ( tempArray.length > 1 ) {
                tempCompanyCode = tempArray[0];
            }
        }
        companyCode = tempCompanyCode;
        // The stored preferred project value must be a decimal integer string, or parseInt throws
        // NumberFormatException and onCreate stops here.
        companyId = Integer.parseInt(app.getPreferredProjectList());
        userCode = app.getProjectName();
        userName = app.getUserName();
        userPhone = app.getUserPhone();
        userEmail = app.getSharedUserEmail();
        userAddress = app.getProjectUnitCivic() +" "+app.getProjectAddress();
        progressBar = (ProgressBar) findViewById(R.id.pb_indicator);
        viewPager = (ViewPager) findViewById(R.id.contactPager);

        emptyLayout = (LinearLayout) findViewById(R.id.empty_view);
        InsetsListener insetsListener = new InsetsListener(16);
        ViewCompat.setOnApplyWindowInsetsListener(emptyLayout, insetsListener);

        /* the toolbar section */
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new SeldaTroClickListener(this, 0));
        // action bar for this toolbar
        getToolbarActionBar().setHomeAsUpEnabled(true);
        getToolbarActionBar().applyDisplayOptions();
        setTitle("Contact the Board");

        Log.d("SeldaTro", "onCreateView: SeldaTro");
        // Read before setupViews runs at the end of onCreate, where directorName is copied into
        // formParams.
        this.fromMeetDirector = getIntent().getBooleanExtra("FROM_MEET_DIRECTOR", false);
        this.directorName = getIntent().getStringExtra("DIR_NAME");
        Log.d("Meet Board","from_meet_dir: " + fromMeetDirector);
        Log.d("Meet Board","dirName: " + directorName);

        progressDialog = new ProgressDialog(this);
        broadcastReceiver = new ReceiverDispatcher(8, this, false);

        FormAlertsFetcher.fetchFormAlerts(
                this,
                "Contact_the_Board",
                companyCode,
                companyId,
                app,
                new CallbackDispatcher(2, this));

        // This check runs only on a fresh start. When the property list is null, the spinner is
        // shown, the service is asked for contact data, and setupViews is skipped. contactPager,
        // the buttons and formParams then stay unset until setupViews runs.
        if (savedInstanceState == null) {
            BlackstoneApp app = this.app;

            if (app.getPropertyList() == null) {
                androidx.fragment.app.e0_2.t(app, "property_list is null");

                // The spinner is not cancelable; onDestroy dismisses it if it is still showing.
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Initializing...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();

                Context context = getApplicationContext();
                int version = BlackstoneService.DEFAULT_VERSION;
                Intent intent = new Intent(context, BlackstoneService.class);
                intent.setAction("download_contact");
                context.startService(intent);

                return;
            }
        }

        setupViews(savedInstanceState);

    }

    @Override
    public final void onDestroy() {
        StorageUtils.clearCacheFiles(getApplicationContext());
        // Dismissing a dialog that is still showing before the activity is destroyed avoids a
        // leaked window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        ReceiverDispatcher receiver = broadcastReceiver;
        LocalBroadcastManager broadcast = LocalBroadcastManager.getInstance(this);
        // unregisterReceiver drops every filter registered for this receiver in onResume.
        broadcast.unregisterReceiver(receiver);

        LocalBroadcastManager broadcast1 = LocalBroadcastManager.getInstance(this);
        broadcast1.unregisterReceiver(broadcastReceiver);

        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int statusImg, String permissions[], int[] grantResults) {
        // Only request code 124 is handled here; any other code goes to the superclass.
        switch (statusImg) {
            case 124:
                //check if the camera permission is granted
                HashMap permissionStatus = new HashMap<String, Integer>();
                // CAMERA is preset to 0, which is the value of PERMISSION_GRANTED. If CAMERA is
                // missing from the returned arrays, the check below counts it as granted. Returned
                // entries overwrite the preset by name.
                permissionStatus.put(Manifest.permission.CAMERA, (int) 0);
                int length = permissions.length;
                int i = 0;
                while (i < length) {
                    permissionStatus.put(permissions[i], grantResults[i]);
                    i++;
                }
                // If granted, the screen is built with null state. If denied, the settings dialog
                // is shown with code 2 on its positive button.
                if ((int) permissionStatus.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    setupViews(null);
                } else {
                    String message = getString(R.string.message_permission);
                    DialogInterface.OnClickListener listener = new SeldaTroDialogListener(this, 2);
                    showSettingsDialog(message, listener);
                }
                break;
            default:
                super.onRequestPermissionsResult(statusImg, permissions, grantResults);
        }
    }

    /**
     * Runs after onCreate only when there is saved state. In that case onCreate skipped the early
     * return and setupViews already set contactPager, so the pager can move to the saved tab.
     */
    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        Log.d("SeldaTro", "Restored " + bundle.getInt("tab_position"));
        super.onRestoreInstanceState(bundle);
        contactPager.setCurrentItem(bundle.getInt("tab_position"));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Registered here and removed in onPause, so "finished" and "error" broadcasts are
        // received only while the activity is resumed.
        ReceiverDispatcher receiver = broadcastReceiver;
        LocalBroadcastManager broadcast = LocalBroadcastManager.getInstance(this);
        broadcast.registerReceiver(receiver, new IntentFilter("finished"));

        LocalBroadcastManager broadcast1 = LocalBroadcastManager.getInstance(this);
        broadcast1.registerReceiver(broadcastReceiver, new IntentFilter("error"));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The key matches what setupViews and onRestoreInstanceState read back.
        bundle.putInt("tab_position", tabPosition);
    }

    /**
     * C builds the form view and restores from any bundle it receives. J writes every field under
     * the same keys C reads, so text saved by J comes back when that bundle is passed to C.
     */
    public static class ContactFormFragment extends androidx.fragment.app.u_2 {

        public EditText chatTopicField,notesField,nameField,phoneField,emailField,addressField,dropdownAddressField;

        @Override
        public final View C(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            View view = layoutInflater.inflate(R.layout.activity_contact_form, viewGroup, false);
            this.chatTopicField = (EditText) view.findViewById(R.id.txtTopic);
            this.notesField = (EditText) view.findViewById(R.id.txtNotes);
            this.nameField =  (EditText) view.findViewById(R.id.txtName);
            this.phoneField =  (EditText) view.findViewById(R.id.txtPhone);
            this.emailField = (EditText) view.findViewById(R.id.txtEmail);
            this.addressField =  (EditText) view.findViewById(R.id.txtAddress);
            this.dropdownAddressField =  (EditText) view.findViewById(R.id.ddlAddress);

            TextView textViewShowCount =  (TextView) view.findViewById(R.id.charNum);
            chatTopicField.addTextChangedListener(new CharCounterTextWatcher(textViewShowCount));

            // A non-null bundle restores all seven fields from the keys J writes, and replaces the
            // user defaults.
            if(bundle != null) {
                this.chatTopicField.setText(bundle.getString("chatTopic"));
                this.notesField.setText(bundle.getString("txtNotes"));
                this.nameField.setText(bundle.getString("txtName"));
                this.phoneField.setText(bundle.getString("txtPhone"));
                this.emailField.setText(bundle.getString("txtEmail"));
                this.addressField.setText(bundle.getString("txtAddress"));
                this.dropdownAddressField.setText(bundle.getString("ddlAddress"));
            } else {
                // Uses the statics set in SeldaTroActivity.onCreate. Topic, notes and the
                // dropdown field start empty.
                this.nameField.setText(userName);
                this.emailField.setText(userEmail);
                this.phoneField.setText(userPhone);
                this.addressField.setText(userAddress);
            }

            return view;
        }
        @Override public final void J(Bundle bundle) {
            // Saves all seven fields, including topic, notes and the dropdown field, which C
            // leaves empty when it has no bundle.
            bundle.putString("chatTopic", this.chatTopicField.getText().toString());
            bundle.putString("txtNotes", this.notesField.getText().toString());
            bundle.putString("txtName", this.nameField.getText().toString());
            bundle.putString("txtPhone", this.phoneField.getText().toString());
            bundle.putString("txtEmail", this.emailField.getText().toString());
            bundle.putString("txtAddress", this.addressField.getText().toString());
            bundle.putString("ddlAddress", this.dropdownAddressField.getText().toString());
        }
    }
}
