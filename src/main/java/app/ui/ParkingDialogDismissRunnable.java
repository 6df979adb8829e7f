/*
 * Dismisses the progress dialog of the parking request form fragment reached through the owner
 * field of an ApiResponseCallback. kind picks a switch branch, but both branches run the same
 * steps.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.ParkingRequestActivity;

public final class ParkingDialogDismissRunnable implements Runnable {
    public final int kind;
    public final com.cyrarel.blackstonemanagement.ApiResponseCallback holder;

    public ParkingDialogDismissRunnable(com.cyrarel.blackstonemanagement.ApiResponseCallback holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Each branch reads holder.owner when run and dismisses the dialog only while it is
        // showing. dismiss removes the dialog window, and as view work it must run on the UI
        // thread.
        switch (kind) {
            case 0:
                ParkingRequestActivity.ParkingRequestFormFragment parkingRequestFormFragment = this.holder.owner;
                if (parkingRequestFormFragment.progressDialog.isShowing()) {
                    parkingRequestFormFragment.progressDialog.dismiss();
                }
                return;

            default:
                ParkingRequestActivity.ParkingRequestFormFragment parkingRequestFormFragment2 = this.holder.owner;
                if (parkingRequestFormFragment2.progressDialog.isShowing()) {
                    parkingRequestFormFragment2.progressDialog.dismiss();
                }
        }
    }
}
