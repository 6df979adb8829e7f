/*
 * Runnable that ends the owner image shimmer on the profile screen, casting holder.payload to
 * OwnerPortalProfileActivity when run.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import app.libraries.TaggedHolder;

/**
 * Both kinds call stopShimmer() then hideShimmer() on mShimmerOwnerImage, so kind does not change behaviour.
 */
public final class OwnerImageShimmerRunnable implements Runnable {

    public final int kind;

    /**
     * payload is not read until run(), so a payload of the wrong type fails only then, with
     * ClassCastException.
     */
    public final TaggedHolder holder;

    public OwnerImageShimmerRunnable(TaggedHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Values other than 0 reach the default branch, so any int kind is accepted.
        switch (kind) {
            case 0:
                OwnerPortalProfileActivity activity = (OwnerPortalProfileActivity) holder.payload;
                activity.mShimmerOwnerImage.stopShimmer();
                activity.mShimmerOwnerImage.hideShimmer();
                break;
            default:
                OwnerPortalProfileActivity activity3 = (OwnerPortalProfileActivity) holder.payload;
                activity3.mShimmerOwnerImage.stopShimmer();
                activity3.mShimmerOwnerImage.hideShimmer();
        }
    }
}
