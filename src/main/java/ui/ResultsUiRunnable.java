package ui;

import com.cyrarel.blackstonemanagement.HOAAlterationActivity.PropertyDetailsFragment;
import com.cyrarel.blackstonemanagement.HoaResultsCallback;

/**
 * Ends the unit details request's wait on the UI thread: kind 0 when a reply came, 1 when the
 * request failed. Both hide the progress dialog that the request showed.
 */
public final class ResultsUiRunnable implements Runnable {
    public final int kind;
    public final HoaResultsCallback owner;

    public ResultsUiRunnable(HoaResultsCallback hoaResultsCallback, int kind) {
        this.kind = kind;
        this.owner = hoaResultsCallback;
    }

    @Override
    public final void run() {
        PropertyDetailsFragment fragment = this.owner.fragment;
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.hide();
        }
    }
}
