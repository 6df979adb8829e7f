/*
 * Passes each change notification from the grid's data set on to the photo form fragment:
 * onChanged logs a debug line, then calls refreshPhotoGrid on that fragment.
 */
package com.cyrarel.blackstonemanagement;

import android.database.DataSetObserver;
import android.util.Log;

public final class MaintenanceGridObserver extends DataSetObserver {
    public final MaintenanceRequestActivity.PhotoFormFragment adapter;

    public MaintenanceGridObserver(MaintenanceRequestActivity.PhotoFormFragment ad) {
        adapter = ad;
    }

    @Override
    public final void onChanged() {
        super.onChanged();

        Log.d("MaintenanceRequest", "Grid view data changed!");
        adapter.refreshPhotoGrid();
    }
}
