/*
 * Runnable whose kind picks one of three actions on the login screen: kinds 0 and 1 end the login
 * shimmer, and any other value scrolls mOwnerPortalLogin to its bottom edge. The activity is read
 * from holder.target each time run() executes, so the holder must point at an
 * OwnerPortalLoginActivity.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import android.view.View;

import app.ui.TaskDispatcher2;

public final class LoginScrollRunnable implements Runnable {

    public final int kind;

    public final TaskDispatcher2 holder;

    public LoginScrollRunnable(TaskDispatcher2 holder, int kind) {
        this.kind = kind;

        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                OwnerPortalLoginActivity activity = (OwnerPortalLoginActivity) holder.target;
                // Kind 0 runs the stopShimmer() then hideShimmer() pair twice in a row; kind 1 runs it once.
                activity.mLoginShimmer.stopShimmer();
                activity.mLoginShimmer.hideShimmer();

                activity.mLoginShimmer.stopShimmer();
                activity.mLoginShimmer.hideShimmer();
                break;
            case 1:
                OwnerPortalLoginActivity activity2 = (OwnerPortalLoginActivity) holder.target;
                activity2.mLoginShimmer.stopShimmer();
                activity2.mLoginShimmer.hideShimmer();
                break;
            // Reached for kind 2 or above and for negative kinds; fullScroll with FOCUS_DOWN moves
            // the view to the end of its content.
            default:
                OwnerPortalLoginActivity activity3 = (OwnerPortalLoginActivity) holder.target;
                activity3.mOwnerPortalLogin.fullScroll(View.FOCUS_DOWN);
        }
    }
}
