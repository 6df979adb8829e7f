/*
 * Passes each adapter data change on to an AttachmentsFragment: logs it under the
 * HOAAlterationActivity tag and calls refreshGrid, once per notification.
 */
package com.cyrarel.blackstonemanagement;

import android.database.DataSetObserver;
import android.util.Log;

// HoaGridDataObserver - observes changes
public final class HoaGridDataObserver extends DataSetObserver {

    public final HOAAlterationActivity.AttachmentsFragment activity;

    public HoaGridDataObserver(HOAAlterationActivity.AttachmentsFragment activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        super.onChanged();
        Log.d("HOAAlterationActivity", "Grid view data changed!");
        activity.refreshGrid();
    }
}
