/*
 * Holds the views of a row with an icon, title and subtitle; the constructor leaves all three null
 * until they are assigned.
 */
package app.listeners;

import recycler.ItemViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconRowHolder extends ItemViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;

    public IconRowHolder(View itemView) {
        super(itemView);
    }
}
