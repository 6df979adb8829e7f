/*
 * Applies one step of the check points reply to the SecurityActivity held as the dispatcher's
 * target. kind 0 closes the progress dialog and kind 1 rebuilds the tag list. Any other value is
 * handled as a failure: it closes the dialog and shows an error dialog.
 */
package com.cyrarel.blackstonemanagement;

import app.base.CallbackDispatcher;
import app.util.DialogUtils;

/**
 * The check points' reply on the guard's screen: 0 it came (the progress closes), 1 the points
 * show, 2 the request failed.
 */
public final class SecurityTagUiUpdater implements Runnable {
    public final CallbackDispatcher callback;
    public final int kind;

    public SecurityTagUiUpdater(CallbackDispatcher callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The target must be a SecurityActivity, or this cast fails.
        SecurityActivity activity = (SecurityActivity) callback.target;
        if (kind == 0) {
            // refresh's two requests share this dialog, so the check skips dismissing a dialog
            // that is no longer showing.
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        } else if (kind == 1) {
            activity.showTags();
        } else {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            DialogUtils.showCloseDialog(activity, "Error", "Error occurred while submitting the request.");
        }
    }
}
