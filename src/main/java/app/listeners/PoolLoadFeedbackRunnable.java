/*
 * Reports the end of a pool data load to the UI: each run hides the given progress bar, then
 * action 1 refreshes the pool list adapter, while actions 0, 2 and any other value show a short
 * failure toast. The screen used for the toast and the adapter is owner.Z cast to
 * PoolPassActivity. Because it touches views, it must run on the main thread.
 */
package app.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cyrarel.blackstonemanagement.poolpass.PoolPassActivity;
import com.google.android.gms.internal.measurement.P1_2;

public final class PoolLoadFeedbackRunnable implements Runnable {
    public final int action;
    public final P1_2 owner;
    public final ProgressBar progressBar;

    /**
     * Action is the last parameter here but selects the branch in run.
     */
    public PoolLoadFeedbackRunnable(P1_2 owner, ProgressBar progressBar, int action) {
        this.action = action;
        this.owner = owner;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                P1_2 po = owner;
                // getClass() is called for its side effect: a null owner throws
                // NullPointerException here, before the progress bar is hidden.
                po.getClass();
                progressBar.setVisibility(View.GONE);
                Toast.makeText((PoolPassActivity) po.Z, "Failed to load data", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                P1_2 p1 = owner;
                p1.getClass();
                progressBar.setVisibility(View.GONE);
                ((PoolPassActivity) p1.Z).poolAdapter.notifyDataSetChanged();
                break;
            case 2:
                P1_2 p2 = owner;
                p2.getClass();
                progressBar.setVisibility(View.GONE);
                Toast.makeText((PoolPassActivity) p2.Z, "Error fetching pool info", Toast.LENGTH_SHORT)
                        .show();
                break;
            default:
                P1_2 p3 = owner;
                p3.getClass();
                progressBar.setVisibility(View.GONE);
                Toast.makeText((PoolPassActivity) p3.Z, "Failed to parse data", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
