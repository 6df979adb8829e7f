/*
 * Shows the outcome of a license plate submission as a closable dialog on the activity held by the
 * callback. It creates dialogs, so it belongs on the UI thread. Action 0 reports success and
 * reloads, 1 reports a parse failure, and any other code the generic submit error.
 */
package app.dalvatro;

import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.dalvatro.DalvaTroActivity;

public final class SubmitResultNotifier
        implements Runnable {

    public final LicensePlateCallback owner;
    public final int action;

    public SubmitResultNotifier(LicensePlateCallback parent, int action) {

        this.owner = parent;
        this.action = action;

    }

    @Override
    public void run() {

        DalvaTroActivity activity =
                owner.activity;

        switch (action) {

            case 0 -> {

                DialogUtils.showCloseDialog(
                        activity,
                        "Success",
                        "License plate submitted successfully, thank you!");

                // Only a successful submission reloads the licenses with the stored session ID, so
                // the new plate appears in the list.
                activity.loadLicenses(activity.sessionId);

            }

            case 1 -> {

                DialogUtils.showCloseDialog(
                        activity,
                        "Error",
                        "Failed to parse response");

            }

            default -> {

                DialogUtils.showCloseDialog(
                        activity,
                        "Error",
                        "Error submitting license plate");

            }

        }

    }

}
