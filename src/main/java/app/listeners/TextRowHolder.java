/*
 * Holds the view of a single-label row; the label stays null until it is assigned after
 * construction.
 */
package app.listeners;

import recycler.ItemViewHolder;

import android.view.View;
import android.widget.TextView;

public final class TextRowHolder extends ItemViewHolder {
    public TextView label;

    public TextRowHolder(View itemView) {
        super(itemView);
    }
}
