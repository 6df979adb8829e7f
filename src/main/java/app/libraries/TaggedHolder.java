package app.libraries;

import tasks.CallbackTask;

import logging.DispatchRunnable;
import app.DispatchTask;
import app.ErrorInfo;
import logging.LogHelper;

import requests.RequestClient;
import requests.RequestKey;
import requests.RequestSink;

import ui.MessageRunnable;
import app.broadcast.LoginHolder;

import app.util.LogUtil;

import upload.UploadListener;
import upload.UploadConfig;
import upload.UploadQueue;

import surface.SurfaceSession;
import surface.SurfaceHolderWrapper;

import feedback.FeedbackListener;

import imaging.ImageProcessor;
import imaging.ImageTask;
import imaging.ProcessorRegistry;

import pipeline.DispatcherTask;

import crash.AnalyticsReceiver;
import crash.BreadcrumbWriter;
import crash.CrashReporter;

import layout.FlexLayout;
import layout.FlexLayoutParams;
import layout.LayoutCallbacks;

import futures.ResultCallback;

import actions.Action;

import calendar.CalendarMonth;

import formatting.TitleFormatter;

import breadcrumbs.BreadcrumbProvider;

import analytics.AnalyticsListener;

import annotations.AnnotationLookup;

import reflect.ReflectionUtils;

import network.Endpoint;

import imagecache.MemoryCache;

import pooling.PooledObject;

import crashsettings.Settings;
import crashsettings.SettingsTransform;

import defaults.DefaultSettingsTransform;

import versioned.SettingsV3Transform;

import timing.TimeSource;

import runnables.TaggedTask;
import runnables.TaggedValueTask;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.biometric.f_2;
import androidx.biometric.m_2;
import androidx.biometric.s_2;
import androidx.biometric.t_2;
import androidx.fragment.app.d0_2;
import androidx.fragment.app.e0_2;
import androidx.lifecycle.A_2;
import androidx.lifecycle.B_2;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.BlackstoneOfficeActivity;
import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.HomeViewActivity;
import com.cyrarel.blackstonemanagement.poolpass.PoolMemberDetailsActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalDirectoryListActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerImageShimmerRunnable;
import com.cyrarel.blackstonemanagement.ui.activities.DirectoryShimmerRunnable;
import com.cyrarel.blackstonemanagement.ui.activities.ResponseHandlerRunnable;
import com.google.android.material.behavior.SwipeDismissBehavior;

import app.holder.Dispatcher;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import checks.Preconditions;

import menu.MenuPresenterRef;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import views.ViewTagStore;

import prefs.SettingsListener;

import capture.CaptureStateUtil;

/**
 * Multi-purpose holder: {@code kind} selects which of the implemented roles is active
 * and how {@code payload} is interpreted.
 */
public final class TaggedHolder implements ResultCallback, Action, RequestClient, Callback, TitleFormatter,
        UploadListener, FeedbackListener, BreadcrumbProvider, AnalyticsListener, ImageProcessor, SettingsListener,
        LayoutCallbacks, B_2, AnnotationLookup, MenuPresenterRef {
    public static volatile TaggedHolder instance;
    public final int kind;
    public Object payload;

    /**
     * The kind decides the payload type. Kind 17 gets the deque pool used by obtain and recycle,
     * kind 19 a Dispatcher, and every other kind the HashSet that getLibraries expects.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                payload = new ArrayDeque<>();
                return;
            case 19:
                payload = new Dispatcher(21);
                return;
            default:
                payload = new HashSet<>();
                return;
        }
    }

    /**
     * Returns whichever holder has a non-empty annotation map. When both do, it returns a new
     * kind-3 holder keyed by annotation type. If primary is null or its map is empty, secondary is
     * returned as is, even when it is null.
     */
    public static TaggedHolder merge(TaggedHolder primary, TaggedHolder secondary) {
        if (primary != null) {
            HashMap map = (HashMap) primary.payload;
            if (map != null && !map.isEmpty()) {
                if (secondary != null) {
                    HashMap secondaryMap = (HashMap) secondary.payload;
                    if (secondaryMap != null && !secondaryMap.isEmpty()) {
                        HashMap merged = new HashMap<>();
                        // entries of the primary holder override those of the secondary one
                        for (Annotation annotation : (Collection<Annotation>) ((HashMap) secondary.payload).values()) {
                            merged.put(annotation.annotationType(), annotation);
                        }
                        for (Annotation annotation : (Collection<Annotation>) ((HashMap) primary.payload).values()) {
                            merged.put(annotation.annotationType(), annotation);
                        }
                        primary = new TaggedHolder(3, merged);
                    }
                }
                return primary;
            }
        }
        return secondary;
    }

    /**
     * Produces {"name":..., "parameters":{...}} with one entry per bundle key. JSONObject.put
     * throws JSONException for values it rejects, such as non-finite numbers.
     */
    public static String serializeEvent(String name, Bundle params) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : params.keySet()) {
            parameters.put(key, params.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    /**
     * Start of the child's decorated box: top edge minus decoration inset minus top margin. For
     * example, top 100, inset 8 and margin 4 give 88.
     */
    @Override
    public int getChildStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (FlexLayoutParams) view.getLayoutParams();
        return view.getTop() - ((FlexLayoutParams) view.getLayoutParams()).decorInsets.top - layoutParams.topMargin;
    }

    @Override
    public View getChildAt(int index) {
        return ((FlexLayout) payload).getChildAt(index);
    }

    @Override
    public int getParentStart() {
        return ((FlexLayout) payload).getPaddingTop();
    }

    @Override
    public int getChildEnd(View view) {
        // Mirrors getChildStart for the bottom edge. For example, bottom 200, inset 8 and margin 4
        // give 212.
        ViewGroup.MarginLayoutParams layoutParams = (FlexLayoutParams) view.getLayoutParams();
        return view.getBottom() + ((FlexLayoutParams) view.getLayoutParams()).decorInsets.bottom + layoutParams.bottomMargin;
    }

    @Override
    public CharSequence formatTitle(CalendarMonth month) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int index = month.month;
        // The kind-8 constructor demands at least 12 labels, so indices 0 to 11 are always in
        // range. Output is the label, a space, then the year.
        return builder.append(((CharSequence[]) payload)[index]).append(" ").append(String.valueOf(month.year));
    }

    @Override
    public Object construct() {
        Constructor constructor = (Constructor) payload;
        try {
            return constructor.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e);
        } catch (InvocationTargetException e) {
            // The cause is unwrapped from InvocationTargetException, so the constructor's own
            // exception becomes the cause.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args",
                    e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e);
        }
    }

    /**
     * A null map means no annotations: this returns null, size returns 0 and hasAnnotation returns
     * false, with no exception.
     */
    @Override
    public Annotation getAnnotation(Class type) {
        HashMap map = (HashMap) payload;
        if (map == null) {
            return null;
        }
        return (Annotation) map.get(type);
    }

    @Override
    public void registerReceiver(AnalyticsReceiver receiver) {
        // Replaces any earlier receiver. onEvent does nothing while the payload is null, so events
        // that arrive before registration are dropped.
        payload = receiver;
        // Level 3 is Log.DEBUG, so the message is only logged when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 2 ignores success. For other kinds, a surface that arrives after the session is
        // released is closed at once instead of being handed on.
        switch (kind) {
            case 2:
                return;
            default:
                {
                    SurfaceHolderWrapper output = (SurfaceHolderWrapper) result;
                    SurfaceSession session = (SurfaceSession) ((CallbackTask) payload).target;
                    if (session.released.get()) {
                        output.close();
                    } else {
                        session.runSafely(new DispatchTask(session, 23, output), new DispatchRunnable(26, output));
                    }
                    return;
                }
        }
    }

    @Override
    public int getParentEnd() {
        FlexLayout layout = (FlexLayout) payload;
        // End bound is inside the bottom padding. For example, height 500 and padding 16 give 484.
        return layout.height - layout.getPaddingBottom();
    }

    @Override
    public boolean perform(View view) {
        boolean handled = true;
        switch (kind) {
            // Kind 20 returns false only when w rejects the view. Otherwise the view is shifted by
            // one full width and hidden with alpha 0.
            case 20:
                {
                    SwipeDismissBehavior behavior = (SwipeDismissBehavior) payload;
                    if (behavior.w(view)) {
                        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
                        boolean rtl = view.getLayoutDirection() == 1;
                        int swipeDirection = behavior.d0;
                        // The offset is negative when d0 is 0 in a right-to-left layout or 1 in a
                        // left-to-right layout, and positive in every other case.
                        ViewTagStore.offsetLeftAndRight(view, swipeDirection == 0 && rtl || swipeDirection == 1 && !rtl ? -view.getWidth() : view.getWidth());
                        view.setAlpha(0.0F);
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                {
                    // The next index comes from the view passed in, but the page change goes to
                    // the payload's pager. The pager only moves when u0 is set; the action reports
                    // handled either way.
                    int next = ((ViewPager2) view).getCurrentItem() + 1;
                    ViewPager2 pager = (ViewPager2) ((LoginHolder) payload).pager;
                    if (pager.u0) {
                        pager.b(next, true);
                    }
                    return true;
                }
        }
    }

    /**
     * Returns true at the first matching key. An empty array or a null map gives false.
     */
    @Override
    public boolean hasAnyOf(Class[] types) {
        if ((HashMap) payload != null) {
            int length = types.length;
            for (int i = 0; i < length; i++) {
                if (((HashMap) payload).containsKey(types[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void f0(Object value) {
        // FALSE does nothing.
        if ((Boolean) value) {
            m_2 fragment = (m_2) payload;
            if (fragment.b0()) {
                fragment.g0(fragment.r(2131951736));
            }
            t_2 viewModel = fragment.Z0;
            // When no client is awaiting a result, the failure is only logged. With no executor
            // set, a new s_2 runs the callback instead.
            if (!viewModel.n) {
                Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.");
            } else {
                Executor executor = viewModel.d;
                (executor == null ? new s_2() : executor).execute(new f_2(fragment, 0));
            }
            t_2 state = fragment.Z0;
            // The holder is created lazily on first use, then set to FALSE.
            if (state.u == null) {
                state.u = new A_2();
            }
            t_2.i(state.u, Boolean.FALSE);
        }
    }

    @Override
    public void execute() {
        ((d0_2) payload).a();
    }

    @Override
    public ImageTask create(ProcessorRegistry registry) {
        return new DispatcherTask((Dispatcher) payload);
    }

    @Override
    public Object request(RequestSink sink) {
        return ((RequestKey) payload).client.request(sink);
    }

    @Override
    public void onUploadResult(String name, int status, Throwable error, byte[] body, Map headers) {
        ((UploadQueue) payload).handleResult(name, status, error, body, headers);
    }

    @Override
    public void onEvent(String name, Bundle params) {
        AnalyticsReceiver receiver = (AnalyticsReceiver) payload;
        if (receiver != null) {
            try {
                String breadcrumb = "$A$:" + serializeEvent(name, params);
                CrashReporter reporter = receiver.core;
                long elapsed = System.currentTimeMillis() - reporter.startTime;
                reporter.workers.common.submit(new BreadcrumbWriter(reporter, elapsed, breadcrumb, 0));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    public int defaultPort() {
        int scheme = ((Endpoint) payload).scheme;
        int ordinal = CaptureStateUtil.ordinal(scheme);
        int port;
        // Ordinal 0 maps to 443 and ordinal 1 to 80. Any other ordinal raises an AssertionError
        // that names the scheme.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new AssertionError(LogHelper.describe(scheme).concat(" not handled"));
            }
            port = 80;
        } else {
            port = 443;
        }
        return port;
    }

    public Set getLibraries() {
        // The lock is held only while wrapping. The returned view stays live, so it reflects later
        // additions, and iterating it is not covered by this lock.
        synchronized ((HashSet) payload) {
            return Collections.unmodifiableSet((HashSet) payload);
        }
    }

    /**
     * Kind 2 closes the ErrorInfo; other kinds only log. Anything close throws is rethrown
     * unwrapped, checked exceptions included.
     */
    @Override
    public void onFailure(Throwable throwable) {
        try {
            switch (kind) {
                case 2:
                    ((ErrorInfo) payload).close();
                    return;
                default:
                    LogUtil.error("SurfaceProcessorNode", "Downstream node failed to provide Surface.", throwable);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public boolean hasAnnotation(Class type) {
        HashMap map = (HashMap) payload;
        if (map == null) {
            return false;
        }
        return map.containsKey(type);
    }

    /**
     * OkHttp calls this on a background thread, so kinds 5, 6 and 7 post their UI work through
     * runOnUiThread.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        switch (kind) {
            case 5:
                {
                    Log.e("TAG_PoolMemberDetails", "Update photo API failed", e);
                    DispatchRunnable runnable = new DispatchRunnable(18, this);
                    ((PoolMemberDetailsActivity) payload).runOnUiThread(runnable);
                    return;
                }
            case 6:
                {
                    DirectoryShimmerRunnable runnable = new DirectoryShimmerRunnable(this, 1);
                    ((OwnerPortalDirectoryListActivity) payload).runOnUiThread(runnable);
                    return;
                }
            case 7:
                {
                    OwnerImageShimmerRunnable runnable = new OwnerImageShimmerRunnable(this, 1);
                    ((OwnerPortalProfileActivity) payload).runOnUiThread(runnable);
                    return;
                }
            case 28:
                {
                    Log.d("Blackstone", "onFailure " + e.getMessage());
                    ((BlackstoneOfficeActivity) payload).showError("Failed to authenticate.");
                    return;
                }
            default:
                e0_2.x(e, new StringBuilder("checkForAppUpdate failed: "), "OwnerPortal");
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        switch (kind) {
            case 5:
                {
                    // An absent body leaves the message empty rather than null.
                    String message = "";
                    if (response.body() != null) {
                        message = response.body().string();
                    }
                    Log.d("TAG_PoolMemberDetails", "Update photo response (" + response.code() + "): " + message);
                    boolean success = false;
                    try {
                        // only the first of back-to-back JSON objects is parsed
                        int indexOf = message.indexOf("}{");
                        // For example, {"a":1}{"b":2} has "}{" at index 6, so substring(0, 7)
                        // keeps {"a":1}. A match at index 0 is not cut.
                        String json = indexOf > 0 ? message.substring(0, indexOf + 1) : message;
                        JSONObject object = new JSONObject(json);
                        // Success is accepted as either integer success 1 or boolean Success true.
                        if (object.optInt("success", 0) == 1 || object.optBoolean("Success", false)) {
                            success = true;
                        }
                        // The server message replaces the raw body even on success. The default
                        // text applies only when the key is absent.
                        message = object.optString("message", "Failed to update photo");
                    } catch (JSONException e) {
                        Log.e("TAG_PoolMemberDetails", "Update photo parse error", e);
                        // On a parse failure the raw body is shown, unless it is empty.
                        if (TextUtils.isEmpty(message)) {
                            message = "Failed to update photo";
                        }
                    }
                    MessageRunnable runnable = new MessageRunnable(1, this, message, success);
                    ((PoolMemberDetailsActivity) payload).runOnUiThread(runnable);
                    return;
                }
            case 6:
                {
                    // The shimmer runnable is posted before the body is read, so it runs even when
                    // parsing fails or returns early.
                    DirectoryShimmerRunnable runnable = new DirectoryShimmerRunnable(this, 0);
                    OwnerPortalDirectoryListActivity activity = (OwnerPortalDirectoryListActivity) payload;
                    activity.runOnUiThread(runnable);
                    try {
                        ResponseBody body = response.body();
                        Objects.requireNonNull(body);
                        String json = body.string();
                        Log.d("OwnerPortalDirectory", "apiGetPortalOwnerDirectory: " + json);
                        JSONObject object;
                        try {
                            object = new JSONObject(json);
                        } catch (JSONException e) {
                            Log.e("OwnerPortalDirectory", "Error response: " + e.getMessage());
                            return;
                        }
                        // optInt yields 0 when the key is missing, so anything but 1 logs out and
                        // returns to the home screen.
                        if (object.optInt("success") != 1) {
                            activity.sessionManager.logout();
                            activity.startActivity(new Intent(activity.getApplicationContext(), HomeViewActivity.class));
                            activity.finish();
                        } else {
                            JSONArray array = object.optJSONArray("list");
                            activity.runOnUiThread(new ResponseHandlerRunnable(this, array, 1));
                        }
                    } catch (NullPointerException e) {}
                    return;
                }
            case 7:
                {
                    int code = response.code();
                    OwnerPortalProfileActivity activity = (OwnerPortalProfileActivity) payload;
                    // This status code bypasses body parsing entirely.
                    if (code == 419) {
                        activity.runOnUiThread(new DispatchRunnable(20, this));
                    } else {
                        activity.runOnUiThread(new OwnerImageShimmerRunnable(this, 0));
                        try {
                            ResponseBody body = response.body();
                            Objects.requireNonNull(body);
                            String json = body.string();
                            Log.d("OwnerPortalProfile", "apiGetPortalOwnerDetails: " + json);
                            JSONObject object;
                            try {
                                object = new JSONObject(json);
                            } catch (JSONException e) {
                                Log.e("OwnerPortalProfile", "Error response: " + e.getMessage());
                                return;
                            }
                            if (object.optInt("success") != 1) {
                                activity.sessionManager.logout();
                                activity.startActivity(new Intent(activity.getApplicationContext(),
                                        HomeViewActivity.class));
                                activity.finish();
                            } else {
                                JSONObject owner = object.optJSONObject("Owner");
                                activity.runOnUiThread(new ResponseHandlerRunnable(this, owner, 5));
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            case 28:
                {
                    BlackstoneOfficeActivity activity = (BlackstoneOfficeActivity) payload;
                    String json = response.body().string();
                    String message = null;
                    boolean failed = true;
                    try {
                        JSONObject object = new JSONObject(json);
                        // equals(1) matches only an Integer 1. A string "1" or a missing key leads
                        // to failure, and a missing key throws JSONException through get.
                        if (object.get("success").equals(1)) {
                            BlackstoneApp app = activity.app;
                            String userData = object.toString();
                            // commit writes synchronously, blocking this background thread until
                            // the data is stored.
                            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("user_data", userData)
                                    .commit();
                            activity.app.loadUserData();
                            activity.runOnUiThread(new TaggedTask(13, this));
                            failed = false;
                        } else {
                            if (object.has("message")) {
                                message = object.getString("message");
                            }
                            Log.e("Blackstone", "Request failed");
                        }
                    } catch (JSONException e) {
                        Log.e("Blackstone", "Request error!!!");
                        e.printStackTrace();
                    }
                    if (failed) {
                        // A server-supplied message takes precedence over the generic text.
                        activity.showError(message == null ? "Failed to authenticate." : message);
                    }
                    return;
                }
            default:
                {
                    HomeDashboardView activity = (HomeDashboardView) payload;
                    // Unsuccessful or empty responses are ignored, with no log.
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            JSONObject object = new JSONObject(response.body().string());
                            if (object.optInt("success") != 1) {
                                return;
                            }
                            String versionNumber = object.optString("VersionNumber", "").trim();
                            int remoteVersion = 0;
                            try {
                                // An unparseable number leaves remoteVersion at 0, which never
                                // passes the check below.
                                remoteVersion = Integer.parseInt(versionNumber == null ? "0" : versionNumber.trim());
                            } catch (Exception e) {}
                            // only versions newer than 357 trigger the update prompt
                            if (remoteVersion <= 357) {
                                return;
                            }
                            activity.runOnUiThread(new TaggedValueTask(this, 22, versionNumber));
                        } catch (JSONException e) {
                            e0_2.A(e, new StringBuilder("checkForAppUpdate parse error: "), "OwnerPortal");
                        }
                    }
                    return;
                }
        }
    }

    /**
     * An empty pool yields a fresh object, so callers never get null.
     */
    public PooledObject obtain() {
        PooledObject pooled;
        synchronized ((ArrayDeque) payload) {
            pooled = (PooledObject) ((ArrayDeque) payload).poll();
        }
        return pooled == null ? new PooledObject() : pooled;
    }

    public void recycle(PooledObject pooled) {
        synchronized ((ArrayDeque) payload) {
            // The pool holds at most 10 objects. Extra recycled objects are simply not kept.
            if (((ArrayDeque) payload).size() < 10) {
                ((ArrayDeque) payload).offer(pooled);
            }
            return;
        }
    }

    public Settings parseSettings(JSONObject json) throws JSONException {
        // A missing or non-integer settings_version throws JSONException from getInt.
        int version = json.getInt("settings_version");
        SettingsTransform transform;
        // Only version 3 uses the v3 transform. Every other version logs and falls back to default
        // values.
        if (version != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + version
                    + ". Using default settings values.", null);
            transform = new DefaultSettingsTransform(27);
        } else {
            transform = new SettingsV3Transform(27);
        }
        return transform.buildFromJson((TimeSource) payload, json);
    }

    @Override
    public int size() {
        HashMap map = (HashMap) payload;
        return map == null ? 0 : map.size();
    }

    @Override
    public String toString() {
        // Kind 3 prints the annotation map, or "[null]" when there is none. Other kinds use
        // Object.toString.
        switch (kind) {
            case 3:
                {
                    HashMap map = (HashMap) payload;
                    return map == null ? "[null]" : map.toString();
                }
            default:
                return super.toString();
        }
    }

    public TaggedHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The payload stays null for holders built this way.
     */
    public TaggedHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public TaggedHolder(UploadConfig config) {
        kind = 12;
        Preconditions.checkNotNull(config);
        payload = config;
    }

    public TaggedHolder(Context context) {
        kind = 9;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // a seventh of the (large, if the app requests a large heap) memory class goes to the cache
        int maxSize = (int) (((context.getApplicationInfo().flags & 0x100000) != 0 ? activityManager.getLargeMemoryClass()
                : activityManager.getMemoryClass()) * 1048576L / 7L);
        payload = new MemoryCache(maxSize);
    }

    public TaggedHolder(CharSequence[] labels) {
        kind = 8;
        if (labels == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        }
        // Twelve is the minimum that keeps formatTitle's indices 0 to 11 valid; longer arrays are
        // accepted.
        if (labels.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        }
        payload = labels;
    }

    /**
     * The cast is erased at run time, so a checked Throwable escapes without being declared. The
     * RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
