/*
 * Declares the two Status callbacks that SignInCallbackStub implements and routes according to its
 * variant.
 */
package app.holder;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {
	void deliverResult(Status status);

	void deliverStatus(Status status);
}
