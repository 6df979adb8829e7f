/*
 * Runnable that relabels the extra activity's next button: kind 0 makes it read Submit and every
 * other kind makes it read Next. The holder's activity field must hold that activity type, or the
 * cast throws ClassCastException.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.BlackstoneExtraActivity;

import holders.PageChangeListener;

public final class ButtonTextUpdater implements Runnable {

    public final int kind;
    public final PageChangeListener holder;

    public ButtonTextUpdater(PageChangeListener holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((BlackstoneExtraActivity) holder.activity).nextButton.setText("Submit");
                break;
            default:
                ((BlackstoneExtraActivity) holder.activity).nextButton.setText("Next");
                break;
        }
    }
}
