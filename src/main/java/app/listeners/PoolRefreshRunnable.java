/*
 * Applies a loaded member list to the pool list screen on whatever thread runs it. It decides
 * whether the add-member button may show, replaces the screen's member list contents, calls the
 * adapter's d(), and then swaps the loading bar for the content and list.
 */
package app.listeners;

import android.view.View;

import com.cyrarel.blackstonemanagement.poolpass.PoolListView;

import java.util.ArrayList;
import java.util.List;

import app.ui.MultiTypeHandler;

public final class PoolRefreshRunnable implements Runnable {
    public final MultiTypeHandler holder;
    public final int registered;
    public final int guests;
    public final int capacity;
    /**
     * Rows copied into the screen's list; this reference itself is not kept by the screen.
     */
    public final List members;

    public PoolRefreshRunnable(MultiTypeHandler holder, int registered, int guests, int capacity, ArrayList members) {
        this.holder = holder;
        this.registered = registered;
        this.guests = guests;
        this.capacity = capacity;
        this.members = members;
    }

    @Override
    public final void run() {
        MultiTypeHandler v = this.holder;
        // Strictly below capacity: 2 registered plus 1 guest with capacity 4 shows the button, 3
        // plus 1 hides it.
        boolean show = registered + guests < capacity;
        PoolListView view = (PoolListView) v.target;
        // Adding is blocked only when the app is limited and not exempt.
        boolean canAdd = !(view.app.isLimited() && !view.app.isExempt());
        if (show && canAdd) {
            view.addMemberButton.setVisibility(View.VISIBLE);
        } else {
            view.addMemberButton.setVisibility(View.GONE);
        }
        // Clears and refills the existing list rather than assigning a new one, so the same list
        // object is kept.
        view.members.clear();
        view.members.addAll(members);
        view.membersAdapter.d();
        view.loadingBar.setVisibility(View.GONE);
        view.contentLayout.setVisibility(View.VISIBLE);
        view.membersList.setVisibility(View.VISIBLE);

    }

}
