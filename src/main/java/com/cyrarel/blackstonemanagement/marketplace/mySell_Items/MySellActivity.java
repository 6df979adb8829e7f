/*
 * Lists the signed-in user's own sale items in a vertical list with row dividers, plus a toolbar
 * action for adding a new one. The list is requested in onCreate and again in every onResume. A
 * first launch therefore enqueues two list requests, and returning from another screen reloads the
 * list. requestItemAction sends a request for one item with a caller-chosen request type. Both
 * kinds of call hide the list and show the progress bar first, leaving the rest to their response
 * handlers.
 */
package com.cyrarel.blackstonemanagement.marketplace.mySell_Items;

import app.listeners.ItemAdapter;

import app.util.ToolbarHelper;

import decoration.RowDecoration;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.e0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import app.reactive.ApiResponseHandler;

import app.base.ActivityRef;

import app.api.ApiCallbackHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.callback2.UiActionRunnable;

public class MySellActivity extends ActivityRef {
    public BlackstoneApp app = null;
    public final String osName = "Android";
    public ArrayList items;
    public ItemAdapter adapter;
    /**
     * Static, so it survives the activity; onDestroy replaces it when it still refers to this
     * instance's view.
     */
    public static TextView emptyMessage;
    public String sessionId;
    public RecyclerView itemsList;
    public ProgressBar loadingBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marketplace_personal_layout);

        app = (BlackstoneApp) getApplicationContext();
        sessionId = app.getOwnerPortalToken();
        // Keeps the part before the first underscore, so "abc_xyz" becomes "abc".
        if (sessionId.contains("_")) {
            String[] sessionIdStringSplit = sessionId.split("_");
            if (sessionIdStringSplit.length > 1)
                sessionId = sessionIdStringSplit[0];
        }
        itemsList = findViewById(R.id.marketPlaceList);
        itemsList.setLayoutManager(new LinearLayoutManager(this));
        itemsList.addItemDecoration(new RowDecoration(this));
        loadingBar = findViewById(R.id.progressBar);
        items = new ArrayList();
        emptyMessage = findViewById(R.id.emptyMessage);
        adapter = new ItemAdapter(4);
        adapter.context = this;
        adapter.items = items;
        adapter.imageBaseUrl = "https://www.item-images.example/";
        itemsList.setAdapter(adapter);


        ToolbarHelper.setupToolbarTitle(this, "My Items");
        ToolbarHelper.addToolbarAction(this, "Add New", new UiActionRunnable(9,this));

        loadPersonalListings();
    }
    @Override
    public final void onResume() {
        super.onResume();
        loadPersonalListings();
    }
    @Override
    public void onDestroy() {
        // Swap in a view that holds only the application context, so late callbacks still find one.
        if (emptyMessage == findViewById(R.id.emptyMessage)) {
            emptyMessage = new TextView(getApplicationContext());
        }
        super.onDestroy();
    }
    public final void loadPersonalListings() {
        Map<String, String> headers = new HashMap<>();
        headers.put("SessionID", sessionId);
        headers.put("OS", osName);
        String url = "https://www.listings-api.example/api/";
        String apiUrl = "portaldata.aspx?Request_Type=saleListPersonal";
        url += apiUrl;
        loadingBar.setVisibility(View.VISIBLE);
        // The list is hidden while loading, and nothing in this method shows it again.
        itemsList.setVisibility(View.GONE);
        OkHttpClient client = e0_2.q(e0_2.p(app)
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES));

        Request request = RestClient.buildGetRequest(url, headers);
        // Handled by ApiResponseHandler with code 19, unlike the per-item call below, which uses
        // ApiCallbackHandler.
        client.newCall(request).enqueue(new ApiResponseHandler(19,this));
    }
    /**
     * Makes an API call for a single item.
     *
     * @param itemId      The ID of the item
     * @param requestType The API request type
     */
    public final void requestItemAction(String itemId, String requestType) {
        // Drops everything from the first dot, so "42.0" becomes "42" and "42" stays as is; a null
        // id stays null.
        itemId = itemId != null ? itemId.split("\\.")[0] : itemId;
        Map<String, String> headers = new HashMap<>();
        // Unlike the list call, the request type and id travel in the map given to
        // buildGetRequest, and the URL has no query string.
        headers.put("Request_Type", requestType);
        headers.put("id", itemId);
        headers.put("OS", osName);
        headers.put("SessionID", sessionId);

        loadingBar.setVisibility(View.VISIBLE);
        itemsList.setVisibility(View.GONE);
        OkHttpClient client = e0_2.q(e0_2.p(app)
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES));

        String url = "https://www.listings-api.example/api/portaldata.aspx";
        Request request = RestClient.buildGetRequest(url, headers);

        client.newCall(request).enqueue(new ApiCallbackHandler(19,this));
    }
}
