/*
 * Shows the result of a resale request submission on the activity stored in the callback's data.
 * Mode 0 shows an error through showCloseDialog, and any other mode shows a confirmation.
 */
package app.ui;

import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.ResaleRequestActivity;

public final class ResaleResultRunnable
        implements Runnable
{
    public final int mode;
    public final app.callback.MultiCallback callback;

    public ResaleResultRunnable(int mode, app.callback.MultiCallback multicallback)
    {
        this.mode = mode;
        callback = multicallback;
    }

    public final void run()
    {
        switch (mode) {
            default:
                // The success case goes through DialogUtils.showErrorDialog, with the title
                // Success.
                ResaleRequestActivity resaleActivity = (ResaleRequestActivity) callback.data;
                DialogUtils.showErrorDialog(resaleActivity, "Success", "Your request has been filed with Northgate, thank you!");
                break;
            case 0:
                ResaleRequestActivity resaleRequestActivity = (ResaleRequestActivity) callback.data;
                DialogUtils.showCloseDialog(resaleRequestActivity, "Error", "Error occurred while submitting the request.");
                break;
        }
    }
}
