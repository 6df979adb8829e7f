/*
 * Routes OkHttp replies and pool-list result callbacks to one of several screens, picked by the
 * integer kind given at construction. For HTTP, onFailure and onResponse switch on kind: 0 serves
 * a pool pass request, 3 a pool check-in status poll, 7 owner portal details, and any other value
 * owner portal login unit details. Each branch first posts a runnable to the UI thread to end the
 * loading state, then reads the body, parses it as JSON and either posts a follow-up runnable or
 * calls the activity. The target is cast per kind, so kind and target type must match or the cast
 * throws ClassCastException.
 */
package app.ui;

import app.checkin.TenantErrorRunnable;
import app.listeners.PoolClickListener;
import app.util.RestResponseChecker;

import com.cyrarel.blackstonemanagement.HomeViewActivity;
import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInTenantListActivity;
import com.cyrarel.blackstonemanagement.poolpass.PoolListView;
import com.cyrarel.blackstonemanagement.ui.activities.LoginScrollRunnable;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalDataUpdater;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalLoginActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerProfileShimmerRunnable;
import com.cyrarel.blackstonemanagement.ui.activities.ResponseHandlerRunnable;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeoutException;
import java.util.zip.CRC32;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import app.util.DialogUtils;
import app.DispatchTask;
import logging.LogHelper;

/**
 * Serves both as an OkHttp Callback and as a ResultCallback; the ResultCallback methods always
 * cast the target to PoolListView, whatever the kind.
 */
public final class TaskDispatcher2 implements Callback, ResultCallback {
    /**
     * Chooses the switch branch in onFailure and onResponse; it is never changed after
     * construction.
     */
    public final int kind;

    /**
     * Screen the callbacks act on; it is cast to a different activity type in each branch.
     */
    public final Object target;
    public final Object owner;

    /**
     * The same object is stored in both target and owner.
     */
    public TaskDispatcher2(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
        this.owner = obj;
    }

    @Override
    public void showMessage(String msg) {
        int flag = PoolListView.DEFAULT_FLAG;
        DialogUtils.show((PoolListView) this.target, msg, new PoolClickListener((PoolListView) this.target, 1),
                new PoolClickListener((PoolListView) this.target, 2));
    }

    @Override
    public void showError(String error) {
        Log.e("TAG", "Error: " + error);
        int flag = PoolListView.DEFAULT_FLAG;
        PoolListView poolListView = (PoolListView) this.target;
        poolListView.setLoading(false);
        poolListView.loadMembers();
    }

    @Override
    public void setLoading(boolean loading) {
        int flag = PoolListView.DEFAULT_FLAG;
        ((PoolListView) this.target).setLoading(loading);
    }

    /**
     * Kind selects the target activity: 0, 3, 7, and any other value for the login screen. Kind 7
     * logs the failure and stops the loading shimmer.
     */
    @Override
    public void onFailure(Call call, IOException exception) {
        switch (this.kind) {
            case 0:
                PoolPassRequestActivity poolPassRequestActivity = (PoolPassRequestActivity) this.target;
                // Code 0 here and code 1 in onResponse let the same runnable class tell a failed
                // request from a completed one.
                poolPassRequestActivity.runOnUiThread(new PoolPassDismissRunnable(this, 0));
                return;
            case 3:
                int flag = PoolCheckInTenantListActivity.DEFAULT_INDEX;
                PoolCheckInTenantListActivity poolCheckInTenantListActivity = (PoolCheckInTenantListActivity) this.target;
                // DispatchTask 7 is posted before the error runnable, and both run in that order
                // on the UI thread.
                poolCheckInTenantListActivity.runOnUiThread(new DispatchTask(7, poolCheckInTenantListActivity));
                poolCheckInTenantListActivity.runOnUiThread(new TenantErrorRunnable(this, 0));
                return;
            case 7:
                exception.printStackTrace();
                ((OwnerPortalActivity) this.target).runOnUiThread(new OwnerProfileShimmerRunnable(this, 0));
                return;
            default:
                OwnerPortalLoginActivity ownerPortalLoginActivity = (OwnerPortalLoginActivity) this.target;
                ownerPortalLoginActivity.runOnUiThread(new LoginScrollRunnable(this, 1));
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // OkHttp calls this on a background thread, so UI work is posted with runOnUiThread; in
        // case 3, fetchGuests is called directly from this thread.
        switch (this.kind) {
            case 0: {
                PoolPassRequestActivity poolPassRequestActivity = (PoolPassRequestActivity) this.target;
                // The dismiss is posted before the body is read, so it is queued even if reading
                // the body throws IOException.
                poolPassRequestActivity.runOnUiThread(new PoolPassDismissRunnable(this, 1));
                // string() reads the whole body into memory and can be called only once per
                // response.
                String formAlertBody = response.body().string();
                if (formAlertBody == null) {
                    Log.e("PoolPassRequestActivity", "No response");
                    Map map = PoolPassRequestActivity.request;
                    poolPassRequestActivity.refreshUi();
                    return;
                }
                Log.d("PoolPassRequestActivity", "apiGetFormAlert: Success: " + formAlertBody);
                JSONObject formAlert = null;
                try {
                    formAlert = new JSONObject(formAlertBody);
                } catch (JSONException exception) {
                    androidx.fragment.app.e0_2.A(exception, new StringBuilder("Error response:- "), "PoolPassRequestActivity");
                }
                if (formAlert != null) {
                    // Only a successful reply that carries a "Message" posts UiTaskRunnable code
                    // 10 and returns; for example, a success reply without "Message", an error
                    // reply or unparseable JSON all fall through to refreshUi below.
                    if (RestResponseChecker.isSuccess(formAlert)) {
                        String message = formAlert.optString("Message", null);
                        if (message != null) {
                            poolPassRequestActivity.runOnUiThread(new UiTaskRunnable(this, 10, message));
                            return;
                        }
                    } else {
                        Log.e(TaskDispatcher2.class.getName(), "Error response");
                    }
                }
                Map map2 = PoolPassRequestActivity.request;
                poolPassRequestActivity.refreshUi();
                return;
            }
            case 3: {
                int flag = PoolCheckInTenantListActivity.DEFAULT_INDEX;
                PoolCheckInTenantListActivity poolCheckInTenantListActivity = (PoolCheckInTenantListActivity) this.target;
                poolCheckInTenantListActivity.runOnUiThread(new DispatchTask(7, poolCheckInTenantListActivity));
                String statusBody = response.body().string();
                LogHelper.info("Success: ", statusBody, "PollCheckInPoolStatus");
                try {
                    // optInt yields 0 when "success" is missing, so such a body takes the error
                    // branch (code 2), while a body that is not valid JSON takes code 1.
                    if (new JSONObject(statusBody).optInt("success") != 1) {
                        Log.e("PollCheckInPoolStatus", "Error");
                        poolCheckInTenantListActivity.runOnUiThread(new TenantErrorRunnable(this, 2));
                        return;
                    }
                    // Only a success value of exactly 1 goes on to load the guest list.
                    poolCheckInTenantListActivity.fetchGuests();
                    return;
                } catch (JSONException exception) {
                    poolCheckInTenantListActivity.runOnUiThread(new TenantErrorRunnable(this, 1));
                    return;
                }
            }
            case 7: {
                ((OwnerPortalActivity) this.target).runOnUiThread(new OwnerProfileShimmerRunnable(this, 0));
                try {
                    ResponseBody body = response.body();
                    // A missing body throws NullPointerException here; the catch below only prints
                    // the stack trace.
                    Objects.requireNonNull(body);
                    String ownerBody = body.string();
                    Log.d("OwnerPortal", "apiGetPortalOwnerDetails: " + ownerBody);
                    JSONObject ownerDetails = null;
                    try {
                        ownerDetails = new JSONObject(ownerBody);
                    } catch (JSONException exception) {
                        Log.e("OwnerPortal", "Error response: " + exception.getMessage());
                    }
                    // When parsing failed, the method returns with nothing beyond the shimmer
                    // update shown.
                    if (ownerDetails == null) {
                        return;
                    }
                    // Any success value other than 1, including a missing key, clears the owner
                    // session and starts HomeViewActivity with request code 2.
                    if (ownerDetails.optInt("success") != 1) {
                        OwnerPortalActivity ownerPortalActivity = (OwnerPortalActivity) this.target;
                        ownerPortalActivity.app14.clearOwnerSession();
                        ownerPortalActivity.startActivityForResult(new Intent(ownerPortalActivity.getApplicationContext(), HomeViewActivity.class), 2);
                        return;
                    }
                    ((OwnerPortalActivity) this.target).runOnUiThread(new OwnerPortalDataUpdater(this, ownerDetails.optJSONObject("Owner"), ownerDetails));
                    return;
                } catch (NullPointerException exception) {
                    exception.printStackTrace();
                    return;
                }
            }
            default: {
                OwnerPortalLoginActivity ownerPortalLoginActivity = (OwnerPortalLoginActivity) this.target;
                // Code 0 marks a completed request, while onFailure posts the same runnable with
                // code 1.
                ownerPortalLoginActivity.runOnUiThread(new LoginScrollRunnable(this, 0));
                try {
                    ResponseBody body = response.body();
                    Objects.requireNonNull(body);
                    String unitBody = body.string();
                    Log.d("OwnerPortalLogin", "apiGetPortalProjectUnitDetails: " + unitBody);
                    JSONObject unitDetails;
                    try {
                        unitDetails = new JSONObject(unitBody);
                    } catch (JSONException exception) {
                        Log.e("OwnerPortalLogin", "Error response: " + exception.getMessage());
                        return;
                    }
                    // Only a success value of 1 hands the parsed reply to ResponseHandlerRunnable
                    // with code 4; for example, {"success":0} leaves the screen with only the
                    // earlier scroll runnable applied.
                    if (unitDetails.optInt("success") == 1) {
                        ownerPortalLoginActivity.runOnUiThread(new ResponseHandlerRunnable(this, unitDetails, 4));
                    }
                } catch (NullPointerException exception) {
                    // A null body lands here and is only printed, so the login screen gets no
                    // further update.
                    exception.printStackTrace();
                }
                return;
            }
        }
    }
}
