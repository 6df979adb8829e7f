/*
 * Shows community businesses in a two-column grid fetched from the back office. onCreate trims the
 * session token, wires an adapter to an initially empty list, adds a toolbar action and restyles
 * the list button, then starts one asynchronous GET whose response goes to a callback object
 * holding this activity. The loading bar is turned on before the request, and the screen relies on
 * that callback to fill the list.
 */
package com.cyrarel.blackstonemanagement.marketplace.community_business;

import app.listeners.ItemAdapter;

import app.util.ToolbarHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.e0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import compat.DrawableHelper;
import androidx.core.content.ContextCompat;

import app.base.ActivityRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.api.ApiCallbackHandler;

import app.callback2.UiActionRunnable;

public class MyBusinessList extends ActivityRef {
    public static final int DEFAULT_INDEX = 0;
    public ProgressBar loadingBar;
    public BlackstoneApp blackstoneApp = null;
    public TextView headerText;
    public final String platform = "Android";
    public ItemAdapter businessAdapter;
    public ArrayList businesses;
    public Button myListingsButton;
    public String sessionId;
    public RecyclerView businessRecycler;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketplace);

        blackstoneApp = (BlackstoneApp) getApplicationContext();
        sessionId = blackstoneApp.getOwnerPortalToken();
        // A null token skips trimming and stays null in the header; otherwise only the part before
        // the first underscore is kept, so "abc_123" becomes "abc".
        if (sessionId != null && sessionId.contains("_")) {
            String[] parts = sessionId.split("_");
            if (parts.length > 1) {
                sessionId = parts[0];
            }
        }


        headerText = findViewById(R.id.textView);
        businessRecycler = findViewById(R.id.listingRecycler);
        loadingBar = findViewById(R.id.loadingBar);
        businesses = new ArrayList();

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        businessRecycler.setLayoutManager(layoutManager);


        ItemAdapter adapter = new ItemAdapter(1);
        adapter.context = this;
        // The adapter is given the same list object, so entries later added to businesses are the
        // ones the grid shows once the adapter is notified.
        adapter.items = businesses;
        adapter.imageBaseUrl = "https://www.myportal.example/";
        businessAdapter = adapter;
        businessRecycler.setAdapter(businessAdapter);

        ToolbarHelper.setupToolbarTitle(this,"Businesses");
        ToolbarHelper.addToolbarAction(this,"My Listings",new UiActionRunnable(2,this));

        myListingsButton = findViewById(R.id.businessListButton);
        myListingsButton.setText("My Business List");
        myListingsButton.setBackground(DrawableHelper.getDrawable(this, R.drawable.button_bg_red));
        myListingsButton.setTextColor(ContextCompat.getColor(this, android.R.color.white));

        HashMap headers = new HashMap();
        // Each request identifies the caller by the trimmed session id and the fixed OS value
        // Android.
        headers.put("SessionID", sessionId);
        headers.put("OS",platform);

        loadingBar.setVisibility(View.VISIBLE);

        // Connect and read timeouts are both three minutes, so a slow response is waited for up to
        // that long in each phase before the call fails.
        OkHttpClient client = e0_2.q(e0_2.p(blackstoneApp).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));
        Request request = RestClient.buildGetRequest("https://www.backoffice.example/api/portaldata.aspx?Request_Type=businessList", headers);
        // enqueue returns at once, and OkHttp delivers the response on a worker thread, not the UI
        // thread.
        client.newCall(request).enqueue(new ApiCallbackHandler(17, this));

    }

}
