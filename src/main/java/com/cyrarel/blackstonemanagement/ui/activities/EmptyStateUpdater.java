/*
 * Keeps an empty-list placeholder in step with a list adapter: each time the adapter reports a
 * full data change, onChanged shows the no-results view and hides the list when the adapter's
 * entries are empty, and does the reverse otherwise. assetIndex picks the screen: 0 reads a
 * TaskDispatcher whose target is the access-codes activity, and any other value reads a
 * TaggedHolder whose payload is the directory list activity.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.libraries.TaggedHolder;
import app.ui.TaskDispatcher;

import okhttp3.Callback;

public final class EmptyStateUpdater extends RecyclerView.AdapterDataObserver {
  public final int assetIndex;
  /**
   * Its concrete type must match assetIndex, or the cast in onChanged throws a ClassCastException.
   */
  public final Callback callback;

  public EmptyStateUpdater(Callback caller, int assetIndex) {
    this.assetIndex = assetIndex;
    this.callback = caller;
  }

  /**
   * Only the whole-change callback is overridden, so item-range notifications leave both views as
   * they are.
   */
  @Override
  public final void onChanged() {
    switch(this.assetIndex) {
      case 0:
        TaskDispatcher caller0 = (TaskDispatcher)this.callback;
        if(((OwnerPortalAccessCodesActivity)caller0.target).accessCodesAdapter.entries.size() == 0) {
          ((OwnerPortalAccessCodesActivity)caller0.target).mNoResults.setVisibility(View.VISIBLE);
          ((OwnerPortalAccessCodesActivity)caller0.target).mAccessCodes.setVisibility(View.GONE);
        }
        else {
          ((OwnerPortalAccessCodesActivity)caller0.target).mNoResults.setVisibility(View.GONE);
          ((OwnerPortalAccessCodesActivity)caller0.target).mAccessCodes.setVisibility(View.VISIBLE);
        }

        return;

      default:
        TaggedHolder caller1 = (TaggedHolder)this.callback;
        if(((OwnerPortalDirectoryListActivity)caller1.payload).directoryAdapter.entries.size() == 0) {
          ((OwnerPortalDirectoryListActivity)caller1.payload).mNoResults.setVisibility(View.VISIBLE);
          ((OwnerPortalDirectoryListActivity)caller1.payload).mDirectory.setVisibility(View.GONE);
        }
        else {
          ((OwnerPortalDirectoryListActivity)caller1.payload).mNoResults.setVisibility(View.GONE);
          ((OwnerPortalDirectoryListActivity)caller1.payload).mDirectory.setVisibility(View.VISIBLE);
        }
    }
  }
}
