package app.ui;

import app.callback.MultiCallback;
import app.util.DialogUtils;

/**
 * Reports the contact submit result. Mode 0 shows the close dialog with an error; other modes show
 * success. holder.data must be a SeldaTroSubmitListener.
 */
public final class SeldaTroResultTask implements Runnable {

    public final int mode;
    public final MultiCallback holder;

    public SeldaTroResultTask(int mode, MultiCallback holder) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                SeldaTroSubmitListener listener = ((SeldaTroSubmitListener) holder.data);
                DialogUtils.showCloseDialog(listener.activity, "Error", "Error occurred while submitting the request.");
                break;
            default:
                DialogUtils.showErrorDialog(((SeldaTroSubmitListener) holder.data).activity, "Success", "Your request has been filed. Thank you!");
                break;
        }
    }
}
