package tasks;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroActivityList;
import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;

/**
 * The assistant chat's polls: kind 2 reloads the conversation list every 10 s, kind 3 fetches the
 * open conversation again (its reply schedules the next poll).
 */
public final class PollTask implements Runnable {
    public static final long INTERVAL_MS = 10000L;
    public final int kind;
    public final Object target;

    public PollTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2) {
            SeldaTroActivityList list = (SeldaTroActivityList) target;
            list.loadConversations(false);
            list.handler.postDelayed(this, INTERVAL_MS);
        } else {
            SeldaTroChatActivity.fetchConversationDetails((SeldaTroChatActivity) target);
        }
    }
}
