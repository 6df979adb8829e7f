package app.documents;

import android.view.View;
import android.widget.TextView;

import recycler.ItemViewHolder;

/** A section header of the archives list. */
public final class DocumentHeaderViewHolder extends ItemViewHolder {
    public TextView titleView;

    public DocumentHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
