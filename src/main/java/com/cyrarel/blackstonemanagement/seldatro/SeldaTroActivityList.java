/*
 * Shows a list of board conversations fetched from a server endpoint, plus a button that opens
 * SeldaTroActivity to start a new one. onCreate reads two intent extras, derives the session id
 * from the stored token, sets up the toolbar, hides the list and button, attaches an ItemAdapter
 * backed by items and starts the first load with the spinner shown. loadConversations sends an
 * asynchronous GET and passes the response, with the showLoading flag, to a TypedCallback, while
 * the loading flag drops overlapping requests. onResume reloads quietly and schedules a PollTask
 * ten seconds later; onPause cancels it.
 */
package com.cyrarel.blackstonemanagement.seldatro;

import app.adapter.ItemAdapter;
import app.adapter.ItemClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.e0_2;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.SeldaTroActivity;
import com.cyrarel.blackstonemanagement.R;

import app.base.ActivityRef;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;
import app.ui.RequestUtils;

import tasks.PollTask;

import okhttp3.OkHttpClient;

import app.seldatro.SeldaTroListClickListener;
import app.listeners.TypedCallback;

public class SeldaTroActivityList extends ActivityRef {

    public static final int DEFAULT_VALUE = 0;
    public ListView listView;

    public BlackstoneApp blackstoneApp;
    public ItemAdapter adapter;
    /**
     * Raw list shared with the adapter; it starts empty and is filled outside the code shown here.
     */
    public final ArrayList items = new ArrayList<>();
    public ProgressBar progressBar;
    public Button newConversationButton;
    public TextView emptyView;
    public boolean fromMeetDirector = false;
    public String directorName = "";
    /**
     * Set in onCreate, so each onResume asks for a reload; the one right after onCreate is dropped
     * while the first request is still loading.
     */
    public boolean shouldRefresh = false;
    public PollTask pollTask;
    /**
     * Bound to the main looper so the poll task runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean loading = false;

    public String sessionId;

    // Returns the first value that is not blank, trimmed
    public static String firstNonBlank(String... values) {
        for (String value : values) {
            if (value != null && !value.trim().isEmpty()) {
                return value.trim();
            }
        }
        // Null, empty or whitespace-only arguments, or no arguments at all, give "".
        return "";
    }

    /**
     * Same rule as firstNonBlank, so whitespace-only values are skipped too.
     */
    public static String firstNonEmpty(String... values) {
        return firstNonBlank(values);
    }

    // Reformats an ISO-like timestamp for display; unparsable input is returned trimmed
    public static String formatDate(String value) {
        if (value != null && !value.trim().isEmpty()) {
            String trimmed = value.trim();
            // Cuts fractional seconds to three digits, so "T10:15:30.1234567" becomes
            // "T10:15:30.123", since SimpleDateFormat would read every S digit as a millisecond
            // count.
            String parsable = trimmed.replaceFirst("(T\\d{2}:\\d{2}:\\d{2}\\.\\d{3})\\d+", "$1");
            // A value with no fraction, such as "T10:15:30", fails the first three patterns for
            // lack of a '.' and matches the last; parse reads from the start, so trailing text
            // like "Z" is ignored.
            String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss.SS", "yyyy-MM-dd'T'HH:mm:ss.S",
                    "yyyy-MM-dd'T'HH:mm:ss"};
            // A parsed time of 13:05 ends in ", 01:05 PM".
            DateFormat output = new SimpleDateFormat("MM/dd/yyyy, hh:mm a", Locale.US);
            for (String pattern : patterns) {
                try {
                    Date date = new SimpleDateFormat(pattern, Locale.US).parse(parsable);
                    if (date != null) {
                        return output.format(date);
                    }
                } catch (ParseException e) {
                    // try the next pattern
                }
            }
            return trimmed;
        }
        return "";
    }

    public final void loadConversations(boolean showLoading) {
        // Ignores new calls until the flag is cleared elsewhere.
        if (loading) return;
        loading = true;
        if (showLoading) {
            progressBar.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        // A new client with three-minute connect and read timeouts is built for every call.
        OkHttpClient client = e0_2.q(e0_2.p(blackstoneApp)
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES));

        HashMap<String, String> params = RequestUtils.singletonMap("Request_Type", "GetConversationByUnit");
        params.put("SessionID", sessionId != null ? sessionId : "");
        params.put("OS", "Android");

        // Logs a fixed, masked copy of the URL rather than the real request.
        Log.d("SeldaTroActivityList", "SeldaTroList Final Request Url: https://www.propertyportal.example/api/BoardConversation.aspx?Request_Type=GetConversationByUnit&SessionID=***&OS=Android");

        client.newCall(RestClient.buildGetRequest("https://www.propertyportal.example/api/BoardConversation.aspx", params))
                .enqueue(new TypedCallback(10, this, showLoading));
    }

    public final void openSeldaTro() {
        Intent intent = new Intent(SeldaTroActivityList.this, SeldaTroActivity.class);
        intent.putExtra("FROM_MEET_DIRECTOR", fromMeetDirector);
        intent.putExtra("DIR_NAME", directorName);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        fromMeetDirector = getIntent().getBooleanExtra("FROM_MEET_DIRECTOR", false);
        // getStringExtra returns null when the extra is absent, replacing the "" default. The null
        // is then passed on in openSeldaTro.
        directorName = getIntent().getStringExtra("DIR_NAME");

        setContentView(R.layout.activity_contact_board_conversation_list);

        blackstoneApp = (BlackstoneApp) getApplicationContext();
        sessionId = blackstoneApp.getOwnerPortalToken();
        // Only the part before the first '_' is kept when another non-empty piece follows; a null
        // token stays null and is sent as "".
        if (sessionId != null && sessionId.contains("_")) {
            String[] parts = sessionId.split("_");
            if (parts.length > 1) {
                sessionId = parts[0];
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        B(toolbar);
        toolbar.setNavigationOnClickListener(new SeldaTroListClickListener(this, 0));
        if (z() != null) {
            z().o(true);
            z().p();
        }
        setTitle("Contact Board");

        newConversationButton = findViewById(R.id.newConversationButton);
        newConversationButton.setText("New Conversation");
        newConversationButton.setOnClickListener(new SeldaTroListClickListener(this, 1));

        listView = findViewById(R.id.listView);
        emptyView = findViewById(R.id.emptyView);
        progressBar = findViewById(R.id.progressBar);

        // Both stay hidden until a load result is handled.
        newConversationButton.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        adapter = new ItemAdapter(this, 0, items, 7);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(17, this));

        shouldRefresh = true;
        loadConversations(true);

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (shouldRefresh) {
            loadConversations(false);
        }
        // Removes any earlier poll so only one is pending at a time.
        if (pollTask != null) {
            handler.removeCallbacks(pollTask);
            pollTask = null;
        }
        pollTask = new PollTask(2, this);
        // The first poll runs ten seconds after each resume.
        handler.postDelayed(pollTask, 10000L);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancelling here stops polling while the activity is not in the foreground.
        if (pollTask != null) {
            handler.removeCallbacks(pollTask);
            pollTask = null;
        }
    }

}
