/*
 * Replaces the messages web view's content with a short centred HTML notice. The callback's Y
 * field must hold the Messages screen.
 */
package app.ui;

import com.bumptech.glide.g_2;
import com.cyrarel.blackstonemanagement.Messages;

/** The board messages could not be read: the page says so. */
public final class MessagesErrorTask implements Runnable {
    public final g_2 callback;
    public final int kind;

    public MessagesErrorTask(g_2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * Must run on the UI thread, since it changes a WebView.
     */
    @Override
    public void run() {
        ((Messages) callback.Y).messagesWebView.loadData(
                "<html><body style='text-align:center; padding:20px;'><h5>Unable to load messages</h5></body></html>",
                "text/html", "UTF-8");
    }
}
