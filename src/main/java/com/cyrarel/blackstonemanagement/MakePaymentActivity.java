/*
 * Runs a paged payment flow in a ViewPager whose pages are the static fragment classes nested
 * here. On a fresh start without a loaded property list, onCreate shows a progress dialog and
 * starts BlackstoneService with the download_make_payment action; otherwise it builds the pager at
 * once in setupViews. Data the fragments need is kept in static fields such as projectList and
 * paymentsJson, because static nested fragments hold no reference to the activity. While resumed,
 * the activity listens for finished and error local broadcasts, and two of the pages listen for
 * their own data-changed broadcasts. loadProjectList fetches the active projects asynchronously.
 */
package com.cyrarel.blackstonemanagement;

import logging.LogHelper;
import app.util.AppDataUtils;
import app.util.DialogUtils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.e0_2;
import androidx.fragment.app.u_2;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.base.ActivityRef;
import app.base.MultiplexCallback;
import app.broadcast.ReceiverDispatcher;
import app.callbacks.DismissDialogListener;
import holders.PageChangeListener;
import app.listeners.ActionClickListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.adapter.ItemClickListener;
import app.ui.CommunityListAdapter;
import app.ui.ConsumeTouchListener;
import app.ui.DialogDismissListener;
import ui.InfoTextClickListener;
import app.ui.MakePaymentButtonTextRunnable;
import app.ui.MakePaymentNavigationListener;
import app.ui.NoticeItem;
import app.ui.PropertyItem;
import app.ui.RestClient;
import app.ui.SelectableListAdapter;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;

public class MakePaymentActivity extends ActivityRef {

    private static final String TAG = "MakePaymentActivity";

    public static class PropertyListFragment extends u_2 {

        public DataChangedReceiver listener;
        public ArrayList items = null;
        public SelectableListAdapter adapter = null;
        @Override
        public final void B(Bundle savedInstanceState) {
            super.B(savedInstanceState);
        }

        @Override
        public final View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Log.d(TAG, "createView: MakePaymentFragmentFour");
            View rootView = inflater.inflate(R.layout.select_bank_account, container, false);
            ListView listView = (ListView) rootView.findViewById(R.id.listview_new_account);
            // Reads paymentsJson as it stands when the view is built, and parses it again each
            // time the view is recreated.
            items = AppDataUtils.parseAccounts(paymentsJson);
            adapter = new SelectableListAdapter(n(), items);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new ItemClickListener(9, this));

            // Restores the row chosen before the state was saved; J writes it under the same key.
            if (savedInstanceState != null)
                adapter.selectedPosition = savedInstanceState.getInt("selected");

            listener = new DataChangedReceiver(this, listView);
            return rootView;
        }

        @Override
        public final void J(Bundle outState) {

            LogHelper.appendAndLog(new StringBuilder("Saving selected position.. "), adapter.selectedPosition, TAG);
                outState.putInt("selected", adapter.selectedPosition);
        }

        @Override
        public final void M(Bundle savedInstanceState) {
            // Only logs where the selected position would come from; the actual restore of the
            // selection happens in C.
            E0 = true;

            Log.d(TAG, "restoring property fragment");
            if (savedInstanceState != null)
            {
                if (savedInstanceState.containsKey("selected")) {
                    LogHelper.logValue("selected position retrieved: ", savedInstanceState.getInt("selected"), TAG);
                } else {
                    LogHelper.appendAndLog(new StringBuilder("Selected position from adapter: "), adapter.selectedPosition, TAG);
                }
            } else {
                LogHelper.appendAndLog(new StringBuilder("Selected position from adapter: "), adapter.selectedPosition, TAG);
            }
        }

        @Override
        public final void H() {
            // Paired with the registration in I, so the receiver does not stay registered after H.
            LocalBroadcastManager.getInstance(this.l()).unregisterReceiver(this.listener);
            this.E0 = true;
        }
        @Override
        public final void I() {
            this.E0 = true;
            LocalBroadcastManager.getInstance(this.l()).registerReceiver(this.listener, new IntentFilter("data_changed"));
        }
    }

    /**
     * Page listing the projects held in the static projectList, which loadProjectList clears
     * before each request.
     */
    public static class ProjectListFragment extends u_2 {

        public ListView listView;
        public CommunityListAdapter adapter = null;

        @Override
        public final void B(Bundle savedInstanceState) {
            super.B(savedInstanceState);
        }

        @Override
        public final View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View rootView = inflater.inflate(R.layout.project_list_fragment_view, container, false);
            listView = (ListView) rootView.findViewById(R.id.listview_projects);
            adapter = new CommunityListAdapter(n(), projectList);
            listView.setAdapter(adapter);
            return rootView;
        }



        @Override
        public final void J(Bundle outState) {

            // Saves the selected row under selected, the same key the account page uses.
            LogHelper.appendAndLog(new StringBuilder("Saving selected position.. "), adapter.selectedPosition, TAG);
            outState.putInt("selected", adapter.selectedPosition);
        }

        @Override
        public final void M(Bundle savedInstanceState) {
            E0 = true;

            Log.d(TAG, "restoring property fragment");
            if (savedInstanceState != null)
            {
                if (savedInstanceState.containsKey("selected")) {
                    LogHelper.logValue("selected position retrieved: ", savedInstanceState.getInt("selected"), TAG);
                } else {
                    LogHelper.appendAndLog(new StringBuilder("Selected position from adapter: "), adapter.selectedPosition, TAG);
                }
            } else {
                LogHelper.appendAndLog(new StringBuilder("Selected position from adapter: "), adapter.selectedPosition, TAG);
            }
        }

        @Override
        public final void I() {
            this.E0 = true;
        }
    }

    public static class PaymentInfoFragment extends u_2 {

        public AccountFragment helper;

        @Override
        public final void B(Bundle savedInstanceState) {
            super.B(savedInstanceState);
        }

        @Override
        public final View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.reusable_make_payment, container, false);

            TextView textView1=   ((TextView) rootView.findViewById(R.id.personal_acount_info));
            // Both info texts share InfoTextClickListener and differ only in the final index
            // argument.
            textView1.setOnClickListener(new InfoTextClickListener(this, textView1, 0));
            TextView textView2=   ((TextView) rootView.findViewById(R.id.bank_account_info));
            textView2.setOnClickListener(new InfoTextClickListener( this, textView2, 1));

            TextView textView3=   ((TextView) rootView.findViewById(R.id.click_link));
            textView3.setOnClickListener(new ActionClickListener(13, this));
            Button button =((Button) rootView.findViewById(R.id.button_ContentPaymentMethod));
            helper = new AccountFragment(this, textView1, textView2, textView3, button);
            return rootView;
        }

        @Override
        public final void H() {
            LocalBroadcastManager.getInstance(this.l()).unregisterReceiver(this.helper);
            this.E0 = true;
        }
        @Override
        public final void I() {
            this.E0 = true;
            LocalBroadcastManager.getInstance(this.l()).registerReceiver(this.helper, new IntentFilter("data_changed2"));
        }
    }

    /**
     * Placeholder page that only inflates the blank1 layout.
     */
    public static class BlankFragmentOne extends u_2 {

        @Override
        public final void B(Bundle savedInstanceState) {
            super.B(savedInstanceState);
        }

        @Override
        public final View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.blank1, container, false);

            return rootView;
        }
    }

    /**
     * Placeholder page that only inflates the blank2 layout.
     */
    public static class BlankFragmentTwo extends u_2 {

        @Override
        public final void B(Bundle savedInstanceState) {
            super.B(savedInstanceState);
        }

        @Override
        public final View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.blank2, container, false);

            return rootView;
        }
    }


    public MakePaymentPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * A single dialog shared by the startup download in onCreate and by loadProjectList.
     */
    public ProgressDialog progressDialog ;
    /** The same progress dialog under the name the navigation listener uses. */
    public ProgressDialog activity;
    /** Which way the first page was left: true the payment link path, false the account lookup. */
    public boolean unusedFlag;
    /** The chosen property's id, 0 until one is chosen. */
    public int unusedIndex;
    /**
     * Registered in onResume for the finished and error actions and removed in onPause.
     */
    public ReceiverDispatcher resultReceiver;
    /**
     * Index of the visible page. It is saved as tab_position and read back in setupViews and
     * onRestoreInstanceState.
     */
    public int currentTab = 0;
    public Button firstTabButton = null;
    public Button secondTabButton = null;
    public BlackstoneApp blackstoneApp = null;
    public boolean validated = false;
    public int sequence = 0;
    /**
     * Static so the static nested fragments can reach it without an activity reference; being
     * static, it also outlives this activity instance.
     */
    public static final ArrayList projectList = new ArrayList();
    public static String selectedProjectName = null;
    /**
     * Read by PropertyListFragment each time its view is built.
     */
    public static JSONArray paymentsJson = null;
    public static NoticeItem paymentSettings = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView: MakePaymentActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_payment);
        Context context = getApplicationContext();
        blackstoneApp = (BlackstoneApp)getApplicationContext();
        progressDialog = new ProgressDialog(this);
        activity = progressDialog;
        resultReceiver = new ReceiverDispatcher(12, this, false);

        // A saved state means the pager existed before, so it is rebuilt at once. A fresh start
        // with the property list already loaded also skips the download.
        if (savedInstanceState == null && !blackstoneApp.hasPropertyListLoaded()) {
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Initializing...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();

            // The service performs the download. This branch creates no pager, so viewPager stays
            // null until setupViews is called.
            Intent msgIntent = new Intent(context, BlackstoneService.class);
            msgIntent.setAction("download_make_payment");
            context.startService(msgIntent);

        } else {
            setupViews(savedInstanceState);
        }
    }

    @Override
    public final void onPause() {
        // Removes the receiver while paused, so finished and error broadcasts are not handled when
        // the activity is off screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.resultReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.resultReceiver);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The same receiver is registered once per action, so it gets both finished and error
        // broadcasts.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.resultReceiver, new IntentFilter("finished"));
        LocalBroadcastManager.getInstance(this).registerReceiver(this.resultReceiver, new IntentFilter("error"));

    }

    @Override
    public final void onRestoreInstanceState(final Bundle instanceState) {
        Log.d(TAG, "Restored " + instanceState.getInt("tab_position"));

        super.onRestoreInstanceState(instanceState);
        viewPager.setCurrentItem(instanceState.getInt("tab_position"));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the page index that setupViews and onRestoreInstanceState read back.
        outState.putInt("tab_position", currentTab);
    }
    /**
     * Builds the pager, its touch and page-change listeners and the two navigation buttons, then
     * shows the current page. It needs the activity_make_payment layout to be set already.
     */
    public final void setupViews(Bundle savedInstanceState) {

        pagerAdapter = new MakePaymentPagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager)this.findViewById(R.id.make_payment_view_pager);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to eight pages on each side of the current one alive, so fragments with their
        // receivers and selections are not destroyed while paging.
        viewPager.setOffscreenPageLimit(8);
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("tab_position");
            viewPager.setCurrentItem(currentTab);
        }
        viewPager.setOnTouchListener(new ConsumeTouchListener(5));
        viewPager.setOnPageChangeListener(new PageChangeListener( this, 6));

        // Shows the stored Make_Payment notice only when it is non-empty; null or an empty string
        // shows nothing.
        String instructions = AppDataUtils.getNoticeBody(getApplicationContext(), "Make_Payment");
        if (instructions != null && !instructions.isEmpty() ) {
            DialogUtils.showHtmlNotice(this, instructions);
        }


        firstTabButton = (Button) findViewById(R.id.button_tab_left_btn);
        firstTabButton.setOnClickListener(new MakePaymentNavigationListener( this, 0));

        secondTabButton = (Button) findViewById(R.id.button_tab_right_btn);
        secondTabButton.setOnClickListener(new MakePaymentNavigationListener( this, 1));

        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("tab_position");
            viewPager.setCurrentItem(currentTab);
        }
        // Applies the button text for the restored page, or for page 0 on a fresh start.
        this.showPage(currentTab);
    }

    /**
     * Requests the active projects for payment. projectList is emptied first, so the project page
     * has no rows until the list is filled again. The call is enqueued, so this returns
     * immediately and MultiplexCallback handles the reply.
     */
    public final void loadProjectList() {

        projectList.clear();
        final TimeUnit timeUnit = TimeUnit.MINUTES;
        OkHttpClient httpClient = e0_2.q(e0_2.p(blackstoneApp).connectTimeout(3,timeUnit).readTimeout(3,timeUnit));

        // show progressbar while downloading
        progressDialog.setCancelable(false);
        progressDialog.setMessage("getting project list...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "Rent");
        int callbackKind = 3;
        MultiplexCallback netCallback = new MultiplexCallback(callbackKind, this);
        Request request = RestClient.buildGetRequest( "https://www.estate-portal.example/api/appdata.aspx?Request_Type=GetActiveProjectListPayment", params);
        httpClient.newCall(request).enqueue(netCallback);
    }

    /**
     * Every case clears both button backgrounds. Pages 0 to 4 also post a
     * MakePaymentButtonTextRunnable with that page number, while any other value only clears the
     * backgrounds. runOnUiThread runs the runnable at once when called on the main thread.
     */
    public final void showPage(int page)
    {
        LogHelper.logValue("SwitchPage = ", page, TAG);
        switch (page) {
            case 0:
                secondTabButton.setBackgroundColor(Color.TRANSPARENT);
                firstTabButton.setBackgroundColor(Color.TRANSPARENT);
                this.runOnUiThread(new MakePaymentButtonTextRunnable(this, 0));
                break;

            case 1:
                secondTabButton.setBackgroundColor(Color.TRANSPARENT);
                firstTabButton.setBackgroundColor(Color.TRANSPARENT);
                this.runOnUiThread( new MakePaymentButtonTextRunnable(this, 1));
                break;

            case 2:
                secondTabButton.setBackgroundColor(Color.TRANSPARENT);
                firstTabButton.setBackgroundColor(Color.TRANSPARENT);

                this.runOnUiThread(new MakePaymentButtonTextRunnable(this, 2));
                break;

            case 3:
                secondTabButton.setBackgroundColor(Color.TRANSPARENT);
                firstTabButton.setBackgroundColor(Color.TRANSPARENT);
                this.runOnUiThread( new MakePaymentButtonTextRunnable(this, 3));
                break;

            case 4:
                secondTabButton.setBackgroundColor(Color.TRANSPARENT);
                firstTabButton.setBackgroundColor(Color.TRANSPARENT);
                this.runOnUiThread( new MakePaymentButtonTextRunnable( this, 4));
                break;

            default:
                secondTabButton.setBackgroundColor(Color.TRANSPARENT);
                firstTabButton.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
    }


    /**
     * Static and takes the activity explicitly. The close flag and the activity go to the Close
     * button's listener, which handles the dismiss.
     */
    public static void showDialog(final MakePaymentActivity context, String title, String message, final boolean close) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Close",
                new DialogDismissListener(close, context, 1));

        alertDialog.show();
    }

    /**
     * Opens the property's payment link in a browser, then finishes this activity, which ends the
     * payment flow here. paymentLink must not be null, because startsWith is called on it.
     */
    public final void openLink(PropertyItem item) {
        Log.d(TAG, item.toString());
        Log.d(TAG, item.paymentLink);
        String url = item.paymentLink;
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
        finish();
    }
    /**
     * Instance counterpart of showDialog whose Close button uses DismissDialogListener and takes
     * no close flag.
     */
    public final void showMessageDialog( String title, String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Close",
                new DismissDialogListener(9));
        alertDialog.show();
    }
}
