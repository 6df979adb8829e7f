/*
 * Re-enables the chat screen's two option buttons after a delay. The reply and not-found runnables
 * post it on the main looper 350 ms later, passing the layout to show. run makes that layout
 * visible and turns both buttons back on. The activity comes from the callback's tempPath field.
 */
package app.seldatro;

import android.view.View;
import android.widget.LinearLayout;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;

/**
 * Shows the given layout again and re-enables both option buttons of the
 * chat screen held by the callback.
 */
public final class SeldaTroChatEnableRunnable implements Runnable
{
    public final int kind;
    public final SeldaTroChatCallback holder;
    public final LinearLayout layout;

    public SeldaTroChatEnableRunnable(SeldaTroChatCallback holder, LinearLayout layout, int kind)
    {
        this.kind = kind;
        this.holder = holder;
        this.layout = layout;
    }

    @Override
    public final void run()
    {
        SeldaTroChatCallback adapter;
        switch (kind)
        {
            case 0:
                adapter = holder;
                // getClass() throws NullPointerException when holder is null, before the layout is
                // touched.
                adapter.getClass();
                layout.setVisibility(View.VISIBLE);
                // The cast throws ClassCastException if tempPath holds anything but the chat
                // activity.
                SeldaTroChatActivity activity = (SeldaTroChatActivity) adapter.tempPath;
                activity.optionButtonOne.setEnabled(true);
                activity.optionButtonTwo.setEnabled(true);
                break;
            default:
                adapter = holder;
                adapter.getClass();
                layout.setVisibility(View.VISIBLE);
                activity = (SeldaTroChatActivity) adapter.tempPath;
                activity.optionButtonOne.setEnabled(true);
                activity.optionButtonTwo.setEnabled(true);
                break;

        }
    }
}
