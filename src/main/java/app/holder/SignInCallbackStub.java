/*
 * Receives sign-in callbacks over Binder. G maps incoming transaction codes onto the two
 * SignInCallbacks methods, and variant decides which of them hands the Status to pendingResult.
 * SignInPendingResult creates variant 0 for its code 102 request and variant 1 for code 103.
 * Variant 0 forwards only in deliverStatus and variant 1 only in deliverResult; the other method
 * throws UnsupportedOperationException.
 */
package app.holder;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInCallbackStub extends B3.b_2 implements SignInCallbacks {
    public final int variant;
    public final SignInPendingResult pendingResult;

	public SignInCallbackStub(SignInPendingResult pendingResult, int variant) {
		super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", 2);
		this.variant = variant;
		this.pendingResult = pendingResult;
	}

	@Override
	public void deliverResult(Status status) {
        switch (variant) {
			case 1:
                pendingResult.e(status);
                break;
            default:
                onSignOutResult(status);
                break;
		}
    }

    @Override
    public final boolean G(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 101:
                {
                    GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) y3.b_2.a(data, GoogleSignInAccount.CREATOR);
                    Status status = (Status) y3.b_2.a(data, Status.CREATOR);
                    y3.b_2.b(data);
                    // Code 101 is never handled: it always throws after the y3.b_2 calls on data,
                    // so no reply is written.
                    throw new UnsupportedOperationException();
                }
			case 102:
				{
					Status status = (Status) y3.b_2.a(data, Status.CREATOR);
					y3.b_2.b(data);
					deliverStatus(status);
				}
				break;
			case 103:
				{
					Status status = (Status) y3.b_2.a(data, Status.CREATOR);
					y3.b_2.b(data);
					deliverResult(status);
				}
				break;
			default:
                return false;
        }
        reply.writeNoException();
        return true;
    }

	public final void onSignOutResult(Status status) {
        throw new UnsupportedOperationException();
    }

	public final void onRevokeResult(Status status) {
        throw new UnsupportedOperationException();
    }

	@Override
	public void deliverStatus(Status status) {
        switch (variant) {
			case 0:
                pendingResult.e(status);
                break;
            default:
                onRevokeResult(status);
                break;
		}
    }
}
