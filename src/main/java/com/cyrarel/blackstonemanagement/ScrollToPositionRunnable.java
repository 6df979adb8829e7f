/*
 * Smoothly scrolls the given ListView to a position fixed at construction each time it is run.
 */
package com.cyrarel.blackstonemanagement;

import android.widget.ListView;

public final class ScrollToPositionRunnable implements Runnable {

	public final ListView listView;
	public final int position;

    public ScrollToPositionRunnable(ListView listView, int position) {
        this.listView = listView;
        this.position = position;
    }

    @Override
	public final void run() {
        listView.smoothScrollToPosition(position);
    }
}
