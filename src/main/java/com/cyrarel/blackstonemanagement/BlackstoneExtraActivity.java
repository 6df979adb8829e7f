/*
 * Runs a three-page card-billing form on a ViewPager, with the answers collected in the static
 * formData map. On a fresh start with no stored property list, it shows a blocking spinner,
 * listens for local "finished" and "error" broadcasts, and starts the service's property download.
 * Otherwise it builds the pager at once. The Next and Back buttons and the page listener are wired
 * to helpers that receive this activity, and showMessageDialog offers a Close button that can
 * restart the form.
 */
package com.cyrarel.blackstonemanagement;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.O_2;
import androidx.fragment.app.e0_2;
import androidx.fragment.app.u_2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import app.base.ActivityRef;
import app.broadcast.ReceiverDispatcher;
import app.ui.ActionClickListener3;
import app.ui.ClickActionDispatcher;
import app.ui.CommunityListAdapter;
import app.ui.DismissFinishListener;
import app.ui.RequestUtils;
import app.ui.RestClient;
import app.util.AppDataUtils;
import holders.PageChangeListener;

/**
 * Bills an extra service by card: three pages (the community, the charge, the card) whose answers
 * collect in {@link #formData}; the last page sends them to AddExtraCharge.aspx.
 */
public class BlackstoneExtraActivity extends ActivityRef {
    /**
     * Static, so it lasts beyond any one activity instance.
     */
    public static HashMap formData = new HashMap();
    /**
     * Static so the unit page can read the community picked on page 0; it is sent as the ProjectID
     * of the unit-list request.
     */
    public static int selectedProjectId;
    public BlackstoneApp app;
    public OkHttpClient httpClient;
    public ViewPager viewPager;
    /**
     * The page setupPager opens on; it starts at 0.
     */
    public int currentTab = 0;
    public ProgressDialog progressDialog;
    public Button backButton;
    public Button nextButton;
    /**
     * Set only when the property download is started, which is why onDestroy checks it before
     * unregistering.
     */
    private ReceiverDispatcher downloadReceiver;

    /** Page 0: the communities. */
    public static class PropertyListFragment extends u_2 {
        public CommunityListAdapter unitAdapter;

        @Override
        public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ListView list = (ListView) inflater.inflate(R.layout.extra_community, container, false);
            // The list is filled from AppDataUtils.loadProperties, and item clicks go to
            // BlackstoneExtraItemClickListener, which receives this fragment.
            unitAdapter = new CommunityListAdapter(n(), AppDataUtils.loadProperties(n()));
            list.setAdapter(unitAdapter);
            list.setOnItemClickListener(new BlackstoneExtraItemClickListener(this));
            return list;
        }
    }

    /** Page 1: the charge; the unit address is picked from the community's unit list. */
    public static class UnitSearchFragment extends u_2 {
        public ProgressDialog progressDialog;
        public EditText addressInput;
        public TextView startDateField;
        public TextView endDateField;

        @Override
        public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.extra_charge, container, false);
            progressDialog = new ProgressDialog(n());
            addressInput = view.findViewById(R.id.address_text);
            startDateField = view.findViewById(R.id.extra_fee_text);
            endDateField = view.findViewById(R.id.extra_total_text);
            ((EditText) view.findViewById(R.id.amount_text)).addTextChangedListener(new AmountTextWatcher(this));
            return view;
        }

        /** Shown: loads the unit list of the community picked on page 0. */
        @Override
        public void W(boolean isVisibleToUser) {
            super.W(isVisibleToUser);
            // addressInput is null until the view has been built, so a call before that loads
            // nothing.
            if (isVisibleToUser && addressInput != null) {
                progressDialog.setMessage("Loading addresses...");
                progressDialog.show();
                // The unit list is requested by the community id in the static selectedProjectId,
                // so page 0 must have set it first; ProjectUnitListCallback receives the reply.
                HashMap params = RequestUtils.singletonMap("ProjectID", String.valueOf(selectedProjectId));
                e0_2.q(e0_2.p(n())).newCall(RestClient.buildGetRequest(
                        "https://www.portal.example/api/portaldata.aspx?Request_Type=GetUnitList", params))
                        .enqueue(new ProjectUnitListCallback(this));
            }
        }

        @Override
        public void z(int requestCode, int resultCode, Intent data) {
            // Only request code 1 with RESULT_OK and non-null data fills the address and unit id;
            // a cancelled pick leaves both fields as they were.
            if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
                addressInput.setText(data.getStringExtra("address"));
                ((EditText) getView().findViewById(R.id.unit_id_text)).setText(data.getStringExtra("unit_id"));
            }
        }
    }

    /** Page 2: the card. */
    public static class CardFragment extends u_2 {
        @Override
        public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.extra_card, container, false);
        }
    }

    public static class ExtraPagerAdapter extends O_2 {
        public ExtraPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Fixed at three pages; getItem builds a new fragment for each position, and position
            // 2 or any higher position gives the card page.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new PropertyListFragment() : position == 1 ? new UnitSearchFragment() : new CardFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blackstone_extra);
        app = (BlackstoneApp) getApplicationContext();
        httpClient = new OkHttpClient();
        progressDialog = new ProgressDialog(this);
        viewPager = findViewById(R.id.vp_blackstone_extra);
        viewPager.setOnPageChangeListener(new PageChangeListener(this, 1));
        backButton = findViewById(R.id.b_blackstone_extra_back);
        nextButton = findViewById(R.id.b_blackstone_extra_next);
        // Back starts hidden; the pager opens on currentTab, which is 0 at start.
        backButton.setVisibility(View.GONE);
        nextButton.setOnClickListener(new ActionClickListener3(0, this));
        backButton.setOnClickListener(new ClickActionDispatcher(0, this));
        // A restored activity keeps the existing formData, so answers given before the recreation
        // survive.
        if (savedInstanceState == null) formData = new HashMap();
        // The pager is built here only when the property list exists or the activity is being
        // restored. Otherwise a non-cancelable spinner shows, ReceiverDispatcher kind 5 listens
        // for the local "finished" and "error" broadcasts, and the service is started with
        // download_properties.
        if (savedInstanceState == null && !app.hasPropertyList()) {
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Initializing...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            downloadReceiver = new ReceiverDispatcher(5, this);
            IntentFilter filter = new IntentFilter("finished");
            filter.addAction("error");
            LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, filter);
            Intent intent = new Intent(getApplicationContext(), BlackstoneService.class);
            intent.setAction("download_properties");
            startService(intent);
        } else {
            setupPager(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        if (downloadReceiver != null) {
            // Unregistering stops the local broadcast manager from delivering to a destroyed
            // activity.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }

    /**
     * Builds a fresh three-page adapter on the support fragment manager and moves to currentTab.
     */
    public final void setupPager(Bundle savedInstanceState) {
        viewPager.setAdapter(new ExtraPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(currentTab);
    }

    /** A dialog with one Close button; closing it starts the form again when asked. */
    public final void showMessageDialog(String title, String message, boolean restart) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        // DismissFinishListener kind 0 receives this activity and the restart flag, so what Close
        // does is decided there.
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Close", new DismissFinishListener(0, this, restart));
        dialog.show();
    }
}
