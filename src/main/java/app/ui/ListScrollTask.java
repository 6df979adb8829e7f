/*
 * Runnable that smoothly scrolls a ListView to a stored position when run; both switch branches
 * make the same call, so the action value does not change the result.
 */
package app.ui;

import android.widget.ListView;

public final class ListScrollTask implements Runnable
{
  public final int action;
  public final ListView listView;
  public final int position;

  @Override // java.lang.Runnable
  public final void run()
  {
    int position = this.position;
    ListView listView = this.listView;
    switch (action)
    {
      case 0:
        listView.smoothScrollToPosition(position);
        break;
      default:
        listView.smoothScrollToPosition(position);
        break;
    }
  }

  /**
   * The arguments are stored as given, and position is not range-checked here.
   */
  public ListScrollTask(ListView listView, int position, int action)
  {
    this.action = action;
    this.listView = listView;
    this.position = position;
  }
}
