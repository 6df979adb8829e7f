package com.cyrarel.blackstonemanagement.ui.activities;

import app.ui.TaskDispatcher;

/**
 * Both kinds call stopShimmer() then hideShimmer() on mLoginShimmer, so kind does not change behaviour.
 */
public final class LoginProgressRunnable implements Runnable {

    public final int kind;

    public final TaskDispatcher holder;

    public LoginProgressRunnable(TaskDispatcher holder, int kind) {
        this.kind = kind;

        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Reads the activity from holder.target, which must be an
                // OwnerPortalLoginActivity.
                OwnerPortalLoginActivity activity = (OwnerPortalLoginActivity) holder.target;
                activity.mLoginShimmer.stopShimmer();
                activity.mLoginShimmer.hideShimmer();
                break;
            default:
                OwnerPortalLoginActivity activity2 = (OwnerPortalLoginActivity) holder.target;
                activity2.mLoginShimmer.stopShimmer();
                activity2.mLoginShimmer.hideShimmer();
        }
    }
}
