/*
 * Resets state for a context in three steps: preferences are cleared, the collection from
 * j3.j_2.a() must be empty, and k3.f_2.s is signalled when it is set.
 */
package app.holder;

import android.content.Context;
import android.os.Handler;

import java.util.Iterator;

public abstract class SignInCommon {
	public static final N6.a_2 logger = new N6.a_2("GoogleSignInCommon", new String[0]);

	public static void clearState(Context context) {
		Dispatcher.fromContext(context).clearPreferences();
		// A non-empty collection makes clearState throw UnsupportedOperationException before the
		// final step is reached.
		Iterator iterator = j3.j_2.a().iterator();
		if (iterator.hasNext()) {
			((j3.j_2) iterator.next()).getClass();
			throw new UnsupportedOperationException();
		}
		// After i_2 is incremented, message 10 is placed at the front of the handler's queue,
		// ahead of messages already waiting.
		synchronized (k3.f_2.r) {
			k3.f_2 manager = k3.f_2.s;
			if (manager != null) {
				manager.i_2.incrementAndGet();
				Handler handler = manager.n;
				handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
			}
		}
	}
}
