/*
 * Shows the board member list. onCreate cuts the owner portal token at its first underscore, sets
 * up the toolbar and an empty adapter, and shows any cached board_list from preferences. It then
 * requests the board list with three-minute connect and read timeouts and hands the reply to
 * CallbackHandler. loadBoardList parses the cached JSON into MeetBoardItem rows, refills the
 * shared boards list and posts an adapter refresh on the UI thread.
 */
package com.cyrarel.blackstonemanagement;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import logging.LogHelper;
import app.listeners.ActionClickListener;
import app.runner.TaskRunnable;
import app.ui.CallbackHandler;
import app.ui.MeetBoardItem;
import app.ui.MultiTypeListAdapter;
import app.ui.RequestUtils;
import app.ui.RestClient;
import app.ui.UiTaskRunnable;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetBoardActivity extends app.base.ActivityRef
{

    /**
     * Static, so the cut token is shared beyond this instance; it is reassigned on every onCreate.
     */
    public static String userToken;
    public BlackstoneApp app = null;
    public ListView boardList = null;
    public ArrayList boards = null;
    public MultiTypeListAdapter boardAdapter = null;

    public final void loadBoardList()
    {
        Log.d("Meet-Board-Activity", "Get board list");
        String s = PreferenceManager.getDefaultSharedPreferences(app).getString("board_list", null);
        LogHelper.logConcat("DirList = ", s, "Meet-Board-Activity");
        JSONArray array;
        try
        {
            // If the cached text does not parse, the method logs and returns, leaving the current
            // rows untouched.
            array = new JSONArray(s);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            Log.e("Meet-Board-Activity", "Unable to load directors");
            return;
        }
        TextView textview = (TextView)findViewById(2131363213);
        // An empty array posts a UiTaskRunnable for the text view and returns before boards is
        // cleared, so any earlier rows remain.
        if (array.length() == 0)
        {
            Log.d("Meet-Board-Activity", "No data found");
            runOnUiThread(new UiTaskRunnable(this, 5, textview));
            return;
        }
        Log.d("B", array.toString());
        // Cleared in place because the adapter was built over this same list object in onCreate.
        boards.clear();
        for (int index = 0; index < array.length(); index++)
        {
            JSONObject jsonobject;
            Log.d("B", "Adding item");
            try
            {
                jsonobject = array.getJSONObject(index);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                // An entry that is not a JSON object is skipped, and the loop goes on with the
                // rest.
                continue;
            }
            Log.d("B", jsonobject.toString());
            MeetBoardItem folderentry = new MeetBoardItem();
            folderentry.expanded = false;
            folderentry.showRibbon = false;
            jsonobject.optInt("ID");
            // Note is stored in email and Title in description. ID and Phone are read but not
            // kept.
            folderentry.name = jsonobject.optString("Name");
            folderentry.email = jsonobject.optString("Note");
            folderentry.description = jsonobject.optString("Title");
            jsonobject.optString("Phone");
            folderentry.photoUrl = jsonobject.optString("Photo");
            boolean flag;
            // Compares case-insensitively with "true". A JSON boolean true also matches because
            // optString turns it into "true"; a missing key gives "" and false.
            if ("true".equalsIgnoreCase(jsonobject.optString("Certified")))
            {
                flag = true;
            } else
            {
                flag = false;
            }
            folderentry.showRibbon = flag;
            boards.add(folderentry);
        }

        MultiTypeListAdapter adapter = boardAdapter;
        // The refresh is posted through the adapter's context, which is this activity because
        // onCreate passes this.
        adapter.items = boards;
        TaskRunnable refreshTask = new TaskRunnable(28, adapter);
        ((MeetBoardActivity)adapter.getContext()).runOnUiThread(refreshTask);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(2131558486);
        getApplicationContext();
        app = (BlackstoneApp)getApplicationContext();
        userToken = app.getOwnerPortalToken();
        // Keeps only the first piece: "a_b_c" becomes "a", and "_x" becomes "". For "abc_" the
        // trailing empty piece is dropped, leaving a single piece, so the token stays "abc_".
        if (userToken.contains("_"))
        {
            String parts[] = userToken.split("_");
            if (parts.length > 1)
            {
                userToken = parts[0];
            }
        }
        Toolbar toolbar = (Toolbar)findViewById(2131363167);
        B(toolbar);
        toolbar.setNavigationOnClickListener(new ActionClickListener(14, this));
        z().o(true);
        z().p();
        setTitle("Meet Board");
        boardList = (ListView)findViewById(2131362604);
        boards = new ArrayList(0);
        boardAdapter = new MultiTypeListAdapter(this, this, boards);
        boardList.setAdapter(boardAdapter);
        String s = PreferenceManager.getDefaultSharedPreferences(app).getString("board_list", null);
        // Shows cached rows first when any are stored. The download below runs either way.
        if (s != null && !s.isEmpty())
        {
            loadBoardList();
        }
        Log.d("Meet-Board-Activity", "Get board list");
        Log.d("Meet-Board-Activity", "Downloading data...");
        OkHttpClient.Builder builder = androidx.fragment.app.e0_2.p(app);
        TimeUnit unit = TimeUnit.MINUTES;
        OkHttpClient okhttpclient = androidx.fragment.app.e0_2.q(builder.connectTimeout(3L, unit).readTimeout(3L, unit));
        HashMap hashmap = RequestUtils.singletonMap("device", "Android");
        hashmap.put("projectid", app.getPreferredProjectList());
        hashmap.put("t", RequestUtils.appendTimestamp(1000L, "", new StringBuilder()));
        hashmap.put("token", userToken);
        Log.d("Meet-Board-Activity", "Request Params: " + hashmap.keySet());
        CallbackHandler callbackhandler = new CallbackHandler(1, this);
        Request request = RestClient.buildGetRequest("https://www.property-portal.example/api//service/miscservice.asmx/getBoardList?", hashmap);
        Log.d("RestClient", "apiGetBoardList URL: " + request.url().encodedPath());
        // enqueue runs the call on OkHttp's own threads, so onCreate returns without waiting for
        // the reply.
        okhttpclient.newCall(request).enqueue(callbackhandler);
    }
}
