/*
 * Handles clicks on the settings screen. Kind 0 sends a logout request for the current session,
 * and any other kind opens the owner profile screen for a result.
 */
package app.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.reactive.ApiResponseHandler;

import com.cyrarel.blackstonemanagement.SettingsView;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileActivity;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsView settingsView;

    public SettingsClickListener(SettingsView view, int type) {
        this.kind = type;
        this.settingsView = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                String sessionId = this.settingsView.profileId;
                // With a null or empty profileId the click does nothing.
                if (!TextUtils.isEmpty(sessionId))
                {
                    SettingsView owner = this.settingsView;
                    OkHttpClient.Builder builder = androidx.fragment.app.e0_2.p(owner.appData);
                    TimeUnit unit = TimeUnit.MINUTES;
                    // Connect and read timeouts are both set to three minutes before the client is
                    // built.
                    OkHttpClient client = androidx.fragment.app.e0_2.q(builder.connectTimeout(3L, unit).readTimeout(3L, unit));
                    String logoutUrl = "https://www.portal.example/api/portaldata.aspx?Request_Type=logoutUser";
                    // The session id and the OS name go as parameters of a GET request. The reply
                    // is handled on OkHttp's background thread by ApiResponseHandler, with code 6
                    // and the settings screen.
                    HashMap map = RequestUtils.pairMap("SessionID", sessionId, "OS", "Android");
                    ApiResponseHandler handler = new ApiResponseHandler(6, owner);
                    client.newCall(RestClient.buildGetRequest(logoutUrl, map)).enqueue(handler);
                }

                return;

            default:
                int defaultIndex = SettingsView.DEFAULT_INDEX;
                Intent profileIntent = new Intent(settingsView.getApplicationContext(), OwnerPortalProfileActivity.class);
                int profileInfoRequest = 3;
                // The settings screen's onActivityResult sees request code 3 when the profile
                // screen returns.
                this.settingsView.startActivityForResult(profileIntent, profileInfoRequest);
        }
    }
}
