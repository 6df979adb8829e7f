package app.ui;

import app.DispatchTask;
import app.PayloadTask;
import app.ResultBuilder;
import app.api.CameraInfoProvider;
import app.api.CameraRegistry;
import app.api.CameraSelectorFactory;
import app.api.ConfigBuilder;
import app.api.ConfigOption;
import app.api.ImageCaptureConfig;
import app.api.ImageOutputConfig;
import app.api.MutableConfig;
import app.api.ResolutionConfig;
import app.api.UseCaseConfig;
import app.calendar.LabelFormatter;
import app.chat.feedback.AnalysisSettings;
import app.chat.feedback.FeedbackListener;
import app.check.Checks;
import app.checkin.AgentListErrorRunnable;
import app.concurrent.ListFuture;
import app.disposable.Subscription;
import app.face.ModuleLoader;
import app.future.Completer;
import app.future.FutureResolver;
import app.inject.Component;
import app.inject.Key;
import app.inject.Lookup;
import app.insets.InsetsListener;
import app.insets.WindowInsetsState;
import app.loader.AssetFetcherFactory;
import app.loader.AssetLoader;
import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.ResolverLoader;
import app.loader.UriFetcherFactory;
import app.logging.AppLogger;
import app.measurement.AppMeasurementImpl;
import app.measurement.LogConfig;
import app.options.IoOptions;
import app.options.TargetOptions;
import app.post.DeferredTask;
import app.reactive.ForwardingObserver;
import app.sheet.InsetsCallback;
import app.sheet.SheetDialog;
import app.stream.StreamObserver;
import app.subscription.SubscriptionHelper;
import app.supply.ValueSupplier;
import app.tasks.CompletionHandler;
import app.tasks.ResultHandler;
import app.transcode.IdentityTranscoder;
import app.transcode.Transcoder;
import app.transcode.TranscoderEntry;
import app.util.RestResponseChecker;
import app.util.ThreadPools;
import app.widget.ChildCallback;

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
import com.google.android.gms.internal.mlkit_vision_face_bundled.A7_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.w7_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.y7_2;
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

public final class TaskDispatcher implements Callback, ConfigBuilder, Lookup, StreamObserver, FutureResolver,
    CompletionHandler, ResultHandler, FeedbackListener, LoaderFactory, AssetFetcherFactory, UriFetcherFactory,
    LabelFormatter, InsetsListener, com.bumptech.glide.manager.m_2, ValueSupplier, ChildCallback {
    /**
     * Which object target holds depends on type, and every method casts it to the class it
     * expects. Calling a method meant for another type fails with a ClassCastException.
     */
    public int type;
    public Object target;

    /**
     * Type 10 starts a counter at 0, type 11 leaves target null, type 18 starts a map and type 26
     * starts a list. Any other value goes through initConfig, which resets type to 1, so the
     * number passed in is not kept.
     */
    public TaskDispatcher(int i10) {
        this.type = i10;
        if (i10 == 10) {
            this.target = new AtomicLong();
        } else if (i10 == 11) {
            return;
        } else if (i10 == 18) {
            this.target = new HashMap();
        } else if (i10 != 26) {
            initConfig(CameraInfoProvider.create());
        } else {
            this.target = new ArrayList();
        }
    }

    private void onIgnoredFailure(Call call, IOException iOException) {
    }

    public TaskDispatcher(int i10, Object obj) {
        this.type = i10;
        this.target = obj;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 buildAssetFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.j_2(assetManager, str, 1);
    }

    @Override
    public MutableConfig getMutableConfig() {
        return (CameraInfoProvider) this.target;
    }

    @Override
    public UseCaseConfig getUseCaseConfig() {
        return new ResolutionConfig(CameraSelectorFactory.copyOf((CameraInfoProvider) this.target));
    }

    @Override
    public void onComplete() {
        ((ForwardingObserver) this.target).downstream.onComplete();
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        SubscriptionHelper.attach((ForwardingObserver) this.target, subscription);
    }

    public TaskDispatcher(CameraInfoProvider cameraInfoProvider) {
        initConfig(cameraInfoProvider);
    }

    // Shared by the options constructor and the default case of the int constructor.
    private void initConfig(CameraInfoProvider cameraInfoProvider) {
        this.type = 1;
        this.target = cameraInfoProvider;
        Object obj;
        try {
            obj = cameraInfoProvider.retrieveOption(TargetOptions.OPTION_TARGET_CLASS);
        } catch (IllegalArgumentException e10) {
            obj = null;
        }
        Class cls2 = (Class) obj;
        if (cls2 != null && !cls2.equals(ResultBuilder.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls2);
        }
        ((CameraInfoProvider) this.target).insertOption(TargetOptions.OPTION_TARGET_CLASS, ResultBuilder.class);
        CameraInfoProvider cameraInfoProvider2 = (CameraInfoProvider) this.target;
        Object obj2;
        try {
            obj2 = cameraInfoProvider2.retrieveOption(TargetOptions.OPTION_TARGET_NAME);
        } catch (IllegalArgumentException e11) {
            obj2 = null;
        }
        if (obj2 == null) {
            String name = ResultBuilder.class.getCanonicalName() + "-" + UUID.randomUUID();
            ((CameraInfoProvider) this.target).insertOption(TargetOptions.OPTION_TARGET_NAME, name);
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.type) {
            // Type 15 ignores the value and only signals that it is done.
            case 15:
                ((AnalysisSettings) ((TaskCompletionSource) this.target).owner).listener.onDone();
                break;
            default:
                ((ForwardingObserver) this.target).downstream.accept(obj);
                break;
        }
    }

    @Override
    public CharSequence getLabel(int i10) {
        // Index is one-based. 1 to 7 map to elements 0 to 6, and 0 or 8 throws
        // ArrayIndexOutOfBoundsException.
        return ((CharSequence[]) this.target)[i10 - 1];
    }

    @Override
    public final void increment() {
        ((AtomicLong) this.target).getAndAdd(1L);
    }

    @Override
    public com.bumptech.glide.load.data.e_2 buildUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 0);
    }

    /**
     * Input format is written before the options are copied into the ResolutionConfig, so the copy
     * already holds it. Aspect ratio comes from the target size. For example, a 640x480 size gives
     * the rational 640/480, which is 4:3. The executor and flash-mode checks run after the builder
     * is made, so a bad value throws and no builder is returned.
     */
    public final ResultBuilder build() {
        CameraInfoProvider cameraInfoProvider = (CameraInfoProvider) this.target;
        ConfigOption hVar = ResolutionConfig.OPTION_BUFFER_FORMAT;
        Object obj;
        try {
            obj = cameraInfoProvider.retrieveOption(hVar);
        } catch (IllegalArgumentException e10) {
            obj = null;
        }
        Integer num2 = (Integer) obj;
        if (num2 != null) {
            cameraInfoProvider.insertOption(ImageCaptureConfig.OPTION_INPUT_FORMAT, num2);
        } else {
            cameraInfoProvider.insertOption(ImageCaptureConfig.OPTION_INPUT_FORMAT, 256);
        }
        ResolutionConfig resolutionConfig = new ResolutionConfig(CameraSelectorFactory.copyOf(cameraInfoProvider));
        CameraRegistry.validate(resolutionConfig);
        ResultBuilder resultBuilder = new ResultBuilder(resolutionConfig);
        ConfigOption hVar2 = ImageOutputConfig.OPTION_TARGET_SIZE;
        Object obj4;
        try {
            obj4 = cameraInfoProvider.retrieveOption(hVar2);
        } catch (IllegalArgumentException e11) {
            obj4 = null;
        }
        Size size = (Size) obj4;
        if (size != null) {
            resultBuilder.aspectRatio = new Rational(size.getWidth(), size.getHeight());
        }
        ConfigOption hVar3 = IoOptions.OPTION_IO_EXECUTOR;
        Object obj3 = ThreadPools.ioExecutor();
        try {
            obj3 = cameraInfoProvider.retrieveOption(hVar3);
        } catch (IllegalArgumentException e12) {
            // keep the default executor
        }
        Checks.checkNotNull("The IO executor can't be null", (Executor) obj3);
        ConfigOption hVar4 = ResolutionConfig.OPTION_FLASH_MODE;
        // containsKey is used instead of retrieveOption so that a flash mode set explicitly to
        // null is still found and rejected. Only 0, 1 and 2 pass.
        boolean containsKey = cameraInfoProvider.options.containsKey(hVar4);
        if (containsKey) {
            Integer num3 = (Integer) cameraInfoProvider.retrieveOption(hVar4);
            if (num3 == null || num3.intValue() != 0 && num3.intValue() != 1 && num3.intValue() != 2) {
                throw new IllegalArgumentException("The flash mode is not allowed to set: " + num3);
            }
        }
        return resultBuilder;
    }

    @Override
    public Object get() {
        return this.target;
    }

    @Override
    public Loader createLoader(LoaderRegistry loaderRegistry) {
        switch (this.type) {
            case 17:
                return new AssetLoader((AssetManager) this.target, 0, this);
            default:
                return new ResolverLoader(this);
        }
    }

    @Override
    public Object lookup(Key key) {
        return ((Component) this.target).parent.resolve(key);
    }

    /**
     * The first matching entry in the list wins, so registration order matters. When the target
     * type is already a supertype of the source, the identity transcoder is returned without
     * searching.
     */
    public final synchronized Transcoder findTranscoder(Class cls, Class cls2) {
        if (cls2.isAssignableFrom(cls)) {
            return IdentityTranscoder.INSTANCE;
        }
        Iterator it = ((ArrayList) this.target).iterator();
        while (it.hasNext()) {
            TranscoderEntry entry = (TranscoderEntry) it.next();
            if (entry.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.toClass)) {
                return entry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
    }

    /**
     * Only "1" or a case-insensitive "true" give true. A missing, empty or other value gives
     * false.
     */
    public final boolean getBoolean(String str) {
        String stringValue = getStringValue(str);
        if (!"1".equals(stringValue) && !Boolean.parseBoolean(stringValue)) {
            return false;
        }
        return true;
    }

    public final short getShort(int i10) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // The read uses an absolute offset and does not move the position. With position 0 and
        // limit 10, offset 8 reads the last two bytes and offset 9 returns -1. A stored value of
        // -1 looks the same as an out-of-range read.
        if (byteBuffer.remaining() - i10 >= 2) {
            return byteBuffer.getShort(i10);
        }
        return (short) -1;
    }

    /**
     * Returns null for a missing, empty or non-numeric value. Only the non-numeric case is logged.
     */
    public final Integer getInteger(String str) {
        String stringValue = getStringValue(str);
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        try {
            return Integer.parseInt(stringValue);
        } catch (NumberFormatException unused) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(str) + "(" + stringValue + ") into an int");
            return null;
        }
    }

    public final JSONArray getJsonArray(String str) {
        String stringValue = getStringValue(str);
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        try {
            return new JSONArray(stringValue);
        } catch (JSONException unused) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(str) + ": " + stringValue + ", falling back to default");
            return null;
        }
    }

    @Override
    public InputStream next() {
        // The stream is handed out once and target is cleared, so a second call returns null and
        // the caller owns closing it.
        InputStream inputStream = (InputStream) this.target;
        this.target = null;
        return inputStream;
    }

    /**
     * Lookup order: a literal value wins. Next, the "_loc_key" value is resolved as a string
     * resource in package str. Then "_loc_args" supplies the format arguments. The result is null
     * when there is no key, when the resource is missing, or when the arguments don't cover the
     * format.
     */
    public final String getLocalizedString(Resources resources, String str, String str2) {
        String stringValue = getStringValue(str2);
        if (!TextUtils.isEmpty(stringValue)) {
            return stringValue;
        }
        String stringValue2 = getStringValue(str2 + "_loc_key");
        if (TextUtils.isEmpty(stringValue2)) {
            return null;
        }
        int identifier = resources.getIdentifier(stringValue2, "string", str);
        if (identifier == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(str2 + "_loc_key") + " resource not found: " + str2 + " Default value will be used.");
            return null;
        }
        String[] args = null;
        JSONArray jsonArray = getJsonArray(str2 + "_loc_args");
        if (jsonArray != null) {
            int length = jsonArray.length();
            args = new String[length];
            for (int i10 = 0; i10 < length; i10++) {
                args[i10] = jsonArray.optString(i10);
            }
        }
        if (args == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, args);
        } catch (MissingFormatArgumentException e10) {
            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(str2) + ": " + Arrays.toString(args) + " Default value will be used.", e10);
            return null;
        }
    }

    @Override
    public void onError(Throwable th) {
        ((ForwardingObserver) this.target).downstream.onError(th);
    }

    /**
     * OkHttp calls this off the main thread, so every UI change is posted with runOnUiThread. Type
     * 0 ignores failures.
     */
    @Override
    public final void onFailure(Call call, IOException iOException) {
        switch (this.type) {
            case 0:
                return;
            case 2:
                int i10 = PoolCheckInAgentListActivity.REQUEST_CODE;
                PoolCheckInAgentListActivity poolCheckInAgentListActivity = (PoolCheckInAgentListActivity) this.target;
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
                String string = response.body().string();
                if (string != null) {
                    Log.d("JsonWebActivity", "GetAllNews: Success: ".concat(string));
                    try {
                        final JSONObject jSONObject = new JSONObject(string);
                        if (RestResponseChecker.isSuccess(jSONObject)) {
                            final JSONObject optJSONObject = jSONObject.optJSONObject("About");
                            if (optJSONObject == null) {
                                Log.e(TaskDispatcher.class.getName(), "No about us");
                                return;
                            } else {
                                ((JsonWebActivity) this.target).webView.post(new DeferredTask(this, 27, optJSONObject));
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
                // This first UI task is posted on both the success and failure paths. After it, a
                // success value of 1 reloads the list; other values and bad JSON post the error
                // runnable with codes 1 and 0.
                poolCheckInAgentListActivity.runOnUiThread(new DispatchTask(5, poolCheckInAgentListActivity));
                String string2 = response.body().string();
                AppLogger.debug("Success: ", string2, "PollCheckInPoolStatus");
                try {
                    final JSONObject jSONObject2 = new JSONObject(string2);
                    if (jSONObject2.optInt("success") != 1) {
                        str = "Error";
                    } else {
                        poolCheckInAgentListActivity.loadCheckInList();
                        return;
                    }
                } catch (JSONException unused) {
                    poolCheckInAgentListActivity.runOnUiThread(new AgentListErrorRunnable(this, 0));
                    return;
                }
                Log.e("PollCheckInPoolStatus", str);
                poolCheckInAgentListActivity.runOnUiThread(new AgentListErrorRunnable(this, 1));
                return;
            case 5:
                try {
                    // A missing body is passed on as the literal text "null" instead of being
                    // skipped.
                    if (response.body() != null) {
                        str = response.body().string();
                    } else {
                        str = "null";
                    }
                    final String str2 = str;
                    Log.d("TAG_AddPoolMember", "HTTP_CODE: " + response.code());
                    Log.d("TAG_AddPoolMember", "ApiResponse: " + str2);
                    ((AddPoolMemberActivity) this.target).runOnUiThread(new PayloadTask(this, 20, str2));
                    return;
                } catch (Exception e10) {
                    Log.e("TAG_AddPoolMember", "Response parse error", e10);
                    return;
                }
            case 6:
                AccessCodesShimmerRunnable shimmerRunnable = new AccessCodesShimmerRunnable(this, 0);
                OwnerPortalAccessCodesActivity ownerPortalAccessCodesActivity = (OwnerPortalAccessCodesActivity) this.target;
                ownerPortalAccessCodesActivity.runOnUiThread(shimmerRunnable);
                try {
                    String string3 = response.body().string();
                    Log.d("OwnerPortalAccessCodes", "apiGetPortalOwnerDetails: " + string3);
                    try {
                        JSONObject jSONObject3 = new JSONObject(string3);
                        jSONObject3.optInt("success");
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
                        if (jSONObject4.optInt("success") == 1) {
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

    /**
     * If the short-prefixed key is missing, the long form is tried. For example, "gcm.n.title"
     * falls back to "gcm.notification.title". When neither key exists, the original key is looked
     * up, which gives null.
     */
    public final String getStringValue(String str) {
        Bundle bundle = (Bundle) this.target;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String str2 = str;
            if (str2.startsWith("gcm.n.")) {
                str2 = str2.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(str2)) {
                str = str2;
            }
        }
        return bundle.getString(str);
    }

    /**
     * Unlike findTranscoder, this returns an empty list instead of throwing when nothing matches.
     * Duplicate target classes are listed once, in registration order.
     */
    public final synchronized ArrayList findTranscoderTypes(Class cls, Class cls2) {
        ArrayList arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            Iterator it = ((ArrayList) this.target).iterator();
            while (it.hasNext()) {
                TranscoderEntry entry = (TranscoderEntry) it.next();
                if (entry.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.toClass) && !arrayList.contains(entry.toClass)) {
                    arrayList.add(entry.toClass);
                }
            }
        }
        return arrayList;
    }

    /**
     * The old callback is removed before a new one is built, so the behavior never keeps a stale
     * one. The contains check stops the same callback being added twice. The insets are passed
     * back unchanged.
     */
    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState windowInsetsState) {
        SheetDialog sheetDialog = (SheetDialog) this.target;
        InsetsCallback insetsCallback = sheetDialog.insetsCallback;
        if (insetsCallback != null) {
            sheetDialog.behavior.W0.remove(insetsCallback);
        }
        sheetDialog.insetsCallback = new InsetsCallback(sheetDialog.container, windowInsetsState);
        sheetDialog.insetsCallback.applyToWindow(sheetDialog.getWindow());
        BottomSheetBehavior behavior = sheetDialog.behavior;
        InsetsCallback newCallback = sheetDialog.insetsCallback;
        ArrayList callbacks = behavior.W0;
        if (!callbacks.contains(newCallback)) {
            callbacks.add(newCallback);
        }
        return windowInsetsState;
    }

    public final void executePendingTransactions() {
        ((androidx.fragment.app.w_2) this.target).d0.N();
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 27:
                // Only type 27 adds its target to the text.
                return super.toString() + "{fragment=" + this.target + "}";
            default:
                return super.toString();
        }
    }

    public final Bundle filterCustomKeys() {
        // Keys are removed from the copy while iterating the original's key set, so the loop is
        // never disturbed. Only "google.c.a." keys and "from" are kept.
        Bundle bundle = new Bundle((Bundle) this.target);
        for (String str : ((Bundle) this.target).keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    public final void removeItemAt(int i10) {
        // i10 is an index among the RecyclerView's current child views, not an adapter position.
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(i10);
        if (childAt != null) {
            recyclerView.o(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i10);
    }

    public TaskDispatcher(Bundle bundle) {
        this.type = 4;
        // The bundle is copied, so keys the caller adds or removes later don't show up here.
        this.target = new Bundle(bundle);
    }

    @Override
    public Object attachCompleter(Completer completer) {
        ListFuture listFuture = (ListFuture) this.target;
        // A ListFuture accepts one completer; a second attach fails the state check. The returned
        // string only labels the future.
        Checks.checkState("The result can only set once!", listFuture.completer == null);
        listFuture.completer = completer;
        return "ListFuture[" + this + "]";
    }

    /**
     * True only when the local key is empty and the config is loggable at level 3. A non-empty key
     * always gives false.
     */
    public final boolean hasLocalKey() {
        AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) this.target;
        if (TextUtils.isEmpty(appMeasurementImpl.localKey)) {
            LogConfig config = appMeasurementImpl.config;
            AppMeasurementImpl.checkInitialized(config);
            if (config.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    public static String stripNotificationPrefix(String str) {
        // Six characters is the length of "gcm.n.", so "gcm.n.body" logs as "body".
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    public TaskDispatcher(byte[] bArr, int i10) {
        this.type = 21;
        // The limit caps reads at the first i10 bytes. A limit larger than the array makes
        // ByteBuffer throw. Multi-byte reads are big-endian.
        this.target = ByteBuffer.wrap(bArr).order(ByteOrder.BIG_ENDIAN).limit(i10);
    }

    public static boolean hasNotificationFlag(Bundle bundle) {
        // Both the short and long key forms are checked, and only the string "1" counts as set.
        if ("1".equals(bundle.getString("gcm.n.e"))) {
            return true;
        }
        return "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public TaskDispatcher(CharSequence[] charSequenceArr) {
        this.type = 8;
        if (charSequenceArr != null) {
            // Exactly seven labels are required because getLabel takes indexes 1 to 7.
            if (charSequenceArr.length == 7) {
                this.target = charSequenceArr;
                return;
            }
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
        throw new IllegalArgumentException("Cannot be null");
    }

    public TaskDispatcher(Context context) {
        this.type = 16;
        // both required flags are set, so the check below always passes
        byte flags = (byte) ((byte) 1 | 2);
        if (flags == 3) {
            this.target = new DispatchTaskHolder(18, new A7_2(context, new ModuleLoader(context), new y7_2(context, new w7_2(1, "optional-module-face", true))));
            return;
        }
        StringBuilder sb2 = new StringBuilder();
        if ((flags & 1) == 0) {
            sb2.append(" enableFirelog");
        }
        if ((flags & 2) == 0) {
            sb2.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:" + sb2.toString());
    }
}
