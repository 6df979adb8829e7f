/*
 * Requests the form alerts for one form and project as a GET carrying the session id, and reports
 * loading and results through the given callback. A null app state is reported to the callback as
 * an error and no request is made. Otherwise loading is switched on and the call is queued, and
 * MultiCallback handles the response later.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import app.callback.MultiCallback;
import app.ui.RestClient;
import app.ui.ResultCallback;

import com.cyrarel.blackstonemanagement.BlackstoneApp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class FormAlertsFetcher {
    public static void fetchFormAlerts(Context context, String formName, String sessionId, int projectId, BlackstoneApp appState, ResultCallback callback) {
        if (appState == null) {
            Log.e("ProjectNetworkManager", "appState is null. Ensure BlackstoneApp is properly initialized.");
            callback.showError("App state is not initialized.");
            return;
        }

        String url = "https://www.property-office.example/api/appdata.aspx";
        callback.setLoading(true);

        Map<String, String> params = new HashMap<>();
        params.put("Request_Type", "FormAlerts");
        params.put("device", "Android");
        params.put("SessionID", sessionId);
        params.put("FormName", formName);
        params.put("ProjectID", String.valueOf(projectId));

        // Connecting and reading each time out after three minutes.
        OkHttpClient client = androidx.fragment.app.e0_2.q(new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES));

        Request request = RestClient.buildGetRequest(url, params);
        Call call = client.newCall(request);
        // enqueue returns at once; OkHttp delivers the response to MultiCallback on one of its own
        // worker threads.
        call.enqueue(new MultiCallback(callback, 24, context));
    }
}
