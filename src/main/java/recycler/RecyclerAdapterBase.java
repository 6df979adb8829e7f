package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's RecyclerView adapters: they build their rows in
 * {@link #onCreateViewHolder(int, RecyclerView)}, with the row type first.
 */
public abstract class RecyclerAdapterBase extends X0.E_2 {

    public abstract ItemViewHolder onCreateViewHolder(int viewType, RecyclerView parent);

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = onCreateViewHolder(viewType, (RecyclerView) parent);
        holder.itemType = viewType;
        holder.ownerRecyclerView = (RecyclerView) parent;
        return holder;
    }

    /** Tells the observer of changes to the rows (registerAdapterDataObserver). */
    public final void registerObserver(RecyclerView.AdapterDataObserver observer) {
        registerAdapterDataObserver(observer);
    }
}
