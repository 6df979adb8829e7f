package app.ui;

import app.callback.MultiCallback;

import app.util.DialogHelper;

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
    // submission.data must be a ParkingRequestActivity. Action 1 reports success, while 0 and
    // every other value show the same error dialog.
    switch (action) {
      case 0:
        DialogHelper.showCloseDialog((ParkingRequestActivity) submission.data, "Error",
            "Error occurred while submitting the request.");
        break;
      case 1:
        DialogHelper.showErrorDialog((ParkingRequestActivity) submission.data, "Success",
            "Your request has been filed with Northwind, thank you!");
        break;
      default:
        DialogHelper.showCloseDialog((ParkingRequestActivity) submission.data, "Error",
            "Error occurred while submitting the request.");
        break;
    }
  }
}
