/*
 * Runnable that updates the news screen reached through an API callback holder. Mode 0 rebinds the
 * adapter to the activity's current item list, and any other mode shows the list and hides the
 * progress bar. The holder's target must be an AllNewsActivity.
 */
package app.ui;

import android.view.View;

import com.cyrarel.blackstonemanagement.AllNewsActivity;

import app.api.ApiCallbackHandler;

public final class NewsRefreshRunnable implements Runnable {
    public final int mode;
    public final ApiCallbackHandler holder;

    public NewsRefreshRunnable(ApiCallbackHandler holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AllNewsActivity activity = (AllNewsActivity) holder.target;
                MultiTypeListAdapter adapter = activity.newsAdapter;
                // The adapter is pointed at the activity's list before notifyDataSetChanged, so
                // the view redraws from whatever newsItems holds at that moment.
                adapter.items = activity.newsItems;
                adapter.notifyDataSetChanged();
                break;

            default:
                ((AllNewsActivity) holder.target).newsList.setVisibility(View.VISIBLE);
                ((AllNewsActivity) holder.target).progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
