/*
 * Dialog button handler that dismisses the dialog and can also close the screen behind it. The
 * mode chosen at construction decides which host type the stored target is cast to before finish
 * is called.
 */
package app.ui;

import android.content.DialogInterface;

import com.cyrarel.blackstonemanagement.SeldaTroActivity;
import com.cyrarel.blackstonemanagement.MainActivity;
import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;

public final class ActivityFinishClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;
    public final boolean finishActivity;

    /**
     * This form always finishes the target after dismissal. The target must match the type cast
     * for the given mode, or onClick throws ClassCastException.
     */
    public ActivityFinishClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.finishActivity = true;
    }

    /**
     * Fixes mode 2, so the target is always a PoolPassRequestActivity. Passing false makes the
     * click only dismiss the dialog.
     */
    public ActivityFinishClickListener(PoolPassRequestActivity target, boolean finishActivity) {
        this.mode = 2;
        this.target = target;
        this.finishActivity = finishActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                if (finishActivity) ((SeldaTroActivity) target).finish();
                break;
            case 1:
                dialog.dismiss();
                if (finishActivity) ((MainActivity) target).finish();
                break;
            case 2:
                dialog.dismiss();
                if (finishActivity) ((PoolPassRequestActivity) target).finish();
                break;
            default:
                // Any mode other than 0 to 2 cancels rather than dismisses, so a cancel listener
                // on the dialog also fires. The target here is a SettingsFragment, and its hosting
                // activity is finished.
                dialog.cancel();
                if (finishActivity) ((SettingsFragment) target).getActivity().finish();
                break;
        }
    }
}
