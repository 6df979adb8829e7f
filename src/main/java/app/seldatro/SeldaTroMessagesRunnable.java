/*
 * Appends a batch of messages as chat bubbles on the UI thread, then stores the last message id
 * and input flags given at construction. Each message gets a "name • time" line and a bubble
 * inserted before the input panel of the details container, so new messages stack above it in
 * array order. Nothing is cleared or de-duplicated here, so a message passed twice is shown twice.
 */
package app.seldatro;

import android.widget.LinearLayout;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;

import app.ui.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SeldaTroMessagesRunnable implements Runnable {
    public final ApiResponseHandler host;
    public final JSONArray messages;
    /**
     * Stored on the activity exactly as given; it is not recomputed from the messages.
     */
    public final int lastMessageId;
    public final boolean isBotChat;
    /**
     * These two are passed, in this order, as the first and second arguments of updateInputState,
     * the slots the details runnable fills with its lock condition and its closed-by-management
     * result.
     */
    public final boolean hasPendingHeader;
    public final boolean shouldScrollToEnd;

    public SeldaTroMessagesRunnable(ApiResponseHandler host, JSONArray messages, int lastMessageId, boolean isBotChat, boolean hasPendingHeader, boolean shouldScrollToEnd) {
        this.host = host;
        this.messages = messages;
        this.lastMessageId = lastMessageId;
        this.isBotChat = isBotChat;
        this.hasPendingHeader = hasPendingHeader;
        this.shouldScrollToEnd = shouldScrollToEnd;
    }

    @Override
    public final void run() {
        host.getClass();
        JSONArray array = messages;
        int length = array.length();
        // host.source must be the chat activity, or this cast throws.
        SeldaTroChatActivity activity = (SeldaTroChatActivity) host.source;
        if (length > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    String role = object.optString("SenderRole", "");
                    boolean isHomeowner = "HOMEOWNER".equalsIgnoreCase(role);
                    String senderName = object.optString("SenderName", "");
                    String label = "You";
                    // Used when SenderName is blank: "You" for homeowner messages, a fixed
                    // fallback label otherwise.
                    String[] names = {senderName, isHomeowner ? "You" : "Avery"};
                    int defaultIndex = SeldaTroChatActivity.DEFAULT_INDEX;
                    activity.getClass();
                    String displayName = SeldaTroChatActivity.firstNonBlank(names);
                    String meta = SeldaTroChatActivity.resolveMessageTime(activity, object,
                            SeldaTroChatActivity.firstNonBlank(object.optString("CreatedAt", ""), object.optString("createdAt", ""), object.optString("CreatedDate", ""), object.optString("createdDate", ""), object.optString("Date", ""), object.optString("date", "")));
                    StringBuilder builder = new StringBuilder();
                    // Homeowner lines always show "You" even when SenderName is set; unlike the
                    // details runnable, a blank time is kept and not replaced with the current
                    // time.
                    if (!isHomeowner) {
                        label = displayName;
                    }
                    String metaLine = builder.append(label).append(" \u2022 ").append(meta).toString();
                    String message = object.optString("Message", "");
                    CharSequence content = message;
                    if (!isHomeowner) {
                        content = SeldaTroChatActivity.toDisplayHtml(activity, message);
                    }
                    LinearLayout layout = activity.createBubbleLayout(metaLine, content, isHomeowner, role);
                    // Looked up for every bubble because each insert shifts the panel's index;
                    // when the panel is not a child, the bubble is appended at the end.
                    int indexOfChild = activity.detailsContainer.indexOfChild(activity.inputPanel);
                    if (indexOfChild < 0) {
                        indexOfChild = activity.detailsContainer.getChildCount();
                    }
                    activity.detailsContainer.addView(layout, indexOfChild);
                }
            }
            int defaultIndex = SeldaTroChatActivity.DEFAULT_INDEX;
            // Scrolls only when the batch was non-empty.
            activity.scrollToBottom();
        }
        // These run even for an empty batch, so a fetch with no new messages still updates the id
        // and input state.
        activity.lastMessageId = lastMessageId;
        activity.inputAllowed = isBotChat;
        activity.updateInputState(hasPendingHeader, shouldScrollToEnd);
    }
}
