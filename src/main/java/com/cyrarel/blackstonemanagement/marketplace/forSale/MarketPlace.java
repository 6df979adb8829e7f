/*
 * Shows the marketplace's for-sale listings in a two-column grid. On create it inflates its layout
 * into the base activity's frame and trims the owner portal token into a session id. It binds an
 * adapter to an initially empty list, styles the For Sale button as the selected tab and wires the
 * two other tab buttons. It then enqueues an asynchronous GET for the sale list with the session
 * id and OS as headers. The response goes to a g_2 callback built with this activity.
 */
package com.cyrarel.blackstonemanagement.marketplace.forSale;

import app.listeners.ItemAdapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.e0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.BaseActivity;
import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;
import com.bumptech.glide.g_2;

import app.compat.DrawableLoader;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;
import app.ui.ActionClickListener3;
import app.ui.SwitchClickListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MarketPlace extends BaseActivity {
    public BlackstoneApp app = null;
    public final String osName = "Android";
    public ArrayList items;
    public ItemAdapter adapter;
    /**
     * Static, so it holds the empty-message view of the most recently created instance and
     * outlives that activity.
     */
    public static TextView emptyMessage;
    public String sessionId;
    public RecyclerView itemsList;
    public ProgressBar loadingBar;
    public Button forSaleButton;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = findViewById(R.id.fullLayoutFrameLayout);
        getLayoutInflater().inflate(R.layout.marketplace_layout, container);

        app = (BlackstoneApp) getApplicationContext();
        sessionId = app.getOwnerPortalToken();
        // Keeps only the part before the first underscore, so a token "abc_xyz" becomes "abc". A
        // token with no underscore is kept as is, and so is one like "abc_", whose split yields a
        // single element.
        if (sessionId != null && sessionId.contains("_")) {
            String[] sessionIdStringSplit = sessionId.split("_");
            if (sessionIdStringSplit.length > 1)
                sessionId = sessionIdStringSplit[0];
        }
        itemsList = findViewById(R.id.marketPlaceList);
        loadingBar = findViewById(R.id.progressBar);
        items = new ArrayList();
        emptyMessage = findViewById(R.id.emptyMessage);
        itemsList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ItemAdapter(3);
        adapter.context = this;
        // The adapter gets the same list object, so entries added to items later are what the grid
        // shows once the adapter is notified.
        adapter.items = items;
        adapter.imageBaseUrl = "https://www.item-images.example/";
        itemsList.setAdapter(adapter);

        forSaleButton = findViewById(R.id.addContactButton);
        forSaleButton.setText("For Sale");
        Drawable drawable = DrawableLoader.getDrawable(this,R.drawable.button_onclick_dark_theme);
        forSaleButton.setBackground(drawable);
        forSaleButton.setTextColor(ContextCompat.getColor(this, android.R.color.white));

        View addBusinessButton = findViewById(R.id.addBusinessButton);
        addBusinessButton.setOnClickListener(new SwitchClickListener(9, this));
        View myForSaleButton = findViewById(R.id.myForSaleButton);
        myForSaleButton.setOnClickListener(new ActionClickListener3(10, this));

        Map<String, String> headers = new HashMap<>();
        headers.put("SessionID", sessionId);
        headers.put("OS", osName);
        String url = "https://www.listings-api.example/api/";
        String apiUrl = "portaldata.aspx?Request_Type=saleList";
        url += apiUrl;
        // The progress bar is shown before the call is enqueued, and nothing in this method hides
        // it again.
        loadingBar.setVisibility(View.VISIBLE);
        OkHttpClient client = e0_2.q(e0_2.p(app)
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES));

        Request request = RestClient.buildGetRequest(url, headers);
        // enqueue returns at once and runs the call on OkHttp's dispatcher threads, so onCreate
        // finishes before any listing arrives.
        client.newCall(request).enqueue(new g_2(21, this));
    }
}
