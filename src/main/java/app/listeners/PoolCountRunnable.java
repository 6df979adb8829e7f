/*
 * Pushes allowed registered-member and guest counts to the UI, in one of two ways chosen by kind.
 * Kind 0 writes both as text labels on the member list screen reached through a MultiTypeHandler.
 * Other kinds store the counts on a Counter and refresh it only when a value changed.
 */
package app.listeners;

import com.cyrarel.blackstonemanagement.poolpass.PoolListView;

import app.ui.MultiTypeHandler;

import tracking.Counter;

public final class PoolCountRunnable implements Runnable {
    public final int kind;
    /**
     * MultiTypeHandler for kind 0, Counter for any other kind; a mismatched type fails the cast.
     */
    public final Object state;
    public final int registeredAllowed;
    public final int guestAllowed;

    public PoolCountRunnable(Object state, int registeredAllowed, int guestAllowed, int kind) {
        this.kind = kind;
        this.state = state;
        this.registeredAllowed = registeredAllowed;
        this.guestAllowed = guestAllowed;
    }

    @Override
    public final void run() {
    switch (kind) {
        case 0:
            PoolListView view = (PoolListView) ((MultiTypeHandler) state).target;
            view.totalCountText.setText("Registered Members Allowed : " + registeredAllowed);
            // The guest limit is written into emptyText, not into a dedicated label.
            view.emptyText.setText("Guests Allowed : " + guestAllowed);
            return;
        default:

        Counter widget = (Counter) state;
        int n = widget.registeredCount;
        int i = 0;
        // i marks a changed registered count; i2 ends as the refresh flag.
        int i2 = 1;
        if (n != registeredAllowed) {
            widget.registeredCount = registeredAllowed;
            i = 1;
        }
        int n2 = widget.guestCount;
        if (n2 != guestAllowed) {
            widget.guestCount = guestAllowed;

        } else {
            // Guest count unchanged, so refresh depends only on i: old counts 3 and 2 with new 3
            // and 4 refresh through the guest branch, while new 3 and 2 leave i2 at 0 and skip
            // refresh.
            i2 = i;
        }
        if (i2 != 0) {
            widget.refresh();
        }

        }


    }

}
