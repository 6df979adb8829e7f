/*
 * Shows the owner directory. onCreate binds the views, trims the session token, sets up the
 * toolbar and a vertical RecyclerView, then calls loadDirectory. loadDirectory also runs from the
 * refresh menu item. It shows the shimmer and queues one asynchronous GET for the owner list with
 * the session ID and OS, and a TaggedHolder built with 6 and this activity receives the reply.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import app.listeners.ActionClickListener;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.e0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import decoration.RowDecoration;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ui.RecyclerListAdapter;
import app.ui.RestClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.base.ActivityRef;
import app.libraries.TaggedHolder;

public class OwnerPortalDirectoryListActivity  extends ActivityRef{

    @BindView(R.id.rv_directory)
    RecyclerView mDirectory;
    @BindView(R.id.fl_shimmer_directory)
    ShimmerFrameLayout mShimmerDirectory;
    @BindView(R.id.txt_no_results)
    TextView mNoResults;
    @BindView(R.id.et_search)
    EditText mSearch;
    public BlackstoneApp app = null;
    public String sessionId = null;
    public RecyclerListAdapter directoryAdapter;
    public static final int DEFAULT_VALUE=0;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_portal_directory);
        ButterKnife.bind(this);
        this.app = (BlackstoneApp) getApplicationContext();
        sessionId = app.getOwnerPortalToken();
        // e.g. "abc_123" becomes "abc", and that trimmed value is what every later loadDirectory
        // call sends.
        if (sessionId.contains("_")){
            String[] temp = sessionId.split("_");
            sessionId = temp[0];
        }
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setToolbar(toolbar);
        // Index 2 sets this screen's navigation action apart from the access codes screen's 1 and
        // the pool screen's 0.
        toolbar.setNavigationOnClickListener(new ActionClickListener(2, this));
        this.getSupportBar().setHomeAsUpEnabled(true);
        this.getSupportBar().applyDisplayOptions();
        setTitle("Directory");

        mDirectory.setLayoutManager(new LinearLayoutManager(this));
        mDirectory.addItemDecoration(new RowDecoration(getApplicationContext()));

        // The shimmer is first started inside loadDirectory rather than here, so the placeholder
        // shows from the first request on.
        loadDirectory();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu){
        this.getMenuInflater().inflate(R.menu.menu_click, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == R.id.action_refresh){
            // The search box is cleared before reloading, so no earlier search text is left in the
            // field when the new list arrives.
            mSearch.setText("");
            loadDirectory();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes no parameter and reads the sessionId field set in onCreate, so it must not run before
     * onCreate has trimmed the token.
     */
    public final void loadDirectory(){
        mShimmerDirectory.showShimmer(true);
        mShimmerDirectory.startShimmer();

        OkHttpClient okHttpClient = e0_2.q(e0_2
            .p(app)
            .connectTimeout(3, TimeUnit.MINUTES)
            .readTimeout(3, TimeUnit.MINUTES)
        );
        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionID", sessionId);
        headers.put("OS", "Android");
        TaggedHolder callback = new TaggedHolder(6, this);
        Request request = RestClient.buildGetRequest("https://www.hoa-portal.example/api/" + "portaldata.aspx?Request_Type=GetOwnerListApp", headers);
        okHttpClient.newCall(request).enqueue(callback);
    }
}
