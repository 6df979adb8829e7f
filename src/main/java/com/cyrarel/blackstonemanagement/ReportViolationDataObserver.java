/*
 * Observes a grid's data set and calls refreshGrid on the photo upload fragment each time the data
 * changes, logging the event first.
 */
package com.cyrarel.blackstonemanagement;

import android.database.DataSetObserver;
import android.util.Log;

public final class ReportViolationDataObserver extends DataSetObserver
{
    public final ReportViolationActivity.PhotoUploadFragment fragment;

    @Override
    public final void onChanged() {
        super.onChanged();
        Log.e("ReportViolation", "Grid view data changed!");
        fragment.refreshGrid();
    }

    public ReportViolationDataObserver(ReportViolationActivity.PhotoUploadFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
