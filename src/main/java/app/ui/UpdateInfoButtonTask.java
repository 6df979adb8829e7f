/*
 * Sets UpdateInfoActivity's next button label, "Submit" for mode 0 and "Next" for any other mode;
 * holder.activity must be that activity.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.UpdateInfoActivity;

public final class UpdateInfoButtonTask implements Runnable {

    public final int mode;
    public final holders.PageChangeListener holder;

    public UpdateInfoButtonTask(holders.PageChangeListener holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ((UpdateInfoActivity) holder.activity).nextButton.setText("Submit");
                break;
            default:
                ((UpdateInfoActivity) holder.activity).nextButton.setText("Next");
                break;
        }
    }
}
