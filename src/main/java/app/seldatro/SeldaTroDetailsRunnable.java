/*
 * Renders a details response into the chat screen on the UI thread. It hides the progress bar,
 * removes previously added dynamic bubbles, parses the body into a message array and walks it
 * once, skipping repeated keys. For each message it updates the conversation id and the highest
 * message id, builds a "name • time" line, and either fills the header row with the first
 * homeowner message or inserts a bubble before the anchor view. Afterwards it sets the title and
 * "Started" text, derives the input state from the last sender's role and the escalation and
 * closed checks, and schedules one poll task ten seconds later.
 */
package app.seldatro;

import logging.LogHelper;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;

import java.util.HashSet;

import tasks.PollTask;

import org.json.JSONArray;
import org.json.JSONObject;


/**
 * Built by the details callback and posted with runOnUiThread, because every step touches views or
 * activity fields.
 */
public final class SeldaTroDetailsRunnable implements Runnable {
    public final SeldaTroDetailsCallback owner;
    public final ProgressBar progressBar;
    public final LinearLayout messageContainer;
    public final String responseBody;
    public final TextView headerText;
    public final TextView messageText;
    public final LinearLayout headerRow;
    /**
     * Bubbles are inserted just before this view, or appended when it is not a child of the
     * container.
     */
    public final LinearLayout insertBeforeView;
    public final TextView startedText;
    public final LinearLayout hiddenViewA;
    public final LinearLayout hiddenViewB;

    public SeldaTroDetailsRunnable(SeldaTroDetailsCallback owner, ProgressBar progressBar, LinearLayout messageContainer, String responseBody, TextView headerText, TextView messageText, LinearLayout headerRow, LinearLayout insertBeforeView, TextView startedText, LinearLayout hiddenViewA, LinearLayout hiddenViewB) {
        this.owner = owner;
        this.progressBar = progressBar;
        this.messageContainer = messageContainer;
        this.responseBody = responseBody;
        this.headerText = headerText;
        this.messageText = messageText;
        this.headerRow = headerRow;
        this.insertBeforeView = insertBeforeView;
        this.startedText = startedText;
        this.hiddenViewA = hiddenViewA;
        this.hiddenViewB = hiddenViewB;
    }

    @Override
    public final void run() {
        SeldaTroDetailsCallback callback = owner;
        View view = progressBar;
        if (view != null) {
            callback.getClass();
            // 8 is View.GONE and 0 is View.VISIBLE, the values used for every visibility change
            // here.
            view.setVisibility(8);
        }
        SeldaTroChatActivity activity = (SeldaTroChatActivity) callback.activity;
        View placeholder = activity.placeholderLayout;
        if (placeholder != null) {
            placeholder.setVisibility(0);
        }
        ViewGroup group = messageContainer;
        if (group != null) {
            // Walks backwards so that removing a child does not shift the indices still to be
            // visited; only children with the dynamic-bubble tag are removed, so untagged children
            // stay.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if ("contact_board_dynamic_bubble".equals(group.getChildAt(i).getTag())) {
                    group.removeViewAt(i);
                }
            }
        }
        String body = responseBody;
        // A null result skips the loop, leaving only the title, header and input-state updates
        // below.
        JSONArray array = SeldaTroChatActivity.parseConversationData(activity, body);
        // Starts from the stored id so it never moves backwards, e.g. a stored 40 with messages 38
        // and 41 ends at 41.
        int lastId = activity.lastMessageId;
        // Holds keys seen in this response only, so a message repeated within the body renders
        // once.
        HashSet set = new HashSet();
        // These carry across iterations: the first non-blank topic and start time are kept, while
        // role ends as the last rendered message's role.
        String topic = null;
        String startedAt = null;
        String role = null;
        boolean hasHomeownerHeader = false;
        if (array != null) {
            for (int index = 0; index < array.length(); index++) {
                JSONObject object = array.optJSONObject(index);
                if (object != null) {
                    String key = SeldaTroChatActivity.buildMessageKey(activity, object);
                    // Skip messages already rendered from this response
                    if (!set.contains(key)) {
                        set.add(key);
                        // Either capitalisation of the key is read, falling back to -1; only a
                        // positive id overwrites the activity's conversation id.
                        int convId = object.optInt("ConversationID", object.optInt("conversationId", -1));
                        if (convId > 0) {
                            activity.conversationId = convId;
                        }
                        int msgId = object.optInt("ConversationMessageID", object.optInt("conversationMessageId", -1));
                        if (msgId > lastId) {
                            lastId = msgId;
                        }
                        role = object.optString("SenderRole", "");
                        boolean isHomeowner = "HOMEOWNER".equalsIgnoreCase(role);
                        String senderName = object.optString("SenderName", "");
                        String label;
                        if (isHomeowner) {
                            label = "You";
                        } else {
                            label = "Avery";
                        }
                        String displayName = SeldaTroChatActivity.firstNonBlank(senderName, label);
                        // Takes the first non-blank of six date fields, in this order.
                        String createdAt = SeldaTroChatActivity.firstNonBlank(object.optString("CreatedAt", ""), object.optString("createdAt", ""), object.optString("CreatedDate", ""), object.optString("createdDate", ""), object.optString("Date", ""), object.optString("date", ""));
                        if (startedAt == null || startedAt.trim().isEmpty()) {
                            startedAt = createdAt;
                        }
                        String meta = SeldaTroChatActivity.resolveMessageTime(activity, object, createdAt);
                        String metaLine = (isHomeowner ? "You" : displayName) + " \u2022 " + meta;
                        // A blank time leaves the line ending in the bullet, e.g. "You •", so the
                        // current time is used instead.
                        if (metaLine.trim().endsWith("\u2022")) {
                            metaLine = (isHomeowner ? "You" : displayName) + " \u2022 " + SeldaTroChatActivity.formatNow(System.currentTimeMillis());
                        }
                        LogHelper.logWithSuffix(LogHelper.buildPrefix("SeldaTroChat Row Render => Role: ", role, ", CreatedAt: ", createdAt, ", Meta: "), metaLine, "SeldaTroActivityChat");
                        String message = object.optString("Message", "");
                        CharSequence content = message;
                        if (topic == null || topic.trim().isEmpty()) {
                            topic = SeldaTroChatActivity.firstNonBlank(object.optString("topic", ""), object.optString("Topic", ""), object.optString("title", ""), object.optString("Title", ""), object.optString("subject", ""), object.optString("Subject", ""));
                        }
                        if (!isHomeowner) {
                            // Only messages not from the homeowner go through HTML conversion; the
                            // homeowner's own text is shown as plain text.
                            content = SeldaTroChatActivity.toDisplayHtml(activity, message);
                        }
                        // The first homeowner message fills the header row; every other message becomes a bubble
                        if (!isHomeowner || hasHomeownerHeader) {
                            LinearLayout layout = activity.createBubbleLayout(metaLine, content, isHomeowner, role);
                            // Looked up for every bubble because each insert shifts the anchor's
                            // index; inserting just before it keeps bubbles in array order above
                            // it.
                            int indexOfChild = group.indexOfChild(insertBeforeView);
                            if (indexOfChild < 0) {
                                indexOfChild = group.getChildCount();
                            }
                            group.addView(layout, indexOfChild);
                        } else {
                            // Lets the meta line wrap over several lines instead of scrolling
                            // horizontally.
                            headerText.setSingleLine(false);
                            headerText.setHorizontallyScrolling(false);
                            headerText.setText(metaLine);
                            messageText.setText(content);
                            headerRow.setVisibility(0);
                            hasHomeownerHeader = true;
                        }
                    }
                }
            }
        }
        // A topic already held by the activity wins over one found here; the title falls back to
        // "Conversation" when both are blank.
        activity.chatTopic = SeldaTroChatActivity.firstNonBlank(activity.chatTopic, topic);
        activity.setTitle(SeldaTroChatActivity.truncateTitle(SeldaTroChatActivity.firstNonBlank(activity.chatTopic, topic, "Conversation")));
        View introSubtitle = activity.introSubtitle;
        if (introSubtitle != null) {
            introSubtitle.setVisibility(8);
        }
        View introDetail = activity.introDetail;
        if (introDetail != null) {
            introDetail.setVisibility(8);
        }
        View introLine = activity.introLine;
        if (introLine != null) {
            introLine.setVisibility(8);
        }
        TextView startedTextView = startedText;
        if (startedTextView != null) {
            startedTextView.setVisibility(0);
            // startedAt stays null when no message was rendered and is passed on as is.
            startedTextView.setText("Started " + SeldaTroChatActivity.normalizeTimestamp(startedAt));
        }
        View introCard = activity.introCard;
        if (introCard != null) {
            introCard.setVisibility(0);
        }
        // role is null when nothing was rendered, and equalsIgnoreCase then returns false, so this
        // is false and input is not allowed.
        boolean latestFromHomeowner = "HOMEOWNER".equalsIgnoreCase(role);
        boolean hasPendingEscalation = SeldaTroChatActivity.hasUnrepliedEscalation(activity, array);
        // Runs before escalationLocked is read below, so any change it makes to that flag is seen
        // in the same pass.
        SeldaTroChatActivity.releaseLockOnStaffReply(activity, array);
        boolean isClosed = SeldaTroChatActivity.isClosedByManagement(activity, body, array);
        // Input is allowed only when the last rendered message came from the bot.
        activity.inputAllowed = "BOT".equalsIgnoreCase(role);
        // The first flag is true when the homeowner spoke last, an escalation has no reply, or a
        // lock is already held; the second is the closed-by-management result.
        activity.updateInputState(latestFromHomeowner || hasPendingEscalation || activity.escalationLocked, isClosed);
        // Written back once after the loop, holding the larger of the stored id and every id in
        // this response.
        activity.lastMessageId = lastId;
        hiddenViewA.setVisibility(8);
        hiddenViewB.setVisibility(8);
        activity.scrollToBottom();
        PollTask pendingTask = activity.pendingTask;
        Handler handler = activity.delayHandler;
        // Any scheduled poll is cancelled first, so at most one poll task is pending on the
        // handler.
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
            activity.pendingTask = null;
        }
        // Polling starts only once a positive conversation id is known, 10000 ms after this
        // render.
        if (activity.conversationId > 0) {
            PollTask task = new PollTask(3, activity);
            activity.pendingTask = task;
            handler.postDelayed(task, 10000L);
        }
    }
}
