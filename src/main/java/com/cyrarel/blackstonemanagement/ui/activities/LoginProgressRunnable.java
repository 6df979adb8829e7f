package com.cyrarel.blackstonemanagement.ui.activities;

import app.ui.TaskDispatcher;

/**
 * Both kinds call e() then a() on mLoginShimmer, so kind does not change behaviour.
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
                // Reads the activity from holder.payload, which must be an
                // OwnerPortalLoginActivity.
                OwnerPortalLoginActivity activity = (OwnerPortalLoginActivity) holder.payload;
                activity.mLoginShimmer.e();
                activity.mLoginShimmer.a();
                break;
            default:
                OwnerPortalLoginActivity activity2 = (OwnerPortalLoginActivity) holder.payload;
                activity2.mLoginShimmer.e();
                activity2.mLoginShimmer.a();
        }
    }
}
