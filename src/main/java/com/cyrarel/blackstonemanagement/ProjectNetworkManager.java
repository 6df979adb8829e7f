/*
 * Asks the server for a form's alert message and reports the outcome through a FormAlertCallback,
 * always on the UI thread. A null appState is reported at once as an error. Otherwise loading is
 * switched on, a FormAlerts request is built and handed to RestClient, and the OkHttp Callback
 * sorts the reply into success, silent finish, parse error or HTTP error. Every reply path casts
 * the given context to Activity so it can use runOnUiThread.
 */
package com.cyrarel.blackstonemanagement;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectNetworkManager {
    private static final String TAG = "ProjectNetworkManager";

    // Callback for form alert API response
    public interface FormAlertCallback {
        /**
         * Called only when the server returns success 1 together with a non-empty trimmed message.
         * Loading is not switched off before this call on that path.
         */
        void onSuccess(String message);
        void onError(String error);
        /**
         * Called with true before the request is sent, and with false on every outcome except
         * onSuccess.
         */
        void toggleLoading(boolean isLoading);
    }

    /**
     * The context must be an Activity, because each reply path casts it to Activity and a
     * different type would throw ClassCastException.
     */
    public static void fetchFormAlertMessage(Context context, String formName, String sessionId, int projectId, BlackstoneApp appState, FormAlertCallback callback) {

        // Check if appState is not null
        if (appState == null) {
            // Returns before toggleLoading(true), so on this path there is no loading state to
            // undo.
            Log.e(TAG, "appState is null. Ensure BlackstoneApp is properly initialized.");
            callback.onError("App state is not initialized.");
            return;
        }
        callback.toggleLoading(true);

        Map<String, String> mParams = new HashMap<>();
        // Every value is sent as a string; for example, projectId 42 goes out as "42".
        mParams.put("Request_Type", "FormAlerts");
        mParams.put("device", "Android");
        mParams.put("SessionID", sessionId);
        mParams.put("FormName", formName);
        mParams.put("ProjectID", String.valueOf(projectId));
        // A new RestClient is built on each call from the app state's two domains.
        RestClient restClient = new RestClient(appState.getDomain(), appState.getExternalDomain());
        restClient.apiGetFormAlerts(mParams, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Like the parse branches below, this path and the non-successful response path
                // post the callback to the UI thread with runOnUiThread.
                Log.e(TAG, "API call failed: " + e.getMessage());
                ((Activity) context).runOnUiThread(() -> {
                    callback.toggleLoading(false);
                    callback.onError(e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // OkHttp lets the response body be read only once, so the string is kept and
                    // used for both the log and the parse.
                    String responseBody = response.body().string();
                    Log.d(TAG, "Form Notice Alert : " + responseBody);

                    try {
                        JSONObject jsonResponse = new JSONObject(responseBody);
                        // getInt throws JSONException when "success" is missing or not numeric,
                        // which leads to the JSON parsing error branch. optString falls back to an
                        // empty default when "Message" is absent.
                        int success = jsonResponse.getInt("success");
                        String message = jsonResponse.optString("Message", "").trim();

                        // Handle the success and message values
                        if (success == 1 && !message.isEmpty()) {
                            ((Activity) context).runOnUiThread(() -> callback.onSuccess(message));  // Trigger the alert only if success is 1 and message is non-empty
                        } else {
                            ((Activity) context).runOnUiThread(() -> callback.toggleLoading(false));

                        }
                    } catch (JSONException e) {
                        // The stack trace goes only to standard error; the callback still gets a
                        // fixed "JSON parsing error" message.
                        e.printStackTrace();
                        ((Activity) context).runOnUiThread(() -> {
                            callback.toggleLoading(false);
                            callback.onError("JSON parsing error");
                        });
                    }
                } else {
                    // response.message() is the HTTP reason phrase. It is saved in a local before
                    // close so that the lambda does not touch the closed response.
                    Log.e(TAG, "API call failed with response: " + response.message());
                    String errorMessage = response.message();
                    // The body is never read on this path, so the response is closed here to
                    // release it.
                    response.close();
                    ((Activity) context).runOnUiThread(() -> {
                        callback.toggleLoading(false);
                        callback.onError(errorMessage);
                    });
                }
            }
        });
    }
}
