/*
 * Handles the reply to an asynchronous about-us request. It reads the body, parses it as JSON,
 * checks it with RestResponseChecker and hands the "About" object to the WebView. The result goes
 * through webView.post, so the DispatchRunnable runs on the UI thread even though OkHttp calls
 * back on a background thread. Every failure path only logs and returns, which leaves the view as
 * it was.
 */
package com.cyrarel.blackstonemanagement;

import app.util.RestResponseChecker;

import android.util.Log;
import android.webkit.WebView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.runner.DispatchRunnable;

public final class AboutUsCallback implements Callback
{
    /**
     * Target view; its post queue is how the parsed result reaches the UI thread.
     */
    public final WebView webView;


    @Override
    public final void onFailure(Call call, IOException e) {
        Log.e("AboutUs", "GetAboutus onFailure " + e.getMessage());
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        JSONObject jObject;
        String DEBUG_TAG = "AboutUs";

        String streResponse = response.body().string();
        if (streResponse == null) {
            Log.e("B", "No response");
            return;
        }
        Log.d(DEBUG_TAG, "GetAboutus: Success: " + streResponse);
        try {
            jObject = new JSONObject(streResponse);
        } catch (JSONException e) {
            Log.e(DEBUG_TAG, "Error response: " + e.getMessage());
            return;
        }
        // Parsed JSON that the checker rejects stops here, before any UI work is posted.
        if (!RestResponseChecker.isSuccess(jObject)) {
            Log.e(AboutUsCallback.class.getName(), "Error response");
            return;
        }
        JSONObject aboutJson = jObject.optJSONObject("About");
        if (aboutJson != null) {
            this.webView.post(new DispatchRunnable(this.webView, 9, aboutJson));
            return;
        }
        Log.e(AboutUsCallback.class.getName(), "cannot get about info.");
    }

    public AboutUsCallback(WebView msgListScrollView) {
        super();
        this.webView = msgListScrollView;
    }


}
