/*
 * Fetches pool information for one property and shows weather and pool details. onCreate reads the
 * property id from the intent, shows a non-cancelable progress dialog and enqueues a GET request
 * with a Dispatcher that targets this activity. WeatherUpdateRunnable, holding such a Dispatcher,
 * fills the bound views and sets weatherUrl, which onContinue hands to an ACTION_VIEW intent.
 */
package com.cyrarel.blackstonemanagement.poolinfo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.e0_2;

import app.base.ActivityRef;

import app.holder.Dispatcher;

import app.ui.RequestUtils;
import app.ui.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class PoolInfoDetailsActivity extends ActivityRef {

    /**
     * Used when the intent lacks "property_id"; the request then asks for project 0.
     */
    public static final int DEFAULT_PROPERTY_ID = 0;
    @BindView(2131363300)
    Button mRegister;

    @BindView(2131363319)
    ImageView mWeather;
    @BindView(2131363309)
    TextView mTemperature;

    @BindView(2131363306)
    TextView mSky;

    @BindView(2131363241)
    TextView mAssociation;

    @BindView(2131363238)
    TextView mAddress;

    @BindView(2131363251)
    TextView mHours;
    @BindView(2131363287)
    TextView mPoolMessage;
    @BindView(2131363307)
    TextView mStatus;
    @BindView(2131363242)
    TextView mAttendence;


    public String projectId;
    public BlackstoneApp app = null;
    public ProgressDialog progressDialog;
    /**
     * Stays null until the response handler sets it, so a tap before then does nothing.
     */
    public String weatherUrl = null;

    @OnClick(2131363300)
    public void onContinue() {
        if(weatherUrl != null) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(weatherUrl)));
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pool_info_details);

        app = (BlackstoneApp) getApplicationContext();
        Intent intent = getIntent();
        // Supplied by PoolInfoActivity.onContinue.
        int propertyId = intent.getIntExtra("property_id", DEFAULT_PROPERTY_ID);

        projectId = app.getOwnerPortalToken();
        // Trims like PoolInfoActivity, so "abc_def" becomes "abc"; the result is sent as
        // SessionID, not as PROJECT_ID.
        if (projectId.contains("_")) {
            String[] strArr = projectId.split("_");
            if (strArr.length > 1) {
                projectId = strArr[0];
            }
        }
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        setTitle("Pool Info");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Pool Info");
        progressDialog.setMessage("Please be patient! We are gathering the current weather for your pool.");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        HashMap hashMap = new HashMap();
        hashMap.put("Request_Type", "poolInfo");
        hashMap.put("USER_ID", app.getStaffUserId());
        hashMap.put("DEVICE_ID", app.getGcmToken());
        // PROJECT_ID carries the property id from the intent, not the trimmed token.
        hashMap.put("PROJECT_ID", String.valueOf(propertyId));
        hashMap.put("TIMESTAMP", RequestUtils.appendTimestamp(1000L, "", new StringBuilder()));
        hashMap.put("OS", "Android");
        hashMap.put("SessionID", this.projectId);

        String url = "https://www.poolportal.example/api/pooldata.aspx?";
        // Connect and read timeouts are each three minutes, so a stalled server can delay the
        // callback that long per phase.
        OkHttpClient build = e0_2.q(e0_2.p(app).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));
        Call newCall = build.newCall(RestClient.buildGetRequest(url, hashMap));
        Dispatcher dispatcher = new Dispatcher(6,this);

        // Asynchronous: onCreate returns at once and the result arrives later on an OkHttp thread
        // through the Dispatcher.
        newCall.enqueue(dispatcher);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home, the Up arrow enabled in onCreate, finishes this screen.
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
