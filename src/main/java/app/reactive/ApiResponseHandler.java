package app.reactive;

import app.util.ActionBarController;
import app.util.RestResponseChecker;

import app.common.PreconditionUtil;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;

import com.cyrarel.blackstonemanagement.FooterMenuView;
import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.MaintenanceDetailsActivity;
import com.cyrarel.blackstonemanagement.NewsReadActivity;
import com.cyrarel.blackstonemanagement.SettingsView;
import com.cyrarel.blackstonemanagement.marketplace.community_business.AddBusinessActivity;
import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.MySellActivity;
import com.google.android.material.navigation.NavigationView;

import app.base.DrawerToggleDelegate;
import app.base.PanelDelegate;
import app.badges.BadgeUpdateRunnable;
import app.camera.CaptureSessionImpl;
import app.camera.HandlerBackedExecutor;
import app.content.ClipContent;
import app.core.CoreComponent;
import app.drawable.IndicatorDrawable;
import app.fonts.FontQueryClient;
import app.gms.binder.BinderProxy;
import app.gms.client.ParcelablePayload;
import app.gms.client.ServiceClient;
import app.gms.parcel.ParcelHelper;
import app.gms.request.RequestApi;
import app.gms.request.RequestClient;
import app.gms.request.RequestPayload;
import app.gms.request.RequestService;
import app.gms.request.ResultCallback;
import app.gms.tasks.ResultSource;
import app.gms.telemetry.LoggingClient;
import app.gms.telemetry.LoggingService;
import app.inject.SubscriptionListener;
import app.marketplace.sell.MySellRefreshTask;
import app.menu.ItemMenu;
import app.menu.MenuListener;
import app.navigation.NavigationItemListener;
import app.news.NewsUiTask;
import app.registry.ExecutorTask;
import app.registry.ServiceRegistry;
import app.remote.RemoteInvocation;
import app.rx.checks.NullChecks;
import app.rx.core.TaskScheduler;
import app.rx.functions.Mapper;
import app.rx.schedulers.SchedulerPool;
import app.scanner.tasks.CallbackTask;
import app.scheduling.SchedulerHolder;
import app.tasks.BackgroundTask;
import app.ui.CaptureSessionWrapper;
import app.ui.FooterMenuUpdater;
import app.ui.HomeDashboardUpdateTask;
import app.ui.SettingsViewRunnable;
import app.widget.AttributeReader;
import app.wrappers.ComponentWrapper;
import logging.LogHelper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many unrelated roles. type picks the role, and each method casts target to what
 * that role needs. Calling a method outside the instance's role throws ClassCastException.
 */
public final class ApiResponseHandler implements Mapper, DrawerToggleDelegate, Callback, MenuListener, RemoteInvocation, FontQueryClient, ClipContent, SubscriptionListener {
    // What target holds depends on type; each type serves one role.
    public final Object target;
    public final int type;

    public ApiResponseHandler() {
        this.type = 18;
        // Type 18 takes its ExecutorTask from the service registry at construction.
        target = (ExecutorTask) ServiceRegistry.instance.get(ExecutorTask.class);
    }

    private void ignoreFailure(Call call, IOException e) {
    }

    public ApiResponseHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public ApiResponseHandler(Context context, Uri uri) {
        this.type = 9;
        // The client may be null when no provider matches the uri. query() and close() both allow
        // for that.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public ApiResponseHandler(ContentInfo contentInfo) {
        this.type = 11;
        // getClass() fails fast on a null ContentInfo before it is stored.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    public ApiResponseHandler(RequestApi requestApi, RequestPayload payload) {
        this.type = 10;
        // Only the payload is kept; invoke writes it into the parcel.
        this.target = payload;
    }

    public ApiResponseHandler(CameraCaptureSession cameraCaptureSession, Handler handler) {
        this.type = 16;
        // On API 28 and above no executor is passed. Older versions route session callbacks
        // through the given handler.
        if (Build.VERSION.SDK_INT >= 28) {
            this.target = new CaptureSessionImpl(cameraCaptureSession, null);
        } else {
            this.target = new CaptureSessionWrapper(cameraCaptureSession, new HandlerBackedExecutor(handler));
        }
    }

    @Override // ClipContent
    public final ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override // Mapper
    public final Object apply(Object obj) {
        // A single value is wrapped in a one-element array so an array zipper serves one source. A
        // null result becomes a NullPointerException.
        Object apply = ((Mapper) ((ZipSource) this.target).zipper).apply(new Object[]{obj});
        NullChecks.requireValue("The zipper returned a null value", apply);
        return apply;
    }

    @Override // ClipContent
    public final int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override // FontQueryClient
    public final void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override // FontQueryClient
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        // Returns null both when there is no client and when the remote call fails. Callers must
        // handle a null cursor.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // selectionArgs fill the single placeholder in the fixed selection.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override // RemoteInvocation
    public void invoke(Object client, Object resultSource) throws RemoteException {
        Object payload = this.target;
        // Type 8 sends a logging request. Every other type sends a request whose result arrives
        // through a callback.
        switch (this.type) {
            case 8: {
                ServiceClient serviceClient = (LoggingClient) client;
                ResultSource source = (ResultSource) resultSource;
                BinderProxy proxy = (LoggingService) serviceClient.getService();
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(proxy.descriptor);
                int marker = ParcelHelper.marker;
                ParcelablePayload request = (ParcelablePayload) payload;
                // The leading 0 or 1 tells the receiver whether a payload follows.
                if (request == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    request.writeToParcel(parcel, 0);
                }
                try {
                    // Flag 1 is the one-way flag, so there is no reply parcel. The parcel is
                    // recycled even if transact throws.
                    proxy.remote.transact(1, parcel, null, 1);
                } finally {
                    parcel.recycle();
                }
                // The result is set straight away because a one-way call returns nothing to wait
                // for.
                source.setResult(null);
                return;
            }
            default: {
                ServiceClient serviceClient = (RequestClient) client;
                ResultSource source = (ResultSource) resultSource;
                ResultCallback callback = new ResultCallback(source);
                BinderProxy proxy = (RequestService) serviceClient.getService();
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(proxy.descriptor);
                // Write order is callback, payload marker and payload, then a null callback. The
                // receiver reads the parcel in this exact order.
                ParcelHelper.writeCallback(parcel, callback);
                RequestPayload request = (RequestPayload) payload;
                if (request == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    request.writeToParcel(parcel, 0);
                }
                ParcelHelper.writeCallback(parcel, null);
                proxy.transactOneWay(parcel, 2);
                return;
            }
        }
    }

    @Override // ClipContent
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }

    @Override // SubscriptionListener
    public final Object get() {
        // Type 12 wraps the component, type 13 returns the executor, and any other type returns
        // the shared scheduler. A null executor or scheduler fails in checkNotNull.
        switch (type) {
            case 12:
                return new ComponentWrapper((CoreComponent) ((AttributeReader) target).component);
            case 13:
                Executor executor = (Executor) ((AttributeReader) this.target).executor;
                PreconditionUtil.checkNotNull(executor);
                return executor;
            default:
                ((SchedulerHolder) target).getClass();
                TaskScheduler scheduler = SchedulerPool.shared;
                PreconditionUtil.checkNotNull(scheduler);
                return scheduler;
        }
    }

    @Override // DrawerToggleDelegate
    public final boolean isNavigationVisible() {
        PanelDelegate panelDelegate = (PanelDelegate) target;
        panelDelegate.ensureActionBar();
        ActionBarController actionBar = panelDelegate.actionBar;
        // False when there is no action bar or when bit 4 of its display options is clear.
        return actionBar != null && (actionBar.getDisplayOptions() & 4) != 0;
    }

    @Override // DrawerToggleDelegate
    public final Drawable getThemeUpIndicator() {
        AttributeReader attributes = AttributeReader.obtainStyledAttributes(((PanelDelegate) target).getThemedContext(), null, new int[]{2130969139});
        Drawable drawable = attributes.getDrawable(0);
        // The drawable is read before recycle, since the reader cannot be used after recycling.
        attributes.recycle();
        return drawable;
    }

    @Override // ClipContent
    public final int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override // DrawerToggleDelegate
    public final void setActionBarDescription(int description) {
        PanelDelegate panelDelegate = (PanelDelegate) target;
        panelDelegate.ensureActionBar();
        ActionBarController actionBar = panelDelegate.actionBar;
        if (actionBar != null) {
            actionBar.setHomeDescription(description);
        }
    }

    @Override // MenuListener
    public boolean onMenuItemSelected(ItemMenu menu, MenuItem menuItem) {
        NavigationItemListener listener = ((NavigationView) this.target).m0;
        // Returns true only when a listener exists and took the item. Otherwise the menu keeps its
        // default handling.
        if (listener != null) {
            listener.onItemSelected(menuItem);
            return true;
        }
        return false;
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        int kind = this.type;
        Object obj = this.target;
        switch (kind) {
            case 2:
                Log.e("FooterMenu", "API call failed: ", e);
                ((FooterMenuView) obj).post(new FooterMenuUpdater(this, 3));
                return;
            case 3:
                e.printStackTrace();
                return;
            case 4:
                return;
            case 5:
                Log.e("NewsReadActivity", "GetActiveProjectList onFailure " + e.getMessage());
                ((NewsReadActivity) obj).runOnUiThread(new BackgroundTask(21, this));
                return;
            case 6:
                e.printStackTrace();
                return;
            case 17:
                ((AddBusinessActivity) obj).runOnUiThread(new CallbackTask(this, 15, e));
                return;
            default:
                ((MySellActivity) obj).runOnUiThread(new MySellRefreshTask(this, 3));
                return;
        }
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, okhttp3.Response response) throws IOException {
        int kind = this.type;
        Object obj = this.target;
        switch (kind) {
            case 2:
                Log.d("FooterMenu", "Response code: " + response.code());
                FooterMenuView footerMenuView = (FooterMenuView) obj;
                // A 419 status posts update 0 and stops before the body is read.
                if (response.code() == 419) {
                    footerMenuView.post(new FooterMenuUpdater(this, 0));
                    return;
                }
                String footerBody;
                try {
                    // A missing body returns without posting any update.
                    if (response.body() == null) {
                        Log.e("FooterMenu", "Response body is null");
                        return;
                    }
                    // The body can be read only once, so it is kept as a string for parsing.
                    footerBody = response.body().string();
                } catch (Exception e) {
                    Log.e("FooterMenu", "Error reading body", e);
                    return;
                }
                LogHelper.debugConcat("apiGetPortalOwnerCounts Footer: ", footerBody, "FooterMenu");
                try {
                    JSONObject json = new JSONObject(footerBody);
                    Runnable runnable;
                    // A missing success field reads as 0 and is treated as an error.
                    if (json.optInt("success", 0) != 1) {
                        Log.e("FooterMenu", "API returned error: success != 1");
                        runnable = new FooterMenuUpdater(this, 1);
                    } else {
                        JSONObject owner = json.optJSONObject("Owner");
                        if (owner == null) {
                            Log.e("FooterMenu", "Owner object is null");
                            return;
                        }
                        // The stored flag is the default, so if the field is missing the previous
                        // value is kept and written back.
                        boolean optBoolean = owner.optBoolean("IsOutsideUser", PreferenceManager.getDefaultSharedPreferences(footerMenuView.app).getBoolean("IsOutsideUser", false));
                        PreferenceManager.getDefaultSharedPreferences(footerMenuView.app).edit().putBoolean("IsOutsideUser", optBoolean).apply();
                        footerMenuView.post(new FooterMenuUpdater(this, 2));
                        // A non-numeric count falls back to 0; for example "3" gives 3 and "abc"
                        // gives 0.
                        String optString = owner.optString("New Messages", "0");
                        int messageCount = 0;
                        try {
                            messageCount = Integer.parseInt(optString);
                        } catch (NumberFormatException unused) {
                        }
                        // commit() is synchronous, so the count is stored before the badge update
                        // is posted.
                        PreferenceManager.getDefaultSharedPreferences(footerMenuView.app).edit().putInt("newMessageCount", messageCount).commit();
                        Log.d("MessageCount", "Updated Message Count F: " + messageCount);
                        runnable = new BadgeUpdateRunnable(messageCount, 1, this);
                    }
                    footerMenuView.post(runnable);
                    return;
                } catch (JSONException e) {
                    androidx.fragment.app.e0_2.A(e, new StringBuilder("Error parsing JSON response: "), "FooterMenu");
                    return;
                }
            case 3:
                // A missing body here raises NullPointerException, which the outer catch handles.
                try {
                    String switchBody = response.body().string();
                    Log.d("OwnerPortal", "apiGetOwnerPortalSwitchProperty: " + switchBody);
                    try {
                        int success = new JSONObject(switchBody).optInt("success");
                        HomeDashboardView homeDashboardView = (HomeDashboardView) obj;
                        try {
                            if (success == 1) {
                                ((HomeDashboardView) obj).runOnUiThread(new HomeDashboardUpdateTask(this, 0));
                            } else {
                                Log.e("OwnerPortal", "Switch Property failed");
                            }
                            // Update 1 is posted on every parsed response; on success it follows
                            // update 0.
                            homeDashboardView.runOnUiThread(new HomeDashboardUpdateTask(this, 1));
                            return;
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            return;
                        }
                    } catch (JSONException e) {
                        Log.e("OwnerPortal", "Error response: " + e.getMessage());
                        return;
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                // A missing body throws NullPointerException out of this method.
                String documentsBody = response.body().string();
                if (documentsBody == null) {
                    Log.e("Harborview", "No response");
                    return;
                }
                Log.d("Harborview", "apiGetMaintenanceDocuments: Success: " + documentsBody);
                try {
                    JSONObject json = new JSONObject(documentsBody);
                    // The default is 999, so only an explicit 0 stops here. A missing success
                    // field still proceeds.
                    if (json.optInt("success", 999) == 0) {
                        Log.e("Harborview", "Error response");
                        return;
                    }
                    // documents is null when the key is absent, and it is stored as is.
                    JSONArray documents = json.optJSONArray("MaintenanceDocuments");
                    MaintenanceDetailsActivity maintenanceDetailsActivity = (MaintenanceDetailsActivity) obj;
                    maintenanceDetailsActivity.documentsJson = documents;
                    maintenanceDetailsActivity.loadAttachmentUrls();
                    return;
                } catch (JSONException e) {
                    androidx.fragment.app.e0_2.A(e, new StringBuilder("Error response: "), "Harborview");
                    return;
                }
            case 5:
                // Every failure in this branch leaves the method as an IOException, and no UI
                // update is posted.
                String newsBody = response.body().string();
                if (newsBody == null) {
                    throw new IOException("No Response");
                }
                Log.d("NewsReadActivity", "GetActiveProjectList: Success: " + newsBody);
                try {
                    JSONObject json = new JSONObject(newsBody);
                    if (!RestResponseChecker.isSuccess(json)) {
                        throw new IOException("Error response");
                    }
                    JSONObject newsItem = json.optJSONObject("NewsItem");
                    if (newsItem == null) {
                        throw new IOException("No featured news.");
                    }
                    ((NewsReadActivity) obj).runOnUiThread(new NewsUiTask(12, this, newsItem, false));
                    return;
                } catch (JSONException e) {
                    throw new IOException("Error response: " + e.getMessage());
                }
            case 6:
                try {
                    String logoutBody = response.body().string();
                    Log.d("Harborview", "apiGetLogout: " + logoutBody);
                    try {
                        int success = new JSONObject(logoutBody).optInt("success");
                        SettingsView settingsView = (SettingsView) obj;
                        try {
                            settingsView.runOnUiThread(success == 1 ? new SettingsViewRunnable(this, 0) : new SettingsViewRunnable(this, 1));
                            return;
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            return;
                        }
                    } catch (JSONException e) {
                        Log.e("Harborview", "Error response: " + e.getMessage());
                        return;
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    return;
                }
            case 17:
                // With no body, the placeholder text itself is passed to the activity task.
                String businessBody = response.body() != null ? response.body().string() : "No response body";
                Log.d("TAG", "Response: " + businessBody);
                ((AddBusinessActivity) obj).runOnUiThread(new CallbackTask(this, 14, businessBody));
                return;
            default:
                // Any type not listed is the sell-items screen. A 419 status posts update 0 before
                // the success check.
                if (response.code() == 419) {
                    ((MySellActivity) obj).runOnUiThread(new MySellRefreshTask(this, 0));
                    return;
                }
                String errorMessage = "Unsuccessful response from API";
                // isSuccessful covers status 200 to 299. Anything else only logs.
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        // getInt and getJSONArray throw when a key is missing, which ends up in
                        // the JSON catch.
                        if (json.getInt("success") == 1) {
                            JSONArray list = json.getJSONArray("list");
                            ((MySellActivity) obj).items.clear();
                            if (list.length() == 0) {
                                ((MySellActivity) obj).runOnUiThread(new MySellRefreshTask(this, 1));
                                return;
                            }
                            for (int i = 0; i < list.length(); i++) {
                                ((MySellActivity) obj).items.add(list.getJSONObject(i));
                            }
                            ((MySellActivity) obj).runOnUiThread(new MySellRefreshTask(this, 2));
                            return;
                        }
                        errorMessage = "API Response not successful.";
                    } catch (JSONException e) {
                        androidx.fragment.app.e0_2.A(e, new StringBuilder("Failed to parse JSON: "), "MySellAPI");
                        return;
                    }
                }
                Log.e("MySellAPI", errorMessage);
                return;
        }
    }

    @Override // MenuListener
    public final void onMenuModeChange(ItemMenu menu) {
    }

    @Override // DrawerToggleDelegate
    public final void setActionBarUpIndicator(IndicatorDrawable indicator, int description) {
        PanelDelegate panelDelegate = (PanelDelegate) this.target;
        panelDelegate.ensureActionBar();
        ActionBarController actionBar = panelDelegate.actionBar;
        if (actionBar != null) {
            actionBar.setUpIndicator(indicator);
            actionBar.setHomeDescription(description);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.type) {
            case 11:
                // Only type 11 has a custom text form.
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override // DrawerToggleDelegate
    public final Context getActionBarThemedContext() {
        return ((PanelDelegate) target).getThemedContext();
    }
}
