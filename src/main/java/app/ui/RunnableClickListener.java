package app.ui;

import android.view.View;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;

public final class RunnableClickListener implements View.OnClickListener {
  public final int action;
  public final Runnable task;

  /**
   * Add a Runnable task as an action
   */
  public RunnableClickListener(Runnable task, int action) {
    this.action = action;
    this.task = task;
  }

  /**
   * Runs a task upon clicking a View
   */
  @Override
  public void onClick(View view) {
    // Every action value runs the same task. Only the default branch also reads
    // SeldaTroChatActivity.DEFAULT_INDEX.
    switch (action) {
      case 0:
        task.run();
        break;
      case 1:
        task.run();
        break;
      default:
        int DEFAULT_INDEX = SeldaTroChatActivity.DEFAULT_INDEX;

        task.run();
    }
  }
}
