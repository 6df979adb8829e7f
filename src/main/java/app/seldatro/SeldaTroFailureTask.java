/*
 * Restores the chat screen after a conversation-details request fails. It hides the spinner, shows
 * the input panel again and shows a toast through the owner's activity.
 */
package app.seldatro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;

/**
 * A failed conversation-details request: the spinner goes, the input comes back and a toast says
 * the conversation could not be loaded.
 */
public final class SeldaTroFailureTask implements Runnable {
    /**
     * Supplies the activity that is used as the toast's context.
     */
    public final SeldaTroDetailsCallback owner;
    public final ProgressBar progressBar;
    public final LinearLayout inputPanel;
    public final LinearLayout closedBanner;
    public final LinearLayout escalationPanel;
    public final int kind;

    public SeldaTroFailureTask(SeldaTroDetailsCallback owner, ProgressBar progressBar, LinearLayout inputPanel,
                               LinearLayout closedBanner, LinearLayout escalationPanel, int kind) {
        this.owner = owner;
        this.progressBar = progressBar;
        this.inputPanel = inputPanel;
        this.closedBanner = closedBanner;
        this.escalationPanel = escalationPanel;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Each view is checked for null, so a task built without one of them skips that step.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (inputPanel != null) {
            inputPanel.setVisibility(View.VISIBLE);
        }
        // owner.activity must be a SeldaTroChatActivity, or the cast throws.
        Toast.makeText((SeldaTroChatActivity) owner.activity, "Unable to load the conversation.", Toast.LENGTH_SHORT).show();
    }
}
