/*
 * Pending result for a sign-in request, where variant picks the request. startSignIn sends a
 * parcel with code 102 for variant 0, or with code 103 for any other variant. It passes a
 * SignInCallbackStub of the same variant, which hands the Status that comes back to this object's
 * e. b turns a Status into the result unchanged, and failWith passes a non-success status through
 * the same path.
 */
package app.holder;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.holder.e_2;

import j3.n_2;

import k3.r_2;

import l3.D_2;

public final class SignInPendingResult extends BasePendingResult {
	public final int variant;

	public SignInPendingResult(r_2 googleApiClient, int variant) {
		super(googleApiClient);
		this.variant = variant;
		D_2.j("GoogleApiClient must not be null", googleApiClient);
		D_2.j("Api must not be null", e3.a_2.a);
	}

	@Override
	public final n_2 b(Status status) {
		// Both variants return the status itself as the result.
		switch (variant) {
			case 1:
                return status;
            default:
                return status;
        }
	}

	public final void startSignIn(j3.c_2 anyClient) throws RemoteException {
		switch (variant) {
			case 0:
				e_2 signInClient = (e_2) anyClient;
				SignInCallbackProxy proxy = (SignInCallbackProxy) signInClient.t();
				SignInCallbackStub callback = new SignInCallbackStub(this, 0);
				Parcel obtain = Parcel.obtain();
				// The parcel holds the interface token, then the callback binder, then a 0 or 1
				// flag saying whether a configuration follows, so a null A is sent as the flag
				// alone.
				obtain.writeInterfaceToken(proxy.e);
				int i = y3.b_2.a;
                obtain.writeStrongBinder(callback);
				Parcelable signInConfiguration = signInClient.A;
                if (signInConfiguration == null) {
					obtain.writeInt(0);
				} else {
					obtain.writeInt(1);
					signInConfiguration.writeToParcel(obtain, 0);
				}
				proxy.g(obtain, 102);
				break;
            default:
				// Same layout as variant 0; only the callback's variant and the code 103 differ.
				signInClient = (e_2) anyClient;
				proxy = (SignInCallbackProxy) signInClient.t();
				callback = new SignInCallbackStub(this, 1);
				obtain = Parcel.obtain();
				obtain.writeInterfaceToken(proxy.e);
				i = y3.b_2.a;
                obtain.writeStrongBinder(callback);
				signInConfiguration = signInClient.A;
                if (signInConfiguration == null) {
					obtain.writeInt(0);
				} else {
					obtain.writeInt(1);
					signInConfiguration.writeToParcel(obtain, 0);
				}
				proxy.g(obtain, 103);
        }
	}

	public final void failWith(Status status) {
		// b returns the status unchanged, so e receives the failing status itself.
		D_2.a("Failed result must not be success", !status.d());
		e(b(status));
	}
}
