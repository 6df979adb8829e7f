/*
 * Shows the ViolationDetailsFragment's progressDialog when run, whatever the action value is;
 * because it touches a dialog, it belongs on the UI thread.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.CloseViolationActivity;

public final class DialogShowRunnable implements Runnable {
  public final int action;
  public final CloseViolationActivity.ViolationDetailsFragment dialogOwner;

  public DialogShowRunnable(CloseViolationActivity.ViolationDetailsFragment dialogOwner, int action) {
    this.action = action;
    this.dialogOwner = dialogOwner;
  }

  @Override
  public void run() {
    dialogOwner.progressDialog.show();
  }
}
