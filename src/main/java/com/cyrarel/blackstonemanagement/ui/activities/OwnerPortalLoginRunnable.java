package com.cyrarel.blackstonemanagement.ui.activities;

import android.view.View;

import app.AppCallbacks;

/**
 * kind picks the action. 0 and 1 call stopShimmer() then hideShimmer() on mLoginShimmer, and 2 shows the check code
 * row. Any other value scrolls mOwnerPortalLogin to the bottom.
 */
public final class OwnerPortalLoginRunnable implements Runnable {

    public final int kind;

    public final AppCallbacks holder;

    public OwnerPortalLoginRunnable(int kind, AppCallbacks holder) {
        this.kind = kind;

        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // holder.target must be an OwnerPortalLoginActivity in every branch, or the cast
                // throws.
                OwnerPortalLoginActivity activity = (OwnerPortalLoginActivity) holder.target;
                activity.mLoginShimmer.stopShimmer();
                activity.mLoginShimmer.hideShimmer();
                break;

            case 1:
                OwnerPortalLoginActivity activity2 = (OwnerPortalLoginActivity) holder.target;
                activity2.mLoginShimmer.stopShimmer();
                activity2.mLoginShimmer.hideShimmer();
                break;

            case 2:
                OwnerPortalLoginActivity activity3 = (OwnerPortalLoginActivity) holder.target;
                activity3.mLlCheckCode.setVisibility(View.VISIBLE);
                // scroll to the bottom once the check code row is laid out
                activity3.mOwnerPortalLogin.post(new OwnerPortalLoginRunnable(3, holder));
                break;

            default:
                // Reached by the kind 3 runnable posted from case 2, and by any unknown kind.
                OwnerPortalLoginActivity activity2b = (OwnerPortalLoginActivity) holder.target;
                activity2b.mOwnerPortalLogin.fullScroll(View.FOCUS_DOWN);
                break;
        }
    }
}
