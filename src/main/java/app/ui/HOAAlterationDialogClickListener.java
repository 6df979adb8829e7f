/*
 * Dialog button listener bound to an HOAAlterationActivity, whose openAppSettings method does all
 * the work on each click.
 */
package app.ui;

import android.content.DialogInterface;

import com.cyrarel.blackstonemanagement.HOAAlterationActivity;

/**
 * Every dialog button and every action value leads to openAppSettings.
 */
public final class HOAAlterationDialogClickListener implements DialogInterface.OnClickListener
{
  public final int action;
  public final HOAAlterationActivity activity;

  @Override // android.content.DialogInterface$OnClickListener
  public final void onClick(DialogInterface dialogInterface, int i)
  {
    // The button index i is not read, so the same listener behaves the same whichever dialog
    // button it is attached to.
    this.activity.openAppSettings();
  }

  public HOAAlterationDialogClickListener(HOAAlterationActivity hOAAlterationActivity, int i)
  {
    this.action = i;
    this.activity = hOAAlterationActivity;
  }
}
