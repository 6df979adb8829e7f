/*
 * Observes a grid's data set and calls refreshGrid on the image grid fragment each time the data
 * changes, logging the event first.
 */
package com.cyrarel.blackstonemanagement;

import android.database.DataSetObserver;
import android.util.Log;

public final class ResaleRequestDataObserver extends DataSetObserver
{
    public final ResaleRequestActivity.ImageGridFragment fragment;

    @Override
    public final void onChanged() {
        super.onChanged();
        Log.d("ResaleRequest", "Grid view data changed!");
        fragment.refreshGrid();
    }

    public ResaleRequestDataObserver(ResaleRequestActivity.ImageGridFragment fragment) {

        this.fragment = fragment;
    }

}
