/*
 * Runs the owner-portal login screen. On creation it requests the active project list. A project
 * pick (request code 2) then loads that project's unit list, and a unit pick (request code 1)
 * loads the unit's details. The four send buttons ask for a code for the chosen unit, and the
 * check button submits the typed code. projectId and unitId are shared state: picker results set
 * them and every later request reads them. Each request starts the shimmer and then hands its
 * response to a callback object built with this activity.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import app.AppCallbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.e0_2;

import app.callbacks.BaseNavActivity;
import app.holder.Dispatcher;
import app.ui.ConsentCheck;
import app.ui.RestClient;
import app.ui.TaskDispatcher;
import app.ui.TaskDispatcher2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.UpdateInfoActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OwnerPortalLoginActivity extends BaseNavActivity {
    /**
     * ButterKnife.bind in onCreate fills these numeric-id bindings, so any use of the fields
     * before that call sees null.
     */
    @BindView(2131361950)
    Button mBSendEmail1;
    @BindView(2131362067)
    CardView mCardLoginWarning;
    @BindView(2131362244)
    EditText mCheckCode;
    @BindView(2131362611)
    LinearLayout mLlCheckCode;
    @BindView(2131362612)
    LinearLayout mLLSendEmail1;
    @BindView(2131362613)
    LinearLayout mLLSendEmail2;
    @BindView(2131362614)
    LinearLayout mLLSendPhone1;
    @BindView(2131362615)
    LinearLayout mLLSendPhone2;
    @BindView(2131362792)
    ShimmerFrameLayout mLoginShimmer;
    @BindView(2131362897)
    ScrollView mOwnerPortalLogin;
    @BindView(2131363297)
    TextView mProject;
    @BindView(2131363301)
    TextView mSendEmail1;
    @BindView(2131363302)
    TextView mSendEmail2;
    @BindView(2131363303)
    TextView mSendPhone1;
    @BindView(2131363304)
    TextView mSendPhone2;
    @BindView(2131363314)
    TextView mUnit;
    @BindView(2131363317)
    TextView mUpdateInfo;
    /**
     * onCreate sets this from the application context, and every request builder reads it, so no
     * handler can run before onCreate.
     */
    public BlackstoneApp app = null;
    public static final int INITIAL_STATE = 0;
    /**
     * Starts from app.getPreferredPropertyList() and is replaced by each property pick. It is sent
     * as ProjID or as ProjectID, depending on the request.
     */
    public String projectId;
    /**
     * Stays null until a unit-picker result with request code 1 sets it. The send and check
     * requests read it as it stands.
     */
    public String unitId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The screen content is placed inside the base activity's frame.
        FrameLayout layout = (FrameLayout) findViewById(2131362131);
        getLayoutInflater().inflate(2131558499, layout);
        // Binding must come after the inflate so the bound views exist in the hierarchy. The
        // shimmer calls below depend on that.
        ButterKnife.bind(this);
        this.app = (BlackstoneApp) getApplicationContext();
        setTitle(getString(R.string.label_property_owner_portal));
        this.mLoginShimmer.showShimmer(true);
        this.mLoginShimmer.startShimmer();
        // The client gets three-minute connect and read timeouts. Every request in this class
        // builds its own client the same way.
        OkHttpClient client = e0_2.q(e0_2.p(this.app).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));
        HashMap hashMap = new HashMap();
        // The request sends an empty parameter map. OkHttp's enqueue runs it off the main thread
        // and reports to the TaskDispatcher object.
        client.newCall(RestClient.buildGetRequest("https://www.property-portal.example/api/portaldata.aspx?Request_Type=GetActiveProjectList", hashMap)).enqueue(new TaskDispatcher(7, this));
        this.projectId = this.app.getPreferredPropertyList();
    }

    /**
     * Sends the typed code together with the selected project and unit, and passes the reply to
     * the Dispatcher object.
     */
    @OnClick({2131361937})
    public void mBCheckCodeClick() {
        this.mLoginShimmer.showShimmer(true);
        this.mLoginShimmer.startShimmer();
        OkHttpClient client = e0_2.q(e0_2.p(this.app).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));
        HashMap hashMap = new HashMap();
        hashMap.put("ProjID", this.projectId);
        hashMap.put("UnitID", this.unitId);
        // The text is sent exactly as typed, including when it is empty. Nothing validates it
        // here.
        hashMap.put("code", this.mCheckCode.getText().toString());
        client.newCall(RestClient.buildGetRequest("https://www.property-portal.example/api/portaldata.aspx?Request_Type=CheckCode", hashMap)).enqueue(new Dispatcher(8, this));
    }

    /**
     * One handler serves all four send buttons. The clicked view's id picks the "to" value; for
     * example, b_send_p_1 gives btnP1.
     */
    @OnClick({2131361950, 2131361951, 2131361952, 2131361953})
    public void mBSendEmail1Click(View view) {
        OkHttpClient client = e0_2.q(e0_2.p(this.app).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));
        HashMap hashMap = new HashMap();
        hashMap.put("ProjID", this.projectId);
        hashMap.put("UnitID", this.unitId);
        if (view.getId() == R.id.b_send_e_1) {
            hashMap.put("to", "btnE1");
        } else if (view.getId() == R.id.b_send_e_2) {
            hashMap.put("to", "btnE2");
        } else if (view.getId() == R.id.b_send_p_1) {
            hashMap.put("to", "btnP1");
        } else if (view.getId() == R.id.b_send_p_2) {
            hashMap.put("to", "btnP2");
        } else {
            // An unknown id returns before the shimmer starts, so no request is sent and the
            // loading state does not change.
            return;
        }
        this.mLoginShimmer.showShimmer(true);
        this.mLoginShimmer.startShimmer();
        client.newCall(RestClient.buildGetRequest("https://www.property-portal.example/api/portaldata.aspx?Request_Type=GetCode", hashMap)).enqueue(new AppCallbacks(4, this));
    }

    @OnClick({2131363317})
    public void updateInfoClicked() {
        startActivity(new Intent(getApplicationContext(), UpdateInfoActivity.class));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 2 carries a property choice and code 1 a unit choice. -1 is Activity.RESULT_OK, so
        // a cancelled picker changes nothing.
        if (requestCode == 2) {
            if (resultCode == -1) {
                this.projectId = intent.getStringExtra("property_id");
                this.mProject.setText(intent.getStringExtra("property_name"));
                // A new project reloads its units, which also resets the unit label and hides the
                // code rows.
                loadUnitList();
            }
        } else if (requestCode == 1 && resultCode == -1) {
            this.unitId = intent.getStringExtra("unit_id");
            this.mUnit.setText(intent.getStringExtra("address"));
            this.mLoginShimmer.showShimmer(true);
            this.mLoginShimmer.startShimmer();
            this.mLoginShimmer.showShimmer(true);
            this.mLoginShimmer.startShimmer();
            // 8 is View.GONE. The warning card and every send and check row are hidden so none
            // from the previous unit stays visible while the details load.
            this.mCardLoginWarning.setVisibility(8);
            this.mLLSendEmail1.setVisibility(8);
            this.mLLSendEmail2.setVisibility(8);
            this.mLLSendPhone1.setVisibility(8);
            this.mLLSendPhone2.setVisibility(8);
            this.mLlCheckCode.setVisibility(8);
            OkHttpClient client = e0_2.q(e0_2.p(this.app).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));
            HashMap hashMap = new HashMap();
            // This request and the unit-list request use the key ProjectID, while the send and
            // check requests use ProjID.
            hashMap.put("ProjectID", this.projectId);
            hashMap.put("UnitID", this.unitId);
            client.newCall(RestClient.buildGetRequest("https://www.property-portal.example/api/portaldata.aspx?Request_Type=GetUnitDetails", hashMap)).enqueue(new TaskDispatcher2(8, this));
        }
    }

    /**
     * Resets the unit label to dashes because a new project makes the shown unit stale. It then
     * hides the warning and code rows and requests the unit list for projectId, with the
     * ConsentCheck object as callback.
     */
    public final void loadUnitList() {
        this.mUnit.setText("------------");
        this.mLoginShimmer.showShimmer(true);
        this.mLoginShimmer.startShimmer();
        this.mCardLoginWarning.setVisibility(8);
        this.mLLSendEmail1.setVisibility(8);
        this.mLLSendEmail2.setVisibility(8);
        this.mLLSendPhone1.setVisibility(8);
        this.mLLSendPhone2.setVisibility(8);
        this.mLlCheckCode.setVisibility(8);
        OkHttpClient client = e0_2.q(e0_2.p(this.app).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));
        HashMap hashMap = new HashMap();
        hashMap.put("ProjectID", this.projectId);
        client.newCall(RestClient.buildGetRequest("https://www.property-portal.example/api/portaldata.aspx?Request_Type=GetUnitList", hashMap)).enqueue(new ConsentCheck(8, this));
    }
}
