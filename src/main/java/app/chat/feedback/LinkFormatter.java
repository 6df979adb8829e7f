/*
 * Holds one link pattern and an HTML escaper, both stateless.
 */
package app.chat.feedback;

import java.util.regex.Pattern;

/** Finds web addresses in a chat message and escapes text for the message page. */
public final class LinkFormatter {
    public static final Pattern linkPattern = Pattern.compile("(?i)\\b(?:https?://|www\\.)[^\\s<>\"']+");

    public static String escapeHtml(String text) {
        StringBuilder out = new StringBuilder(text.length());
        // "a<b" becomes "a&lt;b"; every other character passes through unchanged, and a null text
        // throws NullPointerException.
        for (char c : text.toCharArray()) {
            switch (c) {
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '&': out.append("&amp;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
