/*
 * Browses archived documents folder by folder through the portal's getDocumentArchives request.
 * onCreate trims the session token, hands the activity's own items and entries lists to a
 * RecyclerListAdapter, requests the root listing and sends a separate PersonalFiles request.
 * loadArchives keeps the position in currentFolder, a slash-joined path, and pushes each earlier
 * path onto folderStack before it descends. Both replies arrive asynchronously, so they may finish
 * in either order.
 */
package com.cyrarel.blackstonemanagement.documentarchives;

import app.util.ToolbarHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.e0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;
import com.bumptech.glide.g_2;

import app.base.ActivityRef;
import app.base.CallbackDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import app.ui.RecyclerListAdapter;
import app.ui.ActionClickListener2;
import app.ui.RequestUtils;
import app.ui.RestClient;

import okhttp3.OkHttpClient;

public class DocumentArchivesActivity extends ActivityRef {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView emptyText, pathText;
    public ImageView backButton;
    public RelativeLayout pathLayout;

    public ArrayList items, entries;
    public RecyclerListAdapter adapter;
    public String sessionId;
    public BlackstoneApp app;
    public String currentFolder = null;
    /**
     * Holds earlier values of currentFolder, one per descent, with the most recent on top.
     */
    public final Stack<String> folderStack = new Stack<>();

    /**
     * Descends only when folder differs from the whole current path, so passing the current path,
     * null or an empty string reloads the same folder. Example: from "A", loadArchives("B") pushes
     * "A" and requests "A/B"; a second call with "A/B" sends "A/B" again and leaves the stack
     * alone.
     */
    public final void loadArchives(final String folder) {
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        // Each call builds a new client with three-minute connect and read timeouts.
        OkHttpClient client = e0_2.q(e0_2.p(app).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));
        HashMap<String, String> params = new HashMap<>();
        params.put("SessionID", sessionId);
        params.put("OS", "Android");

        // Descend into the given subfolder and remember the previous path
        if (folder != null && !folder.isEmpty()) {
            if (currentFolder != null) {
                if (!folder.equals(currentFolder)) {
                    folderStack.push(currentFolder);
                    currentFolder += "/" + folder;
                }
            } else {
                currentFolder = folder;
            }
            params.put("folder", currentFolder);
        } else {
            // With no folder given, the current path is sent again; at the root the folder
            // parameter is left out entirely.
            if (currentFolder != null) {
                params.put("folder", currentFolder);
            } else {
                currentFolder = null;
            }
        }
        // Show the last path segment, shortened to 30 characters
        pathText.setText(currentFolder != null ? (currentFolder != null && !currentFolder.isEmpty() ? (currentFolder.lastIndexOf("/") != -1 ? currentFolder.substring(currentFolder.lastIndexOf("/") + 1) : currentFolder).length() > 30 ? (currentFolder.lastIndexOf("/") != -1 ? currentFolder.substring(currentFolder.lastIndexOf("/") + 1) : currentFolder).substring(0, 30) + "..." : currentFolder.lastIndexOf("/") != -1 ? currentFolder.substring(currentFolder.lastIndexOf("/") + 1) : currentFolder : "Root") : "Root");
        pathText.setVisibility(currentFolder != null ? View.VISIBLE : View.GONE);
        backButton.setVisibility(currentFolder != null ? View.VISIBLE : View.GONE);
        pathLayout.setVisibility(currentFolder != null ? View.VISIBLE : View.GONE);
        String user_type = "getDocumentArchives";
        String url = "https://www.portal.example/api/" + "portaldata.aspx?Request_Type=" + user_type;
        // The call is queued on OkHttp's dispatcher and returns at once; the reply goes to a g_2
        // built with 13 and this activity.
        client.newCall(RestClient.buildGetRequest(url, params)).enqueue(new g_2(13, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_archives);
        ToolbarHelper.setupToolbarTitle(this, "Archives");

        app = (BlackstoneApp) getApplicationContext();
        sessionId = app.getOwnerPortalToken();
        // Keep only the part before the first underscore
        if (sessionId.contains("_")) {
            // The token must be non-null. Example: "abc_def_ghi" becomes "abc" and "_abc" becomes
            // an empty string. "abc_" stays whole, because split drops trailing empty strings and
            // leaves one element.
            String[] session = sessionId.split("_");
            int ln = session.length;
            if (ln > 1) {
                sessionId = session[0];
            }
        }
        recyclerView = findViewById(R.id.rv_archive_list);
        progressBar = findViewById(R.id.progressBar);
        TextView title = findViewById(R.id.tv_title);
        emptyText = findViewById(R.id.tv_api_data_fetching_empty_message);
        pathText = findViewById(R.id.folder_path);
        backButton = findViewById(R.id.back_button);
        pathLayout = findViewById(R.id.fragment_header);
        items = new ArrayList<>();
        entries = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RecyclerListAdapter(3);
        // The adapter receives these same list instances, so code that fills items and entries
        // changes what it displays.
        adapter.items = items;
        adapter.entries = entries;
        adapter.baseUrl = "https://www.portal.example/";
        adapter.context = this;
        recyclerView.setAdapter(adapter);
        loadArchives(null);

        getUserName(sessionId);
        backButton.setOnClickListener(new ActionClickListener2(4, this));
    }

    /**
     * Uses lowercase sessionId and projectID keys, unlike the SessionID key loadArchives sends;
     * the reply goes to a CallbackDispatcher built with 10 and this activity.
     */
    private void getUserName(String sessionId) {
        OkHttpClient client = e0_2.q(e0_2.p(app).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));

        HashMap<String, String> params = RequestUtils.singletonMap("sessionId", sessionId);
        params.put("projectID", app.getPreferredProjectList());
        params.put("OS", "Android");
        String owner_portal_url = "https://www.portal.example/api/";
        String user_type = "PersonalFiles";
        String url = owner_portal_url + "portaldata.aspx?Request_Type=" + user_type;

        client.newCall(RestClient.buildGetRequest(url, params)).enqueue(new CallbackDispatcher(10, this));
    }
}
