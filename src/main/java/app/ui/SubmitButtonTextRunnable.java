/*
 * Relabels the actionButton of the ParkingRequestActivity to Submit for action 0 and Next for any
 * other value. holder.activity must be a ParkingRequestActivity, and since this changes a view it
 * has to run on the UI thread.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.ParkingRequestActivity;

import holders.PageChangeListener;

public final class SubmitButtonTextRunnable implements Runnable {
  public final int action;
  public final PageChangeListener holder;

  public SubmitButtonTextRunnable(PageChangeListener holder, int action) {
    this.action = action;
    this.holder = holder;
  }

  @Override
  public void run() {
    switch (action) {
      case 0:
        ((ParkingRequestActivity) holder.activity).actionButton.setText("Submit");
        break;
      default:
        ((ParkingRequestActivity) holder.activity).actionButton.setText("Next");
        break;
    }
  }
}
