/*
 * Defers an animated scroll of the list to the given position, rather than an immediate jump, so
 * the scroll can be posted to run later.
 */
package com.cyrarel.blackstonemanagement;

import android.widget.ListView;

public final class SmoothScrollRunnable implements Runnable
{
    public final ListView listView;
    public final int position;

    @Override
    public final void run() {
        this.listView.smoothScrollToPosition(this.position);
    }

    public SmoothScrollRunnable(ListView listView,int position) {

        this.listView = listView;
        this.position = position;
    }
}
