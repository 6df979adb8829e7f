/*
 * Shows one news item. It reads the item id and title from the launching intent and sets the
 * toolbar title. When the network is available, it requests that item from the portal API
 * asynchronously, with ApiResponseHandler (given 5) as the callback. The progress layout and the
 * summary start hidden, and the views are stored in fields before the request is sent.
 */
package com.cyrarel.blackstonemanagement;

import app.util.ToolbarHelper;
import app.util.DialogUtils;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ui.ActionClickListener3;
import app.reactive.ApiResponseHandler;
import app.ui.RestClient;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class NewsReadActivity extends app.base.ActivityRef {

    public BlackstoneApp app = null;
    public WebView webView = null;
    public TextView titleView = null, dateView = null, summaryView = null, sourceView = null;
    public ProgressBar progressBar = null;
    public RelativeLayout progressLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        app = (BlackstoneApp)getApplicationContext();
        toolbar.setNavigationOnClickListener(new ActionClickListener3(6, this));
        // A missing "id" extra makes the request ask for item 0.
        int itemId = getIntent().getIntExtra("id", 0);
        String titleStr = getIntent().getStringExtra("title");
        ToolbarHelper.setupToolbarTitle(this, titleStr);

        titleView = findViewById(R.id.title);
        dateView = findViewById(R.id.date);
        summaryView = findViewById(R.id.summary);
        sourceView = findViewById(R.id.source);

        webView = findViewById(2131363337);
        progressBar = findViewById(R.id.progressBar);
        progressLayout = findViewById(R.id.progressLayout);
        progressLayout.setVisibility(View.GONE);
        summaryView.setVisibility(View.GONE);
        if (app.isNetworkAvailable()) {
            // The builder comes from a helper given the app, and its connect and read timeouts are
            // each raised to three minutes before the client is built.
            OkHttpClient.Builder builder = androidx.fragment.app.e0_2.p(app);
            builder = builder
                    .connectTimeout(3, TimeUnit.MINUTES)
                    .readTimeout(3, TimeUnit.MINUTES);
            OkHttpClient client = androidx.fragment.app.e0_2.q(builder);
            HashMap<String, String> params = new HashMap<>();
            // The id is sent as a decimal string, so 42 becomes "42"; it is added to the
            // Request_Type already present in the URL.
            params.put("id", itemId + "");
            Call call = client.newCall(RestClient.buildGetRequest("https://www.portal.example/api/appdata.aspx?Request_Type=NewsItems", params));
            call.enqueue(new ApiResponseHandler(5, this));
        } else {
            // Without a connection, no request is made and only an error dialog appears, so the
            // views keep their layout defaults.
            DialogUtils.showErrorDialog(this, "Connectivity Error", "There seems to be a connectivity issue.");
        }
    }

}
