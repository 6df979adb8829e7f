package app.marketplace.business;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemViewHolder;

/** A row of the owner's own business listings: logo, title, trade, contact, edit and hide. */
public final class ContactViewHolder extends ItemViewHolder {
    public ImageView imageView;
    public TextView titleView, tradeView, contactView;
    public Button editButton, hideButton;

    public ContactViewHolder(View itemView) {
        super(itemView);
    }
}
