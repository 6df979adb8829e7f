/*
 * Chat entry with final text, attachment, timestamp and direction fields; a null attachment array
 * is replaced by an empty one, so attachments is never null.
 */
package app.chat.feedback;

import java.util.UUID;

public final class ChatMessage {
    public final String[] attachments;
    public final boolean outgoing;
    public final String text;
    public final long timestamp;

    public ChatMessage(String str, String[] strArr, long j, boolean z) {
        UUID.randomUUID().toString();
        this.text = str;
        this.attachments = strArr == null ? new String[0] : strArr;
        this.timestamp = j;
        this.outgoing = z;
    }
}
