/*
 * Shows the outcome of a license plate removal as a closable dialog on the activity held by the
 * callback. It creates dialogs, so it belongs on the UI thread. Action 0 reports success and
 * reloads, 1 reports a removal error, 2 a parse failure, and any other code the generic submit
 * error text.
 */
package app.dalvatro;

import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.dalvatro.DalvaTroActivity;

public final class RemoveResultNotifier implements Runnable {

    public final LicensePlateCallback outer;
    public final int action;

    public RemoveResultNotifier(LicensePlateCallback callback, int action) {
        this.outer = callback;
        this.action = action;
    }

    @Override
    public void run() {

        DalvaTroActivity act = outer.activity;

        switch (action) {

            case 0 -> {

                DialogUtils.showCloseDialog(
                        act,
                        "Success",
                        "License plate Removed successfully, thank you!");

                // Only a successful removal reloads the list with the stored session ID, so the
                // removed plate disappears. The error cases leave the list as it is.
                act.loadLicenses(act.sessionId);

            }

            case 1 -> {

                DialogUtils.showCloseDialog(
                        act,
                        "Error",
                        "Error Removing license plate");

            }

            case 2 -> {

                DialogUtils.showCloseDialog(
                        act,
                        "Error",
                        "Failed to parse response");

            }

            default -> {

                DialogUtils.showCloseDialog(
                        act,
                        "Error",
                        "Error submitting license plate");

            }

        }

    }

}
