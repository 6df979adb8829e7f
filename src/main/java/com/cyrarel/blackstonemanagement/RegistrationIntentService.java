/*
 * IntentService that obtains a Firebase Messaging token and registers or unregisters the device
 * with the backend. Callers use startRegistration or startUnregistration, which send "register" or
 * "unregister" intents; onHandleIntent also accepts "unregreg". Those intents are handled one at a
 * time on the service's worker thread. The token and the tokenSent flag live in BlackstoneApp and
 * are shared by every step: fetchToken writes the token, registration reads it, and "unregreg"
 * reads the flag. The backend calls are asynchronous OkHttp GETs whose results go to
 * RegistrationResponseCallback, in mode 0 for register and mode 1 for unregister. The service
 * reports its outcome only through local "Error" or "Success" broadcasts.
 */
package com.cyrarel.blackstonemanagement;

import app.DispatchRunnable;
import com.google.android.gms.tasks.Tasks;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ui.RegistrationResponseCallback;
import app.ui.RequestUtils;
import app.ui.RestClient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RegistrationIntentService extends IntentService
{
    public static void registerDevice(final Context context, final String token)
    {
        // The context must be the BlackstoneApp instance, which is why onHandleIntent passes
        // getApplicationContext(); any other context fails this cast.
        final BlackstoneApp app = (BlackstoneApp)context;
        final OkHttpClient.Builder builder = androidx.fragment.app.e0_2.p(app);
        final TimeUnit unit = TimeUnit.MINUTES;
        // Connect and read timeouts are each three minutes.
        final OkHttpClient client = RequestUtils.buildClient(builder.connectTimeout(3L, unit).readTimeout(3L, unit));
        final HashMap params = RequestUtils.pairMap("device", "android", "Token", token);
        // Only registration sends ProjectID; unregisterDevice sends just the device, Token and t
        // entries.
        params.put("ProjectID", app.getPreferredPropertyList());
        params.put("t", RequestUtils.appendTimestamp(1000L, "", new StringBuilder()));
        // Only the parameter names are logged; the token stays out of the log
        Log.d("RegIntentService", "Params: " + params.keySet());
        final StringBuilder url = new StringBuilder();
        url.append("https://api.office.example/api/");
        url.append("appdata.aspx?Request_Type=RegisterDevice");
        // Mode 0 marks this as a registration response; unregisterDevice uses mode 1 with the same
        // callback class.
        RegistrationResponseCallback callback = new RegistrationResponseCallback(context, app, 0);
        Request request = RestClient.buildGetRequest(url.toString(), params);
        // enqueue returns at once, so this method ends before the server answers, and the result
        // is seen only in the callback.
        client.newCall(request).enqueue(callback);
    }

    public static void startRegistration(final Context context)
    {
        final Intent intent = new Intent(context, RegistrationIntentService.class);
        // The action string must match one of the literals tested in onHandleIntent, or the intent
        // is ignored.
        intent.setAction("register");
        context.startService(intent);
    }

    public static void unregisterDevice(final Context context, final String token)
    {
        final BlackstoneApp app = (BlackstoneApp)context;
        final OkHttpClient.Builder builder = androidx.fragment.app.e0_2.p(app);
        final TimeUnit unit = TimeUnit.MINUTES;
        final OkHttpClient client = RequestUtils.buildClient(builder.connectTimeout(3L, unit).readTimeout(3L, unit));
        final HashMap params = RequestUtils.pairMap("device", "android", "Token", token);
        params.put("t", RequestUtils.appendTimestamp(1000L, "", new StringBuilder()));
        // Only the parameter names are logged; the token stays out of the log
        Log.d("RegIntentService", "Params: " + params.keySet());
        final StringBuilder url = new StringBuilder();
        url.append("https://api.office.example/api/");
        url.append("appdata.aspx?Request_Type=UnregisterDevice");
        RegistrationResponseCallback callback = new RegistrationResponseCallback(context, app, 1);
        Request request = RestClient.buildGetRequest(url.toString(), params);
        client.newCall(request).enqueue(callback);
    }

    public static void startUnregistration(final Context context)
    {
        final Intent intent = new Intent(context, RegistrationIntentService.class);
        intent.setAction("unregister");
        context.startService(intent);
    }

    public final void fetchToken()
    {
        Log.d("RegIntentService", "getToken");
        final BlackstoneApp app = (BlackstoneApp)this.getApplicationContext();

        try
        {
            FirebaseMessaging messaging;
            // getInstance is called while holding the FirebaseMessaging class lock.
            synchronized (FirebaseMessaging.class)
            {
                messaging = FirebaseMessaging.getInstance();
            }

            TaskCompletionSource resultSource = new TaskCompletionSource();
            DispatchRunnable tokenRequest = new DispatchRunnable(messaging, 14, resultSource);
            // The token request runs on its own thread and reports into resultSource, which is the
            // only link between that thread and this one.
            new Thread(tokenRequest).start();

            // Blocks until the token request has completed
            String token = (String) Tasks.await(resultSource.getTask());
            Log.d("RegIntentService", "GCM Registration Token received");
            app.setGcmToken(token);
        }
        catch (final Exception e)
        {
            Log.d("RegIntentService", "Failed to complete token refresh", e);
            app.setTokenSent(false);
            app.setGcmToken(null);
        }
    }

    @Override
    public final void onHandleIntent(final Intent intent)
    {
        // A null intent is ignored, and no broadcast is sent.
        if (intent == null)
        {
        }
        else
        {
            String action = intent.getAction();
            Log.d("RegIntentService", "Action = " + action);
            // A failed fetch leaves the token empty, so one retry is made before an Error broadcast
            // is sent and registration is skipped.
            if ("register".equals(action))
            {
                this.fetchToken();
                final BlackstoneApp app = (BlackstoneApp)this.getApplicationContext();
                String token = app.getGcmToken();
                if (TextUtils.isEmpty(token))
                {
                    this.fetchToken();
                    token = app.getGcmToken();
                    if (TextUtils.isEmpty(token))
                    {
                        final Intent errorIntent = new Intent("Error");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(errorIntent);
                        return;
                    }
                }
                registerDevice(this.getApplicationContext(), token);
            }
            else
            {
                if ("unregister".equals(action))
                {
                    final BlackstoneApp app = (BlackstoneApp)this.getApplicationContext();
                    String token = app.getGcmToken();
                    // The stored token is sent as it is, and no fetch is attempted first, unlike
                    // the register branch.
                    unregisterDevice(this.getApplicationContext(), token);
                }
                else if ("unregreg".equals(action))
                {
                    final BlackstoneApp app = (BlackstoneApp)this.getApplicationContext();
                    String token = app.getGcmToken();
                    unregisterDevice(this.getApplicationContext(), token);
                    // The tokenSent flag is read right after the unregister call is enqueued; if
                    // it is still true, the step counts as failed and no re-register is attempted.
                    final boolean unregisterFailed = app.isTokenSent();
                    String errorAction = "Error";
                    Intent resultIntent;
                    if (unregisterFailed)
                    {
                        Log.d("RegIntentService", "Unregister was failure");
                        resultIntent = new Intent(errorAction);
                    }
                    else
                    {
                        // This re-registers with the same token just used for unregistering; no
                        // new token is fetched.
                        registerDevice(this.getApplicationContext(), token);
                        boolean registered = app.isTokenSent();
                        if (!registered)
                        {
                            resultIntent = new Intent(errorAction);
                        }
                        else
                        {
                            resultIntent = new Intent("Success");
                        }
                    }

                    // "unregreg" always ends with exactly one broadcast, either Error or Success;
                    // the plain "register" and "unregister" branches send no Success broadcast.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
                    return;
                }
            }
        }
    }

    public RegistrationIntentService()
    {
        // IntentService uses this name for its worker thread.
        super("RegIntentService");
    }
}
