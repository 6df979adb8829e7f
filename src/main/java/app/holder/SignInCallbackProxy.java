/*
 * Passes an IBinder, a descriptor and a code straight to its B3.a_2 superclass and adds nothing of
 * its own.
 */
package app.holder;

import android.os.IBinder;

public final class SignInCallbackProxy extends B3.a_2 {
	public SignInCallbackProxy(IBinder iBinder, String descriptor, int code) {
		super(iBinder, descriptor, code);
	}
}
