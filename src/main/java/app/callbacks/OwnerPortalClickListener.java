/*
 * Handles an owner-portal dialog button in one of two ways. Mode 0 sends an asynchronous
 * logoutUser request with the stored session id, answered by a ConsentCheck built with code 7, and
 * sends nothing when no session id exists. Any other mode builds a token from the pending session
 * id and the tail of the session id and opens the owner web portal with it in a browser.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.fragment.app.e0_2;

import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalActivity;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ui.ConsentCheck;
import app.ui.RequestUtils;
import app.ui.RestClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class OwnerPortalClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final OwnerPortalActivity activity;

    public OwnerPortalClickListener(OwnerPortalActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        OwnerPortalActivity activity = this.activity;

        switch (mode) {
            case 0:
                String id = activity.app.getSessionId();

                // TextUtils.isEmpty treats null and the empty string alike, so neither sends a
                // request.
                if (!TextUtils.isEmpty(id)) {
                    activity.app.getClass();
                    OkHttpClient.Builder b = e0_2.p(activity.app);

                    OkHttpClient client = e0_2.q(b.connectTimeout(3, TimeUnit.MINUTES)
                           .readTimeout(3, TimeUnit.MINUTES));


                    HashMap<String, String> params = RequestUtils.singletonMap("SessionID", id);
                    ConsentCheck listener = new ConsentCheck(7, activity);
                    Request build = RestClient.buildGetRequest("https://portal-api.example/api/portaldata.aspx?Request_Type=logoutUser", params);
                    client.newCall(build).enqueue(listener);
                }


                break;

            default:
                int defaultValue = OwnerPortalActivity.DEFAULT_VALUE;

                String unitNo = activity.pendingSessionId;
                String access = activity.sessionId;

                // Keeps only the last ten characters; for a 32-character session id endIndex is 22
                // and substring returns characters 22 to 31. A session id shorter than ten
                // characters gives a negative index and substring throws.
                int endIndex = access.length() - 10;
                String data = unitNo + "|" + access.substring(endIndex);
                int flags = Base64.DEFAULT;
                // Base64.DEFAULT adds line breaks and may emit +, / and =, so Uri.encode escapes
                // the result before it goes into the query string.
                String encode = Uri.encode(Base64.encodeToString(data.getBytes(), flags));
                activity.app.getClass();

                String url = "https://owner-portal.example/OwnerPortal.aspx?temp=" + encode;

                Uri uri = Uri.parse(url);

                activity.startActivity(new Intent("android.intent.action.VIEW", uri));

                break;



        }


    }
}
