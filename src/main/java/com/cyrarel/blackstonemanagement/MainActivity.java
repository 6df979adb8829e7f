/*
 * Builds the home screen: it inflates the main page into the base activity's content frame, wires
 * its buttons, shows the cached featured news item, and fills a grid of menu icons chosen from the
 * preferred property's enabled features. onCreate reads app state to decide whether to show an
 * initializing spinner and whether the settings screen or the notification prompt must come first.
 * It passes both flags to a DownloadReceiver, which onResume registers for the download-finished
 * and download-error broadcasts and onPause unregisters. onWindowFocusChanged rebuilds the grid on
 * each focus change and sends a featured-news request while mFeaturedDownloaded is false. Push
 * registration is brought in line with the notification setting once Play Services availability is
 * confirmed.
 */
package com.cyrarel.blackstonemanagement;

import app.util.AppDataUtils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.ui.ClickActionDispatcher;
import app.ui.ConsentCheck;
import app.ui.DialogClickListener;
import app.ui.ImageIdAdapter;
import app.ui.MainActivityClickListener;
import app.ui.MenuItemClickListener;
import app.ui.PropertyItem;
import app.ui.RequestUtils;
import app.ui.RestClient;
import app.ui.SwitchClickListener;
import app.ui.SwitchDialogClickListener;
import app.chat.feedback.ErrorDialogRunnable;
import com.squareup.picasso.Picasso;
import app.listeners.ClickDispatcher;
import receivers.DownloadReceiver;
import services.PlayServicesChecker;
import services.PlayServicesStatus;
import app.tasks.BackgroundTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    /**
     * Number of grid slots shown directly; onWindowFocusChanged moves icons from the seventh
     * onward into the list opened by mLeft_button1.
     */
    public final int VISIBLE_MENUITEMS = 6;
    /**
     * Set in onCreate and used by onWindowFocusChanged for the property lookup, so it is null
     * before onCreate runs.
     */
    public Context sApplicationContext = null;
    /** The same application under the names the screen's listeners read. */
    public Context appContext;
    public BlackstoneApp app, app8;
    public BlackstoneApp mApp = null;
    public TextView mTextViewNewsTitle = null;
    public TextView mTextViewAbout = null;
    public ImageView mImageView1 = null;
    public Button mRight_button1 = null;
    public GridView mGridView1 = null;
    public Button mLeft_button1 = null;

    /**
     * Filled from the featured news JSON keys ID, MeetingID and MeetingURL, falling back to 0 or
     * an empty string when a key is missing.
     */
    public int mID = 0;
    public int mMeetingID = 0;
    public String mMeetingURL = "";
    public ProgressDialog mProgressDialog;
    public DownloadReceiver mDownloadReceiver;
    /**
     * Set by getDisplaySize; mScreenHeight ends as the display height minus R_layout_1's measured
     * height, which is the space handed to the grid.
     */
    public int mScreenWidth;
    public int mScreenHeight;

    public static final int DIALOG_LOCAL_EXISTS_LOADFROMLOCAL = 0;

    /**
     * Read on every focus change; while it stays false, another featured-news request is sent.
     */
    public boolean mFeaturedDownloaded = false;

    /**
     * When true, a successful return from settings opens the project info sheet once and the flag
     * is cleared.
     */
    public boolean mGoToWebPage = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            Log.d(TAG, "Saved Instance is not null");
        }

        // The page is inflated into a frame that must already be in the window, so this relies on
        // super.onCreate having set a layout that contains content_framelayout.
        FrameLayout contentFrameLayout = (FrameLayout) findViewById(R.id.content_framelayout);
        getLayoutInflater().inflate(R.layout.activity_mainpage, contentFrameLayout);

        // The launch intent goes through the same handling as later intents, so an intent whose
        // extras include a body opens NotificationActivity even when it starts this screen.
        onNewIntent(getIntent());

        sApplicationContext = getApplicationContext();
        // The application context is cast to the application type, so any other application class
        // would throw a ClassCastException here.
        mApp = (BlackstoneApp) getApplicationContext();
        appContext = sApplicationContext;
        app = app8 = mApp;

        Log.d(TAG, "Version: " + mApp.getResourceText());

        mTextViewNewsTitle = (TextView) findViewById(R.id.News_title);
        mImageView1 = (ImageView) findViewById(R.id.Image_view1);
        mRight_button1 = (Button) findViewById(R.id.right_button1);
        mTextViewAbout = (TextView) findViewById(R.id.TextViewAbout);
        mLeft_button1 = (Button) findViewById(R.id.left_button1);
        mGridView1 = (GridView) findViewById(R.id.gridView_main);

        // Before the first layout pass R_layout_1 measures 0, so mScreenHeight here is the full
        // display height; onWindowFocusChanged measures again after layout.
        getDisplaySize();


        File mAppDirectory = mApp.getAppDirectory();

        Log.d(TAG, "App dir: " + mAppDirectory.getPath());

        mTextViewAbout.setOnClickListener(new MainActivityClickListener(this, 0));
        mRight_button1.setOnClickListener(new ClickActionDispatcher(6, this));

        findViewById(R.id.left_button3).setOnClickListener(new SwitchClickListener(4, this));

        mLeft_button1.setOnClickListener(new MainActivityClickListener(this, 1));

        // Populate News information
        String string_news_featured = mApp.getFeaturedNews();

        // With no featured news string, mRight_button1 is hidden for this screen.
        if (string_news_featured != null) {

            // The featured image is cached as fn.jpeg in the app directory; Picasso loads it only
            // if the file exists, otherwise the image view keeps its layout default.
            File file = new File(mAppDirectory.toString() + File.separator + "fn" + ".jpeg");
            if (file.exists()) {
                Picasso.get().load(file).into(mImageView1, null);
            }

            try {
                // optString and optInt return the given defaults for missing keys, so only
                // malformed JSON reaches the catch, and then the fields keep their previous
                // values.
                JSONObject jsonObject1 = new JSONObject(string_news_featured);
                Log.d(TAG, jsonObject1.toString());
                mTextViewNewsTitle.setText(jsonObject1.optString("Title", ""));
                mID = jsonObject1.optInt("ID", 0);
                mMeetingID = jsonObject1.optInt("MeetingID", 0);
                mMeetingURL = jsonObject1.optString("MeetingURL", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            mRight_button1.setVisibility(View.GONE);
        }


        boolean just_started = false;

        // Until the app reports itself initialized, a non-cancelable spinner covers the screen;
        // just_started records that this launch showed it and is handed to the receiver.
        if (!mApp.isInitialized()) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage("Initializing...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.show();
            just_started = true;
        }

        // Setting PROJECTID is empty - need to open preference activity
        boolean need_confirmation = false;
        // A loaded property list with no preferred property sends the user to settings, answered
        // in onActivityResult under request code 123; with a null list and no preference, neither
        // prompt is shown.
        if (mApp.getPropertyList() != null && mApp.getPreferredPropertyList().isEmpty()) {
            need_confirmation = true;
            launchSettingsActivity();
        } else if (!mApp.getPreferredPropertyList().isEmpty()) {
            // PROJECTID is set: ask about notifications if not asked yet
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mApp);
            // The notification prompt appears only while pref_notifications_asked is false;
            // askUserNotificationPermission sets it when the dialog is shown.
            if (!sharedPreferences.getBoolean("pref_notifications_asked", false)) {
                need_confirmation = true;
                askUserNotificationPermission();
            }
        }

        // need_confirmation is true when a settings screen or notification dialog was just opened;
        // the receiver is built here but only starts listening once onResume registers it.
        mDownloadReceiver = new DownloadReceiver(this, just_started, need_confirmation);
        BlackstoneService.start(getApplicationContext());
        checkNotificationConfiguration();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Display message contents of intent.
        Bundle bundle = intent.getExtras();
        // Only a non-null body decides the outcome; NotificationActivity is started with a new
        // intent that carries none of these extras.
        if (bundle != null) {
            Log.d(TAG, bundle.toString());
            Log.d(TAG, "msg_id: " + bundle.getInt("msg_id"));
            Log.d(TAG, "body: " + bundle.getString("body"));

            int message_id = bundle.getInt("msg_id", 0);
            String message_body = bundle.getString("body");

            if (message_body != null) {
                // Start notification activity
                Intent notificationIntent = new Intent(this, NotificationActivity.class);
                startActivity(notificationIntent);
            }
        }

        super.onNewIntent(intent);
    }

    @Override
    public final void onPause() {
        // Unregister since the activity is not visible
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDownloadReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDownloadReceiver);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Register mDownloadReceiver to work for these actions.
        final IntentFilter filterDownloaded = new IntentFilter("download_all_finished");
        LocalBroadcastManager.getInstance(this).registerReceiver(mDownloadReceiver, filterDownloaded);
        final IntentFilter filterError = new IntentFilter("download_all_error");
        LocalBroadcastManager.getInstance(this).registerReceiver(mDownloadReceiver, filterError);
    }


    public final void launchSettingsActivity() {
        Bundle b = new Bundle();
        // show_pref_list is passed to SettingsActivity as an extra, and request code 123 is the
        // value onActivityResult matches.
        b.putInt("show_pref_list", 1);

        Intent i = new Intent(this, SettingsActivity.class);
        i.putExtras(b);
        startActivityForResult(i, 123);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes come after layout, so R_layout_1 now has a measured height to subtract
        // from mScreenHeight.
        getDisplaySize();


        // With no stored properties the grid, news and request steps are all skipped.
        if (AppDataUtils.loadProperties(getApplicationContext()).size() == 0) {
            return;
        }

        List<Integer> itemList = new ArrayList<>();
        List<Integer> moreItems = new ArrayList<>();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String new_preferred_property = sharedPreferences.getString("pref_preferred_property_list", null);
        // The preferred property id is read from preferences; a missing or unknown id gives null,
        // which selects the full menu below.
        PropertyItem _Selected = AppDataUtils.findPropertyById(sApplicationContext, new_preferred_property);

        // if no property is selected, add ALL
        if (_Selected != null) {
            // Icons are added in this fixed order, which sets their grid positions; the VIP icon
            // needs both a positive vipCount and non-null vipInfo.
            if (_Selected.amenitiesEnabled == 1) {
                itemList.add(R.drawable.ic_amenities_button);
            }
            if ((_Selected.vipCount > 0) && (_Selected.vipInfo != null)) {
                itemList.add(R.drawable.ic_vip_button);
            }
            if (_Selected.directoryEnabled == 1) {
                itemList.add(R.drawable.ic_directory_button);
            }
            if (_Selected.contactsEnabled == 1) {
                itemList.add(R.drawable.ic_useful_contacts_button);
            }
            if (_Selected.libraryEnabled == 1) {
                itemList.add(R.drawable.ic_comp_lib_button);
            }
            if (_Selected.mapsEnabled == 1) {
                itemList.add(R.drawable.ic_mapsdirections_button);
            }
            if (_Selected.locationsEnabled == 1) {
                itemList.add(R.drawable.ic_locations_button);
            }
            if (_Selected.informationEnabled == 1) {
                itemList.add(R.drawable.ic_information_button);
            }
            if (_Selected.eventsEnabled == 1) {
                itemList.add(R.drawable.ic_events_button);
            }
            if (_Selected.leasingEnabled == 1) {
                itemList.add(R.drawable.ic_leasing_inquiries_button);
            }
            if (_Selected.communicationEnabled == 1) {
                itemList.add(R.drawable.ic_communication_button);
            }
            if (_Selected.maintenanceEnabled == 1) {
                itemList.add(R.drawable.ic_maintenance_button);
            }
        } else {
            // With no selected property, eleven icons are added, every feature except VIP.
            itemList.add(R.drawable.ic_amenities_button);
            itemList.add(R.drawable.ic_directory_button);
            itemList.add(R.drawable.ic_useful_contacts_button);
            itemList.add(R.drawable.ic_comp_lib_button);
            itemList.add(R.drawable.ic_mapsdirections_button);
            itemList.add(R.drawable.ic_locations_button);
            itemList.add(R.drawable.ic_information_button);
            itemList.add(R.drawable.ic_events_button);
            itemList.add(R.drawable.ic_leasing_inquiries_button);
            itemList.add(R.drawable.ic_communication_button);
            itemList.add(R.drawable.ic_maintenance_button);
        }

        Log.d(TAG, itemList.toString());

        // Items beyond the visible count go behind the "more" button
        if (itemList.size() > VISIBLE_MENUITEMS) {
            moreItems = itemList.subList(VISIBLE_MENUITEMS, itemList.size());
            itemList = itemList.subList(0, VISIBLE_MENUITEMS);
        }

        if (moreItems.size() > 0) {
            mLeft_button1.setVisibility(View.VISIBLE);
            final ArrayList<Integer> moreItemsClone = new ArrayList<>(moreItems);
            // This replaces the MainActivityClickListener that onCreate put on the same button.
            mLeft_button1.setOnClickListener(new ClickDispatcher(this, 6, moreItemsClone));
        } else {
            mLeft_button1.setVisibility(View.GONE);
        }

        mGridView1.setMinimumHeight(mScreenHeight);

        // The same array feeds the adapter and the item click listener, so a clicked position maps
        // to the drawable id shown there; _Selected may be null.
        Integer[] integers = AppDataUtils.toIntegerArray(new ArrayList<>(itemList));

        mGridView1.setAdapter(new ImageIdAdapter(this, integers, mScreenHeight, mScreenWidth));
        mGridView1.setOnItemClickListener(new MenuItemClickListener(this, integers, _Selected));

        // Populate News information
        String string_news_featured = mApp.getFeaturedNews();

        // Same news fill as onCreate, except that a missing news string here leaves
        // mRight_button1's visibility unchanged.
        if (string_news_featured != null) {
            File file = new File(mApp.getAppDirectory().toString() + File.separator + "fn" + ".jpeg");
            if (file.exists()) {
                Picasso.get().load(file).into(mImageView1, null);
            }

            try {
                JSONObject jsonObject1 = new JSONObject(string_news_featured);
                Log.d(TAG, jsonObject1.toString());
                mTextViewNewsTitle.setText(jsonObject1.optString("Title", ""));
                mID = jsonObject1.optInt("ID", 0);
                mMeetingID = jsonObject1.optInt("MeetingID", 0);
                mMeetingURL = jsonObject1.optString("MeetingURL", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Download featured news if not downloaded yet
        if (!mFeaturedDownloaded) {
            requestNewsFeatured();
        }
    }

    public final void getDisplaySize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Metrics are in pixels for the whole default display.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;
        Log.d(TAG, "Display: width: " + mScreenWidth + " height: " + mScreenHeight);

        Log.d(TAG, "Status bar height: " + (getSupportActionBar() != null ? getSupportActionBar().getHeight() : 0));

        // Get current screen height
        mScreenHeight = displayMetrics.heightPixels;

        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.R_layout_1);
        Log.d(TAG, "R_layout_1 = " + relativeLayout.getMeasuredHeight());
        Log.d(TAG, "R_layout_1 = " + relativeLayout.getHeight());
        // Example: a 1920 px display with a 400 px R_layout_1 leaves 1520 px, which becomes the
        // grid's minimum height and is passed to the adapter.
        mScreenHeight -= relativeLayout.getMeasuredHeight();

        Log.d(TAG, "required_height = " + mScreenHeight);
    }

    /**
     * Start downloading latest featured news
     */
    public final void requestNewsFeatured() {

        OkHttpClient.Builder builder = androidx.fragment.app.e0_2.p(mApp);

        // Connect and read timeouts are both set to three minutes on the builder before
        // RequestUtils turns it into a client.
        OkHttpClient client = RequestUtils.buildClient(builder
                .connectTimeout(3L, TimeUnit.MINUTES)
                .readTimeout(3L, TimeUnit.MINUTES));

        // The GET carries device=android and projectid set to the preferred property value for the
        // News_Featured request type.
        HashMap params = RequestUtils.singletonMap("device", "android");
        params.put("projectid", mApp.getPreferredPropertyList());

        Request request = RestClient.buildGetRequest(new StringBuilder()
                .append("https://www.service-backend.example/api/")
                .append("appdata.aspx?Request_Type=News_Featured")
                .toString(), params);

        ConsentCheck callback = new ConsentCheck(0, this);

        // enqueue returns at once; the response is handled by the ConsentCheck callback on an
        // OkHttp worker thread, not on the UI thread.
        client.newCall(request).enqueue(callback);
    }

    public final void openSettings() {
        launchSettingsActivity();
    }

    public final void openFaq() {
        showProjectInfoSheet();
    }

    public final void showProjectInfoSheet() {
        Intent intent = new Intent(this, WebPageActivity.class);
        // The preferred property value goes unencoded into the ID query parameter, with
        // HideChange=1, and WebPageActivity receives it under the url extra.
        String url = "https://www.tenant-portal.example/ProjectInfoSheet.aspx?ID=" + mApp.getPreferredPropertyList() + "&HideChange=1";

        Log.d(TAG, "Loading faq: " + url);

        intent.putExtra("url", url);
        startActivity(intent);
    }

    public final void checkNotificationConfiguration() {
        Log.d(TAG, "check notification configuration");

        String _approvedProjectId = mApp.getPreferredPropertyList();

        // Registration is started when notifications are on and there is no token or it was not
        // sent; unregistration is started when they are off and a token exists or one was sent.
        // Short-circuiting means availability is checked at most once per call.
        if (mApp.isNotificationsEnabled() && isGooglePlayServiceAvailable()) {
            if (mApp.pushToken() == null
                    || (mApp.pushToken() != null && !mApp.isTokenSent())) {
                Log.d(TAG, "Start register device");

                RegistrationIntentService.startRegistration(getApplicationContext());
            }
        } else if (!mApp.isNotificationsEnabled() && isGooglePlayServiceAvailable()) {
            if (mApp.pushToken() != null
                    || (mApp.pushToken() == null && mApp.isTokenSent())) {
                Log.d(TAG, "Start unregister device");

                RegistrationIntentService.startUnregistration(getApplicationContext());
            }
        } else {
            Log.e(TAG, "Google Play Service is not available or notification not set");
        }
    }

    public final boolean isGooglePlayServiceAvailable() {
        final int status = PlayServicesChecker.INSTANCE.checkAvailability(this, PlayServicesStatus.VERSION_CODE);
        // A nonzero status means unavailable: a user-resolvable one posts an error dialog on the
        // UI thread, otherwise the activity finishes, and both paths return false.
        if (status != 0) {
            if (PlayServicesChecker.INSTANCE.isUserResolvable(status)) {
                runOnUiThread(new ErrorDialogRunnable(this, status));
            } else {
                Log.i(TAG, "This device is not supported.");
                finish();
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "request = " + requestCode + ", result = " + resultCode);

        // Only the settings request with RESULT_OK and non-null data continues.
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // If user first time opens then we ask about permission
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mApp);
                    final boolean shown = sharedPreferences.getBoolean("pref_notifications_asked", false);
                    // The first return from settings shows the notification prompt; later returns
                    // with notifications on run BackgroundTask on a new thread instead.
                    if (!shown) {
                        askUserNotificationPermission();
                    } else {
                        if (mApp.isNotificationsEnabled()) {
                            // Run the background task on a new thread
                            new Thread(new BackgroundTask(19, this)).start();
                        } else {
                            Log.d(TAG, "Notification disabled");
                        }
                    }

                    if (mGoToWebPage) {
                        // The flag is cleared before opening the sheet so it opens once per
                        // request.
                        mGoToWebPage = false;
                        showProjectInfoSheet();
                    }
                }
            }
        }
    }


    public final void askUserNotificationPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("\"Property Portal\" Would Like To Send You Notifications");
        builder.setMessage("Notifications may include alerts, sounds and icon badges. This can be configured in Settings");

        // Not cancelable, so the dialog is closed only by one of its two buttons.
        builder.setCancelable(false);

        builder.setPositiveButton("OK", new SwitchDialogClickListener(4, this));
        builder.setNegativeButton("Don't Allow", new DialogClickListener(4, this));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The asked flag is committed synchronously as soon as the dialog is shown, not when a
        // button is pressed, so leaving without answering still counts as asked.
        PreferenceManager.getDefaultSharedPreferences(mApp).edit().putBoolean("pref_notifications_asked", true).commit();
    }
}
