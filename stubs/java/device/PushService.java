package device;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the push service behind Google Play services (Firebase Cloud Messaging), which is not here: it
 * registers this device and hands its token to the app's Firebase messaging, as the platform does, through
 * Firebase's interface for an outside token source. The host adds it to Firebase's components. A message the portal
 * sends to a device's token reaches the app as Play services delivers it: the RECEIVE broadcast with the message's data.
 */
public final class PushService implements ComponentRegistrar, FirebaseInstanceIdInternal {
    /** The devices that have a token: token -> the device. */
    private static final Map<String, PushService> DEVICES = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final List<NewTokenListener> listeners = new ArrayList<>();
    private final String id = Long.toHexString(random.nextLong());
    private String token;

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class).factory(container -> new PushService()).build());
    }

    @Override
    public String getId() {
        return id;
    }

    /** The device's token; the first call registers the device and tells the listeners. */
    @Override
    public synchronized String getToken() {
        if (token == null) {
            token = id + ":" + Long.toHexString(random.nextLong());
            synchronized (DEVICES) {
                DEVICES.put(token, this);
            }
            for (NewTokenListener listener : listeners) {
                listener.onNewToken(token);
            }
        }
        return token;
    }

    /** Delivers a message sent to a token to the app on that device; a token no device holds any more gets nothing. */
    public static void deliver(String token, Map<String, String> data) {
        PushService device;
        synchronized (DEVICES) {
            device = DEVICES.get(token);
        }
        if (device == null || !token.equals(device.token)) {
            return;
        }
        Context app = FirebaseApp.getInstance().getApplicationContext();
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                .putExtra("from", device.id).putExtra("google.message_id", "0:" + Long.toHexString(device.random.nextLong()));
        for (Map.Entry<String, String> entry : data.entrySet()) {
            message.putExtra(entry.getKey(), entry.getValue());
        }
        app.sendBroadcast(message);
    }

    @Override
    public Task<String> getTokenTask() {
        return Tasks.forResult(getToken());
    }

    @Override
    public synchronized void deleteToken(String senderId, String scope) {
        token = null;
    }

    @Override
    public synchronized void addNewTokenListener(NewTokenListener listener) {
        listeners.add(listener);
    }
}
