/*
 * Shows tow information. Tow company, name, contact and hours come from default shared
 * preferences, each blank when unset, while the parking rules are requested from the portal.
 * onCreate trims the owner portal token to a session id, binds the views and attaches
 * TowInfoClickListener to the image and the rules layout. It also calls loadTowRules, which
 * switches to the loading state and enqueues an asynchronous GET whose response goes to
 * ApiResponseHandler. setLoading swaps visibility between the progress bar and the content layout.
 */
package com.cyrarel.blackstonemanagement.dalvatro;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.e0_2;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import app.base.ActivityRef;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;
import app.ui.ApiResponseHandler;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.dalvatro.TowInfoClickListener;

public class TowInfoView extends ActivityRef {

    public static final int DEFAULT_FLAG = 0;

    // UI Views displaying tow information
    public ImageView towImageView;
    /**
     * loadingBar and contentLayout are the two views that setLoading swaps.
     */
    public ProgressBar loadingBar;
    public LinearLayout contentLayout;
    public TextView towNameText;
    public TextView towCompanyText;
    public TextView towContactText;
    public TextView towHoursText;
    public TextView towDetailText1;
    public TextView towDetailText2;
    // Layout that holds tow rules
    public ConstraintLayout towRulesLayout;
    // Session token used for API authentication
    public String sessionId;
    // Application instance (used to access owner portal token)
    public BlackstoneApp app;
    public String errorMessage = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tow_info);
        this.app = (BlackstoneApp) getApplicationContext();
        this.sessionId = this.app.getOwnerPortalToken();
        // Same trimming as DalvaTroActivity: keep the text before the first underscore.
        // "abc_123" becomes "abc", while "abc_" stays unchanged.
        if (this.sessionId.contains("_")) {
            String[] sessionParts = this.sessionId.split("_");

            if (sessionParts.length > 1) {
                this.sessionId = sessionParts[0];
            }
        }
        // All views are bound before loadTowRules runs, because setLoading uses loadingBar and
        // contentLayout and would fail on null fields.
        this.towImageView = this.findViewById(R.id.towImage);
        this.towCompanyText = this.findViewById(R.id.towCompany);
        this.towNameText = this.findViewById(R.id.towName);
        TextView towNoteText = this.findViewById(R.id.towNote);
        this.towContactText = this.findViewById(R.id.towContact);
        this.towHoursText = this.findViewById(R.id.towHours);
        TextView towRulesLabel = this.findViewById(R.id.towRulesLabel);
        this.towRulesLayout = this.findViewById(R.id.towParkingRules);
        this.contentLayout = (LinearLayout) this.findViewById(R.id.towContentLayout);
        this.loadingBar = this.findViewById(R.id.loadingProgress);
        this.towDetailText1 = this.findViewById(R.id.towDetails1);
        this.towDetailText2 = this.findViewById(R.id.towDetails2);
        // A missing key gives an empty string, which leaves that line blank rather than failing.
        this.towCompanyText.setText(PreferenceManager.getDefaultSharedPreferences(this.app.getApplicationContext()).getString("towCompany", ""));
        this.towNameText.setText(PreferenceManager.getDefaultSharedPreferences(this.app.getApplicationContext()).getString("towName", ""));
        this.towContactText.setText(PreferenceManager.getDefaultSharedPreferences(this.app.getApplicationContext()).getString("towContact", ""));
        this.towHoursText.setText(PreferenceManager.getDefaultSharedPreferences(this.app.getApplicationContext()).getString("towHours", ""));
        // The image and the rules layout share one listener class, told apart by the 0 and 1
        // passed to it.
        this.towImageView.setOnClickListener(new TowInfoClickListener(this, 0));
        loadTowRules(this.sessionId);
        this.towRulesLayout.setOnClickListener(new TowInfoClickListener(this, 1));
    }

    /**
     * true shows only the progress bar and false shows only the content. GONE removes the hidden
     * view from layout, so the bar and the content never take space at the same time.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            this.loadingBar.setVisibility(View.VISIBLE);
            this.contentLayout.setVisibility(View.GONE);
        } else {
            this.loadingBar.setVisibility(View.GONE);
            this.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadTowRules(String sessionId) {
        // The loading state is set before the request, so the content stays hidden while the call
        // is in flight.
        setLoading(true);
        Map<String, String> params = new HashMap<>();
        params.put("SessionID", sessionId);
        params.put("OS", "Android");

        // A new client is built on each call, with 3-minute connect and read timeouts.
        final OkHttpClient client = e0_2.p(this.app).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES).build();

        final String url =  "https://www.propertyportal.example/" + "api/" + "portaldata.aspx?Request_Type=GetTowRules";
        final Request request = RestClient.buildGetRequest(url, params);
        // enqueue returns at once and runs the call on OkHttp's threads; ApiResponseHandler
        // receives this activity and the code 15 to handle the reply.
        client.newCall(request).enqueue(new ApiResponseHandler(15, this));
    }
}
