/*
 * Shows an answer from the chat service on the UI thread, then sets what the user may do next. run
 * first resets the sending state the send listener set up: the flag, send icon, spinner, queued
 * indicator and input text. It optionally fills the conversation title and start time, then
 * reveals the bot bubble with a timestamp and the body rendered through toDisplayHtml. Finally it
 * picks one of three states: waiting with a details fetch, locked, or input following
 * inputAllowed.
 */
package app.seldatro;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;

/**
 * Shows a received chat reply on the {@link SeldaTroChatActivity} held by the
 * callback and puts the input controls into the matching state.
 */
public final class SeldaTroChatReplyRunnable implements Runnable
{
    public final SeldaTroChatCallback holder;
    public final TextView statusView;
    public final TextView titleView;
    public final TextView startedView;
    public final String title;
    public final String startedTime;
    public final LinearLayout placeholderLayout;
    public final LinearLayout contentLayout;
    public final TextView timeView;
    public final TextView bodyView;
    public final String body;
    public final LinearLayout loadingLayout;
    public final LinearLayout sendLayout;
    /**
     * When true, run fills titleView and startedView, but only if both views are non-null.
     */
    public final boolean showTitle;

    public SeldaTroChatReplyRunnable(SeldaTroChatCallback holder, TextView statusView, boolean showTitle,
                                         TextView titleView, TextView startedView, String title, String startedTime,
                                         LinearLayout placeholderLayout, LinearLayout contentLayout,
                                         TextView timeView, TextView bodyView, String body,
                                         LinearLayout loadingLayout, LinearLayout sendLayout)
    {
        this.holder = holder;
        this.statusView = statusView;
        this.showTitle = showTitle;
        this.titleView = titleView;
        this.startedView = startedView;
        this.title = title;
        this.startedTime = startedTime;
        this.placeholderLayout = placeholderLayout;
        this.contentLayout = contentLayout;
        this.timeView = timeView;
        this.bodyView = bodyView;
        this.body = body;
        this.loadingLayout = loadingLayout;
        this.sendLayout = sendLayout;
    }

    @Override
    public final void run()
    {
        SeldaTroChatCallback callback = holder;
        SeldaTroChatActivity activity = (SeldaTroChatActivity) callback.tempPath;
        activity.awaitingReply = false;
        activity.sendButton.setImageAlpha(255);
        View spinner = activity.loadingSpinner;
        if (spinner != null)
        {
            spinner.setVisibility(View.GONE);
        }
        Runnable thinkingRunnable = activity.pendingThinkingRunnable;
        if (thinkingRunnable != null)
        {
            activity.mainHandler.removeCallbacks(thinkingRunnable);
            activity.pendingThinkingRunnable = null;
        }
        activity.messageInput.setText("");
        TextView titleTextView = statusView;
        if (titleTextView != null)
        {
            activity.showThinkingIndicator(titleTextView);
        }
        if (showTitle)
        {
            TextView titleText = titleView;
            if (titleText != null)
            {
                TextView startedText = startedView;
                if (startedText != null)
                {
                    String titleValue = title;
                    // A null or empty title falls back to "Conversation"; startedTime is appended
                    // as given, so a null value shows as the text null.
                    titleText.setText((titleValue == null || titleValue.isEmpty()) ? "Conversation" : title);
                    startedText.setText("New - Started " + startedTime);
                }
            }
        }
        View placeholder = placeholderLayout;
        if (placeholder != null)
        {
            placeholder.setVisibility(View.GONE);
        }
        View content = contentLayout;
        if (content != null)
        {
            content.setVisibility(View.VISIBLE);
        }
        TextView timeText = timeView;
        if (timeText != null)
        {
            timeText.setText("Avery \u2022 " + SeldaTroChatActivity.formatTimeOnly(System.currentTimeMillis()));
        }
        TextView bodyText = bodyView;
        if (bodyText != null)
        {
            bodyText.setText(SeldaTroChatActivity.toDisplayHtml(activity, body));
        }
        // The branches are checked in this order, so an existing conversation takes precedence
        // over a locked escalation when both are set.
        if (activity.isExistingConversation)
        {
            activity.inputEnabled = false;
            loadingLayout.setVisibility(View.GONE);
            activity.closedBanner.setVisibility(View.GONE);
            activity.waitingPanel.setVisibility(View.VISIBLE);
            // The details fetch starts with inputEnabled false and the waiting panel visible.
            SeldaTroChatActivity.fetchConversationDetails(activity);
        }
        else if (activity.escalationLocked)
        {
            activity.inputEnabled = false;
            loadingLayout.setVisibility(View.GONE);
            activity.closedBanner.setVisibility(View.GONE);
            // Unlike the not-found path, a locked escalation also hides the bot bubble that was
            // just filled.
            LinearLayout contentPanel = contentLayout;
            if (contentPanel != null)
            {
                contentPanel.setVisibility(View.GONE);
            }
        }
        else
        {
            boolean inputAllowed = activity.inputAllowed;
            activity.inputEnabled = inputAllowed;
            activity.closedBanner.setVisibility(View.GONE);
            // Example: inputAllowed false leaves inputEnabled false and the waiting panel visible,
            // with no enable runnable posted; true hides the panel and posts the enable runnable
            // with loadingLayout and kind 0 after 350 ms.
            activity.waitingPanel.setVisibility(inputAllowed ? View.GONE : View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            if (inputAllowed)
            {
                SeldaTroChatCallback holderRef = callback;
                new Handler(Looper.getMainLooper()).postDelayed(new SeldaTroChatEnableRunnable(holderRef, loadingLayout, 0), 350L);
            }
        }
        sendLayout.setVisibility(View.GONE);
        // The message field and send button follow only these two flags. Either flag set gives a
        // disabled field, the waiting hint and a button at 0.5 alpha. With neither set, as in the
        // last branch, the field and button are enabled regardless of inputAllowed.
        boolean isWaiting = activity.isExistingConversation || activity.escalationLocked;
        View messageInput = activity.messageInput;
        boolean isEnabled = !isWaiting;
        messageInput.setEnabled(isEnabled);
        activity.messageInput.setHint(isWaiting ? "Waiting for a reply..." : "Type a message...");
        activity.sendButton.setEnabled(isEnabled);
        activity.sendButton.setAlpha(isWaiting ? 0.5f : 1.0f);
        activity.scrollToBottom();
    }
}
