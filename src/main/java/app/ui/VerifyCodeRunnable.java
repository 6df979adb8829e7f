/*
 * Shows one of three outcomes of a code check on the home screen held in owner.target. Kind 0
 * shows an invalid-code dialog, kind 1 a parse-failure toast, and any other kind a verify-failure
 * toast.
 */
package app.ui;

import android.widget.Toast;

import com.cyrarel.blackstonemanagement.HomeViewActivity;

import app.util.DialogUtils;

public final class VerifyCodeRunnable implements Runnable {
    public final int kind;
    public final CallbackHandler owner;

    public VerifyCodeRunnable(CallbackHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Every branch builds UI from the activity, so this must run on the main thread, for
        // example through runOnUiThread.
        switch (kind) {
            case 0: {
                {
                    HomeViewActivity activity = (HomeViewActivity) owner.target;
                    DialogUtils.showCloseDialog(activity, "Error", "Invalid Code");
                }

                break;
            }
            case 1: {
                {
                    Toast.makeText((HomeViewActivity) owner.target, "Failed to parse response", Toast.LENGTH_SHORT).show();
                }

                break;
            }
            default: {
                {
                    Toast.makeText((HomeViewActivity) owner.target, "Failed to verify code", Toast.LENGTH_SHORT).show();
                }

                break;
            }
        }
    }


}
