/*
 * Handles the asynchronous OkHttp result of a pool check-in status request for one of two screens,
 * chosen by kind: 0 drives PoolCheckInAgentListActivity and any other value drives
 * PoolCheckInTenantListActivity. On failure and on response it first posts a DispatchTask to that
 * activity's UI thread. It then either posts an error runnable or parses the JSON body into a
 * fresh list on the activity and posts a PoolDataUpdater. The list is built on the OkHttp callback
 * thread and reaches the UI only through the updater posted after the loop.
 */
package com.cyrarel.blackstonemanagement.poolcheckin;

import app.DispatchTask;

import app.base.ActivityRef;

import app.checkin.AgentSubmitErrorRunnable;
import app.checkin.CheckInErrorRunnable;
import app.checkin.CheckInItem;
import app.checkin.ContactInfo;

import logging.LogHelper;

import android.util.Log;

import androidx.fragment.app.e0_2;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PoolCheckInStatusCallback implements Callback {
    public final ActivityRef activity;
    /**
     * Selects the branch in both callbacks; the activity field must be of the matching activity
     * class, or the casts throw ClassCastException.
     */
    public final int kind;


    public PoolCheckInStatusCallback(ActivityRef activityRef, int i) {
        this.kind = i;
        this.activity = activityRef;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        ActivityRef activityRef = this.activity;
        // Network failures, including timeouts and cancellations, arrive here; each branch logs
        // the message, posts its DispatchTask, then posts an error runnable built with code 1,
        // against code 0 for a rejected reply.
        switch (kind) {

            default:
                Log.d("PollCheckInPoolStatus", "onFailure " + e.getMessage());
                PoolCheckInTenantListActivity tenantActivity = (PoolCheckInTenantListActivity) activityRef;
                tenantActivity.runOnUiThread(new DispatchTask(7, tenantActivity));
                tenantActivity.runOnUiThread(new CheckInErrorRunnable(this, 1));

                return;
            case 0:
                Log.d("PollCheckInPoolStatus", "onFailure " + e.getMessage());
                final PoolCheckInAgentListActivity activity = (PoolCheckInAgentListActivity) this.activity;
                activity.runOnUiThread(new DispatchTask(5, activity));
                activity.runOnUiThread(new AgentSubmitErrorRunnable(this, 1));
                return;

        }
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) throws IOException {
        ActivityRef activityRef = this.activity;
        switch (this.kind) {

            default:
                PoolCheckInTenantListActivity tenantActivity = (PoolCheckInTenantListActivity) activityRef;
                tenantActivity.runOnUiThread(new DispatchTask(7, tenantActivity));
                // The body can be read only once; the DispatchTask is posted before it is read, so
                // that task runs whether or not parsing then succeeds.
                String string = response.body().string();
                LogHelper.logPrefixed("Success: ", string, "PollCheckInPoolStatus");
                try {
                    JSONObject jSONObject = new JSONObject(string);
                    Runnable runnable;
                    // optInt yields 0 when "success" is missing or not numeric, so any reply
                    // without success equal to 1 takes the error path.
                    if (jSONObject.optInt("success") != 1) {
                        Log.e("PollCheckInPoolStatus", "Error");
                        runnable = new CheckInErrorRunnable(this, 0);
                    } else {
                        // The list is replaced, not cleared, so a success reply without a "Result"
                        // array leaves guests empty and returns without posting any UI update.
                        tenantActivity.guests = new ArrayList<>();
                        JSONArray optJSONArray = jSONObject.optJSONArray("Result");
                        if (optJSONArray != null) {
                            // Example: 3 entries and guestPasses 2 give "Total Checked-In: 3", a
                            // new line, then "Guests allowed per resident:  2" with two spaces,
                            // because the literal already ends in one; MessageFormat also groups
                            // large numbers by locale, so 1234 shows as "1,234".
                            final String countText = MessageFormat.format("Total Checked-In: {0}\n{1} {2}", Integer.valueOf(optJSONArray.length()), "Guests allowed per resident: ", Integer.valueOf(tenantActivity.guestPasses));
                            tenantActivity.runOnUiThread(() -> tenantActivity.mCount.setText(countText));
                            for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                                JSONObject optJSONObject = optJSONArray.optJSONObject(i2);
                                CheckInItem checkInItem = new CheckInItem();
                                checkInItem.code = null;
                                checkInItem.unit = null;
                                checkInItem.detail = null;
                                checkInItem.extra = null;
                                checkInItem.title = null;
                                checkInItem.imageUrl = null;
                                // optString turns missing keys into empty strings, so every field
                                // is non-null even when the server omits it.
                                checkInItem.detail = optJSONObject.optString("CheckedInStatus");
                                checkInItem.code = optJSONObject.optString("ID");
                                checkInItem.imageUrl = optJSONObject.optString("Pic");
                                checkInItem.unit = optJSONObject.optString("Status");
                                checkInItem.extra = optJSONObject.optString("UnitNumber");
                                checkInItem.title = optJSONObject.optString("Name");
                                tenantActivity.guests.add(checkInItem);
                            }
                            // Posted only after every entry is added, so the updater sees the
                            // complete list; code 2 here differs from code 0 in the agent branch.
                            runnable = new PoolDataUpdater(this, 2);
                        } else {
                            return;
                        }
                    }
                    tenantActivity.runOnUiThread(runnable);
                    return;
                } catch (JSONException e) {
                    e0_2.A(e, new StringBuilder("Error"), "PollCheckInPoolStatus");
                    return;
                }
            // Mirrors the tenant branch but reads the "checked" array, omits the per-resident line
            // and fills ContactInfo records.
            case 0:
                PoolCheckInAgentListActivity agentActivity = (PoolCheckInAgentListActivity) activityRef;
                agentActivity.runOnUiThread(new DispatchTask(5, agentActivity));
                String string2 = response.body().string();
                LogHelper.logPrefixed("Success: ", string2, "PollCheckInPoolStatus");
                try {
                    JSONObject jSONObject2 = new JSONObject(string2);
                    Runnable runnable;
                    if (jSONObject2.optInt("success") != 1) {
                        Log.e("PollCheckInPoolStatus", "Error");
                        runnable = new AgentSubmitErrorRunnable(this, 0);
                    } else {
                        agentActivity.agents = new ArrayList<>();
                        JSONArray optJSONArray2 = jSONObject2.optJSONArray("checked");
                        if (optJSONArray2 != null) {
                            // Plain concatenation does no locale grouping, so 1234 entries show as
                            // "Total Checked-In: 1234".
                            final String countText2 = "Total Checked-In: " + optJSONArray2.length();
                            agentActivity.runOnUiThread(() -> agentActivity.mCount.setText(countText2));
                            for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
                                JSONObject optJSONObject2 = optJSONArray2.optJSONObject(i3);
                                ContactInfo contactInfo = new ContactInfo();
                                contactInfo.id = null;
                                contactInfo.name = null;
                                contactInfo.address = null;
                                contactInfo.phone = null;
                                contactInfo.email = null;
                                // Keys map to differently named fields: Pic goes to email, Type to
                                // address and Unit to phone, and readers of ContactInfo depend on
                                // these pairings.
                                contactInfo.name = optJSONObject2.optString("Name");
                                contactInfo.id = optJSONObject2.optString("ID");
                                contactInfo.email = optJSONObject2.optString("Pic");
                                contactInfo.address = optJSONObject2.optString("Type");
                                optJSONObject2.optString("Time");
                                contactInfo.phone = optJSONObject2.optString("Unit");
                                agentActivity.agents.add(contactInfo);
                            }
                            runnable = new PoolDataUpdater(this, 0);
                        } else {
                            return;
                        }
                    }
                    agentActivity.runOnUiThread(runnable);
                    return;
                } catch (JSONException e2) {
                    e0_2.A(e2, new StringBuilder("Error"), "PollCheckInPoolStatus");
                    return;
                }

        }
    }


}
