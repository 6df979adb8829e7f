/*
 * Holds a proposal row's action button, name and status views; the constructor leaves all three
 * null, so they must be assigned before use.
 */
package app.listitems;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import recycler.ItemViewHolder;

/** A maintenance proposal row. */
public final class ProposalViewHolder extends ItemViewHolder {
    public ImageButton actionButton;
    public TextView nameView;
    public TextView statusView;

    public ProposalViewHolder(View itemView) {
        super(itemView);
    }
}
