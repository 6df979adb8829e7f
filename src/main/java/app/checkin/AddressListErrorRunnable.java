package app.checkin;

import app.ui.MultiTypeHandler;

import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.poolcheckin.PoolStatusAddressListActivity;

/**
 * Displays an error dialog for the address list activity based on the provided mode.
 */
public final class AddressListErrorRunnable implements Runnable {
    public final int mode;
    public final MultiTypeHandler host;

    /**
     * @param host the MultiTypeHandler providing the Activity context
     * @param mode 0 = submission error, other = fetch error
     */
    public AddressListErrorRunnable(MultiTypeHandler host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Mode 0 uses a close dialog; every other mode reports a fetch failure through
                // showErrorDialog.
                DialogUtils.showCloseDialog((PoolStatusAddressListActivity) host.target, "Error", "Error occurred while submitting the request.");
                break;
            default:
                DialogUtils.showErrorDialog((PoolStatusAddressListActivity) host.target, "Error", "Error occurred while fetching the address list.");
                break;
        }
    }
}
