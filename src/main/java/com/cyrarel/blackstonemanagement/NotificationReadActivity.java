/*
 * Shows one notification message. It takes the message id, title and project from the launching
 * intent. When the network is available, it requests that item from the portal API, with
 * BitMatrixParser (given 17) as the asynchronous callback, and passes the title and project to
 * that callback. The toolbar navigation is wired to SwitchClickListener with 6.
 */
package com.cyrarel.blackstonemanagement;

import app.util.DialogUtils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;
import app.ui.RequestUtils;
import app.ui.SwitchClickListener;

import callbacks.BitMatrixParser;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class NotificationReadActivity extends app.base.ActivityRef {

    public WebView webView = null;
    public ProgressBar progressBar = null;
    public BlackstoneApp app = null;

    public TextView titleView;

    public TextView projectView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.B(toolbar);

        // Enable home button.
        this.z().o(true);
        this.z().p();
        toolbar.setNavigationOnClickListener(new SwitchClickListener(6, this));
        app = (BlackstoneApp) getApplicationContext();
        // The launching intent must carry extras; a missing "msgid" reads as 0.
        final Bundle extras = this.getIntent().getExtras();
        final int itemId = extras.getInt("msgid");

        // Title and project are read from the same intent and are null when absent.
        final Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String project = intent.getStringExtra("project");

        webView = findViewById(R.id.webView);
        progressBar = findViewById(2131362795);
        titleView = findViewById(R.id.msgTitle);
        projectView = findViewById(R.id.msgProject);

        if (app.isNetworkAvailable()) {
            // device and Request_Type come from fixed pairs, id is the message id as a decimal
            // string, and "t" is produced by RequestUtils.appendTimestamp.
            HashMap<String, String> params = RequestUtils.pairMap("device", "android", "Request_Type", "NotificationItem");
            params.put("id", itemId+"");
            params.put("t", RequestUtils.appendTimestamp(1000L, "", new StringBuilder()));
            Log.d("NotificationDetails", params.toString());
            // Connect and read timeouts are set to three minutes, as in NewsReadActivity, but the
            // client is built through RequestUtils.buildClient.
            OkHttpClient.Builder builder = androidx.fragment.app.e0_2.p(app);
            builder = builder
                    .connectTimeout(3, TimeUnit.MINUTES)
                    .readTimeout(3, TimeUnit.MINUTES);
            OkHttpClient client = RequestUtils.buildClient(builder);
            Call call = client.newCall(RestClient.buildGetRequest("https://www.portal.example/api/appdata.aspx", params));
            call.enqueue(new BitMatrixParser(this, title, project, 17, false));
        } else {
            // Offline, no request is sent and only an error dialog appears.
            DialogUtils.showErrorDialog(this, "Connectivity Error", "There seems to be a connectivity issue.");
        }
    }

}
