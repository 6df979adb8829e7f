/*
 * Handles completed OkHttp requests for three screens, and the kind passed to the constructor
 * picks the screen: 3 for adding a pool check-in guest, 6 for pool info details, and any other
 * value for the owner portal login. Each branch casts target to that screen's activity and parses
 * the response body as JSON. It hands the outcome back as runnables posted with runOnUiThread,
 * because OkHttp runs these callbacks on a background thread. In each onResponse branch, a success
 * field equal to 1 marks success. The runnables are given this dispatcher as an argument.
 */
package app.holder;

import app.DispatchRunnable;
import app.DispatchTask;













import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.e0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.checkin.CheckInResultRunnable;

import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInAddGuestActivity;
import com.cyrarel.blackstonemanagement.poolinfo.PoolInfoDetailsActivity;
import com.cyrarel.blackstonemanagement.poolinfo.WeatherUpdateRunnable;
import com.cyrarel.blackstonemanagement.ui.activities.LoginShimmerRunnable;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalLoginActivity;



import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;


import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.LoginResultTask;

import logging.LogHelper;


public class Dispatcher implements Callback {
	/**
	 * Fixed at construction and read by both callbacks, with every value other than 3 and 6
	 * falling to the owner portal login branch.
	 */
	public final int kind;
	/**
	 * Must be the activity that matches kind, since each branch casts it without checking; a
	 * mismatch throws ClassCastException on the network thread.
	 */
	public Object target;

	public Dispatcher(int i, Object target) {
		this.kind = i;
		this.target = target;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		switch (this.kind) {
			case 3:
				Log.d("PoolCheckInAddGuest", "onFailure " + e.getMessage());
				PoolCheckInAddGuestActivity activity = (PoolCheckInAddGuestActivity) this.target;
				// getClass() is called only for its effect of throwing NullPointerException when
				// target is null, before anything is posted.
				activity.getClass();
				// DispatchTask 4 is also posted first in onResponse, so it runs whether the
				// request fails or completes; CheckInResultRunnable variant 0 is the failure
				// outcome.
				activity.runOnUiThread(new DispatchTask(4, activity));
				activity.runOnUiThread(new CheckInResultRunnable(this, 0));
				break;
			case 6:
				Log.d("PoolInfoDetailsActivity", "onFailure " + e.getMessage());
				PoolInfoDetailsActivity activity2 = (PoolInfoDetailsActivity) this.target;
				activity2.getClass();
				activity2.runOnUiThread(new DispatchTask(15, activity2));
				// DispatchTask 15 runs on both paths, as it does in onResponse; 16 is the same
				// task that onResponse posts when the details JSON cannot be parsed.
				activity2.runOnUiThread(new DispatchTask(16, this));
				break;
			default:
				// Login failure posts LoginShimmerRunnable variant 1, while onResponse posts
				// variant 0 before reading the body.
				LoginShimmerRunnable loginShimmerRunnable = new LoginShimmerRunnable(this, 1);
				((OwnerPortalLoginActivity) this.target).runOnUiThread(loginShimmerRunnable);
				break;
		}
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		switch (this.kind) {
			case 3:
				PoolCheckInAddGuestActivity activity = (PoolCheckInAddGuestActivity) this.target;
				activity.getClass();
				activity.runOnUiThread(new DispatchTask(4, activity));
				// string() reads the whole body; an IOException here propagates, leaving
				// DispatchTask 4 as the only runnable posted.
				String checkInBody = response.body().string();
                LogHelper.log("Success: ", checkInBody, "PoolCheckInAddGuest");
                JSONObject result;

                CheckInResultRunnable checkInResultRunnable;
                try {
                    result = new JSONObject(checkInBody);
                } catch (JSONException ignored) {
                    // An unparsable body reports CheckInResultRunnable variant 1.
                    checkInResultRunnable = new CheckInResultRunnable(this, 1);
                    activity.runOnUiThread(checkInResultRunnable);
                    return;
                }

                // optInt returns 0 when success is missing or not numeric, so {} or {"success":0}
                // both post variant 2; only a value of 1, including the string "1", reaches
                // variant 3.
                if (result.optInt("success") != 1) {
                    Log.e("PoolCheckInAddGuest", "Error");
                    CheckInResultRunnable runnable2 = new CheckInResultRunnable(this, 2);
                    activity.runOnUiThread(runnable2);
                    return;
                }
                activity.runOnUiThread(new CheckInResultRunnable(this, 3));

				break;
			case 6:
				PoolInfoDetailsActivity activity2 = (PoolInfoDetailsActivity) this.target;
				activity2.getClass();
				activity2.runOnUiThread(new DispatchTask(15, activity2));
				String detailsBody = response.body().string();
				LogHelper.log("Success: ", detailsBody, "PoolInfoDetailsActivity");
				try {
					JSONObject result2 = new JSONObject(detailsBody);
					// A non-success reply is passed whole, as the parsed object, together with
					// code 19.
					if (result2.optInt("success") != 1) {
						Log.e("PoolInfoDetailsActivity", "Error");
						DispatchRunnable weatherRunnable = new DispatchRunnable(this, 19, result2);
						activity2.runOnUiThread(weatherRunnable);
						return;
					}
					// A missing or non-array checked field ends the branch with nothing posted
					// after DispatchTask 15.
					JSONArray checkedArray = result2.optJSONArray("checked");
					if (checkedArray == null) {
						return;
					}
					// Only the first entry is used; optJSONObject gives null for an empty array or
					// a non-object entry, and that null goes to WeatherUpdateRunnable unchanged.
					JSONObject item = checkedArray.optJSONObject(0);
					WeatherUpdateRunnable weatherUpdateRunnable = new WeatherUpdateRunnable(this, item);
					activity2.runOnUiThread(weatherUpdateRunnable);
				} catch (JSONException e) {
					// On a parse error, DispatchTask 16 is posted, the same task used in
					// onFailure.
					e0_2.A(e, new StringBuilder("Error"), "PoolInfoDetailsActivity");
					activity2.runOnUiThread(new DispatchTask(16, this));
				}
				break;
			default:
				// This is posted before the body is read, so it runs even when the body turns out
				// null or unparsable.
				LoginShimmerRunnable loginShimmerRunnable = new LoginShimmerRunnable(this, 0);
				OwnerPortalLoginActivity ownerPortalLoginActivity = (OwnerPortalLoginActivity) this.target;
				ownerPortalLoginActivity.runOnUiThread(loginShimmerRunnable);
				try {
					ResponseBody body = response.body();
					// A null body throws here, and the catch at the end of this branch only prints
					// the stack trace, so no LoginResultTask is posted.
					Objects.requireNonNull(body);
					String portalBody = body.string();
					// The response carries the portal token, so only its size is logged
					Log.d("OwnerPortalLogin", "apiGetPortalCheckCode: " + portalBody.length());
					try {
						JSONObject portalResult = new JSONObject(portalBody);
						if (portalResult.optInt("success") == 1) {
							Context context = ownerPortalLoginActivity;
							String code = portalResult.optString("code");
							// Stores the activity's projectId and the returned code together.
							// commit() writes synchronously on this background thread, so both
							// values are saved before LoginResultTask variant 0 is posted.
							PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
									.putString("pref_preferred_project_list", ownerPortalLoginActivity.projectId)
									.putString("owner_portal_token", code).commit();
							LoginResultTask resultTask = new LoginResultTask(this, portalResult, 0);
							ownerPortalLoginActivity.runOnUiThread(resultTask);
							return;
						}
						// Any success value other than 1 reports variant 1 with the parsed reply.
						LoginResultTask resultTask2 = new LoginResultTask(this, portalResult, 1);
						ownerPortalLoginActivity.runOnUiThread(resultTask2);
					} catch (JSONException e) {
						Log.e("OwnerPortalLogin", "Error response: " + e.getMessage());
						// An unparsable body still reports variant 1, with an empty object
						// standing in for the reply.
						ownerPortalLoginActivity.runOnUiThread(new LoginResultTask(this, new JSONObject(), 1));
					}
				} catch (NullPointerException e2) {
					e2.printStackTrace();
				}
				break;
		}
	}
}
