package app.ui;

import app.callbacks.ProfileClickListener;
import app.checkin.AddressItem;
import app.checkin.AddressListErrorRunnable;
import app.listeners.PoolCountRunnable;
import app.listeners.PoolRefreshRunnable;
import app.listeners.PoolVisibilityRunnable;
import logging.LogHelper;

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

/**
 * Shared callback implementation; {@link #kind} selects which behaviour applies to {@link #target}.
 */
public final class MultiTypeHandler implements Callback, D.l0_2, A0.b_2, C2.I_2, D.n_2, PoolPassCallback, F6.b_2, M5.m_2, j2.a_2, T1.u_2, Q3.c_2, Q3.g_2, N1.g_2, X0.m0, W6.c_2, androidx.lifecycle.B_2, e.b_2, r0.r_2 {
    /**
     * Selects the branch in onFailure, onResponse and toString; the int-only constructor narrows
     * it to 1, 5, 9, 11 or 22.
     */
    public int kind;
    public final Object target;

    private void ignoreFailure(Call call, IOException exception) {
    }

    /**
     * Left edge including the decoration inset and left margin; e.g. left 100, inset 8, margin 12
     * gives 80.
     */
    @Override
    public int A(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (X0.N_2) view.getLayoutParams();
        ((X0.M_2) this.target).getClass();
        return (view.getLeft() - ((X0.N_2) view.getLayoutParams()).b.left) - layoutParams.leftMargin;
    }

    @Override
    public void showMessage(String message) {
        int userId = OwnerPortalProfileActivity.userId;
        OwnerPortalProfileActivity ownerPortalProfileActivity = (OwnerPortalProfileActivity) this.target;
        ownerPortalProfileActivity.getClass();
        E3.N3_2.a(ownerPortalProfileActivity, message, new ProfileClickListener(ownerPortalProfileActivity, 1), new ProfileClickListener(ownerPortalProfileActivity, 2));
    }

    @Override
    public View E(int index) {
        return ((X0.M_2) this.target).u(index);
    }

    @Override
    public Set G() {
        return B.q_2.n(this);
    }

    @Override
    public D.Q_2 K() {
        return (D.S_2) this.target;
    }

    @Override
    public D.B_2 y() {
        return D.V_2.Z;
    }

    @Override
    public void L(A.f_2 callback) {
        B.q_2.b(this, callback);
    }

    @Override
    public int O() {
        return ((X0.M_2) this.target).E();
    }

    @Override
    public Object P(D.c_2 option, D.A_2 priority) {
        return B.q_2.r(this, option, priority);
    }

    /**
     * Right edge including the decoration inset and right margin; e.g. right 300, inset 8, margin
     * 12 gives 320.
     */
    @Override
    public int Q(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (X0.N_2) view.getLayoutParams();
        ((X0.M_2) this.target).getClass();
        return view.getRight() + ((X0.N_2) view.getLayoutParams()).b.right + layoutParams.rightMargin;
    }

    @Override
    public CharSequence R(E6.b_2 day) {
        return ((SimpleDateFormat) this.target).format(day.c());
    }

    @Override
    public Object S(D.c_2 option) {
        return B.q_2.p(this, option);
    }

    @Override
    public D.m0 X() {
        return new D.G_2(D.V_2.b((D.S_2) this.target));
    }

    @Override
    public void showError(String message) {
        Log.e("OwnerPortalProfile", "Error: " + message);
        int userId = OwnerPortalProfileActivity.userId;
        ((OwnerPortalProfileActivity) this.target).setFormVisible(false);
    }

    @Override
    public Object Z() {
        throw new K5.n_2((String) this.target, 3);
    }

    @Override
    public Set a(D.c_2 option) {
        return B.q_2.g(this, option);
    }

    /**
     * Null settings only log a warning, and the returned task still completes with null, so
     * callers are never failed here.
     */
    @Override
    public Q3.p_2 a0(Object settings) {
        if (((c5.a_2) settings) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
        } else {
            L3.J0_2 holder = (L3.J0_2) this.target;
            U4.o_2.a((U4.o_2) holder.Z);
            U4.o_2 core = (U4.o_2) holder.Z;
            core.m.p(core.e.a, null);
            core.q.d(null);
        }
        return E3.K2_2.e(null);
    }

    /**
     * Sorts the caller's list in place and returns that same list, not a copy.
     */
    @Override
    public Object apply_2(Object value) {
        Collections.sort((List) value, (Comparator) this.target);
        return (List) value;
    }

    @Override
    public Object b(A0.a_2 completer) {
        return ((B7.l_2) this.target).invoke(completer);
    }

    @Override
    public Object b0(D.c_2 option, Object value) {
        return B.q_2.q(this, option, value);
    }

    @Override
    public int d() {
        X0.M_2 layoutManager = (X0.M_2) this.target;
        return layoutManager.n - layoutManager.F();
    }

    @Override
    public void setLoading(boolean loading) {
        int userId = OwnerPortalProfileActivity.userId;
        ((OwnerPortalProfileActivity) this.target).setFormVisible(loading);
    }

    @Override
    public Object e() {
        Object initMarker = P1.o_2.z0;
        a5.c_2 factory = (a5.c_2) this.target;
        S1.d_2 first = (S1.d_2) factory.X;
        P1.p_2 fifth = (P1.p_2) factory.e0;
        P1.r_2 sixth = (P1.r_2) factory.f0;
        S1.d_2 second = (S1.d_2) factory.Y;
        S1.d_2 third = (S1.d_2) factory.Z;
        S1.d_2 fourth = (S1.d_2) factory.d0;
        W1.w_2 seventh = (W1.w_2) factory.g0;
        return new P1.o_2(first, second, third, fourth, fifth, sixth, seventh);
    }

    @Override
    public boolean e0(D.c_2 option) {
        return B.q_2.a(this, option);
    }

    /**
     * A null value is ignored; g0 runs only when b0() holds, but Z0.e(null) runs for any non-null
     * text.
     */
    @Override
    public void f0(Object value) {
        CharSequence text = (CharSequence) value;
        if (text != null) {
            androidx.biometric.m_2 fragment = (androidx.biometric.m_2) this.target;
            if (fragment.b0()) {
                fragment.g0(text);
            }
            fragment.Z0.e(null);
        }
    }

    public void addEntry(String key, Object value) {
        ((ArrayList) this.target).add(key + "=" + value);
    }

    @Override
    public T1.t_2 h(T1.z_2 multiFactory) {
        T1.C_2 defaultLoader = T1.C_2.b;
        Resources resources = (Resources) this.target;
        return new T1.b_2(resources, defaultLoader);
    }

    @Override
    public D.A_2 k(D.c_2 option) {
        return B.q_2.f(this, option);
    }

    @Override
    public Object i(C2.h_2 key) {
        return ((C2.J_2) this.target).d0.J(key);
    }

    /**
     * Returns before recording anything when measurement.j() is false.
     */
    public void beginSession(long timestamp) {
        L3.g1_2 session = (L3.g1_2) this.target;
        session.D();
        L3.g0_2 measurement = (L3.g0_2) session.Y;
        if (!measurement.j()) {
            return;
        }
        session.B().r0.b(timestamp);
        measurement.n0.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        session.c().o0.c("Session started, time", Long.valueOf(elapsedRealtime));
        // Session id is the timestamp in whole seconds; e.g. 1,700,000,123,456 ms gives
        // 1,700,000,123.
        Long sessionId = Long.valueOf(timestamp / 1000);
        session.E().L(timestamp, sessionId, "auto", "_sid");
        session.B().s0.b(sessionId.longValue());
        // The flag is cleared before "_s" is logged, so handleForeground will not start a second
        // session for the same timestamp.
        session.B().n0.a(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId.longValue());
        session.E().K(timestamp, bundle, "auto", "_s");
        String referrer = session.B().x0.C();
        // The "_ssr" event is sent only when a non-empty referrer is stored.
        if (!TextUtils.isEmpty(referrer)) {
            Bundle referrerBundle = new Bundle();
            referrerBundle.putString("_ffr", referrer);
            session.E().K(timestamp, referrerBundle, "auto", "_ssr");
        }
    }

    /**
     * Returns null when the file is missing, unreadable or not valid JSON; failures are logged,
     * not thrown.
     */
    public JSONObject readCachedSettings() {
        JSONObject settings = null;
        FileInputStream stream = null;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        try {
            File file = (File) this.target;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            } else {
                stream = new FileInputStream(file);
                String contents = U4.i.i(stream);
                settings = new JSONObject(contents);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            // Runs on every path, including when the file never existed and the stream is still
            // null.
            U4.i.b(stream, "Error while closing settings cache file.");
        }
        return settings;
    }

    public void registerListener(M4.c_2 listener) {
        com.google.android.gms.internal.measurement.l0_2 measurement = (com.google.android.gms.internal.measurement.l0_2) this.target;
        measurement.getClass();
        ArrayList listeners = measurement.e;
        com.google.android.gms.internal.measurement.j0_2 wrapper;
        // The duplicate check and the add share one lock, so a listener is stored at most once
        // even with concurrent calls.
        synchronized (listeners) {
            for (int i = 0; i < measurement.e.size(); i++) {
                if (listener.equals(((Pair) measurement.e.get(i)).first)) {
                    Log.w(measurement.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new com.google.android.gms.internal.measurement.j0_2(listener);
            measurement.e.add(new Pair(listener, wrapper));
        }
        // Registration happens outside the lock; if the direct call fails or h is null, it is
        // retried on measurement's own thread via d().
        if (measurement.h != null) {
            try {
                measurement.h.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        measurement.d(new com.google.android.gms.internal.measurement.m0(measurement, wrapper, 1));
    }

    public void checkForegroundSession() {
        L3.g1_2 session = (L3.g1_2) this.target;
        session.D();
        L3.U_2 prefs = session.B();
        L3.g0_2 measurement = (L3.g0_2) session.Y;
        measurement.n0.getClass();
        if (prefs.I(System.currentTimeMillis())) {
            session.B().n0.a(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is the foreground importance level, so a new session starts only while the app
            // is in the foreground.
            if (runningAppProcessInfo.importance != 100) {
                return;
            }
            session.c().o0.b("Detected application was in foreground");
            measurement.n0.getClass();
            beginSession(System.currentTimeMillis());
        }
    }

    /**
     * With no exception, target.i(null) is called when task.d is set, otherwise the result is
     * passed on; an exception is converted before being passed to g.
     */
    @Override
    public void l(Q3.p_2 task) {
        Exception exception = task.h();
        if (exception == null) {
            if (task.d) {
                ((K7.e_2) this.target).i(null);
                return;
            } else {
                ((K7.e_2) this.target).g(task.i());
                return;
            }
        }
        ((K7.e_2) this.target).g(F3.j0_2.a(exception));
    }

    /**
     * When I(timestamp) holds, the flag is set so beginSession runs below; r0 is updated with the
     * timestamp either way.
     */
    public void handleForeground(boolean foreground, long timestamp) {
        L3.g1_2 session = (L3.g1_2) this.target;
        session.D();
        session.K();
        if (session.B().I(timestamp)) {
            session.B().n0.a(true);
            L3.g0_2 measurement = (L3.g0_2) session.Y;
            measurement.o().M();
        }
        session.B().r0.b(timestamp);
        if (session.B().n0.b()) {
            beginSession(timestamp);
        }
    }

    public boolean isPlayStoreCompatible() {
        L3.g0_2 measurement = (L3.g0_2) this.target;
        try {
            L3.A1_2 packageManager = u3.b_2.a(measurement.X);
            if (packageManager == null) {
                L3.J_2 logger = measurement.i0;
                L3.g0_2.i(logger);
                logger.o0.b("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            // Any lookup failure, including a null package manager, is treated as incompatible
            // rather than thrown.
            return packageManager.b(128, "com.android.vending").versionCode >= 80837300;
        } catch (Exception e) {
            L3.J_2 logger = measurement.i0;
            L3.g0_2.i(logger);
            logger.o0.c("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        Object owner = this.target;
        // Only kinds 0, 3 and 6 react to a failed call; every other kind ignores it.
        switch (this.kind) {
            case 0:
                ((UpdateDatabaseActivity) owner).runOnUiThread(new UpdateDatabaseRunnable(this, 0));
                break;
            case 3:
                Log.d("PollCheckInPoolStatus", "onFailure " + exception.getMessage());
                PoolStatusAddressListActivity poolStatusAddressListActivity = (PoolStatusAddressListActivity) owner;
                poolStatusAddressListActivity.getClass();
                // The address list gets two UI posts: the B.O_2 task first, then the error
                // runnable.
                poolStatusAddressListActivity.runOnUiThread(new B.O_2(8, poolStatusAddressListActivity));
                poolStatusAddressListActivity.runOnUiThread(new AddressListErrorRunnable(this, 0));
                break;
            case 6:
                ((PoolListView) owner).runOnUiThread(new PoolVisibilityRunnable(this, 0));
                break;
            default:
                break;
        }
    }

    /**
     * A null value adds nothing to the digest, not even the key bytes.
     */
    @Override
    public void q(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Integer number = (Integer) value;
        if (number != null) {
            messageDigest.update(keyBytes);
            // The 4-byte buffer is shared, so rewinding and writing the int must happen under one
            // lock; without the rewind a second putInt would overflow it.
            synchronized (((ByteBuffer) this.target)) {
                ((Buffer) (ByteBuffer) this.target).position(0);
                messageDigest.update(((ByteBuffer) this.target).putInt(number.intValue()).array());
            }
        }
    }

    @Override
    public r0.y0_2 r(View view, r0.y0_2 insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Work is done only when the insets differ from the stored ones; otherwise the same insets
        // are returned untouched.
        if (!Objects.equals(coordinatorLayout.q0, insets)) {
            coordinatorLayout.q0 = insets;
            boolean hasInsets = insets.d() > 0;
            coordinatorLayout.r0_3 = hasInsets;
            // Drawing is skipped only when there is neither a top inset to paint nor a background.
            coordinatorLayout.setWillNotDraw(!hasInsets && coordinatorLayout.getBackground() == null);
            r0.w0_2 insetsImpl = insets.a;
            if (!insetsImpl.m()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap viewTags = r0.S_2.a;
                    if (childAt.getFitsSystemWindows() && ((d0.e_2) childAt.getLayoutParams()).a != null && insetsImpl.m()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public void p(Object value) {
        e.a_2 result = (e.a_2) value;
        androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.target;
        // Pending requests are consumed in the order they were queued; an empty queue means no
        // sender was started.
        androidx.fragment.app.H_2 request = (androidx.fragment.app.H_2) fragmentManager.C.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = request.X;
        androidx.fragment.app.u_2 fragment = fragmentManager.c.l(who);
        if (fragment != null) {
            fragment.z(request.Y, result.X, result.Y);
        } else {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Object owner = this.target;
        // Kinds 0, 3 and 6 have their own handlers; any other kind is treated as the owner portal
        // property list response.
        switch (this.kind) {
            case 0:
                UpdateDatabaseActivity updateDatabaseActivity = (UpdateDatabaseActivity) owner;
                updateDatabaseActivity.runOnUiThread(new UpdateDatabaseRunnable(this, 1));
                // Runnable 1 is posted before the body is read, so it runs even if parsing fails.
                String body = response.body().string();
                if (body != null) {
                    Log.d("UpdateDatabase", "GetAboutus: Success: ".concat(body));
                    try {
                        JSONObject json = new JSONObject(body);
                        String version = json.optString(updateDatabaseActivity.getString(2131951756));
                        // A missing or empty version only logs; no update or up-to-date runnable
                        // is posted.
                        if (version != null && !version.isEmpty()) {
                            updateDatabaseActivity.serverVersion = Integer.parseInt(version);
                            // Any difference, higher or lower, marks an update as needed; equal
                            // versions post runnable 3.
                            if (updateDatabaseActivity.versionStore.getDatabaseVersion() != updateDatabaseActivity.serverVersion) {
                                updateDatabaseActivity.updateState = 1;
                                updateDatabaseActivity.runOnUiThread(new UpdateDatabaseRunnable(this, 2));
                            } else {
                                updateDatabaseActivity.runOnUiThread(new UpdateDatabaseRunnable(this, 3));
                            }
                        } else {
                            Log.e(MultiTypeHandler.class.getName(), "No database updates.");
                        }
                        break;
                    } catch (JSONException e) {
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
                poolStatusAddressListActivity.runOnUiThread(new B.O_2(8, poolStatusAddressListActivity));
                String statusBody = response.body().string();
                LogHelper.log("Success: ", statusBody, "PollCheckInPoolStatus");
                try {
                    JSONObject statusJson = new JSONObject(statusBody);
                    // The address list is replaced only on success; a "success" other than 1, or a
                    // missing one, posts the error runnable.
                    if (statusJson.optInt("success") == 1) {
                        ((PoolStatusAddressListActivity) owner).addresses = new ArrayList();
                        JSONArray projects = statusJson.optJSONArray("Projects");
                        // Without a "Projects" array the new empty list is kept but no refresh is
                        // posted.
                        if (projects != null) {
                            for (int i = 0; i < projects.length(); i++) {
                                JSONObject project = projects.optJSONObject(i);
                                AddressItem addressItem = new AddressItem();
                                addressItem.label = null;
                                addressItem.note = null;
                                addressItem.itemId = 0;
                                addressItem.itemId = project.optInt("ProjectID");
                                addressItem.label = project.optString("unitaddress");
                                addressItem.note = project.optString("Account_Number");
                                ((PoolStatusAddressListActivity) owner).addresses.add(addressItem);
                            }
                            ((PoolStatusAddressListActivity) owner).runOnUiThread(new com.cyrarel.blackstonemanagement.poolcheckin.PoolDataUpdater(this, 3));
                        }
                    } else {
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
                        int maxRegisteredPasses = poolJson.optInt("MaxRegisteredPasses");
                        int maxGuestsPasses = poolJson.optInt("MaxGuestsPasses");
                        ((PoolListView) owner).runOnUiThread(new PoolCountRunnable(this, maxRegisteredPasses, maxGuestsPasses, 0));
                        // Holds header strings followed by their JSON rows, tenants before
                        // members; an empty or missing array adds neither header nor rows.
                        ArrayList items = new ArrayList();
                        JSONArray tenants = poolJson.optJSONArray("Tenants");
                        // Counts rows only; e.g. 2 tenants and 3 members give 7 items but
                        // itemCount 5.
                        int itemCount = 0;
                        if (tenants != null && tenants.length() > 0) {
                            items.add("Registered Tenants");
                            itemCount = tenants.length();
                            for (int i = 0; i < tenants.length(); i++) {
                                // A non-object element throws JSONException, which abandons the
                                // whole list and posts visibility runnable 2.
                                JSONObject tenant = tenants.getJSONObject(i);
                                tenant.put("_source_type", "tenant");
                                items.add(tenant);
                            }
                        }
                        JSONArray members = poolJson.optJSONArray("Members");
                        if (members != null && members.length() > 0) {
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
                        // Despite the key name, a boolean is stored: whether at least one member
                        // was returned.
                        editor.putBoolean("membersCount", members != null && members.length() > 0);
                        editor.apply();
                        Context context2 = ((PoolListView) owner).app;
                        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(context2.getApplicationContext()).edit();
                        editor2.putBoolean("tenantsCount", tenants != null && tenants.length() > 0);
                        editor2.apply();
                        Log.d(tag, "Total items (without headers): " + itemCount);
                        ((PoolListView) owner).runOnUiThread(new PoolRefreshRunnable(this, members != null ? members.length() : 0, tenants != null ? tenants.length() : 0, maxRegisteredPasses, items));
                    } else {
                        ((PoolListView) owner).runOnUiThread(new PoolVisibilityRunnable(this, 1));
                    }
                    break;
                } catch (JSONException e) {
                    Log.e("POOL_INFO_RESPONSE", "JSON Exception: " + e.getMessage());
                    ((PoolListView) owner).runOnUiThread(new PoolVisibilityRunnable(this, 2));
                    break;
                }
            default:
                try {
                    ResponseBody responseBody = response.body();
                    // A null body throws here and is caught below, so the call ends with only a
                    // stack trace.
                    Objects.requireNonNull(responseBody);
                    String portalBody = responseBody.string();
                    Log.d("OwnerPortal", "apiGetPortalGetProperyList: " + portalBody);
                    JSONObject portalJson;
                    try {
                        portalJson = new JSONObject(portalBody);
                    } catch (JSONException e) {
                        Log.e("OwnerPortal", "Error response: " + e.getMessage());
                        return;
                    }
                    // Non-success responses are dropped without any UI update.
                    if (portalJson.optInt("success") == 1) {
                        ((OwnerPortalActivity) owner).runOnUiThread(new B.c_2(this, 22, portalJson));
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 11:
                return ((ArrayList) this.target).toString();
            case 15: {
                // Pairs are stored flat: name at even index, value at the following odd index.
                StringBuilder builder = new StringBuilder();
                String[] namesAndValues = (String[]) this.target;
                // An odd trailing element has no value and is left out; e.g. ["a","1","b","2"]
                // prints "a: 1\nb: 2\n".
                int pairCount = namesAndValues.length / 2;
                for (int i = 0; i < pairCount; i++) {
                    int index = i * 2;
                    builder.append(index >= 0 && index < namesAndValues.length ? namesAndValues[index] : null);
                    builder.append(": ");
                    index++;
                    builder.append(index >= 0 && index < namesAndValues.length ? namesAndValues[index] : null);
                    builder.append("\n");
                }
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    public MultiTypeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiTypeHandler(int kind) {
        // Kinds 5, 9, 11 and 22 keep their own target; any other kind, e.g. 7, becomes kind 1 with
        // a fresh config.
        this(kind == 5 || kind == 9 || kind == 11 || kind == 22 ? kind : 1, createTarget(kind));
        if (this.kind == 1) {
            // Any other kind wraps a fresh camera config bundle.
            applyTargetClass((D.S_2) this.target);
        }
    }

    private static Object createTarget(int kind) {
        switch (kind) {
            case 5:
                Object lock = new Object();
                return new D.d_2(lock);
            case 9:
                return new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
            case 11:
                return new ArrayList<>();
            case 22:
                // Four bytes is exactly one int, as written in q.
                return ByteBuffer.allocate(4);
            default:
                return D.S_2.d();
        }
    }

    public MultiTypeHandler(TextView textView) {
        this.kind = 10;
        F3.f0_2.e("textView cannot be null", textView);
        this.target = new H0.g_2(textView);
    }

    public MultiTypeHandler(PoolPassHolder poolPassHolder) {
        this.kind = 15;
        ArrayList list = (ArrayList) poolPassHolder.namesAndValues;
        // The names and values are copied into an array, so later changes to the holder's list do
        // not show up in toString.
        this.target = (String[]) list.toArray(new String[list.size()]);
    }

    public MultiTypeHandler(D.S_2 config) {
        this.kind = 1;
        this.target = config;
        applyTargetClass(config);
    }

    /**
     * A target class already set must be B.H_2, otherwise construction fails; the class is then
     * written again either way.
     */
    private void applyTargetClass(D.S_2 config) {
        Object targetClass = null;
        try {
            targetClass = config.S(H.i.E);
        } catch (IllegalArgumentException e) {
            // option not set
        }
        Class cls = (Class) targetClass;
        if (cls != null && !cls.equals(B.H_2.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
        config.i(H.i.E, B.H_2.class);
        Object targetName = null;
        try {
            targetName = config.S(H.i.D_3);
        } catch (IllegalArgumentException e) {
            // option not set
        }
        // A name is generated only when none is set; e.g. the canonical name of B.H_2, a dash and
        // a random UUID, so each default name is distinct.
        if (targetName == null) {
            String name = B.H_2.class.getCanonicalName() + "-" + UUID.randomUUID();
            config.i(H.i.D_3, name);
        }
    }

    public MultiTypeHandler(L3.t1_2 service) {
        this.kind = 13;
        this.target = service.l0;
    }

    public MultiTypeHandler(a5.c_2 settingsSource) {
        this.kind = 27;
        // The settings file always sits directly inside settingsSource.Z under this fixed name,
        // which readCachedSettings reads.
        this.target = new File((File) settingsSource.Z, "com.crashlytics.settings.json");
    }
}
