/*
 * Scrolls PoolInfoActivity's list so the preselected row lands about five rows below the top; for
 * example, position 12 scrolls to 7.
 */
package com.cyrarel.blackstonemanagement.poolinfo;

public final class ScrollToPositionRunnable implements Runnable {

    public final PoolInfoActivity activity;
    public final int position;

    public ScrollToPositionRunnable(PoolInfoActivity activity, int pos) {
        this.activity = activity;
        position = pos;
    }

    @Override
    public final void run() {
        this.activity.mListView.smoothScrollToPosition(position-5);
    }

}
