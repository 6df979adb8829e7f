/*
 * Ends the loading state on the pool list screen by hiding the loading bar and showing parts of
 * the content, with kind choosing how much is revealed.
 */
package app.listeners;

import android.view.View;

import com.cyrarel.blackstonemanagement.poolpass.PoolListView;

import app.ui.MultiTypeHandler;

public final class PoolVisibilityRunnable implements Runnable {
    public final int kind;
    public final MultiTypeHandler holder;

    public PoolVisibilityRunnable(MultiTypeHandler holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
    switch (kind) {
        // Kind 0 also reveals the add-member button, unlike kind 1.
        case 0:
            PoolListView view = (PoolListView) holder.target;
            view.loadingBar.setVisibility(View.GONE);
            view.membersList.setVisibility(View.VISIBLE);
            view.contentLayout.setVisibility(View.VISIBLE);
            view.addMemberButton.setVisibility(View.VISIBLE);
            return;
        case 1:
            PoolListView view2 = (PoolListView) holder.target;
            view2.loadingBar.setVisibility(View.GONE);
            view2.contentLayout.setVisibility(View.VISIBLE);
            view2.membersList.setVisibility(View.VISIBLE);
            return;
        // Any other kind shows only the list and leaves contentLayout and the add-member button as
        // they were.
        default:
            PoolListView view3 = (PoolListView) holder.target;
            view3.loadingBar.setVisibility(View.GONE);
            view3.membersList.setVisibility(View.VISIBLE);
            return;
        }

    }

}
