/*
 * OkHttp callback for one parking request, holding the form fragment and the request id. On
 * failure it posts a ParkingDialogDismissRunnable in mode 0 to the fragment's activity UI thread.
 * On a response it posts the same runnable in mode 1, then reads the body on the calling thread
 * and parses it as a JSON object. If parsing succeeds, it posts a TaskRunner carrying that object
 * and the request id to the UI thread.
 */
package com.cyrarel.blackstonemanagement;

import android.app.Activity;

import java.io.IOException;

import app.broadcast.TaskRunner;
import app.ui.ParkingDialogDismissRunnable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResponseCallback implements Callback
{
    public final ParkingRequestActivity.ParkingRequestFormFragment owner;
    /** The same form under the name the address step reads. */
    public final ParkingRequestActivity.ParkingRequestFormFragment fragment;
    public final String requestId;

    public ApiResponseCallback(final ParkingRequestActivity.ParkingRequestFormFragment owner, final String requestId)
    {
        this.owner = owner;
        this.fragment = owner;
        this.requestId = requestId;
    }

    @Override
    public final void onFailure(final Call call, final IOException e)
    {
        // Only the mode-0 runnable is posted here, so a network failure never produces a result
        // task.
        this.owner.l().runOnUiThread(new ParkingDialogDismissRunnable(this, 0));
    }

    @Override
    public final void onResponse(final Call call, final Response response) throws IOException
    {
        final androidx.fragment.app.u_2 fragment = this.owner;
        // This is posted before the body is read, so it runs whether or not the JSON below parses.
        fragment.l().runOnUiThread(new ParkingDialogDismissRunnable(this, 1));

        try
        {
            final String body;

            if(response.body() != null)
            {
                ResponseBody responseBody = response.body();
                // string() reads the whole body; an IOException from it is not caught here and
                // leaves onResponse, so no result task is posted.
                body = responseBody.string();
            }
            else
            {
                body = null;
            }

            // A null body string makes this fail, and any JSONException or NullPointerException
            // here is caught so that no result task is posted.
            final JSONObject json = new JSONObject(body);
            final Activity activity = fragment.l();
            activity.runOnUiThread(new TaskRunner(this, json, this.requestId, 18));
        }
        catch (final JSONException e)
        {
            return;
        }
        catch (final NullPointerException e)
        {
            return;
        }
    }
}
