package com.cyrarel.blackstonemanagement;

import android.database.DataSetObserver;

/** Rebuilds the pool pass photo grid whenever its adapter's data changes. */
public final class GridDataObserver extends DataSetObserver {
    public final PoolPassRequestActivity.ImageGridFragment fragment;

    public GridDataObserver(PoolPassRequestActivity.ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        fragment.refreshGridAdapter();
    }
}
