/*
 * Runnable that stops and hides the owner image shimmer on the profile screen, reading the
 * activity from holder.target when run() executes.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import app.AppCallbacks;

/**
 * Both kinds call stopShimmer() then hideShimmer() on mShimmerOwnerImage, so kind does not change behaviour.
 */
public final class ProfileShimmerRunnable implements Runnable {

    public final int kind;

    /**
     * target must be an OwnerPortalProfileActivity; the cast happens only in run(), where a wrong
     * type throws ClassCastException.
     */
    public final AppCallbacks holder;

    public ProfileShimmerRunnable(int kind, AppCallbacks holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Any kind other than 0 falls to the default branch, so every int is accepted.
        switch (kind) {
            case 0:
                OwnerPortalProfileActivity activity3 = (OwnerPortalProfileActivity) holder.target;
                activity3.mShimmerOwnerImage.stopShimmer();
                activity3.mShimmerOwnerImage.hideShimmer();
                break;
            default:
                OwnerPortalProfileActivity activity4 = (OwnerPortalProfileActivity) holder.target;
                activity4.mShimmerOwnerImage.stopShimmer();
                activity4.mShimmerOwnerImage.hideShimmer();
        }
    }
}
