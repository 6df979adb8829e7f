/*
 * Stops and then hides the owner-profile shimmer on the owner portal screen. caseIndex 0 expects a
 * TaskDispatcher2 whose target is the activity. Any other value expects an
 * OwnerPortalSwitchCallback and uses its activity field, so the callback's type must match the
 * index.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import app.ui.TaskDispatcher2;

import okhttp3.Callback;

public final class OwnerProfileShimmerRunnable implements Runnable {
  public final int caseIndex;
  public final Callback callback;

  public OwnerProfileShimmerRunnable(Callback caller, int callType) {
    this.caseIndex = callType;
    this.callback = caller;
  }

  @Override
  public final void run() {
    Callback callerObj = callback;
    switch(caseIndex) {
      case 0:
        OwnerPortalActivity caller0 = (OwnerPortalActivity) ((TaskDispatcher2)callerObj).target;
        caller0.mShimmerOwnerProfile.stopShimmer();
        caller0.mShimmerOwnerProfile.hideShimmer();
        break;

      default:
        OwnerPortalActivity caller1 = ((OwnerPortalSwitchCallback)callerObj).activity;
        caller1.mShimmerOwnerProfile.stopShimmer();
        caller1.mShimmerOwnerProfile.hideShimmer();
    }
  }
}
