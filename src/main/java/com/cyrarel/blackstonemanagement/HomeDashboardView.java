/*
 * Runs the owner dashboard. onCreate first reads the portal token. If the token is empty, it posts
 * a task and stops. Otherwise it queues several requests with three-minute timeouts: the app
 * version (once per instance), owner details, owner counts, the property list and featured news.
 * It also starts a background project-list runnable, then builds the list in a loading state and
 * wires the news widgets. Each server reply goes to a callback object built with this activity.
 * refreshDashboard and setSeldaTroChecked update the list and its adapter. onResume re-checks the
 * board contact state and schedules a delayed task on the main thread, and onPause cancels it.
 */
package com.cyrarel.blackstonemanagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.AppCallbacks;
import app.adapter.ItemClickListener;
import app.ui.ActionClickListener3;
import app.ui.BadgeFetchCallback;
import app.ui.DashboardClickListener;
import app.ui.DashboardItem;
import app.ui.DashboardListAdapter;
import common.NoOpFutureCallback;
import app.ui.ProjectListRunnable;
import app.ui.RequestUtils;
import app.ui.RestClient;
import app.listeners.TypedCallback;
import com.squareup.picasso.Picasso;
import app.base.CallbackDispatcher;
import logging.LogHelper;
import app.api.ApiCallbackHandler;
import app.runner.TaskRunnable;
import app.tasks.BackgroundTask;
import app.libraries.TaggedHolder;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owner dashboard screen whose layout is inflated into the base activity's frame. The owner fields
 * are static, so every instance shares them and they outlive any one screen.
 */
public class HomeDashboardView extends BaseActivity {
    public static String ownerName;
    public static String ownerEmail;
    public static String ownerPhone;
    public static String ownerAddress;
    public static String ownerUnit;
    public static String ownerAccount;
    public static String ownerBalance;
    /**
     * The three collections are created once; the fields declared below are extra names for these
     * same three objects, not copies.
     */
    public final ArrayList menuItems;
    public final HashMap uiListener;
    public final HashMap dataCache;
    /**
     * The owner's properties under the names the property list reply and the switch dialog use:
     * the names (menuItems), unit id by name (uiListener) and project id by name (dataCache).
     */
    public final ArrayList propertyKeys;
    public final HashMap propertyResults, extraParams, propertyProjects, cachedValues;
    /** The property the owner switched to last ("setProperty"), or null. */
    public String currentProperty;

    public Context appContext = null;

    public BlackstoneApp blackstoneApp = null;
    public ListView propertyListView;
    public ProgressBar loadingSpinner;
    public DashboardListAdapter propertyAdapter;
    public ArrayList propertyItems;
    public String sessionId;
    public String userName;
    public String userEmail;
    public String userPhone;
    public String balanceAmount;
    /** From the owner's details: the attorney flag ("Yes" when sent for non-payment), contacts and the statement pages. */
    public String ownerProject, ownerEmailText = "", ownerPhoneText = "";
    public String statementUrl, balanceSheetUrl, randESheetUrl;
    /** The dashboard's sections, looked up when it is built. */
    public ConstraintLayout headerLayout, summaryLayout, contentLayout, footerLayout;
    public int alertCount;
    public int messageCount;
    public TextView badgeView;
    public TextView contactButton;
    public TextView seldaTroView;
    public ConstraintLayout primaryLayout;
    public ConstraintLayout secondaryLayout;
    public ConstraintLayout tertiaryLayout;
    public ConstraintLayout quaternaryLayout;
    public CardView newsCard;
    public String paymentUrl;
    public boolean dataLoaded;
    public boolean isRefreshing;
    public ImageView newsImage;
    public TextView newsTitle;
    public Button actionButton;
    public boolean versionChecked;
    public BackgroundTask refreshTask;
    public final Handler uiHandler;
    public int newsId;
    public int meetingId;
    public String meetingUrl;
    public boolean isOutsideUser;

    public HomeDashboardView() {
        this.menuItems = new ArrayList();
        this.uiListener = new HashMap();
        this.dataCache = new HashMap();
        // propertyKeys is menuItems, propertyResults and extraParams are uiListener, and
        // propertyProjects and cachedValues are dataCache, so a write through any name is seen
        // through the others.
        this.propertyKeys = menuItems;
        this.propertyResults = this.extraParams = uiListener;
        this.propertyProjects = this.cachedValues = dataCache;
        new HashMap<>();
        paymentUrl = "";
        dataLoaded = false;
        isRefreshing = false;
        newsImage = null;
        newsTitle = null;
        actionButton = null;
        versionChecked = false;
        // Bound to the main looper, so runnables posted here, such as the delayed refresh task,
        // run on the UI thread.
        uiHandler = new Handler(Looper.getMainLooper());
        newsId = 0;
        meetingId = 0;
        meetingUrl = "";
        // Starts true; onCreate replaces it with the stored preference, which comes out false when
        // the key is absent.
        isOutsideUser = true;
    }

    /**
     * When loading, the list becomes INVISIBLE (keeping its space) and the spinner is shown;
     * otherwise the spinner becomes GONE (freeing its space) and the list is shown.
     */
    public final void setLoadingState(boolean loading) {
        View targetView;
        if (loading) {
            propertyListView.setVisibility(View.INVISIBLE);
            targetView = loadingSpinner;
        } else {
            loadingSpinner.setVisibility(View.GONE);
            targetView = propertyListView;
        }
        targetView.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the session id and OS as query parameters, with three-minute connect and read
     * timeouts; the call is asynchronous and its reply goes to the callback built with this
     * activity.
     */
    public final void fetchOwnerDetails(String sessionId) {
        OkHttpClient.Builder clientBuilder = androidx.fragment.app.e0_2.p(blackstoneApp);
        OkHttpClient client = androidx.fragment.app.e0_2.q(clientBuilder.connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
        HashMap params = RequestUtils.pairMap("SessionID", sessionId, "OS", "Android");
        Request request = RestClient.buildGetRequest("https://www.portal.example/api/" + "portaldata.aspx?Request_Type=GetOwnerDetails",
                params);
        client.newCall(request).enqueue(new com.bumptech.glide.g_2(6, this));
    }

    /**
     * Static, so it takes the activity explicitly. It sends nothing until both the push token and
     * the preferred project list are set, and a list of "0" counts as not set; for example, token
     * "abc" with list "0" logs "Project not ready" and returns.
     */
    public static void registerDevice(HomeDashboardView activity) {
        String token = activity.blackstoneApp.getGcmToken();
        String projectList = activity.blackstoneApp.getPreferredProjectList();
        if (TextUtils.isEmpty(token)) {
            Log.d("FCM_REGISTER", "Token not ready");
            return;
        }
        if (TextUtils.isEmpty(projectList) || "0".equals(projectList)) {
            Log.d("FCM_REGISTER", "Project not ready");
            return;
        }
        // Seconds since the epoch, added as the t parameter so each registration URL differs.
        long timestamp = System.currentTimeMillis() / 1000;
        String url = "https://www.portal.example/api/appdata.aspx?Request_Type=RegisterDevice"
                + "&ProjectID=" + projectList
                + "&device=android&Token=" + token
                + "&t=" + timestamp
                + "&version=8.41";
        Log.d("FCM_REGISTER", "Registering device: " + url);
        Request request = new Request.Builder().url(url).get().build();
        // Nothing in this method waits on or reads the response.
        androidx.fragment.app.e0_2.q(androidx.fragment.app.e0_2.p(activity.blackstoneApp)).newCall(request).enqueue(new NoOpFutureCallback());
    }

    /**
     * Requests event alerts for one project with the activity's session id; outsideUser is not
     * sent to the server, only logged and passed to the callback.
     */
    public static void fetchEventAlertsList(HomeDashboardView activity, String projectId, boolean outsideUser) {
        OkHttpClient.Builder clientBuilder = androidx.fragment.app.e0_2.p(activity.blackstoneApp);
        OkHttpClient client = androidx.fragment.app.e0_2.q(clientBuilder.connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
        HashMap params = new HashMap();
        params.put("SessionID", activity.sessionId);
        params.put("OS", "Android");
        params.put("projectid", projectId);
        Log.d("EventAlerts", "fetchEventAlertsList -> projectid=" + projectId + ", outsideUser=" + outsideUser);
        TypedCallback callback = new TypedCallback(8, activity, outsideUser);
        Request request = RestClient.buildGetRequest("https://www.portal.example/api/portaldata.aspx?Request_Type=EventsAlerts", params);
        client.newCall(request).enqueue(callback);
    }

    /**
     * Does nothing while paymentUrl still holds its initial empty string; otherwise opens that URL
     * in the in-app web page activity with a fixed title.
     */
    public final void openPayments() {
        if (!TextUtils.isEmpty(paymentUrl)) {
            Intent intent = new Intent(this, WebPageActivity.class);
            intent.putExtra("url", paymentUrl);
            intent.putExtra("Title", "Make a Payments");
            startActivity(intent);
        }
    }

    /**
     * Shows the dashboard for a property of the list just loaded: the one chosen last, else the first. The list's
     * reply calls it on the network's thread; the views change on the UI thread.
     */
    public final void refreshDashboard(String property) {
        runOnUiThread(() -> {
            // Keeps the given property only if menuItems contains it, else falls back to the first
            // entry, else null. Example: menuItems [A, B] with property C gives A; an empty list
            // gives null.
            currentProperty = property != null && menuItems.contains(property) ? property
                    : menuItems.isEmpty() ? null : (String) menuItems.get(0);
            // The adapter is null until onCreate sets it; before then only currentProperty
            // changes.
            if (propertyAdapter != null) {
                propertyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same request shape as fetchOwnerDetails but for the property list; the reply goes to an
     * ApiCallbackHandler built with this activity.
     */
    public final void fetchPropertyList(String sessionId) {
        OkHttpClient.Builder clientBuilder = androidx.fragment.app.e0_2.p(blackstoneApp);
        OkHttpClient client = androidx.fragment.app.e0_2.q(clientBuilder.connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
        HashMap params = RequestUtils.pairMap("SessionID", sessionId, "OS", "Android");
        Request request = RestClient.buildGetRequest("https://www.portal.example/api/" + "portaldata.aspx?Request_Type=GetProperyList",
                params);
        client.newCall(request).enqueue(new ApiCallbackHandler(3, this));
    }

    public final void checkSeldaTro() {
        // The board contact feature is on only when the stored int is exactly 1; a missing key
        // reads as 0.
        boolean seldaTroEnabled = PreferenceManager.getDefaultSharedPreferences(blackstoneApp.getApplicationContext())
                .getInt("contactTheBoard", 0) == 1;
        // With the feature off or no session, the Contact_Board item is unchecked and no request
        // is made.
        if (!seldaTroEnabled || TextUtils.isEmpty(sessionId)) {
            setSeldaTroChecked(false);
            return;
        }
        OkHttpClient.Builder clientBuilder = androidx.fragment.app.e0_2.p(blackstoneApp);
        OkHttpClient client = androidx.fragment.app.e0_2.q(clientBuilder.connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
        // Here the request type travels in the parameter map instead of the URL, unlike the
        // portaldata requests.
        HashMap params = RequestUtils.singletonMap("Request_Type", "GetConversationByUnit");
        params.put("SessionID", sessionId);
        params.put("OS", "Android");
        Request request = RestClient.buildGetRequest("https://www.portal.example/api/BoardConversation.aspx", params);
        // The reply goes to a BadgeFetchCallback built with this activity.
        client.newCall(request).enqueue(new BadgeFetchCallback(this));
    }

    /**
     * Sets the checked flag on the first item keyed "Contact_Board" and stops there, even if later
     * items match. The adapter is notified only when the flag actually changes, so repeated calls
     * with the same value do not redraw the list.
     */
    public final void setSeldaTroChecked(boolean checked) {
        for (Object obj : propertyItems) {
            if (obj != null && "Contact_Board".equals(((DashboardItem) obj).key)) {
                if (((DashboardItem) obj).checked != checked) {
                    ((DashboardItem) obj).checked = checked;
                    if (propertyAdapter != null) {
                        propertyAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns at once while seldaTroView is unset. Outside users and rental accounts get the view
     * hidden and its click listener removed; everyone else sees it with a listener carrying action
     * 2.
     */
    public final void updateSeldaTroVisibility() {
        if (seldaTroView == null) {
            return;
        }
        View.OnClickListener clickListener;
        if (isOutsideUser || blackstoneApp.isRental()) {
            seldaTroView.setVisibility(View.GONE);
            clickListener = null;
        } else {
            seldaTroView.setVisibility(View.VISIBLE);
            clickListener = new DashboardClickListener(this, 2);
        }
        seldaTroView.setOnClickListener(clickListener);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the dashboard layout into parent's content frame
        FrameLayout parentFrame = (FrameLayout) findViewById(R.id.framecontent);
        getLayoutInflater().inflate(R.layout.owner_activity_dashboard, parentFrame);

        appContext = getApplicationContext();
        blackstoneApp = (BlackstoneApp) getApplicationContext();

        // Determine whether user is an outside user
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(blackstoneApp);
        // The flag is read only when the key exists, so with no stored value the user counts as
        // not an outside user, even though the field starts true.
        isOutsideUser = prefs.contains("IsOutsideUser")
                && PreferenceManager.getDefaultSharedPreferences(blackstoneApp).getBoolean("IsOutsideUser", false);

        // Retrieve and normalize session token
        sessionId = blackstoneApp.getOwnerPortalToken();
        // Keeps only the part before the first underscore. Example: "abc_123" gives "abc". "abc_"
        // stays unchanged because split drops the trailing empty part and leaves one element. "_x"
        // becomes empty and takes the branch below.
        if (sessionId.contains("_")) {
            String[] parts = sessionId.split("_");
            if (parts.length > 1) {
                sessionId = parts[0];
            }
        }

        // Without a session, the runnable is posted and the rest of setup is skipped, so the list,
        // adapter and widgets stay unset.
        if (TextUtils.isEmpty(sessionId)) {
            runOnUiThread(new TaskRunnable(18, this));
            return;
        }

        // The flag limits the version request to once per instance.
        if (!versionChecked) {
            versionChecked = true;
            OkHttpClient.Builder clientBuilder = androidx.fragment.app.e0_2.p(blackstoneApp);
            OkHttpClient client = androidx.fragment.app.e0_2.q(clientBuilder.connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
            TaggedHolder versionCallback = new TaggedHolder(29, this);
            HashMap params = new HashMap();
            params.put("Request_Type", "GetAppVersion");
            params.put("AppOSID", "Android");
            Request request = RestClient.buildGetRequest("https://www.portal.example/api/AppData.aspx", params);
            client.newCall(request).enqueue(versionCallback);
        }

        // Bind view references
        propertyListView = (ListView) findViewById(R.id.propertyList);
        loadingSpinner = (ProgressBar) findViewById(R.id.loadingSpinner);

        // Initialize list and fetch owner details
        propertyItems = new ArrayList();
        fetchOwnerDetails(sessionId);

        // Fetch owner counts
        String token1 = sessionId;
        OkHttpClient.Builder clientBuilder2 = androidx.fragment.app.e0_2.p(blackstoneApp);
        OkHttpClient client2 = androidx.fragment.app.e0_2.q(clientBuilder2.connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
        HashMap params2 = RequestUtils.pairMap("SessionID", token1, "OS", "Android");
        Request request2 = RestClient.buildGetRequest("https://www.portal.example/api/" + "portaldata.aspx?Request_Type=GetOwnerCounts",
                params2);
        client2.newCall(request2).enqueue(new CallbackDispatcher(3, this));

        // Run the session task on a background thread
        String token2 = sessionId;
        // A new single-thread executor runs ProjectListRunnable with this activity and the token
        // off the UI thread, alongside the network calls.
        Executors.newSingleThreadExecutor().execute(
                new ProjectListRunnable(this, token2, 1));

        fetchPropertyList(sessionId);

        // Setup badge, contact button, news widgets
        badgeView = (TextView) findViewById(R.id.homeBadge);
        badgeView.setVisibility(View.GONE);
        contactButton = (TextView) findViewById(R.id.newsbutton);
        newsTitle = (TextView) findViewById(R.id.newsTitleView);
        newsImage = (ImageView) findViewById(R.id.newsimage);
        actionButton = (Button) findViewById(R.id.actionButton);

        String featuredNews = blackstoneApp.getFeaturedNews();
        LogHelper.logValue("featuredNews", featuredNews, "OwnerPortal");
        // The cached featured news is shown before the fresh request below replies. The image
        // loads only if the file was saved, missing JSON keys fall back to empty text and id 0,
        // and bad JSON is only printed.
        if (featuredNews != null) {
            File imgFile = new File(blackstoneApp.getAppDirectory() + File.separator + "fn.jpeg");
            if (imgFile.exists()) {
                Picasso.get().load(imgFile).into(newsImage, null);
            }
            try {
                JSONObject newsObj = new JSONObject(featuredNews);
                Log.d("OwnerPortal", newsObj.toString());
                newsTitle.setText(newsObj.optString("Title", ""));
                newsId = newsObj.optInt("ID", 0);
                meetingId = newsObj.optInt("MeetingID", 0);
                meetingUrl = newsObj.optString("MeetingURL", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Fetch featured news
        OkHttpClient.Builder clientBuilder3 = androidx.fragment.app.e0_2.p(blackstoneApp);
        OkHttpClient client3 = RequestUtils.buildClient(clientBuilder3.connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
        HashMap params3 = RequestUtils.singletonMap("device", "android");
        String projectList3 = blackstoneApp.getPreferredPropertyList();
        // An empty preferred list is sent as projectid "0".
        params3.put("projectid", projectList3.isEmpty() ? "0" : projectList3);
        Request request3 = RestClient.buildGetRequest("https://www.portal.example/api/appdata.aspx?Request_Type=News_Featured", params3);
        client3.newCall(request3).enqueue(new AppCallbacks(29, this));

        contactButton.setOnClickListener(new DashboardClickListener(this, 0));
        seldaTroView = (TextView) findViewById(R.id.ownerSeldaTroText);
        updateSeldaTroVisibility();

        // The list starts hidden behind the spinner; setLoadingState(false) swaps them back.
        setLoadingState(true);
        Log.d("OwnerPortal", "List Preferred = " +
                PreferenceManager.getDefaultSharedPreferences(this).getString("pref_preferred_property_list", null));

        // Setup property list adapter
        DashboardListAdapter adapter = new DashboardListAdapter(this, 0, propertyItems);
        // The adapter gets a reference back to this activity through its data field.
        adapter.data = this;
        propertyAdapter = adapter;
        propertyListView.setAdapter(adapter);

        // Measure ListView height to fit all items
        int totalHeight = 0;
        Adapter listAdapter = propertyListView.getAdapter();
        if (listAdapter != null) {
            for (int i = 0; i < listAdapter.getCount(); i++) {
                View item = listAdapter.getView(i, null, propertyListView);
                item.findViewById(R.id.dashboardItemText);
                item.measure(
                        View.MeasureSpec.makeMeasureSpec(propertyListView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.UNSPECIFIED);
                totalHeight += item.getMeasuredHeight();
            }
            ViewGroup.LayoutParams layoutParams = propertyListView.getLayoutParams();
            int dividerHeight = propertyListView.getDividerHeight();
            totalHeight += dividerHeight * listAdapter.getCount();
            layoutParams.height = totalHeight + 100;
            propertyListView.setLayoutParams(layoutParams);
            propertyListView.requestLayout();
        }

        // Item taps go to an ItemClickListener built with this activity.
        propertyListView.setOnItemClickListener(new ItemClickListener(7, this));

        // Load featured news image and action button
        File appDir = blackstoneApp.getAppDirectory();
        Log.d("OwnerPortal", "App dir: " + appDir.getPath());
        actionButton.setOnClickListener(new ActionClickListener3(5, this));
        ((Button) findViewById(R.id.newsbutton)).setOnClickListener(new DashboardClickListener(this, 1));

        // The cached news is parsed again, this time using the directory logged above; unlike the
        // first pass, having no news hides the action button.
        String featuredNews2 = blackstoneApp.getFeaturedNews();
        if (featuredNews2 != null) {
            File imgFile2 = new File(appDir + File.separator + "fn.jpeg");
            if (imgFile2.exists()) {
                Picasso.get().load(imgFile2).into(newsImage, null);
            }
            try {
                JSONObject newsObj2 = new JSONObject(featuredNews2);
                Log.d("OwnerPortal", newsObj2.toString());
                newsTitle.setText(newsObj2.optString("Title", ""));
                newsId = newsObj2.optInt("ID", 0);
                meetingId = newsObj2.optInt("MeetingID", 0);
                meetingUrl = newsObj2.optString("MeetingURL", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            actionButton.setVisibility(View.GONE);
        }

        // The app's prepare step and the background service start run last, after all requests are
        // queued and the views are wired.
        blackstoneApp.prepare();
        BlackstoneService.start(getApplicationContext());
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels the pending task so it does not fire while the screen is paused.
        if (refreshTask != null) {
            uiHandler.removeCallbacks(refreshTask);
            refreshTask = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checks the board contact state every time the screen returns.
        checkSeldaTro();
        // Removes any pending task before scheduling a new one 60000 ms (one minute) ahead, so at
        // most one from this activity is queued.
        if (refreshTask != null) {
            uiHandler.removeCallbacks(refreshTask);
            refreshTask = null;
        }
        refreshTask = new BackgroundTask(17, this);
        uiHandler.postDelayed(refreshTask, 60000);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair reloads the owner details; every other result is
        // ignored.
        if (requestCode == 3 && resultCode == 100) {
            fetchOwnerDetails(sessionId);
        }
    }

    /**
     * Formats with thousands grouping and two decimals, e.g. "1234.5" becomes "1,234.50", and text
     * that is not a number gives "0.00". Only NumberFormatException is caught, so a null value
     * throws NullPointerException to the caller.
     */
    public static String formatAmount(HomeDashboardView view, String rawValue) {
        String result = "0.00";
        try {
            double amount = Double.parseDouble(rawValue);
            DecimalFormat format = new DecimalFormat("#,##0.00");
            result = format.format(amount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the trimmed field at index, or "" when out of range. Example: "a, b,c" at 1 gives
     * "b", and "a,b," at 2 gives "" because split drops trailing empty fields.
     */
    public static String getCsvItem(HomeDashboardView view, String csv, int index) {
        String[] parts = csv.split(",");
        return parts.length > index ? parts[index].trim() : "";
    }
}
