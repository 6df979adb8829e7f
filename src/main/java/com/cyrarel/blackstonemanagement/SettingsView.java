/*
 * Shows the signed-in owner's card from the app's stored name, balance and picture URL. The card
 * and the logout button use SettingsClickListener with 1 and 0 respectively. When the profile
 * screen returns with request code 3 and result 100, the screen requests GetOwnerDetails using the
 * session id read in onCreate. A reply that contains an Owner object is saved to the app, and the
 * card is redrawn on the UI thread. A network failure or JSON that cannot be parsed is only
 * logged.
 */
package com.cyrarel.blackstonemanagement;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.e0_2;

import com.squareup.picasso.Picasso;

import app.base.ActivityRef;
import app.ui.RequestUtils;
import app.ui.RestClient;
import app.ui.SettingsClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The footer's settings page: the owner's card (opens the profile) and the owner portal logout.
 */
public class SettingsView extends ActivityRef {
    public static final int DEFAULT_INDEX = 0;
    public BlackstoneApp appData;
    /** The owner's session id; empty when nobody is signed in. */
    public String profileId;
    public ProgressDialog loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_view);
        appData = (BlackstoneApp) getApplicationContext();
        // The session id is read once here and reused by every later owner details request from
        // this screen.
        profileId = appData.getSessionId();
        loadingView = new ProgressDialog(this);
        showOwner();
        ((CardView) findViewById(R.id.profileCard)).setOnClickListener(new SettingsClickListener(this, 1));
        ((Button) findViewById(R.id.logout_button)).setOnClickListener(new SettingsClickListener(this, 0));
    }

    /** The owner's card as the dashboard shows it: the name, the balance to the cent and the owner's picture. */
    private void showOwner() {
        ((TextView) findViewById(R.id.dashboard_user_name)).setText(appData.getUserName());
        ((TextView) findViewById(R.id.dashboard_user_balance)).setText(
                "$" + HomeDashboardView.formatAmount(null, String.valueOf(appData.getAccountBalance())));
        // Without a stored picture URL the icon keeps its layout image. Otherwise Picasso loads
        // the picture asynchronously and shows the user icon while loading and on error.
        String picture = PreferenceManager.getDefaultSharedPreferences(appData).getString("profileUrl", "");
        if (!picture.isEmpty()) {
            Picasso.get().load(picture).placeholder(R.drawable.ic_pool_user_icon).error(R.drawable.ic_pool_user_icon)
                    .into((ImageView) findViewById(R.id.dashboard_user_icon));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The profile answers 100 once it saved the owner's details: the card reads them back from the portal.
        if (requestCode == 3 && resultCode == 100) {
            // OkHttp runs the callback off the main thread, so nothing inside it may touch views
            // directly.
            e0_2.q(e0_2.p(appData)).newCall(RestClient.buildGetRequest(
                    "https://www.portal.example/api/portaldata.aspx?Request_Type=GetOwnerDetails",
                    RequestUtils.pairMap("SessionID", profileId, "OS", "Android"))).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("SettingsView", "GetOwnerDetails: " + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // A reply without an Owner key gives null, and the card stays as it was.
                        JSONObject owner = new JSONObject(response.body().string()).optJSONObject("Owner");
                        if (owner != null) {
                            appData.saveOwner(owner);
                            // showOwner reads from appData and changes views. That is why the
                            // owner is saved first and the redraw is posted to the main thread.
                            runOnUiThread(SettingsView.this::showOwner);
                        }
                    } catch (JSONException e) {
                        // Only JSON parsing errors are caught here. In that case the card keeps
                        // its current values.
                        Log.e("SettingsView", "GetOwnerDetails: " + e.getMessage());
                    }
                }
            });
        }
    }
}
