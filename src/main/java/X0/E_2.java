package X0;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemViewHolder;

/** A RecyclerView adapter of the app's rows, under the short name its listeners keep. */
public abstract class E_2 extends RecyclerView.Adapter<ItemViewHolder> {
    /** Redraws every row (notifyDataSetChanged). */
    public final void d() {
        notifyDataSetChanged();
    }

    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
