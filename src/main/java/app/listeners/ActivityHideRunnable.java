/*
 * Runs one UI action on the PoolMemberDetailsActivity held in the AppCallbacks target: kind 1
 * finishes the activity, and every other kind hides its thumbnail view.
 */
package app.listeners;

import app.AppCallbacks;

import com.cyrarel.blackstonemanagement.poolpass.PoolMemberDetailsActivity;

public final class ActivityHideRunnable implements Runnable {
    public final int kind;
    public final AppCallbacks holder;

    public ActivityHideRunnable(int kind, AppCallbacks callback) {
        this.kind = kind;
        this.holder = callback;
    }

    @Override
    public final void run() {
        // The value 8 is View.GONE, so the thumbnail also stops taking layout space. The cast
        // throws ClassCastException if the target holds another type.
        switch (this.kind) {
            case 0:
                ((PoolMemberDetailsActivity) this.holder.target).thumbnailView.setVisibility(8);
                break;
            case 1:
                ((PoolMemberDetailsActivity) this.holder.target).finish();
                break;
            case 2:
                ((PoolMemberDetailsActivity) this.holder.target).thumbnailView.setVisibility(8);
                break;
            default:
                ((PoolMemberDetailsActivity) this.holder.target).thumbnailView.setVisibility(8);
                break;
        }
    }
}
