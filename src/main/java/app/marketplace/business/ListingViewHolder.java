/*
 * Row holder for listing items; its title, subtitle, extra text and icon views start null and are
 * assigned by other code.
 */
package app.marketplace.business;

import recycler.ItemViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ListingViewHolder extends ItemViewHolder {

    public TextView titleView, subtitleView, extraView;
    public ImageView iconView;

    public ListingViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
