/*
 * Handles network replies and profile-screen results for several screens, with kind choosing which
 * screen type target is cast to and how a reply is parsed. Kind 0 compares a server database
 * version with the stored one, 3 builds a pool status address list, 6 builds a pool member and
 * tenant list, and any other kind reads an owner portal property list. OkHttp calls onFailure and
 * onResponse off the main thread, so every screen change is wrapped in a runnable and posted with
 * runOnUiThread. The showMessage, showError and setLoading methods always cast target to
 * OwnerPortalProfileActivity, whatever kind holds.
 */
package app.ui;

import app.callbacks.ProfileClickListener;
import app.checkin.AddressItem;
import app.checkin.AddressListErrorRunnable;
import app.listeners.PoolCountRunnable;
import app.listeners.PoolRefreshRunnable;
import app.listeners.PoolVisibilityRunnable;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cyrarel.blackstonemanagement.UpdateDatabaseActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolStatusAddressListActivity;
import com.cyrarel.blackstonemanagement.poolpass.PoolListView;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.DispatchRunnable;
import app.DispatchTask;
import app.util.DialogUtils;
import logging.LogHelper;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour applies to {@link #target}.
 */
public final class MultiTypeHandler implements Callback, ResultCallback {
    /**
     * Selects the branch in onFailure and onResponse.
     */
    public int kind;

    /**
     * The screen object that results are delivered to; its runtime type must match the branch kind
     * selects, or the cast there throws ClassCastException.
     */
    public final Object target;

    /**
     * Shows a dialog with the message on the profile screen, passing two ProfileClickListener
     * instances that differ only by their codes, 1 and 2.
     */
    @Override
    public void showMessage(String message) {
        int userId = OwnerPortalProfileActivity.userId;
        OwnerPortalProfileActivity ownerPortalProfileActivity = (OwnerPortalProfileActivity) this.target;
        ownerPortalProfileActivity.getClass();
        DialogUtils.show(ownerPortalProfileActivity, message, new ProfileClickListener(ownerPortalProfileActivity, 1), new ProfileClickListener(ownerPortalProfileActivity, 2));
    }

    /**
     * Logs the message, then hides the profile form by passing false to setFormVisible.
     */
    @Override
    public void showError(String message) {
        Log.e("OwnerPortalProfile", "Error: " + message);
        int userId = OwnerPortalProfileActivity.userId;
        ((OwnerPortalProfileActivity) this.target).setFormVisible(false);
    }

    /**
     * The loading flag is passed unchanged to setFormVisible, so true makes the form visible and
     * false hides it.
     */
    @Override
    public void setLoading(boolean loading) {
        int userId = OwnerPortalProfileActivity.userId;
        ((OwnerPortalProfileActivity) this.target).setFormVisible(loading);
    }

    /**
     * Only kinds 0, 3 and 6 react to a failed call; for any other kind, including the owner portal
     * path, a failure is ignored.
     */
    @Override
    public void onFailure(Call call, IOException exception) {
        Object owner = this.target;
        switch (this.kind) {
            // Posts UpdateDatabaseRunnable with code 0, the failure code; codes 1 to 3 are used in
            // onResponse.
            case 0:
                ((UpdateDatabaseActivity) owner).runOnUiThread(new UpdateDatabaseRunnable(this, 0));
                break;
            case 3:
                Log.d("PollCheckInPoolStatus", "onFailure " + exception.getMessage());
                PoolStatusAddressListActivity poolStatusAddressListActivity = (PoolStatusAddressListActivity) owner;
                // As in onResponse, DispatchTask(8) is posted before the error runnable, so it
                // runs first on the UI queue.
                poolStatusAddressListActivity.getClass();
                // The address list gets two UI posts: the DispatchTask first, then the error
                // runnable.
                poolStatusAddressListActivity.runOnUiThread(new DispatchTask(8, poolStatusAddressListActivity));
                poolStatusAddressListActivity.runOnUiThread(new AddressListErrorRunnable(this, 0));
                break;
            case 6:
                ((PoolListView) owner).runOnUiThread(new PoolVisibilityRunnable(this, 0));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Object owner = this.target;
        switch (this.kind) {
            // Runnable code 1 is posted before the body is read, so it runs whether or not the
            // reply parses.
            case 0:
                UpdateDatabaseActivity updateDatabaseActivity = (UpdateDatabaseActivity) owner;
                updateDatabaseActivity.runOnUiThread(new UpdateDatabaseRunnable(this, 1));
                // string() consumes the body, so it can be read only once per response.
                String body = response.body().string();
                if (body != null) {
                    Log.d("UpdateDatabase", "GetAboutus: Success: ".concat(body));
                    try {
                        JSONObject json = new JSONObject(body);
                        // The JSON key is read from a string resource; optString yields an empty
                        // string when the key is absent, which the isEmpty check treats as no
                        // update.
                        String version = json.optString(updateDatabaseActivity.getString(2131951756));
                        if (version != null && !version.isEmpty()) {
                            // A value that is not a plain integer makes parseInt throw
                            // NumberFormatException, which the JSONException handler below does
                            // not catch.
                            updateDatabaseActivity.dbVersion = Integer.parseInt(version);
                            // When the stored version differs from the server's, for example
                            // stored 4 and server 5, step becomes 1 and code 2 is posted; equal
                            // versions post code 3.
                            if (updateDatabaseActivity.app.getDbVersion() != updateDatabaseActivity.dbVersion) {
                                updateDatabaseActivity.step = 1;
                                updateDatabaseActivity.runOnUiThread(new UpdateDatabaseRunnable(this, 2));
                            } else {
                                updateDatabaseActivity.runOnUiThread(new UpdateDatabaseRunnable(this, 3));
                            }
                        } else {
                            Log.e(MultiTypeHandler.class.getName(), "No database updates.");
                        }
                        break;
                    } catch (JSONException e) {
                        // Logs the parse error under the UpdateDatabase tag with the prefix "Error
                        // response: ".
                        androidx.fragment.app.e0_2.A(e, new StringBuilder("Error response: "), "UpdateDatabase");
                        break;
                    }
                } else {
                    Log.e("B", "No response");
                    break;
                }
            case 3:
                PoolStatusAddressListActivity poolStatusAddressListActivity = (PoolStatusAddressListActivity) owner;
                poolStatusAddressListActivity.getClass();
                // Posted before the body is read, matching the failure path, so this task runs on
                // every completed call.
                poolStatusAddressListActivity.runOnUiThread(new DispatchTask(8, poolStatusAddressListActivity));
                String statusBody = response.body().string();
                LogHelper.log("Success: ", statusBody, "PollCheckInPoolStatus");
                try {
                    JSONObject statusJson = new JSONObject(statusBody);
                    // optInt returns 0 when success is missing or not numeric, so only an explicit
                    // 1 counts as success.
                    if (statusJson.optInt("success") == 1) {
                        ((PoolStatusAddressListActivity) owner).addresses = new ArrayList();
                        // The addresses list is replaced before Projects is checked, so a success
                        // reply without that array leaves it empty and posts no update.
                        JSONArray projects = statusJson.optJSONArray("Projects");
                        if (projects != null) {
                            for (int i = 0; i < projects.length(); i++) {
                                JSONObject project = projects.optJSONObject(i);
                                AddressItem addressItem = new AddressItem();
                                addressItem.label = null;
                                addressItem.note = null;
                                addressItem.itemId = 0;
                                // Missing fields fall back to defaults: ProjectID to 0 and
                                // unitaddress or Account_Number to an empty string.
                                addressItem.itemId = project.optInt("ProjectID");
                                addressItem.label = project.optString("unitaddress");
                                addressItem.note = project.optString("Account_Number");
                                ((PoolStatusAddressListActivity) owner).addresses.add(addressItem);
                            }
                            ((PoolStatusAddressListActivity) owner).runOnUiThread(new com.cyrarel.blackstonemanagement.poolcheckin.PoolDataUpdater(this, 3));
                        }
                    } else {
                        // A reply whose success is not 1 posts AddressListErrorRunnable with code
                        // 1; code 0 is used for network failure.
                        Log.e("PollCheckInPoolStatus", "Error");
                        ((PoolStatusAddressListActivity) owner).runOnUiThread(new AddressListErrorRunnable(this, 1));
                    }
                    break;
                } catch (JSONException e) {
                    androidx.fragment.app.e0_2.A(e, new StringBuilder("Error"), "PollCheckInPoolStatus");
                    break;
                }
            case 6:
                String poolBody = response.body().string();
                String tag = "TAG_PoolMemberList";
                LogHelper.log("ApiResponse", poolBody, tag);
                try {
                    JSONObject poolJson = new JSONObject(poolBody);
                    if (poolJson.optInt("success") == 1) {
                        // Pass limits default to 0 when absent and are posted to the screen before
                        // the lists are built.
                        int maxRegisteredPasses = poolJson.optInt("MaxRegisteredPasses");
                        int maxGuestsPasses = poolJson.optInt("MaxGuestsPasses");
                        ((PoolListView) owner).runOnUiThread(new PoolCountRunnable(this, maxRegisteredPasses, maxGuestsPasses, 0));
                        // Mixes String section headers with JSONObject rows; 2 tenants and 3
                        // members give 7 entries (header, 2 tenants, header, 3 members) and an
                        // itemCount of 5.
                        ArrayList items = new ArrayList();
                        JSONArray tenants = poolJson.optJSONArray("Tenants");
                        int itemCount = 0;
                        if (tenants != null && tenants.length() > 0) {
                            items.add("Registered Tenants");
                            itemCount = tenants.length();
                            for (int i = 0; i < tenants.length(); i++) {
                                // getJSONObject throws JSONException when an entry is not an
                                // object, which aborts the whole list and posts visibility code 2.
                                JSONObject tenant = tenants.getJSONObject(i);
                                // Tags each row with the list it came from, because tenants and
                                // members end up in the same list.
                                tenant.put("_source_type", "tenant");
                                items.add(tenant);
                            }
                        }
                        JSONArray members = poolJson.optJSONArray("Members");
                        if (members != null && members.length() > 0) {
                            // The Members header is added only for a non-empty array, just like
                            // the tenants header, so an empty section gets no header.
                            items.add("Registered Pool Members");
                            itemCount += members.length();
                            for (int i = 0; i < members.length(); i++) {
                                JSONObject member = members.getJSONObject(i);
                                member.put("_source_type", "member");
                                items.add(member);
                            }
                        }
                        Log.d(tag, "Members Count : " + (members != null ? members.length() : 0));
                        Log.d(tag, "Tenants Count : " + (tenants != null ? tenants.length() : 0));
                        Context context = ((PoolListView) owner).app;
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
                        // Stores whether any members were returned, a boolean despite the key
                        // name; tenantsCount below is stored the same way.
                        editor.putBoolean("membersCount", members != null && members.length() > 0);
                        editor.apply();
                        Context context2 = ((PoolListView) owner).app;
                        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(context2.getApplicationContext()).edit();
                        editor2.putBoolean("tenantsCount", tenants != null && tenants.length() > 0);
                        editor2.apply();
                        // itemCount counts rows only, so it is always two less than items.size()
                        // when both sections are present.
                        Log.d(tag, "Total items (without headers): " + itemCount);
                        ((PoolListView) owner).runOnUiThread(new PoolRefreshRunnable(this, members != null ? members.length() : 0, tenants != null ? tenants.length() : 0, maxRegisteredPasses, items));
                    } else {
                        ((PoolListView) owner).runOnUiThread(new PoolVisibilityRunnable(this, 1));
                    }
                    break;
                } catch (JSONException e) {
                    // Visibility codes separate the outcomes: 0 for network failure, 1 for a
                    // non-success reply, 2 for a parse error.
                    Log.e("POOL_INFO_RESPONSE", "JSON Exception: " + e.getMessage());
                    ((PoolListView) owner).runOnUiThread(new PoolVisibilityRunnable(this, 2));
                    break;
                }
            // Every kind other than 0, 3 and 6 is treated as the owner portal property list
            // request.
            default:
                try {
                    ResponseBody responseBody = response.body();
                    // A missing body throws NullPointerException here, which the outer catch
                    // prints and then leaves the method.
                    Objects.requireNonNull(responseBody);
                    String portalBody = responseBody.string();
                    Log.d("OwnerPortal", "apiGetPortalGetProperyList: " + portalBody);
                    JSONObject portalJson;
                    try {
                        portalJson = new JSONObject(portalBody);
                    } catch (JSONException e) {
                        Log.e("OwnerPortal", "Error response: " + e.getMessage());
                        // Returns without posting anything, so an unparseable reply leaves the
                        // portal screen as it was.
                        return;
                    }
                    // Only success equal to 1 forwards the parsed object, as DispatchRunnable code
                    // 22; other replies are dropped silently.
                    if (portalJson.optInt("success") == 1) {
                        ((OwnerPortalActivity) owner).runOnUiThread(new DispatchRunnable(this, 22, portalJson));
                    }
                } catch (NullPointerException e) {
                    // Catches the NullPointerException from requireNonNull above, or from any
                    // other null within the block.
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The kind must agree with the runtime type of target, since each branch casts target without
     * checking.
     */
    public MultiTypeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
