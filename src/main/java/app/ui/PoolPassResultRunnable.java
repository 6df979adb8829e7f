/*
 * Shows the result of a pool pass submission on PoolPassRequestActivity: action 0 opens the error
 * text through showCloseDialog, and any other value opens the success text through
 * showErrorDialog.
 */
package app.ui;

import app.util.DialogUtils;

import app.callback.MultiCallback;

import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;

public final class PoolPassResultRunnable implements Runnable
{
    /**
     * Its data field has to hold the PoolPassRequestActivity that the dialog attaches to.
     */
    public final MultiCallback callback;
    public final int action;

    /**
     * Takes the action code first and the callback second.
     */
    public PoolPassResultRunnable(int i, MultiCallback taskCallbackHolder)
    {
        this.action = i;
        this.callback = taskCallbackHolder;
    }

    public void run()
    {
        switch(this.action)
        {
        case 0:
            DialogUtils.showCloseDialog((PoolPassRequestActivity)this.callback.data, "Error", "Error occurred while submitting the request.");
            break;
        default:
            DialogUtils.showErrorDialog((PoolPassRequestActivity)this.callback.data, "Success", "Your request has been filed with Lakeshore, thank you!");
            break;
        }
    }
}
