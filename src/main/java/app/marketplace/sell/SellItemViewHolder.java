/*
 * Row holder for the sell-item list. It exposes text, image and button views as public fields; the
 * constructor only passes the row view up, so they stay null until set.
 */
package app.marketplace.sell;

import recycler.ItemViewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class SellItemViewHolder extends ItemViewHolder {

    public TextView nameView;
    public TextView priceView;
    public TextView descView;
    public ImageView itemImage;
    public Button hideButton;
    public Button soldButton;
    public Button editButton;

    public SellItemViewHolder(View itemView) {
        super(itemView);
    }
}
