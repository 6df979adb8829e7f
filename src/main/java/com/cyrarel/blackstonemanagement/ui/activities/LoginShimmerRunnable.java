/*
 * Runnable that stops and hides the login shimmer; the activity comes from the Dispatcher's target
 * field at run time, not at construction.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import app.holder.Dispatcher;

/**
 * Both kinds call stopShimmer() then hideShimmer() on the login activity's mLoginShimmer; kind does not change
 * behaviour.
 */
public final class LoginShimmerRunnable implements Runnable {

    public final int kind;

    /**
     * Its target must be an OwnerPortalLoginActivity, or run() fails with ClassCastException.
     */
    public final Dispatcher holder;

    public LoginShimmerRunnable(Dispatcher holder, int kind) {
        this.kind = kind;

        this.holder = holder;
    }

    @Override
    public final void run() {
        // No kind is rejected: values other than 0 run the default branch.
        switch (kind) {
            case 0:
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
