/*
 * An OkHttp callback whose integer type picks which screen it serves and how the target object is
 * cast. Each branch of onFailure and onResponse handles one kind of request. Responses are read on
 * OkHttp's callback thread and parsed as JSON where needed. UI work is handed back through
 * runOnUiThread or View.post, using runnables that receive this dispatcher. Type and target are
 * set together in the constructor and must match, because most branches cast target to one
 * specific activity class. Any type other than 0, 2, 5 or 6 falls into the login-screen branch.
 */
package app.ui;

import app.DispatchTask;
import app.checkin.AgentListErrorRunnable;
import app.util.RestResponseChecker;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.util.Size;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.JsonWebActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInAgentListActivity;
import com.cyrarel.blackstonemanagement.poolpass.AddPoolMemberActivity;
import com.cyrarel.blackstonemanagement.ui.activities.AccessCodesShimmerRunnable;
import com.cyrarel.blackstonemanagement.ui.activities.LoginProgressRunnable;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalAccessCodesActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalLoginActivity;
import com.cyrarel.blackstonemanagement.ui.activities.ResponseHandlerRunnable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.MissingFormatArgumentException;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.DispatchRunnable;
import logging.LogHelper;

public final class TaskDispatcher implements Callback {
    /**
     * Selects the branch in both callbacks; values without their own case are handled as the login
     * screen.
     */
    public int type;

    /**
     * The activity or other object this callback reports to; its runtime class must fit the cast
     * made in the branch chosen by type.
     */
    public Object target;

    public TaskDispatcher(int i10, Object obj) {
        this.type = i10;
        this.target = obj;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        switch (this.type) {
            // Failures for type 0 are dropped without logging or UI notice.
            case 0:
                return;
            case 2:
                int i10 = PoolCheckInAgentListActivity.REQUEST_CODE;
                PoolCheckInAgentListActivity poolCheckInAgentListActivity = (PoolCheckInAgentListActivity) this.target;
                // Both runnables are queued on the UI thread in this order, so the code-5 task
                // runs before the error runnable.
                poolCheckInAgentListActivity.runOnUiThread(new DispatchTask(5, poolCheckInAgentListActivity));
                poolCheckInAgentListActivity.runOnUiThread(new AgentListErrorRunnable(this, 2));
                break;
            case 5:
                ((AddPoolMemberActivity) this.target).runOnUiThread(new DispatchTask(17, this));
                return;
            case 6:
                AccessCodesShimmerRunnable shimmerRunnable = new AccessCodesShimmerRunnable(this, 1);
                ((OwnerPortalAccessCodesActivity) this.target).runOnUiThread(shimmerRunnable);
                return;
            default:
                LoginProgressRunnable progressRunnable = new LoginProgressRunnable(this, 1);
                ((OwnerPortalLoginActivity) this.target).runOnUiThread(progressRunnable);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, final Response response) throws IOException {
        String str;
        switch (this.type) {
            case 0:
                // A null body would throw NullPointerException here, and this branch does not
                // catch it; string() also consumes the body, so it can be read only once.
                String string = response.body().string();
                if (string != null) {
                    Log.d("JsonWebActivity", "GetAllNews: Success: ".concat(string));
                    try {
                        final JSONObject jSONObject = new JSONObject(string);
                        // Only a reply that RestResponseChecker accepts goes on to the About
                        // object; any other reply is logged as an error response.
                        if (RestResponseChecker.isSuccess(jSONObject)) {
                            final JSONObject optJSONObject = jSONObject.optJSONObject("About");
                            if (optJSONObject == null) {
                                Log.e(TaskDispatcher.class.getName(), "No about us");
                                return;
                            } else {
                                ((JsonWebActivity) this.target).webView.post(new app.runner.DispatchRunnable(this, 27, optJSONObject));
                                return;
                            }
                        }
                        Log.e(TaskDispatcher.class.getName(), "Error response");
                        return;
                    } catch (JSONException e10) {
                        androidx.fragment.app.e0_2.A(e10, new StringBuilder("Error response: "), "JsonWebActivity");
                        return;
                    }
                }
                Log.e("B", "No response");
                return;
            case 2:
                int i10 = PoolCheckInAgentListActivity.REQUEST_CODE;
                PoolCheckInAgentListActivity poolCheckInAgentListActivity = (PoolCheckInAgentListActivity) this.target;
                // Queued before the body is parsed, so the code-5 task runs whether the reply
                // succeeds or not.
                poolCheckInAgentListActivity.runOnUiThread(new DispatchTask(5, poolCheckInAgentListActivity));
                String string2 = response.body().string();
                LogHelper.debug("Success: ", string2, "PollCheckInPoolStatus");
                try {
                    final JSONObject jSONObject2 = new JSONObject(string2);
                    // optInt yields 0 when "success" is missing or not numeric, so such a reply
                    // takes the error path.
                    if (jSONObject2.optInt("success") != 1) {
                        str = "Error";
                    } else {
                        // Called directly on the OkHttp thread rather than through runOnUiThread.
                        poolCheckInAgentListActivity.loadCheckInList();
                        return;
                    }
                } catch (JSONException unused) {
                    // A body that is not valid JSON queues runnable code 0, while a parsed reply
                    // without success 1 queues code 1 below.
                    poolCheckInAgentListActivity.runOnUiThread(new AgentListErrorRunnable(this, 0));
                    return;
                }
                Log.e("PollCheckInPoolStatus", str);
                poolCheckInAgentListActivity.runOnUiThread(new AgentListErrorRunnable(this, 1));
                return;
            case 5:
                try {
                    // When the body is null, the literal text "null" is forwarded so the screen is
                    // still notified.
                    if (response.body() != null) {
                        str = response.body().string();
                    } else {
                        str = "null";
                    }
                    final String str2 = str;
                    // The HTTP status is only logged; non-2xx bodies are forwarded the same way as
                    // successful ones.
                    Log.d("TAG_AddPoolMember", "HTTP_CODE: " + response.code());
                    Log.d("TAG_AddPoolMember", "ApiResponse: " + str2);
                    ((AddPoolMemberActivity) this.target).runOnUiThread(new DispatchRunnable(this, 20, str2));
                    return;
                } catch (Exception e10) {
                    // Catching Exception also covers an IOException from string(), and in that
                    // case no UI callback is queued.
                    Log.e("TAG_AddPoolMember", "Response parse error", e10);
                    return;
                }
            case 6:
                // The code-0 shimmer runnable is queued before the body is read, so it runs even
                // if reading or parsing fails.
                AccessCodesShimmerRunnable shimmerRunnable = new AccessCodesShimmerRunnable(this, 0);
                OwnerPortalAccessCodesActivity ownerPortalAccessCodesActivity = (OwnerPortalAccessCodesActivity) this.target;
                ownerPortalAccessCodesActivity.runOnUiThread(shimmerRunnable);
                try {
                    String string3 = response.body().string();
                    Log.d("OwnerPortalAccessCodes", "apiGetPortalOwnerDetails: " + string3);
                    try {
                        JSONObject jSONObject3 = new JSONObject(string3);
                        // The success value is read but discarded, so Results is stored whatever
                        // the server reports.
                        jSONObject3.optInt("success");
                        // Assigned on the network thread before the handler runnable is queued; it
                        // is null when "Results" is absent.
                        ownerPortalAccessCodesActivity.accessCodes = jSONObject3.optJSONArray("Results");
                        ownerPortalAccessCodesActivity.runOnUiThread(new ResponseHandlerRunnable(this, jSONObject3, 0));
                        return;
                    } catch (JSONException e11) {
                        Log.e("OwnerPortalAccessCodes", "Error response: " + e11.getMessage());
                        return;
                    }
                } catch (NullPointerException e12) {
                    e12.printStackTrace();
                    return;
                }
            default:
                LoginProgressRunnable progressRunnable = new LoginProgressRunnable(this, 0);
                OwnerPortalLoginActivity ownerPortalLoginActivity = (OwnerPortalLoginActivity) this.target;
                ownerPortalLoginActivity.runOnUiThread(progressRunnable);
                try {
                    String string4 = response.body().string();
                    Log.d("OwnerPortalLogin", "apiGetPortalActiveProjectList: " + string4);
                    try {
                        JSONObject jSONObject4 = new JSONObject(string4);
                        // Any success value other than 1 returns quietly, leaving only the
                        // progress runnable queued above.
                        if (jSONObject4.optInt("success") == 1) {
                            // The project array passed on is null when the reply has no "Projects"
                            // key.
                            ownerPortalLoginActivity.runOnUiThread(new ResponseHandlerRunnable(this, jSONObject4.optJSONArray("Projects"), 2));
                            return;
                        }
                        return;
                    } catch (JSONException e13) {
                        Log.e("OwnerPortalLogin", "Error response: " + e13.getMessage());
                        return;
                    }
                } catch (NullPointerException e14) {
                    e14.printStackTrace();
                    return;
                }
        }
    }
}
