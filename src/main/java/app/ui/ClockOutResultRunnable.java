/*
 * Runs one of two UI outcomes for the clock-out screen held in owner.data. Kind 0 shows a
 * server-error dialog, and any other kind closes the screen with a result.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.cyrarel.blackstonemanagement.ClockOutProjectActivity;

import app.callback.MultiCallback;
import app.util.DialogUtils;

public final class ClockOutResultRunnable implements Runnable {
    public final int kind;
    public final MultiCallback owner;

    public ClockOutResultRunnable(int kind, MultiCallback owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Every kind other than 0 takes the success path.
        switch (kind) {
            case 0: {
                ClockOutProjectActivity activity = (ClockOutProjectActivity) owner.data;
                DialogUtils.showCloseDialog(activity, "", "Server returned error.");
                break;
            }
            default: {
                MultiCallback callback = owner;
                callback.getClass();
                Intent intent = new Intent();
                intent.putExtra("refresh", true);
                Activity activity = (ClockOutProjectActivity) callback.data;
                // -1 equals Activity.RESULT_OK. The intent carrying refresh=true goes back to the
                // screen that started this one, and finish then closes the activity.
                activity.setResult(-1, intent);
                activity.finish();
                break;
            }
        }
    }
}
