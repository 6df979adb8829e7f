package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's RecyclerView rows. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    /** The row type the adapter built this holder for. */
    public int itemType;
    /** The list this row was made for. */
    public RecyclerView ownerRecyclerView;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
