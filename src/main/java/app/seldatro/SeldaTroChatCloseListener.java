/*
 * Closes the chat screen when its view is clicked: onClick finishes the held activity, and both
 * switch branches take the same path, so the kind given to the constructor never changes the
 * outcome.
 */
package app.seldatro;

import android.app.Activity;
import android.view.View;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;

/**
 * Click listener that closes the {@link SeldaTroChatActivity}; every kind does the same.
 */
public final class SeldaTroChatCloseListener implements View.OnClickListener
{
    /**
     * Selects the switch branch in onClick; any value, including 0, ends in finish().
     */
    public final int kind;
    public final SeldaTroChatActivity activity;

    public SeldaTroChatCloseListener(SeldaTroChatActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        int defaultIndex;
        Activity activity = this.activity;
        switch (kind)
        {
            case 0:
                defaultIndex = SeldaTroChatActivity.DEFAULT_INDEX;
                activity.finish();
                break;
            default:
                defaultIndex = SeldaTroChatActivity.DEFAULT_INDEX;
                activity.finish();
                break;

        }
    }
}
