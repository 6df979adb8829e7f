/*
 * Shows the HTML body of one notification item in a WebView. onCreate reads the item id from the
 * launching intent and, when the network is up, asks the server for that item through RestClient.
 * It loads the returned Html string once the JSON reply reports success. Without a network, or
 * when the call fails, it shows a connectivity dialog instead. The request callbacks run off the
 * main thread, so every view change is posted back with runOnUiThread.
 */
package com.cyrarel.blackstonemanagement;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.util.DialogUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReadActivity extends AppCompatActivity {

    private static final String TAG = "Events";
    private WebView wPage = null;
    private ProgressBar pLoad = null;
    private BlackstoneApp appState = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_read);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // The toolbar's back arrow simply finishes the activity.
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        appState = (BlackstoneApp) getApplicationContext();

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras; within them, a missing msgid key reads as 0.
        int msg_id = bundle.getInt("msgid");

        wPage = (WebView) findViewById(R.id.w_notif_load);
        pLoad = (ProgressBar) findViewById(R.id.p_notif_load);

        if (appState.isNetworkAvailable()) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("device", "android");
            params.put("Request_Type", "NotificationItem");
            params.put("id", msg_id + "");
            // t is the current Unix time in whole seconds; for example, 1700000000123 milliseconds
            // becomes "1700000000".
            params.put("t", (System.currentTimeMillis() / 1000L) + "");
            Log.d(TAG, params.toString());

            pLoad.setVisibility(View.VISIBLE);

            RestClient rClient = new RestClient(appState.getDomain(), appState.getExternalDomain(), false);
            rClient.apiGetNotificationDetails(params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp calls onFailure on a background thread, so the method re-posts itself
                    // to the UI thread and does its view work on the second pass.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        runOnUiThread(() -> onFailure(call, e));
                        return;
                    }
                    pLoad.setVisibility(View.GONE);
                    DialogUtils.showMessageDialog(EventReadActivity.this, "Connectivity Error",
                            "There seems to be a connectivity issue.", true);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    runOnUiThread(() -> {
                    pLoad.setVisibility(View.GONE);
                    });
                    // The body can be read only once, so the string is kept in res for both
                    // logging and parsing.
                    String res = response.body().string();
                    JSONObject rObj;

                    if (res == null) {
                        Log.e("B", "No response");
                        return;
                    }

                    Log.d(TAG, "GetAboutus: Success: " + res);

                    try {
                        rObj = new JSONObject(res);
                    } catch (JSONException e) {
                        Log.e(TAG, "Error response: " + e.getMessage());
                        return;
                    }

                    Log.d(TAG, rObj.toString());

                    // optInt returns 0 when success is missing or not numeric, so such replies
                    // count as failures and leave the page blank.
                    if (rObj.optInt("success") == 1) {
                        String html = rObj.optString("Html", "");
                        runOnUiThread(() -> {
                        // The HTML is loaded from the string as UTF-8 rather than fetched from a
                        // URL.
                        wPage.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        });
                    } else {
                        Log.e(TAG, "Error response");
                    }
                }

            });


        } else {
            DialogUtils.showMessageDialog(EventReadActivity.this, "Connectivity Error",
                    "There seems to be a connectivity issue.", true);
        }
    }
}
