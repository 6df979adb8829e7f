/*
 * Defers ListView.setSelection so it can be posted to run later; the list and the position are
 * fixed at construction.
 */
package com.cyrarel.blackstonemanagement;

import android.widget.ListView;

public final class ListSelectionRunnable implements Runnable
{
    public final int position;
    public final ListView listView;

    @Override
    public final void run() {
        listView.setSelection(position);
    }

    public ListSelectionRunnable(ListView listView, int position) {
        super();
        this.listView = listView;
        this.position = position;
    }

}
