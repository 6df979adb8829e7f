/*
 * Home screen of the owner portal. With a stored session token it loads the owner details and the
 * property list by two asynchronous GETs; without one it opens the login screen. Cards open the
 * access codes, directory, profile, payment page and unit picker screens, and two dialogs handle
 * logout and leaving for the web portal. onActivityResult joins the flow: request code 2 brings a
 * login code, 1 a chosen unit that is sent as a switch request, and 3 a profile result that
 * reloads the details.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.e0_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.HomeViewActivity;
import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.UnitListSearch;
import com.cyrarel.blackstonemanagement.WebPageActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;
import app.ui.MultiTypeHandler;
import app.ui.TaskDispatcher2;
import app.ui.RequestUtils;

import app.base.AlertParams;
import app.dialog.AlertDialogBuilder;
import app.callbacks.BaseNavActivity;
import app.callbacks.OwnerPortalClickListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OwnerPortalActivity extends BaseNavActivity {

    @BindView(R.id.cv_access_codes)
    CardView mCardAccessCodes;
    @BindView(R.id.txt_OwnerProf_Acc_Number)
    TextView mOwnerPortalAccNumber;
    @BindView(R.id.cv_my_account)
    CardView mCardMyAccount;
    @BindView(R.id.cv_more_features)
    CardView mCardFeatures;
    @BindView(R.id.spinnerUnitsSelect)
    Spinner sUnits;
    @BindView(R.id.txt_portal_unit_address)
    TextView mPortalUnitAddress;
    @BindView(R.id.txt_portal_owner_name)
    TextView mPortalOwnerName;
    @BindView(R.id.photo)
    ImageView mOwnerProfile;
    @BindView(R.id.fl_shimmer_owner_details)
    ShimmerFrameLayout mShimmerOwnerProfile;

    /**
     * Starts as "", which passes the null check in onChangeUnitClicked, so the unit picker opens
     * even before any list text is set.
     */
    public String unitListJson = "";
    public String sessionId = null;
    public String pendingSessionId;
    /**
     * app14 and app hold the same application object once onCreate runs, and the requests below
     * are built from app14.
     */
    public BlackstoneApp app14 = null;
    public BlackstoneApp app;
    /**
     * No code in this class sets it, and onMakePaymentClicked does nothing while it is empty.
     */
    public String paymentUrl = "";
    public int requestCode = 0;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout contentFrameLayout = findViewById(R.id.content_frame);
        // The layout is inflated into content_frame rather than set with setContentView, and it
        // must exist before ButterKnife.bind runs below.
        getLayoutInflater().inflate(R.layout.activity_owner_portal, contentFrameLayout);

        this.app14 = this.app = (BlackstoneApp) getApplicationContext();
        ButterKnife.bind(this);
        sessionId = app14.getOwnerPortalToken();
        // Without a token, the portal login is started with request code 2, and onActivityResult
        // picks up the code it returns.
        if (!TextUtils.isEmpty(sessionId)) {
            mShimmerOwnerProfile.startShimmer();
            // e.g. "abc_123" becomes "abc" before it is sent with both requests.
            if (sessionId.contains("_")){
                String[] temp = sessionId.split("_");
                sessionId = temp[0];
            }
            // Both requests are queued at once, and their callbacks may finish in either order.
            loadOwnerDetails(sessionId);
            this.loadPropertyList(sessionId);
        } else {
            final Intent intent = new Intent(this, OwnerPortalLoginActivity.class);
            this.startActivityForResult(intent, 2);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu){
        this.getMenuInflater().inflate(R.menu.menu_owner_portal, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.logout) {
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
            AlertParams alertParams = (AlertParams) alertDialogBuilder.params;
            alertParams.title = "Logout";
            alertParams.message = "Do you really want to logout?";
            alertParams.iconId = android.R.drawable.ic_dialog_alert;
            // Index 0 gives the positive button the logout action; the negative button gets no
            // listener.
            OwnerPortalClickListener logoutListener = new OwnerPortalClickListener(this, 0);
            alertParams.positiveButtonText = alertParams.context.getText(android.R.string.yes);
            alertParams.positiveButtonListener = logoutListener;
            alertParams.negativeButtonText = alertParams.context.getText(android.R.string.no);
            alertParams.negativeButtonListener = null;
            alertDialogBuilder.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.layout_Owner_Profile)
    public void onProfileCardClicked(){
        final Intent intent = new Intent(getApplicationContext(), OwnerPortalProfileActivity.class);
        this.startActivityForResult(intent, 3);
    }

    @OnClick(R.id.cv_access_codes)
    public void onAccessCodesClicked(){
        final Intent i = new Intent(this, OwnerPortalAccessCodesActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.cv_directories_list)
    public void onDirectoryListClicked(){
        Intent intent = new Intent(getApplicationContext(), OwnerPortalDirectoryListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.card_view_make_payment)
    public void onMakePaymentClicked(){
        // TextUtils.isEmpty is true for both null and "", so the click does nothing until a
        // payment URL is present.
        if(!TextUtils.isEmpty(paymentUrl)) {
            Intent i = new Intent(this, WebPageActivity.class);
            i.putExtra("url", paymentUrl);
            startActivity(i);
        }
    }

    @OnClick(R.id.txt_portal_unit_address)
    public void onChangeUnitClicked(View v){
        String unitList = unitListJson;
        if(unitList != null){
            Intent intent = new Intent(getApplicationContext(), UnitListSearch.class);
            intent.putExtra("unit_list", unitList);
            // onActivityResult matches request code 1 and reads the unit_id extra from the
            // picker's result.
            startActivityForResult(intent, 1);
        }
    }

    @OnClick(R.id.cv_more_features)
    public void onMoreFeaturesListClicked(){
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        AlertParams alertParams = (AlertParams) alertDialogBuilder.params;
        alertParams.title = "";
        alertParams.message = "These features are on our web portal. You are leaving the Acme app.";
        alertParams.iconId = android.R.drawable.ic_dialog_alert;
        // Index 1 sets this dialog's positive action apart from the logout dialog's 0.
        OwnerPortalClickListener portalListener = new OwnerPortalClickListener(this, 1);
        alertParams.positiveButtonText = alertParams.context.getText(R.string.ok);
        alertParams.positiveButtonListener = portalListener;
        alertParams.negativeButtonText = alertParams.context.getText(android.R.string.no);
        alertParams.negativeButtonListener = null;
        alertDialogBuilder.show();
    }

    /**
     * Shows and restarts the shimmer on every call, including the reload after a profile result.
     * It then queues GetOwnerDetails with only the SessionID entry, and a TaskDispatcher2 built
     * with 7 receives the reply.
     */
    public final void loadOwnerDetails(String sessionId){
        mShimmerOwnerProfile.showShimmer(true);
        mShimmerOwnerProfile.startShimmer();

        OkHttpClient okHttpClient = e0_2
                .q(e0_2.p(app14)
                        .connectTimeout(3, TimeUnit.MINUTES)
                        .readTimeout(3, TimeUnit.MINUTES)
                );
        HashMap<String, String> headers = RequestUtils.singletonMap("SessionID", sessionId);
        TaskDispatcher2 ownerCallback = new TaskDispatcher2(7, this);
        Request request = RestClient.buildGetRequest("https://www.hoa-portal.example/api/" + "portaldata.aspx?Request_Type=GetOwnerDetails", headers);
        okHttpClient.newCall(request).enqueue(ownerCallback);
    }

    /**
     * Unlike loadOwnerDetails, this leaves the shimmer alone, and a MultiTypeHandler built with 7
     * and this activity receives its reply.
     */
    public final void loadPropertyList(String sessionId){
        OkHttpClient okHttpClient = e0_2
                .q(e0_2.p(app14)
                        .connectTimeout(3, TimeUnit.MINUTES)
                        .readTimeout(3, TimeUnit.MINUTES)
                );
        HashMap<String, String> headers = RequestUtils.singletonMap("SessionID", sessionId);
        MultiTypeHandler propertyCallback = new MultiTypeHandler(7, this);
        Request request = RestClient.buildGetRequest("https://www.hoa-portal.example/api/" + "portaldata.aspx?Request_Type=GetProperyList", headers);
        okHttpClient.newCall(request).enqueue(propertyCallback);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three request-code checks are separate ifs, so any code other than 1, 2 or 3 passes
        // through without effect.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // A login result with no data or no code extra closes this screen, since nothing can
            // load without a session. The returned code is stored as it is, without the underscore
            // trimming done in onCreate.
            if(data != null && data.hasExtra("code")){
                this.sessionId = data.getStringExtra("code");
                loadOwnerDetails(sessionId);
                loadPropertyList(sessionId);
            }else {
                this.finish();
            }
        }
        // The switch request pairs the current sessionId with the picked UnitID. The shimmer is
        // started here because loadOwnerDetails is not called on this path.
        if (requestCode == 1 && data != null && data.hasExtra("unit_id")) {
            String unitId = data.getStringExtra("unit_id");
            mShimmerOwnerProfile.showShimmer(true);
            mShimmerOwnerProfile.startShimmer();

            OkHttpClient okHttpClient = e0_2
                    .q(e0_2.p(app14)
                            .connectTimeout(3, TimeUnit.MINUTES)
                            .readTimeout(3, TimeUnit.MINUTES)
                    );
            HashMap<String, String> headers = new HashMap<>();
            headers.put("SessionID", sessionId);
            headers.put("UnitID", unitId);
            OwnerPortalSwitchCallback switchCallback = new OwnerPortalSwitchCallback(this);
            Request request = RestClient.buildGetRequest("https://www.hoa-portal.example/api/" + "portaldata.aspx?Request_Type=SwitchPropery", headers);
            okHttpClient.newCall(request).enqueue(switchCallback);
        }
        // Only result code 100 from the profile screen triggers a reload; any other result leaves
        // the shown details as they are.
        if (requestCode == 3 && resultCode == 100) {
            this.loadOwnerDetails(sessionId);
        }
    }
}
