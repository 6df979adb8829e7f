/*
 * Holds the icon and text views of one license or pass row for the list adapter. The constructor
 * only passes the row view to ItemViewHolder, so every field stays null until other code assigns
 * it.
 */
package app.dalvatro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemViewHolder;

/**
 * ViewHolder class for Parking Pass list items (licenses/passes).
 */
public final class DalvaTroViewHolder extends ItemViewHolder {

    public ImageView iconView;

    public TextView titleView;

    public TextView statusView;

    public TextView dateView;

    public TextView expirationView;

    public TextView viewLinkView;

    public TextView detailsView;

    public DalvaTroViewHolder(View view) {
        super(view);
    }

}
