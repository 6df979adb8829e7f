package app.ui;

import app.async.Completion;
import app.auth.AuthResultListener;
import app.base.ContentDelegate;
import app.bits.BitGrid;
import app.broadcast.LoginHolder;
import app.cache.KeyDigestUpdater;
import app.camera.CameraInfoProvider;
import app.camera.CameraSelectorFactory;
import app.capture.CaptureProcessor;
import app.checkin.TenantErrorRunnable;
import app.checks.NullChecks;
import app.config.ConfigKeys;
import app.consent.ConsentSettings;
import app.consent.ConsentStatus;
import app.core.DispatchRunnable;
import app.core.RequestTarget;
import app.crash.PreferenceTask;
import app.crash.PreferenceWriter;
import app.crash.Waiter;
import app.data.Repository;
import app.detect.PatternNotFoundException;
import app.error.ErrorListener;
import app.errors.ParseException;
import app.events.Event;
import app.events.EventBus;
import app.fetch.FetchRequest;
import app.fetch.RequestFetcher;
import app.fetch.RequestFetcherHolder;
import app.dispatch2.ResultSupplier;
import app.futures.TaskDispatcher;
import app.handlers.UncaughtHandler;
import app.holder.PresenterHolder;
import app.image.Loader;
import app.image.LoaderAdapter;
import app.image.LoaderAdapterImpl;
import app.image.LoaderFactory;
import app.image.MultiLoaderFactory;
import app.image.ResourceIdLoader;
import app.io.ChecksumSource;
import app.listeners.PoolClickListener;
import app.logging.LogHelper;
import app.menu.MenuModel;
import app.menu.MenuPresenterCallback;
import app.presenter.Presenter;
import app.qr.AlignmentMark;
import app.qr.AlignmentScanner;
import app.qr.Point;
import app.result.ResultEntry;
import app.result.ResultListener;
import app.tasks.TaskFuture;
import app.tracking.BitMatrixParser;
import app.util.AlertHelper;
import app.util.AuthenticatorChecks;
import app.util.DeviceChecks;
import app.util.ErrorTextProvider;
import app.util.RestResponseChecker;
import app.work.BackgroundTask;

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

public final class TaskDispatcher2 implements Callback, ResultSupplier, RequestFetcher, ResultCallback, ErrorListener, UncaughtHandler, AuthResultListener, LoaderFactory, LoaderAdapter, KeyDigestUpdater, androidx.lifecycle.B_2, ResultListener, Completion, MenuPresenterCallback {
    public final int kind;
    public final Object target;

    public TaskDispatcher2(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * The null check runs before the wrapper is built, so a null EditText fails with the given
     * message.
     */
    public TaskDispatcher2(EditText editText) {
        this.kind = 10;
        NullChecks.checkNotNull("editText cannot be null", editText);
        this.target = new com.google.android.gms.internal.measurement.P1_2(editText);
    }

    public TaskDispatcher2(int kind) {
        this.kind = kind;
        // Kinds 9, 14, 17 and 22 build their own target. Every other kind builds the configuration
        // object below. Kind 22's 8-byte buffer holds exactly one long for updateDigest.
        switch (kind) {
            case 9:
                this.target = new SimpleDateFormat("d", Locale.getDefault());
                return;
            case 14:
                this.target = new ArrayList(20);
                return;
            case 17:
                this.target = new TaskFuture();
                return;
            case 22:
                this.target = ByteBuffer.allocate(8);
                return;
            default:
                CameraSelectorFactory previous = CameraInfoProvider.getDefault();
                this.target = previous;
                Class targetClass = null;
                try {
                    // An IllegalArgumentException from get is treated the same as an unset key.
                    targetClass = (Class) previous.get(ConfigKeys.TARGET_CLASS);
                } catch (IllegalArgumentException ignored) {
                }
                // The target class is written even when already set to RequestTarget. Any other
                // class fails construction.
                if (targetClass == null || targetClass.equals(RequestTarget.class)) {
                    ((CameraInfoProvider) this.target).put(ConfigKeys.TARGET_CLASS, RequestTarget.class);
                    Object targetId = null;
                    try {
                        targetId = ((CameraInfoProvider) this.target).get(ConfigKeys.TARGET_ID);
                    } catch (IllegalArgumentException ignored) {
                    }
                    // An id is generated only when none exists, so an id already in the
                    // configuration is kept.
                    if (targetId == null) {
                        ((CameraInfoProvider) this.target).put(ConfigKeys.TARGET_ID, RequestTarget.class.getCanonicalName() + "-" + UUID.randomUUID());
                        return;
                    }
                    return;
                }
                throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
        }
    }

    /** Skips the given number of bytes while still feeding them into the checksum. */
    public static void skip(TaskDispatcher2 dispatcher, int count) {
        ChecksumSource reader = (ChecksumSource) dispatcher.target;
        int buffered = reader.limit - reader.pos;
        CRC32 crc32 = reader.crc;
        int remaining = count;
        if (buffered > 0) {
            int min = Math.min(buffered, count);
            crc32.update(reader.buffer, reader.pos, min);
            reader.pos += min;
            remaining = count - min;
        }
        if (remaining > 0) {
            byte[] chunk = new byte[512];
            int done = 0;
            while (done < remaining) {
                int size = Math.min(remaining - done, 512);
                reader.source.read(chunk, 0, size);
                crc32.update(chunk, 0, size);
                done += size;
            }
        }
        reader.totalRead += count;
    }

    public static TaskDispatcher2 fromString(String str) {
        ConsentStatus consentStatus;
        // Only a single character is parsed. Null, empty and longer strings all map to
        // UNINITIALIZED.
        if (TextUtils.isEmpty(str) || str.length() > 1) {
            consentStatus = ConsentStatus.UNINITIALIZED;
        } else {
            consentStatus = ConsentSettings.statusOf(str.charAt(0));
        }
        return new TaskDispatcher2(13, consentStatus);
    }

    @Override
    public void showMessage(String msg) {
        int flag = PoolListView.DEFAULT_FLAG;
        AlertHelper.show((PoolListView) this.target, msg, new PoolClickListener((PoolListView) this.target, 1),
                new PoolClickListener((PoolListView) this.target, 2));
    }

    @Override
    public void showError(String error) {
        Log.e("TAG", "Error: " + error);
        int flag = PoolListView.DEFAULT_FLAG;
        PoolListView poolListView = (PoolListView) this.target;
        // Loading is cleared before members are reloaded.
        poolListView.setLoading(false);
        poolListView.loadMembers();
    }

    @Override
    public Object createEnumMap() {
        Type type = (Type) this.target;
        // The type must be parameterized and have a Class as its first argument. Raw types and
        // type variables throw ParseException with code 3.
        if (type instanceof ParameterizedType) {
            Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (keyType instanceof Class) {
                return new EnumMap((Class) keyType);
            }
            throw new ParseException("Invalid EnumMap type: " + type.toString(), 3);
        }
        throw new ParseException("Invalid EnumMap type: " + type.toString(), 3);
    }

    @Override
    public void onDone() {
        ((Completion) ((BitMatrixParser) this.target).callback).onDone();
    }

    @Override
    public void dispatchEvent(Event event) {
        ((EventBus) ((BitMatrixParser) this.target).events).post(event);
    }

    @Override
    public void onResult(Object obj) {
        ((Runnable) this.target).run();
    }

    @Override
    public void onPanelClosed(MenuModel menu, boolean allMenusAreClosing) {
        ((ContentDelegate) this.target).openMenu(menu);
    }

    @Override
    public void setLoading(boolean loading) {
        int flag = PoolListView.DEFAULT_FLAG;
        ((PoolListView) this.target).setLoading(loading);
    }

    @Override
    public Object createPresenter() {
        PresenterHolder presenterHolder = (PresenterHolder) this.target;
        return new Presenter((Repository) presenterHolder.repository, (BitMatrixParser) presenterHolder.parser);
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createDataFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.m_2(1, uri, (ContentResolver) this.target);
    }

    @Override
    public void f0(Object obj) {
        switch (this.kind) {
            case 24: {
                androidx.biometric.e_2 errorData = (androidx.biometric.e_2) obj;
                if (errorData != null) {
                    androidx.biometric.m_2 fragment = (androidx.biometric.m_2) this.target;
                    int errorCode = errorData.a;
                    // Codes outside the listed set are treated as 8 from here on, including for
                    // message lookup.
                    switch (errorCode) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            break;
                        default:
                            errorCode = 8;
                            break;
                    }
                    Context context = fragment.n();
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Below API 29, codes 7 and 9 take the c0 path only when the device is secured
                    // and credentials are allowed. Without these conditions they fall through to
                    // normal error handling.
                    if (sdkInt < 29 && (errorCode == 7 || errorCode == 9) && context != null && DeviceChecks.isDeviceSecured(context)
                            && AuthenticatorChecks.isCredentialAllowed(fragment.Z0.c())) {
                        fragment.c0();
                    } else if (fragment.b0()) {
                        CharSequence message = errorData.b;
                        if (message == null) {
                            message = ErrorTextProvider.getErrorText(fragment.n(), errorCode);
                        }
                        // Code 5 never posts a delayed message. It reports through e0 only when
                        // Z0.l is 0 or 3, then calls Y.
                        if (errorCode != 5) {
                            if (fragment.Z0.w) {
                                fragment.d0(errorCode, message);
                            } else {
                                fragment.g0(message);
                                Handler handler = fragment.Y0;
                                TaskDispatcher errorTask = new TaskDispatcher(fragment, errorCode, message, 2);
                                Context fragmentContext = fragment.n();
                                // Listed device models get the error without delay on API 28
                                int delay = 2000;
                                if (fragmentContext != null) {
                                    String model = Build.MODEL;
                                    if (sdkInt == 28 && model != null) {
                                        String[] modelPrefixes = fragmentContext.getResources().getStringArray(2130903044);
                                        for (String prefix : modelPrefixes) {
                                            if (model.startsWith(prefix)) {
                                                delay = 0;
                                                break;
                                            }
                                        }
                                    }
                                }
                                handler.postDelayed(errorTask, delay);
                            }
                            // Once w is set, later errors skip the delayed path and go straight to
                            // d0.
                            fragment.Z0.w = true;
                        } else {
                            int state = fragment.Z0.l;
                            if (state == 0 || state == 3) {
                                fragment.e0(errorCode, message);
                            }
                            fragment.Y();
                        }
                    } else {
                        CharSequence fallbackMessage = errorData.b;
                        if (fallbackMessage == null) {
                            fallbackMessage = fragment.r(2131951707) + " " + errorCode;
                        }
                        fragment.d0(errorCode, fallbackMessage);
                    }
                    // Every non-null error ends with this call. A null error does nothing.
                    fragment.Z0.e(null);
                    return;
                }
                return;
            }
            default: {
                CharSequence text = (CharSequence) obj;
                androidx.biometric.z_2 dialog = (androidx.biometric.z_2) this.target;
                Handler handler = dialog.o1;
                BackgroundTask resetTask = dialog.p1;
                // Removing the pending reset first ensures only one is queued. The text then stays
                // for 2000 ms after the latest call.
                handler.removeCallbacks(resetTask);
                TextView textView = dialog.u1;
                if (textView != null) {
                    textView.setText(text);
                }
                dialog.o1.postDelayed(resetTask, 2000L);
                return;
            }
        }
    }

    @Override
    public boolean onMenuOpened(MenuModel menu) {
        // The menu event goes to the window callback only when one is set. True is returned either
        // way.
        Window.Callback callback = ((ContentDelegate) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public Loader createLoader(MultiLoaderFactory multiLoaderFactory) {
        switch (this.kind) {
            // Only kind 19 expects Resources as its target. Other kinds wrap this object itself.
            case 19:
                return new ResourceIdLoader((Resources) this.target, multiLoaderFactory.build(Uri.class, InputStream.class));
            default:
                return new LoaderAdapterImpl(this);
        }
    }

    @Override
    public Object fetchRequest(FetchRequest fetchRequest) {
        return ((RequestFetcherHolder) this.target).requests.fetch(fetchRequest);
    }

    /**
     * Each symmetric measurement spans the 7-module width of a QR finder pattern. With runs of 70
     * and 72 pixels, the module size is 142/14 ≈ 10.1. A single NaN run falls back to the other
     * one divided by 7. If both are NaN, the result is NaN.
     */
    public float calculateModuleSize(Point from, Point to) {
        float measureSymmetric = measureSymmetric((int) from.x, (int) from.y, (int) to.x, (int) to.y);
        float measureSymmetric2 = measureSymmetric((int) to.x, (int) to.y, (int) from.x, (int) from.y);
        if (Float.isNaN(measureSymmetric)) {
            return measureSymmetric2 / 7.0f;
        }
        return Float.isNaN(measureSymmetric2) ? measureSymmetric / 7.0f : (measureSymmetric + measureSymmetric2) / 14.0f;
    }

    /**
     * This searches a window of allowance × moduleSize pixels around the estimated centre, clamped
     * to the grid. For example, a module size of 4 with allowance 4 gives a range of 16, so
     * estimatedX 10 yields left 0 and width 26. A window narrower or shorter than 3 modules throws
     * NOT_FOUND without scanning.
     */
    public AlignmentMark findAlignment(float moduleSize, float allowance, int estimatedX, int estimatedY) throws PatternNotFoundException {
        int range = (int) (allowance * moduleSize);
        int left = Math.max(0, estimatedX - range);
        int width = Math.min(((BitGrid) this.target).width - 1, estimatedX + range) - left;
        if (((float) width) >= moduleSize * 3.0f) {
            int top = Math.max(0, estimatedY - range);
            int height = Math.min(((BitGrid) this.target).height - 1, estimatedY + range) - top;
            if (((float) height) >= moduleSize * 3.0f) {
                AlignmentScanner scanner = new AlignmentScanner((BitGrid) this.target, left, top, width, height, moduleSize);
                int scanWidth = scanner.width;
                int startX = scanner.startX;
                int maxX = scanWidth + startX;
                int startY = scanner.startY;
                int scanHeight = scanner.height;
                int middleY = (scanHeight / 2) + startY;
                int[] stateCount = new int[3];
                for (int row = 0; row < scanHeight; row++) {
                    // Alternate rows above and below the middle
                    int offset = ((row + 1) / 2) * ((row & 1) == 0 ? 1 : -1);
                    // For rows 0, 1, 2, 3, 4 the offsets are 0, -1, +1, -2, +2. This fans out from
                    // the middle so rows near the estimate are tried first.
                    int y = middleY + offset;
                    stateCount[0] = 0;
                    stateCount[1] = 0;
                    stateCount[2] = 0;
                    int x = startX;
                    // Leading white pixels are skipped, so every count starts on a black run.
                    while (x < maxX && !scanner.image.get(x, y)) {
                        x++;
                    }
                    int currentState = 0;
                    while (x < maxX) {
                        if (scanner.image.get(x, y)) {
                            if (currentState == 1) {
                                stateCount[1] = stateCount[1] + 1;
                            } else if (currentState == 2) {
                                if (scanner.matchesRatio(stateCount)) {
                                    AlignmentMark confirmed = scanner.checkCandidate(y, x, stateCount);
                                    if (confirmed != null) {
                                        return confirmed;
                                    }
                                }
                                // After a failed check, the last black run becomes the first run
                                // of the next candidate. This way overlapping patterns on the same
                                // row are not missed.
                                stateCount[0] = stateCount[2];
                                stateCount[1] = 1;
                                stateCount[2] = 0;
                                currentState = 1;
                            } else {
                                currentState++;
                                stateCount[currentState] = stateCount[currentState] + 1;
                            }
                        } else {
                            if (currentState == 1) {
                                currentState++;
                            }
                            stateCount[currentState] = stateCount[currentState] + 1;
                        }
                        x++;
                    }
                    // A run that reaches the right edge of the window is still checked, using maxX
                    // as its end.
                    if (scanner.matchesRatio(stateCount)) {
                        AlignmentMark confirmed = scanner.checkCandidate(y, maxX, stateCount);
                        if (confirmed != null) {
                            return confirmed;
                        }
                    }
                }
                // If no candidate was confirmed, the first one recorded by the scanner is used as
                // a weaker fallback.
                if (!scanner.candidates.isEmpty()) {
                    return (AlignmentMark) scanner.candidates.get(0);
                }
                throw PatternNotFoundException.NOT_FOUND;
            }
            throw PatternNotFoundException.NOT_FOUND;
        }
        throw PatternNotFoundException.NOT_FOUND;
    }

    public void uncaughtException(CaptureProcessor captureProcessor, Thread thread, Throwable throwable) {
        PreferenceWriter preferenceWriter = (PreferenceWriter) this.target;
        // Locking the writer means concurrent uncaught exceptions are handled one at a time.
        synchronized (preferenceWriter) {
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            // 3 is Log.DEBUG, so this message appears only when debug logging is enabled for the
            // tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, (Throwable) null);
            }
            TaskFuture task = preferenceWriter.tasks.worker.submit(new PreferenceTask(preferenceWriter, System.currentTimeMillis(), throwable, thread, captureProcessor));
            try {
                // This blocks the crashing thread until the report task finishes or the wait times
                // out. Both failures are only logged.
                Waiter.await(task);
            } catch (TimeoutException timeout) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", (Throwable) null);
            } catch (Exception exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", exception);
            }
        }
    }

    @Override
    public void onIgnoredError(Throwable throwable) {
    }

    public int readByte() {
        int value;
        ChecksumSource reader = (ChecksumSource) this.target;
        int limit = reader.limit;
        int pos = reader.pos;
        if (limit - pos > 0) {
            int next = pos + 1;
            // Masking with 255 keeps the value in 0..255. Both paths update the CRC and totalRead,
            // so checksums match whether or not the byte was buffered.
            value = reader.buffer[pos] & 255;
            reader.pos = next;
        } else {
            value = reader.source.readByte();
        }
        reader.crc.update(value);
        reader.totalRead++;
        return value;
    }

    @Override
    public void onError(Throwable throwable) {
        ((Completion) ((BitMatrixParser) this.target).callback).onError(throwable);
    }

    /**
     * Kind selects the target activity: 0, 3, 7, and any other value for the login screen. Kind 7
     * only logs the failure.
     */
    @Override
    public void onFailure(Call call, IOException exception) {
        switch (this.kind) {
            case 0:
                PoolPassRequestActivity poolPassRequestActivity = (PoolPassRequestActivity) this.target;
                poolPassRequestActivity.runOnUiThread(new PoolPassDismissRunnable(this, 0));
                return;
            case 3:
                int flag = PoolCheckInTenantListActivity.DEFAULT_FLAG;
                PoolCheckInTenantListActivity poolCheckInTenantListActivity = (PoolCheckInTenantListActivity) this.target;
                poolCheckInTenantListActivity.runOnUiThread(new DispatchRunnable(7, poolCheckInTenantListActivity));
                poolCheckInTenantListActivity.runOnUiThread(new TenantErrorRunnable(this, 0));
                return;
            case 7:
                exception.printStackTrace();
                return;
            default:
                OwnerPortalLoginActivity ownerPortalLoginActivity = (OwnerPortalLoginActivity) this.target;
                ownerPortalLoginActivity.runOnUiThread(new LoginScrollRunnable(this, 1));
                return;
        }
    }

    /**
     * OkHttp calls this off the main thread, which is why view updates go through runOnUiThread.
     * The response body can be read only once, so each branch reads it a single time into a
     * string.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        switch (this.kind) {
            case 0: {
                PoolPassRequestActivity poolPassRequestActivity = (PoolPassRequestActivity) this.target;
                poolPassRequestActivity.runOnUiThread(new PoolPassDismissRunnable(this, 1));
                String formAlertBody = response.body().string();
                if (formAlertBody == null) {
                    Log.e("PoolPassRequestActivity", "No response");
                    Map map = PoolPassRequestActivity.requestData;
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
                // A parse failure, a non-success result or a missing Message all end in refreshUi
                // below.
                if (formAlert != null) {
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
                Map map2 = PoolPassRequestActivity.requestData;
                poolPassRequestActivity.refreshUi();
                return;
            }
            case 3: {
                int flag = PoolCheckInTenantListActivity.DEFAULT_FLAG;
                PoolCheckInTenantListActivity poolCheckInTenantListActivity = (PoolCheckInTenantListActivity) this.target;
                poolCheckInTenantListActivity.runOnUiThread(new DispatchRunnable(7, poolCheckInTenantListActivity));
                String statusBody = response.body().string();
                LogHelper.info("Success: ", statusBody, "PollCheckInPoolStatus");
                try {
                    // A missing "success" key reads as 0 and is treated as an error. Malformed
                    // JSON posts a different error runnable (argument 1 instead of 2).
                    if (new JSONObject(statusBody).optInt("success") != 1) {
                        Log.e("PollCheckInPoolStatus", "Error");
                        poolCheckInTenantListActivity.runOnUiThread(new TenantErrorRunnable(this, 2));
                        return;
                    }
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
                    Objects.requireNonNull(body);
                    String ownerBody = body.string();
                    Log.d("OwnerPortal", "apiGetPortalOwnerDetails: " + ownerBody);
                    JSONObject ownerDetails = null;
                    try {
                        ownerDetails = new JSONObject(ownerBody);
                    } catch (JSONException exception) {
                        Log.e("OwnerPortal", "Error response: " + exception.getMessage());
                    }
                    if (ownerDetails == null) {
                        return;
                    }
                    // Any value other than 1 clears the session and starts HomeViewActivity with
                    // request code 2. Malformed JSON returns without any UI change.
                    if (ownerDetails.optInt("success") != 1) {
                        OwnerPortalActivity ownerPortalActivity = (OwnerPortalActivity) this.target;
                        ownerPortalActivity.sessionManager.clearSession();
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
                    // Only a success value of 1 produces a UI update. Any other value is dropped
                    // silently.
                    if (unitDetails.optInt("success") == 1) {
                        ownerPortalLoginActivity.runOnUiThread(new ResponseHandlerRunnable(this, unitDetails, 4));
                    }
                } catch (NullPointerException exception) {
                    exception.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public void onResultDelivered(Object obj) {
        ResultEntry activityResult = (ResultEntry) obj;
        androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.target;
        // Requests are taken oldest first, so results must arrive in the order the activities were
        // started.
        androidx.fragment.app.H_2 request = (androidx.fragment.app.H_2) fragmentManager.C.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        LoginHolder loginHolder = fragmentManager.c;
        String who = request.X;
        androidx.fragment.app.u_2 fragment = loginHolder.lookup(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        // Results for a removed fragment are dropped with the warning above rather than delivered.
        fragment.z(request.Y, activityResult.resultCode, activityResult.data);
    }

    @Override
    public void updateDigest(byte[] keyBytes, Object obj, MessageDigest digest) {
        Long value = (Long) obj;
        digest.update(keyBytes);
        // The 8-byte buffer is shared, so the lock keeps concurrent callers from mixing their
        // longs. The position is reset before each putLong, or a second call would overflow the
        // buffer. ByteBuffer.position(int) is called through Buffer so the call links on runtimes
        // older than Java 9.
        synchronized ((ByteBuffer) this.target) {
            ((Buffer) (ByteBuffer) this.target).position(0);
            digest.update(((ByteBuffer) this.target).putLong(value.longValue()).array());
        }
    }

    /**
     * Little-endian. Java evaluates the left operand first, so the first byte read is the low
     * byte. For example, 0x34 then 0x12 gives 0x1234.
     */
    public int readShort() {
        return readByte() | (readByte() << 8);
    }

    /**
     * This counts bytes still buffered plus what the source reports. It does not include bytes
     * already consumed.
     */
    public int available() {
        ChecksumSource reader = (ChecksumSource) this.target;
        return (reader.limit - reader.pos) + reader.source.available;
    }

    /**
     * This walks a Bresenham line from (fromX, fromY) and returns the length of a
     * black-white-black run. The start pixel is assumed black. It returns NaN when the walk ends
     * before reaching the second black run.
     */
    public float measureLine(int fromX, int fromY, int toX, int toY) {
        // Walk along the major axis; swap coordinates when the line is steep
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int startX;
        int startY;
        int endX;
        int endY;
        // When the line is steep, x and y are swapped so the loop always steps one pixel per
        // iteration along the longer axis. realX and realY swap them back for pixel lookups.
        if (steep) {
            startX = fromY;
            startY = fromX;
            endX = toY;
            endY = toX;
        } else {
            startX = fromX;
            startY = fromY;
            endX = toX;
            endY = toY;
        }
        int dx = Math.abs(endX - startX);
        int deltaY = endY - startY;
        int dy = Math.abs(deltaY);
        // Starting the error at -dx/2 rounds the minor coordinate to the nearest pixel instead of
        // biasing it to one side.
        int error = -dx / 2;
        int xStep = startX < endX ? 1 : -1;
        int yStep = startY < endY ? 1 : -1;
        int xLimit = endX + xStep;
        int y = startY;
        int state = 0;
        for (int x = startX; x != xLimit; x += xStep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            // state goes from 0 to 1 on the first white pixel and from 1 to 2 on the next black
            // pixel. On the white pixel after that, the distance walked so far is the result.
            if ((state == 1) == ((BitGrid) this.target).get(realX, realY)) {
                if (state == 2) {
                    int diffX = x - startX;
                    int diffY = y - startY;
                    return (float) Math.sqrt(diffY * diffY + diffX * diffX);
                }
                state++;
            }
            error += dy;
            if (error > 0) {
                // y never moves past endY. The walk stops there instead.
                if (y == endY) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
        }
        // If the line ends while still inside the second black run, the length is taken one step
        // past the end on the major axis, using the full minor-axis change.
        if (state == 2) {
            int diffX = xLimit - startX;
            return (float) Math.sqrt(deltaY * deltaY + diffX * diffX);
        }
        return Float.NaN;
    }

    public float measureSymmetric(int fromX, int fromY, int toX, int toY) {
        float measureLine = measureLine(fromX, fromY, toX, toY);
        int otherToX = fromX - (toX - fromX);
        BitGrid bitGrid = (BitGrid) this.target;
        int otherToY = 0;
        float scale;
        // A mirror point left of the grid is pulled in to x = 0, and the y offset shrinks by the
        // same factor.
        if (otherToX < 0) {
            scale = ((float) fromX) / (fromX - otherToX);
            otherToX = 0;
        } else {
            int width = bitGrid.width;
            if (otherToX >= width) {
                scale = ((float) (width - 1 - fromX)) / (otherToX - fromX);
                otherToX = width - 1;
            } else {
                scale = 1.0f;
            }
        }
        float startY = fromY;
        int projectedY = (int) (startY - (toY - fromY) * scale);
        float scaleY;
        // If the projected y falls above the grid, otherToY stays 0, and scaleY then shortens the
        // x offset instead.
        if (projectedY < 0) {
            scaleY = startY / (fromY - projectedY);
        } else {
            int height = bitGrid.height;
            if (projectedY >= height) {
                scaleY = ((float) (height - 1 - fromY)) / (projectedY - fromY);
                otherToY = height - 1;
            } else {
                otherToY = projectedY;
                // This measures the run in both directions from the start pixel and adds the two.
                // The opposite end is the mirror of the target point and is clamped to the grid by
                // shrinking the vector. For example, from (10,10) towards (30,20) the mirror x is
                // -10, so scale is 10/20 = 0.5 and the second line runs to (0,5). The start pixel
                // is counted in both runs, so 1 is subtracted.
                scaleY = 1.0f;
            }
        }
        return (measureLine + measureLine(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), otherToY)) - 1.0f;
    }
}
