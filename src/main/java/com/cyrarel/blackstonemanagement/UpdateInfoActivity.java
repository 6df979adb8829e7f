/*
 * Runs the five-page update form. onCreate sets up the pager and the Next and Back buttons, which
 * use UpdateInfoNavigationListener with 0 and 1, and it resets tabCache. It then either builds the
 * pages at once, or first has BlackstoneService run download_parking and waits for a finished or
 * error broadcast. tabCache and projectId are static and shared by the activity and its page
 * fragments. Page 1 reads projectId when it becomes visible and when a unit comes back from the
 * picker.
 */
package com.cyrarel.blackstonemanagement;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.O_2;
import androidx.fragment.app.e0_2;
import androidx.fragment.app.u_2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

import app.adapter.ItemClickListener;
import app.base.ActivityRef;
import holders.PageChangeListener;
import app.broadcast.ReceiverDispatcher;
import app.listeners.CompoundButtonListener;
import app.ui.CommunityListAdapter;
import app.ui.DismissFinishListener;
import app.ui.RequestUtils;
import app.ui.RestClient;
import app.ui.UnitListTouchListener;
import app.ui.UpdateInfoNavigationListener;
import app.util.AppDataUtils;

/**
 * "Update my info": five pages (community, the owner and unit address, the mailing address, the
 * rental, how to reach the owner) whose answers collect in {@link #tabCache}; the last page sends
 * them to updatemyinfo.aspx.
 */
public class UpdateInfoActivity extends ActivityRef {
    /**
     * The map is static, so it outlives each screen. onCreate replaces it with a new map every
     * time, including after a rotation, which drops earlier answers.
     */
    public static HashMap tabCache = new HashMap();
    /**
     * This is the static community id that page 1 uses for its unit list and unit details
     * requests. It starts at 0.
     */
    public static int projectId;
    public BlackstoneApp blackstoneApp;
    public ViewPager viewPager;
    /**
     * setupTabs moves the pager to this page, which is 0 unless it has been changed.
     */
    public int tabPosition = 0;
    public ProgressDialog progressDialog;
    public Button backButton;
    public Button nextButton;
    /**
     * Set only when the initial download starts, so onDestroy checks it for null.
     */
    public ReceiverDispatcher downloadReceiver;

    /** Holds a dialog to show later. */
    public static class DialogHolder {
        public AlertDialog dialog;
    }

    /** Page 0: the owner's communities. */
    public static class UpdateProjectFragment extends u_2 {
        public CommunityListAdapter projectAdapter;

        @Override
        public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.update_info_project, container, false);
            ListView list = view.findViewById(R.id.lvCommunity);
            // The stored properties are read again each time this page's view is created.
            projectAdapter = new CommunityListAdapter(n(), AppDataUtils.loadProperties(n()));
            list.setAdapter(projectAdapter);
            // Taps on a community go to an ItemClickListener built with 14 and this fragment.
            list.setOnItemClickListener(new ItemClickListener(14, this));
            return view;
        }
    }

    /** Page 1: the owner's name and unit address; the address is picked from the unit list. */
    public static class UnitAddressFragment extends u_2 {
        public ProgressDialog progressDialog;
        public EditText addressEdit;
        public EditText cityText;
        public EditText zipText;
        public EditText firstNameText;
        public EditText lastNameText;
        public Spinner stateSpinner;
        public ArrayAdapter<String> stateAdapter;
        /**
         * Starts at -1, so the first visible showing fetches units unless projectId is also -1.
         * Example: with projectId 7 the page fetches and records 7. Showing the page again with 7
         * skips the request. After projectId changes to 9 the page fetches again.
         */
        public int loadedProjectId = -1;

        @Override
        public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.update_info_unit, container, false);
            progressDialog = new ProgressDialog(n());
            firstNameText = view.findViewById(R.id.etFirstName);
            lastNameText = view.findViewById(R.id.etLastName);
            addressEdit = view.findViewById(R.id.etPropAddress1);
            cityText = view.findViewById(R.id.etPropCity);
            zipText = view.findViewById(R.id.etPropZipCode);
            stateSpinner = view.findViewById(R.id.propStateSpinner);
            // Both address pages build their spinners from the same state name list.
            stateAdapter = new ArrayAdapter<>(n(), android.R.layout.simple_spinner_item, AppDataUtils.getStateNames(n()));
            stateSpinner.setAdapter(stateAdapter);
            // Touches on the address field go to UnitListTouchListener. The field's text is filled
            // by z() when a unit comes back.
            addressEdit.setOnTouchListener(new UnitListTouchListener(this, "", 1));
            return view;
        }

        /** When the page shows for a community not loaded yet, that community's units are fetched for the picker. */
        @Override
        public void W(boolean isVisibleToUser) {
            super.W(isVisibleToUser);
            // addressEdit stays null until C() has built the view. The visibility hint can arrive
            // before that, so the null check skips such calls. A repeat showing for the same
            // community also skips the request.
            if (!isVisibleToUser || addressEdit == null || loadedProjectId == projectId) {
                return;
            }
            // The id is recorded before the reply arrives. A failed request is therefore not
            // repeated when the page shows again for the same community.
            loadedProjectId = projectId;
            progressDialog.setMessage("Loading addresses...");
            progressDialog.show();
            // For projectId 42 the parameters are ProjectID = "42".
            HashMap params = RequestUtils.singletonMap("ProjectID", String.valueOf(projectId));
            // UpdateInfoAddressCallback, holding this fragment, receives the reply off the main
            // thread. Nothing here closes the progress dialog.
            e0_2.q(e0_2.p(n())).newCall(RestClient.buildGetRequest(
                    "https://www.portal.example/api/portaldata.aspx?Request_Type=GetUnitList", params))
                    .enqueue(new UpdateInfoAddressCallback(this));
        }

        /** The unit picked in the unit list: its owner and address fill the page. */
        @Override
        public void z(int requestCode, int resultCode, Intent data) {
            // A cancelled pick, another request code or a missing intent leaves the page
            // unchanged.
            if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
                addressEdit.setText(data.getStringExtra("address"));
                BlackstoneApp app = (BlackstoneApp) n().getApplicationContext();
                HashMap params = new HashMap();
                params.put("ProjectID", String.valueOf(projectId));
                // The unit is looked up by the picker's unit_id extra, the static projectId at the
                // time of the return, and the app's session id. UpdateInfoCallback, holding this
                // fragment, handles the reply.
                params.put("UnitID", data.getStringExtra("unit_id"));
                params.put("device", "Android");
                params.put("SessionID", app.getSessionId());
                e0_2.q(e0_2.p(n())).newCall(RestClient.buildGetRequest(
                        "https://www.portal.example/api/appdata.aspx?Request_Type=GetUnitDetails", params))
                        .enqueue(new UpdateInfoCallback(this));
            }
        }
    }

    /** Page 2: the mailing address, editable when it differs from the unit's. */
    public static class ContactInfoFragment extends u_2 {
        public EditText unitEdit;
        public EditText cityEdit;
        public EditText zipEdit;

        @Override
        public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.update_info_mail, container, false);
            unitEdit = view.findViewById(R.id.etMailAddress1);
            cityEdit = view.findViewById(R.id.etMailCity);
            zipEdit = view.findViewById(R.id.etMailZipCode);
            Spinner states = view.findViewById(R.id.mailStateSpinner);
            states.setAdapter(new ArrayAdapter<>(n(), android.R.layout.simple_spinner_item, AppDataUtils.getStateNames(n())));
            ((SwitchCompat) view.findViewById(R.id.switchMailDifferent)).setOnCheckedChangeListener(new CompoundButtonListener(2, this));
            // Changes to the mail-different switch are handled by a CompoundButtonListener built
            // with 2 and this fragment.
            return view;
        }
    }

    /** Pages 3 and 4: the rental and the owner's contact, plain forms. */
    public static class FormPageFragment extends u_2 {
        @Override
        public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The layout id comes from the arguments set by the pager adapter. requireArguments
            // throws if the page was created without them.
            return inflater.inflate(requireArguments().getInt("layout"), container, false);
        }
    }

    /**
     * Creates a new fragment for each position. Positions 0 to 2 have their own classes, position
     * 3 gets the rental layout, and any higher position gets the contact layout.
     */
    public static class UpdateInfoPagerAdapter extends O_2 {
        public UpdateInfoPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new UpdateProjectFragment();
                case 1:
                    return new UnitAddressFragment();
                case 2:
                    return new ContactInfoFragment();
                default:
                    FormPageFragment page = new FormPageFragment();
                    Bundle args = new Bundle();
                    // For example, position 3 loads update_info_rental and position 4 loads
                    // update_info_contact.
                    args.putInt("layout", position == 3 ? R.layout.update_info_rental : R.layout.update_info_contact);
                    page.setArguments(args);
                    return page;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_info);
        blackstoneApp = (BlackstoneApp) getApplicationContext();
        progressDialog = new ProgressDialog(this);
        viewPager = findViewById(R.id.vp_update_info);
        // Page changes are reported to a PageChangeListener built with this activity and 0.
        viewPager.setOnPageChangeListener(new PageChangeListener(this, 0));
        backButton = findViewById(R.id.b_update_info_back);
        nextButton = findViewById(R.id.b_update_info_next);
        // Back starts hidden because the first page has nothing before it.
        backButton.setVisibility(View.GONE);
        nextButton.setOnClickListener(new UpdateInfoNavigationListener(this, 0));
        backButton.setOnClickListener(new UpdateInfoNavigationListener(this, 1));
        // This runs before any page exists, so new pages never see answers from an earlier screen.
        tabCache = new HashMap();
        // The pages are built at once on a restore, or when hasStateAndProperty() is true.
        // Otherwise a dialog that cannot be cancelled stays up while the service downloads.
        if (savedInstanceState == null && !blackstoneApp.hasStateAndProperty()) {
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Initializing...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            downloadReceiver = new ReceiverDispatcher(99, this);
            // One receiver is registered for both finished and error, and ReceiverDispatcher
            // handles it with 99.
            LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, new IntentFilter("finished"));
            LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, new IntentFilter("error"));
            Intent intent = new Intent(getApplicationContext(), BlackstoneService.class);
            intent.setAction("download_parking");
            // The service starts only after the receiver is registered, so an early finished or
            // error broadcast is not missed.
            startService(intent);
        } else {
            setupTabs(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        // Only the download path registers the receiver, so screens that built their pages at once
        // skip unregistering.
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }

    public final void setupTabs(Bundle savedInstanceState) {
        // Gives the pager a new page adapter, then opens it at tabPosition.
        viewPager.setAdapter(new UpdateInfoPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(tabPosition);
    }

    public final void showAlert(String title, String message, boolean finishOnClose) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        // Close is handled by a DismissFinishListener built with 10, this activity and
        // finishOnClose.
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Close", new DismissFinishListener(10, this, finishOnClose));
        dialog.show();
    }

    /** The abbreviation of a state by its full name, as the portal's forms take it. */
    public final String getStateAbbreviation(String fullName) {
        return MyUtils.getStateId(this, fullName);
    }
}
