/*
 * Shows the outcome of a parking request submission on the ParkingRequestActivity stored in
 * submission.data, which the cast requires. Action 1 shows the success message through
 * DialogUtils.showErrorDialog. Action 0 and every other value show the same error text through
 * showCloseDialog.
 */
package app.ui;

import app.callback.MultiCallback;

import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.ParkingRequestActivity;

public final class SubmissionResultRunnable implements Runnable {
  public final int action;
  public final MultiCallback submission;

  public SubmissionResultRunnable(int action, MultiCallback submission) {
    this.action = action;
    this.submission = submission;
  }

  @Override
  public void run() {
    switch (action) {
      case 0:
        DialogUtils.showCloseDialog((ParkingRequestActivity) submission.data, "Error",
            "Error occurred while submitting the request.");
        break;
      case 1:
        DialogUtils.showErrorDialog((ParkingRequestActivity) submission.data, "Success",
            "Your request has been filed with Northwind, thank you!");
        break;
      default:
        DialogUtils.showCloseDialog((ParkingRequestActivity) submission.data, "Error",
            "Error occurred while submitting the request.");
        break;
    }
  }
}
