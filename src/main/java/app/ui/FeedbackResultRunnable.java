package app.ui;

import app.callback.MultiCallback;

import com.cyrarel.blackstonemanagement.FeedbackActivity;

/**
 * {@link Runnable} that shows the result dialog on {@link FeedbackActivity}.
 * Branches on {@code mode}:
 * <ul>
 *   <li>0: shows the "Error" dialog.</li>
 *   <li>default: shows the "Success" dialog.</li>
 * </ul>
 */
public final class FeedbackResultRunnable implements Runnable {

    public final int mode;
    public final MultiCallback owner;

    public FeedbackResultRunnable(int mode, MultiCallback owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        // owner.data must hold the FeedbackActivity, or the cast throws ClassCastException. Only
        // the success dialog passes true as the last argument of showDialog.
        switch (this.mode) {
            case 0:
                ((FeedbackActivity) this.owner.data)
                        .showDialog("Error",
                                "Error occurred while submitting the request.",
                                false);
                break;
            default:
                ((FeedbackActivity) this.owner.data)
                        .showDialog("Success",
                                "Your request has been filed with Maplecrest, thank you!",
                                true);
                break;
        }
    }
}
