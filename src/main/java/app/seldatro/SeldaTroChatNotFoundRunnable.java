/*
 * Puts the chat screen into its no-answer state on the UI thread. It clears the sending state left
 * by the send listener and shows a fixed fallback message in the bot bubble. It then decides
 * whether input stays open: a locked escalation keeps the message field and send button disabled
 * with a waiting hint, and otherwise they are re-enabled. On a new conversation with input
 * allowed, a SeldaTroChatEnableRunnable posted 350 ms later shows layoutB again.
 */
package app.seldatro;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;

/**
 * Shows the fallback answer when no information was found and puts the input
 * controls of the chat screen into the matching state.
 */
public final class SeldaTroChatNotFoundRunnable implements Runnable
{
    public final SeldaTroChatCallback holder;
    public final TextView view;
    public final LinearLayout layout;
    public final LinearLayout layoutA;
    public final TextView textViewA;
    public final TextView textViewB;
    public final LinearLayout layoutB;
    public final LinearLayout layoutC;

    public SeldaTroChatNotFoundRunnable(SeldaTroChatCallback holder, TextView view,
                                            LinearLayout layout, LinearLayout layoutA,
                                            TextView textViewA, TextView textViewB,
                                            LinearLayout layoutB, LinearLayout layoutC)
    {
        this.holder = holder;
        this.view = view;
        this.layout = layout;
        this.layoutA = layoutA;
        this.textViewA = textViewA;
        this.textViewB = textViewB;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
    }

    @Override
    public final void run()
    {
        SeldaTroChatCallback callback = holder;
        SeldaTroChatActivity activity = (SeldaTroChatActivity) callback.tempPath;
        // Clears the flag the send listener sets, so the next click is not rejected as still
        // sending; the send icon, hidden at image alpha 0 during the send, gets full opacity back.
        activity.awaitingReply = false;
        activity.sendButton.setImageAlpha(255);
        View spinner = activity.loadingSpinner;
        if (spinner != null)
        {
            spinner.setVisibility(View.GONE);
        }
        // Removes the queued indicator callback from the main handler and forgets it, so it is not
        // run after this answer is shown.
        Runnable thinkingRunnable = activity.pendingThinkingRunnable;
        if (thinkingRunnable != null)
        {
            activity.mainHandler.removeCallbacks(thinkingRunnable);
            activity.pendingThinkingRunnable = null;
        }
        activity.messageInput.setText("");
        TextView statusText = this.view;
        if (statusText != null)
        {
            activity.showThinkingIndicator(statusText);
        }
        // layout, layoutA, textViewA and textViewB are each null-checked, so a caller may pass
        // null for any of them; layoutB and layoutC are used unchecked and must be non-null.
        View hiddenLayout = layout;
        if (hiddenLayout != null)
        {
            hiddenLayout.setVisibility(View.GONE);
        }
        View shownLayout = layoutA;
        if (shownLayout != null)
        {
            shownLayout.setVisibility(View.VISIBLE);
        }
        TextView timeText = textViewA;
        if (timeText != null)
        {
            timeText.setText("Avery \u2022 " + SeldaTroChatActivity.formatTimeOnly(System.currentTimeMillis()));
        }
        TextView bodyText = textViewB;
        if (bodyText != null)
        {
            bodyText.setText("I cannot find that information, please contact Harbor Lane Realty staff.");
        }
        // A locked escalation keeps input off here; layoutB is hidden and no enable runnable is
        // posted.
        if (activity.escalationLocked)
        {
            activity.inputEnabled = false;
            layoutB.setVisibility(View.GONE);
            activity.closedBanner.setVisibility(View.GONE);
        }
        else
        {
            // Example: a new conversation with input allowed gives true, so layoutB is hidden now
            // and shown again 350 ms later; an existing conversation gives false and layoutB stays
            // hidden.
            boolean inputEnabled = !activity.isExistingConversation && activity.inputAllowed;
            activity.inputEnabled = inputEnabled;
            activity.closedBanner.setVisibility(View.GONE);
            layoutB.setVisibility(View.GONE);
            if (inputEnabled)
            {
                SeldaTroChatCallback holderRef = callback;
                new Handler(Looper.getMainLooper()).postDelayed(new SeldaTroChatEnableRunnable(holderRef, layoutB, 1), 350L);
            }
        }
        layoutC.setVisibility(View.GONE);
        if (activity.escalationLocked)
        {
            activity.messageInput.setEnabled(false);
            activity.messageInput.setHint("Waiting for a reply...");
            activity.sendButton.setEnabled(false);
            activity.sendButton.setAlpha(0.5f);
        }
        else
        {
            activity.messageInput.setEnabled(true);
            activity.messageInput.setHint("Type a message...");
            activity.sendButton.setEnabled(true);
            activity.sendButton.setAlpha(1.0f);
        }
        activity.scrollToBottom();
    }
}
