package app.checkin;

import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInStatusCallback;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInTenantListActivity;

/**
 * Displays an error dialog for the check-in activity based on the provided mode.
 */
public final class CheckInErrorRunnable implements Runnable {
    public final int mode;
    public final PoolCheckInStatusCallback host;

    /**
     * @param host the PoolCheckInStatusCallback providing the check-in context
     * @param mode selects the case; every case reports a submission error
     */
    public CheckInErrorRunnable(PoolCheckInStatusCallback host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void run() {
        // Every mode shows the same message, so the mode value never changes the output.
        switch (mode) {
            case 0:
                // host.activity must be a PoolCheckInTenantListActivity, or the cast throws
                // ClassCastException.
                DialogUtils.showCloseDialog((PoolCheckInTenantListActivity) host.activity, "Error", "Error occurred while submitting the request.");
                break;
            default:
                DialogUtils.showCloseDialog((PoolCheckInTenantListActivity) host.activity, "Error", "Error occurred while submitting the request.");
                break;
        }
    }
}
