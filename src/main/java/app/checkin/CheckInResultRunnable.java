package app.checkin;

import app.holder.Dispatcher;
import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInAddGuestActivity;

/**
 * The end of a guest check-in: 0 the request failed, 1 the reply could not be read, 2 the server
 * refused it (each says so), 3 the guest is checked in and the form closes.
 */
public final class CheckInResultRunnable implements Runnable {
    public final Dispatcher host;
    public final int kind;

    public CheckInResultRunnable(Dispatcher host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PoolCheckInAddGuestActivity activity = (PoolCheckInAddGuestActivity) host.target;
        switch (kind) {
            case 1:
                DialogUtils.showCloseDialog(activity, "Error", "Error reading the server's reply.");
                return;
            case 2:
                DialogUtils.showCloseDialog(activity, "Error", "Server returned an error.");
                return;
            case 3:
                activity.setResult(android.app.Activity.RESULT_OK);
                activity.finish();
                return;
            default:
                DialogUtils.showCloseDialog(activity, "Error", "Error occurred while submitting the request.");
        }
    }
}
