/*
 * Runnable that relabels the next button of the HOAAlterationActivity held by a
 * PageChangeListener: action 0 sets the text to "Submit", and any other action sets it to "Next".
 */
package app.ui;

import com.cyrarel.blackstonemanagement.HOAAlterationActivity;

import holders.PageChangeListener;

public final class HOAAlterationButtonTextTask implements Runnable
{
  public final int action;
  public final PageChangeListener owner;

  @Override // java.lang.Runnable
  public final void run()
  {
    switch (action)
    {
      case 0:
      {
        // The cast assumes the listener's activity field holds an HOAAlterationActivity; any other
        // activity type throws ClassCastException here.
        HOAAlterationActivity activity = (HOAAlterationActivity) this.owner.activity;
        activity.nextButton.setText("Submit");
        break;
      }
      default:
      {
        HOAAlterationActivity activity = (HOAAlterationActivity) this.owner.activity;
        activity.nextButton.setText("Next");
        break;
      }
    }
  }

  public HOAAlterationButtonTextTask(PageChangeListener addPetsActivityLifecycleCallback, int i)
  {
    this.action = i;
    this.owner = addPetsActivityLifecycleCallback;
  }
}
