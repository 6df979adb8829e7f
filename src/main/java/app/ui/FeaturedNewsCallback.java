/*
 * Handles the featured-news response. It checks the JSON envelope for success and stores the
 * Featured object's JSON text on the application. When that object names an image, it starts a
 * second, asynchronous download of the image. The image call is handed to an AppCallbacks instance
 * that is given this callback, so any further handling happens there. Network failures, error
 * envelopes and bad JSON are only logged.
 */
package app.ui;

import app.AppCallbacks;
import app.util.RestResponseChecker;

import android.util.Log;

import com.cyrarel.blackstonemanagement.BlackstoneApp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeaturedNewsCallback implements Callback {
    public final BlackstoneApp app;

    public FeaturedNewsCallback(BlackstoneApp blackstoneApp) {
        this.app = blackstoneApp;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        Log.d("BlackstoneService", "onFailure: " + iOException.getMessage());
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body and closes it, so the text is read once here and reused
        // below.
        String string = response.body().string();
        if (string == null) {
            Log.e("B", "No response");
            return;
        }
        Log.d(FeaturedNewsCallback.class.getName(), "Response reveived: " + string);
        try {
            JSONObject jSONObject = new JSONObject(string);
            if (!RestResponseChecker.isSuccess(jSONObject)) {
                Log.e("BlackstoneService", "Error response");
                return;
            }
            JSONObject optJSONObject = jSONObject.optJSONObject("Featured");
            if (optJSONObject == null) {
                Log.e("BlackstoneService", "No featured news.");
                return;
            }
            // Stored before the image is checked, so the news text is kept even when the image
            // value is missing or rejected.
            this.app.setFeaturedNews(optJSONObject.toString());
            String optString = optJSONObject.optString("Image");
            if (optString != null && !optString.isEmpty() && !optString.equals("--")) {
                if (!optString.startsWith("http://") && !optString.startsWith("https://")) {
                    optString = "https://".concat(optString);
                }
                try {
                    Request request = new Request.Builder().url(optString).build();
                    // A new OkHttpClient with default settings is built for each image download.
                    OkHttpClient imageClient = new OkHttpClient();
                    Call imageCall = imageClient.newCall(request);
                    imageCall.enqueue(new AppCallbacks(28, this));
                } catch (IllegalArgumentException e) {
                    Log.e("BlackstoneService", "Final URL is invalid, skipping: " + optString, e);
                }
                return;
            }

            // Reached only when the Image field is empty or "--".
            Log.e("BlackstoneService", "Skipping invalid image URL: " + optString);
        } catch (JSONException e) {
            androidx.fragment.app.e0_2.A(e, new StringBuilder("Error response: "), "BlackstoneService");
        }
    }
}
