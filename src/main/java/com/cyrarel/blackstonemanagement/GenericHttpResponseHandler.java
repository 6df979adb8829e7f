/*
 * Wraps an asynchronous HTTP request with a blocking "Please wait..." spinner and logs the JSON
 * outcome. onStart shows the dialog, and onSuccess, onFailure and onFinish each cancel it only if
 * it is still showing, so whichever runs later does nothing more to it. Results are reported only
 * to the log.
 */
package com.cyrarel.blackstonemanagement;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class GenericHttpResponseHandler extends AsyncHttpResponseHandler {
    private final Context context;

    /**
     * Created in onStart, so the other callbacks expect onStart to have run first.
     */
    private ProgressDialog pd;

    public GenericHttpResponseHandler(Context _context) {
        context = _context;
    }

    @Override
    public void onStart() {
        pd = new ProgressDialog(context);
        pd.setMessage("Please wait... ");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setIndeterminate(true);
        // Not cancelable, so the user cannot dismiss the spinner while the request is running.
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    public void onFinish() {
        if (pd.isShowing()) pd.cancel();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if (pd.isShowing()) pd.cancel();

        try {
            JSONObject res = new JSONObject(new String(responseBody));
            // equals(1) matches only an Integer 1, so a JSON string "1" or a value 1.0 counts as
            // failure. A missing success key throws JSONException into the catch below.
            if (res.get("success").equals(1)) {
                Log.d(getClass().getName(), "Request success");
            } else {
                Log.e(getClass().getName(), "Request failed");
                Log.d(getClass().getName(), statusCode + "");
                if (statusCode > 0)
                    Log.e(getClass().getName(), "Response received: " + new String(responseBody));
            }
        } catch (JSONException e) {
            Log.e(getClass().getName(), "Request error!!!");

            e.printStackTrace();

        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (pd.isShowing()) pd.cancel();

        // Failures without any response body (e.g. no connection) carry no JSON to inspect
        if (responseBody == null) {
            Log.e(getClass().getName(), "Request error!!!");
            return;
        }

        try {
            JSONObject res = new JSONObject(new String(responseBody));
            if (res.get("success").equals(1)) {
                Log.d(getClass().getName(), "Request success");
            } else {
                Log.e(getClass().getName(), "Request failed");
                Log.d(getClass().getName(), statusCode + "");
                if (statusCode > 0)
                    Log.e(getClass().getName(), "Response received: " + new String(responseBody));
                return;
            }
        } catch (JSONException e) {
            Log.e(getClass().getName(), "Request error!!!");

            e.printStackTrace();
            return;
        }
        // A reply whose success is 1 still arrives here as an HTTP failure, so it falls through to
        // log the status and body as well.
        Log.d(getClass().getName(), statusCode + "");
        if (statusCode > 0)
            Log.e(getClass().getName(), "Response received: " + new String(responseBody));
    }
}
