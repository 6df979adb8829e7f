package app.marketplace.buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemViewHolder;

/** A row of the items for sale: photo, title, price and the sold badge. */
public final class BuyItemViewHolder extends ItemViewHolder {
    public ImageView imageView;
    public TextView titleView, priceView, soldView;

    public BuyItemViewHolder(View itemView) {
        super(itemView);
    }
}
