package com.cyrarel.blackstonemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.e0_2;

import app.api.ApiCallbackHandler;
import app.ui.ItemClickDispatcher;
import app.ui.MultiTypeListAdapter;
import app.ui.NewsEntry;
import app.ui.RestClient;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AllNewsActivity extends BaseActivity {
    // Application instance
    public BlackstoneApp app3 = null;

    public ListView newsList = null;
    public ArrayList<NewsEntry> newsItems = null;
    public MultiTypeListAdapter newsAdapter = null;
    public ProgressBar pBar = null;
    /** The same bar under the name the news reply uses. */
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_container);
        getLayoutInflater().inflate(R.layout.activity_allnews, frameLayout);

        // Hook into the list view of news articles
        newsList = (ListView) findViewById(R.id.list_data_news);
        newsItems = new ArrayList(0);
        newsAdapter = new MultiTypeListAdapter(this, this, newsItems);
        newsList.setAdapter(newsAdapter);

        // Pull in progress bar for visibility
        pBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar = pBar;

        // Assign application instance
        app3 = (BlackstoneApp) getApplicationContext();

        // Start progress indicator and service API call
        newsList.setVisibility(View.GONE);
        pBar.setVisibility(View.VISIBLE);

        // Make a new local okHttp client and configure its time out
        OkHttpClient.Builder builder = e0_2.p(app3);
        // Connect and read timeouts are three minutes each, so the spinner can stay up that long
        // on a stalled server.
        OkHttpClient client = e0_2.q(builder
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES));

        // Generate the API callback response handler
        ApiCallbackHandler cb = new ApiCallbackHandler(1, this);
        Request req = RestClient.buildGetRequest("https://www.blackstoneamoffice.com/api/appdata.aspx?Request_Type=News_All", null);
        // enqueue returns at once. The response is handled by ApiCallbackHandler on an OkHttp
        // worker thread after onCreate finishes.
        client.newCall(req).enqueue(cb);

        // Attach news item on click listener
        newsList.setOnItemClickListener(new ItemClickDispatcher(this, 1));
    }

    // Return to the home dashboard
    @Override
    public final void onBackPressed() {
        // Back always returns to a single reused dashboard instance, clearing anything stacked
        // above it.
        super.onBackPressed();
        Intent intent = new Intent(this, HomeDashboardView.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
