/*
 * Asks Google Play services for its error dialog for the given status and shows it; the dialog's
 * result comes back to the activity under REQUEST_CODE.
 */
package app.chat.feedback;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.GoogleApiAvailability;

/** Shows Google Play services' own dialog for a status the user can resolve. */
public final class ErrorDialogRunnable implements Runnable {
    public static final int REQUEST_CODE = 9000;
    public final Activity activity;
    public final int status;

    public ErrorDialogRunnable(Activity activity, int status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void run() {
        Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, status, REQUEST_CODE);
        // getErrorDialog returns null for a status the user cannot resolve, so nothing is shown
        // then.
        if (dialog != null) {
            dialog.show();
        }
    }
}
