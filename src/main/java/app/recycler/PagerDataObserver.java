package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.tabs.TabPagerMediator;

/** Kind 1: the photo pager's pages changed, so its tabs are built again. */
public final class PagerDataObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final TabPagerMediator mediator;

    public PagerDataObserver(int kind, TabPagerMediator mediator) {
        this.kind = kind;
        this.mediator = mediator;
    }

    @Override
    public void onChanged() {
        mediator.populateTabs();
    }
}
