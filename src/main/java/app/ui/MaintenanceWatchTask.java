/*
 * Runnable that updates the MaintenanceWatchActivity stored in a MultiCallback's data field:
 * action 0 shows a close dialog reading "No data found", and any other action attaches the
 * activity's adapter to its list view.
 */
package app.ui;

import app.callback.MultiCallback;
import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.MaintenanceWatchActivity;

public final class MaintenanceWatchTask implements Runnable
{
  public final int action;
  public final MultiCallback owner;

  @Override // java.lang.Runnable
  public final void run()
  {
    switch (action)
    {
      case 0:
        DialogUtils.showCloseDialog((MaintenanceWatchActivity) this.owner.data, "", "No data found");
        break;
      default:
        // The cast throws ClassCastException if data holds anything other than a
        // MaintenanceWatchActivity.
        MaintenanceWatchActivity maintenanceWatchActivity = (MaintenanceWatchActivity) this.owner.data;
        maintenanceWatchActivity.listView.setAdapter(maintenanceWatchActivity.adapter);
        break;
    }
  }

  public MaintenanceWatchTask(int i, MultiCallback multiCallback)
  {
    this.action = i;
    this.owner = multiCallback;
  }
}
