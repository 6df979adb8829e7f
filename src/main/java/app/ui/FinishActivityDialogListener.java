/*
 * Dialog button listener that finishes the stored activity whichever button is pressed; the
 * context must be an Activity, or the cast throws ClassCastException.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class FinishActivityDialogListener implements DialogInterface.OnClickListener {
  public final int action;
  public final Context context;

  public FinishActivityDialogListener(Context context, int action) {
    this.action = action;
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    Activity finishActivity = (Activity) context;
    finishActivity.finish();
  }
}
