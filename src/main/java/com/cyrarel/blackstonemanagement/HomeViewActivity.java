/*
 * Entry screen for the owner portal. A saved portal token sends the user straight to
 * HomeDashboardView and closes this screen; otherwise the initial login view is shown. Cached
 * featured news is displayed at once, and a fresh copy is requested. Login takes two steps:
 * onGetCodeButtonClick validates the email or phone and asks the server to send a code, then
 * onVerifyCodeButtonClick sends the email and entered code for checking. Server replies go to
 * handler objects built with this activity.
 */
package com.cyrarel.blackstonemanagement;

import app.util.AppDataUtils;
import app.util.DialogUtils;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ui.ApiResponseHandler;
import app.ui.CallbackHandler;
import app.ui.ClickActionDispatcher;
import app.ui.RequestUtils;
import app.ui.RestClient;
import app.listeners.ActionClickListener;
import com.squareup.picasso.Picasso;
import logging.LogHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeViewActivity extends BaseActivity {
    public static final int defaultId = 0;
    public BlackstoneApp blackstoneApp = null;
    /**
     * Portal token read at start; a non-empty value skips the login views.
     */
    public String savedSectionId;
    public android.widget.ImageView newsImage = null;
    public android.widget.TextView newsTitle = null;
    public android.widget.Button actionButton = null;
    public int newsId = 0;
    public int meetingId = 0;
    public String meetingUrl = "";
    @BindView(R.id.changeEmailPassword)
    TextView changeEmailPassword;
    @BindView(R.id.getCode)
    Button getCodeButton;
    @BindView(R.id.login)
    Button loginButton;
    @BindView(R.id.logout)
    Button logoutButton;
    @BindView(R.id.loginToday)
    TextView loginLater;
    @BindView(R.id.tv_skiplogin)
    TextView loginLater2;
    @BindView(R.id.resend)
    TextView resendCode;
    @BindView(R.id.initialView)
    LinearLayout initialView;
    @BindView(R.id.loginView)
    LinearLayout loginView;
    @BindView(R.id.otpview)
    LinearLayout otpview;
    @BindView(R.id.dashboardView)
    LinearLayout dashboardView;
    @BindView(R.id.session_code_text_view)
    TextView sessionCodeTextView;
    @BindView(R.id.emailInput)
    EditText emailInput;
    @BindView(R.id.codeInput)
    EditText codeInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.framecontent);
        getLayoutInflater().inflate(R.layout.activity_home, frameLayout);

        blackstoneApp = (BlackstoneApp) getApplicationContext();
        savedSectionId = blackstoneApp.getOwnerPortalToken();
        ButterKnife.bind(this);

        Intent intentHome = getIntent();
        // The dialog shows only when both error extras are present.
        if (intentHome != null && intentHome.hasExtra("error_title") && intentHome.hasExtra("error_message")) {
            DialogUtils.showCloseDialog(this, intentHome.getStringExtra("error_title"), intentHome.getStringExtra("error_message"));
        }

        newsTitle = (TextView) findViewById(R.id.newsTitleView);
        newsImage = (ImageView) findViewById(R.id.newsimage);
        actionButton = (Button) findViewById(R.id.actionButton);

        // Fills the news widgets from the cached JSON. Missing keys fall back to empty text, id 0
        // and an empty meeting URL, and bad JSON is only printed.
        String featuredNews = blackstoneApp.getFeaturedNews();
        LogHelper.logValue("featuredNews", featuredNews, "HomeViewActivity");
        if (featuredNews != null) {
            File imgFile = new File(blackstoneApp.getAppDirectory() + File.separator + "fn.jpeg");
            if (imgFile.exists()) {
                Picasso.get().load(imgFile).into(newsImage, null);
            }
            try {
                JSONObject newsObject = new JSONObject(featuredNews);
                Log.d("HomeViewActivity", newsObject.toString());
                newsTitle.setText(newsObject.optString("Title", ""));
                newsId = newsObject.optInt("ID", 0);
                meetingId = newsObject.optInt("MeetingID", 0);
                meetingUrl = newsObject.optString("MeetingURL", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        OkHttpClient.Builder client = androidx.fragment.app.e0_2.p(blackstoneApp);
        OkHttpClient client1 = RequestUtils.buildClient(client.connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
        HashMap params = RequestUtils.singletonMap("device", "android");
        String projectId = blackstoneApp.getPreferredPropertyList();
        // An empty preferred list is sent as projectid "0".
        params.put("projectid", projectId.isEmpty() ? "0" : projectId);
        com.bumptech.glide.g_2 newsCallback = new com.bumptech.glide.g_2(7, this);
        Request httpurls = RestClient.buildGetRequest("https://www.portal.example/api/appdata.aspx?Request_Type=News_Featured", params);
        client1.newCall(httpurls).enqueue(newsCallback);

        // Null when the preference is absent, and string concatenation below then shows "Session
        // Code: null".
        String sessionCode = PreferenceManager.getDefaultSharedPreferences(this).getString("owner_portal_token", null);
        // finish() does not end this method: the rest of onCreate still runs and binds listeners
        // on a screen that is closing.
        if (!TextUtils.isEmpty(savedSectionId)) {
            String sectionId = savedSectionId;
            Intent intent = new Intent(this, HomeDashboardView.class);
            // The token is passed under the extra name "section_id".
            intent.putExtra("section_id", sectionId);
            startActivity(intent);
            finish();
        } else {
            initialView.setVisibility(View.VISIBLE);
            dashboardView.setVisibility(View.GONE);
        }

        sessionCodeTextView.setText("Session Code: " + sessionCode);
        // Each listener gets this activity and its own action number, 0 to 4.
        loginButton.setOnClickListener(new HomeViewNavigationListener(this, 0));
        loginLater.setOnClickListener(new HomeViewNavigationListener(this, 1));
        loginLater2.setOnClickListener(new HomeViewNavigationListener(this, 2));
        changeEmailPassword.setOnClickListener(new HomeViewNavigationListener(this, 3));
        logoutButton.setOnClickListener(new HomeViewNavigationListener(this, 4));

        File directory = blackstoneApp.getAppDirectory();
        Log.d("HomeViewActivity", "App dir: " + directory.getPath());
        actionButton.setOnClickListener(new ClickActionDispatcher(5, this));
        ((Button) findViewById(R.id.newsbutton)).setOnClickListener(new ActionClickListener(11, this));

        // Second pass over the cached news; here, having no news also hides the action button.
        String dashboard = blackstoneApp.getFeaturedNews();
        if (dashboard != null) {
            File imageFile2 = new File(directory + File.separator + "fn.jpeg");
            if (imageFile2.exists()) {
                Picasso.get().load(imageFile2).into(newsImage, null);
            }
            try {
                JSONObject jsonObject = new JSONObject(dashboard);
                Log.d("HomeViewActivity", jsonObject.toString());
                newsTitle.setText(jsonObject.optString("Title", ""));
                newsId = jsonObject.optInt("ID", 0);
                meetingId = jsonObject.optInt("MeetingID", 0);
                meetingUrl = jsonObject.optString("MeetingURL", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            actionButton.setVisibility(View.GONE);
        }

        blackstoneApp.prepare();
        BlackstoneService.start(getApplicationContext());
    }

    /**
     * Bound to both the get-code and resend buttons, so a resend repeats the same validation and
     * request.
     */
    @OnClick({R.id.getCode, R.id.resend})
    public void onGetCodeButtonClick(View view) {
        OkHttpClient.Builder client = androidx.fragment.app.e0_2.p(blackstoneApp);
        OkHttpClient client1 = androidx.fragment.app.e0_2.q(client.connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
        String emailOrPhone = RequestUtils.getTrimmedText(emailInput);
        Log.d("HomeViewActivity", "Email or Phone is: " + emailOrPhone);
        if (emailOrPhone.isEmpty()) {
            AppDataUtils.showToast(getApplicationContext(), "Please enter your email or phone number");
            return;
        }

        HashMap map = new HashMap();
        // An email needs a single @, no whitespace, and a dot after the @. A phone, once cleaned,
        // needs an optional + followed by 10 to 15 digits.
        final String EMAIL_REGEX = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
        final String PHONE_REGEX = "^[+]?\\d{10,15}$";

        if (emailOrPhone.matches(EMAIL_REGEX)) {
            map.put("email", emailOrPhone);
        } else {
            // Keeps only digits and +, then adds +1 when there is no leading +. Example: "(555)
            // 123-4567" becomes "+15551234567" (11 digits) and passes; "555-1234" becomes
            // "+15551234" (8 digits) and is rejected.
            String cleaned = emailOrPhone.replaceAll("[^\\d+]", "").trim();
            if (!cleaned.startsWith("+")) cleaned = "+1" + cleaned;
            if (!cleaned.matches(PHONE_REGEX)) {
                Toast.makeText(this, "Enter a Valid Email or Phone Number", Toast.LENGTH_SHORT).show();
                return;
            }
            // The raw input, not the cleaned number, is sent as phone.
            map.put("phone", emailOrPhone);
        }

        map.put("OS", "Android");
        map.put("AppVersion", blackstoneApp.getResourceText());
        // Milliseconds since the epoch, so each request's query differs.
        map.put("_timestamp", String.valueOf(System.currentTimeMillis()));
        Log.d("HomeViewActivity", "Sending Params: " + map.toString());

        // The reply goes to an ApiResponseHandler built with this activity.
        ApiResponseHandler responseHandler = new ApiResponseHandler(0, this);
        Request request = RestClient.buildGetRequest("https://www.portal.example/api/portaldata.aspx?Request_Type=SendCode", map);
        client1.newCall(request).enqueue(responseHandler);
    }

    @OnClick(R.id.verifyCode)
    public void onVerifyCodeButtonClick(View view) {
        OkHttpClient.Builder client = androidx.fragment.app.e0_2.p(blackstoneApp);
        OkHttpClient client1 = androidx.fragment.app.e0_2.q(client.connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
        String code = RequestUtils.getTrimmedText(codeInput);
        String email = RequestUtils.getTrimmedText(emailInput);
        // Only the code is checked here; the email is sent as typed, empty or not, under the
        // stemail parameter.
        if (code.isEmpty()) {
            AppDataUtils.showToast(getApplicationContext(), "Please enter your OTP");
            return;
        }
        HashMap params = RequestUtils.pairMap("stemail", email, "code", code);
        params.put("OS", "Android");
        // The reply goes to a CallbackHandler built with this activity.
        CallbackHandler callbackHandler = new CallbackHandler(0, this);
        Request request = RestClient.buildGetRequest("https://www.portal.example/api/portaldata.aspx?Request_Type=CheckCodeNew", params);
        client1.newCall(request).enqueue(callbackHandler);
    }
}
