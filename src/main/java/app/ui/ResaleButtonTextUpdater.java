/*
 * Sets the resale request screen's next button, reached through the page change listener's
 * activity, to Submit for mode 0 and to Next for any other mode.
 */
package app.ui;

import com.cyrarel.blackstonemanagement.ResaleRequestActivity;

public final class ResaleButtonTextUpdater
        implements Runnable
{

    public final int mode;
    public final holders.PageChangeListener holder;

    public ResaleButtonTextUpdater(holders.PageChangeListener listener, int i)
    {
        mode = i;
        holder = listener;
    }

    public final void run()
    {
        switch (mode) {
            default:
                ((ResaleRequestActivity)holder.activity).nextButton.setText("Next");
                return;

            case 0: // '\0'
                ((ResaleRequestActivity)holder.activity).nextButton.setText("Submit");
                break;
        }
    }
}
