package com.cyrarel.blackstonemanagement;

import android.database.DataSetObserver;

/** Rebuilds the close violation photo grid whenever its photos change. */
public final class CloseViolationDataObserver extends DataSetObserver {
    public final CloseViolationActivity.CameraFragment fragment;

    public CloseViolationDataObserver(CloseViolationActivity.CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        fragment.refreshPhotoList();
    }
}
