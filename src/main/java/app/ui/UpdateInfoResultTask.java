/*
 * Reports an UpdateInfoActivity form submission: mode 0 shows a close dialog with an error
 * message, and any other mode shows a success message through showErrorDialog. holder.target must
 * be that activity, and run does no thread switching itself.
 */
package app.ui;

import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.UpdateInfoActivity;

public final class UpdateInfoResultTask implements Runnable {

    public final int mode;
    public final FormSubmitCallback holder;

    public UpdateInfoResultTask(FormSubmitCallback holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                DialogUtils.showCloseDialog(((UpdateInfoActivity)holder.target), "Error", "Error occurred while submitting the request.");
                break;
            default:
                DialogUtils.showErrorDialog(((UpdateInfoActivity)holder.target), "Success", "Your request has been filed with Harborview, thank you!");
                break;
        }
    }
}
