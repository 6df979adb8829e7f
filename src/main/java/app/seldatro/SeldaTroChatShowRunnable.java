/*
 * Switches the chat screen between two panel layouts. Kind 0 hides the input and status panels and
 * shows the waiting and escalation panels. Any other kind shows the input and status panels,
 * enables both option buttons, and hides the waiting and escalation panels. Both kinds hide the
 * given layout and the closed banner, then scroll to the bottom.
 */
package app.seldatro;

import android.view.View;
import android.widget.LinearLayout;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;

/**
 * Switches the chat screen to the waiting state (kind 0) or back to the
 * input state (any other kind), hiding the given layout in both cases.
 */
public final class SeldaTroChatShowRunnable implements Runnable
{
    public final int kind;
    public final SeldaTroChatActivity activity;
    public final LinearLayout layout;

    public SeldaTroChatShowRunnable(SeldaTroChatActivity activity, LinearLayout layout, int kind)
    {
        this.kind = kind;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void run()
    {
        SeldaTroChatActivity activity;
        switch (kind)
        {
            case 0:
                activity = this.activity;
                activity.inputPanel.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                activity.closedBanner.setVisibility(View.GONE);
                activity.waitingPanel.setVisibility(View.VISIBLE);
                activity.escalationPanel.setVisibility(View.VISIBLE);
                activity.statusPanel.setVisibility(View.GONE);
                // Scrolling comes after all the visibility changes in both branches.
                activity.scrollToBottom();
                break;
            default:
                activity = this.activity;
                activity.inputPanel.setVisibility(View.VISIBLE);
                // Only this branch enables the option buttons, so after kind 0 they keep whatever
                // state they had.
                activity.optionButtonOne.setEnabled(true);
                activity.optionButtonTwo.setEnabled(true);
                layout.setVisibility(View.GONE);
                activity.closedBanner.setVisibility(View.GONE);
                activity.waitingPanel.setVisibility(View.GONE);
                activity.escalationPanel.setVisibility(View.GONE);
                activity.statusPanel.setVisibility(View.VISIBLE);
                activity.scrollToBottom();
                break;

        }
    }
}
