package app.ui;

import com.cyrarel.blackstonemanagement.SeldaTroActivity;

/**
 * Sets the SeldaTroActivity submit button label. Mode 0 gives "Submit" and any other mode
 * gives "Next"; host must be that activity.
 */
public final class SeldaTroButtonTask implements Runnable {

    public final int mode;
    public final holders.PageChangeListener holder;

    public SeldaTroButtonTask(holders.PageChangeListener holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ((SeldaTroActivity) holder.activity).submitButton.setText("Submit");
                break;
            default:
                ((SeldaTroActivity) holder.activity).submitButton.setText("Next");
                break;
        }
    }
}
