/*
 * Closes a progress dialog when run, picking the close method by mode, and does nothing if the
 * dialog is not showing at that moment. Modes 0 and 1 dismiss, modes 26 and 27 hide, and modes 2
 * to 25 plus any other value cancel. Dialog methods must run on the thread that created the
 * dialog, normally the main thread, so this task has to be run on that thread, for example through
 * a Handler or runOnUiThread.
 */
package app.callbacks;

import android.app.Dialog;
import android.app.ProgressDialog;

public final class DismissDialogTask implements Runnable {
    public final int mode;
    /**
     * The one dialog this task acts on; the casts below to Dialog or ProgressDialog always succeed
     * for a non-null value, since ProgressDialog extends Dialog.
     */
    public final ProgressDialog dialog;

    /**
     * Argument order is dialog then mode, the reverse of the field order.
     */
    public DismissDialogTask(ProgressDialog msgDialog, int mode) {
        this.mode = mode;
        this.dialog = msgDialog;
    }

    @Override
    public final void run() {


        // Every branch checks isShowing first, so a task that runs after the dialog was already
        // closed, or runs twice, makes no further call.
        switch (mode) {

            // dismiss closes without firing the dialog's OnCancelListener; cancel, used from mode
            // 2 on, fires that listener and then dismisses.
            case 0:
                Dialog policyLoad = (Dialog) dialog;
                if (policyLoad.isShowing()) {
                    policyLoad.dismiss();
                }
                break;

            case 1:
                Dialog shownDialog = (Dialog) this.dialog;
                if (shownDialog.isShowing()) {
                    shownDialog.dismiss();
                }
                break;

            case 2:
                Dialog aoaProgress = (Dialog) dialog;
                if (aoaProgress.isShowing()) {
                    aoaProgress.cancel();
                }
                break;

            // Modes 2 through 25 differ only in local names; each cancels.
            case 3:
                Dialog requestDialog = (Dialog) dialog;
                if (requestDialog.isShowing()) {
                    requestDialog.cancel();
                }
                break;

            case 4:
                requestDialog = (Dialog) dialog;
                if (requestDialog.isShowing()) {
                    requestDialog.cancel();
                }
                break;

            case 5:
                // Casting to ProgressDialog here changes nothing in behaviour, since isShowing and
                // cancel come from Dialog.
                ProgressDialog newDialog = (ProgressDialog) dialog;
                if (newDialog.isShowing()) {
                    newDialog.cancel();
                }
                break;

            case 6:
                ProgressDialog messageDialog = (ProgressDialog) dialog;
                if (messageDialog.isShowing()) {
                    messageDialog.cancel();
                }
                break;

            case 7:
                requestDialog = (Dialog) dialog;
                if (requestDialog.isShowing()) {
                    requestDialog.cancel();
                }
                break;

            case 8:
                requestDialog = (Dialog) dialog;
                if (requestDialog.isShowing()) {
                    requestDialog.cancel();
                }
                break;

            case 9:
                Dialog fastPayDialog = (Dialog) dialog;
                if (fastPayDialog.isShowing()) {
                    fastPayDialog.cancel();
                }
                break;


            case 10:
                Dialog rateLimitDialog = (Dialog) dialog;
                if (rateLimitDialog.isShowing()) {
                    rateLimitDialog.cancel();
                }
                break;

            case 11:
                Dialog violationDialog = (Dialog) dialog;
                if (violationDialog.isShowing()) {
                    violationDialog.cancel();
                }
                break;

            case 12:
                Dialog dialogRequest = (Dialog) dialog;
                if (dialogRequest.isShowing()) {
                    dialogRequest.cancel();
                }
                break;

            case 13:
                fastPayDialog = (Dialog) dialog;
                if (fastPayDialog.isShowing()) {
                    fastPayDialog.cancel();
                }
                break;

            case 14:
                Dialog paymentDialog = (Dialog) dialog;
                if (paymentDialog.isShowing()) {
                    paymentDialog.cancel();
                }
                break;

            // With the isShowing guard, a dialog already closed by any means, such as back or a
            // tap outside, is left untouched.
            case 15:
                Dialog rentalLoading = (Dialog) dialog;
                if (rentalLoading.isShowing()) {
                    rentalLoading.cancel();
                }
                break;

            case 16:
                Dialog pendingDialog = (Dialog) dialog;
                if (pendingDialog.isShowing()) {
                    pendingDialog.cancel();
                }
                break;

            case 17:
                Dialog requestRental = (Dialog) dialog;
                if (requestRental.isShowing()) {
                    requestRental.cancel();
                }
                break;

            case 18:
                Dialog extendDate = (Dialog) dialog;
                if (extendDate.isShowing()) {
                    extendDate.cancel();
                }
                break;

            case 19:
                Dialog emergencyContact = (Dialog) dialog;
                if (emergencyContact.isShowing()) {
                    emergencyContact.cancel();
                }
                break;

            case 20:
                Dialog paymentLoading = (Dialog) dialog;
                if (paymentLoading.isShowing()) {
                    paymentLoading.cancel();
                }
                break;

            case 21:
                Dialog codeLoading = (Dialog) dialog;
                if (codeLoading.isShowing()) {
                    codeLoading.cancel();
                }
                break;

            case 22:
                Dialog pendingLoading = (Dialog) dialog;
                if (pendingLoading.isShowing()) {
                    pendingLoading.cancel();
                }
                break;

            case 23:
                Dialog blacklistLoading = (Dialog) dialog;
                if (blacklistLoading.isShowing()) {
                    blacklistLoading.cancel();
                }
                break;

            case 24:
                Dialog scanningDialog = (Dialog) dialog;
                if (scanningDialog.isShowing()) {
                    scanningDialog.cancel();
                }
                break;

            case 25:
                Dialog projectListDialog = (Dialog) dialog;
                if (projectListDialog.isShowing()) {
                    projectListDialog.cancel();
                }
                break;

            // hide only makes the dialog invisible; it stays attached to its window and can be
            // shown again with show, unlike cancel or dismiss, which end it.
            case 26:
                ProgressDialog progressHide = (ProgressDialog) dialog;
                if (progressHide.isShowing()) {
                    progressHide.hide();
                }
                break;

            case 27:
                ProgressDialog modalDialog = (ProgressDialog) dialog;
                if (modalDialog.isShowing()) {
                    modalDialog.hide();
                }
                break;


            // Modes above 27 and negative modes land here and cancel, the same as modes 2 to 25.
            default:
                ProgressDialog progress = (ProgressDialog) dialog;
                if (progress.isShowing()) {
                    progress.cancel();
                }
                break;
        }


    }
}
