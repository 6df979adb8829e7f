/*
 * Lists the signed-in user's own business entries in a vertical list and reloads them from the
 * back office whenever the screen comes to the foreground. loadListings is the single fetch path:
 * it hides the list, shows the loading bar and fires an asynchronous GET whose result goes to a
 * callback object holding this activity. The adapter shares the listings list, so the callback's
 * changes to that list are what the user sees.
 */
package com.cyrarel.blackstonemanagement.marketplace.community_business;

import app.listeners.ItemAdapter;

import app.util.ToolbarHelper;

import decoration.MarginDecoration;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.e0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import app.base.ActivityRef;
import app.base.MultiplexCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.callback2.UiActionRunnable;

public class MyListing extends ActivityRef {

    public static final int DEFAULT_INDEX = 0;
    public RecyclerView listingRecycler;
    public ProgressBar loadingBar;
    public BlackstoneApp blackstoneApp = null;
    public TextView headerText;
    public final String platform = "Android";
    public ItemAdapter listingAdapter;
    public String sessionId;
    public ArrayList listings;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_listing);
        blackstoneApp = (BlackstoneApp) getApplicationContext();

        sessionId = blackstoneApp.getOwnerPortalToken();
        // Keeps only the part before the first underscore, so "abc_123" becomes "abc"; the token
        // must be non-null here, as contains is called on it directly.
        if (sessionId.contains("_")) {
            String[] parts = sessionId.split("_");
            if (parts.length > 1) {
                sessionId = parts[0];
            }
        }
        headerText = findViewById(R.id.textView);

        headerText.setText("Advertise your business to your community");
        MarginDecoration marginDecoration = new MarginDecoration(this);
        listingRecycler = findViewById(R.id.listingRecycler);
        listingRecycler.setLayoutManager(new LinearLayoutManager(this));
        listingRecycler.addItemDecoration(marginDecoration);

        loadingBar = findViewById(R.id.loadingBar);
        listings = new ArrayList();
        ItemAdapter adapter = new ItemAdapter(2);
        adapter.context = this;
        adapter.items = listings;
        adapter.imageBaseUrl = "https://www.myportal.example/";
        listingAdapter = adapter;
        listingRecycler.setAdapter(listingAdapter);

        ToolbarHelper.setupToolbarTitle(this,"My Listing");

        ToolbarHelper.addToolbarAction(this,"Add New",new UiActionRunnable(3,this));

        loadListings();
    }

    /**
     * Each call builds a fresh client and request with the same session and OS headers and the
     * same three-minute connect and read timeouts.
     */
    public final void loadListings() {
        HashMap headers = new HashMap();
        headers.put("SessionID", sessionId);
        headers.put("OS",platform);

        loadingBar.setVisibility(View.VISIBLE);
        // The list is hidden so old rows do not show while the request is pending; the callback
        // has to make it visible again.
        listingRecycler.setVisibility(View.GONE);

        OkHttpClient client = e0_2.q(e0_2.p(blackstoneApp).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));
        Request request = RestClient.buildGetRequest("https://www.backoffice.example/api/portaldata.aspx?Request_Type=businessListPersonal", headers);
        client.newCall(request).enqueue(new MultiplexCallback(16, this));
     }
    @Override
    public final void onResume() {
        super.onResume();
        loadListings();
    }
}
