/*
 * Runnable that hides the progress dialog of the fragment reached through a
 * ProjectUnitListCallback; case 0 and the default branch do the same thing, so every action value
 * gives the same result.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.ProjectUnitListCallback;

public final class ExtraDialogHider implements Runnable
{
  public final int action;
  public final ProjectUnitListCallback owner;

  @Override // java.lang.Runnable
  public final void run()
  {
    switch (action)
    {
      case 0:
        // The isShowing check makes a run with the dialog already hidden a no-op.
        if (this.owner.fragment.progressDialog.isShowing())
        {
          this.owner.fragment.progressDialog.hide();
        }
        break;
      default:
        if (this.owner.fragment.progressDialog.isShowing())
        {
          this.owner.fragment.progressDialog.hide();
        }
        break;
    }
  }

  public ExtraDialogHider(ProjectUnitListCallback unitServiceChecker, int i)
  {
    this.action = i;
    this.owner = unitServiceChecker;
  }
}
