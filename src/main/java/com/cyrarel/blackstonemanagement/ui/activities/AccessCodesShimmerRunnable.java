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
    // payload must be an OwnerPortalAccessCodesActivity.
    switch(this.caseIndex) {
      case 0:
        OwnerPortalAccessCodesActivity activity = (OwnerPortalAccessCodesActivity) this.holder.payload;
        activity.mshimmerLayout.e();
        activity.mshimmerLayout.a();
        return;
      default:
        OwnerPortalAccessCodesActivity activity0 = (OwnerPortalAccessCodesActivity) this.holder.payload;
        activity0.mshimmerLayout.e();
        activity0.mshimmerLayout.a();
    }
  }
}
