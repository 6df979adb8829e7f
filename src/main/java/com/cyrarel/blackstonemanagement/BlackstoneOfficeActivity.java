/*
 * Shows a grid of service tiles chosen from the signed-in user's JSON data. In onCreate it also
 * posts the stored email, password and device id as a form to the login endpoint through OkHttp,
 * and TaggedHolder 28 receives the reply asynchronously. The grid's size comes from the screen
 * width, so visibleWidth and visibleHeight have to be set before loginOfficeAccount builds the
 * adapter. logout, which showError also reaches, expires the sessions, removes the stored user
 * data and credentials, and then posts DispatchRunnable 14 to the UI thread with the message.
 */
package com.cyrarel.blackstonemanagement;


import app.libraries.TaggedHolder;
import app.ui.ImageIdAdapter;
import app.ui.ItemClickDispatcher;
import app.ui.RequestUtils;
import app.ui.RestClient;
import app.util.AppDataUtils;
import app.runner.DispatchRunnable;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class BlackstoneOfficeActivity extends BaseActivity {

    public GridView gridView;
    public Integer[] serviceIconIds;
    public ArrayList serviceIcons;

    public BlackstoneApp app = null;
    /**
     * Set in onCreate before loginOfficeAccount runs; the grid height and the ImageIdAdapter are
     * sized from these two values.
     */
    public int visibleWidth;
    public int visibleHeight;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(2131951658));

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.content_dialog_frame);
        getLayoutInflater().inflate(2131558443, frameLayout);

        app = (BlackstoneApp) getApplicationContext();

        // Get the screen width in pixels
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int screenWidth = metrics.widthPixels;
        double ratio = 1.2;
        visibleWidth = screenWidth;
        // The cast truncates toward zero. A 1080-pixel-wide screen gives 1080 * 1.2 = 1296.0, so
        // the grid is 1296 high; a 720-pixel screen gives 864.
        visibleHeight = (int) ((double)visibleWidth * ratio);

        // Runs before the request is sent, so the tiles reflect the user data already held by app,
        // not this request's reply.
        loginOfficeAccount();

        String email = app.getUserEmail();
        // Read from the default shared preferences under "user_pass"; the value is null if it was
        // never stored.
        String pass = PreferenceManager.getDefaultSharedPreferences(app).getString("user_pass", null);

        HashMap params = RequestUtils.pairMap("emailid", email, "password", pass);
        // The device is identified by Settings.Secure.ANDROID_ID, sent together with the fixed
        // "android" device type.
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("deviceid", android_id);
        params.put("device", "android");

        // Connect and read timeouts are each three minutes, so a stalled server can hold the call
        // that long before the callback hears of it.
        OkHttpClient client;
        client = androidx.fragment.app.e0_2.q(androidx.fragment.app.e0_2.p(app).
                connectTimeout(3, TimeUnit.MINUTES).
                readTimeout (3, TimeUnit.MINUTES));


        TaggedHolder callback = new TaggedHolder(28, this);
        String url = "https://portal.example/api/userlogin.aspx";
        Request actualRequest = RestClient.buildFormRequest(url, params);

        // enqueue returns at once. OkHttp delivers the response or the failure to TaggedHolder 28
        // on a background thread.
        client.newCall(actualRequest).enqueue(callback);
    }

    /** A refused or failed office sign-in: the staff data is cleared and the sign-in screen tells why. */
    public final void showError(String message) {
        logout(message);
    }

    /** The service tiles the signed-in user's data allows (built again after each sign-in). */
    public final void loginOfficeAccount() {
        // A new list on each call, so signing in again replaces the tiles instead of adding to
        // them.
        serviceIcons = new ArrayList();
        Log.d("Harbor", "GetUserData " + app.getUserData());

        // Each flag is parsed from the user data separately. A flag counts only when its value is
        // the exact string "True", and a missing key counts as "False". A JSONException skips just
        // that tile, so user data that can't be parsed at all gives an empty grid.
        try {
            if(new JSONObject(app.getUserData()).optString("ExtraServices", "False").equals("True")) {
                // Tiles are added in this fixed order, and that is the order handed to the
                // adapter. For example, with only PoolCheckIn and Security true, the list holds
                // exactly those two icons, in that order.
                serviceIcons.add(2131231069);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if(new JSONObject(app.getUserData()).optString("BlackstoneID", "False").equals("True")) {
                serviceIcons.add(2131231065);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if(new JSONObject(app.getUserData()).optString("PoolCheckIn", "False").equals("True")) {
                serviceIcons.add(2131231080);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if(new JSONObject(app.getUserData()).optString("MaintenanceProposal", "False").equals("True")) {
                serviceIcons.add(2131231074);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if(new JSONObject(app.getUserData()).optString("MaintenanceWatch", "False").equals("True")) {
                serviceIcons.add(2131231075);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if(new JSONObject(app.getUserData()).optString("Security", "False").equals("True")) {
                serviceIcons.add(2131231086);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        serviceIconIds = AppDataUtils.toIntegerArray(serviceIcons);

        gridView = (GridView) findViewById(R.id.gridview1);

        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        // Only the height is overridden; the width stays as the layout defines it.
        layoutParams.height = visibleHeight;
        gridView.setLayoutParams(layoutParams);

        ListAdapter adapter = new ImageIdAdapter(this, serviceIconIds, visibleHeight, visibleWidth);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ItemClickDispatcher(this, 0));
    }

    /**
     * Clears sign-in state in a set order: sessions are expired, "user_data" is removed with
     * commit (which writes before returning), and stored credentials are cleared. Only after that
     * is the UI step posted. runOnUiThread lets this be called from a non-UI thread, such as the
     * OkHttp callback's.
     */
    public final void logout(String emailAddress) {

        app.expireSessions();
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("user_data").commit();
        app.clearCredentials();
        runOnUiThread(new DispatchRunnable(BlackstoneOfficeActivity.this, 14, emailAddress));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
