package dispatch;

import android.widget.TextView;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;

/**
 * The assistant chat's "Thinking" text while a reply is awaited: one to three dots, a step every
 * half second, until the reply cancels it.
 */
public final class ThinkingRunnable implements Runnable {
    public final SeldaTroChatActivity activity;
    public final TextView target;
    private int dots;

    public ThinkingRunnable(SeldaTroChatActivity activity, TextView target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void run() {
        if (activity.pendingThinkingRunnable != this || activity.isFinishing()) {
            return;
        }
        dots = dots % 3 + 1;
        target.setText("Thinking " + ".".repeat(dots));
        activity.mainHandler.postDelayed(this, 500L);
    }
}
