/*
 * Copies a parsed reply list into one of the two shift screens, chosen by kind. kind 1 treats the
 * callback's data as SecurityShiftsActivity, and any other value treats it as
 * SecurityShiftDetailsActivity. Both branches replace the adapter's list contents in place, notify
 * the adapter, and show the empty text only when the new list is empty.
 */
package com.cyrarel.blackstonemanagement;

import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import app.callback.MultiCallback;

/** The shifts' replies: 1 the guard's shifts, 0 the log of one shift. */
public final class ShiftListUpdater implements Runnable {
    public final MultiCallback callback;
    public final ArrayList list;
    public final int kind;

    public ShiftListUpdater(MultiCallback callback, ArrayList list, int kind) {
        this.callback = callback;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            SecurityShiftsActivity activity = (SecurityShiftsActivity) callback.data;
            // Clearing and refilling the same list keeps the adapter bound to it. A new list
            // object would never reach the adapter.
            activity.adapter.shifts.clear();
            activity.adapter.shifts.addAll(list);
            activity.adapter.notifyDataSetChanged();
            activity.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            SecurityShiftDetailsActivity activity = (SecurityShiftDetailsActivity) callback.data;
            activity.entries.clear();
            // The activity keeps no field for this adapter, so the next step fetches it from the
            // list view before notifying it.
            activity.entries.addAll(list);
            ((ArrayAdapter) activity.listView.getAdapter()).notifyDataSetChanged();
            activity.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
