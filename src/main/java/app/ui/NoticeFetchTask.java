/*
 * Closes UpdateInfoActivity's progress dialog after a notice fetch. Mode 0 only closes it, while
 * any other mode also shows an "Error fetching notice..." toast; holder.target must be an
 * UpdateInfoActivity.
 */
package app.ui;

import android.widget.Toast;

import app.api.ApiCallbackHandler;

import com.cyrarel.blackstonemanagement.UpdateInfoActivity;

public final class NoticeFetchTask implements Runnable {

    public final int mode;
    public final ApiCallbackHandler holder;

    public NoticeFetchTask(ApiCallbackHandler holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                UpdateInfoActivity activity = (UpdateInfoActivity) holder.target;
                // The dialog is cancelled only while it is still showing, so running the task
                // after the dialog has closed changes nothing.
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.cancel();
                }
                break;
            default:
                activity = (UpdateInfoActivity) holder.target;
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.cancel();
                }
                Toast.makeText(activity.getApplicationContext(), "Error fetching notice...", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
