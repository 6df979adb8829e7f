package app.checkin;

import app.ui.TaskDispatcher2;

import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInTenantListActivity;

/**
 * Displays an error dialog for the tenant list activity based on the provided mode.
 */
public final class TenantErrorRunnable implements Runnable {
    public final int mode;
    public final TaskDispatcher2 host;

    /**
     * @param host the TaskDispatcher2 providing the Activity context
     * @param mode 0 = general submission error, 1 = server error
     */
    public TenantErrorRunnable(TaskDispatcher2 host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void run() {
        // Any mode other than 0 or 1 shows the same text as mode 0.
        switch (mode) {
            case 0:
                // host.target must be a PoolCheckInTenantListActivity, or the cast throws
                // ClassCastException.
                DialogUtils.showCloseDialog((PoolCheckInTenantListActivity) host.target, "Error", "Error occurred while submitting the request.");
                break;
            case 1:
                DialogUtils.showCloseDialog((PoolCheckInTenantListActivity) host.target, "Error", "Server returned an error.");
                break;
            default:
                DialogUtils.showCloseDialog((PoolCheckInTenantListActivity) host.target, "Error", "Error occurred while submitting the request.");
                break;
        }
    }
}
