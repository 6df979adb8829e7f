package com.cyrarel.blackstonemanagement.ui.activities;

import app.ui.TaskDispatcher;

public final class AccessCodesShimmerRunnable implements Runnable {
  public final int caseIndex;
  public final TaskDispatcher holder;

  public AccessCodesShimmerRunnable(TaskDispatcher activity, int caseIndex) {
    this.caseIndex = caseIndex;
    this.holder = activity;
  }

  @Override
  public final void run() {
    // Both branches make the same two calls, so every caseIndex behaves alike. The holder's
    // target must be an OwnerPortalAccessCodesActivity.
    switch(this.caseIndex) {
      case 0:
        OwnerPortalAccessCodesActivity activity = (OwnerPortalAccessCodesActivity) this.holder.target;
        activity.mshimmerLayout.stopShimmer();
        activity.mshimmerLayout.hideShimmer();
        return;
      default:
        OwnerPortalAccessCodesActivity activity0 = (OwnerPortalAccessCodesActivity) this.holder.target;
        activity0.mshimmerLayout.stopShimmer();
        activity0.mshimmerLayout.hideShimmer();
    }
  }
}
