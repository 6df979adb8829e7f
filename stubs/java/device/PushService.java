package device;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the push service behind Google Play services (Firebase Cloud Messaging), which is not here: it
 * registers this device and hands its token to the app's Firebase messaging, as the platform does, through
 * Firebase's interface for an outside token source. The host adds it to Firebase's components.
 */
public final class PushService implements ComponentRegistrar, FirebaseInstanceIdInternal {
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
            for (NewTokenListener listener : listeners) {
                listener.onNewToken(token);
            }
        }
        return token;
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
