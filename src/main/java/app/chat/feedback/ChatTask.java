/*
 * Runnable that acts on a ChatActivity held as the handler's target, choosing its action by kind.
 * Kind 0 ends the typing state and appends an incoming error message; every other kind hands the
 * activity to AppDataUtils.redirectToLogin.
 */
package app.chat.feedback;

import app.api.ApiCallbackHandler;
import app.util.AppDataUtils;

import com.cyrarel.blackstonemanagement.chat.ChatActivity;

public final class ChatTask implements Runnable {
    public final int kind;
    public final ApiCallbackHandler handler;

    public ChatTask(ApiCallbackHandler apiCallbackHandler, int i) {
        this.kind = i;
        this.handler = apiCallbackHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches cast the target to ChatActivity, so a handler whose target is of any other
        // type throws ClassCastException here.
        switch (this.kind) {
            case 0: {
                // Request failed: stop waiting and show an error message in the chat
                ChatActivity activity = (ChatActivity) this.handler.target;
                activity.typing = false;
                activity.messages.add(new ChatMessage("We failed to get that, please try again later.", new String[0],
                        System.currentTimeMillis(), false));
                activity.renderMessages();
                return;
            }
            default: {
                ChatActivity activity = (ChatActivity) this.handler.target;
                AppDataUtils.redirectToLogin(activity, activity.blackstoneApp);
                return;
            }
        }
    }
}
