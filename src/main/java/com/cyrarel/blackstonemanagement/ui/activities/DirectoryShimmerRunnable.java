/*
 * Runnable that ends the loading shimmer on the directory list screen. It takes the activity out
 * of the holder's payload field when run() executes, not when it is constructed.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import app.libraries.TaggedHolder;

/**
 * Both kinds call stopShimmer() then hideShimmer() on mShimmerDirectory, so kind does not change the result.
 */
public final class DirectoryShimmerRunnable implements Runnable {

    /**
     * Selector fixed at construction; any value other than 0 takes the default branch.
     */
    public final int kind;

    public final TaggedHolder holder;

    public DirectoryShimmerRunnable(TaggedHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // holder.payload must be an OwnerPortalDirectoryListActivity, or this cast throws
                // ClassCastException when run.
                OwnerPortalDirectoryListActivity activity = (OwnerPortalDirectoryListActivity) holder.payload;
                activity.mShimmerDirectory.stopShimmer();
                activity.mShimmerDirectory.hideShimmer();
                break;
            default:
                OwnerPortalDirectoryListActivity activity2 = (OwnerPortalDirectoryListActivity) holder.payload;
                activity2.mShimmerDirectory.stopShimmer();
                activity2.mShimmerDirectory.hideShimmer();
        }
    }
}
