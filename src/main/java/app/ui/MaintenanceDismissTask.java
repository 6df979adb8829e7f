/*
 * Runnable that dismisses the progress dialog of the ContactFormFragment held by a
 * UnitDetailsCallback, but only when the guard below passes; the case 0 and default branches are
 * identical.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;
import com.cyrarel.blackstonemanagement.UnitDetailsCallback;

public final class MaintenanceDismissTask implements Runnable
{
  public final int action;
  public final UnitDetailsCallback owner;

  @Override // java.lang.Runnable
  public final void run()
  {
    switch (action)
    {
      case 0:
      {
        MaintenanceRequestActivity.ContactFormFragment containerView = this.owner.maintenanceFragment;
        // The && chain short-circuits from left to right, so isShowing is reached only after the
        // fragment's u() check passes and the object returned by l() is neither finishing nor
        // destroyed; if any test fails, the dialog is left alone.
        if (containerView.u() && (!containerView.l().isFinishing()) && (!containerView.l().isDestroyed()) && (containerView.progressDialog.isShowing()))
        {
          containerView.progressDialog.dismiss();
        }
        break;
      }
      default:
      {
        MaintenanceRequestActivity.ContactFormFragment containerView = this.owner.maintenanceFragment;
        if (containerView.u() && (!containerView.l().isFinishing()) && (!containerView.l().isDestroyed()) && (containerView.progressDialog.isShowing()))
        {
          containerView.progressDialog.dismiss();
        }
        break;
      }
    }
  }

  public MaintenanceDismissTask(UnitDetailsCallback gridActivity, int i)
  {
    this.action = i;
    this.owner = gridActivity;
  }
}
