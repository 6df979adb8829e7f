/*
 * Row holder with an image view and an image button; this constructor sets neither.
 */
package app.ui;

import recycler.ItemViewHolder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public final class IconViewHolder extends ItemViewHolder {
    public ImageView icon;
    public ImageButton actionButton;

    public IconViewHolder(View view) {
        super(view);
    }
}
