/*
 * Holds the views of one archives row, looked up once by id from the inflated row layout, together
 * with the list adapter that owns the row.
 */
package app.documents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.R;

import app.ui.RecyclerListAdapter;
import recycler.ItemViewHolder;

/** A document row of the archives list. */
public final class DocumentAdapter extends ItemViewHolder {
    public final RecyclerListAdapter listAdapter;
    public final TextView nameView;
    public final ImageView iconView;
    public final View indicatorView;

    /**
     * itemView must be the document row layout; if an id is missing from it, findViewById leaves
     * that field null.
     */
    public DocumentAdapter(RecyclerListAdapter listAdapter, View itemView) {
        super(itemView);
        this.listAdapter = listAdapter;
        nameView = itemView.findViewById(R.id.document_name);
        iconView = itemView.findViewById(R.id.document_icon);
        indicatorView = itemView.findViewById(R.id.document_indicator);
    }
}
