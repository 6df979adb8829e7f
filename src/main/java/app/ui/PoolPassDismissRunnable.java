/*
 * Runnable for PoolPassRequestActivity that closes its progress dialog; action 0 also refreshes
 * the UI and shows a short error toast.
 */
package app.ui;

import android.widget.Toast;

import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;

public final class PoolPassDismissRunnable implements Runnable
{
    public final TaskDispatcher2 callback;
    public final int action;

    public PoolPassDismissRunnable(TaskDispatcher2 taskCallback, int i)
    {
        this.action = i;
        this.callback = taskCallback;
    }

    public void run()
    {
        switch(this.action)
        {
        case 0:
            // The owner held by the TaskDispatcher2 is cast to PoolPassRequestActivity, so it has
            // to be that activity.
            PoolPassRequestActivity poolPassRequestActivity1 = (PoolPassRequestActivity)this.callback.owner;
            // The isShowing check lets this run safely after the dialog has already closed.
            if(poolPassRequestActivity1.progressDialog.isShowing())
            {
                poolPassRequestActivity1.progressDialog.cancel();
            }
            poolPassRequestActivity1.refreshUi();
            // The duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(poolPassRequestActivity1.getApplicationContext(), "Error fetching notice...", 0).show();
            break;
        default:
            PoolPassRequestActivity poolPassRequestActivity = (PoolPassRequestActivity)this.callback.owner;
            if(poolPassRequestActivity.progressDialog.isShowing())
            {
                poolPassRequestActivity.progressDialog.cancel();
            }
            break;
        }
    }
}
